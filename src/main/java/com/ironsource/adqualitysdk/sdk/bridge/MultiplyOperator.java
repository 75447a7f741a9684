/*
 * Binary arithmetic node whose compute multiplies two numbers at the widest type either operand
 * has, and whose getOperator decodes its symbol with a TEA-style block cipher. compute and
 * getOperator share the static counters flowSeed and flowState, kept modulo 128. decode locks
 * TeaDecoderState.lock because its index is a shared static field.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class MultiplyOperator extends BinaryOperation {

    private static int flowSeed = 1;

    private static char teaKey3 = '\ud987';

    private static char teaKey1 = '\ub15d';

    private static char teaKey0 = '\ucd1f';

    private static char teaKey2 = '\ud164';

    private static int flowState;

    public MultiplyOperator(Node node, Node node2, Token token) {
        super(node, node2, token);
    }

    @Override
    public final Number compute(Number first, Number second) {
        int state = flowState;
        flowSeed = (state + 5) % 128;
        // Widening order: any Double gives a double product, else any Long gives a long product,
        // else an int product. Integer 3 times Long 4 gives 12L, and Integer 3 times Double 0.5
        // gives 1.5. Float operands fall through to intValue or longValue, dropping their
        // fractions.
        if (!(first instanceof Double) && !(second instanceof Double)) {
            if (!(first instanceof Long)) {
                state += 121;
                flowSeed = state % 128;
                if (!(second instanceof Long)) {
                    // Int multiplication wraps on overflow: 65536 * 65536 gives 0.
                    return first.intValue() * second.intValue();
                }
            }
            return first.longValue() * second.longValue();
        }
        return first.doubleValue() * second.doubleValue();
    }

    @Override
    public final String getOperator() {
        int next = flowSeed + 121;
        flowState = next % 128;
        // Both arms derive the length argument from the calling thread's priority through shifts;
        // the parity of flowSeed + 121 picks the formula.
        return decode("\uc83a\u16ae",
                next % 2 != 0 ? android.os.Process.getThreadPriority(0) >> 73 >>> 75
                : 1 - ((android.os.Process.getThreadPriority(0) + 20) >> 6)).intern();
    }

    // Decodes an obfuscated operator symbol with a 16-round TEA-style cipher.
    private static String decode(String text, int length) {
        // Pairs of chars go through 16 rounds each, so the input needs an even length and the
        // requested length must not exceed it.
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
}
