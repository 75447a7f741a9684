/*
 * Wraps each JSON array element's object in an AdRule, so JsonUtils can read arrays of rules.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class AdRuleReader implements JsonUtils.ArrayItemReader {
    AdRuleReader() {
    }

    @Override
    public final Object readItem(JSONArray jsonArray, int index) {
        return new AdRule(jsonArray.optJSONObject(index));
    }
}
