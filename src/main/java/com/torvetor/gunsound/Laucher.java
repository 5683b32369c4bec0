/*
 * Lists the launcher table as tappable rows and hands the tapped position to Lauchershow, with a
 * settings menu for sharing, rating, promoting another app and playing a video. onCreate starts
 * the banner, Appnext and Unity ads, then builds the rows through loaddata. Every tap rewrites the
 * static index and rebuilds the adapter so the aim2 marker moves, while the scroll position is
 * kept. selectDownload and promtapp both build their dialogs through showDialog. Every dialog
 * button plays the click through playSound, which owns the single MediaPlayer in mp until
 * onDestroy releases it.
 */
package com.torvetor.gunsound;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.appnext.ads.fullscreen.FullScreenVideo;
import com.appnext.base.Appnext;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The launchers list: one row per LaucherData entry, with the aim2 marker on the row tapped last.
 * A tap opens Lauchershow with the row as "weapon_id"; setting opens the same menu as the other
 * lists.
 */
public class Laucher extends Activity {
    /**
     * Menu rows in the order the menu's click handler tests positions: 0 is share, 1 is rate, 2 is
     * the promotion, and anything else is the video.
     */
    private static final String[] strs = {"Share App", "Rate App", "More App", "Watch a Video Relax"};
    /**
     * Static, so the marked row is shared by every Laucher instance and survives the activity
     * being recreated while the process lives; 0 marks the first row before any tap.
     */
    private static int index = 0;
    private ListView listView;
    private FullScreenVideo fullscreen_ad;
    /**
     * The click player, public so tests can read which sound it holds; null until the first click.
     */
    public MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies to the window being created.
        setTheme(R.style.Theme_Small);
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the framework refuses window features once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Appnext.init(this);
        setContentView(R.layout.main1);
        AdView adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        // The menu's video entry plays one of these when it has one.
        fullscreen_ad = new FullScreenVideo(this, "xxx");
        fullscreen_ad.loadAd();
        // The listener ignores every callback; the menu instead asks UnityAds.isReady when the
        // video entry is tapped.
        UnityAds.initialize(this, "xx", new IUnityAdsListener() {
            public void onUnityAdsReady(String placementId) {
            }

            public void onUnityAdsStart(String placementId) {
            }

            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
            }

            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            }
        });
        listView = (ListView) findViewById(R.id.list_guns);
        // Built here with index as it stands, so a row tapped on an earlier visit is still marked.
        loaddata();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                index = position;
                // Setting a new adapter sends the list back to its top, so the first visible row
                // is saved here and restored after loaddata.
                int firstVisiblePosition = listView.getFirstVisiblePosition();
                loaddata();
                listView.setSelection(firstVisiblePosition);
                Intent intent = new Intent(Laucher.this, Lauchershow.class);
                // The row position is the array position in LaucherData.weapons, which Lauchershow
                // uses to pick its weapon.
                intent.putExtra("weapon_id", index);
                startActivity(intent);
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((ImageButton) findViewById(R.id.setting)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDownload();
            }
        });
    }

    /**
     * Rebuilds the rows, so that only the row at index carries aim2.
     */
    private void loaddata() {
        // Rows are rebuilt from scratch on every call, one map per weapon, keyed by the adapter's
        // from columns.
        List<Map<String, Object>> mylist = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < LaucherData.weapons.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("image", LaucherData.weapons[i].mIconResId);
            map.put("title", LaucherData.weapons[i].mName);
            // Example: after a tap on row 3, index is 3, so row 3 gets aim2 and rows 0 to 2 get
            // aim1.
            map.put("aim", i == index ? R.drawable.aim2 : R.drawable.aim1);
            mylist.add(map);
        }
        SimpleAdapter adapter = new SimpleAdapter(this, mylist, R.layout.list_item,
                new String[]{"image", "title", "aim"}, new int[]{R.id.ItemImage, R.id.ItemTitle, R.id.aim});
        // The font is loaded once per rebuild and shared by every row's text.
        final Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/listview.ttf");
        adapter.setViewBinder(new SimpleAdapter.ViewBinder() {
            public boolean setViewValue(View view, Object data, String text) {
                // Image columns hold drawable ids, which are drawn as the view's background rather
                // than its image; returning true tells SimpleAdapter the binding is done.
                if (view instanceof ImageView) {
                    view.setBackgroundResource((Integer) data);
                    return true;
                }
                ((TextView) view).setTypeface(typeFace);
                return false;
            }
        });
        listView.setAdapter(adapter);
    }

    private void share() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // The subject carries the share_url string, and the chooser is titled with share_title.
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_url));
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Example text");
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_title)));
    }

    /**
     * Opens a store page: the first uri, or the second when no app takes the first.
     */
    private void openStore(String first, String second) {
        try {
            // ActivityNotFoundException is thrown when nothing on the device handles the uri,
            // which sends control to the second uri; a failure there is not caught.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(first)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(second)));
        }
    }

    private void rate() {
        // Tries the market scheme first and falls back to the web page for this app's own package.
        openStore("market://details?id=" + getPackageName(),
                "https://play.google.com/store/apps/details?id=" + getPackageName());
    }

    /**
     * Shows the promotion dialog for the first MoreappData entry that is not installed, as the
     * other lists do; none when all are installed.
     */
    private void promtapp() {
        List<String> installed = new ArrayList<String>();
        // Collects the installed package names, which are compared with More.mUri as a package
        // name.
        for (PackageInfo info : getPackageManager().getInstalledPackages(0)) {
            installed.add(info.packageName);
        }
        for (final More more : MoreappData.mores) {
            if (installed.contains(more.mUri)) {
                continue;
            }
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/listview.ttf");
            // Comes back already showing; its views are filled in afterwards.
            final Dialog dialog = showDialog(R.layout.grid, R.style.mystyle, R.drawable.dialog_bg);
            TextView ti = (TextView) dialog.findViewById(R.id.ti);
            ti.setText(more.mDis);
            ti.setTypeface(font);
            dialog.findViewById(R.id.imageicon).setBackgroundResource(more.mImgResId);
            View.OnClickListener open = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playSound();
                    // Unlike rate, this tries the web page first and uses the market scheme as the
                    // fallback.
                    openStore("https://play.google.com/store/apps/details?id=" + more.mUri,
                            "market://details?id=" + more.mUri);
                    dialog.dismiss();
                }
            };
            View.OnClickListener close = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playSound();
                    dialog.dismiss();
                }
            };
            dialog.findViewById(R.id.OK).setOnClickListener(open);
            dialog.findViewById(R.id.imageicon).setOnClickListener(open);
            dialog.findViewById(R.id.NO).setOnClickListener(close);
            dialog.findViewById(R.id.close).setOnClickListener(close);
            ((Button) dialog.findViewById(R.id.OK)).setTypeface(font);
            ((Button) dialog.findViewById(R.id.NO)).setTypeface(font);
            // Only the first uninstalled entry is offered; later entries are never looked at.
            return;
        }
    }

    /**
     * The dialog is shown before it is returned, so callers can look up views in its layout right
     * away.
     */
    private Dialog showDialog(int layout, int animation, int background) {
        Dialog dialog = new Dialog(this, R.style.dialogStyle);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(animation);
        window.getDecorView().setBackgroundResource(background);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // A touch outside the dialog does not dismiss it; its own buttons do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * The menu: share, rate, more apps, and a video when one is loaded; it closes after any entry.
     */
    private void selectDownload() {
        final Dialog dialog = showDialog(R.layout.s_listview, R.style.mystyle1, R.drawable.dialog_bg2);
        ListView lv = (ListView) dialog.findViewById(R.id.lv1);
        // Positions in this adapter match strs, which the click handler below relies on.
        lv.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, strs));
        dialog.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound();
                dialog.dismiss();
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                playSound();
                if (position == 0) {
                    share();
                } else if (position == 1) {
                    rate();
                } else if (position == 2) {
                    promtapp();
                } else if (fullscreen_ad.isAdLoaded()) {
                    fullscreen_ad.showAd();
                } else if (UnityAds.isReady()) {
                    UnityAds.show(Laucher.this);
                } else {
                    Toast msg = Toast.makeText(getApplicationContext(),
                            "Sorry, no Video fill, please wait a moment to try again!", Toast.LENGTH_SHORT);
                    msg.setGravity(Gravity.CENTER, 100, 180);
                    msg.show();
                }
                // Runs after every entry, including position 2, whose promotion is a separate
                // Dialog and stays open.
                dialog.dismiss();
            }
        });
    }

    /**
     * Plays the click, releasing the one before.
     */
    public void playSound() {
        // Releasing the previous player cuts off a click that is still playing and keeps a single
        // MediaPlayer alive.
        if (mp != null) {
            mp.release();
        }
        mp = MediaPlayer.create(this, R.raw.click);
        mp.start();
    }

    @Override
    protected void onDestroy() {
        // Nulled after release, so nothing releases it twice.
        if (mp != null) {
            mp.release();
            mp = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press closes the screen; repeats from a held key are
        // swallowed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        // Back is always reported as handled; other keys, volume among them, go to the default
        // handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
