/*
 * Checks the five other category lists along the same paths: rows built from their weapon tables,
 * the tap hand-off and marker, the settings menu, and the back and key handling. LISTS, SHOWS and
 * TABLES are parallel arrays, so entry i of each must name the same category.
 */
package com.torvetor.gunsound;

import static com.torvetor.gunsound.Phone.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The five category lists of the first commit; the launchers list has its own test. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    static final Class<?>[] LISTS = {HandGun.class, MachineGun.class, Rifle_shotgun.class, Rifle_assault.class, Rifle_snippergun.class};
    static final Class<?>[] SHOWS = {HandGunshow.class, MachineGunshow.class, Rifleshow_shotgun.class, Rifleshow_assault.class, Rifleshow_snippergun.class};
    static final Weapon[][] TABLES = {HandGunData.weapons, MachineGunData.weapons, RifleData_shotgun.weapons, RifleData_assault.weapons, RifleData_snippergun.weapons};

    @Before
    public void setUp() {
        Phone.setUp();
    }

    private static Activity open(int list) {
        return start(LISTS[list].asSubclass(Activity.class));
    }

    private static ListView rows(Activity list) {
        return list.findViewById(R.id.list_guns);
    }

    private static View row(ListView rows, int position) {
        return rows.getAdapter().getView(position, null, rows);
    }

    @Test
    public void eachListShowsOneRowPerWeaponOfItsTable() {
        for (int list = 0; list < LISTS.length; list++) {
            ListView rows = rows(open(list));
            Weapon[] table = TABLES[list];
            assertEquals(table.length, rows.getAdapter().getCount());
            // Row 0 is also checked as a laid-out child, not only through getView.
            assertEquals(table[0].mName, ((TextView) rows.getChildAt(0).findViewById(R.id.ItemTitle)).getText().toString());
            for (int i = 0; i < table.length; i++) {
                View row = row(rows, i);
                assertEquals(table[i].mName, ((TextView) row.findViewById(R.id.ItemTitle)).getText().toString());
                // Icons are read as backgrounds, which matches a binder that sets drawable ids
                // with setBackgroundResource.
                assertEquals(table[i].mIconResId, backgroundOf(row.findViewById(R.id.ItemImage)));
            }
        }
    }

    @Test
    public void aTapMarksTheRowAndOpensItsWeaponThroughTheAdChainOnOddTapsAndAtOnceOnEvenOnes() {
        for (int list = 0; list < LISTS.length; list++) {
            ListView rows = rows(open(list));
            int last = TABLES[list].length - 1;
            // Taps the last row and then row 1, so each table needs at least two entries and the
            // marker must move between the taps.
            for (int position : new int[]{last, 1}) {
                rows.performItemClick(null, position, position);
                Intent intent = started();
                assertEquals(SHOWS[list].getName(), intent.getComponent().getClassName());
                assertEquals(position, intent.getIntExtra("weapon_id", -1));
                // Each tap must start exactly one intent.
                assertNull(started());
                for (int i = 0; i <= last; i++) {
                    // Only the tapped row may carry aim2.
                    assertEquals(i == position ? R.drawable.aim2 : R.drawable.aim1, backgroundOf(row(rows, i).findViewById(R.id.aim)));
                }
            }
        }
    }

    @Test
    public void theMenuSharesRatesPromotesOffersAVideoAndCloses() {
        for (int list = 0; list < LISTS.length; list++) {
            Activity screen = open(list);
            // Expected intent action for each menu position: a chooser for share, a view for rate,
            // and none for the promotion and video entries, which show a dialog or a toast
            // instead.
            String[] opens = {Intent.ACTION_CHOOSER, Intent.ACTION_VIEW, null, null};
            for (int item = 0; item < 4; item++) {
                click(screen.findViewById(R.id.setting));
                Dialog menu = dialog();
                ((ListView) menu.findViewById(R.id.lv1)).performItemClick(null, item, item);
                // Lets posted work run before the menu's state is checked.
                idle();
                assertFalse(menu.isShowing());
                Intent intent = started();
                assertEquals(opens[item], intent == null ? null : intent.getAction());
                if (item == 0) {
                    Intent send = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                    assertEquals(screen.getString(R.string.share_url), send.getStringExtra(Intent.EXTRA_SUBJECT));
                    assertEquals(screen.getString(R.string.share_title), intent.getStringExtra(Intent.EXTRA_TITLE));
                } else if (item == 1) {
                    // Rate must try the market scheme first; this holds as long as nothing makes
                    // the first startActivity throw.
                    assertEquals("market://details?id=com.torvetor.gunsound", intent.getDataString());
                } else if (item == 2) {
                    // Nothing is installed here, so the first promoted app is offered.
                    assertEquals(MoreappData.mores[0].mDis, ((TextView) dialog().findViewById(R.id.ti)).getText().toString());
                } else {
                    // No video source is ready under the test, so the fallback toast is expected.
                    assertEquals("Sorry, no Video fill, please wait a moment to try again!", ShadowToast.getTextOfLatestToast());
                }
            }
            click(screen.findViewById(R.id.setting));
            Dialog menu = dialog();
            // The menu's close button must dismiss it without picking an entry.
            click(menu.findViewById(R.id.close));
            assertFalse(menu.isShowing());
        }
    }

    @Test
    public void backButtonAndBackKeyCloseTheListWhileVolumeAndMenuKeysReachThePhone() {
        for (int list = 0; list < LISTS.length; list++) {
            Activity screen = open(list);
            click(screen.findViewById(R.id.back));
            assertTrue(screen.isFinishing());
            screen = open(list);
            // False means the volume key is left to the system.
            assertFalse(screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
            for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                // A full press of the menu key must not close the list.
                screen.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_MENU));
            }
            assertFalse(screen.isFinishing());
            // The back key must finish the list, just as the back button did.
            screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertTrue(screen.isFinishing());
        }
    }
}
