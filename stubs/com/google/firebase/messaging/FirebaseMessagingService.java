package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Firebase Messaging's service (needs Google's servers, not rebuilt): whoever delivers a
 * message calls onMessageReceived, a new token onNewToken.
 */
public class FirebaseMessagingService extends Service {
	public void onNewToken(String token) {
	}

	public void onMessageReceived(RemoteMessage remoteMessage) {
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
