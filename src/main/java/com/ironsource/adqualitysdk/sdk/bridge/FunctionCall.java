/*
 * Expression node for a named function call with a fixed array of argument nodes. evaluate
 * resolves every argument in order and then dispatches. One special name logs its first argument
 * together with the call id and yields null. For any other name, evaluate tries a BridgeFunction
 * registered on the callback, then the call's own registry, and finally hands the call to the
 * call's logger. Names are passed through Escaper at construction. Equality and hashing use the
 * name and the arguments, and literal text is produced by unscrambleBytes from the static ken
 * table under ShiftState's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Represents a function call with its arguments.
 */
public class FunctionCall extends Node {

    private static int opCounter;

    /**
     * Table from which unscrambleBytes copies its key characters, starting at the rotate offset.
     */
    private static char[] ken = (new String("")).toCharArray();
    private static int stateIndex = 1;
    /**
     * Escaped function name, used for every dispatch lookup and in formatted output.
     */
    private String name;
    /**
     * Argument nodes in call order; the constructor copies the list's references into this array,
     * so later changes to the list do not affect the node.
     */
    private Node[] arguments;

    public FunctionCall(final String name, final List<Node> arguments, final Token token) {
        super(token);
        this.name = Escaper.escape(name);
        this.arguments = new Node[arguments.size()];
        arguments.toArray(this.arguments);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;

        if (o != null) {
            int check = stateIndex + 73;
            opCounter = check % 128;
            if (check % 2 != 0) {
                o.getClass();
                throw null;
            }
            if (getClass() == o.getClass()) {
                final FunctionCall that = (FunctionCall) o;
                if (!name.equals(that.name)) {
                    check = stateIndex + 39;
                    opCounter = check % 128;
                    return check % 2 != 0;
                }
                return Arrays.equals(arguments, that.arguments);
            }
        }
        stateIndex = (opCounter + 113) % 128;
        return false;
    }

    @Override
    public int hashCode() {
        stateIndex = (opCounter + 31) % 128;
        int result;
        if (name != null) {
            result = name.hashCode();
            opCounter = (stateIndex + 109) % 128;
        } else {
            stateIndex = (opCounter + 95) % 128;
            result = 0;
        }

        result = 31 * result + Arrays.hashCode(arguments);

        opCounter = (stateIndex + 121) % 128;
        return result;
    }

    @Override
    public String toString() {
        int check = opCounter + 13;
        stateIndex = check % 128;
        if (check % 2 == 0) {
            formatArguments(arguments);
            throw null;
        }
        return formatArguments(arguments);
    }

    final Node[] getArguments() {
        // Returns the internal array itself, so a caller that writes to it changes this node's
        // arguments.
        int check = stateIndex + 91;
        opCounter = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
        return arguments;
    }

    /**
     * @param callback The callback through which async API calls will be dispatched.
     * @param call     The {@link BridgeCall} for which this node is being resolved.
     * @return the value produced by this function call.
     */
    @Override
    public JsonValue evaluate(final BridgeCallback callback, final BridgeCall call) {

        // All arguments are resolved before the name is examined, so their side effects and
        // failures happen on every dispatch path, including the logging one.
        final List<Object> argList = evaluateArguments(callback, call);
        // For this special name, ErrorLogger.log receives a tag built from the same decoded text
        // plus the call id, together with the first evaluated argument as text, and the result is
        // a null value. The call needs at least one argument, or argList.get(0) throws.
        if (getName().equals((new String(unscrambleBytes("", true, new int[0]))).intern())) {
            ErrorLogger.log((new String(unscrambleBytes("", true, new int[0]))).intern() + call.getId(), "" + argList.get(0));
            return new JsonValue(null);
        }
        // Check if the function has been registered as a default object.
        try {
            // The first choice is an object registered on the callback under this name and cast to
            // BridgeFunction. Any exception, whether from the lookup, the cast or the function's
            // own invoke, falls through to the fallbacks below.
            final JsonValue lookup = ((BridgeFunction) callback.getObject(getName())).invoke(callback, call, argList);
            return new JsonValue(lookup);
        } catch (Exception e) {
            // If the function was not found, check the call's registry
            if (null != call.getRegistry().lookup(getName())) {
                // Second choice is a function from the call's registry. setCached(false) is
                // applied to its result before it is returned.
                final JsonValue result = call.getRegistry().lookup(getName()).invoke(callback, call, argList).setCached(false);
                int check = opCounter + 71;
                stateIndex = check % 128;
                if (check % 2 == 0) {
                    int unreachable = 90 / 0;
                }
                return result;
            }

            // Otherwise let the call's logger handle it
            final CallLogger logger = call.getLogger();
            // Last resort: call.prepare runs first, then the call's logger handles the unresolved
            // name with the evaluated arguments, and its return value is wrapped in a JsonValue.
            final String functionName = getName();
            call.prepare();
            final JsonValue result = new JsonValue(logger.handle(call, functionName, argList, callback));
            int check = opCounter + 33;
            stateIndex = check % 128;
            if (check % 2 == 0) {
                throw null;
            }
            return result;
        }
    }

    /**
     * Returns the name of the function.
     *
     * @return The name of the function.
     */
    final String getName() {
        int check = opCounter + 95;
        stateIndex = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
        return name;
    }

    /**
     * Resolves the arguments of this function call.
     *
     * @param callback The callback through which async API calls will be dispatched.
     * @param call     The {@link BridgeCall} for which this node is being resolved.
     * @return a list of resolved arguments for this function call.
     */
    final List<Object> evaluateArguments(final BridgeCallback callback,
                                         final BridgeCall call) {
        // Resolves each node in order and keeps only the unwrapped value, so the list lines up
        // index by index with arguments. An empty argument array gives an empty list.
        final List<Object> argList = new ArrayList<>();
        final Node[] nodes = arguments;
        final int length = nodes.length;
        stateIndex = (opCounter + 125) % 128;
        int i = 0;
        while (i < length) {
            int check = opCounter + 35;
            stateIndex = check % 128;
            argList.add(nodes[i].resolve(callback, call).getValue());
            i += check % 2 == 0 ? 48 : 1;
            opCounter = (stateIndex + 63) % 128;
        }
        return argList;
    }

    /**
     * Formats this function signatures with the provided arguments.
     *
     * @param evaluatedArgs The arguments of this function call, resolved and formatted.
     * @return A well formatted string representation of the function call with the provided
     * arguments.
     */
    String formatArguments(final Object[] evaluatedArgs) {
        // Builds the name, a decoded text, the joinParts output for the given values, and a second
        // decoded text.
        String formatted = name + (new String(unscrambleBytes("", false, new int[0]))).intern() +
                joinParts(evaluatedArgs) + (new String(unscrambleBytes("", true, new int[0]))).intern();
        opCounter = (stateIndex + 111) % 128;
        return formatted;
    }

    /**
     * params holds rotate, length, offset and resetRate in that order. The method copies length
     * characters from ken starting at rotate. When input is non-null, each character becomes twice
     * its key character minus the previous output, plus 1 where the input byte equals 1. For
     * example, key 10 with previous 0 and byte 1 gives 21, and the next key 10 with byte 0 gives
     * 20 - 21, which wraps to 65535. The result is then rotated left by resetRate, optionally
     * reversed, and reduced by offset per character when offset > 0.
     */
    private static String unscrambleBytes(String text, boolean reverse, int[] params) {
        try {
            // ISO-8859-1 maps each char to exactly one byte, so byte positions line up with
            // character positions.
            byte[] input = text != null ? text.getBytes("ISO-8859-1") : null;
            synchronized (ShiftState.lock) {
                int rotate = params[0];
                int length = params[1];
                int offset = params[2];
                int resetRate = params[3];
                char factor = 1;
                final char[] key = new char[length];
                System.arraycopy(ken, rotate, key, 0, length);
                if (input != null) {
                    char prev = 0;
                    ShiftState.cursor = 0;
                    final char[] buffer = new char[length];
                    while (ShiftState.cursor < length) {
                        if (input[ShiftState.cursor] == factor) {
                            buffer[ShiftState.cursor] = (char) ((key[ShiftState.cursor] << 1) +
                                    factor - prev);
                        } else {
                            buffer[ShiftState.cursor] = (char) ((key[ShiftState.cursor] << 1) -
                                    prev);
                        }
                        prev = buffer[ShiftState.cursor];
                        ShiftState.cursor++;
                    }
                    System.arraycopy(buffer, 0, key, 0, length);
                }
                if (resetRate > 0) {
                    final char[] buffer = new char[length];
                    System.arraycopy(key, 0, buffer, 0, length);
                    System.arraycopy(buffer, 0, key, length - resetRate, resetRate);
                    System.arraycopy(buffer, resetRate, key, 0, length - resetRate);
                }
                if (reverse) {
                    final char[] buffer = new char[length];
                    ShiftState.cursor = 0;
                    while (ShiftState.cursor < length) {
                        buffer[ShiftState.cursor] = key[length - ShiftState.cursor - factor];
                        ShiftState.cursor++;
                    }
                    System.arraycopy(buffer, 0, key, 0, length);
                }
                if (offset > 0) {
                    ShiftState.cursor = 0;
                    while (ShiftState.cursor < length) {
                        key[ShiftState.cursor] -= params[2];
                        ShiftState.cursor++;
                    }
                }
                return new String(key);
            }
        } catch (Throwable t) {
            // Rethrows any Throwable unchanged, including the checked exception getBytes declares,
            // without wrapping it.
            throw sneakyThrow(t);
        }
    }

    /**
     * The unchecked generic cast lets a checked Throwable pass through a method that declares
     * none.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
