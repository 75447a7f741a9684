package com.linecorp.linesdk.api;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiResponse;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.auth.LineLoginApi;

/**
 * Stand-in for the LINE SDK's API client (a sign-in service, not rebuilt): answers from the credentials
 * the login kept (see auth.LineLoginApi); without them each call fails as not authenticated.
 */
public class LineApiClient {
	private static <T> LineApiResponse<T> kept(T data) {
		if (LineLoginApi.keptAccessToken == null) {
			return LineApiResponse.createAsError(LineApiResponseCode.AUTHENTICATION_AGENT_ERROR);
		}
		return LineApiResponse.createAsSuccess(data);
	}

	public LineApiResponse<LineAccessToken> getCurrentAccessToken() {
		return kept(LineLoginApi.keptAccessToken);
	}

	public LineApiResponse<LineAccessToken> verifyToken() {
		return kept(LineLoginApi.keptAccessToken);
	}

	public LineApiResponse<LineAccessToken> refreshAccessToken() {
		return kept(LineLoginApi.keptAccessToken);
	}

	public LineApiResponse<LineProfile> getProfile() {
		return kept(LineLoginApi.keptProfile);
	}

	public LineApiResponse<Void> logout() {
		LineApiResponse<Void> response = kept(null);
		LineLoginApi.keptAccessToken = null;
		LineLoginApi.keptProfile = null;
		return response;
	}
}
