/*
 * Supports the invitation feature. init stores the activity and endpoint, and the static methods
 * open URLs or the store page, forward messages to the Unity Menu_Friend object, and derive device
 * identifiers. getUniqueId builds an ID by MD5-hashing the Android ID and then passing it through
 * Crypto.encrypt, while getDeviceIdFromUUID creates a random ID once and keeps it in preferences.
 * init must run before any method that uses the activity.
 */
package jp.valdefen.wcat;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;

import androidx.preference.PreferenceManager;

import com.unity3d.player.UnityPlayer;

import java.util.UUID;

import jp.valdefen.util.Crypto;
import jp.valdefen.util.Util;

public class KumaApiHelper {
    public static final String TAG = "KumaApiHelper";
    public static final String URL_MAIN = "http://invite-api.example/";
    public static final String APP_ID = "5";
    public static final String SETTING_KEY_INVITE_CODE = "KUMA_API_INVITE_CODE";
    public static final String SETTING_KEY_INVITE_COUNT = "KUMA_API_INVITE_COUNT";
    public static final String SETTING_KEY_INVITE_LIMIT = "KUMA_API_INVITE_LIMIT";
    public static final String SETTING_KEY_INVITE_USED = "KUMA_API_INVITE_USED";
    public static final String SETTING_KEY_INVITE_ALREADY = "KUMA_API_INVITED_ALREADY";
    public static final String UNITY_GAME_OBJECT = "Menu_Friend";
    public static final String UNITY_METHOD_INVITATION = "GetInvitationCode";
    private static String mEndpointURL;
    private static String mInviteCode;
    private static StartActivity activity;

    public static void init(StartActivity activity)
    {
        mEndpointURL = URL_MAIN;

        KumaApiHelper.activity = activity;
    }

    public static void OpenURL(String url)
    {
        // Any failure, such as having no app that can handle the URL, is swallowed so a bad link
        // does not crash the game.
        try
        {
            Uri webpage = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            activity.startActivity(intent);
        }
        catch (Exception e) {}
    }

    public static void UnitySendMessage(String method, String parameter)
    {
        UnityPlayer.UnitySendMessage(UNITY_GAME_OBJECT, method, parameter);
    }

    public static void GoGooglePlayMyself()
    {
        // Builds a market URI from this app's own package name, which opens its store listing.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    /**
     * On the first call, builds a random UUID followed by the guest seed and stores it, so later
     * calls return the same string until app data is cleared. An empty stored string counts as
     * missing.
     */
    private static String getDeviceIdFromUUID()
    {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        String uuid = pref.getString("KUMA_API_DEVICE_ID_UUID", "");
        if (uuid.length() == 0) {
            String seed = Crypto.getGuestSeed();
            uuid = UUID.randomUUID().toString() + seed;
            pref.edit().putString("KUMA_API_DEVICE_ID_UUID", uuid).commit();
        }
        Util.dLog("KumaApiHelper", uuid);
        return uuid;
    }

    public static String getUniqueId()
    {
        ContentResolver cResolver  = activity.getApplicationContext().getContentResolver();
        String androidID = Settings.Secure.getString(cResolver, Settings.Secure.ANDROID_ID);
        // A null Android ID is replaced by a fixed string, so the hash input is never null.
        if (androidID == null) {
            androidID = "ffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffff";
        }

        String hash = androidID + ":YOUR_SALT_HERE";
        // The body takes the form APP_ID, a colon, then the MD5 of the Android ID plus salt (for
        // example "5:" followed by the hash), and the whole body is encrypted.
        String body = APP_ID + ":";
        String uuid = "";
        try {
            body += Crypto.encryptMD5(hash);
            uuid = Crypto.encrypt(body);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Util.dLog("KumaApiHelper", uuid);
        return uuid;
    }
}
