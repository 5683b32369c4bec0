/*
 * Lists the assault rifles in RifleData_assault.weapons, marks the row last tapped, and opens
 * Rifleshow_assault with that row's position as "weapon_id". On every other tap it first shows a
 * full-screen ad and starts the screen from that ad's close callback, so myIntent must be built
 * before any ad is shown. Ads are tried in a fixed order: InterstitialAd, then Interstitial, then
 * StartAppAd. The header's setting button opens a menu dialog for share, rate, a more-apps prompt
 * and a video. One MediaPlayer field, mp, plays the click sound for dialog actions and is released
 * in onDestroy.
 */
package com.torvetor.gunsound;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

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
import com.torvetor.gunsound.util.ALog;
import com.torvetor.gunsound.util.SoundPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Rifle_assault extends Activity{
	/**
	 * Row maps built by setdata; the adapter reads keys tFlag, image, title, info and aim from
	 * each map.
	 */
	private	List<Map<String, Object>> mylist ;
	/**
	 * Rows listed here are disabled by ListViewAdapter.isEnabled; loaddata creates it fresh and
	 * setdata adds nothing to it.
	 */
	private	List<Map<String, Object>> splitList ;
	static String TAG = "main";
	private ListViewAdapter listViewAdapter;
    private ListView listView;
    public AudioManager audiomanage;
    public	SeekBar  soundBar;
    public MediaPlayer mp;         
    public int j;
    public int k;
    public int n;
    /**
     * Position of the last tapped row. It is static, so the mark survives a new instance of this
     * screen within the same process.
     */
    private static int index = 0;
    /**
     * Static like index, so the scroll position restored after a rebuild outlives the instance.
     */
    private static int firstVisiblePosition = 0;
    public int flag = 0;
    public int flag1 = 1;
    private int maxVolume ;
	private int currentVolume ;
	ViewGroup.LayoutParams para;
	View lt;
	/**
	 * Number of list taps on this instance; its parity picks ad or direct launch in the click
	 * handler.
	 */
	public int count;
	Animation am ;
	private	int sdkVersion;
	AlertDialog alertDialog3;;
	GridView gridview;
	TextView shengdan;
	/**
	 * Intent built by the list click handler and started later by the ad callbacks in initAD and
	 * showstartAD.
	 */
	Intent myIntent ;
	More mMoreapp;
	private InterstitialAd interstitial;
	public static Handler handler2 = new Handler();
	private MediaPlayer mediaPlayer01;
	private Handler handler;
	private Typeface typeFace,typeFace1,typeFace2;
	private Handler handler1;
	private SoundPlayer mSPlayer;
	boolean isDebug = false;
	Interstitial interstitial_Ad;
	GestureDetector gestureDetector = null;									
	DialogInterface.OnCancelListener listener = null;	
	/**
	 * Order matters: selectDownload maps clicked positions 0 to 3 to these labels by index.
	 */
	private static final String[] strs = {
		"Share App",
		"Rate App",
		"More App",
		"Watch a Video Relax"
	};
	FullScreenVideo fullscreen_ad;
	private Weapon mWeapon;
	/**
	 * Built at field initialization with this activity as context, before onCreate runs.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate so the framework applies it when the window is
		// created.
		setTheme(R.style.Theme_Small);
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, otherwise the
		// framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
		Appnext.init(this);
		setContentView(R.layout.main1);
		AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// Loads all ad objects up front so they may be ready by the first tap.
		initAD();
		getIntent();
		typeFace = Typeface.createFromAsset(getAssets(), "fonts/listview.ttf");
		typeFace1 = Typeface.createFromAsset(getAssets(), "fonts/listview.ttf");
		typeFace2= Typeface.createFromAsset(getAssets(), "fonts/listview.ttf");
		listView = (ListView) findViewById(R.id.list_guns);
		ImageButton back = (ImageButton)findViewById(R.id.back);
		ImageButton share = (ImageButton)findViewById(R.id.setting);	 
		// Builds the rows and attaches the adapter; listView must already be found, because
		// loaddata calls setAdapter on it.
		loaddata();
		//启动activity监听事件
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// count starts at 0, so the first tap makes it 1 and (1+1)%2 is 0, taking the ad
				// path; the second tap makes it 2 and 3%2 is 1, starting the screen directly.
				count++;
				index = position;
				firstVisiblePosition = listView.getFirstVisiblePosition();
				// Rebuilds every row so only the new index gets the aim2 marker; setAdapter resets
				// the scroll, so the saved first visible position is restored right after.
				loaddata();
				listViewAdapter.notifyDataSetChanged();
				listView.setSelection(firstVisiblePosition);
				myIntent = new Intent();
				myIntent.setClass(Rifle_assault.this, Rifleshow_assault.class);
				myIntent.putExtra("weapon_id", index);
				// In the ad branch, no startActivity happens here; each ad's close or
				// not-displayed callback starts myIntent instead.
				if ((count+1)  % 2 == 0)
				{
					if (interstitial.isLoaded()) {
						interstitial.show();
					} 
					else if (interstitial_Ad.isAdLoaded())
					{
						interstitial_Ad.showAd(); 
					}
					else
					{
						// If neither interstitial is loaded, StartAppAd is tried; its
						// adNotDisplayed callback still starts myIntent, so the tap is never lost.
						showstartAD();
					}
				}
				else
				{
					startActivity(myIntent);
				}
			}
		});

		listView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View arg0, boolean arg1) {
				// On focus change the list jumps back to the marked row.
				listView.setSelection(index);
			}
		});
		back.setOnClickListener(new View.OnClickListener() {							
			public void onClick(View arg0) {	 
				Rifle_assault.this.finish();
			}
		});
		share.setOnClickListener(new View.OnClickListener() {		
			public void onClick(View arg0) {	 
				selectDownload();
			}
		});

	}
	private void loaddata()
	{ 
		// Fresh lists and a fresh adapter on every call, so nothing from an earlier build remains.
		mylist = new ArrayList<Map<String, Object>>();
		splitList = new ArrayList<Map<String, Object>>();
		setdata();
		listViewAdapter = new ListViewAdapter(this, mylist,splitList);
		listView.setAdapter(listViewAdapter);}
	//load the icon and title and info 
	private void setdata() {
		// One row per weapon, in array order, so a row position equals the weapon's array index
		// passed as weapon_id.
		k = RifleData_assault.weapons.length;
		for (int i = 0; i < k; i++) {
			mWeapon = RifleData_assault.weapons[i];
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("tFlag", "p");
			map.put("image", mWeapon.mIconResId);
			map.put("title", mWeapon.mName);
			map.put("info", mWeapon.mInfo);
			// Only the row at index gets aim2. For example, with index 2 and four weapons, rows 0,
			// 1 and 3 get aim1.
			if (i == index) {
				map.put("aim", R.drawable.aim2);
			}
			else{
				map.put("aim", R.drawable.aim1);
			}
			mylist.add(map);
		}
	}
	private void share() {
		// Offers a plain-text send through a system chooser; the subject comes from
		// R.string.share_url.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT,getString(R.string.share_url));
		intent.putExtra(Intent.EXTRA_TEXT, "Example text");
		startActivity(Intent.createChooser(intent,getString(R.string.share_title)));
	}
	private void initAD()
	{
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		// The listener is set after loadAd; a load that finishes first would simply not reach the
		// empty onAdLoaded.
		interstitial.setAdListener(new AdListener() 
		{
			public void onAdLoaded() 
			{
			}
			public void onAdClosed() 
			{
				// After closing, a new ad is requested for the next odd tap, and the weapon screen
				// is started with the pending myIntent.
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
				startActivity(myIntent);
			}
			public void onAdFailedToLoad(int errorCode) {
			}
		}); 
		interstitial_Ad = new Interstitial(this,"xxx");
		interstitial_Ad.loadAd(); 
		interstitial_Ad.setOnAdClosedCallback(new OnAdClosed() { 
			public void onAdClosed() {
				interstitial_Ad.loadAd();
				// Also reloads InterstitialAd, so both interstitials are requested again whichever
				// one was shown.
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
				startActivity(myIntent);
			}
		});
		// Needed before UnityAds.isReady and UnityAds.show in selectDownload can report a ready
		// video; its callbacks do nothing.
		UnityAds.initialize(this, "xx", new IUnityAdsListener() {
				@Override
				public void onUnityAdsReady(String arg0) {
				}
				@Override
				public void onUnityAdsStart(String arg0) {
				}
				@Override
				public void onUnityAdsFinish(String arg0, UnityAds.FinishState arg1) {
				}
				@Override
				public void onUnityAdsError(UnityAds.UnityAdsError arg0, String arg1) {
				}
			});
		fullscreen_ad = new FullScreenVideo(this,"xxx");
		fullscreen_ad.loadAd(); 
		fullscreen_ad.setOnAdClosedCallback(new OnAdClosed() { 
			public void onAdClosed() {
				// Reloads after each close so the video option in the menu can show again later.
				fullscreen_ad.loadAd();
			}
		});
	}
	private void showstartAD()
	{
		startAppAd.showAd(new AdDisplayListener() {
			@Override
			public void adHidden(Ad ad) {
				// Both hidden and not-displayed cases reload all three interstitial sources and
				// then continue to the weapon screen.
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
				startAppAd.loadAd();
				interstitial_Ad.loadAd();
				startActivity(myIntent);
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
				startActivity(myIntent);
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// A repeat count of 0 means only the first press of a held Back key triggers
		// onBackPressed.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			onBackPressed();
		}
		// Back is consumed; every other key gets the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	private void rate() {
		// Tries the store app's market scheme first; when no activity handles it, the web page for
		// the same package is opened.
		Uri uri = Uri.parse("market://details?id=" + getPackageName());
		Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(myAppLinkToMarket);
		} catch (ActivityNotFoundException e) {
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id="+ getPackageName())));

		}
	}
	private void promtapp()
	{
		Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/listview.ttf");
		//定义Dialog,引用style.xml里的dialogStyle风格样式
		for (int i = 0; i < MoreappData.mores.length; i++) {
			mMoreapp = MoreappData.mores[i];
			if (!isAvilible( this,mMoreapp.mUri))
			{	
				final Dialog dialog = new Dialog(this, R.style.dialogStyle);
				dialog.setContentView(R.layout.grid);//设置自定义xml界面
				Window window = dialog.getWindow();
				WindowManager.LayoutParams lp = window.getAttributes();
				lp.alpha = 1.0f;  
				window.setGravity(Gravity.CENTER); 
				window.setWindowAnimations(R.style.mystyle);
				// Window styling is applied after setContentView, because the dialog's window is
				// only fully set up then.
				window.getDecorView().setBackgroundResource(R.drawable.dialog_bg);
				window.setAttributes(lp);
				dialog. setCanceledOnTouchOutside(false); 
				dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT); 				
				TextView tile= (TextView)dialog.findViewById(R.id.ti);
				ImageView img= (ImageView)dialog.findViewById(R.id.imageicon);
				ImageView btnclose=(ImageView)dialog.findViewById(R.id.close);
				tile .setText(mMoreapp.mDis); 
				img.setBackgroundResource(mMoreapp.mImgResId);
				final Button btnYes = (Button)dialog.findViewById(R.id.OK);
				final Button btlNo = (Button)dialog.findViewById(R.id.NO);
				tile.setTypeface(font1);
				btnYes.setTypeface(font1);
				btlNo.setTypeface(font1);						        
				dialog.show(); 

				//自定义dialog的单击事件
				btnYes.setOnClickListener(new View.OnClickListener() {
					public void onClick(View arg0) {
						// mMoreapp is a field, so the button uses whatever entry the loop stopped
						// on, which is the one shown thanks to the break.
						playSound(0);
						// The reverse of rate: the web link is tried first and the market scheme
						// only if no activity handles it.
						Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="+ mMoreapp.mUri);
						Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
						try {
							startActivity(myAppLinkToMarket);
						} catch (ActivityNotFoundException e) {
							startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse("market://details?id="+ mMoreapp.mUri)));
						}
						dialog.dismiss();
					}
				});
				//自定义dialog的单击事件
				btlNo.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						playSound(0);
						dialog.dismiss();
					}
				});
                // close the dialog
				btnclose.setOnClickListener(new View.OnClickListener() { 
					public void onClick(View arg0) { 
						playSound(0);
						dialog.dismiss();
					} 
				}); 
				break;
			}	
		}		
	}
	/**
	 * Gets every installed package and checks the name against them; a null list counts as not
	 * installed.
	 */
	private boolean isAvilible(Context context, String packageName){
		final PackageManager packageManager = context.getPackageManager();
		List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
		List<String> pName = new ArrayList<String>();
		if(pinfo != null){
			for(int i=0; i<pinfo.size();i++){
				String pn = pinfo.get(i).packageName;
				pName.add(pn);
			}
		}
		return pName.contains(packageName);
	}
	private void selectDownload() {
		Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/distress.ttf");
		final Dialog dialog = new Dialog(this, R.style.dialogStyle);
		dialog.setContentView(R.layout.s_listview);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes(); 
		lp.alpha = 1.0f;  
		window.setGravity(Gravity.CENTER); 
		window.setWindowAnimations(R.style.mystyle1);
		window.getDecorView().setBackgroundResource(R.drawable.dialog_bg2); 
		window.setAttributes(lp);
		// Touches outside are ignored, so the dialog closes only through the close button or a
		// menu choice.
		dialog. setCanceledOnTouchOutside(false); 
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT); 
		ListView lv = (ListView)dialog.findViewById(R.id.lv1);  
		Button btnclose=(Button)dialog.findViewById(R.id.close);
		lv.setAdapter(new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, strs));
		dialog.show(); 
		btnclose.setOnClickListener(new View.OnClickListener() { 
			public void onClick(View v) {
				playSound(0);
				dialog.dismiss();
			} 
		}); 
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@SuppressWarnings("deprecation")
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3){
				// Each choice plays the click first; positions follow the order of strs.
				if(position == 0){
					playSound(0);
					share();			        	
				}else if(position == 1){
					playSound(0);
					rate();	
				}else if(position == 2){
					playSound(0);
					promtapp();
				}else if(position == 3)
				{ 
					playSound(0);
					// The video choice tries FullScreenVideo, then UnityAds, and shows a toast
					// when neither has a video ready.
					if (fullscreen_ad.isAdLoaded()) {
						fullscreen_ad.showAd(); 
					} 
					else
					{
						if(UnityAds.isReady())
						{
							UnityAds.show(Rifle_assault.this);
						}
						else
						{
							Toast msg = Toast.makeText(Rifle_assault.this.getApplicationContext(), "Sorry, no Video fill, please wait a moment to try again!", Toast.LENGTH_SHORT);
							msg.setGravity(Gravity.CENTER, 100, 180);
							msg.show(); 
						}  
					}
				}
				// Runs for every position, so the menu closes after any choice.
				dialog.dismiss();
			} 
		});
	}
	/**
	 * Builds a yes or no dialog; only btlNo tries FullScreenVideo, falling back to a toast, while
	 * btnYes and the close image just dismiss.
	 */
	private void WatchVideo() {
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/listview.ttf");
		final Dialog dialog = new Dialog(this, R.style.dialogStyle);
		dialog.setContentView(R.layout.hintdialog);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.alpha = 1.0f;  
		window.setGravity(Gravity.CENTER); 
		window.setWindowAnimations(R.style.dialogWindowAnim);
		window.getDecorView().setBackgroundResource(R.drawable.dialog_bg1);
		window.setAttributes(lp);
		dialog. setCanceledOnTouchOutside(false); 
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT); 			
		TextView tile= (TextView)dialog.findViewById(R.id.title);
		ImageView img= (ImageView)dialog.findViewById(R.id.close);
		tile .setText("Would you like watch a video to relax?"); 
		final Button btnYes = (Button)dialog.findViewById(R.id.OK);
		final Button btlNo = (Button)dialog.findViewById(R.id.NO);
		btnYes.setText(getString(R.string.no));
		btlNo.setText(getString(R.string.yes));
		tile.setTypeface(font);
		btnYes.setTypeface(font);
		btlNo.setTypeface(font);						        
		dialog.show(); 
		img.setOnClickListener(new View.OnClickListener() { 
			public void onClick(View arg0) { 
				playSound(0);
				dialog.dismiss();
			} 
		}); 
		btnYes.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				playSound(0);
				dialog.dismiss();
			}
		});
		btlNo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (fullscreen_ad.isAdLoaded()) {
					fullscreen_ad.showAd(); } 
				else
				{
					Toast msg = Toast.makeText(Rifle_assault.this.getApplicationContext(), "Sorry, no Video fill, please wait a moment to try again!", Toast.LENGTH_SHORT);
					msg.setGravity(Gravity.CENTER, 100, 180);
					msg.show();  
				}
				dialog.dismiss();
			}
		});
	}
	/**
	 * Binds the row maps to list_item views, caching the found child views in a ListItemView
	 * stored as the row's tag.
	 */
	private class ListViewAdapter extends BaseAdapter {
		private List<String> listTag = null;
		public final class ListItemView {
			public TextView tag;
			public TextView tflag;
			public TextView title;
			public TextView info;
			public ImageView image;
			public ImageView aim;
		}
		private Context context;
		private LayoutInflater listContainer;
		private List<Map<String, Object>> listData,splitData;
		private Typeface typeFace,typeFace1,typeFace2;
		public ListViewAdapter(Context context,List<Map<String, Object>> listData,List<Map<String, Object>> splitData) {
			this.context = context;
			listContainer = LayoutInflater.from(context);
			this.listData = listData;
			this.splitData = splitData;
			typeFace = Typeface.createFromAsset(getAssets(), "fonts/listview.ttf");
			typeFace1 = Typeface.createFromAsset(getAssets(), "fonts/listview.ttf");
			typeFace2= Typeface.createFromAsset(getAssets(), "fonts/listview.ttf");
		}
		public int getCount() {
			return listData.size();
		}	
		public Object getItem(int position) {
			return listData.get(position);
		}
		public long getItemId(int position) {
			return position;
		}

		public boolean isEnabled(int position) {
			// A row is disabled when its map object appears in splitData; contains compares maps
			// by content, so an equal map in splitData also disables a row.
			return splitData.contains(listData.get(position)) ? false : super.isEnabled(position);
		}
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new holder is made on every call, but when a view is recycled it is replaced by
			// the one from getTag, so lookups happen once per inflated view.
			ListItemView listItemView = new ListItemView();
			if (convertView == null) {
				convertView = listContainer.inflate(R.layout.list_item,
						null);
				listItemView.tflag = (TextView) convertView.findViewById(R.id.tFlag);
				listItemView.image = (ImageView) convertView
						.findViewById(R.id.ItemImage);
				listItemView.title = (TextView) convertView
						.findViewById(R.id.ItemTitle);
				listItemView.info = (TextView) convertView
						.findViewById(R.id.Iteminfo);
				listItemView.aim = (ImageView)convertView.findViewById(R.id.aim);
				convertView.setTag(listItemView);
			} else {
				listItemView = (ListItemView) convertView.getTag();
			}
			// The casts depend on setdata: tFlag, title and info must be Strings and image and aim
			// Integers, or a ClassCastException is thrown.
			listItemView.tflag.setText((String) listData
					.get(position).get("tFlag"));
			listItemView.image.setBackgroundResource((Integer) listData.get(position)
					.get("image"));

			listItemView.title.setText((String) listData
					.get(position).get("title"));
			listItemView.info.setText((String) listData
					.get(position).get("info"));
			listItemView.aim.setBackgroundResource((Integer) listData.get(position)
					.get("aim"));
			// Only title and info get the font; typeFace and the tflag view keep their defaults.
			listItemView.title.setTypeface(typeFace1);
			listItemView.info.setTypeface(typeFace2);

			return convertView;
		}
	}
	// Plays the sound for the given index; 0 is the click sound
	public void playSound(int index) {
		// Any earlier player is released first, so rapid taps never leave several players holding
		// resources.
		if (mp != null){
			mp.release();
			mp = null;
		}
		try {

			// mp is always null at this point because of the release above, so this block does not
			// run.
			if (mp != null) {
				if (mp.isPlaying()) {
					mp.stop();
					mp.prepare();
				}

			}
			// Only index 0 has a sound; any other index leaves mp null and plays nothing.
			switch (index) {
			case 0:
				mp = MediaPlayer.create(this, R.raw.click);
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
	// 检查当前音乐播放器播放状态，如果播放器不为空，且正在播放，则返回true，否则false
	public final boolean isPlaying() {
		return (mp != null && mp.isPlaying());
	}
	// 释放当前播放的音乐，播放的音乐不为空，且不处于播放状态，则释放目前的播放音乐

	public final void release() {
		// A playing sound is never cut off here, and mp is not set to null, so a later check of mp
		// still sees the released object.
		if (mp != null && !mp.isPlaying()) {
			mp.release();
		}
	}
	public void onBackPressed() {
		// StartAppAd gets the Back event before the activity handles it.
		startAppAd.onBackPressed();
		super.onBackPressed();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Resume and pause are forwarded to StartAppAd so it can follow the activity's lifecycle.
		startAppAd.onResume();
		ALog.d(TAG, "onResume(), finish.");

	}
	@Override
	protected void onPause() {
		super.onPause();
		startAppAd.onPause();
		ALog.d(TAG, "onPause().");
	
	}
	@Override
	protected void onDestroy() {
		// The click player is released before super.onDestroy and set to null.
		if (mp != null) {
			mp.release();
			mp = null;
		}
		super.onDestroy();		
		ALog.d(TAG, "onDestroy().");
	}
}
