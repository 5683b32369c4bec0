/*
 * Shows one rifle picked by the "weapon_id" extra from RifleData_snippergun.weapons and turns taps
 * on its image and strong accelerometer shakes into shots. The tap listener, the message handler
 * and detectAcceleration all share roundsLeft and repeat the same steps: count down, show the
 * count in shengdan, flash the background to bkg5 and back to bkg2 after 50 ms, shake the image,
 * vibrate if enabled and play the ring sound through playSound. A seek bar sets the music stream
 * volume. onResume and onPause pair the wake lock with the sensor listener, and onDestroy frees
 * the last MediaPlayer.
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

/**
 * Full-screen view of one rifle. Each tap or shake fires one round from the magazine counter
 * roundsLeft and plays the weapon's ring sound. Firing with roundsLeft at 0 reloads instead of
 * shooting.
 */
public class Rifleshow_snippergun extends Activity implements SensorEventListener{
	
	static String TAG = "weaponshow";
	/**
	 * Position of the shown weapon in RifleData_snippergun.weapons, set from the intent in
	 * onCreate; it is static, so every instance of this activity shares it.
	 */
	private static int index = 0;
	private Weapon mWeapon;
	private GridView localGridView;
	ViewGroup.LayoutParams para;
	private InterstitialAd interstitial;
	Interstitial interstitial_Ad ;

	//自动射击
	private Timer timer;
	private Handler handler;
	private Handler handler1;
	//弹夹弹药量
	public int roundsLeft ;
	//Acceleration
	private static final float AccelerationTimeThreshold = 400f;
	/**
	 * A shake is accepted only when the filtered acceleration magnitude is at least this value in
	 * the sensor's m/s² units and more than AccelerationTimeThreshold (400 ms) has passed since
	 * the last accepted shake.
	 */
	private static final float EraseAccelerationThreshold = 22f;
	//声音控制
	public AudioManager audiomanage;
	public SeekBar soundBar;
	private int maxVolume,currentVolume;
	private List<Map<String, Object>> list;
	public MediaPlayer mp;
	public int flag =0;
	public int vibrationOn = 1;//用于控制震动切换
	boolean isDebug = false;
	private MediaPlayer mediaPlayer01;
	ImageButton pre;
	ImageButton next;
	ImageButton back;
	TextView shengdan;
	RelativeLayout rootLayout;	
	ImageView img;
	ImageView shock;
	Animation am;
	private SoundPlayer mSPlayer;
	private int sdkVersion;
	private SharedPreferences sp;
	
	Typeface typeFace;
	TextView danrong;
	ImageButton share;
	AlertDialog alertDialog3;
	GridView gridview;
	GestureDetector gestureDetector = null;
    DialogInterface.OnCancelListener listener = null;
    private ImageSwitcher m_Switcher;
    private AnimationDrawable animationDrawable;
    private StartAppAd startAppAd = new StartAppAd(this);
    FullScreenVideo fullscreen_ad;
    public int j;
    public int l ;
    private SensorManager mSensorMgr;
	private Sensor mSensor;
	private WakeLocker mWakeLocker;
	private int mcount = 0;
	
	private Vibrator mVbr;
	/**
	 * Looks up the vibrator service on each call, stores it in vibrator and vibrates for 100 ms;
	 * callers check vibrationOn before calling it.
	 */
	private void vibratemode() {
		vibrator = (Vibrator) getSystemService(getApplication().VIBRATOR_SERVICE);
		vibrator.vibrate(100);
   }
	
	
	/**
	 * Sets up the AdMob interstitial, Unity Ads and the Appnext interstitial and full-screen
	 * video. Each close callback loads the same ad again so one is ready for the next show;
	 * closing the AdMob ad also reloads the Appnext interstitial.
	 */
	private void initAD() {	
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("xxx");
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			}

			@Override
			public void onAdClosed() {
				interstitial_Ad.loadAd();
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
			}
		});
		
		UnityAds.initialize(this, "xxx", new IUnityAdsListener() {

			@Override
			public void onUnityAdsReady(String s) {
			}

			@Override
			public void onUnityAdsStart(String s) {
			}

			@Override
			public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
			}

			@Override
			public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
			}
		});
		
		
		interstitial_Ad = new Interstitial(this, "xxx");
		interstitial_Ad.loadAd();
		interstitial_Ad.setOnAdClosedCallback(new OnAdClosed() {

			@Override
			public void onAdClosed() {
				interstitial_Ad.loadAd();
			}
		});
		
		fullscreen_ad = new FullScreenVideo(this, "xxx");
		fullscreen_ad.loadAd();
		fullscreen_ad.setOnAdClosedCallback(new OnAdClosed() {

			@Override
			public void onAdClosed() {
				fullscreen_ad.loadAd();
			}
		});
	}
	
	/**
	 * Shows a StartApp ad. Whether it is hidden or never displayed, the AdMob interstitial,
	 * StartApp and Appnext ads are all loaded again.
	 */
	private void showstartAD() {
		startAppAd.showAd(new AdDisplayListener() {

			@Override
			public void adHidden(Ad ad) {
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
				startAppAd.loadAd();
				interstitial_Ad.loadAd();
			}

			@Override
			public void adClicked(Ad arg0) {

			}

			@Override
			public void adDisplayed(Ad ad) {

			}

			@Override
			public void adNotDisplayed(Ad arg0) {
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
				startAppAd.loadAd();
				interstitial_Ad.loadAd();
			}
		});
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate so the window is created with it.
		setTheme(R.style.Theme_Small);
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or Android throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
		Appnext.init(this);
		setContentView(R.layout.showweapon1);
		//Admob Start
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		mVbr = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		mWakeLocker = new WakeLocker(this, getClass().getName());
		
		mSensorMgr = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		mSensor = mSensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		mSensorMgr.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_GAME);		

		Intent intent = this.getIntent();
	    Bundle bundle = intent.getExtras();
	    // getExtras returns null when the intent carries no extras, so callers must pass
	    // "weapon_id" and it must index weapons, or onCreate throws.
	    index = bundle.getInt("weapon_id");
	    mWeapon = RifleData_snippergun.weapons[index];
	    // l holds the number of weapons in the list.
	    l = RifleData_snippergun.weapons.length;
	    
	    
		
	    mp=new MediaPlayer();
	    // The new player is released at once by playSound, which then plays the weapon's selected
	    // sound (case 1) as the screen opens.
	    playSound(1);

		img = (ImageView) this.findViewById(R.id.weapon_img);
		img.setImageResource(mWeapon.mImgResId);
		rootLayout = (RelativeLayout) this.findViewById(R.id.root_layout);
		am = AnimationUtils.loadAnimation(this, R.anim.shaking);
		
		// mDanrong is the magazine capacity as a decimal string, such as "30", giving 30 rounds; a
		// non-numeric value throws NumberFormatException here and on every reload.
		roundsLeft = Integer.parseInt(mWeapon.mDanrong.toString());
		back = (ImageButton) this.findViewById(R.id.back);
		share = (ImageButton) this.findViewById(R.id.share);
		shock = (ImageView) this.findViewById(R.id.shock);
		
		/*替换字体*/
		typeFace =Typeface.createFromAsset(getAssets(), "fonts/distress.ttf"); 
		danrong = (TextView)this.findViewById(R.id.danrong);
		shengdan = (TextView) this.findViewById(R.id.shengdan);
		danrong.setTypeface(typeFace);
		shengdan.setTypeface(typeFace);
		// Both labels start at capacity: danrong keeps showing capacity and shengdan shows the
		// rounds left.
		shengdan.setText(mWeapon.mDanrong);
		danrong.setText(mWeapon.mDanrong);
		
		
		// msg.what carries the rounds left. A positive value runs the shot effects; zero or less
		// reloads to capacity, plays the selected sound and cancels and clears the timer.
		handler= new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// The views are looked up again on each message, so the handler uses the current
				// views from the layout.
				shengdan = (TextView) Rifleshow_snippergun.this.findViewById(R.id.shengdan);
		        img= (ImageView) findViewById(R.id.weapon_img);
				if (msg.what >0) {
					rootLayout.setBackgroundResource(R.drawable.bkg5);
					if (vibrationOn==1) {
						vibratemode();
					}
					shengdan.setText(msg.what + "");
					playSound(2);//射击
					img.startAnimation(am);
					// The delayed runnable resets the background to bkg2 50 ms after the bkg5
					// flash, which gives the muzzle flash effect.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							rootLayout.setBackgroundResource(R.drawable.bkg2);
						}
					}, 50);
					
				}else {
					roundsLeft = Integer.parseInt(mWeapon.mDanrong.toString());
					shengdan.setText(roundsLeft+"");
					rootLayout.setBackgroundResource(R.drawable.bkg2);
					playSound(1);
					
					if (timer!= null) {
						timer.cancel();
						timer = null;
					}
				}
			}
		};
		
		
		img.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
			      // The work is posted to the image's queue, so it runs on the UI thread after the
			      // click has been dispatched.
			      img.post(new Runnable() {
			        @Override
			        public void run() {
						// With a capacity of 5, taps show 4, 3, 2, 1 and 0; the sixth tap fires
						// nothing and reloads to 5 with the selected sound.
						if (roundsLeft <= 0) {
							roundsLeft=Integer.parseInt(mWeapon.mDanrong.toString());
							shengdan.setText(roundsLeft + "");
							playSound(1);
							rootLayout.setBackgroundResource(R.drawable.bkg2);	
						}else {
							roundsLeft--;
							shengdan.setText(roundsLeft + "");
							// A running timer is cancelled, so a tap stops any automatic firing.
							if (timer!= null) {
								timer.cancel();
							}
					    	if (vibrationOn==1) {
					    		vibratemode();
							}
							rootLayout.setBackgroundResource(R.drawable.bkg5);	
							img.startAnimation(am);
							new Handler().postDelayed(new Runnable() {
								
								@Override
								public void run() {
									rootLayout.setBackgroundResource(R.drawable.bkg2);				
								}
							}, 50);					
							playSound(2);
						}
			        }
			      });
			}
		});
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		share.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				share();
			}
		});
		// Toggles vibration on shots: vibrationOn is 1 for on and 0 for off.
		shock.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (vibrationOn==1) {
					vibrationOn=0;
					shock.setBackgroundResource(R.drawable.shockoff);
				}else{
					vibrationOn=1;
					shock.setBackgroundResource(R.drawable.shockon);
				}
			}
		});

	  //声音控制部分  
		soundBar = (SeekBar) findViewById(R.id.sound);
		// The bar spans 0 to the music stream's maximum and starts at the current volume.
		audiomanage = (AudioManager) getSystemService(AUDIO_SERVICE);
		maxVolume = audiomanage.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	    soundBar.setMax(maxVolume);
	    currentVolume = audiomanage.getStreamVolume(AudioManager.STREAM_MUSIC);
	    soundBar.setProgress(currentVolume);
	    soundBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar arg0, int progress, boolean fromUser) {
				// Flag 0 changes the volume without showing the system volume panel; reading the
				// value back keeps the bar equal to the volume the system actually set.
				audiomanage.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
				currentVolume= audiomanage.getStreamVolume(AudioManager.STREAM_MUSIC);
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
 

	/**
	 * Sends plain text through the system chooser, with the share_url string as subject and fixed
	 * text as body.
	 */
	private void share() {
		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.share_url));
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Example text");
		startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_title)));
	}
	/**
	 * Volume and other keys get the default handling. Back goes to onBackPressed only on its first
	 * event and ignores auto-repeats.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			Rifleshow_snippergun.this.onBackPressed();
		}
		// Returning true for Back consumes every Back event, repeats included, so only the first
		// event reaches onBackPressed.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	private Vibrator vibrator;
	private static final String[] strs = new String[] { "Share App", "Rate App",
		"More App", "Watch a Video Relax" };
	/**
	 * Opens the app's store page through the market scheme; if no app handles that URI, it opens
	 * the web store page instead.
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
    * Releases any earlier player and creates a new one for each call, so a new shot cuts off the
    * last sound. 0 plays the click, 1 the weapon's selected sound, 2 its ring sound, and any other
    * number plays nothing. The listed exceptions are printed, not thrown.
    */
   public void playSound(int num){
	   if (mp !=null) {
		   mp.release();
		   mp =null;
	}
	     try {
		    if (mp!=null&&mp.isPlaying()){
	   		mp.stop();
			mp.prepare();
	   	}
	     switch (num) {
		case 0:	     
			             mp = MediaPlayer.create(this, R.raw.click);
	    	             mp.start();
	    	             break;
	case 1: mp = MediaPlayer.create(Rifleshow_snippergun.this, mWeapon.mSSound);
                     mp.start();
			         break;
		case 2: mp = MediaPlayer.create(Rifleshow_snippergun.this, mWeapon.mRSound);
			         mp.start();
	      			 break;
		default:break;
		}//end of switch
	} catch (IllegalArgumentException e) {
		e.printStackTrace();
	} catch (IllegalStateException e) {
		e.printStackTrace();
	} catch (IOException e) {
		e.printStackTrace();
	}
}

	public final boolean isPlaying() {
        return mp != null && mp.isPlaying();
    }
	/**
     * 释放音源
     */
	public final void release() {
		 // A player that is still playing is not released.
		 if (mp!=null&&!mp.isPlaying()) {
			mp.release();
		 }
	   }
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}
	@Override
	public void onSensorChanged(SensorEvent event) {
		// Every accelerometer event is passed to detectAcceleration; checkShakeSpeed is not called
		// from here.
		detectAcceleration(event);
	}
	
	
	/**
	 * lastTime starts at 0, so the first strong shake always passes the 400 ms check.
	 */
	private long lastTime;
	private float last_x;
	private float last_y;
	private float last_z;
	private float x;
	private float y;
	private float z;
	private static final int SHAKE_DURATION_THRESHOLD = 200;//两次检测的时间间隔
	private static final int SHAKE_THRESHOLD = 600;//设置摇晃频率
	//手机摇晃加速度
	private void detectAcceleration(SensorEvent event) {
		//检测加速度
		if (event.sensor == mSensor) {
			float x_ = event.values[0];
			float y_ = event.values[1];
			float z_ = event.values[2];
			
			// x, y and z are a low-pass estimate of gravity, each new reading weighted 0.1;
			// subtracting it below leaves only the quick change. With z at rest near 9.8, a
			// reading of 35 moves the estimate to 3.5 + 8.82 = 12.32, so dz = 22.68 and the shake
			// passes the 22 threshold; a reading of 32 gives dz = 19.98 and does not.
			x = 0.1f * x_ + 0.9f * x;
			y = 0.1f * y_ + 0.9f * y;
			z = 0.1f * z_ + 0.9f * z;
			
			float dx = x_ - x;
			float dy = y_ - y;
			float dz = z_ - z;
		
			float a = (float) Math.sqrt(dx*dx + dy*dy + dz*dz);
			// Milliseconds since the last accepted shake, held as a float so it compares with
			// AccelerationTimeThreshold.
			float at =  System.currentTimeMillis() - lastTime;
			
			if (a >= EraseAccelerationThreshold&& at > AccelerationTimeThreshold) {
				//每摇晃一次 弹夹减1 上方数字对应减
				{ 
					 if (roundsLeft<=0) {
						                roundsLeft = Integer.parseInt(mWeapon.mDanrong.toString());
						                shengdan.setText(roundsLeft+"");
						                playSound(1);
									 	rootLayout.setBackgroundResource(R.drawable.bkg2);
									 	// A reload by shake also sets the weapon image as the
									 	// image view's background.
									 	img.setBackgroundResource(mWeapon.mImgResId);
					}else {
                                    roundsLeft--;
						            shengdan.setText(roundsLeft+"");
						            
						            if (timer != null) {
						                timer.cancel();
							}
						   	 	if (vibrationOn == 1) {
						   	 		vibratemode();
					        	}
							rootLayout.setBackgroundResource(R.drawable.bkg5);
							img.startAnimation(am);
							new Handler().postDelayed(new Runnable() {
								
								@Override
								public void run() {
									rootLayout.setBackgroundResource(R.drawable.bkg2);				
								}
							}, 50);
					        playSound(2);
					}
				}
				// Vibrates on every accepted shake, reload included, while vibrationOn is 1.
				if (vibrationOn == 1) mVbr.vibrate(100);//播放震动
				// lastTime moves only when a shake is accepted, so the 400 ms lockout runs from
				// the last shot or reload.
				lastTime = System.currentTimeMillis();
			}
		}
	}
	
	//手机摇晃频率
	public void checkShakeSpeed(final SensorEvent event) {
		if (event.sensor == mSensor) {
			//获取当前时间
			long now = System.currentTimeMillis();
			// Sampling runs at most once every 200 ms. The speed is the change in the sum of the
			// three axes per millisecond times 10000: a change of 15 over 250 ms gives 600, which
			// does not pass the > 600 test, while 16 gives 640 and fires. The method writes the
			// same x, y and z fields that detectAcceleration uses for its filter, and it does not
			// respond while the weapon's SoundPlayer is playing.
			if ((now - lastUpdate) > SHAKE_DURATION_THRESHOLD) {
				long timeDifference = now - lastUpdate;
				lastUpdate = now;
				x = event.values[SensorManager.DATA_X];
				y = event.values[SensorManager.DATA_Y];
				z = event.values[SensorManager.DATA_Z];
				//计算频率
				float speed = Math.abs(x + y + z - last_x - last_y - last_z) / timeDifference* 10000;
				//大于阀值检测是大幅度振动，音效播放中时不响应
				if (speed > SHAKE_THRESHOLD && !mWeapon.mSPlayer.isPlaying()) {
					if (roundsLeft<=0) {
						roundsLeft = Integer.parseInt(mWeapon.mDanrong.toString());
						shengdan.setText(roundsLeft + "");
						playSound(1);
						rootLayout.setBackgroundResource(R.drawable.bkg2);						
						img.setBackgroundResource(mWeapon.mImgResId);
					}else {
						roundsLeft--;
						shengdan.setText(roundsLeft + "");
						if (timer != null) {
							timer.cancel();
						}
					   	 if (vibrationOn == 1) {
							vibratemode();
					 	  }
						
						rootLayout.setBackgroundResource(R.drawable.bkg5);
						img.startAnimation(am);
						new Handler().postDelayed(new Runnable() {
							
							@Override
							public void run() {
								rootLayout.setBackgroundResource(R.drawable.bkg2);				
							}
						}, 50);
						playSound(2);//射击
					}
					if (vibrationOn == 1) mVbr.vibrate(100);
				}
				last_x = x;
				last_y = y;
				last_z = z;
			}
		}
	}
	
	private long lastUpdate;
	@Override
	public void onBackPressed() {
		// StartApp gets the Back press before the default handling finishes the activity.
		startAppAd.onBackPressed();
		super.onBackPressed();
	}
	@Override
	protected void onResume() {
		// The wake lock and sensor listener are held only while resumed and released in onPause.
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
		
		if (isFinishing()) {
	}
		super.onPause();
		startAppAd.onPause();
	}
	
	@Override
	protected void onDestroy() {	
		// Stops and frees the last player made by playSound, so no sound keeps playing after the
		// screen closes.
		if (mp != null) {
			mp.stop();
			mp.release();
			mp = null;
		}
		
		super.onDestroy();
	}
}
