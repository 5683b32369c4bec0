/*
 * Runs the app's start screen: a full-screen layout with a banner ad, and six images that each
 * open a weapon-category screen after a click sound. All click sounds go through one shared
 * MediaPlayer field. At launch, and again when Back is pressed, the code scans MoreappData.mores
 * for the first app whose package is not installed and shows a dialog offering it in the store.
 * The back path shows a plain exit dialog only when every listed package is installed. The dialog
 * listeners read the shared mMoreapp field when clicked, so that field must still hold the item
 * the dialog shows.
 */
package com.torvetor.gunsound;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Main extends Activity {

	private ImageView btnhandgun;
	private ImageView btnshotguns;
	private ImageView btnsnipper;
	private ImageView btnassault;
	private ImageView btnmachinegun;
	private ImageView btnlauncher;
	private int index = 1;
    private Thread thread = null;
	Intent intent;
	static String TAG = "FirstActivity";
	
	Typeface font;
	Typeface font1;

	/**
	 * Holds at most one click player, because playSound releases the previous player before
	 * creating the next and onDestroy releases the last one.
	 */
	public MediaPlayer mp;
	private SharedPreferences sp;
	private int sdkVersion;
	private SharedPreferences mPrefs;
	private static InterstitialAd interstitial;
	/**
	 * Built with the activity as its context when the activity is constructed; onResume and
	 * onPause forward those lifecycle events to it.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);

	public static Handler handler2 = new Handler();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, so this call and
		// the full-screen flag come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
		setContentView(R.layout.activity_main);	
		// Runs the install check and may show the promotion dialog before the banner and buttons
		// are set up. That dialog is not cancelable, so it stays on top until one of its own
		// controls closes it.
		promtapp();
			AdView adView = (AdView)findViewById(R.id.adView);
	        AdRequest adRequest = new AdRequest.Builder().build();
	        adView.loadAd(adRequest);
			
				font = Typeface
						.createFromAsset(getAssets(), "fonts/listview.ttf");
			
				mPrefs = PreferenceManager.getDefaultSharedPreferences(this);			
			
				// These IDs must exist in activity_main, because findViewById returns null
				// otherwise and the setOnClickListener calls below would throw.
				btnhandgun = (ImageView) findViewById(R.id.handgun);
				btnshotguns = (ImageView) findViewById(R.id.shotguns);
				btnassault = (ImageView) findViewById(R.id.assaultguns);
				btnsnipper = (ImageView) findViewById(R.id.snipperguns);
				btnmachinegun = (ImageView) findViewById(R.id.machineguns);
				btnlauncher = (ImageView) findViewById(R.id.launchers);


			
				
				// Each category image follows the same pattern: play the click, then start the
				// matching screen with an explicit Intent stored in the shared intent field.
				btnhandgun.setOnClickListener(new OnClickListener(){
					public void onClick(View v) {
						playSound(0);				
					intent = new Intent();
					intent.setClass(Main.this,HandGun.class);
					startActivity(intent);	
					}
				});
				btnshotguns.setOnClickListener(new OnClickListener(){
					public void onClick(View v) {
						playSound(0);	
					intent = new Intent();
					intent.setClass(Main.this,Rifle_shotgun.class);
					startActivity(intent);	
					}
				});
				btnassault.setOnClickListener(new OnClickListener(){
					public void onClick(View v) {
						playSound(0);	
					intent = new Intent();
					intent.setClass(Main.this,Rifle_assault.class);
					startActivity(intent);	
					}
				});
				btnsnipper.setOnClickListener(new OnClickListener(){
					public void onClick(View v) {
						playSound(0);	
					intent = new Intent();
					intent.setClass(Main.this,Rifle_snippergun.class);
					startActivity(intent);	
					}
				});
				btnmachinegun.setOnClickListener(new OnClickListener(){
					public void onClick(View v) {
						playSound(0);	
					intent = new Intent();
					intent.setClass(Main.this,MachineGun.class);
					startActivity(intent);	
					}
				});			
				btnlauncher.setOnClickListener(new OnClickListener(){
					public void onClick(View v) {
						playSound(0);	
					intent = new Intent();
					intent.setClass(Main.this,Laucher.class);
					startActivity(intent);	
					}
				});
	
	
			}

	/**
	 * Releases any earlier player first, so quick repeated taps never stack players. Only index 0
	 * maps to a sound; any other index leaves mp null after the release.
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
	 * Returns false both when no player exists and when the current one has finished.
	 */
	public final boolean isPlaying() {
		return ((mp != null) && (mp.isPlaying()));
	}

	/**
	 * Frees the player only when it is idle, so a click that is still sounding keeps running.
	 */
	public final void release() {
		if ((mp != null) && (!mp.isPlaying())) {
			mp.release();
		}
	}

	/**
	 * Back is consumed without calling super, so it shows the exit prompt instead of closing the
	 * screen; volume and other keys get the default handling. The repeat-count check makes
	 * holding Back open only one prompt.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			ExitPrompt();

		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	/**
	 * Item shown in the current promotion or exit dialog; its listeners read this field at click
	 * time instead of capturing a copy.
	 */
	More mMoreapp;
	private int j;
	/**
	 * Walks MoreappData.mores in order and builds a dialog only for the first entry whose package
	 * is not installed; if all are installed, nothing is shown. For example, with the first two
	 * packages installed, the third entry is offered.
	 */
	private void promtapp(){
		final Typeface font1 = Typeface.createFromAsset(getAssets(),
				"fonts/listview.ttf");

		for (int k = 0; k <MoreappData.mores.length; k++) {
			mMoreapp=MoreappData.mores[k];		
			if (!isAvilible(Main.this, mMoreapp.mUri)) 
				{		
			final Dialog dialog = new Dialog(this, R.style.dialogStyle);
			
			dialog.setContentView(R.layout.grid);
			Window window = dialog.getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.alpha = 1.0f;
			window.setGravity(Gravity.CENTER);
			window.setWindowAnimations(R.style.mystyle); // 添加动画
			window.getDecorView().setBackgroundResource(R.drawable.dialog_bg);
			window.setAttributes(lp);
			// Neither Back nor an outside touch closes this dialog, so the user must pick Yes, No,
			// the close icon or the app image.
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);		
			dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
					WindowManager.LayoutParams.WRAP_CONTENT);
			final TextView tile = (TextView) dialog.findViewById(R.id.ti);
			final ImageView img=(ImageView)dialog.findViewById(R.id.imageicon);			
			final ImageView btnclose=(ImageView)dialog.findViewById(R.id.close);
			tile.setText(mMoreapp.mDis);
			img.setBackgroundResource(mMoreapp.mImgResId);
			 Button btnYes = (Button) dialog.findViewById(R.id.OK);
			  Button btlNo = (Button) dialog.findViewById(R.id.NO);
			   tile.setTypeface(font1);
				btnYes.setTypeface(font1);
				btlNo.setTypeface(font1);
			dialog.show();
			img.setOnClickListener(new OnClickListener() {
				 @Override
				 public void onClick(View arg0) {
					 playSound(0);
					  Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="+mMoreapp.mUri);
						Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri); 
						try {
							startActivity(myAppLinkToMarket);
						} catch (ActivityNotFoundException e) {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+mMoreapp.mUri)));
						}	
					 dialog.dismiss();
				   }
			});
		
			btnYes.setOnClickListener(new OnClickListener() {
				 @Override
				 public void onClick(View arg0) {
					 playSound(0);
					  Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="+mMoreapp.mUri);
						Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri); 
						try {
							startActivity(myAppLinkToMarket);
						} catch (ActivityNotFoundException e) {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+mMoreapp.mUri)));
						}	
					 dialog.dismiss();
				   }
			});
			btlNo.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					playSound(0);
					dialog.dismiss();
				}
			});
			btnclose.setOnClickListener(new OnClickListener() {
				 @Override
				 public void onClick(View arg0) {
					 playSound(0);
					 dialog.dismiss();
				   }
			});
			// Setting k to the array length ends the loop after the first dialog is built, so at
			// most one dialog is shown.
			k=MoreappData.mores.length;
		 }
		}	
		
	}

	 /**
	  * Collects every installed package name and tests whether packageName is among them. A null
	  * package list leaves the list empty, so the package is reported as not installed. The full
	  * list is fetched again on each call, once per entry checked.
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
	 * js counts entries found installed before the loop stops, so it reaches the array length only
	 * when nothing needs promoting. With five entries all installed, js becomes 5 and exitdialog
	 * runs. If the second entry is missing, js stays 1 and that entry's dialog is shown instead.
	 */
	private void ExitPrompt() {
		int js=0;
		final Typeface font = Typeface.createFromAsset(getAssets(),
				"fonts/listview.ttf");
		for (int k = 0; k < MoreappData.mores.length; k++) {
			mMoreapp = MoreappData.mores[k];
			if (!isAvilible(Main.this, mMoreapp.mUri)) {
			final Dialog dialog = new Dialog(this, R.style.dialogStyle);
			dialog.setContentView(R.layout.hintdialog);
			Window window = dialog.getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.alpha = 1.0f;
			window.setGravity(Gravity.CENTER);
			window.setWindowAnimations(R.style.mystyle); // 添加动画
			window.getDecorView().setBackgroundResource(R.drawable.dialog_bg);
			window.setAttributes(lp);
			// Unlike the launch dialog, this one keeps the default cancelable setting, so Back can
			// dismiss it without exiting.
			dialog.setCanceledOnTouchOutside(false);
			dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
					WindowManager.LayoutParams.WRAP_CONTENT);
			final TextView tile = (TextView) dialog.findViewById(R.id.ti);
			final ImageView img=(ImageView)dialog.findViewById(R.id.imageicon);
			final ImageView close=(ImageView)dialog.findViewById(R.id.close);
			tile.setText(mMoreapp.mDis);
			tile.setTypeface(font);
			img.setBackgroundResource(mMoreapp.mImgResId);
			close.setVisibility(View.VISIBLE);
			Button btnYes = (Button) dialog.findViewById(R.id.OK);
			Button btlNo = (Button) dialog.findViewById(R.id.NO);
			Button btnDownload = (Button) dialog.findViewById(R.id.download);
			btnYes.setTypeface(font);
			btlNo.setTypeface(font);
			btnDownload.setTypeface(font);
			// The NO button is relabelled Exit; its listener closes the dialog and then finishes
			// the activity.
			btlNo.setText("Exit");	
			dialog.show();	
			img.setOnClickListener(new OnClickListener() {
				 @Override
				 public void onClick(View arg0) {
					 playSound(0);
					  Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="+mMoreapp.mUri);
						Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri); 
						try {
							startActivity(myAppLinkToMarket);
						} catch (ActivityNotFoundException e) {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+mMoreapp.mUri)));
						}	
					 dialog.dismiss();
				   }
			});
			btnDownload.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					playSound(0);
					  Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="+mMoreapp.mUri);
						Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri); 
						try {
							startActivity(myAppLinkToMarket);
						} catch (ActivityNotFoundException e) {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+mMoreapp.mUri)));
						}	
					dialog.dismiss();
				}
		});
			
			// Yes rates this app, while Download and the image open the promoted app's page.
			btnYes.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					playSound(0);
					rate();
					dialog.dismiss();
				}
		});
			btlNo.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					playSound(0);
					dialog.dismiss();
					Main.this.finish();
				}
			});
			close.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					playSound(0);
					dialog.dismiss();
				}
		});

			k=MoreappData.mores.length;
			}
			
			else{
				js++;
			}
			
			
		}
		// Reached with js equal to the length only after the loop checked every entry without
		// stopping early.
		if(js==MoreappData.mores.length)
		{exitdialog();}
     }

	/**
	 * Fallback exit prompt: Yes finishes the activity, Rate App opens this app's store page, and
	 * No has no listener, so it only closes the dialog.
	 */
	private void exitdialog() {
		AlertDialog alertDialog = new AlertDialog.Builder(Main.this)
				.setTitle("Prompt")
				.setIcon(R.drawable.ic_expand)
				.setMessage("Are you sure to exit this game?")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				})
				.setNeutralButton("Rate App",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								rate();
							}
						}).setNegativeButton("No", null).create();
		alertDialog.show();
	}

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
	@Override
	protected void onStart() {
		super.onStart();	
	
	}


	@Override
	public void onBackPressed() {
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
	
	@Override
	protected void onDestroy() {
		// Releases the click player before the activity is torn down, so its native resources do
		// not outlive the screen.
		if (mp != null) {
			mp.release();
			mp = null;
		}
		 super.onDestroy();
	}
}
