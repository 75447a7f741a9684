package jp.valdefen.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.preference.PreferenceManager;

import jp.valdefen.libs.Cookie;

/**
 * The app's settings, kept in its default shared preferences.
 */
public class Config {
	private static final String KEY_LAST_BOOT_TIME = "CONFIG_LAST_BOOT_TIME";
	private static final String KEY_SCREEN_LOCK_MODE = "CONFIG_SCREEN_LOCK_MODE";
	private static final String KEY_ENABLE_AD_VIEW = "CONFIG_ENABLE_AD_VIEW";
	private static final String KEY_REFERRER_AT_INSTALLED = "CONFIG_REFERRER_AT_INSTALLED";

	private final Context context;
	private final SharedPreferences pref;

	public Config(Context context) {
		this.context = context.getApplicationContext();
		pref = PreferenceManager.getDefaultSharedPreferences(this.context);
	}

	/**
	 * The shop session: its id is the token the engine hands over through Cookie.
	 */
	public static class Session {
		public String getSid() {
			return Cookie.getCookieToken();
		}
	}

	public Session getSession() {
		return new Session();
	}

	public int getVersionCode() {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	/**
	 * The time of the last start in epoch seconds; with update, now is recorded as that time first.
	 */
	public String getLastBootTime(boolean update) {
		if (update) {
			pref.edit().putString(KEY_LAST_BOOT_TIME, String.valueOf(System.currentTimeMillis() / 1000)).commit();
		}
		return pref.getString(KEY_LAST_BOOT_TIME, "");
	}

	public boolean getScreenLockMode() {
		return pref.getBoolean(KEY_SCREEN_LOCK_MODE, false);
	}

	public void setScreenLockMode(boolean isScreenLock) {
		pref.edit().putBoolean(KEY_SCREEN_LOCK_MODE, isScreenLock).commit();
	}

	public boolean getEnableAdView() {
		return pref.getBoolean(KEY_ENABLE_AD_VIEW, true);
	}

	public String getReferrerAtInstalled() {
		return pref.getString(KEY_REFERRER_AT_INSTALLED, "");
	}

	public void setReferrerAtInstalled(String referrer) {
		pref.edit().putString(KEY_REFERRER_AT_INSTALLED, referrer).commit();
	}
}
