/*
 * Walks from the main screen into the launcher list, then fires the last launcher through its
 * whole load and into a reload. Along the way it checks the marker, the weapon_id hand-off, the
 * round counts, the flash and the sounds.
 */
package com.torvetor.gunsound;

import static com.torvetor.gunsound.Phone.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaucherTest {
    @Before
    public void setUp() {
        Phone.setUp();
    }

    @Test
    public void launchersOpenFromMainAndALauncherFiresToAReload() throws Exception {
        Main main = start(Main.class);
        click(main.findViewById(R.id.launchers));
        Laucher list = (Laucher) follow(started());
        ListView rows = list.findViewById(R.id.list_guns);
        assertEquals(LaucherData.weapons.length, rows.getAdapter().getCount());
        // The last row; with four launchers this is 3, the M32 MGL with six rounds.
        int pick = LaucherData.weapons.length - 1;
        rows.performItemClick(null, pick, pick);
        assertEquals(R.drawable.aim2, backgroundOf(rows.getAdapter().getView(pick, null, rows).findViewById(R.id.aim)));
        Intent intent = started();
        assertEquals(pick, intent.getIntExtra("weapon_id", -1));

        Lauchershow show = (Lauchershow) follow(intent);
        Weapon launcher = LaucherData.weapons[pick];
        TextView left = show.findViewById(R.id.shengdan);
        assertEquals(launcher.mSSound, soundOf(show.mp));
        // Each tap lowers the label by one, so for six rounds the loop expects 5, 4, 3, 2, 1 and
        // 0, with the fire sound each time.
        for (int rounds = Integer.parseInt(launcher.mDanrong) - 1; rounds >= 0; rounds--) {
            click(show.findViewById(R.id.weapon_img));
            assertEquals(rounds + "", left.getText().toString());
            assertEquals(R.drawable.bkg5, backgroundOf(show.findViewById(R.id.root_layout)));
            assertEquals(launcher.mRSound, soundOf(show.mp));
            // Moves past the 50 ms background restore that shoot posts, before the next tap.
            later(50);
        }
        // The tap after the last round reloads: the label returns to the full load and the
        // selected sound plays.
        click(show.findViewById(R.id.weapon_img));
        assertEquals(launcher.mDanrong, left.getText().toString());
        assertEquals(launcher.mSSound, soundOf(show.mp));
    }
}
