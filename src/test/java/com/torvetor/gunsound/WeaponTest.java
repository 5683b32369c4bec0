/*
 * Tests Weapon's play methods through a SoundPlayer. Each play method returns the resource id it
 * chose, and a MediaPlayer create listener records every player's shadow so lastPlayed can check
 * that the newest one is playing that id. Fight sounds are drawn 200 times with two sounds and 5
 * times with one.
 */
package com.torvetor.gunsound;

import static com.torvetor.gunsound.Phone.app;
import static org.junit.Assert.*;

import android.media.MediaPlayer;

import com.torvetor.gunsound.util.SoundPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class WeaponTest {
    /**
     * JUnit builds a new instance for each test, so this list starts empty in each one.
     */
    private final List<ShadowMediaPlayer> played = new ArrayList<>();

    @Before
    public void setUp() {
        Phone.setUp();
        ShadowMediaPlayer.setCreateListener((MediaPlayer player, ShadowMediaPlayer shadow) -> played.add(shadow));
    }

    private int lastPlayed() {
        // Throws IndexOutOfBoundsException when no player has been created yet.
        ShadowMediaPlayer last = played.get(played.size() - 1);
        assertTrue(last.isReallyPlaying());
        return last.getSourceResId();
    }

    @Test
    public void aWeaponPlaysItsSoundsThroughASoundPlayer() {
        Weapon weapon = HandGunData.weapons[0];
        SoundPlayer player = new SoundPlayer(app());
        weapon.setSoundPlayer(player);
        assertEquals(weapon.mSSound, weapon.playSelectedSound());
        assertEquals(weapon.mSSound, lastPlayed());
        assertEquals(weapon.mRSound, weapon.playRingSound());
        assertEquals(weapon.mRSound, lastPlayed());
        assertEquals(weapon.mESound, weapon.playEmptySound());
        assertEquals(weapon.mESound, lastPlayed());
        assertEquals(weapon.mFSound[0], weapon.playFightSound());
        assertEquals(weapon.mFSound[0], lastPlayed());
        assertTrue(player.isPlaying());
        weapon.release();
        // release must also stop the SoundPlayer's playback.
        assertFalse(player.isPlaying());
    }

    @Test
    public void fightSoundsNeverPlayTheSameOneThreeTimesRunning() {
        int[] sounds = {R.raw.reload1, R.raw.reload2};
        Weapon weapon = new Weapon.Builder().setFightSounds(sounds).create();
        weapon.setSoundPlayer(new SoundPlayer(app()));
        List<Integer> shots = new ArrayList<>();
        for (int i = 0; i < 200; i++) {
            shots.add(weapon.playFightSound());
            assertEquals((int) shots.get(i), lastPlayed());
            // Fails on any three equal draws in a row, such as reload1, reload1, reload1.
            assertFalse(i >= 2 && shots.get(i).equals(shots.get(i - 1)) && shots.get(i).equals(shots.get(i - 2)));
        }
        // Both sounds must appear somewhere in the 200 draws.
        assertTrue(shots.contains(sounds[0]) && shots.contains(sounds[1]));

        Weapon single = new Weapon.Builder().setFightSounds(new int[]{R.raw.reload3}).create();
        single.setSoundPlayer(new SoundPlayer(app()));
        for (int i = 0; i < 5; i++) {
            assertEquals(R.raw.reload3, single.playFightSound());
        }
    }
}
