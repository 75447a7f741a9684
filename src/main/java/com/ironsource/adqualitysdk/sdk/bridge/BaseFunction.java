/*
 * Pulls typed values out of the positional List<Object> arguments that bridge functions receive.
 * getArg fetches an element by index and, when it is non-null and not assignable to the requested
 * class, throws a ClassCastException naming both classes. isArgOfType answers the same question as
 * a boolean, and getArgList builds on both to return the element at an index as a List, or a fresh
 * empty list when the index is past the end or the element is not a list.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class BaseFunction {
    // Decodes an obfuscated string through the lookup table
    private static String decryptString(int shift, String text, int[] codes, String byteStr) {
        try {
            byte[] bytes = null;
            if (byteStr != null) bytes = byteStr.getBytes("");
            char[] chars = null;
            if (text != null) chars = text.toCharArray();
            // All per-call state lives in static fields of ByteScrambler, so the lock keeps
            // concurrent decodes from overwriting each other's length and index.
            synchronized (ByteScrambler.lock) {
                char[] table = BaseFunction.table;
                int offset = BaseFunction.offset;
                // The length comes from the first enabled source (bytes when useBytes is set, else
                // text, else codes), and that source is read back to front, so output index i
                // takes input index length-1-i.
                ByteScrambler.length = useBytes ? bytes.length : useText ? chars.length : codes.length;
                char[] result = new char[ByteScrambler.length];
                for (ByteScrambler.index = 0; ByteScrambler.index < ByteScrambler.length; ByteScrambler.index++) {
                    if (useBytes) {
                        result[ByteScrambler.index] = (char) (table[bytes[ByteScrambler.length - 1 - ByteScrambler.index] + shift] - offset);
                    } else if (useText) {
                        result[ByteScrambler.index] = (char) (table[chars[ByteScrambler.length - 1 - ByteScrambler.index] - shift] - offset);
                    } else {
                        result[ByteScrambler.index] = (char) (table[codes[codes.length - 1 - ByteScrambler.index] - shift] - offset);
                    }
                }
                return new String(result);
            }
        } catch (Throwable thrown) {
            // Checked exceptions raised inside, such as from getBytes, come out unchanged rather
            // than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    private static boolean useBytes=true;private static boolean useText=true;
    private static char[] table=new char[]{};private static int offset=86;
    // obfuscation counters; cursor always stays even and lastCursor odd
    private static int cursor = 0;
    private static int lastCursor = 1;

    /**
     * A null element is returned as null, since only non-null values are type-checked; an index
     * past the end makes List.get throw IndexOutOfBoundsException.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getArg(List<Object> objects, int paramIndex, Class<T> clazz) {
        int next = cursor + 75;
        lastCursor = next % 128;
        if (next % 2 == 0) {
            objects.get(paramIndex);
            throw null;
        }
        Object object = objects.get(paramIndex);
        // isAssignableFrom accepts subclasses and implementations, so asking for List.class
        // accepts an ArrayList; the exception message puts the actual class name before the
        // requested one, with decoded text between them.
        if (object != null && !clazz.isAssignableFrom(object.getClass())) {
            throw new ClassCastException(decryptString((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127, (String) null, (int[]) null, "").intern() + object
                    .getClass().getName() + decryptString(126 - (byte) KeyEvent.getModifierMetaStateMask(), (String) null, (int[]) null, "").intern() + clazz.getName());
        }
        next = cursor + 59;
        lastCursor = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return (T) object;
    }

    /**
     * Tells whether getArg would return the element without a ClassCastException: a null element
     * counts as a match and yields true, and an index past the end still throws.
     */
    protected static <T> boolean isArgOfType(List<Object> objects, int paramIndex, Class<T> clazz) {
        lastCursor = (cursor + 29) % 128;
        Object object = objects.get(paramIndex);
        if (object != null) {
            int next = lastCursor + 115;
            cursor = next % 128;
            Class<?> type = object.getClass();
            if (next % 2 != 0) {
                clazz.isAssignableFrom(type);
                throw null;
            }
            if (!clazz.isAssignableFrom(type)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Supplies the optional trailing-argument list: for args of size 2 and paramIndex 2 the size
     * check fails and a new empty ArrayList is returned, and a non-list element also yields the
     * empty list.
     */
    protected static List<Object> getArgList(List<Object> objects, int paramIndex) {
        List < Object > objects1 = new ArrayList < Object > ();
        if (objects.size() > paramIndex) {
            int next = lastCursor + 39;
            cursor = next % 128;
            if (next % 2 != 0) {
                isArgOfType(objects, paramIndex, List.class);
                throw null;
            }
            // A present list is returned itself, not copied, and a null element passes
            // isArgOfType, so in that case getArgList returns null instead of the empty list.
            if (isArgOfType(objects, paramIndex, List.class)) {
                lastCursor = (cursor + 79) % 128;
                return getArg(objects, paramIndex, List.class);
            }
        }
        return objects1;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
