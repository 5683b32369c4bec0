/*
 * Shows one weapon from MachineGunData, chosen by the "weapon_id" intent extra, and plays its
 * sounds on taps and on phone shakes. onCreate loads the weapon and plays its sound 1 once. It
 * then wires the image tap and the back, share and vibration buttons, and ties a seek bar to the
 * music stream volume. The accelerometer listener, registered in onCreate and onResume and removed
 * in onPause, passes each reading to checkShakeAcceleration, which reacts to a strong shake the
 * same way as a tap. All sounds go through playSound, which frees the single MediaPlayer mp before
 * creating the next one; onDestroy frees the last one.
 */
package com.torvetor.gunsound;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.appnext.ads.fullscreen.FullScreenVideo;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.base.Appnext;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.torvetor.gunsound.util.SoundPlayer;
import com.torvetor.gunsound.util.WakeLocker;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class MachineGunshow extends Activity implements SensorEventListener {

    public int j;
    public int l;
    public int n;

    public MediaPlayer mp;
    private MediaPlayer mediaPlayer01;
    private Handler handler;
    private Weapon mWeapon;
    public int flag = 0;
    /**
     * Set to 1, taps and shakes vibrate the phone; set to 0 (the only other value the shock button
     * sets), they stay silent.
     */
    public int vibrationOn = 1;
    private SharedPreferences sp;
    private Timer timer;
    // 声音管理
    public AudioManager audiomanage;
    // 最大声音
    private int maxVolume;
    // 当前声音
    private int currentVolume;
    AlertDialog alertDialog3;
    private InterstitialAd interstitial;
    /*感应器*/
    private SensorManager mSensorMgr;
    private Sensor mSensor;
    private Vibrator mVbr;
    private WakeLocker mWakeLocker;
    GridView gridview;
    Animation am;
    private SoundPlayer mSPlayer;
    private ImageSwitcher m_Switcher;
    /**
     * Minimum gap in milliseconds between two shake triggers in checkShakeAcceleration. A long
     * shake therefore fires at most about 2.5 times per second.
     */
    private static final float AccelerationTimeThreshold = 400.0f; // 两次摇晃时间间隔
    /**
     * Minimum size, in the accelerometer's m/s² units, of the gap between a reading and the
     * filtered gravity estimate for checkShakeAcceleration to count it as a shake. A phone lying
     * still settles near 0, so only a sharp jolt gets past this value.
     */
    private static final float EraseAccelerationThreshold = 22;
    /**
     * checkShakeAcceleration keeps a filtered estimate of gravity in these fields, and
     * checkShakeSpeed stores raw readings in them. The two methods therefore can't both run on
     * the same fields.
     */
    private float x, y, z;// 三个轴的加速度
    /**
     * Time in milliseconds of the last shake trigger. It starts at 0, so the first strong shake
     * always passes the 400 ms gap check.
     */
    private long lastTime;
    RelativeLayout rootLayout;
    static String TAG = "weaponshow";

    boolean isDebug = false;

    private int mcount = 0;
    private AnimationDrawable animationDrawable;
    private Handler handler1;
    private Vibrator vibrator = null;
    private int sdkVersion;//手机版本判断

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be in place before super.onCreate and before any view is inflated, or
        // the layout is styled with the default theme.
        setTheme(R.style.Theme_Small);
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView; requesting later
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        /*初始广告*/
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        Appnext.init(MachineGunshow.this);
        setContentView(R.layout.showweapon2);
        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        /* 初始化振动器 */
        mVbr = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);

        /* 在保持情况下保持唤醒 */
        mWakeLocker = new WakeLocker(this, getClass().getName());
        /* 初始化传感器 */
        mSensorMgr = (SensorManager) getSystemService(SENSOR_SERVICE);
        mSensor = mSensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // SENSOR_DELAY_GAME delivers readings often enough for the low-pass filter in
        // checkShakeAcceleration to follow quick movements.
        mSensorMgr.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_GAME);

        Intent intent = getIntent();
        // getExtras() returns null when the intent carries no extras, and an id outside 0 to 15
        // makes the array lookup below throw. Callers must therefore always pass a valid
        // "weapon_id".
        index = intent.getExtras().getInt("weapon_id");

        mWeapon = MachineGunData.weapons[index];
        l = MachineGunData.weapons.length;

        mp = new MediaPlayer();
        // playSound releases the empty player created above right away and replaces it with one
        // for the weapon's mSSound clip.
        playSound(1);

        // 返回
        back = (ImageButton) findViewById(R.id.back);

        // 分享
        share = (ImageButton) findViewById(R.id.share);
        // 摇一摇
        shock = (ImageView) findViewById(R.id.shock);
        img = (ImageView) findViewById(R.id.weapon_img);
        img.setImageResource(mWeapon.mImgResId);
        rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        // The tap swaps to bkg5, plays sound 2 and vibrates if vibrationOn is 1. After 50 ms it
        // restores bkg2, which gives a short flash.
        img.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                rootLayout.setBackgroundResource(R.drawable.bkg5);
                playSound(2);
                if (vibrationOn == 1) {
                    vibratemode();
                }
                // The no-argument Handler binds to the main thread's looper, which runs this
                // click. Each tap posts its own restore, so rapid taps each switch back to bkg2 50
                // ms after themselves.
                Handler handler1 = new Handler();
                handler1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rootLayout.setBackgroundResource(R.drawable.bkg2);
                    }

                }, 50);
            }

        });
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                finish();
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                share();
            }
        });
        // 震动/无声切换: vibrationOn of 1 means shots vibrate; the icon follows the state.
        shock.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                vibrationOn = vibrationOn == 1 ? 0 : 1;
                shock.setBackgroundResource(vibrationOn == 1 ? R.drawable.shockon : R.drawable.shockoff);
            }
        });



        soundBar = (SeekBar) findViewById(R.id.sound);
        audiomanage = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audiomanage.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Using the stream's maximum as the bar's maximum maps each bar step to exactly one volume
        // step.
        soundBar.setMax(maxVolume);
        currentVolume = audiomanage.getStreamVolume(AudioManager.STREAM_MUSIC);
        soundBar.setProgress(currentVolume);
        soundBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar arg0, int progress, boolean fromUser) {
                // Flag 0 changes the volume without the system volume panel or sound.
                audiomanage.setStreamVolume(AudioManager.STREAM_MUSIC,//seekbar拖动设置手机音量大小
                        progress, 0);
                // 当前音量
                currentVolume = audiomanage
                        .getStreamVolume(AudioManager.STREAM_MUSIC);
                // Reading the volume back keeps the bar on the level the system actually applied.
                // When that level equals progress, setProgress changes nothing and triggers no
                // further callback, so no loop starts.
                soundBar.setProgress(currentVolume);
            }

        });

    }


    /**
     * Loads Google, Appnext, Unity and full-screen video ads. Each close callback loads a new ad
     * so the next display finds one ready. The Google listener refers to interstitial_Ad, which is
     * only assigned further down; this works because onAdClosed can only run after initAD has
     * returned.
     */
    private void initAD() {
        /*google*/
        interstitial = new InterstitialAd(MachineGunshow.this);
        interstitial.setAdUnitId("xxx");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitial_Ad.loadAd();
                // Load the next interstitial.
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }


        });
        /*Appnext */
        interstitial_Ad = new Interstitial(MachineGunshow.this, "xxx");
        interstitial_Ad.loadAd();
        interstitial_Ad.setOnAdClosedCallback(new com.appnext.core.callbacks.OnAdClosed() {
            @Override
            public void onAdClosed() {
                interstitial_Ad.loadAd();
            }
        });

        /*Unity*/
        UnityAds.initialize(this, "xx", new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String placementId) {
            }

            @Override
            public void onUnityAdsStart(String placementId) {

            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {

            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {

            }
        });
        /*Full screen video ad*/
        fullscreen_ad = new FullScreenVideo(MachineGunshow.this, "xxx");
        fullscreen_ad.loadAd();
        fullscreen_ad.setOnAdClosedCallback(new com.appnext.core.callbacks.OnAdClosed() {
            @Override
            public void onAdClosed() {
                fullscreen_ad.loadAd();
            }
        });

    }

    /*Startapp */
    private StartAppAd startAppAd = new StartAppAd(this);

    /**
     * Shows a StartApp ad. Whether it was hidden or never displayed, the ad reloads the Google
     * interstitial, StartApp and the Appnext interstitial so each is ready again. It relies on
     * interstitial and interstitial_Ad, which only initAD sets, so initAD must run before this
     * method.
     */
    private void showstartAD() {
        startAppAd.showAd(new AdDisplayListener() {

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad arg0) {

            }

            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad arg0) {
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
                startAppAd.loadAd();
                interstitial_Ad.loadAd();
            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad arg0) {

            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad arg0) {
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
                startAppAd.loadAd();
                interstitial_Ad.loadAd();
            }
        });
    }

    /**
     * Vibrates the phone for 100 ms. It fetches the vibrator service into the field on each call.
     */
    private void vibratemode() {
        vibrator = (Vibrator) this.getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(100);
    }


    private GridView localGridView;
    private List<Map<String, Object>> list;

    // 退出

    public void onBackPressed() {
        startAppAd.onBackPressed();
        super.onBackPressed();
    }

    /**
     * Offers a plain-text share through the system chooser, with the share_url string as subject
     * and the chooser titled by share_title.
     */
    private void share() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_url));
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Example text");
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_title)));
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity; other keys get the default handling
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            onBackPressed();
            return true;
        }
        // For a held back key, repeat count 1 or more, this returns true and so consumes the
        // repeats without acting on them.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * Opens the store's market: link first. If no app handles that scheme, startActivity throws
     * ActivityNotFoundException and the https store page opens instead.
     */
    private void rate() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * Index 0 plays the click, 1 the weapon's mSSound and 2 its mRSound. The previous player is
     * always released first, so a new shot cuts off the last one. Any other index leaves mp null,
     * which isPlaying, release and onDestroy all check for.
     */
    public void playSound(int index) {
        if (mp != null) {
            mp.release();
            mp = null;
        }
        try {// 执行播放
            if (mp != null && mp.isPlaying()) {
                mp.stop();
                mp.prepare();
            }
            switch (index) {
                case 0:
                    mp = MediaPlayer.create(this, R.raw.click);
                    mp.start();

                    break;
                case 1:
                    mp = MediaPlayer.create(this, mWeapon.mSSound);
                    mp.start();
                    break;
                case 2:
                    mp = MediaPlayer.create(this, mWeapon.mRSound);
                    mp.start();
                    break;
            }

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when no player exists, for example after an unknown index was passed to
     * playSound.
     */
    public final boolean isPlaying() {
        if (mp != null) {
            return mp.isPlaying();
        }
        return false;
    }

    public final void release() {
        // Frees the player only once it has stopped, and leaves mp pointing at it.
        if (mp != null && mp.isPlaying() == false) {
            mp.release();
        }
    }

    @Override
    protected void onResume() {
        // The wake lock taken here is paired with the release in onPause. The listener
        // registration restores the sensor that onPause removed.
        mWakeLocker.acquire();
        mSensorMgr.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_GAME);
        super.onResume();
        startAppAd.onResume();
    }

    // 摇一摇
    private float last_x, last_y, last_z;
    private long lastUpdate;
    /**
     * checkShakeSpeed samples at most once every 200 ms and triggers when its scaled speed exceeds
     * 600.
     */
    private static final int SHAKE_DURATION_THRESHOLD = 200;
    private static final int SHAKE_THRESHOLD = 600;

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        checkShakeAcceleration(event);

    }

    private void checkShakeAcceleration(SensorEvent event) {
        /*
         * 方法二： 以灵敏度适中的衡量标准检测摇晃的方法。
         */

        if (event.sensor == mSensor) {

            float lastX = event.values[0];
            float lastY = event.values[1];
            float lastZ = event.values[2];

            // Low-pass filter that keeps 90% of the old estimate and takes 10% of the new reading,
            // so x, y and z converge on gravity. Example: a phone at rest reading z = 9.8 with z
            // starting at 0 gives z = 0.98 after one reading, then about 1.86, rising toward 9.8.
            x = 0.1f * lastX + 0.9f * x;
            y = 0.1f * lastY + 0.9f * y;
            z = 0.1f * lastZ + 0.9f * z;

            // Removing the gravity estimate leaves only the movement part of the reading.
            float deltaX = lastX - x;
            float deltaY = lastY - y;
            float deltaZ = lastZ - z;

            // 计算加速度
            float acceleration = (float) Math.sqrt(deltaX * deltaX + deltaY
                    * deltaY + deltaZ * deltaZ);

            // 时间间隔
            long diffAcceleration = System.currentTimeMillis() - lastTime;

            // Example: with the estimate at 0 on x, a reading of 30 gives x = 3 and deltaX = 27,
            // which is at least 22. That reading triggers, provided more than 400 ms have passed
            // since lastTime.
            if (acceleration >= EraseAccelerationThreshold
                    && diffAcceleration > AccelerationTimeThreshold) {
                rootLayout.setBackgroundResource(R.drawable.bkg5);
                playSound(2);
                if (vibrationOn == 1) {
                    vibratemode();
                }
                Handler handler1 = new Handler();
                handler1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rootLayout.setBackgroundResource(R.drawable.bkg2);
                    }

                }, 50);
                if (vibrationOn == 1) mVbr.vibrate(100);
                // Updating lastTime only when a shot fires starts the 400 ms gap from the last
                // shot, not from the last reading.
                lastTime = System.currentTimeMillis();
            }
        }

    }

	/*
	 * 方法一： 这是以3个方向上位移变化大小判断是否摇晃的方法。
	 */

    public void checkShakeSpeed(SensorEvent event) {
        if (event.sensor == mSensor) {
            long currentTime = System.currentTimeMillis();
            // Only one sample per 200 ms is compared. Readings in between are ignored and don't
            // update last_x, last_y and last_z.
            if ((currentTime - lastUpdate) > SHAKE_DURATION_THRESHOLD) {
                long diffTime = (currentTime - lastUpdate);
                lastUpdate = currentTime;
                x = event.values[SensorManager.DATA_X];
                y = event.values[SensorManager.DATA_Y];
                z = event.values[SensorManager.DATA_Z];
                // Dividing the change in the axis sum by the elapsed milliseconds and multiplying
                // by 10000 gives the speed value. Example: a sum going from 9.8 to 25 over 250 ms
                // gives 15.2 / 250 * 10000 = 608, which exceeds 600.
                float speed = Math.abs(x + y + z - last_x - last_y - last_z)
                        / diffTime * 10000;
                if (speed > SHAKE_THRESHOLD) {
                    // 摇动手机后，再伴随输出声音提示~~~

                    if (mWeapon.mSPlayer.isPlaying() == false) {
                        playSound(2);
                        if (vibrationOn == 1) {
                            vibratemode();
                        }
                        Handler handler1 = new Handler();
                        handler1.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rootLayout.setBackgroundResource(R.drawable.bkg2);
                            }

                        }, 50);
                        if (vibrationOn == 1) mVbr.vibrate(100);

                    }
                }
                // The compared sum is stored on every sample, whether or not it triggered.
                last_x = x;
                last_y = y;
                last_z = z;
            }
        }
    }

    @Override
    protected void onPause() {
        // Dropping the wake lock and the sensor listener here means shakes are not handled while
        // the activity is in the background.
        mWakeLocker.release();
        mSensorMgr.unregisterListener(this);
        if (isFinishing()) {
        }
        super.onPause();
        startAppAd.onPause();
    }

    @Override
    protected void onDestroy() {
        // Frees the player left by the last playSound, so no audio outlives the activity.
        if (mp != null) {
            mp.stop();
            mp.release();
            mp = null;
        }
        super.onDestroy();
    }

    ImageView img;
    ImageButton back;
    ImageButton share;
    ImageView shock;
    ViewGroup.LayoutParams para;
    TextView shengdan;
    GestureDetector gestureDetector = null;
    public SeekBar soundBar;
    /**
     * Static, so this value is shared by all instances and survives between launches. Each
     * onCreate overwrites it from the intent.
     */
    private static int index = 0;
    DialogInterface.OnCancelListener listener = null;

    // 设置菜单内容
    private static final String strs[] = {"Share App", "Rate App", "More App", "Watch a Video Relax"};


    /**
     * Both ad objects are created only in initAD. showstartAD and the Google close callback depend
     * on interstitial_Ad being set by then.
     */
    Interstitial interstitial_Ad;
    FullScreenVideo fullscreen_ad;
}
