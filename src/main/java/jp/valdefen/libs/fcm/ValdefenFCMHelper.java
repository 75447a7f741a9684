/*
 * Connects Firebase Cloud Messaging to a Unity player through static methods. init must run first:
 * it stores the Activity in a static field that GetPushToken and saveFcmMessageIfAvailable depend
 * on, creates the notification channel, and saves any FCM message found in the launch intent to
 * default shared preferences. Unity calls GetPushToken, SubscribeToTopic and UnsubscribeFromTopic,
 * and their results come back asynchronously through Task listeners to the internal callbacks.
 * Received messages pass through convertMessageToJson, and three of the four callbacks send a
 * string to the Unity object "NativeReceiver" through sendMessageToUnity, which retries failed
 * sends after a delay.
 */
package jp.valdefen.libs.fcm;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

import jp.valdefen.wcat.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Firebase Cloud Messaging ヘルパークラス
 */
public class ValdefenFCMHelper {
    private static final String TAG = "ValdefenFCMHelper";

    private static final String TOPIC_OSHIRASE = "android.oshirase";
    private static final String TOPIC_OSHIRASE_ALL = "all.oshirase";
    private static final String TOPIC_OSHIRASE_SANDBOX = "sandbox.android.oshirase";
    private static final String TOPIC_OSHIRASE_ALL_SANDBOX = "sandbox.all.oshirase";
    private static final String PREF_KEY_FCM_SAVED_MESSAGE = "PREF_KEY_FCM_SAVED_MESSAGE";
    /**
     * Holds the "url" extra of the launch intent, and is reset to an empty string when that intent
     * carries no FCM message.
     */
    private static final String PREF_KEY_FCM_SAVED_KEY_URL = "PREF_KEY_FCM_SAVED_KEY_URL";
    private static final String PREF_KEY_FCM_IS_SANDBOX = "PREF_KEY_FIREBASE_IS_SANDBOX";

    /**
     * The first call passes retry 0, so a message is tried at most six times: tries 0 to 4
     * schedule another, and try 5 gives up.
     */
    private static final int RETRY_COUNT_FOR_UNITY_SEND_MESSAGE = 5;
    /**
     * With five rescheduled tries, a message waits at most about 2.5 seconds in total before it is
     * dropped.
     */
    private static final int RETRY_DELAY_MILLIS_FOR_UNITY_SEND_MESSAGE = 500;

    /**
     * Set by init and null until then, so GetPushToken and saveFcmMessageIfAvailable need init to
     * have run first.
     */
    private static Activity activity;

    public static void init(Activity activity) {
        ValdefenFCMHelper.activity = activity;
        createNotificationChannel(activity.getApplicationContext());
        // Reads the extras of the intent that started the Activity, so a message that launched the
        // app is captured at the time init is called.
        saveFcmMessageIfAvailable(ValdefenFCMHelper.activity.getIntent().getExtras());
    }

    private static void createNotificationChannel(Context context) {

        // Notification channels exist only from API 26, so older devices skip channel setup.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        // Create channel to show notifications.
        String channelId = context.getString(R.string.notification_channel_id);
        String channelName = context.getString(R.string.notification_name);
        // The channel id comes from the same string resource the messaging service uses to build
        // notifications, so those notifications are posted to this channel.
        NotificationChannel notificationChannel = new NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.setShowBadge(true);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            notificationManager.createNotificationChannel(notificationChannel);
            Log.d(TAG, "Notification channel created.");
        }
    }

    ////////////////////////////////////////////////////////////////
    // Unity call back
    ////////////////////////////////////////////////////////////////

    /**
     * Unity call back
     */
    @SuppressWarnings("unused")
    public static void GetPushToken() {
        Log.d(TAG, "GetPushToken");

        // If Play services are unavailable, the method logs the error code and returns, and Unity
        // receives no token callback at all.
        int errorCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity);
        if (errorCode != ConnectionResult.SUCCESS) {
            Log.e(TAG, "GetPushToken: isGooglePlayServicesAvailable=" + errorCode);
            return;
        }

        // The token arrives later through the Task listener in getFcmToken, which passes it to
        // onTokenRefresh.
        getFcmToken();
    }

    /**
     * Unity call back
     */
    @SuppressWarnings("unused")
    public static void SubscribeToTopic(String topic) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic);

        Log.d(TAG, "SubscribeToTopic topic=" + topic);

        // The completion listener reports to onSubscribeToTopic, which only logs, so Unity is not
        // told the result of a subscription.
        FirebaseMessaging
                .getInstance()
                .subscribeToTopic(topic)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    String topicName = topic;

                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        onSubscribeToTopic(topicName, task.isSuccessful());
                    }
                });
    }

    /**
     * Unity call back
     */
    @SuppressWarnings("unused")
    public static void UnsubscribeFromTopic(String topic) {

        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);

        Log.d(TAG, "UnsubscribeFromTopic topic=" + topic);

        // The completion listener reports to onUnsubscribeFromTopic, which tells Unity whether the
        // call succeeded.
        FirebaseMessaging
                .getInstance()
                .unsubscribeFromTopic(topic)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    String topicName = topic;

                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        onUnsubscribeFromTopic(topicName, task.isSuccessful());
                    }
                });
    }

    ////////////////////////////////////////////////////////////////
    // Internal call back
    ////////////////////////////////////////////////////////////////

    /**
     * 通知受信コールバック
     */
    public static void onMessageReceived(String title, String body, Map<String, String> data) {
        String message = convertMessageToJson(title, body, data);

        Log.d(TAG, "onMessageReceived(title, body, data) message=" + message);

        // convertMessageToJson returns null only after a JSONException, and in that case nothing
        // is sent to Unity.
        if (message == null) return;

        sendMessageToUnity("NativeReceiver", "OnFcmMessageReceived", message, 0);
    }

    /**
     * 新しいIDを受信
     */
    public static void onTokenRefresh(String token) {
        Log.d(TAG, "onTokenRefresh token=" + token);
        // A null token is sent as an empty string, and getFcmToken also sends an empty string when
        // the fetch fails, so Unity always receives a string.
        sendMessageToUnity("NativeReceiver", "OnReceivedFirebaseToken", (token == null) ? "" : token, 0);
    }

    /**
     * 購読登録完了コールバック
     */
    public static void onSubscribeToTopic(String topicName, boolean isSuccessful) {
        Log.d(TAG, "onSubscribe topicName=" + topicName + ", isSuccessful=" + isSuccessful);
    }

    /**
     * 購読退会完了コールバック
     */
    public static void onUnsubscribeFromTopic(String topicName, boolean isSuccessful) {
        Log.d(TAG, "onUnsubscribe topicName=" + topicName + ", isSuccessful=" + isSuccessful);
        // The result picks the Unity method and the topic is the message: a successful unsubscribe
        // from "news" calls NativeReceiver.OnUnsubscribeFromTopicSuccessful with "news".
        String msg = (isSuccessful) ? "OnUnsubscribeFromTopicSuccessful" : "OnUnsubscribeFromTopicFailed";
        sendMessageToUnity("NativeReceiver", msg, topicName, 0);
    }

    ////////////////////////////////////////////////////////////////
    // private
    ////////////////////////////////////////////////////////////////

    private static void getFcmToken() {

        // Task listeners added without an executor run on the main thread, which also gives
        // sendMessageToUnity's Handler a Looper there.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {

                        // Starts empty so that a failed fetch still reaches onTokenRefresh, with
                        // "" as the token.
                        String token = "";

                        if (!task.isSuccessful()) {
                            Log.w(TAG, "getFcmToken failed", task.getException());
                        } else {
                            token = task.getResult();
                        }

                        Log.d(TAG, "getFcmToken token=" + token);

                        onTokenRefresh(token);
                    }
                });
    }

    /**
     * Returns null for a missing bundle or for one without "google.message_id". Otherwise every
     * extra is turned into a string, and the title and body can come only from the "title" and
     * "body" entries.
     */
    private static String extractMessageFromBundle(Bundle extras) {
        if (extras == null) return null;
        if (!extras.containsKey("google.message_id")) return null;

        Map<String, String> map = new HashMap<>();

        for (String key : extras.keySet()) {
            map.put(key, extras.get(key).toString());
        }

        return convertMessageToJson(null, null, map);
    }

    /**
     * Entries in data override the title and body arguments. With title "A" and data
     * {"title":"B","key":"k"}, the result holds title "B" and key "k". JSONObject.put with a null
     * value stores no entry, so a message with no title anywhere has no "title" field.
     */
    private static String convertMessageToJson(String title, String body, Map<String, String> data) {
        if (data.containsKey("title")) title = data.get("title");
        if (data.containsKey("body")) body = data.get("body");

        JSONObject json = new JSONObject();
        try {
            json.put("title", title);
            json.put("body", body);

            // optional
            if (data.containsKey("key")) json.put("key", data.get("key"));
            if (data.containsKey("action")) {
                json.put("action", data.get("action"));
                // "actionargs" is included only together with "action", and is left out when
                // "action" is missing.
                if (data.containsKey("actionargs")) {
                    json.put("actionargs", data.get("actionargs"));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return json.toString();
    }

    /**
     * Relies on the static activity, so within init it must come after the field is assigned.
     */
    private static void saveFcmMessageIfAvailable(Bundle extras) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());

        String message = extractMessageFromBundle(extras);
        if (message == null) {
            // 通知データなし
            pref.edit().putString(PREF_KEY_FCM_SAVED_KEY_URL, "").commit();
            return;
        }

        String keyUrl = extras.getString("url", "");

        // 通知データ保存
        pref.edit().putString(PREF_KEY_FCM_SAVED_MESSAGE, message).commit();
        pref.edit().putString(PREF_KEY_FCM_SAVED_KEY_URL, keyUrl).commit();

        Log.d(TAG, "saveFcmMessageIfAvailable message=" + message);
    }

    /**
     * Unityへのメッセージ送信
     */
    public static void sendMessageToUnity(final String target, final String method, final String message, int retry) {
        try {
            // Any exception thrown by this call leads to a delayed retry until the retry count is
            // used up.
            UnityPlayer.UnitySendMessage(target, method, message);
        } catch (Exception e) {

            if (retry < RETRY_COUNT_FOR_UNITY_SEND_MESSAGE) {
                // 一定時間後に再度送信

                Log.d(TAG, "UnitySendMessage failed. (retry=" + retry + ")");

                final int _retry = retry + 1;
                // new Handler() binds to the calling thread's Looper, so this needs a thread with
                // a Looper, and the retry runs on that same thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendMessageToUnity(target, method, message, _retry);
                    }
                }, RETRY_DELAY_MILLIS_FOR_UNITY_SEND_MESSAGE);

            } else {
                // 最終的に失敗（デバッグ用途）

                Log.e(TAG, "UnitySendMessage failed. (rcv=" + method + ", msg=" + message + ")");

                // After the last try the message is dropped, and the caller is not told.
                e.printStackTrace();
            }
        }
    }
}
