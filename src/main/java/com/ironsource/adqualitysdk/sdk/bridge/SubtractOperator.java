/*
 * Binary arithmetic node whose compute subtracts the second number from the first at the widest
 * type present, and whose getOperator decodes its symbol with a Feistel-style block cipher over
 * roundKeys. compute and getOperator update the static counters flowSeed and flowState modulo 128.
 * decode works on shared FeistelDecoderState fields under that class's lock, so calls from
 * different threads run one at a time.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;

public final class SubtractOperator extends BinaryOperation {

    private static int flowSeed = 1;

    private static int flowState;

    /**
     * Eighteen keys: one per round for the sixteen rounds, then keys[16] and keys[17] in the final
     * step. decode clones the array so prepareKeys receives a copy made for each call.
     */
    private static int[] roundKeys = {-1186978647, -476259052, -1458415603, 344177526, 881162179, 200875563, 227991177,
            -1967798659, -1252224066, -726523376, -901259607, -1852958550, -1465556894, -834299527, -748811432,
            -550697464, 852799433, -313560591};

    public SubtractOperator(Node node, Node node2, Token token) {
        super(node, node2, token);
    }

    @Override
    public final Number compute(Number first, Number second) {
        int seed = flowSeed;
        int next = seed + 21;
        flowState = next % 128;
        if (next % 2 != 0) {
            boolean isDouble = first instanceof Double;
            throw null;
        }
        // Same widening as multiplication: a Double makes a double result, else a Long makes a
        // long result, else an int. Long 10 minus Integer 3 gives 7L, and Integer 5 minus Double
        // 0.5 gives 4.5.
        if (!(first instanceof Double) && !(second instanceof Double)) {
            if (!(first instanceof Long)) {
                seed += 69;
                flowState = seed % 128;
                Integer difference;
                if (seed % 2 != 0) {
                    boolean isLong = second instanceof Long;
                    int unreachable = 85 / 0;
                    if (!isLong) {
                        difference = first.intValue() - second.intValue();
                        flowState = (flowSeed + 117) % 128;
                        return difference;
                    }
                } else if (!(second instanceof Long)) {
                    // Int subtraction wraps: Integer.MIN_VALUE minus 1 gives Integer.MAX_VALUE.
                    difference = first.intValue() - second.intValue();
                    flowState = (flowSeed + 117) % 128;
                    return difference;
                }
            }
            return first.longValue() - second.longValue();
        }
        return first.doubleValue() - second.doubleValue();
    }

    @Override
    public final String getOperator() {
        int next = flowSeed + 55;
        flowState = next % 128;
        // Both arms pass the same two encoded ints and differ only in the length, derived from
        // Color.blue, which returns the low 8 bits. Color.blue(0) is 0, so the even arm's length
        // is 1 - 0 = 1.
        String internedStringValue = (next % 2 != 0 ? decode(new int[]{2116328613, -899568393}, 1 % Color.blue(1))
                : decode(new int[]{2116328613, -899568393}, 1 - Color.blue(0))).intern();
        int after = flowState + 47;
        flowSeed = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return internedStringValue;
    }

    // Decodes an obfuscated operator symbol with a 16-round Feistel cipher.
    private static String decode(int[] encoded, int length) {
        // Each pass reads two ints as one 64-bit block, splits them into four 16-bit chars and
        // rejoins those into left and right halves. Each of the sixteen rounds XORs left with its
        // key, mixes left into right and swaps the halves.
        synchronized (FeistelDecoderState.lock) {
            char[] block = new char[4];
            char[] decoded = new char[encoded.length << 1];
            int[] keys = roundKeys.clone();
            FeistelDecoderState.index = 0;
            while (FeistelDecoderState.index < encoded.length) {
                int position = FeistelDecoderState.index;
                block[0] = (char) (encoded[position] >> 16);
                block[1] = (char) encoded[position];
                block[2] = (char) (encoded[position + 1] >> 16);
                block[3] = (char) encoded[position + 1];
                FeistelDecoderState.left = (block[0] << 16) + block[1];
                FeistelDecoderState.right = (block[2] << 16) + block[3];
                FeistelDecoderState.prepareKeys(keys);
                for (int round = 0; round < 16; round++) {
                    FeistelDecoderState.left ^= keys[round];
                    FeistelDecoderState.right = FeistelDecoderState.mix(FeistelDecoderState.left) ^ FeistelDecoderState.right;
                    int swap = FeistelDecoderState.left;
                    FeistelDecoderState.left = FeistelDecoderState.right;
                    FeistelDecoderState.right = swap;
                }
                // This swap undoes the last round's swap. keys[16] and keys[17] are then XORed
                // into right and left before the halves split back into four chars.
                int previousLeft = FeistelDecoderState.left;
                FeistelDecoderState.left = FeistelDecoderState.right;
                FeistelDecoderState.right = previousLeft;
                FeistelDecoderState.right = previousLeft ^ keys[16];
                FeistelDecoderState.left ^= keys[17];
                block[0] = (char) (FeistelDecoderState.left >>> 16);
                block[1] = (char) FeistelDecoderState.left;
                block[2] = (char) (FeistelDecoderState.right >>> 16);
                block[3] = (char) FeistelDecoderState.right;
                FeistelDecoderState.prepareKeys(keys);
                int outIndex = FeistelDecoderState.index;
                // The output position is twice the input position because each int yields two
                // chars; the input needs an even count of ints, since position + 1 is read.
                decoded[outIndex << 1] = block[0];
                decoded[(outIndex << 1) + 1] = block[1];
                decoded[(outIndex << 1) + 2] = block[2];
                decoded[(outIndex << 1) + 3] = block[3];
                FeistelDecoderState.index = outIndex + 2;
            }
            // length trims the four chars per block down to the text length requested.
            return new String(decoded, 0, length);
        }
    }
}
