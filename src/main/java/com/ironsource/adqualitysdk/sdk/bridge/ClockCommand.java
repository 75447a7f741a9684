/*
 * A BridgeCommand with an empty handler map, a true isReady and a null-returning resolveClass,
 * whose name comes from decodeChars. Its decodeChars works like the one in CacheCommand but
 * subtracts its own seedKey of 29. Each override moves stateIndex and stateCounter, each computed
 * from the other modulo 128, so their values follow the call order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;

public final class ClockCommand extends BridgeCommand {
    private static int stateIndex = 1;
    private static int stateCounter;
    private static int seedKey = 29;

    public ClockCommand(String name) {
        super(name);
    }

    /**
     * Adds offset minus seedKey to each of the first length chars, then rotates left by rotate
     * when it is positive and reverses when asked. For example, with rotate 3 the seven chars
     * ABCDEFG become DEFGABC.
     */
    private static String decodeChars(String input, int rotate, int length, boolean reverse, int offset) {
        char[] chars = (char[]) (input != null ? input.toCharArray() : input);
        // ShiftDecodeState holds the loop index and the current char for every caller, so the
        // whole decode must run under its lock.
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
                result[ShiftDecodeState.index] = (char) (result[ShiftDecodeState.index] - seedKey);
                ShiftDecodeState.index++;
            }
            if (rotate > 0) {
                ShiftDecodeState.rotation = rotate;
                char[] temp = new char[length];
                System.arraycopy(result, 0, temp, 0, length);
                // Tail first, then front: temp keeps the unrotated order, so neither copy reads
                // chars that the other has already moved.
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
    final Class resolveClass(String name) {
        // Only stateCounter is updated here, from stateIndex + 41; for example, stateIndex 1 gives
        // 42.
        int i = stateIndex + 41;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            int i1 = 41 / 0;
        }
        return null;
    }

    @Override
    final Map<String, BridgeCommand.Handler2> getHandlers() {
        HashMap<String, BridgeCommand.Handler2> handlers = new HashMap<>();
        // A new map is built on each call, so callers may change the returned map without
        // affecting later calls.
        stateIndex = (stateCounter + 5) % 128;
        return handlers;
    }

    @Override
    public final String getCommandName() {
        stateIndex = (stateCounter + 13) % 128;
        // getOffsetBefore on an empty string at 0 yields 0, so offsetBefore comes to 3 and is
        // passed on as the rotation.
        int offsetBefore = TextUtils.getOffsetBefore("", 0) + 3;
        int scrollBarSize = (ViewConfiguration.getScrollBarSize() >> 8) + 7;
        long uptimeMillis = SystemClock.uptimeMillis();
        // The sign of uptimeMillis maps to -1, 0 or 1 and is added to 98 to form the char offset.
        String decodeChars = decodeChars("", offsetBefore, scrollBarSize, false, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 98).intern();
        stateCounter = (stateIndex + 33) % 128;
        return decodeChars;
    }

    @Override
    public final boolean isReady() {
        // Both counters move in sequence and true is returned each time.
        stateIndex = (stateCounter + 3) % 128;
        stateCounter = (stateIndex + 105) % 128;
        return true;
    }
}
