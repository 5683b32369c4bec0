/*
 * Shows the entries of RifleData_snippergun.weapons as a list and opens Rifleshow_snippergun with
 * the tapped row's position as "weapon_id". On odd-numbered taps it first tries an AdMob
 * interstitial, then an Appnext interstitial, then a StartApp ad, and each ad's close or hidden
 * callback starts the saved myIntent, so the detail screen opens once the ad is gone. The settings
 * button opens a menu dialog for sharing, rating, promoting another app or playing a
 * rewarded-style video ad. Taps in the dialogs play a short click through playSound, and the
 * lifecycle methods pass resume, pause and back events on to the StartApp ad.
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
import android.view.ViewGroup.LayoutParams;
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

public class Rifle_snippergun extends Activity  {


	private SoundPlayer mSPlayer;
	static String TAG = "main";
	private int sdkVersion;
	/**
	 * Rows rebuilt by loaddata, one map per weapon with the keys tFlag, image, title, info and aim
	 * that the adapter reads back.
	 */
	private List<Map<String, Object>> mylist;
	View lt;
	ViewGroup.LayoutParams para;
    public  AudioManager audiomanage;
    private int maxVolume,currentVolume;
    public SeekBar soundBar;
    public MediaPlayer mp;


    private Weapon mWeapon;
    /**
     * Rows listed here are disabled by the adapter; loaddata always leaves it empty, so every row
     * can be tapped.
     */
    private List<Map<String, Object>> splitList ;
    private Typeface typeFace;
    private Typeface typeFace1;
    private Typeface typeFace2;
    private ListViewAdapter listViewAdapter;
    private ListView listView ;

    private Handler handler;
    public static Handler handler2 = new Handler();
    /**
     * index is the position of the last tapped row and drives the aim marker. Being static, it is
     * shared by all instances in the process. firstVisiblePosition holds the scroll position saved
     * just before the list is rebuilt.
     */
    private static int index = 0, firstVisiblePosition;
    private MediaPlayer mediaPlayer01;
    public int flag = 0;
    public int flag1 = 1;
    private static final String[] strs = new String[]{"Share App", "Rate App", "More App", "Watch a Video Relax"};

    /**
     * Counts row taps in this instance; its parity decides whether an ad is tried before the
     * detail screen opens.
     */
    public int count;
	Animation am;
	AlertDialog alertDialog3;

	private InterstitialAd interstitial;
    /**
     * Built on every row tap and started later by the ad callbacks, so it must be set before any
     * of those ads can close.
     */
    Intent myIntent;
    GridView gridview;
	private Handler handler1;
	TextView shengdan;
    public int k, n, j;
	boolean isDebug=false;

	More mMoreapp;
	GestureDetector gestureDetector = null;
	DialogInterface.OnCancelListener listener = null;
	/**
	 * Last ad fallback, used only when neither interstitial reports a loaded ad.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	Interstitial interstitial_Ad;
	FullScreenVideo fullscreen_ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {setTheme(R.style.Theme_Small);
        super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		StartAppSDK.init(this,"YOUR_STARTAPP_APP_ID", true);
		Appnext.init(this);
		setContentView(R.layout.main1);
		// The banner is loaded once here; initAD then prepares the full-screen ads used on row
		// taps and in the menu.
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		initAD();



		Intent intent = getIntent();
		typeFace = Typeface.createFromAsset(getAssets(), "fonts/listview.ttf");
		typeFace1 = Typeface.createFromAsset(getAssets(), "fonts/listview.ttf");
		typeFace2 = Typeface.createFromAsset(getAssets(), "fonts/listview.ttf");

		listView=(ListView) findViewById(R.id.list_guns);
		ImageButton back= (ImageButton) findViewById(R.id.back);
		ImageButton share= (ImageButton) findViewById(R.id.setting);
		// Needs listView to be assigned first, because loaddata attaches a new adapter to it.
		loaddata();

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

				// Worked example: on the first tap count becomes 1 and (1+1)%2 is 0, so the ad
				// path runs. On the second tap count is 2 and 3%2 is 1, so the screen opens
				// directly. Ads are therefore tried on taps 1, 3, 5 and so on.
				count++;
				index = position;
				firstVisiblePosition = listView.getFirstVisiblePosition();
				// Rebuilding moves the aim marker to the tapped row. Because setting a new adapter
				// resets scrolling, the saved first visible position is restored right after.
				loaddata();
				listViewAdapter.notifyDataSetChanged();
				listView.setSelection(firstVisiblePosition);
				myIntent = new Intent();
				myIntent.setClass(Rifle_snippergun.this, Rifleshow_snippergun.class);
				myIntent.putExtra("weapon_id", index);
				// On this path startActivity is not called here. Whichever ad shows starts
				// myIntent from its close callback. If no interstitial is loaded, showstartAD
				// starts it from either the hidden or the not-displayed callback.
				if ((count + 1) % 2 == 0) {
					if (interstitial.isLoaded()) {
						interstitial.show();
					} else {
						if (interstitial_Ad.isAdLoaded()) {
							interstitial_Ad.showAd();
						} else {
							showstartAD();
						}
					}

				} else {
					startActivity(myIntent);
				}

			}
		});

		// 获得焦点时，恢复选中上次点击的Item

		listView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				listView.setSelection(index);
			}
		});

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				selectDownload();
			}
		});

	}

	/**
	 * Replaces both lists and the adapter on every call, not updating the old ones, so the
	 * listener must call notifyDataSetChanged on the new adapter.
	 */
	private void loaddata() {
		mylist = new ArrayList<Map<String, Object>>();
		splitList = new ArrayList<Map<String, Object>>();
		setdata();
		listViewAdapter = new ListViewAdapter(this,mylist,splitList);
		listView.setAdapter(listViewAdapter);
	}

	private void setdata() {
		// One map per weapon in array order, so list position equals the array index sent as
		// "weapon_id".
		k=RifleData_snippergun.weapons.length;
		for(int i=0;i<k;i++){
			mWeapon = RifleData_snippergun.weapons[i];
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("tFlag","p");
			map.put("image",mWeapon.mIconResId);
			map.put("title", mWeapon.mName);
			map.put("info", mWeapon.mInfo);
			// Only the row matching the static index gets aim2. For example, after tapping
			// position 3, row 3 shows aim2 and every other row shows aim1.
			if (i == Rifle_snippergun.index) {
				map.put("aim",R.drawable.aim2);
			} else {
				map.put("aim",R.drawable.aim1);
			}
			mylist.add(map);
		}
	}




	/**
	 * Opens the system chooser for plain text, with the subject taken from the share_url string
	 * and a fixed body text.
	 */
	private void share() {

		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.share_url));
		shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Example text");
		startActivity(Intent.createChooser(shareIntent, getString(R.string.share_title)));

	}

	/**
	 * Creates and starts loading four ad sources. The AdMob and Appnext interstitials reload and
	 * start myIntent when closed. The Unity listener callbacks do nothing, and the Appnext
	 * full-screen video only reloads itself when closed.
	 */
	private void initAD() {
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {
			public void onAdLoaded() {

			}

			// The reload keeps an ad ready for the next odd-numbered tap, and startActivity
			// finishes the tap that brought this ad up.
			public void onAdClosed() {
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
				startActivity(myIntent);
			}

			public void onAdFailedToLoad(int errorCode) {
			}
		});
		interstitial_Ad = new Interstitial(this, "xxx");
		interstitial_Ad.loadAd();
		interstitial_Ad.setOnAdClosedCallback(new OnAdClosed() {
			// Reloads both interstitials, since the AdMob one may also have been used, then
			// completes the pending navigation.
			public void onAdClosed() {
				interstitial_Ad.loadAd();
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
				startActivity(myIntent);
			}
		});
		UnityAds.initialize(this, "xx", new IUnityAdsListener() {
					@Override
					public void onUnityAdsReady(String placementid) {
					}

					@Override

					public void onUnityAdsFinish(String placementId,
												 UnityAds.FinishState finishState) {
					}

					@Override
					public void onUnityAdsStart(String placementid) {
					}

					@Override
					public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
					}
                                             }
		);
		fullscreen_ad = new FullScreenVideo(this, "xxx");
		fullscreen_ad.loadAd();
		fullscreen_ad.setOnAdClosedCallback(new OnAdClosed() {
			@Override
			public void onAdClosed() {
				// Reloads so that the menu's video entry can show another video later.
				fullscreen_ad.loadAd();
			}
		});
	}

	/**
	 * Both outcomes reload all three interstitial sources and start myIntent, so the detail screen
	 * opens whether or not the StartApp ad appears.
	 */
	private void showstartAD(){
		startAppAd.showAd(new AdDisplayListener() {
			public void adClicked(Ad arg0) {
			}
			public void adDisplayed(Ad arg0) {
			}
			public void adHidden(Ad arg0) {
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
				startAppAd.loadAd();
				interstitial_Ad.loadAd();
				startActivity(myIntent);
			}
			public void adNotDisplayed(Ad arg0) {
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
				startAppAd.loadAd();
				interstitial_Ad.loadAd();
				startActivity(myIntent);
			}
		});
	}
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of zero means holding Back calls onBackPressed only once, not on every
        // auto-repeat event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        // Back is reported as handled; other keys go to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }


    /**
     * Tries the store app through the market scheme first; if no activity handles it,
     * ActivityNotFoundException is caught and the store web page opens.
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
     * Walks MoreappData.mores in order and skips any package that isAvilible reports as installed.
     * It shows the promotion dialog for the first one that is not installed, or shows nothing when
     * every listed app is present.
     */
    private void promtapp() {
        Typeface font1 = Typeface.createFromAsset(this.getAssets(), "fonts/listview.ttf");

        for (int k = 0; k < MoreappData.mores.length; k++) {
			mMoreapp = MoreappData.mores[k];
			if (!isAvilible(this, mMoreapp.mUri)) {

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
				dialog.getWindow().setLayout(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				TextView tile = (TextView) dialog.findViewById(R.id.ti);
				ImageView img = (ImageView) dialog.findViewById(R.id.imageicon);
				ImageView btnclose = (ImageView) dialog.findViewById(R.id.close);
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
							public void onClick(View v) {

								playSound(0);
								// Here the web link is tried first and the market scheme is the
								// fallback. mMoreapp is read at click time and still holds the
								// promoted entry, because the loop ends right after assigning it.
								Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + mMoreapp.mUri);
								Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
								try {
									startActivity(myAppLinkToMarket);
								} catch (ActivityNotFoundException e) {
									startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mMoreapp.mUri)));
								}
								dialog.dismiss();
							}


						}

				);

				btlNo.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						playSound(0);
						dialog.dismiss();

					}
				});
                btnclose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
						playSound(0);
						dialog.dismiss();

                    }
                });
				// only the first app that is not installed is promoted
				k = MoreappData.mores.length;
			}
		}
    }

    /**
     * Collects the package name of every installed package and checks membership. A null package
     * list gives an empty list, so the result is false.
     */
    private boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);
    }

    /**
     * Shows the strs menu. The position of the tapped item maps to the strs order: 0 shares, 1
     * rates, 2 promotes an app, and 3 plays a video.
     */
    private void selectDownload() {
		Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/distress.ttf");

		final Dialog dialog = new Dialog(this, R.style.dialogStyle);
		dialog.setContentView(R.layout.s_listview);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.alpha = 1.0f;
		window.setGravity(Gravity.CENTER);
		window.setWindowAnimations(R.style.mystyle1);
		window.getDecorView().setBackgroundResource(R.drawable.dialog_bg2);
		window.setAttributes(lp);
		dialog.setCanceledOnTouchOutside(false);
		dialog.getWindow().setLayout(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);


        ListView lv = (ListView) dialog.findViewById(R.id.lv1);
		Button btnClose = (Button) dialog.findViewById(R.id.close);
		lv.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, strs));
        dialog.show();
		btnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				playSound(0);
				dialog.dismiss();
			}
		});
        lv.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                switch (position) {
                    case 0:
						playSound(0);
						share();
                        break;
                    case 1:
						playSound(0);

						rate();
                        break;
                    case 2:
						playSound(0);

						promtapp();
                        break;
					case 3:

						playSound(0);
						// Video fallback order: the Appnext full-screen video, then a Unity ad,
						// then a toast when neither is ready.
						if (fullscreen_ad.isAdLoaded()) {
							fullscreen_ad.showAd();
						} else {
							if (UnityAds.isReady()) {

								UnityAds.show(Rifle_snippergun.this);
							} else {
								Toast msg = Toast.makeText(getApplicationContext(),
										"Sorry, no Video fill, please wait a moment to try again!", Toast.LENGTH_SHORT);
								msg.setGravity(Gravity.CENTER, 100, 180);
								msg.show();
							}
						}
						break;

              }
                // The menu closes after any item, including when no video could be shown.
                dialog.dismiss();

            }
        });


    }
    /**
     * Builds a yes/no prompt. The OK button carries the no text and only dismisses. The NO button
     * carries the yes text and shows the full-screen video if one is loaded, otherwise a toast.
     */
    private void WatchVideo() {
        Typeface font = Typeface.createFromAsset(this.getAssets(), "fonts/listview.ttf");

            final Dialog dialog = new Dialog(this, R.style.dialogStyle);
            dialog.setContentView(R.layout.hintdialog);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = 1.0f;
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.dialogWindowAnim);
            window.getDecorView().setBackgroundResource(R.drawable.dialog_bg1);
            window.setAttributes(lp);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setLayout(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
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
            public void onClick(View arg0) {
				if (fullscreen_ad.isAdLoaded()) {
					fullscreen_ad.showAd();
				} else {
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
	 * Releases any earlier player before creating a new one, so rapid taps do not pile up players.
	 * Index 0 plays the click sound and any other value plays nothing. Player errors are printed,
	 * not thrown.
	 */
	public void playSound(int index) {

		if (mp != null) {
			mp.release();
			mp=null;
		}
		try {
			if ((mp != null) && mp.isPlaying()) {
				mp.stop();
				mp.prepare();
			}
			switch (index) {
				case 0:
					mp = MediaPlayer.create(this, R.raw.click);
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
	 * Returns false when no player exists.
	 */
	public final boolean isPlaying() {
		if(mp!=null&&mp.isPlaying()){
			return true;
		}
		return false;
	}

	public final void release() {

		if(mp!=null&& !mp.isPlaying()){
			mp.release();
		}
	}


	/**
	 * Reads the row maps built by setdata by key, and uses splitData only to decide which rows are
	 * disabled.
	 */
	private class ListViewAdapter extends BaseAdapter {
		// 填充数据的list
		private List<Map<String, Object>> listData ;
		private List<Map<String, Object>> splitData ;
		private List<String> listTag = null;
		// 用来导入布局
		private LayoutInflater listContainer ;
		private Typeface typeFace ;
		private Typeface typeFace1;
		private Typeface typeFace2;
		// 上下文
		private Context context;

		// 自定义控件
		public final class ListItemView {
			public TextView tag;
			public TextView tflag;
			public ImageView image;
			public TextView title;
			public TextView info;
			public ImageView aim;
		}

		public ListViewAdapter(Context context,List<Map<String, Object>> listData,List<Map<String, Object>> splitData) {
			// 根据context上下文加载布局，这里的是listview的一个item布局文件
			this.context=context;
			listContainer=LayoutInflater.from(context);
			this.listData=listData;
			this.splitData=splitData;
			typeFace = Typeface.createFromAsset(getAssets(), "fonts/listview.ttf");
			typeFace1=Typeface.createFromAsset(getAssets(), "fonts/listview.ttf");
			typeFace2=Typeface.createFromAsset(getAssets(), "fonts/listview.ttf");
		}

		public int getCount() {
			// 返回数据项数
			return listData.size();
		}

		public Object getItem(int position) {
			return listData.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public boolean isEnabled(int position) {
			// contains relies on Map.equals, so any row whose entries equal a listed map is also
			// disabled.
			if (splitData.contains(listData.get(position))) {
				return false;
			} else {
				return super.isEnabled(position);
			}
		}

		// 重写的获取每一个item布局的方法
		public View getView(final int position, View convertView, ViewGroup parent) {
			// 自定义视图
			ListItemView listItemView = null;
			// A new row view is inflated only when there is none to recycle. The holder is stored
			// in the view's tag so that recycled rows skip the findViewById lookups.
			if (convertView == null) {
				listItemView = new ListItemView();
				// 获取list_item布局文件的视图
				convertView = listContainer.inflate(R.layout.list_item, null);
				// 获取布局文件的控件

				listItemView.tflag = (TextView) convertView.findViewById(R.id.tFlag);
				listItemView.image = (ImageView) convertView.findViewById(R.id.ItemImage);
				listItemView.title = (TextView) convertView.findViewById(R.id.ItemTitle);
				listItemView.info = (TextView) convertView.findViewById(R.id.Iteminfo);
                listItemView.aim = (ImageView) convertView.findViewById(R.id.aim);
				convertView.setTag(listItemView);// 设置缓存

			} else {

				listItemView = (ListItemView) convertView.getTag();
			}

			// The String and Integer casts match what setdata stores. A missing "image" or "aim"
			// key would make unboxing the null throw NullPointerException.
			listItemView.tflag.setText((String) listData.get(position).get("tFlag"));
			listItemView.image.setBackgroundResource((Integer) listData.get(position).get("image"));
			listItemView.title.setText((String) listData.get(position).get("title"));
			listItemView.info.setText((String) listData.get(position).get("info"));
			listItemView.aim.setBackgroundResource((Integer) listData.get(position).get("aim"));

			listItemView.title.setTypeface(typeFace1);
			listItemView.info.setTypeface(typeFace2);

			return convertView;
		}


	}

	@Override
	public void onBackPressed() {
		// StartApp gets the Back event before super.onBackPressed finishes the activity.
		startAppAd.onBackPressed();
		super.onBackPressed();
	}


	@Override protected void onResume() {
		super.onResume();
		// StartApp is told about resume and pause so that it can follow the activity lifecycle.
		startAppAd.onResume();
		ALog.d(TAG, "onResume(), finish.");
	}

	@Override
	protected void onPause() {
		super.onPause();
		startAppAd.onPause();
		ALog.d(TAG, "onPause().");
	}


	@Override protected void onDestroy() {
		// The click player is released here because playSound keeps the last player alive after it
		// finishes.
		if (mp != null) {
			mp.release();
			mp = null;
		}
		super.onDestroy();
		ALog.d(TAG, "onDestroy().");
	}




}
