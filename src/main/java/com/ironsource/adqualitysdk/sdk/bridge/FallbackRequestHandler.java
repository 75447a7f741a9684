/*
 * A Rule that evaluates a primary FirstMatchRule and, if that throws, evaluates a fallback rule
 * with the caught Throwable bound under the Label's escaped key. equals and hashCode compare all
 * three fields and allow null in each. With no primary, or when the primary throws and there is no
 * fallback, the result is a JsonValue holding null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

public final class FallbackRequestHandler extends Rule {
	private FirstMatchRule primary;
	private FirstMatchRule fallback;
	private Label key;

	public FallbackRequestHandler(FirstMatchRule primary, FirstMatchRule fallback, Label key) {
		this.primary = primary;
		this.fallback = fallback;
		this.key = key;
	}

	@Override
	public final boolean equals(Object obj) {
		boolean equal;

		if (this == obj) {
			equal = true;
		} else if ((obj == null) || (FallbackRequestHandler.class != obj.getClass())) {
			equal = false;
		} else {
			final FallbackRequestHandler other = (FallbackRequestHandler) obj;

			if ((this.primary != null) ? !this.primary.equals(other.primary) : (other.primary != null)) {
				equal = false;
			} else if ((this.fallback != null) ? !this.fallback.equals(other.fallback) : (other.fallback != null)) {
				equal = false;
			} else {
				equal = (this.key != null) ? this.key.equals(other.key) : (other.key == null);
			}
		}

		return equal;
	}

	@Override
	public final int hashCode() {
		// This uses the usual 31-multiplier combination over the same fields as equals, so equal
		// handlers hash alike; a null field contributes 0.
		int h = (this.primary != null) ? this.primary.hashCode() : 0;

		h *= 31;
		h += (this.fallback != null) ? this.fallback.hashCode() : 0;
		h *= 31;
		h += (this.key != null) ? this.key.hashCode() : 0;
		return h;
	}

	// Runs the primary rule; if it throws, the fallback rule runs with the error bound under the label's key.
	@Override
	public final JsonValue evaluate(BridgeCallback callback, BridgeCall call) {
		JsonValue rv;
		try {
			// The primary runs against a new BridgeCallback built from the caller's, not against
			// the caller's own.
			rv = this.primary != null ? this.primary.evaluate(new BridgeCallback(callback), call) : new JsonValue(null);
		} catch (Throwable primaryThrowable) {
			if (this.fallback != null) {
				// Without a label the fallback still runs, but with an empty parameter map.
				final Map<String, Object> parameters = new HashMap<String, Object>();

				if (this.key != null) {
					parameters.put(Escaper.escape(this.key.getKey()), primaryThrowable);
				}
				final BridgeCallback fallbackCallback = new BridgeCallback(parameters, callback);

				// The fallback's result, or anything it throws, goes straight to the caller with
				// no further catch.
				return this.fallback.evaluate(fallbackCallback, call);
			}
			rv = new JsonValue(null);
		}
		return rv;
	}
}
