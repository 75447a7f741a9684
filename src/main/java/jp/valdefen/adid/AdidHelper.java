/*
 * Sends the device advertising ID, tagged with a caller-supplied user ID, to a fixed endpoint, and
 * spaces out repeat sends by a stored per-install base hour. sendAdidWithUid checks canSendAdid,
 * marks the state PREPARE and starts an AsyncTask that runs sendAdidToServer. That method builds
 * the fields in setPostData and posts them through postToServer. Only an HTTP 200 reply leads to
 * saveNextInfo, which stores the user ID, the base hour and the next allowed send time. The static
 * mBuildMode and mTransState are shared by all calls.
 */
package jp.valdefen.adid;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

public class AdidHelper {
	
	public enum BuildMode {
		DEBUG,
		RELEASE,
		DEFAULT
	}
	
	/**
	 * Set by each accepted sendAdidWithUid call; DEBUG turns on logging and adds the debug post
	 * field.
	 */
	private static BuildMode mBuildMode = BuildMode.DEFAULT;
	
	private static final String TAG = "AdidHelper";
	
	private static final String PREF_KEY_USER_ID = "VALDEFEN_ADID_USER_ID";
	private static final String PREF_KEY_BASE_HOUR = "VALDEFEN_ADID_BASE_HOUR";
	private static final String PREF_KEY_NEXT_SEND_TIME = "VALDEFEN_ADID_NEXT_SEND_TIME";
	
	private static final String SEND_URL = "https://adid-log.example/advt/newadid";
	
	private static final String OS_TYPE_ANDROID = "Android";
	private static final String OS_TYPE_FIREOS = "FireOS";
	
	private static final int CONNECT_TIMEOUT = 10 * 1000;
	private static final int READ_TIMEOUT = 10 * 1000;
	
	private static final int ADID_OPTOUT_DISABLE = 2;
	private static final int ADID_OPTOUT_ENABLE = 1;
	
	private enum TransState {
		INIT,
		PREPARE,
		RUNNING,
		DONE,
		ERROR
	}
	
	/**
	 * PREPARE and RUNNING make canSendAdid refuse, so sends cannot overlap; DONE and ERROR allow a
	 * new attempt.
	 */
	private static TransState mTransState = TransState.INIT;
	
	/**
	 * Always throws, so callers must use the overload that takes DEBUG or RELEASE.
	 */
	public static void sendAdidWithUid(Application app, String userId) { 
		throw new IllegalArgumentException(
				"sendAdidWithUid: Invalid parameter.\nPlease set 3rd parameter (DEBUG or RELEASE).");
	}
	
	public static void sendAdidWithUid(Application app, String userId, BuildMode mode) {
		
		if (mode == BuildMode.DEFAULT) {
			throw new IllegalArgumentException(
					"sendAdidWithUid: Invalid parameter.\nPlease set 3rd parameter (DEBUG or RELEASE).");
		}
		
		// Stored before any logging, so this call's debug output already follows the given mode.
		mBuildMode = mode;
		
		debugAdidLog("sendAdidWithUid: uid=" + userId);
		
		final Context self = app.getApplicationContext();
		final SharedPreferences prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(self);
		
		if (!canSendAdid(prefs, userId)) {
			
			return;
		}
		
		// Set before the task starts, so a second call made before the background work begins is
		// refused.
		mTransState = TransState.PREPARE;
		execAdidAsyncTask(self, userId, prefs);
	}
	
	private static void execAdidAsyncTask(
			final Context self, 
			final String userId, 
			final SharedPreferences prefs) {
		
		new AsyncTask<Void, Void, Void>() {
			
			// Runs off the main thread, where the blocking advertising-ID lookup and the network
			// post must happen.
			protected Void doInBackground(Void... params) {
				
				sendAdidToServer(self, userId, prefs);
				
				return null;
			}
			
		}.execute();
	}
	
	/**
	 * Returns true when no send is in flight and any of these holds: the stored user ID is missing
	 * or differs from userId, no next send time is stored, or that time has passed. For example,
	 * next=1000 and now=1500 allow a send.
	 */
	private static boolean canSendAdid(SharedPreferences prefs, String userId) {
		
		debugAdidLog("canSendAdid");
		
		if (mTransState == TransState.PREPARE ||
				mTransState == TransState.RUNNING) {
			
			return false;
		}
		
		String sPrefUserId = prefs.getString(PREF_KEY_USER_ID, "");
		if (sPrefUserId.equals("") || !sPrefUserId.equals(userId)) {
			
			debugAdidLog("Not found user id or be different.");
			return true;
		}
		
		long nextSendTime = prefs.getLong(PREF_KEY_NEXT_SEND_TIME, -1);
		if (nextSendTime == -1) {
			
			debugAdidLog("Not found Next Send Time.");
			return true;
		}
		
		long nowMillis = System.currentTimeMillis();
		debugAdidLog("now=" + nowMillis + ", next=" + nextSendTime);
		if (nextSendTime <= nowMillis) {
			
			return true;
		}
		
		return false;
	}
	
	/**
	 * Any exception while building or posting ends in ERROR; only a successful post moves to DONE
	 * and records the schedule.
	 */
	private static void sendAdidToServer(Context self, String userId, SharedPreferences prefs) {
		
		mTransState = TransState.RUNNING;
		
		try {
			long nowMillis = System.currentTimeMillis();
			
			Map<String, String> postData = setPostData(self, userId, nowMillis);
			// Null means the FireOS settings could not be read, so nothing is sent.
			if (postData == null) {
				
				return;
			}
			
			boolean result = postToServer(SEND_URL, postData);
			debugAdidLog("Post result: " + result);
			
			if (result) {
				saveNextInfo(self, userId, nowMillis, prefs);
				mTransState = TransState.DONE;
			} else {
				mTransState = TransState.ERROR;
			}
			
		} catch (Exception e) {
			
			mTransState = TransState.ERROR;
		}
	}
	
	private static boolean isFireOS() {
		return "Amazon".equals(Build.MANUFACTURER);
	}
	
	// Http Request Post
	private static boolean postToServer(String url, Map<String,String> data) {
		
		// Posts data as a URL-encoded form body with a platform-specific User-Agent and 10-second
		// connect and read timeouts. Returns true only for HTTP 200; any other status or any
		// exception yields false, and the connection is disconnected in finally.
		boolean result = false;
		
		HttpURLConnection urlConnection = null;
		OutputStream out = null;
		
		try {
			
			urlConnection = (HttpURLConnection) new URL(url).openConnection();
			
			if (isFireOS()) {
				
				urlConnection.setRequestProperty("User-Agent", OS_TYPE_FIREOS);
				
			} else {
				
				urlConnection.setRequestProperty("User-Agent", OS_TYPE_ANDROID);
			}
			
			urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			// Redirects are not followed, so a 3xx reply counts as a failure.
			urlConnection.setInstanceFollowRedirects(false);
			urlConnection.setRequestProperty("Expect", "");
			
			urlConnection.setConnectTimeout(CONNECT_TIMEOUT);
			urlConnection.setReadTimeout(READ_TIMEOUT);
			
			urlConnection.setRequestMethod("POST");
			urlConnection.setUseCaches(false);
			urlConnection.setDoOutput(true);
			urlConnection.setDoInput(false);
			
			out = urlConnection.getOutputStream();
			int size = data.size();
			// An empty map sends an empty body. Otherwise Uri.Builder percent-encodes each pair in
			// HashMap iteration order, which is unspecified; e.g. b=x y becomes b=x%20y.
			if (size > 0) {
				
				Uri.Builder builder = new Uri.Builder();
				for (String key : data.keySet()) {
					builder.appendQueryParameter(key, data.get(key));
				}
				
				out.write(builder.build().getEncodedQuery().getBytes("UTF-8"));
			}
			out.close();
			
			urlConnection.connect();
			if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				
				result = true;
			}
		} catch (Exception e) {
			
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
		
		return result;
	}
	
	/**
	 * On FireOS the ID and the limit flag come from secure settings, and a missing setting returns
	 * null. Elsewhere they come from AdvertisingIdClient, whose exceptions propagate to the
	 * caller.
	 */
	private static Map<String, String> setPostData(Context self, String userId, long nowTime)
			throws Exception {
		
		String osType = OS_TYPE_ANDROID;
		
		boolean limit = false;
		String adid = null;
		
		if (isFireOS()) {
			try {
				osType = OS_TYPE_FIREOS; 
				ContentResolver contentResolver = self.getContentResolver();
				limit = Settings.Secure.getInt(contentResolver, "limit_ad_tracking") != 0;
				adid = Settings.Secure.getString(contentResolver, "advertising_id");
			} catch (Settings.SettingNotFoundException e) {
				
				debugAdidLog("OS version no support");
				return null;
			}
		} else {
			AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(self);
			limit = info.isLimitAdTrackingEnabled();
			adid = info.getId();
		}
		
		Map<String, String> data = new HashMap<String, String>();
		
		// Milliseconds are truncated to whole seconds, e.g. 5999 becomes "5".
		data.put("ts", Long.toString(nowTime / 1000)); // Unit is seconds
		data.put("bundleid", self.getPackageName());
		data.put("uid", userId);
		data.put("os", osType);
		data.put("adid", adid);
		// Limited ad tracking maps to "2", otherwise "1".
		data.put("optout", Integer.toString(
				limit ? ADID_OPTOUT_DISABLE : ADID_OPTOUT_ENABLE));
		//Set if applicable
		if (mBuildMode == BuildMode.DEBUG) {
			data.put("debug", "1");	
			debugPostDataLog(data);
		}
		
		return data;
	}
	
	/**
	 * Writes only what is missing or stale: the user ID if it is absent or changed, a base hour if
	 * none is stored, and a next send time if none is stored or it has passed. All edits are
	 * committed together.
	 */
	private static void saveNextInfo(
			Context self,
			String userId,
			long nowMillis,
			SharedPreferences prefs) throws Exception {
		
		SharedPreferences.Editor editor = prefs.edit();
		
		String sPrefUserId = prefs.getString(PREF_KEY_USER_ID, "");
		if (sPrefUserId.equals("") || !sPrefUserId.equals(userId)) {
			
			editor.putString(PREF_KEY_USER_ID, userId);
		}
		
		int hour = prefs.getInt(PREF_KEY_BASE_HOUR, -1);
		if (hour == -1) {
			
			debugAdidLog("Not found Base Hour.");
			// The random generator is seeded with the send time, and the chosen hour is kept for
			// later runs.
			int[] hourList = new int[] {3, 9, 15, 21};
			Random rnd = new Random(nowMillis);
			hour = hourList[rnd.nextInt(4)];
			editor.putInt(PREF_KEY_BASE_HOUR, hour);
		}
		
		long nextSendTime = prefs.getLong(PREF_KEY_NEXT_SEND_TIME, -1);
		// The next send time is today's base hour in the default time zone, or tomorrow's if that
		// moment is not after now. For example, with hour 9, a send at 14:30 gives tomorrow 09:00
		// and a send at 07:00 gives today 09:00.
		if (nextSendTime == -1 || nextSendTime <= nowMillis) {
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(nowMillis);
			cal.setTimeZone(TimeZone.getDefault());
			cal.set(Calendar.HOUR_OF_DAY, hour);
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MILLISECOND, 0);
			
			if (cal.getTimeInMillis() <= nowMillis) {
				cal.add(Calendar.DATE, 1);
			}
			
			nextSendTime = cal.getTimeInMillis();
			editor.putLong(PREF_KEY_NEXT_SEND_TIME, nextSendTime);
		}
		
		editor.commit();
		
		debugAdidLog("saveNextInfo: uid=" + userId +
				", hour=" + hour + 
				", now=" + nowMillis +
				", next=" + nextSendTime + ".");
	}
	
	private static void debugAdidLog(String msg) {
		
		if (mBuildMode == BuildMode.DEBUG) {
			
			Log.d(TAG, msg);
		}
	}
	
	private static void debugPostDataLog(Map<String,String> data) {
		
		for (String key : data.keySet()) {
			// Entries with a null key are skipped.
			if (key != null) {
				
				debugAdidLog("  " + key + " : " + data.get(key));
			}
		}
	}
}
