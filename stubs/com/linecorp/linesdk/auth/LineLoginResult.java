package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.LineApiResponseCode;

/** Part of the LINE SDK stand-in (a sign-in service, not rebuilt): the outcome of the login screen. */
public final class LineLoginResult {
	private final LineApiResponseCode responseCode;

	LineLoginResult(LineApiResponseCode responseCode) {
		this.responseCode = responseCode;
	}

	public LineApiResponseCode getResponseCode() {
		return responseCode;
	}
}
