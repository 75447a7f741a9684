/*
 * Wraps a single value and carries three independent flags, enabled, visited and cached, which
 * callers set through chaining setters that return this. asBoolean and asNumber convert the value
 * according to its runtime type. toString wraps string values between two constants decoded at run
 * time. Each method steps two static counters modulo 128, and some throw NullPointerException
 * depending on the parity of the sum. decodeString reads and writes shared ByteScrambler fields,
 * so it runs under ByteScrambler.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ExpandableListView;

public final class JsonValue {

    /**
     * Kept as given; it may be null.
     */
    private Object value;

    private boolean cached;

    private boolean enabled;

    private boolean visited;
    /**
     * strictFlag and cacheFlag choose which of the three inputs decodeString reads; while
     * strictFlag is true, only the latin1 bytes are used.
     */
    private static boolean strictFlag = true;
    private static char[] keyChars = new char[]{'Ĉ'};
    private static int counter = 1;
    /**
     * Subtracted from every table entry that decodeString picks.
     */
    private static int magic = 230;
    private static boolean cacheFlag = true;
    private static int counterB = 0;
public JsonValue(Object obj) {
    this.value = obj;
}

@Override
public final String toString() {
    counter = (counterB + 5) % 128;
    if (!(this.value instanceof String)) {
        // Non-strings are rendered by string concatenation, so null becomes "null" and numbers and
        // booleans use their own toString form.
        return "" + this.value;
    }
    // Color.blue(0) is 0 and the child of packed position 0 is -1, so both constants are decoded
    // with base 127.
    String text = decodeString(Color.blue(0) + 127, null, null, "").intern() + this.value + decodeString(126 - ExpandableListView.getPackedPositionChild(0), null, null, "").intern();
    int next = counterB + 105;
    counter = next % 128;
    if (next % 2 == 0) {
        int trap = 60 / 0;
    }
    return text;
}

public final JsonValue markEnabled() {
    int next = counter + 5;
    counterB = next % 128;
    next = next % 2;
    this.enabled = true;
    return this;
}

public final boolean isVisited() {
    int next = counter + 1;
    counterB = next % 128;
    if (next % 2 != 0) {
        throw null;
    }
    return this.visited;
}

public final JsonValue markVisited() {
    int state = counterB;
    this.visited = true;
    int next = state + 21;
    counter = next % 128;
    if (next % 2 == 0) {
        int trap = 43 / 0;
    }
    return this;
}

public final Object getValue() {
    int next = counter + 79;
    counterB = next % 128;
    if (next % 2 != 0) {
        throw null;
    }
    return this.value;
}

public final boolean asBoolean() {
    int state = counterB;
    int next = state + 97;
    counter = next % 128;
    if (next % 2 == 0) {
        throw null;
    }
    Object obj = this.value;
    // Truth rules: null is false, a Boolean is its own value, Integer, Long and Double are true
    // when non-zero, a String is true when non-empty, and any other object is true.
    if (obj == null) {
        state += 55;
        counter = state % 128;
        return false;
    }
    if (obj instanceof Boolean) {
        boolean result = (Boolean) obj;
        int after = counter + 5;
        counterB = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return result;
    }
    if (obj instanceof Integer) {
        return ((Integer) obj).intValue() != 0;
    }
    // The Long case is handled after this block, so Double, String and other types are tested
    // inside it first.
    if (!(obj instanceof Long)) {
        if (obj instanceof Double) {
            return ((Double) obj).doubleValue() != 0.0d;
        }
        if (obj instanceof String) {
            return !TextUtils.isEmpty((String) obj);
        }
        return true;
    }
    state += 13;
    counter = state % 128;
    return ((Long) obj).longValue() != 0L;
}

public final boolean isCached() {
int state = counterB;
boolean result = this.cached;
counter = (state + 49) % 128;
return result;
}
public final Number asNumber() {
    int state = (counterB + 51) % 128;
    counter = state;
    Object obj = this.value;
    // Returns the boxed Integer, Long or Double unchanged. Any other type, including null, gives
    // null, so callers must check before unboxing.
    if (obj instanceof Integer) {
        return (Integer) obj;
    }
    if (obj instanceof Long) {
        state += 61;
        counterB = state % 128;
        Long number;
        if (state % 2 != 0) {
            number = (Long) obj;
            int trap = 65 / 0;
        } else {
            number = (Long) obj;
        }
        return number;
    } else if (!(obj instanceof Double)) {
        return null;
    } else {
        return (Double) obj;
    }
}
/**
 * Unlike markEnabled and markVisited, this setter can also clear its flag.
 */
public final JsonValue setCached(boolean cached) {
    int state = counter;
    this.cached = cached;
    int next = state + 51;
    counterB = next % 128;
    if (next % 2 != 0) {
        throw null;
    }
    return this;
}

public final boolean isEnabled() {
    int next = counter + 109;
    counterB = next % 128;
    if (next % 2 != 0) {
        throw null;
    }
    return this.enabled;
}

// Decodes an obfuscated string constant through the lookup table in keyChars.
private static String decodeString(int base, String chars, int[] codes, String latin1) {
    try {
        // getBytes with ISO-8859-1 can throw the checked UnsupportedEncodingException, which is
        // caught below; a null input stays null.
        byte[] bytes = (byte[]) (latin1 != null ? latin1.getBytes("ISO-8859-1") : latin1);
        char[] charCodes = (char[]) (chars != null ? chars.toCharArray() : chars);
        String decoded;
        synchronized (ByteScrambler.lock) {
            char[] table = keyChars;
            int delta = magic;
            if (strictFlag) {
                // Strict mode reads the bytes from last to first. Each byte plus base indexes the
                // table, and that entry minus delta becomes the next output char.
                char[] output = new char[(ByteScrambler.length = bytes.length)];
                ByteScrambler.index = 0;
                while (ByteScrambler.index < ByteScrambler.length) {
                    output[ByteScrambler.index] = (char) (table[bytes[(ByteScrambler.length - 1) - ByteScrambler.index] + base] - delta);
                    ByteScrambler.index++;
                }
                decoded = new String(output);
            } else {
                if (cacheFlag) {
                    char[] output = new char[(ByteScrambler.length = charCodes.length)];
                    ByteScrambler.index = 0;
                    while (ByteScrambler.index < ByteScrambler.length) {
                        // The char and int modes subtract base from each code instead of adding
                        // it.
                        output[ByteScrambler.index] = (char) (table[charCodes[(ByteScrambler.length - 1) - ByteScrambler.index] - base] - delta);
                        ByteScrambler.index++;
                    }
                    decoded = new String(output);
                } else {
                    char[] output = new char[(ByteScrambler.length = codes.length)];
                    ByteScrambler.index = 0;
                    while (ByteScrambler.index < ByteScrambler.length) {
                        output[ByteScrambler.index] = (char) (table[codes[(ByteScrambler.length - 1) - ByteScrambler.index] - base] - delta);
                        ByteScrambler.index++;
                    }
                    decoded = new String(output);
                }
            }
        }
        return decoded;
    } catch (Throwable thrown) {
        // rethrow lets any caught Throwable, checked or not, propagate without a throws clause.
        // The call never returns normally, and the throw keyword only ends the method.
        throw rethrow(thrown);
    }
}

// Rethrows a checked exception without declaring it.
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Because of type erasure the cast is not checked at run time, so the original Throwable is
    // thrown unchanged.
    throw (T) thrown;
}}
