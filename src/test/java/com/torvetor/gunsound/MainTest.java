/*
 * Checks the main screen: its six category buttons, the promotion dialog shown at start and its
 * store links, the fallback to the market link, and the back prompt in its promotion and plain
 * forms. Installed packages decide which promoted app, if any, is offered, so several tests
 * install some or all of MoreappData first.
 */
package com.torvetor.gunsound;

import static com.torvetor.gunsound.Phone.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * Web store prefix that the promotion's open actions are expected to try first.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    @Before
    public void setUp() {
        Phone.setUp();
    }

    private static String promoted(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.ti)).getText().toString();
    }

    /**
     * Presses back as a first down event and lets queued work run, so the prompt is showing
     * afterwards.
     */
    private static void back(Main main) {
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    public void startShowsTheSixCategoriesAndThePromotionOfTheFirstApp() {
        Main main = start(Main.class);
        for (int id : new int[]{R.id.handgun, R.id.shotguns, R.id.assaultguns, R.id.snipperguns, R.id.machineguns, R.id.launchers}) {
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
        }
        assertNotNull(main.findViewById(R.id.adView));
        assertTrue(dialog().isShowing());
        // With nothing installed, the first entry is promoted.
        assertEquals(MoreappData.mores[0].mDis, promoted(dialog()));
    }

    @Test
    public void promotionSkipsInstalledAppsAndIsNotShownWhenAllAreInstalled() {
        // With entries 0 and 2 installed, the promotion skips to entry 1.
        install(MoreappData.mores[0].mUri, MoreappData.mores[2].mUri);
        start(Main.class);
        assertEquals(MoreappData.mores[1].mDis, promoted(dialog()));

        installAllPromoted();
        // Counting the shown dialogs before and after proves no promotion appears once every app
        // is installed.
        int shown = ShadowDialog.getShownDialogs().size();
        start(Main.class);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void promotionOpensTheStorePageOrCloses() {
        Main main = start(Main.class);
        Dialog dialog = dialog();
        click(dialog.findViewById(R.id.OK));
        assertEquals(Uri.parse(STORE + MoreappData.mores[0].mUri), started().getData());
        // Any promotion button also plays the click.
        assertEquals(R.raw.click, soundOf(main.mp));
        assertFalse(dialog.isShowing());

        start(Main.class);
        click(dialog().findViewById(R.id.imageicon));
        assertEquals(Uri.parse(STORE + MoreappData.mores[0].mUri), started().getData());
        // NO and close only dismiss the dialog; no intent may start.
        for (int id : new int[]{R.id.NO, R.id.close}) {
            start(Main.class);
            click(dialog().findViewById(id));
            assertFalse(dialog().isShowing());
            assertNull(started());
        }
    }

    @Test
    public void storeLinkFallsBackToMarketWhenNoAppTakesHttps() {
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + MoreappData.mores[0].mUri));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new android.content.pm.ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "Store";
        // Only the market link resolves, and checkActivities(true) makes Robolectric throw
        // ActivityNotFoundException for an intent with no matching activity, so the web link fails
        // and the market fallback must be started.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(market, store);
        shadowOf(app()).checkActivities(true);
        start(Main.class);
        click(dialog().findViewById(R.id.OK));
        assertEquals(market.getData(), started().getData());
    }

    @Test
    public void categoryButtonsOpenTheirLists() {
        Main main = start(Main.class);
        int[] ids = {R.id.handgun, R.id.shotguns, R.id.assaultguns, R.id.snipperguns, R.id.machineguns, R.id.launchers};
        // Paired by index with ids; the order differs from ListsTest's LISTS, with machine guns
        // fifth here.
        Class<?>[] lists = {HandGun.class, Rifle_shotgun.class, Rifle_assault.class, Rifle_snippergun.class, MachineGun.class, Laucher.class};
        for (int i = 0; i < ids.length; i++) {
            click(main.findViewById(ids[i]));
            assertEquals(lists[i].getName(), started().getComponent().getClassName());
            assertEquals(R.raw.click, soundOf(main.mp));
        }
    }

    @Test
    public void backShowsTheExitPromptThatRatesDownloadsExitsOrClosesAndVolumeKeysReachThePhone() {
        Main main = start(Main.class);
        // Volume keys must report unhandled, so the system changes the volume.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        int[] buttons = {R.id.OK, R.id.download, R.id.close, R.id.NO};
        // Expected data for each button: OK rates this app through the market link, download opens
        // the first promoted app's web page, and close and NO start nothing.
        String[] opens = {"market://details?id=com.torvetor.gunsound", STORE + MoreappData.mores[0].mUri, null, null};
        for (int i = 0; i < buttons.length; i++) {
            back(main);
            Dialog prompt = dialog();
            assertEquals(MoreappData.mores[0].mDis, promoted(prompt));
            assertEquals("Exit", ((Button) prompt.findViewById(R.id.NO)).getText().toString());
            click(prompt.findViewById(buttons[i]));
            assertFalse(prompt.isShowing());
            Intent intent = started();
            assertEquals(opens[i], intent == null ? null : intent.getDataString());
            // Only NO, labelled Exit, may finish the screen.
            assertEquals(buttons[i] == R.id.NO, main.isFinishing());
        }
    }

    @Test
    public void backWithEveryAppInstalledShowsThePlainExitDialog() {
        installAllPromoted();
        Main main = start(Main.class);
        back(main);
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        // Neutral rates the app through the market link.
        click(exit.getButton(AlertDialog.BUTTON_NEUTRAL));
        assertEquals("market://details?id=com.torvetor.gunsound", started().getDataString());
        back(main);
        exit = ShadowAlertDialog.getLatestAlertDialog();
        // Negative only dismisses the dialog and leaves the screen open.
        click(exit.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());
        back(main);
        // Positive finishes the screen.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(main.isFinishing());
    }
}
