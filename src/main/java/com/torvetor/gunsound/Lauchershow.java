/*
 * Shows one launcher, picked by the weapon_id extra, and fires it on image taps or sharp shakes,
 * counting rounds down to a reload. shoot drives the counter, the background flash, the shake
 * animation, the vibration and the sound, and playSound owns the one MediaPlayer in mp. onResume
 * and onPause pair the wake lock with the accelerometer listener, so neither outlives the visible
 * screen. A seek bar drives the music stream volume, and the shock icon toggles vibration.
 */
package com.torvetor.gunsound;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.torvetor.gunsound.util.WakeLocker;

/**
 * One launcher, fired as HandGunshow fires its handgun: a tap or a shake fires a round, and the
 * shot after the last one reloads.
 */
public class Lauchershow extends Activity implements SensorEventListener {
    /**
     * Minimum milliseconds between shake-fired shots, measured from lastTime.
     */
    private static final float AccelerationTimeThreshold = 400.0f;
    /**
     * Minimum size, in m/s², of the acceleration left over once the slow average is taken out.
     */
    private static final float EraseAccelerationThreshold = 22;
    private Weapon mWeapon;
    private SensorManager mSensorMgr;
    private Sensor mSensor;
    private WakeLocker mWakeLocker;
    public MediaPlayer mp;
    /**
     * Rounds still loaded; starts at the weapon's danrong and is shown in shengdan.
     */
    public int roundsLeft;
    public int vibrationOn = 1; // 1 while shots vibrate
    TextView shengdan;
    ImageView img, shock;
    RelativeLayout rootLayout;
    Animation shakeAnimation;
    public SeekBar soundBar;
    public AudioManager audiomanage;
    /**
     * Time of the last shake-fired shot; it is 0 at start, so the first strong shake always passes
     * the time check.
     */
    private long lastTime;
    /**
     * Running low-pass average of the three axes, starting at 0.
     */
    private float x, y, z;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Theme_Small);
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.showweapon1);
        AdView adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        mWakeLocker = new WakeLocker(this, getClass().getName());
        mSensorMgr = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mSensor = mSensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The weapon_id extra must be a valid index into LaucherData.weapons; without extras, or
        // with an index out of range, this line throws.
        mWeapon = LaucherData.weapons[getIntent().getExtras().getInt("weapon_id")];
        // The selected sound plays on opening, the same sound that a reload plays.
        playSound(mWeapon.mSSound);

        img = (ImageView) findViewById(R.id.weapon_img);
        img.setImageResource(mWeapon.mImgResId);
        rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shaking);
        roundsLeft = Integer.parseInt(mWeapon.mDanrong);
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/distress.ttf");
        TextView danrong = (TextView) findViewById(R.id.danrong);
        shengdan = (TextView) findViewById(R.id.shengdan);
        danrong.setTypeface(typeFace);
        shengdan.setTypeface(typeFace);
        danrong.setText(mWeapon.mDanrong);
        shengdan.setText(mWeapon.mDanrong);

        img.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                shoot();
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_url));
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Example text");
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share_title)));
            }
        });
        shock = (ImageView) findViewById(R.id.shock);
        shock.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Flips between 1 and 0 and swaps the icon to match; shoot reads the flag on every
                // shot.
                vibrationOn = vibrationOn == 1 ? 0 : 1;
                shock.setBackgroundResource(vibrationOn == 1 ? R.drawable.shockon : R.drawable.shockoff);
            }
        });

        soundBar = (SeekBar) findViewById(R.id.sound);
        audiomanage = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The bar is scaled to the music stream's own number of steps and starts at the current
        // volume.
        soundBar.setMax(audiomanage.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        soundBar.setProgress(audiomanage.getStreamVolume(AudioManager.STREAM_MUSIC));
        soundBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                audiomanage.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                // Reads the volume back, so the bar shows the level the stream actually took.
                soundBar.setProgress(audiomanage.getStreamVolume(AudioManager.STREAM_MUSIC));
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Fires one round: the count drops, the background flashes bkg5 for 50 ms, the image shakes,
     * the phone vibrates while vibrationOn is 1, and the fire sound plays. With no round left it
     * reloads instead.
     */
    private void shoot() {
        // Example with danrong "6": six shots count down from 5 to 0, and the seventh call lands
        // here, refills to 6 and plays the selected sound without firing.
        if (roundsLeft <= 0) {
            roundsLeft = Integer.parseInt(mWeapon.mDanrong);
            shengdan.setText(roundsLeft + "");
            rootLayout.setBackgroundResource(R.drawable.bkg2);
            playSound(mWeapon.mSSound);
            return;
        }
        roundsLeft--;
        shengdan.setText(roundsLeft + "");
        if (vibrationOn == 1) {
            vibratemode();
        }
        rootLayout.setBackgroundResource(R.drawable.bkg5);
        img.startAnimation(shakeAnimation);
        // Restores the normal background 50 ms later on the main thread, which is what makes the
        // flash.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                rootLayout.setBackgroundResource(R.drawable.bkg2);
            }
        }, 50);
        playSound(mWeapon.mRSound);
    }

    private void vibratemode() {
        ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100L);
    }

    /**
     * Plays the raw sound resId, cutting off the one before.
     */
    public void playSound(int resId) {
        // Releasing first cuts off a sound that is still playing, so rapid shots restart the fire
        // sound instead of overlapping it.
        if (mp != null) {
            mp.release();
        }
        mp = MediaPlayer.create(this, resId);
        mp.start();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * A jerk past the threshold fires, at most once per 400 ms, as HandGunshow's shake does.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor != mSensor) {
            return;
        }
        // Each reading moves the average 10% of the way toward the new value, so it settles on
        // gravity while the phone is held still.
        x = x * 0.9f + event.values[0] * 0.1f;
        y = y * 0.9f + event.values[1] * 0.1f;
        z = z * 0.9f + event.values[2] * 0.1f;
        // Subtracting the average leaves only sudden change. Example: resting at 0 on an axis, a
        // reading of 25 moves the average to 2.5, which gives 22.5, past 22, so a shot fires. A
        // steady 9.81 gives a change that shrinks toward 0.
        float dx = event.values[0] - x, dy = event.values[1] - y, dz = event.values[2] - z;
        float alpha = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (alpha >= EraseAccelerationThreshold && System.currentTimeMillis() - lastTime > AccelerationTimeThreshold) {
            shoot();
            if (vibrationOn == 1) vibratemode();
            // Stamped after the shot, so the 400 ms window counts from this shot; a shake inside
            // it is ignored even when it is past the threshold.
            lastTime = System.currentTimeMillis();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // Acquired and registered on every resume and undone on every pause, so shakes fire shots
        // only while this screen is in front.
        mWakeLocker.acquire();
        mSensorMgr.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_GAME);
        super.onResume();
    }

    @Override
    protected void onPause() {
        mWakeLocker.release();
        mSensorMgr.unregisterListener(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mp != null) {
            mp.release();
            mp = null;
        }
        super.onDestroy();
    }
}
