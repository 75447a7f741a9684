package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.Scope;

import java.util.List;

/** Part of the LINE SDK stand-in (a sign-in service, not rebuilt): the scopes a login asks for. */
public final class LineAuthenticationParams {
	final List<Scope> scopes;

	private LineAuthenticationParams(List<Scope> scopes) {
		this.scopes = scopes;
	}

	public static final class Builder {
		private List<Scope> scopes;

		public Builder scopes(List<Scope> scopes) {
			this.scopes = scopes;
			return this;
		}

		public LineAuthenticationParams build() {
			return new LineAuthenticationParams(scopes);
		}
	}
}
