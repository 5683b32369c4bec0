package com.torvetor.gunsound;

import java.util.Random;

/**
 * One promoted-app entry. The constructor is private, so entries come only from Builder; the
 * fields stay public and writable.
 */
public class More {
		
	
	// Weapon name
	public String mName;				

	// Weapon image res ID  
	public int mImgResId;				

	public String mUri;
	public String mDis;
 
	// Weapon icon res ID
	public int mIconResId;				

	// Weapon icon background color
	public int mBgColor;		


	// No sound indicator
	public static int NO_SOUND = -1;

	private Random mRand = new Random();		

	private More() {
	}

	// Builder class
	public static class Builder {
		/**
		 * Each Builder wraps a single instance, and create returns that same object, so setters
		 * called after create still change it.
		 */
		More mWp = new More();
		public More create() {
			return mWp;
		}
		
		// Sets weapon name
		public Builder setWeaponName(String wName) {
			mWp.mName = wName;
			return this;
		}
		public Builder setUri( String wUri) {
			mWp.mUri = wUri;
			return this;
		}
		public Builder setDis( String wDis) {
			mWp.mDis = wDis;
			return this;
		}
		public Builder setImgRes( int imgResId) {
			mWp.mImgResId = imgResId;
			return this;
		}
		// Sets weapon icon resource ID
		public Builder setIconResId(int resId) {
			mWp.mIconResId = resId;
			return this;
		}
		public Builder setBackgroundColor(int color) {
			mWp.mBgColor = color;
			return this;
		}

	}
}
