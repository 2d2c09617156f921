package com.android.vending.licensing;

import android.content.Context;

/**
 * Stand-in for the licence library's checker. There is no licence server here: every check is
 * refused.
 */
public class LicenseChecker {
	public LicenseChecker(Context context) {
	}

	/**
	 * Calls back before returning, on the caller's thread; the licensing library calls back later
	 * from another thread.
	 */
	public void checkAccess(LicenseCheckerCallback callback) {
		callback.b();
	}
}
