/*
 * Shows one handgun, picked by the weapon_id intent extra, and lets the user fire it by tapping
 * the image or by shaking the phone. Each shot takes one round from roundsLeft, flashes the
 * background, plays a shake animation, may vibrate and plays the weapon's shot sound. When a fire
 * attempt finds the count at zero, it refills from the weapon's capacity and plays the reload
 * sound instead. The tap, shake and handler paths share roundsLeft, vibrationOn, rootLayout and
 * the single MediaPlayer mp, which playSound replaces on each call. A seek bar sets the music
 * stream volume, and lifecycle callbacks hold the wake lock and the accelerometer listener only
 * while the screen is in the foreground.
 */
package com.torvetor.gunsound;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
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
import android.os.Message;
import android.os.Vibrator;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.appnext.core.callbacks.OnAdClosed;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.Ad;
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

// 本页是手枪的特写
public class HandGunshow extends Activity implements SensorEventListener{
    static String TAG = "weaponshow";
    /**
     * Static, so one value is shared by every instance of this screen; onCreate overwrites it from
     * the intent each time it runs.
     */
    private static int index = 0;// 选中项序号
    private ImageSwitcher m_Switcher;// 定义图片切换Switcher
    /**
     * Starts at the capacity parsed from mDanrong and drops by one per shot. It is refilled from
     * mDanrong when a fire attempt finds it at zero or below, and the tap, shake and handler paths
     * all read and write it.
     */
    public int roundsLeft;// 弹容
    public int j;
    private SoundPlayer mSPlayer;// 声音播放器
    /* 传感器 */
    private SensorManager mSensorMgr;// 传感器管理器
    private Sensor mSensor;
    /* 当前武器 */
    private Weapon mWeapon;// 当前武器
    /* 震动 */
    private Vibrator mVbr;// 震动器
    /* 背光开关 */
    private WakeLocker mWakeLocker;// 保持唤醒状态锁
    /* 控件 */
    private GridView localGridView = null;
    private List<Map<String, Object>> list;
    public int l;
    /**
     * The one player for every sound; playSound releases it and creates a new one on each call, so
     * a new sound cuts off the one before it.
     */
    public MediaPlayer mp;
    private MediaPlayer mediaPlayer01;
    TextView shengdan, danrong;
    Typeface typeFace;
    ImageButton back, share;
    ImageView img, shock;
    /**
     * Every fire path cancels this timer when it is set, and the handler's reload branch also
     * clears it.
     */
    private Timer timer;
    RelativeLayout rootLayout;
    public SeekBar soundBar; // 声音调节
    public AudioManager audiomanage;
    private int maxVolume, currentVolume;
    private int mcount = 0;
    Animation shakeAnimation;
    public int flag = 0;
    /**
     * Read by every fire path before it vibrates; the shock icon toggles it between 1 and 0.
     */
    public int vibrationOn = 1; // 震动按钮
    boolean isDebug = false;
    private int sdkVersion;
    GridView gridview;
    private Handler handler;
    private Handler handler1;
    private AnimationDrawable animationDrawable;// 声明动画drawable
    // 触摸手势
    GestureDetector gestureDetector = null;
    DialogInterface.OnCancelListener listener = null;
    ViewGroup.LayoutParams para;
    private InterstitialAd interstitial;// 广告接口
    private SharedPreferences preferences;
    private static final String[] strs = {"Share App", "Rate App", "More App", "Watch a Video Relax"};
    private Vibrator vibrator = null;
    AlertDialog alertDialog3;

    /*start app*/
    private StartAppAd startAppAd = new StartAppAd(this);
    /*Appnext 插屏广告*/Interstitial interstitial_Ad;
    /*Appnext FulsScreen Ad*/ FullScreenVideo fullscreen_ad;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies when the window is built.
        setTheme(R.style.Theme_Small);
        super.onCreate(savedInstanceState);
        //去掉标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both window changes are made before setContentView, which is where a window feature
        // request has to come.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        /*startapp */StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        /* Appnext */Appnext.init(this);

        // The ad SDKs are initialised before the layout is inflated; the layout holds the banner
        // AdView that is loaded just below.
        setContentView(R.layout.showweapon1);

        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);



        mVbr=(Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
        mWakeLocker =new WakeLocker(this, HandGunshow.this.getClass().getName());
        mSensorMgr=(SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mSensor =mSensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Registers for accelerometer events at game rate. onResume registers again and onPause
        // unregisters, so shake firing runs only while the screen is in the foreground.
        mSensorMgr.registerListener(HandGunshow.this, mSensor, SensorManager.SENSOR_DELAY_GAME);
        /* 接收数据 */
        Intent intent = getIntent();
        // getExtras() must be non-null, and the value must be a valid index into
        // HandGunData.weapons; a missing key gives 0, the first weapon.
        index = intent.getExtras().getInt("weapon_id");
        mWeapon = HandGunData.weapons[index];
        l = HandGunData.weapons.length;
        mp=new MediaPlayer();
        // Plays the weapon's mSSound when the screen opens; the same sound is used for each
        // reload.
        playSound(1);

        /* 初始化界面 */
        //获取主界面图片
        img = (ImageView) findViewById(R.id.weapon_img);
        img.setImageResource(mWeapon.mImgResId);
        //背景获取
        rootLayout=(RelativeLayout) findViewById(R.id.root_layout);
        shakeAnimation=AnimationUtils.loadAnimation(HandGunshow.this, R.anim.shaking);
        /*弹容转让*/
        roundsLeft = Integer.parseInt(mWeapon.mDanrong.toString());
        // 获取各种信息
        back=(ImageButton) findViewById(R.id.back);
        share=(ImageButton) findViewById(R.id.share);
        shock = (ImageView) findViewById(R.id.shock);
        //获取文字信息
        typeFace=Typeface.createFromAsset(getAssets(), "fonts/distress.ttf");
        // danrong shows the fixed capacity and shengdan the live count, and both start at
        // mDanrong. mDanrong must hold a decimal integer, or the parse above throws
        // NumberFormatException.
        danrong=(TextView) findViewById(R.id.danrong);
        shengdan=(TextView) findViewById(R.id.shengdan);
        danrong.setTypeface(typeFace);
        shengdan.setTypeface(typeFace);
        shengdan.setText(mWeapon.mDanrong);
        danrong.setText(mWeapon.mDanrong);
        /*句柄*/ handler=new Handler(){
        // A positive msg.what counts as a shot: the screen flashes and vibrates, shengdan shows
        // msg.what and mRSound plays, but roundsLeft is left as it is. Zero or a negative value
        // refills roundsLeft from mDanrong, plays the reload sound, and cancels and clears the
        // timer.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The views are looked up again on each message, which puts the same widgets back into
            // the fields.
            shengdan=(TextView) findViewById(R.id.shengdan);
            img = (ImageView) findViewById(R.id.weapon_img);
            if(msg.what>0){
                rootLayout.setBackgroundResource(R.drawable.bkg5);

                if(vibrationOn==1)
                {
                    vibratemode();
                }
                shengdan.setText(msg.what+"");
                playSound(2);
                img.startAnimation(shakeAnimation);
                // bkg5 stays up for 50 ms, then a new Handler on the main thread restores bkg2,
                // which gives a short flash.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rootLayout.setBackgroundResource(R.drawable.bkg2);
                    }
                }, 50);
            }
            else{
                roundsLeft = Integer.parseInt(mWeapon.mDanrong.toString());

                shengdan.setText(roundsLeft+"");
                rootLayout.setBackgroundResource(R.drawable.bkg2);
                playSound(1);

                if (timer!=null) {
                    timer.cancel();
                    timer = null;
                }
            }
        }};

        /* 点击图片事件--开枪动画 */
        img.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The shot runs in a Runnable posted to the image's queue, so it executes after
                // the click dispatch returns.
                img.post(new Runnable(){
                    public void run(){
                        // At zero a tap only reloads: it plays the reload sound, with no
                        // vibration, flash or shot sound.
                        if(roundsLeft<=0){
                            /*弹容转让*/
                            roundsLeft = Integer.parseInt(mWeapon.mDanrong.toString());
                            shengdan.setText(roundsLeft+"");
                            playSound(1);
                            rootLayout.setBackgroundResource(R.drawable.bkg2);
                        }
                        else{

                            // roundsLeft is decremented before it is displayed, so the counter
                            // shows the rounds left after this shot. With a capacity of 7, the
                            // first tap shows 6. Once it reaches 0, the next tap reloads instead
                            // of firing.
                            roundsLeft--;
                            shengdan.setText(roundsLeft+"");

                            if (timer!=null) {
                                timer.cancel();
                            }
                            if(vibrationOn==1){
                                vibratemode();
                            }
                            rootLayout.setBackgroundResource(R.drawable.bkg5);
                            img.startAnimation(shakeAnimation);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    rootLayout.setBackgroundResource(R.drawable.bkg2);
                                }
                            }, 50);
                            // mRSound is the shot sound; mSSound serves both for opening and for
                            // reloading.
                            playSound(2);

                        }
                    }});
            }
        });
        back.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // finish closes the screen directly, so this path skips onBackPressed and its ad
                // hook.
                finish();
            }
        });


                share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                share();


            }
        });

        /* 震动/无声切换 */
        shock.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // vibrationOn of 1 means shots vibrate and 0 means they do not. The icon follows
                // the state.
                if(vibrationOn==1){
                    vibrationOn=0;
                    shock.setBackgroundResource(R.drawable.shockoff);

                }
                else{
                    vibrationOn=1;
                    shock.setBackgroundResource(R.drawable.shockon);
                }
            }
        });

        /* 滑动声音条事件 */
        soundBar =(SeekBar)findViewById(R.id.sound);
        audiomanage = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The bar uses the music stream's own scale from 0 to max, so each step of progress is one
        // volume step.
        maxVolume = audiomanage.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        soundBar.setMax(maxVolume);
        currentVolume = audiomanage.getStreamVolume(AudioManager.STREAM_MUSIC);
        soundBar.setProgress(currentVolume);
        soundBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // Flag 0 changes the volume without showing the system volume panel. Reading the
                // level back keeps the bar on the value the stream actually took.
                audiomanage.setStreamVolume(AudioManager.STREAM_MUSIC, progress,0);
                currentVolume = audiomanage.getStreamVolume(AudioManager.STREAM_MUSIC);
                soundBar.setProgress(currentVolume);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }



    /*1.admob广告*/
    private void initAD() {
        // 创建插屏广告view
        interstitial = new InterstitialAd(this);
        // Loads four kinds of ad and hooks a reload-on-close for each, so a new ad is requested as
        // soon as one is dismissed.
        interstitial.setAdUnitId("xx");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
            }
            public void onAdClosed(){
                // This callback also reloads the Appnext interstitial, so it depends on
                // interstitial_Ad having been assigned further down in initAD.
                interstitial_Ad.loadAd();
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
            }
            public void onAdFailedToLoad(int errorCode) {
            }
        });
                /*2.unityads广告初始化*/UnityAds.initialize (this, "xx", new IUnityAdsListener(){
            // Every Unity Ads listener callback is empty, so readiness, finish and error events
            // have no effect.
            @Override
            public void  onUnityAdsReady( String  placementId) {}
            @Override
            public void  onUnityAdsStart( String  placementId) {}
            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result)
            {}
            @Override
            public void  onUnityAdsError(UnityAds.UnityAdsError error,String  message) {}
        });

                /*3.appnext插屏广告*/ interstitial_Ad = new Interstitial(this, "xx");interstitial_Ad.loadAd();interstitial_Ad.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                interstitial_Ad.loadAd();
            }
        });
                /*4.appnext广告*/fullscreen_ad=new FullScreenVideo(HandGunshow.this,"xx");
        // Each Appnext ad reloads itself when closed, in the same way as the AdMob listener.
        fullscreen_ad.loadAd();
        fullscreen_ad.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                fullscreen_ad.loadAd();
            }
        });

    }

    /*start app*/
    private void showstartAD(){

// Shows a StartApp ad. Whether the ad is hidden after being shown or never shown, the AdMob,
// StartApp and Appnext interstitials are all reloaded, so initAD must have created interstitial
// and interstitial_Ad first.
startAppAd.showAd(new AdDisplayListener() {
    @Override
    public void adHidden(Ad ad) {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        startAppAd.loadAd();

        interstitial_Ad.loadAd();
    }

    @Override
    public void adDisplayed(Ad ad) {

    }

    @Override
    public void adClicked(Ad ad) {

    }

    @Override
    public void adNotDisplayed(Ad ad) {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        startAppAd.loadAd();

        interstitial_Ad.loadAd();
    }
});}

    /* 震动模式 */
    private  void vibratemode()
    {
        // A 100 ms pulse, used only when vibrationOn is 1.
        vibrator=(Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(100L);
    }

    /*分享区域*/
    private void share() {

        // Sends plain text through the system chooser so the user picks the target app; the
        // subject comes from share_url and the body is fixed text.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_url));
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Example text");
        startActivity(Intent.createChooser(shareIntent,
                getString(R.string.share_title)));
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back without key repeat closes the page through onBackPressed. Other keys are passed on
        // to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            onBackPressed();
            

            }

        // Returns true for every back key event, repeats included, so repeated back presses are
        // consumed here and never reach the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);

    }
   /*评分区域*/private void rate() {
        // Opens the store listing by package name through the market scheme. If no app handles
        // that scheme, the ActivityNotFoundException branch opens the web listing instead.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName())));

        }
    }

    public void playSound(int key)
    {
        // The current player is released and cleared first, so each call starts a new MediaPlayer
        // and stops any sound still playing.
        if(mp!=null){
            mp.release();
            mp=null;
        }
        try {

            if (mp!=null&& mp.isPlaying())
            {
                mp.stop();
                mp.prepare();
            }
            // Key 0 plays the click sound, 1 the weapon's mSSound and 2 its mRSound; any other key
            // leaves mp null and plays nothing.
            switch(key)
            {
                case 0:
                    mp=MediaPlayer.create(HandGunshow.this, R.raw.click);
                    mp.start();
                    break;
                case 1:
                    mp=MediaPlayer.create(HandGunshow.this, mWeapon.mSSound);
                    mp.start();
                    break;
                case 2:
                    mp=MediaPlayer.create(HandGunshow.this, mWeapon.mRSound);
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

    /*-------------------用户行为处理区域开始---------------------*/
    /* 是否正在播放 */public final boolean isPlaying() {
        // Returns false once mp is null, for example after playSound gets an unknown key or after
        // onDestroy.
        return (mp != null) && (mp.isPlaying());
    }
    /* 释放资源 */
    public final void release() {
        // Releases the player only when it is idle and keeps the reference; a player that is still
        // playing is left alone.
        if ((mp != null) && !mp.isPlaying()) {
            mp.release();
        }
    }
    /*-------------------用户行为处理区域结束---------------------*/
    /*-------------------重力侦测区域开始---------------------*/
    /*-------------------------------检测侦测精度改变 ----------------------------*/
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
    /******************************检测开始 ********************************************/
    @Override
    public void onSensorChanged(SensorEvent event) {
        // Each accelerometer event goes to fireOnAcceleration.
        fireOnAcceleration(event);//侦测重力
    }
    /***********************线性方向测量区域*********************************/

    /*重力侦测常量区域*/
    private static final float AccelerationTimeThreshold = 400.0f;//改变时间间隔,用于防止侦测一次识别为多次识别
    /**
     * 22 is compared with the part of the reading the filter removes, in m/s²; 400 is the minimum
     * gap in milliseconds between accepted shakes, so there is at most one shot every 0.4 s.
     */
    private static final float EraseAccelerationThreshold = 22;//重力加速度阈值
    // --------------------------------------变量区--------------------------------
    /* 重力侦测变量区域 */
    private long lastTime;// 用于存储侦测时间
    /**
     * Between events, x, y and z hold the low-pass estimate, which is mostly gravity; they start
     * at 0.
     */
    private float x, y, z;// 记录新的X、Y、Z坐标值
    /**
     * Filters each reading and takes the size of what the filter removes as the shake strength.
     * When that strength reaches 22 and more than 400 ms have passed since the last accepted
     * shake, it fires or reloads the way a tap does.
     */
    private void fireOnAcceleration(SensorEvent event) {
        // 侦测到则进行震动
        if (event.sensor == mSensor) {
            // 获取Sensor检测到的三轴数据
            float ax = event.values[0];
            float ay = event.values[1];
            float az = event.values[2];
            // 使用一阶低通滤波算法，根据之前值及本次值计算结果，使得本次的检测值更加平滑
            x = x * 0.9f + ax * 0.1f;
            y = y * 0.9f + ay * 0.1f;
            z = z * 0.9f + az * 0.1f;
            // Subtracting the filtered value leaves only the quick change. A jolt of ax = 30 with
            // x near 0 makes x = 3 and delta_x = 27, enough alone to pass 22; steady gravity at
            // startup gives at most about 8.8.
            float delta_x = ax - x;
            float delta_y = ay - y;
            float delta_z = az - z;
            // 根据加速度变化值计算晃动强度
            float alpha = (float) Math.sqrt(delta_x * delta_x + delta_y
                    * delta_y + delta_z * delta_z);
            // lastTime starts at 0, so the time check passes on the first strong event.
            float time = System.currentTimeMillis() - lastTime;
            if ((alpha >= EraseAccelerationThreshold) && time > AccelerationTimeThreshold) {//检测到可以执行，不能太频繁所以有个时间间隔
                if(roundsLeft<=0){    /*弹容转让*/
                    roundsLeft = Integer.parseInt(mWeapon.mDanrong.toString());
                    shengdan.setText(""+roundsLeft);
                    playSound(1);
                    rootLayout.setBackgroundResource(R.drawable.bkg2);
                    // This reload also sets the image background to the weapon image, which the
                    // tap path does not do.
                    img.setBackgroundResource(mWeapon.mImgResId);


                }
                else{
                    roundsLeft--;
                    shengdan.setText(""+roundsLeft);


                    if (timer!=null) {
                        timer.cancel();
                    }

                    if(vibrationOn==1)
                    {
                        vibratemode();//开启震动提示
                    }
                    rootLayout.setBackgroundResource(R.drawable.bkg5);
                    img.startAnimation(shakeAnimation);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rootLayout.setBackgroundResource(R.drawable.bkg2);
                        }
                    }, 50);
                    playSound(2);
                }

                // Runs for every accepted shake, reload included, while vibrationOn is 1.
                if (vibrationOn == 1) mVbr.vibrate(100);//震动
                // The time is stamped only for accepted shakes, so weak readings do not push the
                // 400 ms window back.
                lastTime = System.currentTimeMillis();
            }
        }
    }
    /*-------------------线性方向测量区域结束------------------------------*/
    /*-------------------晃动测量区域开始--------------------------------*/
    /* 晃动侦测常量区域 */
    private static final int SHAKE_DURATION_THRESHOLD = 200;// 晃动侦测事件点间时间差阀值（毫秒）
    /**
     * Compared with the speed value computed in checkShakeSpeed, and with the gap in milliseconds
     * between samples.
     */
    private static final int SHAKE_THRESHOLD = 600;// 晃动加速度阀值
    /* 晃动侦测变量区域 */
    private long lastUpdate;// 用于存储事件间的间隔
    private float last_x, last_y, last_z; // 用于存储事件点的坐标值
    /**
     * Measures shake speed from the change in the sum of the three axes between samples taken more
     * than 200 ms apart. It fires or reloads when that speed exceeds 600 and the weapon's mSPlayer
     * is not playing.
     */
    public void checkShakeSpeed(SensorEvent event) {
        // 如果侦测到晃动，则进行相应的处理
        if (event.sensor == mSensor) {
            // 获得侦测当前时间戳
            long curTime = System.currentTimeMillis();
            // 判定是否满足晃动要求，此处规定200毫秒的时间间隔之内至多触发一次晃动事件
            if (curTime - lastUpdate > SHAKE_DURATION_THRESHOLD) {
                // 计算两个相邻侦测事件的时间差
                long diffTime = (curTime - lastUpdate);
                // 将当前事件设置成最近晃动事件
                lastUpdate = curTime;
                // Raw readings are written into x, y and z, the same fields fireOnAcceleration
                // keeps as its filter state.
                x = event.values[0];
                y = event.values[1];
                z = event.values[2];
                // 以距离变换的绝对值除以时间间隔来计算晃动的速度
                float speed = Math.abs(x + y + z - last_x - last_y - last_z)
                        / diffTime * 10000;
                // 判定晃动是否达到阀值要求，并且不存在已经在播放的音频文件，以避免同一时间播放，导致混音
                if (speed > SHAKE_THRESHOLD && !mWeapon.mSPlayer.isPlaying()) {
                    // Example: an axis sum going from 9.8 to 25.8 over 250 ms gives 16 / 250 *
                    // 10000 = 640, which is above 600; the same change over 300 ms gives about 533
                    // and is ignored. Since lastUpdate starts at 0, the first diffTime is the
                    // whole clock value and the speed comes out near 0.
                    if(roundsLeft<=0){
                        /*弹容转让*/
                        roundsLeft = Integer.parseInt(mWeapon.mDanrong.toString());
                        shengdan.setText(""+roundsLeft);
                        playSound(1);
                        rootLayout.setBackgroundResource(R.drawable.bkg2);
                        // As in fireOnAcceleration, a reload here also resets the image background
                        // to the weapon image.
                        img.setBackgroundResource(mWeapon.mImgResId);

                    }
                    else{
                        roundsLeft--;
                        shengdan.setText(""+roundsLeft);

                        if (timer!=null) {
                            timer.cancel();
                        }
                        if(vibrationOn==1)
                        {
                            vibratemode();
                        }
                        rootLayout.setBackgroundResource(R.drawable.bkg5);
                        img.startAnimation(shakeAnimation);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rootLayout.setBackgroundResource(R.drawable.bkg2);
                            }
                        }, 50);
                        playSound(2);
                    }

                    // This pulse comes on top of the one from vibratemode and runs for reloads
                    // too.
                    if (vibrationOn == 1) mVbr.vibrate(100);//震动
                }
                // The last values are saved for every sampled event, fired or not, so the next
                // speed is measured from this sample.
                last_x = x;// 记录事件点的坐标，并保存为最近一次事件的事件点坐标
                last_y = y;
                last_z = z;
            }
        }
    }
    /*-------------------晃动测量区域结束--------------------------------*/

    /*------------------生命周期控制区域--------------------------------*/
    @Override
    public void onBackPressed() {
        // StartApp gets the back press before the activity handles it.
        startAppAd.onBackPressed();

        super.onBackPressed();


    }
    @Override
    protected void onResume() {
        // The wake lock and sensor listener are taken here and given up in onPause, so they follow
        // the screen in and out of the foreground.
        mWakeLocker.acquire();
        mSensorMgr.registerListener(this, mSensor,
                SensorManager.SENSOR_DELAY_GAME);
        super.onResume();
        startAppAd.onResume();

    }
    @Override
    protected void onPause() {
        mWakeLocker.release();
        mSensorMgr.unregisterListener(this);
        if(isFinishing()){
        }
        super.onPause();
        startAppAd.onPause();
    }
    @Override
    protected void onDestroy() {
        // mp is stopped, released and cleared so that no player is left after the activity is
        // destroyed.
        if(mp!=null)
        {
            mp.stop();
            mp.release();
            mp=null;
        }
        super.onDestroy();
    }
    /*-------------------生命周期控制区域结束--------------------------------*/
}
