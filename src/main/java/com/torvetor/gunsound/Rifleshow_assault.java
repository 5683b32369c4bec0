/*
 * Shows one weapon picked by the "weapon_id" extra and fires it on a tap of its image or on a
 * strong shake read from the accelerometer. Each shot lowers roundsLeft, flashes the background
 * for 50 ms, shakes the image, plays the weapon's shot sound and vibrates when vibrationOn is 1; a
 * trigger at zero rounds reloads to the weapon's capacity instead. The tap listener, the Handler
 * and both shake detectors all read and change roundsLeft, vibrationOn and the single MediaPlayer
 * mp, and they all run on the main thread. onCreate must set mWeapon before the first playSound
 * call, and onResume/onPause start and stop the sensor and the wake lock. A seek bar drives the
 * music stream volume, and buttons share, close and toggle vibration.
 */
package com.torvetor.gunsound;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.ActivityNotFoundException;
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
import android.widget.SeekBar.OnSeekBarChangeListener;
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
 * Sensor callbacks come through SensorEventListener; registerListener is called without a Handler,
 * so events arrive on the main thread and detectAccelShake can touch views directly.
 */
public class Rifleshow_assault extends Activity implements SensorEventListener{

	 static String TAG = "weaponshow";
	 private Weapon mWeapon;
	 private SensorManager mSensorMgr;
	 private WakeLocker mWakeLocker;
	 private Vibrator mVbr;	
	 private Sensor mSensor;
	 /**
	  * Compared against the scaled speed computed in checkShakeSpeed.
	  */
	 private static final int SHAKE_THRESHOLD = 600;//摇晃阀值
	 /**
	  * Minimum gap in milliseconds between two samples that checkShakeSpeed evaluates.
	  */
	 private static final int SHAKE_DURATION_THRESHOLD = 200;//摇晃时间间隔
	 /**
	  * Time of the last shake shot or reload in detectAccelShake; it starts at 0, so the first
	  * strong shake always passes the interval check.
	  */
	 private long lastTime;//上次摇晃的时间 
	 /**
	  * Minimum milliseconds between two shake-triggered shots in detectAccelShake.
	  */
	 private static final float AccelerationTimeThreshold=(float) 400.0;
	 private SoundPlayer mSPlayer ;
	 public MediaPlayer mp;
	 private  Timer timer;
	 private Handler handler;
	 private Handler handler1;
	 ImageView img;
	 TextView shengdan,danrong;
	 /**
	  * Rounds still in the magazine, read and changed by the tap, shake and Handler paths; any
	  * value of zero or less means the next trigger reloads.
	  */
	 public int roundsLeft;//储存弹药
     private static int index = 0;
     ImageView shock;
     public int l;
     public int j;
     private AnimationDrawable animationDrawable;
     private SharedPreferences sp;
     public int flag=0;
     /**
      * Read by every fire path before vibrating; the shock button flips it between 1 and 0.
      */
     public int vibrationOn=1;
     GridView gridview;
     Animation shakeAnimation;
     ImageButton back;
     Typeface typeFace;
     ImageButton share;
     ImageButton next ;
     ImageButton pre;
     private ImageSwitcher m_Switcher;
     RelativeLayout rootLayout;
     private MediaPlayer mediaPlayer01;
     
     public SeekBar soundBar;// 设置音量控制条
	 public AudioManager audiomanage; // 设置手机声音(从SeekBar)
	 ViewGroup.LayoutParams para;
	 private int currentVolume;// 当前音量
	 private int maxVolume;// 最大音量
	 private int sdkVersion = 0;
	 private InterstitialAd interstitial;
	 private GridView localGridView;
	 private List<Map<String, Object>> list;
	 
	 /**
	  * Built at field initialisation with this activity, before onCreate runs; its onResume,
	  * onPause and onBackPressed are forwarded from the matching lifecycle methods.
	  */
	 private StartAppAd startAppAd = new StartAppAd(this);
 	 private static final String[] strs = new String[] { "Share App", "Rate App", "More App","Watch a Video Relax"};	
 	 Interstitial interstitial_Ad;
 	FullScreenVideo fullscreen_ad;
 	 
	 
	 boolean isDebug = false;
	 private int mcount = 0;
	 AlertDialog  alertDialog3;
	 GestureDetector gestureDetector = null;
	 DialogInterface.OnCancelListener listener = null;


	private Vibrator vibrator = null;


	/**Called when the activity is first created. */

		 
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		
		setTheme(R.style.Theme_Small);
		
		
        super.onCreate(savedInstanceState);
        
         this.requestWindowFeature(Window.FEATURE_NO_TITLE);
         this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The SDKs are initialised before setContentView, and the banner is looked up only after
        // it, since findViewById needs the inflated layout.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
      	Appnext.init(this);
        setContentView(R.layout.showweapon1);
        
        
        
        AdView adView = (AdView) findViewById(R.id.adView);
	     AdRequest adRequest = new AdRequest.Builder().build();
	     adView.loadAd(adRequest);
        
        
        mVbr=(Vibrator)getSystemService(Service.VIBRATOR_SERVICE);// get system manager
		// Tagged with the class name; onResume acquires it and onPause releases it, so it is held
		// only while the screen is in front.
		mWakeLocker = new WakeLocker(this, this.getClass().getName());//ensure set separate wake lock for each screen
		
		 mSensorMgr = (SensorManager) this.getSystemService(SENSOR_SERVICE);// get SENSOR service
		 mSensor = mSensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);// get default SENSOR
		 // onResume registers the listener again and onPause unregisters it, so shakes only fire
		 // while the activity is visible.
		 mSensorMgr.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_GAME);// register listener
			
		
		  Intent intent=getIntent();
		  // getExtras() returns null when the intent has no extras, and getInt gives 0 when the
		  // key is missing, so a bare start shows weapon 0; an index past the array end throws on
		  // the next line.
		  index = intent.getExtras().getInt("weapon_id");
		  //accept index from previous picker activity
          mWeapon = RifleData_assault.weapons[index];
          l=RifleData_assault.weapons.length;
         
         //set music by weapon index
          mp=new MediaPlayer();
          // Needs mWeapon already set, since case 1 reads its sound resource.
          playSound(1);
          
			
		 img= (ImageView) this.findViewById(R.id.weapon_img);
		 img.setImageResource(mWeapon.mImgResId);
		 
		 rootLayout = (RelativeLayout) this.findViewById(R.id.root_layout);
		 shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shaking);
	 
         // mDanrong must hold a decimal integer string, or parseInt throws NumberFormatException.
         // With a capacity of "30", thirty shots bring roundsLeft to 0, and the next trigger
         // reloads instead of firing.
         roundsLeft = Integer.parseInt(mWeapon.mDanrong.toString());//copy from ammo capacity of the weapon
         
         back = (ImageButton) findViewById(R.id.back);
         share = (ImageButton) findViewById(R.id.share);
       
         shock = (ImageView) findViewById(R.id.shock);
 
         
         typeFace = Typeface.createFromAsset(this.getAssets(), "fonts/distress.ttf");
         danrong = (TextView) findViewById(R.id.danrong);
         shengdan = (TextView) findViewById(R.id.shengdan);
         danrong.setTypeface(typeFace);
         shengdan.setTypeface(typeFace);
         // Both labels start at the capacity; later only shengdan changes to show roundsLeft,
         // while danrong keeps showing the capacity.
         shengdan.setText(mWeapon.mDanrong);
         danrong.setText(mWeapon.mDanrong);
         
        
         // A message's what value is treated as the round count. For example, what = 5 flashes,
         // vibrates, shows "5" and plays the shot sound. Zero or a negative value resets
         // roundsLeft to capacity, shows it, plays the reload sound and cancels any timer.
         handler=new Handler(){

	  			
	  			@Override
	  			public void handleMessage(Message msg) {
	  				super.handleMessage(msg);			
	  				 
	  				// Views are looked up again on each message and reassigned to the same fields
	  				// the other paths use.
	  				shengdan =(TextView)findViewById(R.id.shengdan);
	  				img=(ImageView)findViewById(R.id.weapon_img);
	  			
	  				if(msg.what>0){
	  					rootLayout.setBackgroundResource(R.drawable.bkg5);
	  					if(vibrationOn==1){
	  						vibratemode();			
		  				}
	  				shengdan.setText(msg.what+"");
	  				
	  				playSound(2);
	  				img.startAnimation(shakeAnimation);

	  				
	  				// Restores the normal background 50 ms after bkg5 is set, which gives the
	  				// muzzle-flash blink.
	  				new Handler().postDelayed(new Runnable(){
	                    public void run() {  
	                        rootLayout.setBackgroundResource(R.drawable.bkg2);
                           }   
	                     }, 50);  
	                  

	  			}else{
	  				roundsLeft = Integer.parseInt(mWeapon.mDanrong.toString());
	  				shengdan.setText(""+roundsLeft);	
	  				rootLayout.setBackgroundResource(R.drawable.bkg2);
	  				playSound(1);

		  			  if(timer!=null)
		  				 {
		  					  timer.cancel();
		  					  timer=null;
		  				  }
		  			}
	  			}
			  };
			  

	  			// Each tap is posted to run after the current event. Example: with roundsLeft 1, a
	  			// tap shows 0 and fires; the next tap reloads to capacity and plays the reload
	  			// sound without firing.
	  			img.setOnClickListener(new OnClickListener() {		  				
	  			
	  				@Override
	  				public void onClick(View arg0) {
	  					img.post(new Runnable(){
		  				public void run(){
		  		     	
		  				if (roundsLeft <= 0) {
		  					roundsLeft = Integer.parseInt(mWeapon.mDanrong.toString());
		  					shengdan.setText(""+roundsLeft);		
		  					playSound(1);
		  					rootLayout.setBackgroundResource(R.drawable.bkg2);

		  				}else {
		  					// The count is decremented before the label is set, so the label shows
		  					// the rounds left after this shot.
		  					roundsLeft--;
		  					shengdan.setText(""+roundsLeft);		   				
		  					
		  					if(timer!=null){
		  						timer.cancel();
		  					} 	  	
		  					if(vibrationOn==1){
		  						vibratemode();
		  			
			  				}	
		  					rootLayout.setBackgroundResource(R.drawable.bkg5);

		  					img.startAnimation(shakeAnimation);
		  
		  					new Handler().postDelayed(new Runnable(){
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
				public void onClick(View v) {
					
					// Closes this screen only; onBackPressed and its ad hook are not involved.
					finish();

					
				}
			});
	  		
	  		share.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					share();
				}
			});

	  	  shock.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
				
					 // vibrationOn is the vibration switch: 1 means shots vibrate, 0 means they don't.
					 // The icon shows the new state.
					 if(vibrationOn==1)
					  {
						  vibrationOn=0;
						  shock.setBackgroundResource(R.drawable.shockoff);
						 
					  }else{
						  vibrationOn=1;

						  shock.setBackgroundResource(R.drawable.shockon);

					  }
							
					
				}
				
			});

	  	soundBar = (SeekBar) findViewById(R.id.sound);
		audiomanage = (AudioManager) getSystemService(Service.AUDIO_SERVICE);// 获取SYSTEM的 Audio Service对象
		// The bar's range is 0 to the music stream's maximum, and it starts at the current volume,
		// so one bar step is one volume step.
		maxVolume = audiomanage.getStreamMaxVolume(AudioManager.STREAM_MUSIC);// 获取最大音量
		soundBar.setMax(maxVolume);// 设置SEEKBAR拖动条的最大值
		currentVolume = audiomanage.getStreamVolume(AudioManager.STREAM_MUSIC);// 获取当前音量
		soundBar.setProgress(currentVolume);// 设置进度为当前音量
		
		  soundBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener(){
				public void onProgressChanged(SeekBar seekBar, int progress,
						boolean fromUser) {			
					 // Flag 0 changes the volume without showing the system volume panel.
					 audiomanage.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);// 设定音量大小

					 // The volume is read back and written to the bar so the bar shows the level
					 // the stream actually took, not just the dragged position.
					 currentVolume = audiomanage.getStreamVolume(AudioManager.STREAM_MUSIC);// 获取设定音量大小

					 soundBar.setProgress(currentVolume);

				}
				public void onStartTrackingTouch(SeekBar seekBar) {
				}
				public void onStopTrackingTouch(SeekBar seekBar) {
					
				}

			  }); 
		  
		
    }
    
    /**
     * Creates and loads four interstitial sources. Each close callback starts a new load so an ad
     * is ready for the next show. The AdMob close handler also reloads interstitial_Ad, which is
     * assigned further down in this method, before any ad can be shown and closed.
     */
    private void initAD() {
   
    	this.interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId("xxx");
	    AdRequest adRequest = new AdRequest.Builder().build();
	    interstitial.loadAd(adRequest);
	  
		interstitial.setAdListener(new AdListener() {
			public void onAdLoaded() {
			}
			public void onAdClosed() {
				interstitial_Ad.loadAd();
				AdRequest adRequest = new AdRequest.Builder().build();
		        interstitial.loadAd(adRequest);
			}
			
			@Override
			public void onAdFailedToLoad(int errorCode) {
				
			}
			
		    });
		  
		  UnityAds.initialize(this, "xx",
					new IUnityAdsListener() {

						@Override
						public void onUnityAdsError(UnityAds.UnityAdsError arg0, String arg1) {
							
						}

						@Override
						public void onUnityAdsFinish(String arg0, UnityAds.FinishState arg1) {
							
						}

						@Override
						public void onUnityAdsReady(String arg0) {
							
						}

						@Override
						public void onUnityAdsStart(String arg0) {
							
						}

						
							});
		 
		     interstitial_Ad = new Interstitial(this, "xx");
			 interstitial_Ad.loadAd();
			 interstitial_Ad.setOnAdClosedCallback(new OnAdClosed() {
	              @Override
	              public void onAdClosed() {
	            	  interstitial_Ad.loadAd();
	              }
	          });
		     
		   fullscreen_ad = new FullScreenVideo(this, "xxx");
	       // Set appnext ad in placement id.
	        fullscreen_ad.loadAd();
	        fullscreen_ad.setOnAdClosedCallback(new OnAdClosed() {
	            @Override
	            public void onAdClosed() {
	            	fullscreen_ad.loadAd();
	            }
	        });
		   
	}
    
	/**
	 * The hidden and not-displayed callbacks both reload all three interstitials, so this needs
	 * initAD to have run first; otherwise interstitial and interstitial_Ad are null when the
	 * callbacks use them.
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
			public void adDisplayed(Ad arg0) {
				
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
    
      
    /**
     * Fetches the vibrator service on each call and vibrates for 100 ms per shot.
     */
    private void vibratemode(){

    	// get system manager
	      vibrator = (Vibrator)getSystemService(Service.VIBRATOR_SERVICE);

        // vibrate
	     
	      vibrator.vibrate(100); 

    }
 
    /**
     * Sends plain text through the system chooser, so the user picks the target app; the subject
     * comes from the share_url string resource.
     */
    private void share() {
    	
    	Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareIntent.setType("text/plain");

		// Add data to the intent, the receiving app will decide
		// what to do with it.
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_url));
		shareIntent.putExtra(Intent.EXTRA_TEXT, "Example text");
		startActivity(Intent.createChooser(shareIntent, getString(R.string.share_title)));
		
	}
 
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to onBackPressed on its first press but not on auto-repeat. Other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
        	
        	onBackPressed();
           
        }
        // Back is always reported as handled, auto-repeats included, so the framework does not run
        // its own back handling a second time.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
   
    /**
     * Tries the store app's market: scheme first; if no activity handles it, the same details page
     * opens as a web URL.
     */
    private void rate() {
    	
    	//get google play by click "Rate the app" button
 		Uri uri = Uri.parse("market://details?id=" + getPackageName());
 		Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
 		try {
 			startActivity(myAppLinkToMarket);
 		} catch (ActivityNotFoundException e) {
 			startActivity(new Intent(Intent.ACTION_VIEW, Uri
 					.parse("https://play.google.com/store/apps/details?id="
 							+ getPackageName())));

 		}
	}

    /**
     * Type 0 plays the click, 1 plays the weapon's mSSound (start and reload) and 2 plays its
     * mRSound (each shot); any other type leaves mp null and plays nothing. The previous player is
     * released first, so rapid shots cut off the last sound instead of stacking players.
     */
    public void playSound(int type) {
		// release last media player
		if (mp != null) {
			mp.release();
			mp = null;
		}
		try {	
			if (mp != null && mp.isPlaying()) {
				mp.stop();
				mp.prepare();
			}
			
			// MediaPlayer.create returns an already prepared player, so start can follow at once.
			switch (type) {
			case 0:
				mp = MediaPlayer.create(this, R.raw.click);//init
				mp.start();
				break;
			case 1:
				mp = MediaPlayer.create(this, mWeapon.mSSound);//init
				mp.start();
				break;
			case 2:
				mp = MediaPlayer.create(this, mWeapon.mRSound);//init
				mp.start();
				break;
			default:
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
	 * Reports false when no player exists, for example after an unknown type was passed to
	 * playSound.
	 */
	public final boolean isPlaying() {
		boolean ret = false;
		if (mp != null)
			ret = mp.isPlaying();
		return ret;
	}

	/**
	 * A player that is still sounding is left alone, and the mp field keeps its reference in both
	 * cases.
	 */
	public final void release() {
		if (mp != null && !mp.isPlaying()) {
			mp.release();
		}
	}
	
	public void onAccuracyChanged(Sensor arg0, int arg1) {
		
	}

		/**
		 * Only detectAccelShake runs for each reading; checkShakeSpeed is another detector that is
		 * not called from here.
		 */
		public void onSensorChanged(SensorEvent event) {
		 detectAccelShake(event);

	}
		
		/**
		 * Limit on the magnitude, in m/s², of the acceleration left after gravity is filtered out;
		 * 22 needs a sharp jerk, well above gravity's 9.8.
		 */
		private static final float EraseAccelerationThreshold =(float) 22.0;
		private float last_x, last_y, last_z;
		private long lastUpdate;
		private float x,y,z; // acceleration in x-,y-,z-direction
		/**
		 * Events from sensors other than mSensor are ignored. A shot needs both a strong jerk and
		 * enough time since the last one.
		 */
		private void detectAccelShake(SensorEvent event)  
		{  
		    if(event.sensor == this.mSensor) {
		        float x = event.values[SensorManager.DATA_X];
		        float y = event.values[SensorManager.DATA_Y];
		        float z = event.values[SensorManager.DATA_Z];
		        
		        // low-pass filter, then take the high-pass remainder
		        this.x= x*0.1F+this.x*0.9F;
		        this.y= y*0.1F+this.y*0.9F;
		        this.z= z*0.1F+this.z*0.9F;
		        x = x-this.x;
		        y = y-this.y;
		        z = z-this.z;
		     
		        float a=(float)Math.sqrt(x*x+y*y+z*z);//加速度值
		        
		        long currentUpdateTime = System.currentTimeMillis();  
		        long timeInterval = currentUpdateTime - lastTime; // 两次更新的时间间隔 
		        
		        // Example: a = 25 with the last shot 300 ms ago is skipped; the same jerk 450 ms
		        // after the last shot fires or reloads.
		        if (a >= EraseAccelerationThreshold && timeInterval > AccelerationTimeThreshold) { // 扫描傻瓜式更新:距离要求和速度要求  
		        	if (roundsLeft <= 0) {
	  					roundsLeft = Integer.parseInt(mWeapon.mDanrong.toString());
	  					shengdan.setText(""+roundsLeft);		
	  					playSound(1);
	  					rootLayout.setBackgroundResource(R.drawable.bkg2);
	  					// Unlike the tap path, a shake reload also sets the weapon picture as the
	  					// image's background.
	  					img.setBackgroundResource(mWeapon.mImgResId);

	  				}else {
	  					roundsLeft--;
	  					shengdan.setText(""+roundsLeft);		   				
	  					
	  					if(timer!=null){
	  						timer.cancel();
	  					} 	  	
	  					if(vibrationOn==1){
	  						vibratemode();
	  			
		  				}	
	  					rootLayout.setBackgroundResource(R.drawable.bkg5);

	  					img.startAnimation(shakeAnimation);
	  
	  					new Handler().postDelayed(new Runnable(){
		                    public void run() {
		                        rootLayout.setBackgroundResource(R.drawable.bkg2);
	                           }   
		                     }, 50);  
		                     
	  					playSound(2);

	  				}  		    
				// This vibration runs on reload as well as on a shot, and on a shot it comes on
				// top of the one in vibratemode.
				if (vibrationOn == 1) mVbr.vibrate(100);
				// Updated only when a shot or reload happened, so weak motion never delays the
				// next shake.
				lastTime=System.currentTimeMillis();
				} 
		        }  
	    }                                         


		/**
		 * Samples at most once per 200 ms and turns the change in the sum of the three axes into a
		 * speed: |Δsum| / ms × 10000. Example: a change of 3.0 over 250 ms gives 120, below 600; a
		 * change of 20 gives 800, which fires unless the weapon's mSPlayer is playing. It writes
		 * this.x, this.y and this.z, the same fields detectAccelShake uses as its gravity
		 * estimate.
		 */
		public void checkShakeSpeed(SensorEvent event)  
		{  
		    if(event.sensor == this.mSensor) {
		        long currentUpdateTime = System.currentTimeMillis();  
		        long timeInterval = currentUpdateTime - lastUpdate; // duration
		        if (timeInterval > SHAKE_DURATION_THRESHOLD) {  
		            long diffTime = currentUpdateTime - lastUpdate;  
		            lastUpdate = currentUpdateTime; 
		            this.x = event.values[0];
		            this.y = event.values[1];
		            this.z = event.values[2];
		            // calculate speed > shake threshold,then mp.isPlaying == false
		            float speed = Math.abs(this.x + this.y + this.z - last_x - last_y - last_z) / diffTime * 10000; 
		            if (speed > SHAKE_THRESHOLD && !mWeapon.mSPlayer.isPlaying()) {
		            	
		            	if (roundsLeft <= 0) {
		  					roundsLeft = Integer.parseInt(mWeapon.mDanrong.toString());
		  					shengdan.setText(""+roundsLeft);		
		  					playSound(1);
		  					rootLayout.setBackgroundResource(R.drawable.bkg2);
		  					img.setBackgroundResource(mWeapon.mImgResId);

		  				}else {
		  					roundsLeft--;
		  					shengdan.setText(""+roundsLeft);		   				
		  					
		  					if(timer!=null){
		  						timer.cancel();
		  					} 	  	
		  					if(vibrationOn==1){
		  						vibratemode();
		  			
			  				}	
		  					rootLayout.setBackgroundResource(R.drawable.bkg5);

		  					img.startAnimation(shakeAnimation);
		  
		  					new Handler().postDelayed(new Runnable(){
			                    public void run() {
			                        rootLayout.setBackgroundResource(R.drawable.bkg2);
		                           }   
			                     }, 50);  
			                     
		  					playSound(2);

		  				}  		  	
		            	if (vibrationOn == 1) mVbr.vibrate(100);
		            	
		            } 
		            // The current sums are saved for the next sample, whether or not it fired.
		            last_x = this.x;  
		            last_y = this.y;  
		            last_z = this.z;  
		      }  
		    }  
	    }      

		
		@Override
	    public void onBackPressed() {
	        // The ad SDK gets the back event before the activity finishes.
	        startAppAd.onBackPressed();
	        super.onBackPressed();
	    }
			
		@Override  
		protected void onResume() {  
		    // Undoes what onPause did: the wake lock is taken again and shake detection resumes.
		    mWakeLocker.acquire();
			this.mSensorMgr.registerListener(this, this.mSensor,  SensorManager.SENSOR_DELAY_GAME);   
		    super.onResume();  
        	startAppAd.onResume();
		} 
		
		@Override  
		protected void onPause() {  
		    mWakeLocker.release();
			// Stops sensor delivery so shakes can't fire shots while the screen is hidden.
			this.mSensorMgr.unregisterListener(this);  
		    if (this.isFinishing()) {  
		    	
		    }            
		    super.onPause();  
		    
		    startAppAd.onPause();
		    

		} 
		
		
		
		@Override  
		protected void onDestroy() {  
			//free all memory
			if( mp != null)
			{
				mp.stop();
				mp.release();
				mp = null;
			}

		    super.onDestroy();  
		} 

  
}
