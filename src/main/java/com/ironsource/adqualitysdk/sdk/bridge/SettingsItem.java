/*
 * Reads a settings entry with two boolean flags and an unescaped label from a JSON object, with
 * each key name decoded at run time. The getters return the stored fields while stepping two
 * shared static counters modulo 128, and they throw NullPointerException for some parities.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import org.json.JSONObject;

public final class SettingsItem {
    private boolean enabled;

    private String label;

    private boolean visible;
    private static int counterB = 0;
    private static long seedKey = -904804507543099369L;
    private static int counter = 1;
public SettingsItem(JSONObject jsonObject) {
// The child of packed position 0 is -1, so the shift is 1. optBoolean gives false when the key is
// missing or not a boolean.
this.enabled = jsonObject.optBoolean(decodeString("", -ExpandableListView.getPackedPositionChild(0)).intern());
// indexOf in an empty string returns -1, so this shift is also 1.
this.visible = jsonObject.optBoolean(decodeString("", -TextUtils.indexOf("", '0', 0, 0)).intern());
// getMirror('0') returns 48, so the shift is 48 - 47 = 1.
this.label = Escaper.unescape(jsonObject.optString(decodeString("", AndroidCharacter.getMirror('0') - 47).intern()));
}

public final String getLabel() {
    int state = counterB;
    String value = this.label;
    int next = state + 121;
    counter = next % 128;
    if (next % 2 == 0) {
        throw null;
    }
    return value;
}

public final boolean isEnabled() {
    int state = counter;
    int next = state + 121;
    counterB = next % 128;
    if (next % 2 != 0) {
        throw null;
    }
    boolean value = this.enabled;
    state += 91;
    counterB = state % 128;
    if (state % 2 != 0) {
        throw null;
    }
    return value;
}

public final boolean isVisible() {
    int state = counterB;
    int next = state + 103;
    counter = next % 128;
    if (next % 2 == 0) {
        throw null;
    }
    boolean value = this.visible;
    state += 23;
    counter = state % 128;
    if (state % 2 == 0) {
        int trap = 25 / 0;
    }
    return value;
}

// Decodes an obfuscated string constant.
private static String decodeString(String encoded, int shift) {
    char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
    synchronized (StringDecoder.lock) {
        // StringDecoder keeps its index and offset in static fields, so the whole decode runs
        // under its lock.
        char[] decoded = StringDecoder.decode(seedKey, chars, shift);
        StringDecoder.index = 4;
        while (StringDecoder.index < decoded.length) {
            StringDecoder.offset = StringDecoder.index - 4;
            // From the fifth char on, each char is XORed with one of the first four chars and with
            // its offset times seedKey, and the long result is narrowed to a char. The first four
            // chars act as a key and are left out of the returned string.
            decoded[StringDecoder.index] = (char) (decoded[StringDecoder.index] ^ (decoded[StringDecoder.index % 4] ^ (((long) StringDecoder.offset) * seedKey)));
            StringDecoder.index++;
        }
        return new String(decoded, 4, decoded.length - 4);
    }
}}
