/*
 * Static helpers that the Robolectric tests share to drive an emulated phone. setUp sets the clip
 * length, adds an accelerometer and pauses the frame clock. start and follow launch a screen and
 * then move the main looper 20 ms so its first frame is drawn; click does the same after a tap.
 * idle runs only what is due now, while later moves the fake clock and runs what falls due, so a
 * delay in app code passes only when a test waits at least that long. The remaining helpers read
 * shadow state back.
 */
package com.torvetor.gunsound;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

/** The phone's part for the tests: audio that plays, an accelerometer, installed apps, taps. */
final class Phone {
    private Phone() {
    }

    /**
     * Call first in each test: every clip plays for 50 ms, there is an accelerometer, and time
     * moves only when a test waits, so a 50 ms flash can be seen.
     */
    static void setUp() {
        ShadowChoreographer.setPaused(true);
        // Every data source reports a 50 ms duration and a preparation delay of 0, so preparing a
        // player does not wait.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(50, 0));
        // The shadow sensor manager knows only the sensors added this way, so without this line a
        // lookup of the default accelerometer finds none.
        shadowOf(app().getSystemService(SensorManager.class)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(app(), screen));
    }

    static <T extends Activity> T start(Class<T> screen, int weaponId) {
        return start(screen, new Intent(app(), screen).putExtra("weapon_id", weaponId));
    }

    /** Starts the screen and lets its first frame be drawn. */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start, resume and becoming visible; the 20 ms
        // wait then lets posted work and the first frame run.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        later(20);
        return activity;
    }

    /** Starts what the last click started, as the phone would. */
    static Activity follow(Intent intent) throws Exception {
        // Throws when the intent has no component, names an unknown class, or names a class that
        // is not an Activity (ClassCastException from asSubclass).
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    static void install(String... packages) {
        for (String name : packages) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            shadowOf(app().getPackageManager()).installPackage(info);
        }
    }

    static void installAllPromoted() {
        for (More more : MoreappData.mores) {
            install(more.mUri);
        }
    }

    /** Clicks, and lets the next frame be drawn (a post from a click waits for it). */
    static void click(View view) {
        view.performClick();
        later(20);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void later(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Intent started() {
        // Takes the next started intent off the shadow's queue, so repeated calls give different
        // intents, and null once none is left.
        return shadowOf(app()).getNextStartedActivity();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static int soundOf(android.media.MediaPlayer player) {
        return shadowOf(player).getSourceResId();
    }

    static int backgroundOf(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }
}
