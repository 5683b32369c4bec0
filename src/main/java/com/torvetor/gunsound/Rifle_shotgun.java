/*
 * Shows the shotgun list built from RifleData_shotgun, marks the last tapped row, and opens
 * Rifleshow_shotgun with that row as the "weapon_id" extra. onCreate starts the ad SDKs and loads
 * the list. Each row tap rebuilds the list through loaddata and setdata, then either starts the
 * detail screen at once or first shows an interstitial whose close callback starts it. The pending
 * Intent lives in the myIntent field so those callbacks can read it. The settings button opens a
 * menu dialog for sharing, rating, suggesting another app or watching a video, and a shared
 * MediaPlayer plays a click sound on dialog buttons.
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
import android.view.Gravity;
import android.view.GestureDetector;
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

public class Rifle_shotgun extends Activity {
    static String TAG = "main";
    private SoundPlayer mSPlayer;

    Animation am;

    FullScreenVideo fullscreen_ad;
    private int sdkVersion;
    public AudioManager audiomanage;
    private int maxVolume, currentVolume;
    /**
     * count goes up on every row tap and decides which taps show an ad; k is reused by setdata to
     * hold the number of weapons.
     */
    public int j, k, n, count;
    public SeekBar soundBar;
    /**
     * Static, so the chosen row and scroll position outlive this activity instance within the same
     * process; setdata compares index with each row to pick its aim icon.
     */
    private static int firstVisiblePosition;
    private static int index = 0;

    private ListView listView;
    private List<Map<String, Object>> mylist;
    /**
     * Click-sound player; playSound releases any earlier instance before creating a new one, and
     * onDestroy releases the last one.
     */
    public MediaPlayer mp;
    private ListViewAdapter listViewAdapter;
    private List<Map<String, Object>> splitList;
    public int flag = 0, flag1 = 1;
    private MediaPlayer mediaPlayer01;
    private Typeface typeFace, typeFace1, typeFace2;

    private Weapon mWeapon;
    More mMoreapp;
    private final static String[] strs = {"Share App", "Rate App", "More App", "Watch a Video Relax",};
    ViewGroup.LayoutParams para;
    AlertDialog alertDialog3;
    GridView gridview;
    TextView shengdan;
    boolean isDebug = false;

    private InterstitialAd interstitial;
    /**
     * Assigned on every row tap before any ad is shown; the ad close and not-displayed callbacks
     * start it, so it has to be set before those callbacks can run.
     */
    Intent myIntent;
    private Handler handler, handler1;
    public static Handler handler2 = new Handler();
    Interstitial interstitial_Ad;

    GestureDetector gestureDetector = null;
    DialogInterface.OnCancelListener listener = null;

    /**
     * Created with this activity at field initialization; the lifecycle and back overrides below
     * forward their events to it.
     */
    private StartAppAd startAppAd = new StartAppAd(this);

    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and before any view is inflated, so the layout is
        // built with it.
        setTheme(R.style.Theme_Small);
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView; the framework throws if it is
        // called after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        Appnext.init(this);
        setContentView(R.layout.main1);
        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        // initAD creates the interstitials that the row click handler queries, so it runs before
        // the list can be tapped.
        initAD();
        getIntent();
        typeFace = Typeface.createFromAsset(getAssets(), "fonts/listview.ttf");
        typeFace1 = Typeface.createFromAsset(getAssets(), "fonts/listview.ttf");
        typeFace2 = Typeface.createFromAsset(getAssets(), "fonts/listview.ttf");
        listView = (ListView) findViewById(R.id.list_guns);
        ImageButton back = (ImageButton) findViewById(R.id.back);
        ImageButton share = (ImageButton) findViewById(R.id.setting);
        // loaddata uses listView, so it comes after the findViewById that assigns it.
        loaddata();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                count = count + 1;
                index = position;
                // The scroll position is saved because loaddata installs a new adapter, which
                // resets the list to the top; setSelection below puts it back.
                firstVisiblePosition = listView.getFirstVisiblePosition();
                // Rebuilding with the new index moves the aim2 icon to the tapped row.
                loaddata();
                listViewAdapter.notifyDataSetChanged();
                listView.setSelection(firstVisiblePosition);
                myIntent = new Intent();
                myIntent.setClass(Rifle_shotgun.this, Rifleshow_shotgun.class);
                // The row position doubles as the index into RifleData_shotgun.weapons, because
                // setdata adds one row per weapon in array order.
                myIntent.putExtra("weapon_id", index);
                // count starts at zero, so the first tap makes it 1 and (1 + 1) % 2 is 0: taps 1,
                // 3, 5 and so on show an ad first, while taps 2, 4, 6 go straight to the detail
                // screen.
                if ((count + 1) % 2 == 0) {
                    // Networks are tried in turn: the Google Mobile Ads interstitial, then the
                    // Appnext interstitial, then StartApp. On the ad paths the detail screen is
                    // started from the ad's own callback, not here.
                    if (interstitial.isLoaded()) {
                        interstitial.show();

                    } else if (interstitial_Ad.isAdLoaded()) {
                        interstitial_Ad.showAd();

                    } else {
                        showstartAD();
                    }
                } else {
                    startActivity(myIntent);
                }


            }
        });
        listView.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // Regaining focus moves the selection back to the last tapped row.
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

                // Opens the menu dialog handled in selectDownload.
                selectDownload();

            }

        });
    }

    /**
     * Builds new lists on every call and swaps in a new adapter instead of updating the old one,
     * so callers have to restore the scroll position; the aim icons always follow the current
     * index.
     */
    private void loaddata() {
        mylist = new ArrayList<Map<String, Object>>();
        splitList = new ArrayList<Map<String, Object>>();
        setdata();
        listViewAdapter = new ListViewAdapter(this, mylist, splitList);
        listView.setAdapter(listViewAdapter);
    }

    @SuppressWarnings("static-access")
    private void setdata() {

        k = RifleData_shotgun.weapons.length;

        for (int i = 0; i < k; i++) {

            mWeapon = RifleData_shotgun.weapons[i];

            // One map per weapon. The keys written here are the ones getView reads, and image and
            // aim must hold Integer resource ids because getView casts them.
            Map<String, Object> map = new HashMap<>();

            map.put("tFlag", "p");
            map.put("image", mWeapon.mIconResId);
            map.put("title", mWeapon.mName);
            map.put("info", mWeapon.mInfo);

            // Only the row equal to index gets aim2; for example, index 2 puts aim2 on the third
            // row and aim1 on every other row.
            if (i == index) {
                map.put("aim", R.drawable.aim2);
            } else {
                map.put("aim", R.drawable.aim1);
            }
            mylist.add(map);

        }

    }

    /**
     * Sends a plain-text ACTION_SEND through a chooser, so the user picks the receiving app; the
     * subject and the chooser title come from string resources.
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
     * Each ad object is loaded once here and loaded again in its close callback, so a fresh ad can
     * be ready for the next ad-showing tap.
     */
    private void initAD() {

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {
                // Requests the next ad, then carries on to the detail screen the user tapped.
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
                startActivity(myIntent);
            }

            // A failed load leaves isLoaded false, so the click handler falls through to the next
            // network.
            @Override
            public void onAdFailedToLoad(int arg0) {
            }

        });

        interstitial_Ad = new Interstitial(this, "xxx");
        interstitial_Ad.loadAd();
        interstitial_Ad.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                // Closing this ad also requests a new Google interstitial, so both networks are
                // loading again before navigation continues.
                interstitial_Ad.loadAd();
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
                startActivity(myIntent);
            }
        });
        //start unity Ads
        UnityAds.initialize(Rifle_shotgun.this, "xx", new IUnityAdsListener() {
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
        // The full-screen video is used only by the menu's video options and is reloaded after
        // each close.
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
     * Last fallback for an ad-showing tap; both of its outcome callbacks reload all three
     * interstitials and then start myIntent.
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

            // Navigation also continues when StartApp cannot display an ad, so the tap still
            // reaches the detail screen with no ad available.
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
     * Back is consumed and reaches onBackPressed only on the first press event, not while the key
     * repeats. Other keys get the default key handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * Adapter over the row maps built by setdata; rows that appear in splitData report themselves
     * as disabled.
     */
    private class ListViewAdapter extends BaseAdapter {
        private List<String> listTag = null;
        private Context context;
        private LayoutInflater listContainer;
        private List<Map<String, Object>> listData;
        private List<Map<String, Object>> splitData;

        private Typeface typeFace, typeFace1, typeFace2;

        public ListViewAdapter(Context context,
                               List<Map<String, Object>> listData,
                               List<Map<String, Object>> splitData) {
            this.context = context;
            listContainer = LayoutInflater.from(context);
            this.listData = listData;
            this.splitData = splitData;
            typeFace = Typeface.createFromAsset(getAssets(),
                    "fonts/listview.ttf");
            typeFace1 = Typeface.createFromAsset(getAssets(),
                    "fonts/listview.ttf");
            typeFace2 = Typeface.createFromAsset(getAssets(),
                    "fonts/listview.ttf");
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

        @Override
        public boolean isEnabled(int position) {
            // List.contains compares with Map.equals, so a row is disabled when any splitData map
            // has the same entries, not only when it is the same object. loaddata passes an empty
            // splitList, so every row stays enabled.
            if (splitData.contains(listData.get(position))) {
                return false;
            } else {
                return super.isEnabled(position);
            }
        }

        /**
         * Uses the view-holder pattern: the child views are looked up once when a row is inflated
         * and cached in the view's tag, so recycled rows skip findViewById.
         */
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            View v = convertView;
            ListItemView listItemView = new ListItemView();
            if (v == null) {
                v = listContainer.inflate(R.layout.list_item, null);
                listItemView.tflag = (TextView) v.findViewById(R.id.tFlag);
                listItemView.image = (ImageView) v.findViewById(R.id.ItemImage);
                listItemView.title = (TextView) v.findViewById(R.id.ItemTitle);
                listItemView.info = (TextView) v.findViewById(R.id.Iteminfo);
                listItemView.aim = (ImageView) v.findViewById(R.id.aim);
                v.setTag(listItemView);
            } else {
                listItemView = (ListItemView) v.getTag();
            }

            // Every child is set on each call, because a recycled view still shows the previous
            // row's data.
            listItemView.tflag.setText((String) listData.get(position).get(
                    "tFlag"));
            listItemView.image.setBackgroundResource((Integer) listData.get(
                    position).get("image"));
            listItemView.title.setText((String) listData.get(position).get(
                    "title"));
            listItemView.info.setText((String) listData.get(position).get(
                    "info"));
            listItemView.aim.setBackgroundResource((Integer) listData.get(
                    position).get("aim"));

            listItemView.title.setTypeface(typeFace1);
            listItemView.info.setTypeface(typeFace2);
            return v;

        }

        /**
         * Holds the child views of one row, stored as the row view's tag.
         */
        public final class ListItemView {
            public TextView tag, tflag;
            public ImageView image, aim;
            public TextView title, info;

        }

    }

    /**
     * StartApp receives the back event first, then the default handling finishes the activity.
     */
    @Override
    public void onBackPressed() {
        startAppAd.onBackPressed();
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // StartApp is told about resume and pause so it can track whether the activity is in the
        // foreground.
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
        // Frees the native player behind the last click sound and clears the field so no later
        // call uses a released player.
        if (mp != null) {
            mp.release();
            mp = null;
        }
        super.onDestroy();
        ALog.d(TAG, "onDestroy().");
    }

    /**
     * Tries the store app's market scheme first; when no activity can handle it,
     * ActivityNotFoundException triggers the web page with the same package name.
     */
    private void rate() {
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
     * Walks MoreappData.mores in order and shows a dialog for the first entry whose package is not
     * installed; when every entry is installed, nothing is shown.
     */
    private void promtapp() {

        Typeface font1 = Typeface.createFromAsset(getAssets(),
                "fonts/listview.ttf");

        for (int k = 0; k < MoreappData.mores.length; k++) {

            mMoreapp = MoreappData.mores[k];

            // isAvilible scans the installed package list, so each entry checked costs a full
            // scan.
            if (!isAvilible(this, mMoreapp.mUri)) {

                final Dialog dialog = new Dialog(this, R.style.dialogStyle);
                dialog.setContentView(R.layout.grid);
                Window window = dialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = 1.0f;
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.mystyle);
                window.getDecorView().setBackgroundResource(
                        R.drawable.dialog_bg);
                window.setAttributes(lp);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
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

                // The listeners read the mMoreapp field when clicked; the loop ends right after
                // the dialog is shown, so the field still holds the shown entry.
                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        playSound(0);
                        // Opens the web page first and falls back to the market scheme, the
                        // reverse of the order used in rate.
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="
                                + mMoreapp.mUri);
                        Intent myAppLinkToMarket = new Intent(
                                Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(myAppLinkToMarket);
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                    .parse("market://details?id="
                                            + mMoreapp.mUri)));

                        }
                        dialog.dismiss();
                    }
                });

                btlNo.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        playSound(0);
                        dialog.dismiss();
                    }
                });
                btnclose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        playSound(0);
                        dialog.dismiss();
                    }

                });

                // Setting the loop variable to the array length ends the loop after this dialog,
                // so each call opens at most one dialog.
                k = MoreappData.mores.length;
            }
        }
    }

    // checks whether the given package is installed
    private boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        // Copies the name of every installed package. A null list leaves the name list empty, so
        // the result is false.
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

    private void selectDownload() {

        Typeface font1 = Typeface.createFromAsset(getAssets(),
                "fonts/distress.ttf");

        // The dialog is styled the same way as the one in promtapp, but with its own layout,
        // animation and background.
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
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        ListView lv = (ListView) dialog.findViewById(R.id.lv1);
        Button btnClose = (Button) dialog.findViewById(R.id.close);

        // Row positions follow strs: 0 share, 1 rate, 2 more apps, 3 video. The click handler
        // below depends on that order.
        lv.setAdapter(new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, strs));
        dialog.show();
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(0);
                dialog.dismiss();
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                if (position == 0) {
                    playSound(0);
                    share();
                } else if (position == 1) {
                    playSound(0);
                    rate();
                } else if (position == 2) {
                    playSound(0);
                    promtapp();

                } else if (position == 3) {
                    playSound(0);
                    // The Appnext full-screen video comes first, Unity Ads is the fallback, and a
                    // toast tells the user when neither has an ad ready.
                    if (fullscreen_ad.isAdLoaded()) {
                        fullscreen_ad.showAd();
                    } else if (UnityAds.isReady()) {
                        UnityAds.show(Rifle_shotgun.this);
                    } else {
                        Toast msg = Toast
                                .makeText(
                                        getApplicationContext(),
                                        "Sorry, no Video fill, please wait a moment to try again!",
                                        Toast.LENGTH_SHORT);
                        msg.setGravity(Gravity.CENTER, 100, 180);
                        msg.show();
                    }
                }
                // The menu closes after any row, including when the video fallback only shows the
                // toast.
                dialog.dismiss();
            }
        });

    }

    /**
     * Builds a confirmation dialog for watching a video, using the same window styling steps as
     * the other dialogs.
     */
    @SuppressWarnings("unused")
    private void WatchVideo() {

        Typeface font = Typeface.createFromAsset(getAssets(),
                "fonts/listview.ttf");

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
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView tile = (TextView) dialog.findViewById(R.id.title);
        ImageView img = (ImageView) dialog.findViewById(R.id.close);
        tile.setText("Would you like watch a video to relax?");
        Button btnYes = (Button) dialog.findViewById(R.id.OK);
        Button btlNo = (Button) dialog.findViewById(R.id.NO);

        // The OK button is labelled with R.string.no and the NO button with R.string.yes, so the
        // button showing yes is the one that tries the video below.
        btnYes.setText(getString(R.string.no));
        btlNo.setText(getString(R.string.yes));

        tile.setTypeface(font);
        btnYes.setTypeface(font);
        btlNo.setTypeface(font);

        dialog.show();
        img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                playSound(0);
                dialog.dismiss();
            }
        });
        btnYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                playSound(0);
                dialog.dismiss();
            }
        });
        btlNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the Appnext full-screen video is tried here; there is no Unity Ads fallback
                // as in the menu.
                if (fullscreen_ad.isAdLoaded()) {
                    fullscreen_ad.showAd();
                } else {
                    Toast msg = Toast
                            .makeText(
                                    getApplicationContext(),
                                    "Sorry, no Video fill, please wait a moment to try again!",
                                    Toast.LENGTH_SHORT);
                    msg.setGravity(Gravity.CENTER, 100, 180);
                    msg.show();
                }
                dialog.dismiss();
            }
        });

    }

    /**
     * Each call releases any earlier player and, for index 0, creates a new one for the click
     * sound; any other index only releases the earlier player.
     */
    public void playSound(int index) {
        if (mp != null) {
            mp.release();
            mp = null;
        }
        try {
            if ((mp != null) && (mp.isPlaying())) {
                mp.stop();
                mp.prepare();
            }
            switch (index) {

                case 0:
                    // MediaPlayer.create returns a player that is already prepared, so start can
                    // be called at once.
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

    public final boolean isPlaying() {
        // Returns false when there is no player.
        return mp != null && mp.isPlaying();

    }

    public final void release() {
        // Frees the player only when it is not playing; the field keeps its reference afterwards.
        if (mp != null && !mp.isPlaying())
            mp.release();
    }

}
