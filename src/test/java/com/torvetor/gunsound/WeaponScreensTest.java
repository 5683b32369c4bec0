/*
 * Robolectric tests that open every screen class in ListsTest.SHOWS with a weapon index and check
 * it against the same row of ListsTest.TABLES. They cover the image and select sound on open, the
 * rounds counter, firing by tap and by shake, the vibration switch, the volume bar, sharing, and
 * the wake lock and sensor registration over pause and resume. Each test loops over all screens
 * inside one method, passing the screen's class name as the message where a failure needs it.
 * Because the frame clock is paused, a shot's flash is checked right after the click and its end
 * only after later(100).
 */
package com.torvetor.gunsound;

import static com.torvetor.gunsound.Phone.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowVibrator;

/** The five weapon screens of the first commit; MachineGunshow (index 1) has no magazine. */
@RunWith(RobolectricTestRunner.class)
public class WeaponScreensTest {
    /**
     * Index of MachineGunshow in ListsTest.SHOWS. There the tests check no counter and tap a fixed
     * 3 times instead of emptying a magazine.
     */
    private static final int MACHINE_GUN = 1;

    @Before
    public void setUp() {
        // Robolectric resets static shadow state between tests, so the clips, the accelerometer
        // and the paused clock are set again before each one.
        Phone.setUp();
    }

    private static Activity open(int screen, int weaponId) {
        // The weapon index goes in as the weapon_id extra, and weapon() reads the expected Weapon
        // from the same table row.
        return start(ListsTest.SHOWS[screen].asSubclass(Activity.class), weaponId);
    }

    private static Weapon weapon(int screen, int weaponId) {
        return ListsTest.TABLES[screen][weaponId];
    }

    private static MediaPlayer player(Activity screen) throws Exception {
        // getField finds only public fields, so each screen class needs a public field named mp or
        // this throws NoSuchFieldException.
        return (MediaPlayer) screen.getClass().getField("mp").get(screen);
    }

    private static String roundsLeft(Activity screen) {
        return ((TextView) screen.findViewById(R.id.shengdan)).getText().toString();
    }

    private static ShadowVibrator vibrator() {
        return shadowOf(app().getSystemService(Vibrator.class));
    }

    /** Asserts one shot: flash, shake animation (none on the machine gun), fire sound, vibration; then the flash ends. */
    private static void assertFired(Activity screen, Weapon weapon, boolean vibrates) throws Exception {
        String name = screen.getClass().getSimpleName();
        assertEquals(name, R.drawable.bkg5, backgroundOf(screen.findViewById(R.id.root_layout)));
        // Expects a running animation on the weapon image for every screen except MachineGunshow.
        assertEquals(name, !(screen instanceof MachineGunshow), screen.findViewById(R.id.weapon_img).getAnimation() != null);
        assertEquals(name, weapon.mRSound, soundOf(player(screen)));
        assertEquals(name, vibrates, vibrator().isVibrating());
        // The flash must be over within 100 ms of fake time after the shot, with the background
        // back to bkg2.
        later(100);
        assertEquals(R.drawable.bkg2, backgroundOf(screen.findViewById(R.id.root_layout)));
        // Clearing the animation means the next assertFired sees only an animation that its own
        // shot started; a leftover one would pass the check without a new shot.
        screen.findViewById(R.id.weapon_img).clearAnimation();
    }

    private static void shake(Activity screen, float strength) {
        SensorManager sensors = app().getSystemService(SensorManager.class);
        // The event goes straight to the screen's onSensorChanged, so the screen class must
        // implement SensorEventListener or the cast throws; strength is the z value, with x and y
        // at 0.
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        ((SensorEventListener) screen).onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setTimestamp(0).setValues(new float[]{0, 0, strength}).build());
        idle();
    }

    @Test
    public void openShowsTheWeaponItsMagazineAndPlaysItsReload() throws Exception {
        for (int screen = 0; screen < ListsTest.SHOWS.length; screen++) {
            // Uses the last weapon index of each table, a row that the other tests, which all use
            // 0, never reach.
            int id = ListsTest.TABLES[screen].length - 1;
            Activity show = open(screen, id);
            Weapon weapon = weapon(screen, id);
            assertEquals(weapon.mImgResId, shadowOf(((ImageView) show.findViewById(R.id.weapon_img)).getDrawable()).getCreatedFromResId());
            assertEquals(weapon.mSSound, soundOf(player(show)));
            if (screen != MACHINE_GUN) {
                assertEquals(weapon.mDanrong, ((TextView) show.findViewById(R.id.danrong)).getText().toString());
                assertEquals(weapon.mDanrong, roundsLeft(show));
            }
        }
    }

    @Test
    public void tapsCountRoundsDownFlashAndReloadAfterTheLast() throws Exception {
        for (int screen = 0; screen < ListsTest.SHOWS.length; screen++) {
            Activity show = open(screen, 0);
            Weapon weapon = weapon(screen, 0);
            // With mDanrong "7", left runs from 6 down to 0: seven shots, with the counter reading
            // 6, 5 and so on down to 0.
            int size = screen == MACHINE_GUN ? 3 : Integer.parseInt(weapon.mDanrong);
            for (int left = size - 1; left >= 0; left--) {
                click(show.findViewById(R.id.weapon_img));
                assertFired(show, weapon, true);
                if (screen != MACHINE_GUN) {
                    assertEquals(left + "", roundsLeft(show));
                }
            }
            if (screen != MACHINE_GUN) {
                // One more tap on an empty magazine reloads: the counter returns to full, the
                // select sound plays, and there is no flash and no vibration.
                click(show.findViewById(R.id.weapon_img));
                assertEquals(weapon.mDanrong, roundsLeft(show));
                assertEquals(weapon.mSSound, soundOf(player(show)));
                assertEquals(R.drawable.bkg2, backgroundOf(show.findViewById(R.id.root_layout)));
                assertFalse(vibrator().isVibrating());
            }
        }
    }

    @Test
    public void theVibrationSwitchTurnsTapAndShakeVibrationOffAndOn() throws Exception {
        for (int screen = 0; screen < ListsTest.SHOWS.length; screen++) {
            Activity show = open(screen, 0);
            ImageView shock = show.findViewById(R.id.shock);
            // The first tap on the switch turns vibration off, so the screen is expected to open
            // with vibration on.
            click(shock);
            assertEquals(show.getClass().getSimpleName(), R.drawable.shockoff, backgroundOf(shock));
            click(show.findViewById(R.id.weapon_img));
            assertFired(show, weapon(screen, 0), false);
            // This shake comes right after the tap and still fires, so the 400 ms gap is expected
            // only between shakes.
            shake(show, 60);
            assertFired(show, weapon(screen, 0), false);
            click(shock);
            assertEquals(R.drawable.shockon, backgroundOf(shock));
            click(show.findViewById(R.id.weapon_img));
            assertFired(show, weapon(screen, 0), true);
        }
    }

    @Test
    public void aShakeFiresAtMostOnceEvery400msAndNotBelowTheThreshold() throws Exception {
        // the screens time shakes by the wall clock
        for (int screen = 0; screen < ListsTest.SHOWS.length; screen++) {
            Activity show = open(screen, 0);
            Weapon weapon = weapon(screen, 0);
            // A strength of 20 fires nothing, and the player still holds the select sound from
            // opening.
            shake(show, 20);
            assertEquals(weapon.mSSound, soundOf(player(show)));
            shake(show, 60);
            assertFired(show, weapon, true);
            // A second shake at once is dropped: the player still holds the fire sound and the
            // background stays bkg2.
            shake(show, 60);
            assertEquals(weapon.mRSound, soundOf(player(show)));
            assertEquals(R.drawable.bkg2, backgroundOf(show.findViewById(R.id.root_layout)));
            // A real 450 ms sleep, past the 400 ms gap, because later() moves only Robolectric's
            // clock.
            Thread.sleep(450);
            shake(show, 60);
            assertFired(show, weapon, true);
            if (screen != MACHINE_GUN) {
                // Only two shots were counted, so a magazine of "7" shows "5".
                assertEquals(Integer.parseInt(weapon.mDanrong) - 2 + "", roundsLeft(show));
            }
        }
    }

    @Test
    public void aShakeAtZeroRoundsReloads() throws Exception {
        for (int screen = 0; screen < ListsTest.SHOWS.length; screen++) {
            if (screen == MACHINE_GUN) {
                continue;
            }
            Activity show = open(screen, 0);
            Weapon weapon = weapon(screen, 0);
            for (int shot = Integer.parseInt(weapon.mDanrong); shot > 0; shot--) {
                click(show.findViewById(R.id.weapon_img));
            }
            assertEquals("0", roundsLeft(show));
            // A shake at 0 rounds reloads instead of firing, which puts the counter back to full
            // and plays the select sound.
            shake(show, 60);
            assertEquals(weapon.mDanrong, roundsLeft(show));
            assertEquals(weapon.mSSound, soundOf(player(show)));
        }
    }

    @Test
    public void theVolumeBarSetsTheMusicVolume() {
        AudioManager audio = app().getSystemService(AudioManager.class);
        for (int screen = 0; screen < ListsTest.SHOWS.length; screen++) {
            SeekBar bar = open(screen, 0).findViewById(R.id.sound);
            assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());
            // setProgress calls the bar's change listener at once, so the volume reads back
            // without idling; the values run from 2 to 6 over the five screens.
            bar.setProgress(screen + 2);
            assertEquals(screen + 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        }
    }

    @Test
    public void shareOpensTheSendChooser() {
        for (int screen = 0; screen < ListsTest.SHOWS.length; screen++) {
            Activity show = open(screen, 0);
            click(show.findViewById(R.id.share));
            Intent chooser = started();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(show.getString(R.string.share_url), send.getStringExtra(Intent.EXTRA_SUBJECT));
        }
    }

    @Test
    public void theScreenStaysAwakeAndListensToShakesOnlyInFrontAndBackClosesButLeavesTheVolumeKeys() {
        SensorManager sensors = app().getSystemService(SensorManager.class);
        for (int screen = 0; screen < ListsTest.SHOWS.length; screen++) {
            Intent intent = new Intent(app(), ListsTest.SHOWS[screen]).putExtra("weapon_id", 0);
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(ListsTest.SHOWS[screen].asSubclass(Activity.class), intent).setup();
            Activity show = controller.get();
            assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
            assertTrue(shadowOf(sensors).hasListener((SensorEventListener) show));
            // Pausing must release the wake lock and unregister the screen as a sensor listener.
            controller.pause();
            assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
            assertFalse(shadowOf(sensors).hasListener((SensorEventListener) show));
            controller.resume();
            click(show.findViewById(R.id.back));
            assertTrue(show.isFinishing());
            show = open(screen, 0);
            // A return of false means the key was not handled, so the system still changes the
            // volume.
            assertFalse(show.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
            show.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertTrue(show.isFinishing());
        }
    }
}
