package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class DjClosure5 implements JsonUtils.ArrayItemReader {
    DjClosure5() {
    }

    @Override
    public final Object readItem(JSONArray jsonArray, int index) {
        return new AdRule(jsonArray.optJSONObject(index));
    }
}
