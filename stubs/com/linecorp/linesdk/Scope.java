package com.linecorp.linesdk;

/** Part of the LINE SDK stand-in (a sign-in service, not rebuilt): a permission the login asks for. */
public final class Scope {
	public static final Scope PROFILE = new Scope("profile");

	private final String code;

	private Scope(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
