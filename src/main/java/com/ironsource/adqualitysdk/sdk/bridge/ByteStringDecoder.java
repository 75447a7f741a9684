/*
 * Binary comparison node whose getOperator builds its operator text by table lookup and whose
 * matches accepts only negative values. decode reads the shared lookupTable under
 * LookupDecoderState.lock and subtracts charShift from each entry it picks, and getOperator
 * interns the result. flowSeed and flowState are static counters kept modulo 128 and shared by
 * every instance, so each call advances them for all nodes of this class.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;

public final class ByteStringDecoder extends BinaryComparison {

    private static int flowSeed = 1;

    private static int charShift = 188;

    private static boolean decodeFromBytes = true;

    private static boolean decodeFromChars = true;

    private static int flowState;

    private static char[] lookupTable = {'\u00f8'};

    public ByteStringDecoder(Node node, Node node2, Token token) {
        super(node, node2, token);
    }

    // Decodes an obfuscated operator symbol by reverse table lookup.
    private static String decode(int shift, String chars, int[] codes, String bytes) {
        // Exactly one input source is used, chosen by the static flags: bytes when decodeFromBytes
        // is set, else chars when decodeFromChars is set, else codes. Each source is read from its
        // last element to its first, so the output is in reverse input order. Only the chosen
        // source is read, so the other two arguments are not touched.
        try {
            byte[] byteData = bytes != null ? bytes.getBytes("ISO-8859-1") : null;
            char[] charData = chars != null ? chars.toCharArray() : null;
            // The loop index and length are LookupDecoderState fields rather than locals, so this
            // lock keeps two threads from overwriting each other's position.
            synchronized (LookupDecoderState.lock) {
                char[] table = lookupTable;
                int offset = charShift;
                if (decodeFromBytes) {
                    LookupDecoderState.length = byteData.length;
                    char[] result = new char[LookupDecoderState.length];
                    LookupDecoderState.index = 0;
                    while (LookupDecoderState.index < LookupDecoderState.length) {
                        // The byte path adds shift to form the table index, while the char and int
                        // paths subtract it; an index outside lookupTable throws, and the catch
                        // passes that exception on.
                        result[LookupDecoderState.index] = (char) (table[byteData[(LookupDecoderState.length - 1) - LookupDecoderState.index] + shift] - offset);
                        LookupDecoderState.index++;
                    }
                    return new String(result);
                }
                if (decodeFromChars) {
                    LookupDecoderState.length = charData.length;
                    char[] result = new char[LookupDecoderState.length];
                    LookupDecoderState.index = 0;
                    while (LookupDecoderState.index < LookupDecoderState.length) {
                        result[LookupDecoderState.index] = (char) (table[charData[(LookupDecoderState.length - 1) - LookupDecoderState.index] - shift] - offset);
                        LookupDecoderState.index++;
                    }
                    return new String(result);
                }
                LookupDecoderState.length = codes.length;
                char[] result = new char[LookupDecoderState.length];
                LookupDecoderState.index = 0;
                while (LookupDecoderState.index < LookupDecoderState.length) {
                    result[LookupDecoderState.index] = (char) (table[codes[(LookupDecoderState.length - 1) - LookupDecoderState.index] - shift] - offset);
                    LookupDecoderState.index++;
                }
                return new String(result);
            }
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions, such as an unsupported encoding from getBytes,
            // reach the caller unwrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final String getOperator() {
        flowState = (flowSeed + 13) % 128;
        String internedStringValue = decode(126 - ImageFormat.getBitsPerPixel(0), null, null, "\u0081")
                .intern();
        int next = flowState + 81;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return internedStringValue;
    }

    @Override
    final boolean matches(int comparison) {
        int next = flowState + 69;
        int state = next % 128;
        flowSeed = state;
        if (next % 2 == 0) {
            throw null;
        }
        // Only a strictly negative value matches: -1 returns true, while 0 and 5 return false.
        if (comparison < 0) {
            state += 111;
            flowState = state % 128;
            return true;
        }
        return false;
    }

    // Rethrows any throwable without wrapping it or declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
