/*
 * Shows a scrollable list of handguns built from HandGunData.weapons and opens HandGunshow for the
 * tapped entry, passing its index as "weapon_id". On every other tap the launch is held back until
 * an interstitial from Google Mobile Ads, Appnext or StartApp closes, and each ad's close callback
 * starts the Intent stored in myIntent. The selected row is marked by rebuilding the row maps and
 * the adapter, with the index kept in a static field. A share button opens a dialog offering
 * sharing, rating, a prompt for another app and a rewarded-style video. A short click sound plays
 * through one MediaPlayer that is released before each new sound.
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
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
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
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.SimpleAdapter;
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
import com.torvetor.gunsound.util.SoundPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HandGun extends Activity {
    static String TAG = "main";
    /**
     * Static, so the highlighted row survives this Activity being destroyed and recreated within
     * the same process; setdata compares each weapon index against it to pick the aim drawable.
     */
    private static int selectedIndex = 0;
    /**
     * Scroll position saved just before the adapter is replaced, because a fresh adapter returns
     * the list to the top.
     */
    private static int firstVisiblePosition;
    public static Handler handler2 = new Handler();
    GestureDetector gestureDetector = null;
    DialogInterface.OnCancelListener listener = null;
    private int maxVolume;
    private int sdkVersion;
    private Weapon mWeapon;
    private List<Map<String, Object>> mylist;
    private List<Map<String, Object>> splitList;
    private ListView listView;
    private ListViewAdapter listViewAdapter;
    ImageButton back;
    Intent myIntent;
    ImageButton share;
    int[] menu_image_array = {R.drawable.info, R.drawable.ringsound, R.drawable.share_icon};
    String[] menu_name_array = {"Share App", "Rate App", "More app"};
    private static final String strs[] = {"Share App", "Rate App", "More App", "Watch a Video Relax"};
    private InterstitialAd interstitial;
    Interstitial interstitial_Ad;
    FullScreenVideo fullscreen_ad;
    private int mViewHeight = 0;
    private int mViewWidth = 0;
    ViewGroup.LayoutParams para;
    private MediaPlayer mediaPlayer01;
    Animation am;
    View backgd;
    GridView gridview;
    private Handler handler;
    private Handler handler1;
    public int j;
    public int n;
    View lt;
    More mMoreapp;
    TextView shengdan;
    public int flag = 0;
    public int flag1 = 1;
    boolean isDebug = false;
    /**
     * Built at construction with this Activity; onResume, onPause and onBackPressed forward their
     * events to it, and showstartAD shows from it.
     */
    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the window is created with it.
        setTheme(R.style.Theme_Small);
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this precedes the
        // layout call below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        Appnext.init(this);
        setContentView(R.layout.main1);
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);

        // Screen size in pixels; the width is later used by menudilog as the dialog's x offset.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        mViewHeight = metrics.heightPixels;
        mViewWidth = metrics.widthPixels;
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The ad objects must exist before the item click listener runs, since that listener calls
        // isLoaded and isAdLoaded on them.
        initAD();
        getIntent();
        typeFace = Typeface.createFromAsset(getAssets(), "fonts/listview.ttf");
        typeFace1 = Typeface.createFromAsset(getAssets(), "fonts/listview.ttf");
        typeFace2 = Typeface.createFromAsset(getAssets(), "fonts/listview.ttf");
        listView = (ListView) findViewById(R.id.list_guns);
        back = (ImageButton) findViewById(R.id.back);
        share = (ImageButton) findViewById(R.id.setting);
        // listView must already be found, because loaddata sets the adapter on it.
        loaddata();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The tap counter drives the ad rhythm. From 0, the first tap makes count 1 and
                // (1+1)%2 is 0, so an ad is tried; the second tap makes count 2 and 3%2 is 1, so
                // the screen opens directly.
                HandGun.this.count++;
                selectedIndex = position;
                firstVisiblePosition = listView.getFirstVisiblePosition();
                // Rebuilds the rows so the newly selected index gets the aim2 drawable and all
                // others aim1.
                loaddata();
                listViewAdapter.notifyDataSetChanged();
                // Restores the scroll position lost when loaddata installed a new adapter.
                listView.setSelection(firstVisiblePosition);
                // Kept in a field rather than a local because the ad close callbacks in initAD and
                // showstartAD start this same Intent later.
                myIntent = new Intent();
                myIntent.setClass(HandGun.this, HandGunshow.class);
                myIntent.putExtra("weapon_id", selectedIndex);
                // Fallback order on an ad tap: the Google interstitial if loaded, else the Appnext
                // interstitial if loaded, else StartApp. In each case the detail screen is opened
                // from that ad's close or failure callback, not here.
                if ((HandGun.this.count + 1) % 2 == 0) {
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
        // Re-selects the stored row whenever the list gains or loses focus.
        listView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v,
                                      boolean hasFocus) {
                listView.setSelection(selectedIndex);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HandGun.this.finish();
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectDownload();
            }
        });
    }

    /**
     * Creates fresh lists and a new adapter on every call rather than editing the old rows, so any
     * adapter reference held elsewhere goes stale after this runs.
     */
    private void loaddata() {
        mylist = new ArrayList<Map<String, Object>>();
        splitList = new ArrayList<Map<String, Object>>();
        setdata();
        listViewAdapter = new ListViewAdapter(HandGun.this, mylist, splitList);
        listView.setAdapter(listViewAdapter);
    }

    /**
     * Fills mylist with one map per weapon, in array order, so a row position equals the weapon
     * index sent as "weapon_id". The keys here must match the ones getView reads: "image" and
     * "aim" must hold Integers and the others Strings, or the casts there throw.
     */
    private void setdata() {
        k = HandGunData.weapons.length;

        for (int i = 0; i < k; ++i) {
            mWeapon = HandGunData.weapons[i];
            Map<String, Object> map1 = new HashMap<String, Object>();
            map1.put("tFlag", "p");
            map1.put("image", mWeapon.mIconResId);
            map1.put("title", mWeapon.mName);
            map1.put("info", mWeapon.mInfo);
            if (i == selectedIndex) {
                map1.put("aim", R.drawable.aim2);
            } else {
                map1.put("aim", R.drawable.aim1);
            }
            mylist.add(map1);
        }
    }


    /**
     * Sends a plain-text share chooser; the subject comes from the share_url string resource and
     * the chooser title from share_title.
     */
    private void share() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                getString(R.string.share_url));
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Example text");
        startActivity(Intent.createChooser(shareIntent,
                getString(R.string.share_title)));
    }

    /**
     * Creates and starts loading every ad object used later: the Google interstitial and the
     * Appnext interstitial for list taps, and the Appnext full-screen video and Unity Ads for
     * WatchVideo.
     */
    private void initAD() {
        interstitial = new InterstitialAd(HandGun.this);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest1 = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest1);
        interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {

            }

            public void onAdFailedToLoad(int error) {


            }

            // Requests the next interstitial before navigating, so a later odd tap can find one
            // loaded.
            @Override
            public void onAdClosed() {
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
                startActivity(myIntent);
            }
        });

        interstitial_Ad = new Interstitial(HandGun.this, "xx");
        interstitial_Ad.loadAd();
        // Reloads both the Appnext and the Google interstitial, then opens the detail screen
        // chosen by the last tap.
        interstitial_Ad.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                interstitial_Ad.loadAd();
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
                startActivity(myIntent);
            }
        });
        // All listener callbacks are empty; WatchVideo only asks UnityAds.isReady before showing.
        UnityAds.initialize(HandGun.this, "xx", new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String zoneId) {

            }

            @Override
            public void onUnityAdsStart(String zoneId) {

            }

            @Override
            public void onUnityAdsFinish(String zoneId, UnityAds.FinishState result) {

            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

            }
        });
        fullscreen_ad = new FullScreenVideo(this, "xx");
        fullscreen_ad.loadAd();
        // The video's close only reloads it and does not navigate, since WatchVideo is reached
        // from the menu dialog rather than a list tap.
        fullscreen_ad.setOnAdClosedCallback(new OnAdClosed() {
            public void onAdClosed() {
                fullscreen_ad.loadAd();

            }
        });
    }

    /**
     * Last fallback for a list tap. Both adHidden and adNotDisplayed reload all three interstitial
     * sources and start myIntent, so the detail screen still opens when StartApp has nothing to
     * show.
     */
    private void showstartAD() {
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

    /**
     * Back is consumed and goes to onBackPressed only on its first press, when the repeat count is
     * 0, not while it is held. Other keys, such as volume, get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0))
            onBackPressed();
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * Opens the store page for this app's own package through the market: scheme.
     */
    private void rate()
    {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            // Reached when no app handles market: links; the same package id is opened as a web
            // URL instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("https://play.google.com/store/apps/details?id="
                            + getPackageName())));
        }
    }

    private SoundPlayer mSPlayer;
    private View mPopupWindowView;
    private PopupWindow popupWindow;
    private Typeface typeFace;
    private Typeface typeFace1;
    private Typeface typeFace2;
    public SeekBar soundBar;
    private int currentVolume;
    public AudioManager audiomanage;
    public MediaPlayer mp;
    public int k;
    AlertDialog alertDialog3;
    public int count;

    /**
     * Walks MoreappData.mores in order and shows a dialog for the first entry whose package is not
     * installed, then stops. If every listed package is installed, no dialog appears.
     */
    private void promtapp() {
        Typeface typeface1 = Typeface.createFromAsset(getAssets(), "fonts/listview.ttf");
        for (int i = 0; i < MoreappData.mores.length; ++i) {
            this.mMoreapp = MoreappData.mores[i];
            // Each check scans the full installed-package list, so the cost grows with both the
            // entries tried and the apps on the device.
            if (!isAvilible(this, mMoreapp.mUri)) {
                final Dialog dialog = new Dialog(this, R.style.dialogStyle);
                dialog.setContentView(R.layout.grid);
                Window window = dialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = 1.0F;
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.mystyle);
                window.getDecorView().setBackgroundResource(R.drawable.dialog_bg);
                window.setAttributes(lp);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                TextView ti = (TextView) dialog.findViewById(R.id.ti);
                ImageView img = (ImageView) dialog.findViewById(R.id.imageicon);
                ImageView close = (ImageView) dialog.findViewById(R.id.close);
                ti.setText(mMoreapp.mDis);
                img.setBackgroundResource(mMoreapp.mImgResId);
                Button OK = (Button) dialog.findViewById(R.id.OK);
                Button NO = (Button) dialog.findViewById(R.id.NO);
                ti.setTypeface(typeface1);
                OK.setTypeface(typeface1);
                NO.setTypeface(typeface1);
                dialog.show();
                // The OK listener reads the mMoreapp field at click time, so it opens the entry
                // set by the most recent promtapp call; the break below keeps that field on the
                // entry shown.
                OK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        playSound(0);
                        Uri uri = Uri.parse("market://details?id=" + mMoreapp.mUri);

                        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(myAppLinkToMarket);
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                    .parse("https://play.google.com/store/apps/details?id="
                                            + mMoreapp.mUri)));

                        }
                        dialog.dismiss();
                    }
                });
                NO.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        playSound(0);
                        dialog.dismiss();
                    }
                });
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        playSound(0);
                        dialog.dismiss();
                    }
                });
                break;

            }
        }
    }

    /**
     * Returns true only when packageName exactly matches an installed package name. A null package
     * list from the PackageManager gives an empty name list and so false.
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
     * Shows the options dialog backed by strs. Row positions 0 to 3 map in order to share, rate,
     * promtapp and WatchVideo, so strs and the branches below must stay in the same order.
     */
    private void selectDownload() {
        Typeface typeface1 = Typeface.createFromAsset(getAssets(), "fonts/distress.ttf");

        final Dialog dialog = new Dialog(this, R.style.dialogStyle);
        dialog.setContentView(R.layout.s_listview);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1.0F;
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.mystyle1);
        window.getDecorView().setBackgroundResource(R.drawable.dialog_bg2);
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        final ListView lv = (ListView) dialog.findViewById(R.id.lv1);
        Button btnClose = (Button) dialog.findViewById(R.id.close);
        lv.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, strs));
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
            public void onItemClick(AdapterView<?> parent, View view, int item, long id) {

                if (item == 0) {
                    playSound(0);
                    share();
                } else if (item == 1) {
                    playSound(0);
                    rate();
                } else if (item == 2) {
                    playSound(0);
                    promtapp();
                } else if (item == 3) {
                    playSound(0);
                    WatchVideo();
                }
                // The dialog is dismissed after any row tap, including one outside 0 to 3.
                dialog.dismiss();
            }
        });
    }

    /**
     * Tries the Appnext full-screen video first, then Unity Ads, and shows a toast only when
     * neither has an ad ready.
     */
    private void WatchVideo() {
        if (fullscreen_ad.isAdLoaded()) {
            fullscreen_ad.showAd();
        } else if (UnityAds.isReady()) {
            UnityAds.show(HandGun.this);
        } else {
            Toast msg = Toast.makeText(getApplicationContext(),
                    "Sorry, no Video fill, please wait a moment to try again!",
                    Toast.LENGTH_SHORT);
            // Centred, then shifted 100 pixels right and 180 pixels down.
            msg.setGravity(Gravity.CENTER, 100, 180);
            msg.show();
        }

    }

    /**
     * Releases any current player before creating a new one, so at most one click sound plays at a
     * time. Only sound 0 maps to a clip; any other value just stops the previous sound.
     */
    public void playSound(int sound) {
        if (mp != null) {
            mp.release();
            mp = null;
        }
        try {
            if (mp != null && mp.isPlaying()) {
                mp.stop();
                mp.prepare();
            }
            switch (sound) {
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

    /**
     * True only while a player exists and reports that it is playing.
     */
    public final boolean isPlaying() {
        if (mp != null && mp.isPlaying()) {
            return true;
        }
        return false;
    }

    /**
     * Releases the player only when it is not playing, and leaves the mp reference set afterwards.
     */
    public final void release() {
        if (mp != null && !mp.isPlaying()) {
            mp.release();

        }
    }

    /**
     * Builds an AlertDialog with the same strs labels. Its x offset is the full screen width and
     * its y offset 50 pixels, applied before show.
     */
    private void menudilog() {

        menuView = View.inflate(this, R.layout.listview_menu, null);

        menuDialog = new AlertDialog.Builder(this).create();
        WindowManager.LayoutParams lp = menuDialog
                .getWindow().getAttributes();
        lp.alpha = 1.0F;
        lp.x = this.mViewWidth;
        lp.y = 50;

        menuDialog.getWindow().setAttributes(lp);
        menuDialog.setView(menuView);

        menuDialog.show();

        menuList = (ListView) menuView.findViewById(R.id.listview);

        menuList.setAdapter(new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, strs));
        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int index,
                                    long arg3) {

                // Only positions 0 to 2 have actions here; a tap on position 3 does nothing and
                // leaves the dialog open.
                switch (index) {
                    case 0:
                        share();
                        break;
                    case 1:
                        rate();
                        break;
                    case 2:
                        promtapp();
                        break;
                }

            }
        });

    }

    AlertDialog menuDialog;
    ListView menuList;
    View menuView;

    /**
     * Inflates the menu resource, then adds three items. All three use group 0, id 2 and order 1,
     * so selecting any of them reaches case 2 in onOptionsItemSelected and shares.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        menu.add(0, 2, 1, getResource(R.string.info)).setIcon(
                R.drawable.info);
        menu.add(0, 2, 1, getResource(R.string.ringtone)).setIcon(
                R.drawable.ringsound);
        menu.add(0, 2, 1, getResource(R.string.share)).setIcon(
                R.drawable.share_icon);
        return true;
    }

    /**
     * Pairs each name with the image at the same index, so imageResourceArray must be at least as
     * long as menuNameArray or the loop throws.
     */
    private SimpleAdapter getMenuAdapter(String[] menuNameArray,
                                         int[] imageResourceArray) {

        ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();

        for (int i = 0; i < menuNameArray.length; i++) {

            HashMap<String, Object> map = new HashMap<String, Object>();

            map.put("itemImage", imageResourceArray[i]);

            map.put("itemText", menuNameArray[i]);

            data.add(map);

        }


        // "itemImage" and "itemText" are bound to item_image and item_text in the row layout, in
        // that order.
        SimpleAdapter simperAdapter = new SimpleAdapter(this, data,

                R.layout.listview_item_menu, new String[]{"itemImage",

                "itemText"}, new int[]{R.id.item_image, R.id.item_text});

        return simperAdapter;

    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        // Only the options panel toggles the popup, and only once one has been built. Other menu
        // features go straight to the default handling.
        if (featureId == Window.FEATURE_OPTIONS_PANEL && popupWindow != null) {
            showPopupWindow();
        }
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public void onOptionsMenuClosed(Menu menu) {
        super.onOptionsMenuClosed(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Items from the menu resource match by their R.id values; the added items match by their
        // numeric ids.
        switch (item.getItemId()) {
            case R.id.action_rate:
                rate();
                break;
            case R.id.action_share:
                share();
                break;
            case R.id.action_more:
                promtapp();
                break;
            case 2:
                share();
                break;
            case 3:
                rate();
                break;
            case 4:
                promtapp();
                break;
        }

        // The super result is returned even after a case has handled the item.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Toggles the popup: shows it below the share button if hidden, dismisses it if showing.
     * Callers must make sure popupWindow is not null.
     */
    private void showPopupWindow() {
        if (!popupWindow.isShowing()) {
            // The x offset is half of the share button's layout width.
            popupWindow.showAsDropDown(share, (share.getLayoutParams().width / 2), 0);
        } else {
            popupWindow.dismiss();
        }

    }

    public String getResource(int id) {
        return this.getResources().getString(id);
    }

    /**
     * StartApp is told about Back before the default handling finishes the Activity.
     */
    @Override
    public void onBackPressed() {
        startAppAd.onBackPressed();
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startAppAd.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        startAppAd.onPause();
    }

    /**
     * Releases the click-sound player before the Activity is torn down.
     */
    @Override
    protected void onDestroy() {
        if (mp != null) {
            mp.release();
            mp = null;
        }
        super.onDestroy();
    }

    /**
     * Binds the row maps built by setdata to the list_item layout. Rows whose map is also in
     * splitData are disabled; loaddata passes an empty list for it, so every row stays enabled.
     */
    private class ListViewAdapter extends BaseAdapter {


        private Context context;
        private LayoutInflater listContainer;
        private List<Map<String, Object>> listData;
        private List<Map<String, Object>> splitData;
        private Typeface typeFace;
        private Typeface typeFace1;
        private Typeface typeFace2;
        private List<String> listTag = null;

        public ListViewAdapter(Context context,
                               List<Map<String, Object>> listData, List<Map<String, Object>> splitData) {

            this.context = context;
            this.listContainer = LayoutInflater.from(context);
            this.listData = listData;
            this.splitData = splitData;
            typeFace = Typeface.createFromAsset(HandGun.this.getAssets(), "fonts/listview.ttf");
            typeFace1 = Typeface.createFromAsset(HandGun.this.getAssets(), "fonts/listview.ttf");
            typeFace2 = Typeface.createFromAsset(HandGun.this.getAssets(), "fonts/listview.ttf");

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

        /**
         * Disables a row when its map is also in splitData; contains compares maps by their
         * entries.
         */
        @Override
        public boolean isEnabled(int position) {
            if (splitData.contains(listData.get(position))) {
                return false;
            }
            return super.isEnabled(position);
        }

        /**
         * Reuses a recycled row view and its holder when one is given, so findViewById runs only
         * when a row is first inflated.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ListItemView listItemView = new ListItemView();
            if (convertView == null) {
                convertView = listContainer.inflate(R.layout.list_item, null);

                listItemView.tflag = (TextView) convertView.findViewById(R.id.tFlag);
                listItemView.image = (ImageView) convertView
                        .findViewById(R.id.ItemImage);

                listItemView.title = (TextView) convertView
                        .findViewById(R.id.ItemTitle);

                listItemView.info = (TextView) convertView
                        .findViewById(R.id.Iteminfo);

                listItemView.aim = (ImageView) convertView
                        .findViewById(R.id.aim);
                // The holder is stored as the view's tag so the else branch can recover it for a
                // recycled row.
                convertView.setTag(listItemView);
            } else {
                listItemView = (ListItemView) convertView.getTag();
            }

            // Every field is reset on each call because a recycled view still shows the values of
            // its previous row.
            listItemView.tflag.setText((String) listData.get(position).get(
                    "tFlag"));
            listItemView.image.setBackgroundResource((Integer)
                    listData.get(position).get("image"));
            listItemView.title.setText((String) listData.get(position).get(
                    "title"));
            listItemView.info.setText((String) listData.get(position).get(
                    "info"));
            listItemView.aim.setBackgroundResource((Integer)
                    listData.get(position).get("aim"));

            listItemView.title.setTypeface(typeFace1);

            listItemView.info.setTypeface(typeFace2);

            return convertView;
        }

        /**
         * Holder for one row's child views, created when the row is first inflated and fetched
         * from the view's tag afterwards.
         */
        public final class ListItemView {
            public TextView tag;
            public TextView tflag;
            public ImageView image;
            public TextView title;
            public TextView info;
            public ImageView aim;

        }
    }

}
