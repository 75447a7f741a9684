package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class DjClosure2 implements JsonUtils.StringValueReader {
    DjClosure2() {
    }

    @Override
    public final Object readString(JSONObject jsonObject, String key) {
        return new SettingsItem(jsonObject.optJSONObject(key));
    }
}
