package com.linecorp.linesdk.api;

import android.content.Context;

/** Part of the LINE SDK stand-in (a sign-in service, not rebuilt): builds the API client for a channel. */
public class LineApiClientBuilder {
	public LineApiClientBuilder(Context context, String channelId) {
	}

	public LineApiClient build() {
		return new LineApiClient();
	}
}
