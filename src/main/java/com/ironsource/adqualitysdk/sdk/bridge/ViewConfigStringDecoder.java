/*
 * Binary comparison node that matches when the integer passed is zero or negative. getOperator
 * decodes its two-char symbol with a TEA-style block cipher under TeaDecoderState.lock. The static
 * counters flowSeed and flowState are updated modulo 128 on each call and shared by all instances.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class ViewConfigStringDecoder extends BinaryComparison {

    private static int flowSeed = 1;

    private static char teaKey0 = '\ucbed';

    private static char teaKey2 = '\u2f4a';

    private static char teaKey3 = '\u3cb4';

    private static char teaKey1 = '\u740b';

    private static int flowState;

    public ViewConfigStringDecoder(Node node, Node node2, Token token) {
        super(node, node2, token);
    }

    // Decodes an obfuscated operator symbol with a 16-round TEA-style cipher.
    private static String decode(String text, int length) {
        // Pairs of chars go through 16 rounds each, so the input must have even length and the
        // requested length must be no larger than it.
        char[] encoded = text != null ? text.toCharArray() : null;
        synchronized (TeaDecoderState.lock) {
            char[] decoded = new char[encoded.length];
            TeaDecoderState.index = 0;
            char[] block = new char[2];
            while (TeaDecoderState.index < encoded.length) {
                block[0] = encoded[TeaDecoderState.index];
                block[1] = encoded[TeaDecoderState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char high = block[1];
                    char low = block[0];
                    char updated = (char) (high - ((low + sum) ^ ((low << 4) + teaKey0) ^ ((low >>> 5) + teaKey1)));
                    block[1] = updated;
                    int mix = (updated + sum) ^ ((updated << 4) + teaKey2);
                    block[0] = (char) (low - (((updated >>> 5) + teaKey3) ^ mix));
                    sum -= 40503;
                }
                int position = TeaDecoderState.index;
                decoded[position] = block[0];
                decoded[position + 1] = block[1];
                TeaDecoderState.index = position + 2;
            }
            return new String(decoded, 0, length);
        }
    }

    @Override
    public final String getOperator() {
        flowSeed = (flowState + 47) % 128;
        // The length is 2 minus the window touch slop shifted right by 8, so any slop from 0 to
        // 255 pixels gives 2 - 0 = 2, which keeps the whole decoded pair.
        String internedStringValue = decode("\u1a91\u5410", 2 - (ViewConfiguration.getWindowTouchSlop() >> 8))
                .intern();
        flowState = (flowSeed + 125) % 128;
        return internedStringValue;
    }

    @Override
    final boolean matches(int comparison) {
        int seed = flowSeed;
        flowState = (seed + 25) % 128;
        // Zero counts as a match here: 0 and -3 return true, while 1 returns false.
        if (comparison <= 0) {
            seed += 17;
            flowState = seed % 128;
            return true;
        }
        return false;
    }
}
