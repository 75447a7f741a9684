/*
 * Builds a BridgeObject for one key of a JSON object from three things: the owner name fixed at
 * construction, the key, and the key's nested object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class BridgeObjectReader implements JsonUtils.StringValueReader {
    private String ownerName;

    BridgeObjectReader(String ownerName) {
        this.ownerName = ownerName;
    }

    @Override
    public final Object readString(JSONObject jsonObject, String key) {
        return new BridgeObject(this.ownerName, key, jsonObject.optJSONObject(key));
    }
}
