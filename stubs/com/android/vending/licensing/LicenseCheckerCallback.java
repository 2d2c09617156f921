package com.android.vending.licensing;

/** Stand-in for the licence library's callback. */
public interface LicenseCheckerCallback {
	/** The licence allows use. */
	void a();

	/** The licence does not allow use. */
	void b();

	/** The check itself failed. */
	void a(m code);
}
