/*
 * Fields come back exactly as passed to the constructor, so getData can be null here, whereas
 * Firebase builds the map from the message.
 */
package com.google.firebase.messaging;

import java.util.Map;

/**
 * Stand-in for Firebase's RemoteMessage (Google's servers are not rebuilt): built by whoever delivers it.
 */
public class RemoteMessage {
	private final String from;
	private final Map<String, String> data;
	private final Notification notification;
	private final long sentTime;
	private final String messageId;

	public RemoteMessage(String from, Map<String, String> data, Notification notification, long sentTime, String messageId) {
		this.from = from;
		this.data = data;
		this.notification = notification;
		this.sentTime = sentTime;
		this.messageId = messageId;
	}

	public String getFrom() {
		return from;
	}

	public Map<String, String> getData() {
		return data;
	}

	public Notification getNotification() {
		return notification;
	}

	public long getSentTime() {
		return sentTime;
	}

	public String getMessageId() {
		return messageId;
	}

	public static class Notification {
		private final String title;
		private final String body;

		public Notification(String title, String body) {
			this.title = title;
			this.body = body;
		}

		public String getTitle() {
			return title;
		}

		public String getBody() {
			return body;
		}
	}
}
