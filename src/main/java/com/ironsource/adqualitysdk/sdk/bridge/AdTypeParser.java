/*
 * Turns an array element into an ISAdQualityAdType through fromInt, where optInt yields 0 for a
 * missing or non-numeric entry.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import org.json.JSONArray;

final class AdTypeParser implements JsonUtils.ArrayItemReader {
    AdTypeParser() {
    }

    @Override
    public final Object readItem(JSONArray array, int i) {
        return ISAdQualityAdType.fromInt(array.optInt(i));
    }
}
