package com.google.android.gms.common;

/** Part of the Google Play services stand-in (needs the Play services app, not rebuilt). */
public class ConnectionResult {
	public static final int SUCCESS = 0;
}
