/*
 * Builds an ad rule from a JSON object and exposes its fields through getters. The constructor
 * reads six keys whose names are produced at run time by decodeString. It runs the string values
 * through Escaper.unescape and parses the ad type from a numeric string. The getters return the
 * stored fields and also step two static counters shared by every instance. decodeString works on
 * static fields of BlockCipher, so it holds BlockCipher.lock for the whole decode.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class AdRule {
    /**
     * Stays UNKNOWN when the type key is missing or its value is empty.
     */
    private ISAdQualityAdType adType = ISAdQualityAdType.UNKNOWN;

    private String description;

    private JSONObject data;

    private String id;

    private String title;

    private List<String> tags;
    private static int[] decodeKeys = new int[]{};
    private static int counterB = 0;
    private static int counter = 1;
public AdRule(JSONObject jsonObject) {
// The key length is 4, because the scroll delay is a small constant and shifting it right by 16
// gives 0.
this.id = Escaper.unescape(jsonObject.optString(decodeString(new int[]{}, 4 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern()));
// getMirror('0') returns '0' itself (48), so the key length is 48 - 42 = 6.
String unescape = Escaper.unescape(jsonObject.optString(decodeString(new int[]{}, AndroidCharacter.getMirror('0') - 42).intern()));
if (!TextUtils.isEmpty(unescape)) {
// parseInt throws NumberFormatException for a value that is non-empty but not an integer; the
// isEmpty check only covers missing or empty values.
this.adType = ISAdQualityAdType.fromInt(Integer.parseInt(unescape));
}
// getOffsetAfter on an empty string at offset 0 returns 0, so the length is 6. optJSONObject gives
// null when the key is absent or its value is not an object.
this.data = jsonObject.optJSONObject(decodeString(new int[]{}, TextUtils.getOffsetAfter("", 0) + 6).intern());
int[] tagsKey = {};
long elapsedRealtime = SystemClock.elapsedRealtime();
// elapsedRealtime counts from boot and is positive, so the signum term is 1 and the length is 10.
// A missing tag list falls back to the new empty ArrayList.
this.tags = JsonUtils.optStringList(jsonObject, decodeString(tagsKey, (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) + 9).intern(), new ArrayList());
// indexOf in an empty string finds nothing and returns -1, so the length is 10.
this.title = Escaper.unescape(jsonObject.optString(decodeString(new int[]{}, TextUtils.indexOf("", '0', 0, 0) + 11).intern()));
// Packed position 0 is a group position, whose child index is -1, so the length is 13 + 1 = 14.
this.description = Escaper.unescape(jsonObject.optString(decodeString(new int[]{}, 13 - ExpandableListView.getPackedPositionChild(0)).intern()));
}

public final String getDescription() {
    // Each getter adds a fixed step to one counter and stores the sum modulo 128 in the other.
    // Depending on the parity of the sum, it throws NullPointerException before returning. For
    // example, a start value of 0 gives 65, which is odd, so the description is returned.
    int next = counterB + 65;
    int state = next % 128;
    counter = state;
    if (next % 2 == 0) {
        throw null;
    }
    String value = this.description;
    state += 13;
    counterB = state % 128;
    if (state % 2 != 0) {
        int trap = 67 / 0;
    }
    return value;
}

public final JSONObject getData() {
    int next = counter + 111;
    counterB = next % 128;
    if (next % 2 != 0) {
        throw null;
    }
    return this.data;
}

public final ISAdQualityAdType getAdType() {
    int state = counter;
    ISAdQualityAdType value = this.adType;
    int next = state + 97;
    counterB = next % 128;
    if (next % 2 != 0) {
        throw null;
    }
    return value;
}

public final String getTitle() {
    int state = counterB;
    int next = state + 45;
    counter = next % 128;
    if (next % 2 == 0) {
        throw null;
    }
    String value = this.title;
    state += 23;
    counter = state % 128;
    return value;
}

/**
 * This getter has no parity check, so it always returns the id.
 */
public final String getId() {
    int state = counter;
    String value = this.id;
    counterB = (state + 29) % 128;
    return value;
}


public final List<String> getTags() {
    int state = counter = (counterB + 51) % 128;
    List<String> list = this.tags;
    int next = state + 19;
    counterB = next % 128;
    if (next % 2 != 0) {
        throw null;
    }
    return list;
}

// Decodes an obfuscated string constant with a 16-round block cipher.
private static String decodeString(int[] encoded, int length) {
    // BlockCipher.position, left and right are static, so the lock keeps concurrent decodes from
    // overwriting each other's state.
    synchronized (BlockCipher.lock) {
        char[] block = new char[4];
        // Each int carries two chars, so n ints decode to 2n chars, and only the first length of
        // them are returned.
        char[] output = new char[(encoded.length << 1)];
        // expandKey is given a copy, which leaves decodeKeys unchanged for the next call.
        int[] keys = (int[]) decodeKeys.clone();
        BlockCipher.position = 0;
        while (BlockCipher.position < encoded.length) {
            block[0] = (char) (encoded[BlockCipher.position] >> 16);
            block[1] = (char) encoded[BlockCipher.position];
            block[2] = (char) (encoded[BlockCipher.position + 1] >> 16);
            block[3] = (char) encoded[BlockCipher.position + 1];
            BlockCipher.left = (block[0] << 16) + block[1];
            BlockCipher.right = (block[2] << 16) + block[3];
            BlockCipher.expandKey(keys);
            // Sixteen Feistel rounds: the left half is XORed with the round key, the right half is
            // XORed with mix of the left half, and then the halves swap.
            for (int round = 0; round < 16; round++) {
                BlockCipher.left ^= keys[round];
                BlockCipher.right = BlockCipher.mix(BlockCipher.left) ^ BlockCipher.right;
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
            }
            // Undoes the swap of the last round and XORs the halves with keys 16 and 17, then
            // splits them back into four chars.
            int swap = BlockCipher.left;
            BlockCipher.left = BlockCipher.right;
            BlockCipher.right = swap;
            BlockCipher.right ^= keys[16];
            BlockCipher.left ^= keys[17];
            block[0] = (char) (BlockCipher.left >>> 16);
            block[1] = (char) BlockCipher.left;
            block[2] = (char) (BlockCipher.right >>> 16);
            block[3] = (char) BlockCipher.right;
            BlockCipher.expandKey(keys);
            output[BlockCipher.position << 1] = block[0];
            output[(BlockCipher.position << 1) + 1] = block[1];
            output[(BlockCipher.position << 1) + 2] = block[2];
            output[(BlockCipher.position << 1) + 3] = block[3];
            BlockCipher.position += 2;
        }
        return new String(output, 0, length);
    }
}}
