/*
 * Binary node that yields its left operand when that value is truthy and otherwise yields the
 * right operand; getOperator supplies its symbol text through a block cipher. evaluate resolves
 * the right side only when the left fails asBoolean, so any work the right side does happens only
 * in that case. decode holds TeaDecoderState.lock because its loop index is a shared static field.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class FallbackExpression extends BinaryOperation2 {

    private static int flowSeed = 1;

    private static int flowState;

    private static char teaKey0 = '\uff02';

    private static char teaKey2 = '\u0333';

    private static char teaKey3 = '\ud64b';

    private static char teaKey1 = '\u587a';

    public FallbackExpression(Node node, Node node2, Token token) {
        super(node, node2, token);
    }

    // Decodes an obfuscated operator symbol with a 16-round TEA-style cipher.
    private static String decode(String text, int length) {
        // Input is taken two chars at a time, and each pair goes through 16 rounds that subtract
        // the key-mixed halves while sum steps down by 40503. The text therefore needs an even
        // length, since index + 1 is read. The length argument then trims the decoded chars and
        // must not exceed the input length.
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
    public final JsonValue evaluate(BridgeCallback bridgeCallback, BridgeCall bridgeCall) {
        flowSeed = (flowState + 15) % 128;
        JsonValue resolve = left().resolve(bridgeCallback, bridgeCall);
        // The left value itself is returned, not a boolean made from it, so callers see the
        // operand's original type.
        if (resolve.asBoolean()) {
            int next = flowSeed + 67;
            flowState = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return resolve;
        }
        return right().resolve(bridgeCallback, bridgeCall);
    }

    @Override
    public final String getOperator() {
        flowState = (flowSeed + 55) % 128;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The length is 3 minus the sign of the global action key timeout: a timeout of 500 ms
        // gives 3 - 1 = 2, matching the two encoded chars.
        String intern = decode("\ucf7b\ue6e1", 3 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1))
                .intern();
        int next = flowState + 113;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return intern;
    }
}
