/*
 * Reads each array element as a string with optString, where a missing element gives an empty
 * string, and returns it passed through Escaper.unescape.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class UnescapedStringReader implements JsonUtils.ArrayItemReader {
    UnescapedStringReader() {
    }

    @Override
    public final Object readItem(JSONArray jsonArray, int index) {
        return Escaper.unescape(jsonArray.optString(index));
    }
}
