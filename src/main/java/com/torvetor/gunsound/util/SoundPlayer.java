/*
 * Keeps at most one MediaPlayer: load releases the old player and creates one for the new sound,
 * play restarts it from the beginning, and release frees it until the next load.
 */
package com.torvetor.gunsound.util;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one raw sound at a time for a Weapon: load picks the sound, play starts it from the top.
 */
public class SoundPlayer {
	private final Context mContext;
	private MediaPlayer mPlayer;

	public SoundPlayer(Context context) {
		mContext = context;
	}

	/**
	 * Replaces the loaded sound with the raw resource resId, releasing the one before.
	 */
	public void load(int resId) {
		release();
		mPlayer = MediaPlayer.create(mContext, resId);
	}

	public void play() {
		if (mPlayer != null) {
			// Seeking to 0 makes every play start over, even after the sound has already finished.
			mPlayer.seekTo(0);
			mPlayer.start();
		}
	}

	public boolean isPlaying() {
		return mPlayer != null && mPlayer.isPlaying();
	}

	public void release() {
		if (mPlayer != null) {
			mPlayer.release();
			mPlayer = null;
		}
	}
}
