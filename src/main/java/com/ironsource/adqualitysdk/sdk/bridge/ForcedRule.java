/*
 * A wrapped rule that evaluates its node as WrappedRule does and then marks the result cached.
 * FirstMatchRule then stops on that result, and SequenceRule returns it from its loop. toString
 * puts a decoded prefix before WrappedRule's text, or returns a separate decoded string when there
 * is no node.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.view.View;

public final class ForcedRule extends WrappedRule {

    public ForcedRule(Node wrapped) {
        super(wrapped);
    }

    private static long key = 914032303432882887L;

    // Decodes an obfuscated string literal.
    private static String decodeString(String p, int index) {
        final char[] q = (p != null) ? p.toCharArray() : null;
        synchronized (StringDecoder.LOCK) {
            final char[] input = StringDecoder.decode(key, q, index);

            for (StringDecoder.index = 4; StringDecoder.index < input.length;
                ++StringDecoder.index) {
                StringDecoder.offset = StringDecoder.index - 4;
                int position = StringDecoder.index;
                input[position] = (char) (input[position] ^ input[position % 4] ^ StringDecoder.offset * key);
            }

            return new String(input, 4, input.length - 4);
        }
    }


    @Override
    public String toString() {
        if (getWrapped() != null) {
            final StringBuilder b = new StringBuilder();
            b.append(decodeString("\u1c0e\u8f14\u6fe9\u1c7c\ud5b6\uda13\u31c7\u21e7\u7760\u4a99\u4f63",
                View.resolveSizeAndState(0, 0, 0) + 1)
                .intern());
            b.append(super.toString());
            return b.toString();
        }

        float length = PointF.length(0.0F, 0.0F);
        return decodeString("\uc374\u3cf3\ub589\uc306\u6651s\u57c8\u47e8\ua81a\uf97e\u9518",
            (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1).intern();
    }

    @Override
    public final JsonValue evaluate(BridgeCallback callback, BridgeCall call) {
        JsonValue value = super.evaluate(callback, call);
        // The flag is also set when nothing is wrapped, on the fresh null value that WrappedRule
        // returns in that case.
        value.setCached(true);

        return value;
    }
}
