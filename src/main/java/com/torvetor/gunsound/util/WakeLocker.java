/*
 * Wraps one screen-bright wake lock created under the given tag, held from acquire until release.
 */
package com.torvetor.gunsound.util;

import android.content.Context;
import android.os.PowerManager;

/**
 * Keeps the screen on while held. One lock per screen, tagged with the screen's name; acquire
 * and release pair up with the screen's resume and pause.
 */
public class WakeLocker {
	private final PowerManager.WakeLock mWakeLock;

	public WakeLocker(Context context, String tag) {
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, tag);
		// Not reference counted, so repeated acquires do not stack and a single release lets go of
		// the lock.
		mWakeLock.setReferenceCounted(false);
	}

	public void acquire() {
		mWakeLock.acquire();
	}

	public void release() {
		mWakeLock.release();
	}
}
