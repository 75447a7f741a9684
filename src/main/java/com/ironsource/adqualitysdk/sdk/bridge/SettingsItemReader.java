/*
 * Builds a SettingsItem from the JSON object stored under a key, for JsonUtils reading of keyed
 * values.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class SettingsItemReader implements JsonUtils.StringValueReader {
    SettingsItemReader() {
    }

    @Override
    public final Object readString(JSONObject jsonObject, String key) {
        return new SettingsItem(jsonObject.optJSONObject(key));
    }
}
