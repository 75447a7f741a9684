/*
 * Checks how the push helper and the messaging service feed the engine. Tokens, topic replies and
 * received messages all arrive as NativeReceiver messages in the host's printed log, and a
 * received message also posts a notification. Messages are built directly and handed to a freshly
 * created service, and the JSON the engine receives is parsed to see which fields win when data
 * and notification disagree. A launch intent carrying a message id is checked for the message
 * saved to preferences at start.
 */
package jp.valdefen.libs.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.preference.PreferenceManager;

import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.valdefen.EngineHost;
import jp.valdefen.wcat.StartActivity;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
	private final EngineHost host = new EngineHost();

	@After
	public void tearDown() {
		host.close();
	}

	/**
	 * Waits for the named message, then returns the text between its parentheses in the first
	 * match in the log: OnReceivedFirebaseToken(abc) gives abc. Clearing the log beforehand makes
	 * the latest message the first match.
	 */
	private String sent(String method) {
		host.awaitPrinted("UnitySendMessage NativeReceiver." + method + "(");
		Matcher m = Pattern.compile("NativeReceiver\\." + method + "\\((.*)\\)").matcher(host.printed());
		m.find();
		return m.group(1);
	}

	/**
	 * Each delivery uses a new service instance and returns the JSON object the engine was sent
	 * for that message.
	 */
	private JSONObject deliver(Map<String, String> data, RemoteMessage.Notification notification) throws Exception {
		ValdefenFirebaseMessagingService service = Robolectric.buildService(ValdefenFirebaseMessagingService.class).create().get();
		service.onMessageReceived(new RemoteMessage("sender-1", data, notification, 1700000000000L, "msg-1"));
		return new JSONObject(sent("OnFcmMessageReceived"));
	}

	@Test
	public void pushTokenReachesTheEngine() {
		host.start();
		ValdefenFCMHelper.GetPushToken();
		String token = sent("OnReceivedFirebaseToken");
		assertFalse(token.isEmpty());

		host.clearPrinted();
		ValdefenFCMHelper.GetPushToken();
		assertEquals(token, sent("OnReceivedFirebaseToken"));
	}

	@Test
	public void topicSubscriptionAndUnsubscription() {
		// Only the unsubscribe reply is checked, and it echoes the topic.
		host.start();
		ValdefenFCMHelper.SubscribeToTopic("android.oshirase");
		ValdefenFCMHelper.UnsubscribeFromTopic("android.oshirase");
		assertEquals("android.oshirase", sent("OnUnsubscribeFromTopicSuccessful"));
	}

	@Test
	public void deliveredMessageReachesTheEngineAndPostsANotification() throws Exception {
		StartActivity activity = host.start();
		Map<String, String> data = new HashMap<String, String>();
		data.put("message", "{\"subject\":\"Event\",\"message\":\"Starts today\"}");
		data.put("key", "k1");
		data.put("action", "open");
		data.put("actionargs", "shop");

		JSONObject message = deliver(data, null);

		assertEquals("Event", message.getString("title"));
		assertEquals("Starts today", message.getString("body"));
		assertEquals("k1", message.getString("key"));
		assertEquals("open", message.getString("action"));
		assertEquals("shop", message.getString("actionargs"));
		NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("valdefen_default", notification.getChannelId());
		assertEquals("Event", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(StartActivity.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

		Robolectric.buildService(ValdefenFirebaseMessagingService.class).create().get().onNewToken("new-token");
		assertEquals("new-token", sent("OnReceivedFirebaseToken"));
	}

	@Test
	public void titleAndBodyComeFromTheDataBeforeTheNotification() throws Exception {
		host.start();
		Map<String, String> data = new HashMap<String, String>();
		data.put("title", "Data title");
		data.put("actionargs", "ignored without an action");

		JSONObject message = deliver(data, new RemoteMessage.Notification("Notice title", "Notice body"));

		assertEquals("Data title", message.getString("title"));
		assertEquals("Notice body", message.getString("body"));
		assertFalse(message.has("key"));
		assertFalse(message.has("actionargs"));
	}

	@Test
	public void messageWithoutTitleOrBodyTakesTheAppName() throws Exception {
		host.start();
		JSONObject message = deliver(new HashMap<String, String>(), new RemoteMessage.Notification(null, null));

		assertEquals("Valdefen", message.getString("title"));
		assertFalse(message.has("body"));
	}

	@Test
	public void messageOfTheLaunchingNotificationIsSavedAtStart() throws Exception {
		Intent launch = new Intent().putExtra("google.message_id", "msg-2").putExtra("title", "Sale")
				.putExtra("body", "Half price").putExtra("url", "https://shop.example/sale");

		StartActivity activity = host.start(launch);

		JSONObject saved = new JSONObject(PreferenceManager.getDefaultSharedPreferences(activity).getString("PREF_KEY_FCM_SAVED_MESSAGE", ""));
		assertEquals("Sale", saved.getString("title"));
		assertEquals("Half price", saved.getString("body"));
		assertEquals("https://shop.example/sale",
				PreferenceManager.getDefaultSharedPreferences(activity).getString("PREF_KEY_FCM_SAVED_KEY_URL", ""));
	}
}
