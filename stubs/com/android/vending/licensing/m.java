package com.android.vending.licensing;

/** Stand-in for the licence library's error code. */
public enum m {
	CHECK_FAILED
}
