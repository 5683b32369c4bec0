/*
 * Holds one weapon's images, texts, magazine capacity and sound resource ids, filled through
 * Builder. The play methods load a sound into the SoundPlayer attached by setSoundPlayer and play
 * it, so setSoundPlayer must be called before any play or release call. Single sounds return
 * NO_SOUND when unset, and fight sounds are picked at random from an array.
 */
package com.torvetor.gunsound;

import com.torvetor.gunsound.util.SoundPlayer;

import java.util.Random;

public class Weapon {	  
	public int mIconResId;  //图标
	public int mFireResId; //开枪图  
	public int mBulletResId; //弹孔
	public int mEybulletResId; //弹夹
	public String mDanrong; //弹容
	/**
	 * Index into mFSound of the last fight sound played; it starts at 0.
	 */
	private int mLastPlaySound;   //上次射击音效的序号
	
	
	
	public String mName;  //枪名
	public String mInfo;//简介
	public int mImgResId; //枪图片
	public int mSSound = NO_SOUND;   //选取音乐
	public int mRSound = NO_SOUND;
	/**
	 * Marks an absent sound: the selected, ring and empty sounds hold it until they are set.
	 */
	public static int NO_SOUND = -1;
	public int mESound = NO_SOUND;
	public int[] mFSound;
	public int mBgColor;
	public String mOrigin;
	public String mCaliber;	
	public String mLength;
	public String mWeight;
	private Random mRand = new Random();
	/**
	 * Counts how many picks in a row matched mLastPlaySound, for playFightSound.
	 */
	private int mPlaySameSound = 0;
	public SoundPlayer mSPlayer;
	
	
	/**
	 * Private, so Weapon instances are only made by Builder.
	 */
	private Weapon() {
		super();
	}
	
	/**
	 * Each setter writes into one Weapon and returns the builder for chaining; create returns that
	 * same instance, so setters called after create still change it.
	 */
	public static class Builder {
		Weapon mWp;
		public Builder() {
			mWp = new Weapon();
		}
		public Weapon create() {
			return mWp;
		}
		public Builder setWeaponName(String wName ) {
			mWp.mName = wName;
			return this;
		}
		public Builder setImgRes(int imgResId) {
			mWp.mImgResId = imgResId;
			return this;
		}
		public Builder setSelectedSound(int slctSound) {
        	mWp.mSSound = slctSound;
        	return this;
        }
		public Builder setFightSounds(int[] fSounds) {
        	mWp.mFSound = fSounds;
        	return this;
        }
		public Builder setRingSound(int ringSound) {
        	mWp.mRSound = ringSound;
        	return this;
        }
		public Builder setEmptySound(int emptySound) {
        	mWp.mESound = emptySound;
        	return this;
        }
		
		public Builder setIconResId(int resId) {
			mWp.mIconResId = resId;
			return this;
		}
		public Builder setFireResId(int fireresId) {
			mWp.mFireResId = fireresId;
			return this;
		}
		public Builder setBulletResId(int bulletresId) {
			mWp.mBulletResId = bulletresId;
			return this;
		}
		public Builder setEybulletResId(int eybulletresId) {
			mWp.mEybulletResId = eybulletresId;
			return this;
		}
		public Builder setDanrongId(String danrongId) {
			mWp.mDanrong = danrongId;
			return this;
		}
		public Builder setwpInfo(String wInfo) {
			mWp.mInfo = wInfo;
			return this;
		}
		public Builder setwpOrigin(String wOrigin) {
			mWp.mOrigin = wOrigin;
			return this;
		}
		
		public Builder setwpCaliber(String wCaliber) {
			mWp.mCaliber = wCaliber;
			return this;
		}
		public Builder setwpLength(String wLength) {
			mWp.mLength = wLength;
			return this;
		}
		public Builder setwpWeight(String wWeight) {
			mWp.mWeight = wWeight;
			return this;
		}
		public Builder setBackgroundColor(int color) {
			mWp.mBgColor = color;
			return this;
		}
	}
	
	public void setSoundPlayer(SoundPlayer sp) {
		mSPlayer = sp;
	}
	
	/**
	 * The empty and ring methods below follow the same pattern with their own sound id.
	 */
	public int playSelectedSound() {
		if (mSSound == NO_SOUND) {
			return NO_SOUND;
		} else {
			mSPlayer.load(mSSound);
			mSPlayer.play();
			return mSSound;
		}
	}
	public int playEmptySound() {
		if (mESound == NO_SOUND) {
			return NO_SOUND;
		} else {
			mSPlayer.load(mESound);
			mSPlayer.play();
			return mESound;
		}
	}
	public int playRingSound() {
		if (mRSound == NO_SOUND) {
			return NO_SOUND;
		} else {
			mSPlayer.load(mRSound);
			mSPlayer.play();
			return mRSound;
		}
	}	
	
	/**
	 * mFSound must be non-empty. With three sounds and the last index 1, a first random repeat of
	 * 1 plays again and sets the counter to 1; a second repeat reaches 2 and forces redraws until
	 * the index is not 1, then resets the counter, so one sound plays at most twice in a row. A
	 * single-entry array always plays index 0.
	 */
	public int playFightSound() {
		int sIdx = 0;
		int len = mFSound.length; 
		
		if(len > 1) {
			sIdx = mRand.nextInt(len);
			if(sIdx == mLastPlaySound) {
				mPlaySameSound++;
				if(mPlaySameSound >= 2) {
					do {
						sIdx = mRand.nextInt(len);
					} while (sIdx == mLastPlaySound);
					mPlaySameSound = 0;
				}
			} else {
				mPlaySameSound = 0;
			}
		}
		mSPlayer.load(mFSound[sIdx]);
		mSPlayer.play();
		mLastPlaySound = sIdx; 
		return mFSound[sIdx];
	}
	
	/**
	 * Releases the attached SoundPlayer.
	 */
	public void release() {
		mSPlayer.release();
	}
	
}
