package com.linecorp.linesdk;

/** Part of the LINE SDK stand-in (a sign-in service, not rebuilt): the kept access token. */
public final class LineAccessToken {
	private final String tokenString;

	public LineAccessToken(String tokenString) {
		this.tokenString = tokenString;
	}

	public String getTokenString() {
		return tokenString;
	}
}
