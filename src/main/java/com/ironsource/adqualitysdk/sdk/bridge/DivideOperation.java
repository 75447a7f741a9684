/*
 * Performs division for a binary expression node and picks the arithmetic from the operand types.
 * If either operand is a Double, it uses floating division. Otherwise, if either is a Long, it
 * uses long division, and in all other cases it uses int division. The operator's display symbol
 * comes from decodeKeyed, which runs under StringDecoder's lock and uses that class's static
 * position and offset fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Division operation.
 */
public final class DivideOperation extends BinaryOperation {

    /**
     * Key passed to StringDecoder.decode, and also mixed into every character that decodeKeyed
     * XORs.
     */
    private static long pin = -8240482821098733668L;
    private static int opCounter = 1;
    private static int stateIndex;

    /**
     * Stores both operand nodes and the source token through BinaryOperation.
     */
    public DivideOperation(final Node left, final Node right, final Token token) {
        super(left, right, token);
    }

    /**
     * @param lhs the left operand
     * @param rhs the right operand
     * @return the result of the division.
     */
    @Override
    public final Number divide(final Number lhs, final Number rhs) {
        // A Double on either side skips every typed branch and falls through to the floating
        // division at the end. For example, 7.0 / 2 gives 3.5, and a zero divisor gives Infinity
        // or NaN instead of an exception.
        if (!(lhs instanceof Double)) {
            int check = stateIndex + 43;
            opCounter = check % 128;
            if (check % 2 == 0) {
                throw null;
            }
            if (!(rhs instanceof Double)) {
                // Neither operand is a Double here. A Long on either side selects long division,
                // which truncates toward zero: 7L / 2 gives 3L, and a zero divisor throws
                // ArithmeticException.
                if (!(lhs instanceof Long)) {
                    check = opCounter + 39;
                    stateIndex = check % 128;
                    if (check % 2 != 0) {
                        boolean rhsIsLong = rhs instanceof Long;
                        int unreachable = 55 / 0;
                        if (rhsIsLong) {
                            return lhs.longValue() / rhs.longValue();
                        }
                    } else if (rhs instanceof Long) {
                        return lhs.longValue() / rhs.longValue();
                    }
                    // Reached only when neither operand is a Double or a Long, so both are
                    // narrowed with intValue. A Float 7.9 becomes 7 before dividing, 7 / 2 gives
                    // 3, and a zero divisor throws ArithmeticException.
                    Integer quotient = lhs.intValue() / rhs.intValue();
                    check = opCounter + 101;
                    stateIndex = check % 128;
                    if (check % 2 != 0) {
                        int unreachable = 27 / 0;
                    }
                    return quotient;
                }
                return lhs.longValue() / rhs.longValue();
            }
        }
        return lhs.doubleValue() / rhs.doubleValue();
    }

    /**
     * @return the symbol used to represent this operation
     */
    @Override
    public final String getSymbol() {
        stateIndex = (opCounter + 79) % 128;
        // The symbol text comes from decodeKeyed, with a length argument taken from a platform
        // meta-state call, and is interned.
        String symbol = decodeKeyed("", android.view.KeyEvent.normalizeMetaState(0)).intern();
        int check = opCounter + 1;
        stateIndex = check % 128;
        if (check % 2 != 0) {
            int unreachable = 81 / 0;
        }
        return symbol;
    }

    /**
     * Gets a char array from StringDecoder.decode, then XORs each character from index 4 onward
     * with the character at position % 4 and with (position - 4) * pin narrowed to char. At
     * position 6, for example, it mixes decoded[2] with 2 * pin. The first four characters act
     * only as key material and are dropped from the returned string. The shared lock keeps
     * concurrent calls from interleaving the static position and offset fields.
     */
    private static String decodeKeyed(String input, int length) {
        char[] buffer = input != null ? input.toCharArray() : null;
        synchronized (StringDecoder.lock) {
            final char[] decoded = StringDecoder.decode(pin, buffer, length);
            final int skip = 4;
            StringDecoder.position = skip;

            while (StringDecoder.position < decoded.length) {
                StringDecoder.offset = StringDecoder.position - skip;
                decoded[StringDecoder.position] =
                        (char) ((int) decoded[StringDecoder.position] ^ decoded[StringDecoder.position % skip]
                                ^ StringDecoder.offset * pin);
                StringDecoder.position++;
            }

            return new String(decoded, skip, decoded.length - skip);
        }
    }
}
