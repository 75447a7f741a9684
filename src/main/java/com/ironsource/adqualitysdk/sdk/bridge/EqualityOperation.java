/*
 * Supplies the equality operator for BinaryEquality: a case-sensitive string comparison, a test
 * that a comparison result is exactly zero, and a reference identity test. The operator's symbol
 * comes from decodeBlocks, a 16-round decoder over two-character blocks. It is keyed by four
 * static char fields and serialised on BlockState's shared lock, because the block index lives in
 * that class.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Equality comparison operation.
 */
public final class EqualityOperation extends BinaryEquality {

    private static int opCounter = 1;
    /**
     * The four 16-bit keys used in decodeBlocks' rounds: keyA and keyB are mixed into the second
     * character of each block, and keyC and keyD into the first.
     */
    private static char keyA = 8164;
    private static char keyB = 50306;
    private static int stateIndex;
    private static char keyC = 38414;
    private static char keyD = 64285;

    public EqualityOperation(final Node left, final Node right, final Token token) {
        super(left, right, token);
    }

    /**
     * For each pair of characters, runs 16 rounds that each subtract a shifted-and-XORed mix of
     * one half from the other, second half first. The sum starts at 58224 and drops by 40503 per
     * round. All char arithmetic wraps modulo 65536. Because every step reads index and index + 1,
     * the input must have an even length.
     */
    private static String decodeBlocks(String input, int length) {
        synchronized (BlockState.lock) {
            final char[] buffer = input != null ? input.toCharArray() : null;
            final char[] result = new char[buffer.length];

            BlockState.index = 0;

            final char[] block = new char[2];
            while (BlockState.index < buffer.length) {
                block[0] = buffer[BlockState.index];
                block[1] = buffer[BlockState.index + 1];

                int sum = 58224, rounds = 2 * 2 * 2 * 2;
                while (rounds-- > 0) {
                    block[1] -= (block[0] + sum) ^ (block[0] << 4) + keyB ^ (block[0] >>> 5)
                            + keyA;
                    block[0] -= (block[1] + sum) ^ (block[1] << 4) + keyD ^ (block[1] >>> 5)
                            + keyC;
                    sum -= 40503;
                }

                result[BlockState.index] = block[0];
                result[BlockState.index + 1] = block[1];
                BlockState.index += 2;
            }

            // Only the first length characters are returned, so any padding in the last block is
            // cut off.
            return new String(result, 0, length);
        }
    }

    /**
     * @return the symbol used to represent this operation
     */
    @Override
    public final String getSymbol() {
        stateIndex = (opCounter + 71) % 128;
        return decodeBlocks("",
                stateIndex % 2 != 0 ? 2 % android.view.View.combineMeasuredStates(1, 0) : 2 - android.view.View.combineMeasuredStates(0, 0)).intern();
    }

    @Override
    final boolean valuesEqual(final String string1, final String string2) {
        int check = opCounter + 75;
        stateIndex = check % 128;
        if (check % 2 != 0) {
            string1.equals(string2);
            throw null;
        }
        return string1.equals(string2);
    }

    @Override
    final boolean isZero(final int resultValue) {
        stateIndex = (opCounter + 89) % 128;
        if (resultValue == 0) {
            opCounter = (stateIndex + 9) % 128;
            int check = opCounter + 51;
            stateIndex = check % 128;
            if (check % 2 != 0) {
                throw null;
            }
            return true;
        }
        return false;
    }

    @Override
    final boolean sameReference(final Object left, final Object right) {
        int check = opCounter + 109;
        stateIndex = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
        if (left == right) {
            stateIndex = (opCounter + 53) % 128;
            return true;
        }
        return false;
    }
}
