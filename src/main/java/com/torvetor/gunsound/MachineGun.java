/*
 * Main activity that lists the weapons from MachineGunData, marks the selected one and opens
 * MachineGunshow with that position as "weapon_id". Odd-numbered list taps go through an
 * interstitial first, and the detail screen is then started from the ad's close or not-shown
 * callback through the shared field myIntent, so myIntent must be set before any ad is shown. Ad
 * fallbacks go in a fixed order: AdMob, then Appnext, then StartApp for interstitials, and Appnext
 * fullscreen video, then Unity Ads for videos. A header button opens a menu dialog for sharing,
 * rating, recommending an uninstalled app or watching a video, and each menu tap plays a click
 * through playSound, which swaps out the single MediaPlayer mp. The static index keeps the
 * selected weapon across list rebuilds.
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

/*
 * The main activity of the gun sound
*/

public class MachineGun extends Activity {


	private Handler handler;

	public  int flag = 0;
	public  int flag1 = 1;
	/**
	 * The one player for click sounds; playSound releases the previous instance before creating a
	 * new one, and onDestroy releases the last one.
	 */
	public  MediaPlayer mp;
	static String TAG = "main";
	private SoundPlayer mSPlayer;



	/**
	 * Menu labels for selectDownload; positions 0 to 3 map in the click handler to share, rate,
	 * promtapp and the video branch, so reordering them means changing those position checks too.
	 */
	private static final String[] strs =new String[] {"Share App","Rate App","More App","Watch a Video Relax"};

	public  int j;
	public  int n;
	/**
	 * Number of weapon-list taps in this activity instance, used to decide which taps show an
	 * interstitial.
	 */
	public  int count;




	/**
	 * Scroll position saved before the adapter is rebuilt and restored after, because setting a
	 * new adapter resets the scroll.
	 */
	private static int firstVisiblePosition;

	private List<Map<String, Object>> splitList;
	private List<Map<String, Object>> mylist;

	private ListView listView;
	/**
	 * Selected weapon position; it is static, so it outlives this activity instance within the
	 * process. setdata gives this row the aim2 marker, and the click handler sends it as
	 * "weapon_id".
	 */
	private static int index = 0;
	private ListViewAdapter listViewAdapter;
	private Handler handler1;
	Animation animation;

	private MediaPlayer mediaPlayer01;

	private int currentVolume;
	private int maxVolume;
	GridView gridview;
	public SeekBar soundBar;


	boolean isDebug = false;




	/*
	 * Sets up the window, the ad SDKs and the weapon list
	*/	
	@Override
	protected void onCreate(Bundle savedInstanceState) {


		// The theme is set before super.onCreate so the window is built with it.
		setTheme(R.style.Theme_Small); 
		super.onCreate(savedInstanceState);


		// requestWindowFeature has to run before setContentView below; Android rejects feature
		// requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The StartApp and Appnext SDKs are initialised here, before initAD creates their ad
		// objects.
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
		Appnext.init(this);

		setContentView(R.layout.main1);




		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// initAD must run before any list tap, because the click handler reads interstitial and
		// interstitial_Ad without null checks.
		initAD();



		getIntent();
		typeFace = Typeface.createFromAsset(getAssets(), "fonts/listview.ttf");
		typeFace1 = Typeface.createFromAsset(getAssets(), "fonts/listview.ttf");
		typeFace2 = Typeface.createFromAsset(getAssets(), "fonts/listview.ttf");

		listView = (ListView) this.findViewById(R.id.list_guns);
		ImageButton back = (ImageButton) findViewById(R.id.back);
		ImageButton share = (ImageButton) findViewById(R.id.setting);



		// loaddata calls listView.setAdapter, so it relies on listView being assigned above.
		loaddata();

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {

				// count is incremented before the parity test. The first tap gives count 1 and
				// (1+1)%2 == 0, so it shows an ad; the second gives 2 and opens directly; every
				// odd count shows an ad.
				count++;

				index = position;
				// Rebuilding the adapter in loaddata resets the scroll, so the first visible row
				// is captured here and passed to setSelection after the rebuild to keep the list
				// in place.
				firstVisiblePosition=listView.getFirstVisiblePosition();
				loaddata();
				listViewAdapter.notifyDataSetChanged();
				listView.setSelection(firstVisiblePosition);

                /*
                 * jump to MachineGunshow when an select an item in ListView
                 */
				myIntent = new Intent();
				myIntent.setClass(MachineGun.this,MachineGunshow.class);
				myIntent.putExtra("weapon_id", index);

                /*
				 * Every second click shows an interstitial first; the screen opens when it closes
                 */
				if ((count+1)%2 == 0){

					// Fallback order: AdMob if loaded, else Appnext if loaded, else StartApp. Each
					// route starts myIntent from its own close callback, and the StartApp route
					// also does so when nothing is displayed.
					if (interstitial.isLoaded()) {
						interstitial.show();
					} else if (interstitial_Ad.isAdLoaded()) {
						interstitial_Ad.showAd();
					} else{
						showstartAD();
					}

				}else{
					// Even-count taps open the detail screen at once, with no ad.
					startActivity(myIntent);
				}





			}

		});

		// FocusChage Listener
		listView.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				// When the list gains or loses focus it jumps back to the selected weapon row.
				listView.setSelection(index);                
			}

		});

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			finish();
			}

		});

        /*
         * Opens the share / rate / more apps menu
         */

		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				selectDownload();

			}

		});


	}

	/**
	 * Scratch field that setdata overwrites on each loop pass; after the loop it holds the last
	 * weapon.
	 */
	private Weapon mWeapon;
	/**
	 * Set by promtapp to the app being recommended. The dialog's Yes button reads it at click
	 * time, and it keeps that value because promtapp stops looping after showing one dialog.
	 */
	More mMoreapp;
	private Typeface typeFace;
	private Typeface typeFace1;
	private Typeface typeFace2;
	/**
	 * Weapon count from the last setdata call.
	 */
	public int k;


	private int sdkVersion;

	// The data source of ListViews
	private void loaddata(){

		// Both lists are created fresh on every call. splitList is never filled here, so isEnabled
		// finds no separator rows and every weapon row stays clickable.
		mylist = new ArrayList<Map<String, Object>>();
		splitList = new ArrayList<Map<String, Object>>();
		setdata();
		// A new adapter is made on each call, which also reloads the fonts in its constructor.
		listViewAdapter = new ListViewAdapter(this, mylist, splitList);

		listView.setAdapter(listViewAdapter);


	}
	// The data source of ListViews
	private void setdata(){

		k = MachineGunData.weapons.length;

		for (int i = 0; i < k; i++) {
			mWeapon = MachineGunData.weapons[i];
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("tFlag","p");
			map.put("image", mWeapon.mIconResId);
			map.put("title", mWeapon.mName);
			map.put("info", mWeapon.mInfo);
			// Only the row at index gets aim2; for example, with index 2 the third row shows aim2
			// and all others show aim1.
			if (i == index) {
				map.put("aim", R.drawable.aim2);
			} else {
				map.put("aim", R.drawable.aim1);
			}
			mylist.add(map);
		}

	}



	private void share(){
			
		// Sends plain text through a chooser titled share_title, with the share_url resource as
		// the subject.
		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);  
		shareIntent.setType("text/plain");  
		shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.share_url));
		shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,"Example text");    
		startActivity(Intent.createChooser(shareIntent, getString(R.string.share_title)));
	
	}


    /*
     * Interstitial and video ad setup
     */

	private InterstitialAd interstitial;

	/**
	 * Creates and starts loading four ad sources: an AdMob interstitial, an Appnext interstitial,
	 * Unity Ads and an Appnext fullscreen video. Their close callbacks reload them so they can be
	 * shown again.
	 */
	private void initAD() {

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");

		AdRequest adRequest = new AdRequest.Builder().build();

		interstitial.loadAd(adRequest);


		interstitial.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {


			}

			@Override
			public void onAdClosed()
			{
				// A new request is made after closing so that the next odd tap can show a fresh
				// ad; the pending detail screen is then opened.
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);

				startActivity(myIntent);

			}

			@Override
			public void onAdFailedToLoad(int errorCode) {

			}


		});

		// Second interstitial choice, used by the click handler only when the AdMob one is not
		// loaded.
		interstitial_Ad =  new Interstitial(this, "xxx");
		interstitial_Ad.loadAd();

		interstitial_Ad.setOnAdClosedCallback(new OnAdClosed() {

			@Override
			public void onAdClosed() {

				// On close this reloads both the Appnext and the AdMob interstitials, then opens
				// the weapon screen held in myIntent.
				interstitial_Ad.loadAd();

				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);

				startActivity(myIntent);

			}
		});



		// Unity Ads

		UnityAds.initialize (this, "xx", new IUnityAdsListener () {
			// These callbacks do nothing; readiness is instead checked with UnityAds.isReady when
			// the menu's video item is tapped.
			@Override
			public void onUnityAdsReady (String zoneId) {


			}

			@Override
			public void onUnityAdsStart (String zoneId) {

			}

			@Override
			public void onUnityAdsFinish (String zoneId, UnityAds.FinishState result) {

			}

			@Override
			public void onUnityAdsError (UnityAds.UnityAdsError error, String message) {

			}
		});

		// Fullscreen video for the video menu item and WatchVideo; it reloads after closing so it
		// can be offered again.
		fullscreen_ad =  new FullScreenVideo(this, "xxx");
		fullscreen_ad.loadAd();
		fullscreen_ad.setOnAdClosedCallback(new OnAdClosed() {
			@Override
			public void onAdClosed() {	
				fullscreen_ad.loadAd();

			}
		});

	}

	/**
	 * Pending navigation to MachineGunshow, set on each list tap. Whichever ad callback fires next
	 * starts it, so it always carries the most recently tapped weapon.
	 */
	Intent myIntent;
	public AudioManager audiomanage;

	FullScreenVideo fullscreen_ad;
	Interstitial interstitial_Ad;
	/**
	 * Built at field initialisation with this activity; its lifecycle is forwarded from onResume,
	 * onPause and onBackPressed.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);


	/*
	 * Shows a StartApp ad; once it is hidden or not shown, reloads the ads and opens the next screen
	 */
	private void showstartAD() {
		// adHidden and adNotDisplayed do the same work: reload the AdMob, StartApp and Appnext
		// interstitials and start myIntent. A tap on this path therefore reaches the detail screen
		// whether or not StartApp had an ad.
		startAppAd.showAd(new AdDisplayListener() {

			@Override
			public void adHidden(Ad ad) {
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
			public void adClicked(Ad arg0) {
			}

			@Override
			public void adNotDisplayed(Ad arg0) {
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
				startAppAd.loadAd();
				interstitial_Ad.loadAd();
				startActivity(myIntent);

			}

		});

	}

	/*
	 * The back key closes the activity; other keys get the default handling
	*/
	@Override
	public boolean onKeyDown(  
			int keyCode, KeyEvent event)  
	{  
		// The repeat-count check keeps a held back key from calling onBackPressed more than once;
		// later repeat events are still consumed by the return below.
		if   (keyCode == KeyEvent.KEYCODE_BACK &&   event.getRepeatCount() == 0)  
		{

			onBackPressed();
		}

		// Back is consumed here; volume and other keys go to the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);  
	}


	/*
	 * ListViewAdapter class
	 */
	private class ListViewAdapter extends BaseAdapter {


		private LayoutInflater listContainer;

		/**
		 * Rows found in this list are reported as disabled, so they cannot be clicked.
		 */
		private List<Map<String, Object>> splitData;
		private List<Map<String, Object>> listData;
		private Context context;
		private Typeface typeFace;
		private Typeface typeFace1;
		private Typeface typeFace2;

		private List<String> listTag = null;
		public final class ListItemView {                

			public TextView tag;
			public TextView tflag;
			public ImageView image;
			public TextView title;
			public TextView info;
			public ImageView aim;

		}


		public ListViewAdapter(Context context, List<Map<String, Object>> listData, List<Map<String, Object>> splitData) {
			this.context = context;
			listContainer = LayoutInflater.from(context);
			this.listData = listData;
			this.splitData = splitData;

			// These fonts are read from assets each time an adapter is constructed; only typeFace1
			// and typeFace2 are applied, in getView.
			typeFace = Typeface.createFromAsset(getAssets(), "fonts/listview.ttf");
			typeFace1 = Typeface.createFromAsset(getAssets(), "fonts/listview.ttf");
			typeFace2 = Typeface.createFromAsset(getAssets(), "fonts/listview.ttf");

		}

		@Override
		public int getCount() {


			return listData.size();
		}

		@Override
		public Object getItem(int position) {
			return listData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public boolean isEnabled(int position) {
			// contains compares maps with equals, so any data row whose entries match a split row
			// is disabled as well, not only the same object.
			if (splitData.contains(listData.get(position)))
				return false;

			return super.isEnabled(position);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ListItemView  listItemView = null;
			View view  = convertView;
			// The holder is built once per inflated row and stored as the view's tag; recycled
			// views fetch it from the tag and skip the findViewById lookups.
			if (view == null) {
				// inflate the list_item layout
				view = listContainer.inflate(R.layout.list_item, null);
				listItemView  = new ListItemView ();
				listItemView.tflag = (TextView) view.findViewById(R.id.tFlag);
				listItemView.image = (ImageView) view.findViewById(R.id.ItemImage);
				listItemView.title = (TextView) view.findViewById(R.id.ItemTitle);
				listItemView.info = (TextView) view.findViewById(R.id.Iteminfo);
				listItemView.aim = (ImageView) view.findViewById(R.id.aim);
				// save every view for quick access by tag
				view.setTag(listItemView);
			} else {
				listItemView = (ListItemView) view.getTag();
			}

			// The casts expect the value types that setdata writes: Strings for tFlag, title and
			// info, and Integers for image and aim. A map without "image" or "aim" would fail
			// while unboxing null.
			listItemView.tflag.setText((String) listData.get(position).get("tFlag"));   
			// set ImageView
			listItemView.image.setBackgroundResource((Integer) listData.get(position).get("image"));
			// set TextView
			listItemView.title.setText((String) listData.get(position).get("title"));         
			listItemView.info.setText((String) listData.get(position).get("info")); 

			listItemView.aim.setBackgroundResource(((Integer) listData.get(position).get("aim")));

			listItemView.title.setTypeface(typeFace1);
			listItemView.info.setTypeface(typeFace2);

			return view;
		}



	}


	/**
	 *   Opens this app's store page to rate it
	 */
	private void rate() { 

		// The market scheme opens the store app. If no activity handles it,
		// ActivityNotFoundException triggers the web fallback to the same package page.
		Uri uri = Uri.parse("market://details?id=" + getPackageName()); 
		Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri); 
		try { 
			startActivity(myAppLinkToMarket); 
		} catch (ActivityNotFoundException e) { 
			startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
		} 

	}
	ViewGroup.LayoutParams para;
	TextView shengdan;
	/**
	 *   Recommends the first app from MoreappData that is not installed
	 */
	private void promtapp(){
		Typeface font1 = Typeface.createFromAsset(getAssets(),
				"fonts/listview.ttf");

		// Walks MoreappData.mores in order and skips installed apps. The first app that is not
		// installed gets a dialog, and setting k to the length at the end stops the loop, so at
		// most one dialog appears; if every app is installed, nothing is shown.
		for(int k = 0;k<MoreappData.mores.length;k++){


			mMoreapp = MoreappData.mores[k];

			boolean installed  =isAvilible(this,mMoreapp.mUri); 
			if(installed){
				//If the application installed, not pops the dialog box to recommend.  
			} else {

				final Dialog dialog = new Dialog(this, R.style.dialogStyle);
				dialog.setContentView(R.layout.grid);
				Window window = dialog.getWindow();
				WindowManager.LayoutParams lp = window.getAttributes();
				lp.alpha = 1.0f;
				window.setGravity(Gravity.CENTER);
				window.setWindowAnimations(R.style.mystyle);
				window.getDecorView().setBackgroundResource(R.drawable.dialog_bg);
				window.setAttributes(lp);
				dialog.setCanceledOnTouchOutside(false);
				dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);


				TextView  tile = (TextView) dialog.findViewById(R.id.ti);
				ImageView img = (ImageView)dialog.findViewById(R.id.imageicon);

				ImageView btnclose = (ImageView)dialog.findViewById(R.id.close);

				tile.setText(mMoreapp.mDis);
				img.setBackgroundResource(mMoreapp.mImgResId);

				Button btnYes = (Button) dialog.findViewById(R.id.OK);
				Button btlNo = (Button) dialog.findViewById(R.id.NO);

				tile.setTypeface(font1);
				btnYes.setTypeface(font1);
				btlNo.setTypeface(font1); 
			
				dialog.show();
				btnYes.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						playSound(0);
						// The opposite order from rate: the https store page is tried first, and
						// the market scheme is the fallback.
						Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + mMoreapp.mUri); 
						Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri); 
						try { 
							startActivity(myAppLinkToMarket); 
						} catch (ActivityNotFoundException e) { 

							startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=" + mMoreapp.mUri))); 

						} 
						dialog.dismiss();



					}
				});

				btlNo.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						playSound(0);
						dialog.dismiss();

					}

				});

				btnclose.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						playSound(0);
						dialog.dismiss();


					}
				});
				k = MoreappData.mores.length;
			}

		}
	}

	/**
	 * check the recommend app is installed
	 */
	private boolean isAvilible(Context context, String packageName){ 
		// Builds the names of all installed packages and checks the given package against them; a
		// null list from the PackageManager is treated as no packages, giving false.
		final PackageManager packageManager = context.getPackageManager();//获取packagemanager 
		List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息 
		List<String> pName = new ArrayList<String>();//用于存储所有已安装程序的包名 
		//从pinfo中将包名字逐一取出，压入pName list中 
		if(pinfo != null){ 
			for(int i = 0; i < pinfo.size(); i++){ 
				String pn = pinfo.get(i).packageName; 
				pName.add(pn); 
			} 
		} 
		return pName.contains(packageName);//判断pName中是否有目标程序的包名，有TRUE，没有FALSE 
	} 

	/**
	 * Menu dialog: share, rate, more apps, watch a video
	 */
	AlertDialog alertDialog3;
	private void selectDownload() {

		final  Typeface font = Typeface.createFromAsset(getAssets(),
				"fonts/distress.ttf");


		final  Dialog dialog = new Dialog(this, R.style.dialogStyle);
		dialog.setContentView(R.layout.s_listview);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.alpha = 1.0f;
		window.setGravity(Gravity.CENTER);
		window.setWindowAnimations(R.style.mystyle1);
		window.getDecorView().setBackgroundResource(
				R.drawable.dialog_bg2);
		window.setAttributes(lp);
		// Outside touches do not dismiss the menu; only the close button or an item tap does.
		dialog.setCanceledOnTouchOutside(false);
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);


		ListView lv = (ListView) dialog.findViewById(R.id.lv1);
		Button btnClose = (Button) dialog.findViewById(R.id.close);


		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, strs);
		lv.setAdapter(adapter);
		dialog.show();

		btnClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				playSound(0);
				dialog.dismiss();

			}

		});


		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {

				// Positions follow the order of strs: 0 share, 1 rate, 2 recommend an app, 3
				// video.
				if(position==0){
					
					playSound(0);
					share();
					
				}
				else
					if(position==1){
						playSound(0);
						rate();

					}

					else
						if(position==2){
							playSound(0);
							promtapp();

						}
						else
							if(position==3){
								playSound(0);

							// Video fallback: the Appnext fullscreen video if loaded, else Unity
							// Ads if ready, else a toast asking the user to retry.
							if(fullscreen_ad.isAdLoaded()){
									fullscreen_ad.showAd();
							} 	
							else 
							
								if (UnityAds.isReady()) {
								UnityAds.show(MachineGun.this);
							}      
							else{

								Toast msg = Toast.makeText(getApplicationContext(),
										"Sorry, no Video fill, please wait a moment to try again!", Toast.LENGTH_SHORT);
								msg.setGravity(Gravity.CENTER, 100, 180);
								msg.show();

							}

						}



				// The menu closes after any item tap, including after an ad has been asked to
				// show.
				dialog.dismiss();


			}

		}); 

	}





	View rootView;




	/**
	 * Hint dialog offering a video. The OK button shows the "no" string and only dismisses, while
	 * the NO button shows the "yes" string and plays the fullscreen video, or a toast if none is
	 * loaded.
	 */
	private void WatchVideo(){

		final Typeface font = Typeface.createFromAsset(getAssets(),
				"fonts/listview.ttf");
		final  Dialog dialog = new Dialog(this, R.style.dialogStyle);
		dialog.setContentView(R.layout.hintdialog);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.alpha = 1.0f;
		window.setGravity(Gravity.CENTER);
		window.setWindowAnimations(R.style.dialogWindowAnim);
		window.getDecorView().setBackgroundResource(
				R.drawable.dialog_bg1);
		window.setAttributes(lp);
		dialog.setCanceledOnTouchOutside(false);
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		TextView tile = (TextView) dialog.findViewById(R.id.title);
		ImageView img = (ImageView) dialog.findViewById(R.id.close);
		tile.setText("Would you like watch a video to relax?");
		Button btnYes = (Button) dialog.findViewById(R.id.OK);
		Button btlNo = (Button) dialog.findViewById(R.id.NO);
		btnYes.setText(getString(R.string.no));
		btlNo.setText(getString(R.string.yes));

		tile.setTypeface(font);
		btnYes.setTypeface(font);
		btlNo.setTypeface(font);

		dialog.show();
		img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				playSound(0);
				dialog.dismiss();
			}
		});
		btnYes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				playSound(0);
				dialog.dismiss();
			}
		});

		btlNo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(fullscreen_ad.isAdLoaded()){
					fullscreen_ad.showAd();
				}
				else
				{
					Toast msg = Toast.makeText(getApplicationContext(),
							"Sorry, no Video fill, please wait a moment to try again!", Toast.LENGTH_SHORT);
					msg.setGravity(Gravity.CENTER, 100, 180);
					msg.show();

				}
				dialog.dismiss();

			}
		});	
	}

	  /**
	   * Releases any previous player and then creates and starts a new one for the click sound.
	   * Only index 0 maps to a sound; other values just release the old player.
	   */
	  public void playSound(int index)   
	    {   
	        if(mp != null)   
	        {   
	            mp.release();   
	            mp = null;   
	        }   
	        try  
	        {   
	            if(mp != null && mp.isPlaying())   
	            {   
	                mp.stop();   
	                mp.prepare();   
	            }   
	            switch(index)   
	            {   
	            case 0:
	                mp = MediaPlayer.create(this, R.raw.click); 
	    			mp.start();
	                break;   

	            }  
	        }   
	        catch (IllegalArgumentException e) {   
	            e.printStackTrace();   
	        } catch (IllegalStateException e) {   
	            e.printStackTrace();   
	        } catch (IOException e) {   
	            e.printStackTrace();   
	        }   
	    }   
	    public final boolean isPlaying()   
	    {   
	        return mp != null && mp.isPlaying();   
	    }   
	    /**
	     * Releases the player only when it is not currently playing.
	     */
	    public final void release()   
	    {   
	        if(mp != null && !mp.isPlaying())   
	            mp.release();   
	    }   


	@Override
	public void onBackPressed() {
		// StartApp sees the back press before the default handling finishes the activity.
		startAppAd.onBackPressed();
		super.onBackPressed();
	}


	@Override
	protected void onResume() {
		super.onResume();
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
		// The click player is released here, because playSound only releases it when the next
		// sound is played.
		if (mp != null) {
			mp.release();
			mp = null;
		}
		super.onDestroy();

		ALog.d(TAG, "onDestroy().");
	}

	public static Handler handler2 = new Handler();



	GestureDetector gestureDetector = null;

	DialogInterface.OnCancelListener listener = null;





}
