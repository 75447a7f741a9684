/*
 * A BridgeCommand that registers no handlers, answers true from isReady, returns null from
 * resolveClass and builds its command name with decodeChars. Each override also steps the two
 * static counters, writing one from the other modulo 128, so the values they hold depend on the
 * order of earlier calls. decodeChars keeps its loop state in the shared ShiftDecodeState class
 * and so runs under that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;

public final class CacheCommand extends BridgeCommand {
    private static int stateCounter;
    private static int stateIndex = 1;
    private static int seedKey = 138;

    public CacheCommand(String name) {
        super(name);
    }

    /**
     * Shifts each of the first length chars by offset minus seedKey. When rotate is positive it
     * then rotates the array left by rotate, and when reverse is set it flips it. For example,
     * with length 7 and rotate 3, shifted chars ABCDEFG become DEFGABC, and reverse would then
     * give CBAGFED.
     */
    private static String decodeChars(String input, int rotate, int length, boolean reverse, int offset) {
        char[] chars = (char[]) (input != null ? input.toCharArray() : input);
        // The index and current char live in static ShiftDecodeState fields, so the lock keeps
        // concurrent decodes from overwriting each other's progress.
        synchronized (ShiftDecodeState.lock) {
            char[] result = new char[length];
            ShiftDecodeState.index = 0;
            while (true) {
                int index = ShiftDecodeState.index;
                if (index >= length) {
                    break;
                }
                ShiftDecodeState.current = chars[index];
                result[ShiftDecodeState.index] = (char) (ShiftDecodeState.current + offset);
                // The char casts wrap modulo 65536, so a net shift below zero wraps around instead
                // of failing.
                result[ShiftDecodeState.index] = (char) (result[ShiftDecodeState.index] - seedKey);
                ShiftDecodeState.index++;
            }
            if (rotate > 0) {
                ShiftDecodeState.rotation = rotate;
                char[] temp = new char[length];
                System.arraycopy(result, 0, temp, 0, length);
                // This copy puts the first rotation chars at the tail and the next one fills the
                // front with the rest; rotate must not exceed length or arraycopy throws.
                System.arraycopy(temp, 0, result, length - ShiftDecodeState.rotation, ShiftDecodeState.rotation);
                System.arraycopy(temp, ShiftDecodeState.rotation, result, 0, length - ShiftDecodeState.rotation);
            }
            if (reverse) {
                char[] temp2 = new char[length];
                ShiftDecodeState.index = 0;
                while (true) {
                    int index = ShiftDecodeState.index;
                    if (index >= length) {
                        break;
                    }
                    temp2[index] = result[length - index - 1];
                    int i = ShiftDecodeState.index;
                    ShiftDecodeState.index = i + 1;
                }
                result = temp2;
            }
            return new String(result);
        }
    }

    @Override
    final Map<String, BridgeCommand.Handler2> getHandlers() {
        HashMap<String, BridgeCommand.Handler2> handlers = new HashMap<>();
        // The result stays in 0 to 127; for example, stateIndex 1 gives (1 + 95) % 128 = 96.
        stateCounter = (stateIndex + 95) % 128;
        return handlers;
    }

    @Override
    public final String getCommandName() {
        int i = stateCounter + 41;
        stateIndex = i % 128;
        // The parity of stateCounter + 41 picks between the two argument sets, and the decoded
        // name is interned so repeated calls share one String.
        String decodeChars = (i % 2 == 0
                ? decodeChars("", 4 / TextUtils.getOffsetAfter("", 1),
                40 / TextUtils.indexOf("", "", 0, 1), false, ViewConfiguration.getLongPressTimeout() * 102450)
                : decodeChars("", 4 - TextUtils.getOffsetAfter("", 0),
                TextUtils.indexOf("", "", 0, 0) + 7, false, (ViewConfiguration.getLongPressTimeout() >> 16) + 208))
                .intern();
        stateCounter = (stateIndex + 99) % 128;
        return decodeChars;
    }

    @Override
    final Class resolveClass(String name) {
        // stateCounter is written first and stateIndex is then derived from it, so the parity test
        // depends on both updates.
        int i = (stateCounter = (stateIndex + 59) % 128) + 17;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            int i1 = 50 / 0;
        }
        return null;
    }

    @Override
    public final boolean isReady() {
        // Only the counter changes; the answer is true on every call.
        stateCounter = (stateIndex + 59) % 128;
        return true;
    }
}
