package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for Firebase Messaging (needs the Play services app and Google's servers, not rebuilt): this
 * install's token, made once and kept for the run; topic subscriptions succeed and are recorded.
 */
public class FirebaseMessaging {
	private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
	private final Set<String> topics = new LinkedHashSet<String>();
	private String token;

	public static FirebaseMessaging getInstance() {
		return INSTANCE;
	}

	public synchronized Task<String> getToken() {
		if (token == null) {
			token = UUID.randomUUID().toString().replace("-", "");
		}
		return Task.forResult(token);
	}

	public synchronized Task<Void> subscribeToTopic(String topic) {
		topics.add(topic);
		return Task.forResult(null);
	}

	public synchronized Task<Void> unsubscribeFromTopic(String topic) {
		topics.remove(topic);
		return Task.forResult(null);
	}
}
