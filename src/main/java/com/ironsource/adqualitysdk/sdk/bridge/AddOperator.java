package com.ironsource.adqualitysdk.sdk.bridge;

public final class AddOperator extends BinaryOperation2 {

    private static int flowState;

    private static int flowSeed = 1;

    private static char[] charTable = {'\u0015'};

    public AddOperator(Node node, Node node2, Token token) {
        super(node, node2, token);
    }

    // Decodes an obfuscated operator symbol from a bit string, rotation, reversal and shift.
    private static String decode(String bits, boolean reverse, int[] params) {
        try {
            byte[] bitData = bits != null ? bits.getBytes("ISO-8859-1") : null;
            synchronized (BitDecoderState.lock) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (bitData != null) {
                    char[] decoded = new char[length];
                    BitDecoderState.index = 0;
                    char previous = 0;
                    while (BitDecoderState.index < length) {
                        if (bitData[BitDecoderState.index] == 1) {
                            decoded[BitDecoderState.index] = (char) (((chars[BitDecoderState.index] << 1) + 1) - previous);
                        } else {
                            decoded[BitDecoderState.index] = (char) ((chars[BitDecoderState.index] << 1) - previous);
                        }
                        previous = decoded[BitDecoderState.index];
                        BitDecoderState.index++;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    BitDecoderState.index = 0;
                    while (BitDecoderState.index < length) {
                        reversed[BitDecoderState.index] = chars[(length - BitDecoderState.index) - 1];
                        BitDecoderState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    BitDecoderState.index = 0;
                    while (BitDecoderState.index < length) {
                        chars[BitDecoderState.index] = (char) (chars[BitDecoderState.index] - params[2]);
                        BitDecoderState.index++;
                    }
                }
                return new String(chars);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final JsonValue evaluate(BridgeCallback bridgeCallback, BridgeCall bridgeCall) {
        JsonValue resolve = left().resolve(bridgeCallback, bridgeCall);
        JsonValue resolve2 = right().resolve(bridgeCallback, bridgeCall);
        if (!(resolve.getValue() instanceof String)) {
            int next = flowState + 17;
            flowSeed = next % 128;
            if (next % 2 == 0) {
                boolean isString = resolve2.getValue() instanceof String;
                throw null;
            }
            if (!(resolve2.getValue() instanceof String)) {
                Number asNumber = resolve.asNumber();
                Number asNumber2 = resolve2.asNumber();
                if (!(asNumber instanceof Double) && !(asNumber2 instanceof Double)) {
                    if (!(asNumber instanceof Long)) {
                        int after = flowSeed + 67;
                        flowState = after % 128;
                        if (after % 2 != 0) {
                            boolean isLong = asNumber2 instanceof Long;
                            int unreachable = 32 / 0;
                            if (!isLong) {
                                return new JsonValue(asNumber.intValue() + asNumber2.intValue());
                            }
                        } else if (!(asNumber2 instanceof Long)) {
                            return new JsonValue(asNumber.intValue() + asNumber2.intValue());
                        }
                    }
                    return new JsonValue(asNumber.longValue() + asNumber2.longValue());
                }
                return new JsonValue(asNumber.doubleValue() + asNumber2.doubleValue());
            }
        }
        return new JsonValue(new StringBuilder().append(resolve.getValue()).append(resolve2.getValue()).toString());
    }

    @Override
    public final String getOperator() {
        flowSeed = (flowState + 107) % 128;
        String intern = decode("\u0001", false, new int[]{0, 1, 0, 0})
                .intern();
        int next = flowSeed + 111;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return intern;
    }

    // Rethrows any throwable without wrapping it or declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
