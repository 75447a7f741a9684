package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.Scope;

import java.util.ArrayList;

/**
 * Stand-in for the LINE SDK's login (a sign-in service, not rebuilt). The login screen is started with
 * the intent of getLoginIntent; the intent it answers with carries the outcome (EXTRA_RESPONSE_CODE, a
 * LineApiResponseCode name), the access token and the profile. A successful outcome is kept as the
 * credentials that api.LineApiClient answers from, until logout.
 */
public final class LineLoginApi {
	public static final String ACTION_LOGIN = "com.linecorp.linesdk.auth.LOGIN";
	public static final String EXTRA_CHANNEL_ID = "channel_id";
	public static final String EXTRA_SCOPES = "scopes";
	public static final String EXTRA_RESPONSE_CODE = "response_code";
	public static final String EXTRA_ACCESS_TOKEN = "access_token";
	public static final String EXTRA_USER_ID = "user_id";
	public static final String EXTRA_DISPLAY_NAME = "display_name";
	public static final String EXTRA_PICTURE_URL = "picture_url";
	public static final String EXTRA_STATUS_MESSAGE = "status_message";

	/** The kept credentials, or null when logged out. */
	public static LineAccessToken keptAccessToken;
	public static LineProfile keptProfile;

	public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
		ArrayList<String> scopes = new ArrayList<String>();
		for (Scope scope : params.scopes) {
			scopes.add(scope.getCode());
		}
		return new Intent(ACTION_LOGIN).putExtra(EXTRA_CHANNEL_ID, channelId).putStringArrayListExtra(EXTRA_SCOPES, scopes);
	}

	public static LineLoginResult getLoginResultFromIntent(Intent intent) {
		if (intent == null || intent.getStringExtra(EXTRA_RESPONSE_CODE) == null) {
			return new LineLoginResult(LineApiResponseCode.CANCEL);
		}
		LineApiResponseCode code = LineApiResponseCode.valueOf(intent.getStringExtra(EXTRA_RESPONSE_CODE));
		if (code == LineApiResponseCode.SUCCESS) {
			String picture = intent.getStringExtra(EXTRA_PICTURE_URL);
			keptAccessToken = new LineAccessToken(intent.getStringExtra(EXTRA_ACCESS_TOKEN));
			keptProfile = new LineProfile(intent.getStringExtra(EXTRA_USER_ID), intent.getStringExtra(EXTRA_DISPLAY_NAME),
					picture == null ? null : Uri.parse(picture), intent.getStringExtra(EXTRA_STATUS_MESSAGE));
		}
		return new LineLoginResult(code);
	}
}
