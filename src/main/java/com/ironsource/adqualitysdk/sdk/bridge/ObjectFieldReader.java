/*
 * Reads the named field with optString, which gives a default instead of throwing when the field
 * is missing, and returns StringValueParser.parse's result for it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class ObjectFieldReader implements StringValueReader {
	@Override
	public final Object readString(JSONObject jsonObject, String name) {
		return StringValueParser.parse(jsonObject.optString(name));
	}
}
