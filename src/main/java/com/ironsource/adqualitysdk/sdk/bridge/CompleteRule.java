/*
 * A rule whose evaluation yields a null-wrapped JsonValue flagged as enabled. FirstMatchRule stops
 * at such a result and SequenceRule leaves its loop on it, so in both it acts as a stop signal for
 * the enclosing rule.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class CompleteRule extends Rule {

    private static long key = -3661776198689270989L;

    // Decodes an obfuscated string literal.
    private static String decodeString(String text, int seed) {
        final char[] input = (text != null) ? text.toCharArray() : null;
        synchronized (CipherState2.LOCK) {
            CipherState2.key = seed;
            final char[] output = new char[input.length];

            for (CipherState2.index = 0; CipherState2.index < input.length;
                ++CipherState2.index) {
                int position = CipherState2.index;
                output[position] = (char) (input[position] ^ CipherState2.key * position ^ key);
            }

            return new String(output);
        }
    }

    @Override
    public String toString() {
        return decodeString("\u5351\u3c38\u8da4\u1d39\ueebc\u7e55", TextUtils.indexOf("", '0') + 28538)
            .intern();
    }

    @Override
    public final JsonValue evaluate(BridgeCallback callback, BridgeCall call) {
        final JsonValue value = new JsonValue(null);
        // The enabled flag is the only thing that sets this result apart from an empty one;
        // without it, enclosing rules would go on to their next step.
        value.markEnabled(); 
        return value;
    }
}
