/*
 * Expression node that reads a named field from whatever its target node resolves to. evaluate
 * resolves the target first. If the value is a BridgeCall, that object resolves the name itself;
 * otherwise a declared field is read by reflection. Any failure in the reflective read yields a
 * JsonValue wrapping null rather than an error. equals and hashCode are based on the target node
 * and field name, and toString joins the target's text, a separator produced by unscrambleText,
 * and the field name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

public final class FieldAccess extends Node {

    /**
     * Subtracted from every character in unscrambleText after the offset has been added.
     */
    private static int shiftKey = 62;
    private static int opCounter = 1;
    private static int stateIndex;
    /**
     * Node whose resolved value supplies the object to read from; evaluate and toString
     * dereference it directly, so it must be set for them.
     */
    private Node target;
    /**
     * Name looked up on the resolved object, either through BridgeCall.resolveField or as a
     * declared field.
     */
    private String fieldName;

    public FieldAccess(final Node target, final String fieldName, final Token token) {
        super(token);
        this.target = target;
        this.fieldName = fieldName;
    }

    @Override
    public final boolean equals(final Object o) {
        int check = opCounter + 115;
        stateIndex = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
        if (this == o) {
            return true;
        }
        if (o == null || FieldAccess.class != o.getClass()) {
            return false;
        }

        final FieldAccess that = (FieldAccess) o;

        if (target != null) {
            stateIndex = (opCounter + 3) % 128;
            if (!target.equals(that.target)) {
                opCounter = (stateIndex + 59) % 128;
                return false;
            }
        } else {
            if (that.target != null) {
                opCounter = (stateIndex + 59) % 128;
                return false;
            }
        }
        if (fieldName != null) {
            check = stateIndex + 75;
            opCounter = check % 128;
            boolean equal = fieldName.equals(that.fieldName);
            if (check % 2 == 0) {
                int unreachable = 85 / 0;
            }
            return equal;
        } else {
            if (that.fieldName != null) {
                return false;
            }
        }
        stateIndex = (opCounter + 77) % 128;
        return true;
    }

    @Override
    public final int hashCode() {
        int check = stateIndex + 93;
        opCounter = check % 128;
        if (check % 2 == 0) {
            int unreachable = 49 / 0;
        }
        int result = target == null ? 0 : target.hashCode();
        result = 31 * result;
        if (fieldName != null) {
            check = opCounter + 79;
            stateIndex = check % 128;
            if (check % 2 != 0) {
                fieldName.hashCode();
                throw null;
            }
            result = result + fieldName.hashCode();
        }
        return result;
    }

    @Override
    public final String toString() {
        // Joins the target's text, a separator produced by unscrambleText with platform-derived
        // arguments, and the field name.
        String text = target.toString() + unscrambleText("", ((android.os.Process.myPid() >> 22) + 1), (1 - (android.view.ViewConfiguration.getKeyRepeatDelay() >> 16)), false, ((android.os.Process.myPid() >> 22) + 108)).intern() + fieldName;
        int check = opCounter + 117;
        stateIndex = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
        return text;
    }

    @Override
    public final JsonValue evaluate(BridgeCallback callback, BridgeCall call) {
        stateIndex = (opCounter + 57) % 128;
        // The target is resolved before any lookup, so an exception from resolving it propagates
        // and stops evaluation here.
        final JsonValue targetValue = target.resolve(callback, call);

        final Object o = targetValue.getValue();
        // A BridgeCall value handles the field name itself through resolveField, and reflection is
        // not used for it.
        if (o instanceof BridgeCall) {
            final JsonValue result = new JsonValue(((BridgeCall) o).resolveField(fieldName));
            int check = opCounter + 83;
            stateIndex = check % 128;
            if (check % 2 != 0) {
                throw null;
            }
            return result;
        }
        try {
            // getDeclaredField sees only fields declared on the runtime class itself, so an
            // inherited field name ends up in the catch. setAccessible allows private fields to be
            // read. A null resolved value also lands in the catch, because o.getClass() throws.
            Field field = o.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return new JsonValue(field.get(o));
        } catch (Exception e) {
            // field not found
        }
        // Every lookup or access failure produces a JsonValue wrapping null.
        return new JsonValue(null);
    }

    /**
     * Adds offset to each of the first length input characters and subtracts shiftKey, with char
     * wraparound. If rotate > 0, it then rotates the result left by rotate places; with length 5
     * and rotate 2, ABCDE becomes CDEAB. If reverse is set, the characters are returned in reverse
     * order. The input must hold at least length characters and rotate must not exceed length. All
     * work happens under BufferState's lock because the loop index and rotation are static fields
     * of that class.
     */
    private static String unscrambleText(String text, int rotate, int length, boolean reverse, int offset) {
        char[] input = text != null ? text.toCharArray() : null;
        synchronized (com.ironsource.adqualitysdk.sdk.bridge.BufferState.lock) {
            final char[] key = new char[length];

            com.ironsource.adqualitysdk.sdk.bridge.BufferState.index = 0;

            while (com.ironsource.adqualitysdk.sdk.bridge.BufferState.index < length) {
                com.ironsource.adqualitysdk.sdk.bridge.BufferState.current = input[com.ironsource.adqualitysdk.sdk.bridge.BufferState.index];
                key[com.ironsource.adqualitysdk.sdk.bridge.BufferState.index] = (char) (com.ironsource.adqualitysdk.sdk.bridge.BufferState.current + offset);
                key[com.ironsource.adqualitysdk.sdk.bridge.BufferState.index] -= shiftKey;
                com.ironsource.adqualitysdk.sdk.bridge.BufferState.index++;
            }

            if (rotate > 0) {
                com.ironsource.adqualitysdk.sdk.bridge.BufferState.rotation = rotate;
                final char[] buffer = new char[length];
                System.arraycopy(key, 0, buffer, 0, length);
                System.arraycopy(buffer, 0, key, length - com.ironsource.adqualitysdk.sdk.bridge.BufferState.rotation, com.ironsource.adqualitysdk.sdk.bridge.BufferState.rotation);
                System.arraycopy(buffer, com.ironsource.adqualitysdk.sdk.bridge.BufferState.rotation, key, 0, length - com.ironsource.adqualitysdk.sdk.bridge.BufferState.rotation);
            }

            if (reverse) {
                final char[] buffer = new char[length];
                com.ironsource.adqualitysdk.sdk.bridge.BufferState.index = 0;
                while (com.ironsource.adqualitysdk.sdk.bridge.BufferState.index < length) {
                    buffer[com.ironsource.adqualitysdk.sdk.bridge.BufferState.index] = key[length - com.ironsource.adqualitysdk.sdk.bridge.BufferState.index - 1];
                    com.ironsource.adqualitysdk.sdk.bridge.BufferState.index++;
                }
                return new String(buffer);
            }
            return new String(key);
        }
    }
}
