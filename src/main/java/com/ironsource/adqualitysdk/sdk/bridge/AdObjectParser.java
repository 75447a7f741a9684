/*
 * Reads the value under a key as a nested JSON object and wraps it in a new JsonAdObject for the
 * JsonUtils reader.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class AdObjectParser implements JsonUtils.StringValueReader {
    AdObjectParser() {
    }

    @Override
    public final Object readString(JSONObject object, String key) {
        return new JsonAdObject(object.optJSONObject(key));
    }
}
