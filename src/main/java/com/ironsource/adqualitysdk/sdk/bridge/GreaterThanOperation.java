/*
 * Supplies the greater-than operator for BinaryComparison. isPositive turns a comparison result
 * into the boolean outcome, and getSymbol produces the operator text through decodeShortKeyed.
 * That decoder builds each character as a running sum over a static byte or short table, under
 * ByteCipher's shared lock, because its cursor and previous-character state are static fields of
 * that class.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Greater-than comparison operation.
 */
public final class GreaterThanOperation extends BinaryComparison {

    private static int stateIndex;
    private static int opCounter = 1;
    /**
     * Base added to lengthDelta to give the output length in decodeShortKeyed.
     */
    private static int magicNumber = 10;
    /**
     * Added to start to index the tables, both for the fallback length and for the first character
     * read.
     */
    private static int keyParamA = 1712601109;

    private static short[] shortTable;
    /**
     * Added to firstChar to produce the first output character.
     */
    private static int keyParamB = 762554486;
    /**
     * Table read in preference to shortTable; shortTable is used only when this is null.
     */
    private static byte[] byteTable = new byte[]{0};

    public GreaterThanOperation(final Node left, final Node right, final Token token) {
        super(left, right, token);
    }

    /**
     * @return the symbol used to represent this operation
     */
    @Override
    public final String getSymbol() {
        stateIndex = (opCounter + 3) % 128;
        String decoded = decodeShortKeyed(-1712601109 - (android.view.ViewConfiguration.getScrollDefaultDelay() >> 16), (byte) (android.view.ViewConfiguration.getKeyRepeatTimeout() >> 16), (short) (android.view.KeyEvent.keyCodeFromString("") - 28), android.text.TextUtils.indexOf("", "", 0) - 762554424, android.graphics.Color.blue(0) - 9).intern();
        stateIndex = (opCounter + 13) % 128;
        return decoded;
    }

    /**
     * @param resultValue the comparison result
     * @return {@code true} if the result is positive, {@code false} otherwise.
     */
    @Override
    final boolean isPositive(final int resultValue) {
        stateIndex = (opCounter + 103) % 128;
        // The result starts false, so zero and negative comparison results always give false.
        boolean result = false;
        if (resultValue > 0) {
            int check = opCounter + 47;
            stateIndex = check % 128;
            if (check % 2 == 0) {
                result = true;
            }
        }
        return result;
    }

    /**
     * The output length is lengthDelta + magicNumber. Only when that sum equals -1 is the length
     * read from the table at keyParamA + start, and fallback then shifts the start of the read by
     * one. The first character is firstChar + keyParamB. Each later character is the previous one
     * plus ((table value + delta), narrowed to the table's width) XOR key, reading backwards from
     * start + length - 2 + keyParamA + fallback. So a length of 3 reads two entries, at that index
     * and the one below it. A length of zero or less yields an empty string.
     */
    private static String decodeShortKeyed(int start,
                                           byte key,
                                           short delta,
                                           int firstChar,
                                           int lengthDelta) {
        String decoded;
        synchronized (ByteCipher.lock) {
            final StringBuilder builder = new StringBuilder();
            int base = magicNumber;
            int blockLength = lengthDelta + base;
            int fallback = blockLength == -1 ? 1 : 0;
            if (fallback != 0) {
                if (byteTable != null) {
                    blockLength = (byte) (byteTable[keyParamA + start] + base);
                } else {
                    blockLength = (short) (shortTable[keyParamA + start] + base);
                }
            }

            if (blockLength > 0) {
                ByteCipher.index = start + blockLength - 2 + keyParamA + fallback;
                ByteCipher.key = key;
                ByteCipher.current = (char) (firstChar + keyParamB);
                builder.append(ByteCipher.current);
                ByteCipher.previous = ByteCipher.current;
                ByteCipher.count = 1;
                while (ByteCipher.count < blockLength) {
                    if (byteTable != null) {
                        byte value = byteTable[ByteCipher.index--];
                        ByteCipher.current = (char) (ByteCipher.previous + ((byte) (value + delta) ^ ByteCipher.key));
                    } else {
                        short value = shortTable[ByteCipher.index--];
                        ByteCipher.current = (char) (ByteCipher.previous + ((short) (value + delta) ^ ByteCipher.key));
                    }
                    builder.append(ByteCipher.current);
                    ByteCipher.previous = ByteCipher.current;
                    ++ByteCipher.count;
                }
            }
            decoded = builder.toString();
        }
        return decoded;
    }
}
