/*
 * Receives FCM callbacks as a messaging service. New tokens go straight to
 * ValdefenFCMHelper.onTokenRefresh. For an incoming message, the title and body come first from
 * the notification payload, then from a JSON string in the "message" data entry, and the title
 * finally falls back to the app name. The data map is then passed to
 * ValdefenFCMHelper.onMessageReceived for Unity, and the message is also shown as a system
 * notification.
 */
package jp.valdefen.libs.fcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import jp.valdefen.wcat.R;
import jp.valdefen.wcat.StartActivity;

import org.json.JSONObject;

/**
 * Firebase Cloud Messaging の通知を受け取るサービスクラス
 */
public class ValdefenFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "FCMService";

    /**
     * 新しいIDを受信
     */
    @Override
    public void onNewToken(String s) {
        Log.d(TAG, "Refreshed token: " + s);
        ValdefenFCMHelper.onTokenRefresh(s);
    }

    /**
     * 通知受信
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d(TAG, "From: " + remoteMessage.getFrom());

        Map<String, String> data = remoteMessage.getData();
        // With no data map, the method returns before anything is sent to Unity or shown.
        if (data == null) return;

        RemoteMessage.Notification notification = remoteMessage.getNotification();
        String title = "";
        String body = "";
        if (notification != null) {
            title = notification.getTitle();
            body = notification.getBody();
        }

        // ここでdataから取得
        try {
            // A missing or malformed "message" entry throws here and is caught. A missing
            // "subject" also throws before "message" is read, so the body stays unfilled too.
            JSONObject object = new JSONObject(data.get("message"));

            if (title == null || title.isEmpty()) {
                title = object.getString("subject");
            }
            if (body == null || body.isEmpty()) {
                body = object.getString("message");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the title gets a fallback, and the body can still be empty or null at this point.
        if (title == null || title.isEmpty()) title = getString(R.string.app_name);

        // convertMessageToJson reads only title, body, key, action and actionargs, so these added
        // entries do not reach Unity. "google.message_id" matches the key that
        // extractMessageFromBundle checks for.
        data.put("google.sent_time", String.valueOf(remoteMessage.getSentTime()));
        data.put("google.message_id", String.valueOf(remoteMessage.getMessageId()));
        data.put("from", String.valueOf(remoteMessage.getFrom()));

        // Unityへ送信
        ValdefenFCMHelper.onMessageReceived(title, body, data);

        // 通知領域に表示(アプリ起動中も同じ)
        sendNotification(title, body);
    }

    private void sendNotification(String title, String messageBody) {

        // 通知をタップした場合のインテント
        Intent intent = new Intent(this, StartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 with FLAG_ONE_SHOT lets the pending intent fire only once, and
        // FLAG_IMMUTABLE is required when targeting API 31 and above.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(title);
        bigTextStyle.bigText(messageBody);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
                .setSmallIcon(R.drawable.push_icon)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setStyle(bigTextStyle);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed id 0 means each new notification replaces the one shown before it.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }
}
