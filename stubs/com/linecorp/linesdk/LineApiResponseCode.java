package com.linecorp.linesdk;

/** Part of the LINE SDK stand-in (a sign-in service, not rebuilt): see auth.LineLoginApi. */
public enum LineApiResponseCode {
	SUCCESS, CANCEL, AUTHENTICATION_AGENT_ERROR, SERVER_ERROR, NETWORK_ERROR, INTERNAL_ERROR
}
