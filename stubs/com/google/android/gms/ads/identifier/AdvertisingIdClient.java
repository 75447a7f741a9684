package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for Google Play services' advertising-id client (an ad service, not rebuilt): this device's
 * id, made once and kept, with tracking not limited.
 */
public class AdvertisingIdClient {
	private static final String PREF_NAME = "advertising_id_stand_in";

	public static Info getAdvertisingIdInfo(Context context) {
		SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		String id = pref.getString("id", null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			pref.edit().putString("id", id).commit();
		}
		return new Info(id, false);
	}

	public static final class Info {
		private final String id;
		private final boolean limitAdTracking;

		Info(String id, boolean limitAdTracking) {
			this.id = id;
			this.limitAdTracking = limitAdTracking;
		}

		public String getId() {
			return id;
		}

		public boolean isLimitAdTrackingEnabled() {
			return limitAdTracking;
		}
	}
}
