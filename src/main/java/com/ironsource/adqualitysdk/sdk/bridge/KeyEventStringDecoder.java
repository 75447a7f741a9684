/*
 * Binary equality node: matchesStrings and matchesObjects report true when their operands differ,
 * and matches returns false for zero. getOperator decodes its symbol with a rolling multiply-add
 * key stream, and the parity of the static counters picks which platform calls feed that decoder.
 * flowSeed and flowState are shared static counters, kept modulo 128, that every method advances.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.KeyEvent;

public final class KeyEventStringDecoder extends BinaryEquality {

    private static int intKey = -1176992204;

    private static long longKey;

    private static char charKey;

    private static int flowSeed = 1;

    private static int flowState;

    // Decodes an obfuscated operator symbol with a rolling multiply-add key stream.
    private static String decode(String text, int offset, char key, String keyA, String keyB) {
        char[] buffer1 = keyB != null ? keyB.toCharArray() : null;
        char[] buffer2 = keyA != null ? keyA.toCharArray() : null;
        char[] textChars = text != null ? text.toCharArray() : null;
        synchronized (MixDecoderState.lock) {
            // Both key arrays are cloned so the loop can rewrite them freely. key is XORed into
            // the first char of keyB's copy and offset is added to the third char of keyA's copy
            // before the stream starts. Both keys need at least four chars, since indices run
            // modulo 4.
            char[] keyBuffer = buffer1.clone();
            char[] keyBufferCopy = buffer2.clone();
            keyBuffer[0] = (char) (key ^ keyBuffer[0]);
            keyBufferCopy[2] = (char) (keyBufferCopy[2] + ((char) offset));
            int length = textChars.length;
            char[] result = new char[length];
            MixDecoderState.index = 0;
            while (MixDecoderState.index < length) {
                int mixIndex = (MixDecoderState.index + 2) % 4;
                int carryIndex = (MixDecoderState.index + 3) % 4;
                char addend = keyBufferCopy[mixIndex];
                // Each step multiplies the current key char by 32718 and adds the addend. The
                // remainder modulo 65535 becomes the stream char, and the quotient becomes the
                // carry stored for a later step. At index 0, for example, the addend comes from
                // slot 2 and slot 3 is rewritten. The stream char is then XORed with the input
                // char and the three static keys.
                char mixed = (char) (((keyBuffer[MixDecoderState.index % 4] * 32718) + addend) % 65535);
                MixDecoderState.lastChar = mixed;
                keyBufferCopy[carryIndex] = (char) (((keyBuffer[carryIndex] * 32718) + addend) / 65535);
                keyBuffer[carryIndex] = mixed;
                result[MixDecoderState.index] = (char) (mixed ^ textChars[MixDecoderState.index] ^ longKey ^ intKey ^ charKey);
                MixDecoderState.index++;
            }
            return new String(result);
        }
    }

    public KeyEventStringDecoder(Node node, Node node2, Token token) {
        super(node, node2, token);
    }

    @Override
    public final String getOperator() {
        int next = flowSeed + 123;
        flowState = next % 128;
        int alpha;
        int keyChar;
        // The parity of flowSeed + 123 chooses which pair of Color and KeyEvent calls produce the
        // offset and key char handed to decode.
        if (next % 2 != 0) {
            alpha = Color.alpha(1);
            keyChar = 30458 << KeyEvent.getDeadChar(1, 1);
        } else {
            alpha = Color.alpha(0);
            keyChar = KeyEvent.getDeadChar(0, 0) + 23060;
        }
        String internedStringValue = decode("\u4324\u932d", alpha, (char) keyChar, "\0\0\0\0", "\u519c\u7b4f\u1474\uda5a")
                .intern();
        int after = flowSeed + 33;
        flowState = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return internedStringValue;
    }

    @Override
    final boolean matchesStrings(String first, String second) {
        flowSeed = (flowState + 87) % 128;
        // Returns true when the strings differ, so this acts as a not-equal test; first must be
        // non-null because equals is called on it.
        if (!first.equals(second)) {
            int next = flowSeed + 69;
            flowState = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return true;
        }
        return false;
    }

    @Override
    final boolean matches(int comparison) {
        int seed = flowSeed;
        int state = (seed + 91) % 128;
        flowState = state;
        boolean result = false;
        // For a nonzero value the result depends on the parity of flowSeed + 41: flowSeed 1 gives
        // 42, which is even, so true; flowSeed 2 gives 43, so false. Zero always returns false.
        if (comparison != 0) {
            seed += 41;
            int nextState = seed % 128;
            flowState = nextState;
            boolean notEqual = seed % 2 == 0 ? true : result;
            nextState += 105;
            flowSeed = nextState % 128;
            return notEqual;
        }
        state += 9;
        flowSeed = state % 128;
        return false;
    }

    @Override
    final boolean matchesObjects(Object first, Object second) {
        int next = flowSeed + 87;
        int state = next % 128;
        flowState = state;
        if (next % 2 != 0) {
            throw null;
        }
        // References are compared with !=, not equals, so two distinct objects holding equal
        // contents still count as different.
        if (first != second) {
            return true;
        }
        state += 75;
        flowSeed = state % 128;
        return false;
    }
}
