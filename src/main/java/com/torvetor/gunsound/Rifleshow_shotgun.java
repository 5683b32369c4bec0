/*
 * Shows one shotgun from RifleData_shotgun.weapons, chosen by the "weapon_id" intent extra, and
 * simulates firing it. A tap on the weapon image or an accelerometer shake fires a shot: it lowers
 * roundsLeft, updates the shengdan counter, flashes the background to bkg5 for 50 ms, shakes the
 * image, vibrates if enabled and plays the weapon's mRSound. Once roundsLeft reaches zero, the
 * next trigger reloads to the capacity parsed from mDanrong and plays mSSound instead. playSound
 * owns the single MediaPlayer mp and releases it before each new sound, so only one sound plays at
 * a time. A SeekBar reads and sets the music stream volume, and the lifecycle methods pair the
 * wake lock and sensor listener in onResume/onPause and free mp in onDestroy.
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
 * Implements SensorEventListener so accelerometer readings arrive in onSensorChanged, which drives
 * the shake-to-fire logic.
 */
public class Rifleshow_shotgun extends Activity implements
		SensorEventListener {

	static String TAG = "weaponshow";
	public SeekBar soundBar;
	TextView danrong;
	TextView shengdan;
	ImageButton back;
	public MediaPlayer mp;
	RelativeLayout rootLayout;
	ImageButton share;
	ImageView shock;
	ImageButton pre;
	ImageButton next;
	Animation am;
	ImageView img;
	ViewGroup.LayoutParams para;
	private SoundPlayer mSPlayer;
	Typeface typeFace;
	public int j;
	/**
	 * Rounds left in the magazine, shown by shengdan; always refilled with Integer.parseInt of
	 * mDanrong, so mDanrong must hold a decimal integer or parseInt throws NumberFormatException.
	 */
	public int roundsLeft;
	public int flag = 0;
	/**
	 * 1 means shots vibrate, 0 means they don't; the shock button toggles it.
	 */
	public int vibrationOn = 1;
	public int l;
	boolean isDebug = false;
	private int mcount = 0;
	/**
	 * Static, so every instance of this activity shares the last weapon_id read in onCreate.
	 */
	private static int index = 0;

	public AudioManager audiomanage;// 声明一个音频管理器的对象audiomanage
	private int maxVolume, currentVolume;// 最大音量、当前音量
	private Vibrator mVbr;
	private static final int SHAKE_THRESHOLD = 600;
	/**
	 * Used by checkShakeAcceleration: a shot needs a filtered acceleration of at least 22 and more
	 * than 400 ms since the last shot or reload.
	 */
	private static final float EraseAccelerationThreshold = 22.0f;
	private static final int SHAKE_DURATION_THRESHOLD = 200;
	private static final float AccelerationTimeThreshold = 400.0f;
	/**
	 * lastUpdate and last_x..last_z belong to checkShakeSpeed, and lastTime to
	 * checkShakeAcceleration; x, y and z are written by both.
	 */
	private long lastUpdate;
	private long lastTime;
	private float last_x, last_y, last_z;
	private float x, y, z;
	private SensorManager mSensorMgr;
	private Sensor mSensor;
	GestureDetector gestureDetector = null;

	private WakeLocker mWakeLocker;
	private Weapon mWeapon;
	private List<Map<String, Object>> list;
	GridView gridview;
	private GridView localGridView;
	private ImageSwitcher m_Switcher;

	private MediaPlayer mediaPlayer01;
	DialogInterface.OnCancelListener listener = null;
	private Timer timer;
	private Vibrator vibrator = null;
	AlertDialog alertDialog3;
	private static final String[] strs = new String[] { "Share App", "Rate App", "More App", "Watch a Video Relax" };
	private AnimationDrawable animationDrawable;
	private int sdkVersion;
	private SharedPreferences sp;
	private StartAppAd startAppAd = new StartAppAd(this);

	private InterstitialAd interstitial;
	Interstitial interstitial_Ad;
	FullScreenVideo fullscreen_ad;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate so it is in place before any view is inflated.
		setTheme(R.style.Theme_Small);
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, otherwise the framework throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
		Appnext.init(this);

		setContentView(R.layout.showweapon1);

		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		mVbr = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		mWakeLocker = new WakeLocker(this, getClass().getName());

		mSensorMgr = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		mSensor = mSensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		mSensorMgr.registerListener(this, mSensor,
				SensorManager.SENSOR_DELAY_GAME);

		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		// getExtras returns null when the intent has no extras, so the caller must supply them; a
		// missing key gives 0, the first weapon. The index must be below weapons.length.
		index = extras.getInt("weapon_id");
		mWeapon = RifleData_shotgun.weapons[index];
		l = RifleData_shotgun.weapons.length;
		mp = new MediaPlayer();
		// Plays the reload sound (mSSound) when the screen opens; playSound releases the empty
		// MediaPlayer created just above.
		playSound(1);
		img = (ImageView) findViewById(R.id.weapon_img);
		img.setImageResource(mWeapon.mImgResId);

		rootLayout=(RelativeLayout)findViewById(R.id.root_layout);
		am = AnimationUtils.loadAnimation(this, R.anim.shaking);
		// Starts with a full magazine, e.g. mDanrong "8" gives 8 rounds.
		roundsLeft = Integer.parseInt(mWeapon.mDanrong.toString());

		back = (ImageButton) findViewById(R.id.back);
		share = (ImageButton) findViewById(R.id.share);
		shock=(ImageView)findViewById(R.id.shock);
		typeFace = Typeface.createFromAsset(this.getAssets(),
				"fonts/distress.ttf");

		danrong = (TextView) findViewById(R.id.danrong);
		shengdan = (TextView) findViewById(R.id.shengdan);
		danrong.setTypeface(typeFace);
		shengdan.setTypeface(typeFace);
		// Both labels start at capacity; danrong keeps showing it while shengdan counts down.
		shengdan.setText(mWeapon.mDanrong);
		danrong.setText(mWeapon.mDanrong);

		// A message with what > 0 is shown as a shot, and what itself becomes the displayed count
		// while roundsLeft stays as it is. A what of 0 or below reloads roundsLeft to capacity and
		// cancels and clears timer.
		handler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				shengdan = (TextView) findViewById(R.id.shengdan);
				img = (ImageView) findViewById(R.id.weapon_img);
				if (msg.what > 0) {
					rootLayout.setBackgroundResource(R.drawable.bkg5);
					if(vibrationOn==1){
						vibratemode();
					}

					shengdan.setText(msg.what + "");
					playSound(2);
					img.startAnimation(am);
					new Handler().postDelayed(new Runnable() {
						public void run() {
							rootLayout.setBackgroundResource(R.drawable.bkg2);
						}
					}, 50);
				} else {
					roundsLeft = Integer.parseInt(mWeapon.mDanrong.toString());
					shengdan.setText(roundsLeft + "");
					rootLayout.setBackgroundResource(R.drawable.bkg2);
					playSound(1);
					if (timer != null) {
						timer.cancel();
						timer = null;
					}
				}
			}
		};

		img.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Posting to img runs the shot on the UI thread after the click callback returns.
				img.post(new Runnable() {
					public void run() {
						// With capacity 8, taps one to eight take roundsLeft from 8 to 0 and fire
						// each time; the ninth tap only reloads to 8 and does not fire.
						if(roundsLeft<=0){
							roundsLeft = Integer.parseInt(mWeapon.mDanrong.toString());
							shengdan.setText(roundsLeft+"");

							playSound(1);
							rootLayout.setBackgroundResource(R.drawable.bkg2);
						}else{
							roundsLeft = roundsLeft - 1;
							shengdan.setText(roundsLeft + "");

							if (timer != null) {
								timer.cancel();
							}
							if(vibrationOn==1){
								vibratemode();
							}
							rootLayout.setBackgroundResource(R.drawable.bkg5);
							img.startAnimation(am);
							// The Handler is created on the UI thread, so the bkg2 restore runs
							// there 50 ms later and ends the muzzle flash.
							new Handler().postDelayed(new Runnable() {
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

			public void onClick(View view) {

					finish();
			
			}
		});

		share.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				share();
			}
		});

		shock.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// vibrationOn is 1 while shot vibration is on. The icon is swapped to match the new
				// state.
				if(vibrationOn==1){
					vibrationOn=0;
					shock.setBackgroundResource(R.drawable.shockoff);
				}else{
					vibrationOn=1;
					shock.setBackgroundResource(R.drawable.shockon);

				}

			}
		});

		soundBar = (SeekBar) findViewById(R.id.sound);
		audiomanage = (AudioManager) this
				.getSystemService(Context.AUDIO_SERVICE);
		// The bar's range is 0..maxVolume, so a progress value is a volume index for STREAM_MUSIC.
		maxVolume = audiomanage.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		soundBar.setMax(maxVolume);
		currentVolume = audiomanage
				.getStreamVolume(AudioManager.STREAM_MUSIC); // 当前音量
		soundBar.setProgress(currentVolume);
		soundBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar arg0) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar arg0) {

			}

			@Override
			public void onProgressChanged(SeekBar arg0, int progress,
										  boolean fromUser) {
				// Flag 0 sets the volume without showing the system volume UI. The level is then
				// read back and put on the bar, so the bar shows what the stream actually holds.
				audiomanage.setStreamVolume(AudioManager.STREAM_MUSIC,
						progress, 0);
				currentVolume = audiomanage
						.getStreamVolume(AudioManager.STREAM_MUSIC);
				soundBar.setProgress(currentVolume);
			}
		});


	}

	/**
	 * Builds and preloads each interstitial and video ad. Every close callback starts a new load,
	 * so another ad is ready for the next show.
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
			public void onAdFailedToLoad(int errorCode) {
			}

			@Override
			public void onAdClosed() {
				// interstitial_Ad is assigned further down in this method; this callback only runs
				// after an ad has been shown and closed.
				interstitial_Ad.loadAd();
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);


			}

		});

		UnityAds.initialize(this, "xxx",
				new IUnityAdsListener() {

					@Override
					public void onUnityAdsFinish(String arg0, UnityAds.FinishState arg1) {
					}

					@Override
					public void onUnityAdsError(UnityAds.UnityAdsError arg0, String arg1) {
					}

					@Override
					public void onUnityAdsReady(String arg0) {
					}

					@Override
					public void onUnityAdsStart(String arg0) {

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
	 * Shows a StartApp ad. Whether it is hidden or fails to display, all three interstitials are
	 * reloaded.
	 */
	private void showstartAD(){
		startAppAd.showAd(new AdDisplayListener(){

			@Override
			public void adHidden(Ad arg0) {
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
				startAppAd.loadAd();
				interstitial_Ad.loadAd();
			}

			@Override
			public void adDisplayed(Ad arg0) {
			}

			@Override
			public void adClicked(Ad arg0) {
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
	 * Vibrates the device for 100 ms.
	 */
	private void vibratemode() {

		// Looks up the vibrator service on each call; vibrating needs the VIBRATE permission.
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		vibrator.vibrate(100);
	}


	private void share() {
		// Sends plain text through the system chooser, with share_url as the subject and
		// share_title as the chooser title.
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT,
				getString(R.string.share_url));
		shareIntent.putExtra(Intent.EXTRA_TEXT, "Example text");
		startActivity(Intent.createChooser(shareIntent,
				getString(R.string.share_title)));
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Volume and other keys get the default handling. Back goes to onBackPressed only on its
		// first press, not on auto-repeat.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {

			onBackPressed();
		}
		// Back always returns true, so repeated back events are consumed without calling
		// onBackPressed again; other keys get the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}



	private void rate() {
		// Opens the app's store page through the market scheme. If no app handles that scheme,
		// ActivityNotFoundException triggers the https Play Store fallback.
		Uri uri = Uri.parse("market://details?id=" + getPackageName());
		Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(myAppLinkToMarket);
		} catch (ActivityNotFoundException e) {
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id="
							+ getPackageName())));
		}
	}

	/**
	 * i = 0 plays the click, 1 the weapon's reload sound mSSound, 2 its shot sound mRSound; any
	 * other value leaves mp null. The old player is released first, so a new shot cuts off the
	 * sound still playing.
	 */
	public void playSound(int i)

	{
		if (mp != null) {
			mp.release();
			mp = null;
		}
		// create a new mediaplayer every time

		try {
			if (mp != null && mp.isPlaying()) {
				mp.stop();
				mp.prepare();
			}
			switch (i) {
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
	 * Reports false when no player exists.
	 */
	public final boolean isPlaying() {
		return mp != null && mp.isPlaying();
	}

	/**
	 * Only a player that has stopped playing is released.
	 */
	public final void release() {
		if (mp != null && !mp.isPlaying()) {
			mp.release();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		checkShakeAcceleration(event);
	}

	/**
	 * A low-pass filter with factor 0.1 tracks gravity in x, y and z, and subtracting it leaves
	 * only sudden motion. With z settled at 9.8, a raw z of 40 updates z to 12.82 and leaves
	 * 27.18, which is at least 22, so a shot fires if more than 400 ms have passed.
	 */
	private void checkShakeAcceleration(SensorEvent event) {
		// Only the registered accelerometer's events count.
		if (event.sensor != mSensor)
			return;

		float mx = event.values[0];
		float my = event.values[1];
		float mz = event.values[2];
		x = 0.1f * mx + 0.9f * x;
		y = 0.1f * my + 0.9f * y;
		z = 0.1f * mz + 0.9f * z;

		mx = mx - x;
		my = my - y;
		mz = mz - z;

		float acceleration = (float) Math.sqrt(mx * mx + my * my + mz * mz);
		long currentTime = System.currentTimeMillis();
		// lastTime starts at 0, so the first shake that is strong enough always passes the time
		// check.
		float timeGap = currentTime - lastTime;
		if (acceleration >= EraseAccelerationThreshold
				&& timeGap > AccelerationTimeThreshold) {
			if (roundsLeft <= 0) {
				roundsLeft = Integer.parseInt(mWeapon.mDanrong.toString());
				shengdan.setText(roundsLeft + "");
				playSound(1);
				rootLayout.setBackgroundResource(R.drawable.bkg2);
				// On reload the weapon image is also set as the image view's background.
				img.setBackgroundResource(mWeapon.mImgResId);
			} else {
				roundsLeft = roundsLeft - 1;
				shengdan.setText(roundsLeft + "");

				if (timer != null) {
					timer.cancel();
				}
				if(vibrationOn==1){
					vibratemode();
				}
				rootLayout.setBackgroundResource(R.drawable.bkg5);
				img.startAnimation(am);
				new Handler().postDelayed(new Runnable() {
					public void run() {
						rootLayout.setBackgroundResource(R.drawable.bkg2);
					}
				}, 50);
				playSound(2);
			}
			// mVbr buzzes on every detected shake while vibrationOn is 1, on reload too.
			if (vibrationOn == 1) mVbr.vibrate(100);
			// lastTime is updated only after a shot or reload, so shakes closer than 400 ms to it
			// are ignored.
			lastTime = System.currentTimeMillis();
		}
	}

	/**
	 * Samples at most every 200 ms. Speed is the change in x+y+z divided by the elapsed ms and
	 * multiplied by 10000: a change of 15 over 250 ms gives 600, which does not exceed
	 * SHAKE_THRESHOLD. A shot also needs mWeapon.mSPlayer to be idle.
	 */
	public void checkShakeSpeed(SensorEvent event) {
		if (event.sensor == mSensor) {
			long curTime = System.currentTimeMillis();
			if ((curTime - lastUpdate) > SHAKE_DURATION_THRESHOLD) {
				long diffTime = (curTime - lastUpdate);
				lastUpdate = curTime;

				x = event.values[0];
				y = event.values[1];
				z = event.values[2];

				float speed = Math.abs(x + y + z - last_x - last_y - last_z)
						/ diffTime * 10000;

				if (speed > SHAKE_THRESHOLD && !mWeapon.mSPlayer.isPlaying()) {
					if (roundsLeft <= 0) {
						roundsLeft = Integer.parseInt(mWeapon.mDanrong.toString());
						shengdan.setText(roundsLeft + "");
						playSound(1);
						rootLayout.setBackgroundResource(R.drawable.bkg2);
						img.setBackgroundResource(mWeapon.mImgResId);
					} else {
						roundsLeft = roundsLeft - 1;
						shengdan.setText(roundsLeft + "");

						if (timer != null) {
							timer.cancel();
						}
						if(vibrationOn==1){
							vibratemode();
						}
						rootLayout.setBackgroundResource(R.drawable.bkg5);
						img.startAnimation(am);
						new Handler().postDelayed(new Runnable() {
							public void run() {
								rootLayout.setBackgroundResource(R.drawable.bkg2);
							}
						}, 50);
						playSound(2);
					}
					if (vibrationOn == 1) mVbr.vibrate(100);
				}
				// Every accepted sample is stored for the next comparison, whether or not it
				// fired.
				last_x = x;
				last_y = y;
				last_z = z;
			}
		}
	}
	private Handler handler;
	private Handler handler1;


	@Override
	public void onBackPressed() {
		// startAppAd handles back first; the default handling then finishes the activity.
		startAppAd.onBackPressed();
		super.onBackPressed();
	}

	@Override
	protected void onResume() {
		// Paired with the release in onPause, so the wake lock is held only while the screen is in
		// the foreground.
		mWakeLocker.acquire();
		mSensorMgr.registerListener(this, mSensor,
				SensorManager.SENSOR_DELAY_GAME);
		super.onResume();
		startAppAd.onResume();
	}

	@Override
	protected void onPause() {
		mWakeLocker.release();
		// Stops accelerometer events while paused; onResume registers the listener again.
		mSensorMgr.unregisterListener(this);
		if (isFinishing())
			;
		super.onPause();
		startAppAd.onPause();
	}

	@Override
	protected void onDestroy() {
		// The player is stopped, released and cleared, so isPlaying afterwards returns false.
		if (mp != null) {
			mp.stop();
			mp.release();
			mp = null;
		}
		super.onDestroy();
	}

}
