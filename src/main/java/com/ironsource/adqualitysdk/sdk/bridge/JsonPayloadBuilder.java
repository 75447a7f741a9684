/*
 * Builds the JSON object for an event: optional boolean true flags, the event's JSON string under
 * a fixed key, and then the entries of the event's data and extras merged in. Key names come from
 * decodeString at run time rather than from literals.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonPayloadBuilder {
    private static int messageCount = 1;
    private static long releaseChannel = 4384859908365812025L;
    private static int messagePages = 0;

    // Decodes an obfuscated string constant
    private static String decodeString(String dataBytes, int secretNumber) {
        // The first four chars of the decrypted array act as a mask and are left out of the
        // returned string.
        char[] textBytes = dataBytes != null ? dataBytes.toCharArray() : null;
        // The lock guards StringDecoder's shared static position and keyIndex, which this loop
        // uses as its counters.
        synchronized (StringDecoder.lock) {
            char[] decoded = StringDecoder.decrypt(releaseChannel, textBytes, secretNumber);
            StringDecoder.position = 4;
            while (StringDecoder.position < decoded.length) {
                StringDecoder.keyIndex = StringDecoder.position - 4;
                int i = StringDecoder.position;
                // Each char after the first four is XORed with one of those four, chosen by
                // position mod 4, and with its offset times releaseChannel; the char cast keeps
                // only the low 16 bits.
                decoded[i] = (char) (decoded[i] ^ decoded[StringDecoder.position % 4] ^ StringDecoder.keyIndex * releaseChannel);
                StringDecoder.position++;
            }
            return new String(decoded, 4, decoded.length - 4);
        }
    }

    /**
     * isBuffered and options.isEnabled() each add one true field. Which key the enabled flag uses
     * depends on whether messagePages + 71 is even or odd.
     */
    public static JSONObject buildJsonPayload(String eventDataJson, EventData eventData, boolean isBuffered, Options options) {
        JSONObject object = new JSONObject();
        try {
            if (isBuffered) {
                object.put(decodeString("", 1 - TextUtils.indexOf("", "", 0, 0)).intern(), true);
            }
            if (options.isEnabled()) {
                int i = messagePages + 71;
                messageCount = i % 128;
                object.put(i % 2 == 0
                        ? decodeString("", -TextUtils.indexOf("", '1', 0)).intern()
                        : decodeString("", -TextUtils.indexOf("", '0', 0)).intern(), true);
            }
            object.put(decodeString("", (ViewConfiguration.getEdgeSlop() >> 16) + 1).intern(), eventDataJson);
        } catch (JSONException e) {
            // The error is logged rather than rethrown, so the merges below still run and a partly
            // filled object can be returned.
            ErrorLogger.log(decodeString("", 1 - View.getDefaultSize(0, 0)).intern(),
                    decodeString("", 1 - KeyEvent.normalizeMetaState(0)).intern(), e);
        }
        // Data entries are merged in before extras.
        JsonUtils.mergeJson(object, eventData.getData());
        JsonUtils.mergeJson(object, eventData.getExtras());
        messagePages = (messageCount + 31) % 128;
        return object;
    }
}
