/*
 * A node for an empty token, built on a token created from an empty string and -1. Evaluating it
 * gives a fresh null-wrapped JsonValue with no flags set, and toString prints a fixed decoded
 * text. The static initializer builds one shared instance, which getInstance returns, though the
 * public constructor still allows more.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;

public final class EmptyToken extends Node {

    private static long key;

    private static EmptyToken INSTANCE;

    static {
        // The key must be set before the first decodeString call, because it is XORed into every
        // char; the static block runs this first.
        initKey();
        INSTANCE = new EmptyToken();
    }

    public EmptyToken() {
        super(Token.create("", -1));
    }

    static void initKey() {
        key = 5855834184601844932L;
    }

    public synchronized static EmptyToken getInstance() {
        return INSTANCE;
    }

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
    public final JsonValue evaluate(BridgeCallback callback, BridgeCall call) {
        // Unlike CompleteRule, no flag is set here, so FirstMatchRule moves on to its next child
        // and SequenceRule keeps looping past this result.
        return new JsonValue(null);
    }

    @Override
    public final String toString() {
        return decodeString("\u3caa\u4012\uc5ee\u4941", Color.green(0) + 31907).intern();
    }
}
