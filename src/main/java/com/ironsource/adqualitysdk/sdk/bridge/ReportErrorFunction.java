/*
 * Forwards an error from a bridge call to ErrorReporter. Argument 0 is a source string, argument 1
 * the Throwable, and an optional argument 2 is either a JSONObject of extra data or a Boolean
 * flag; after a JSONObject, a Boolean at index 3 supplies the flag. The context string combines
 * the call name, a one-character decoded string and the hex hash of the source.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONObject;

public final class ReportErrorFunction extends BaseFunction
{
    public static Object reportError(BridgeCall call, List<Object> args) {
        final String source = getArg(args, 0, String.class);
        final String errorContext = call.getName() +
                decryptChars((char) (28460 - View.resolveSize(0, 0)), (ViewConfiguration.getEdgeSlop() >> 16) + 1,
                        ExpandableListView.getPackedPositionGroup(0L)).intern() +
                Integer.toHexString(source.hashCode());
        final Throwable error = getArg(args, 1, Throwable.class);
        if (args.size() > 2) {
            lastCursor3 = (cursor3 + 27) % 128;
            JSONObject optionalData = null;
            boolean isOnce = false;
            // A null at index 2 matches JSONObject first, leaving optionalData null and consulting
            // index 3; any other type there is ignored, keeping null data and a false flag.
            if (!isArgOfType(args, 2, JSONObject.class)) {
                if (isArgOfType(args, 2, Boolean.class)) {
                    isOnce = getArg(args, 2, Boolean.class);
                }
            } else {
                optionalData = getArg(args, 2, JSONObject.class);
                if (args.size() > 3 && isArgOfType(args, 3, Boolean.class)) {
                    isOnce = getArg(args, 3, Boolean.class);
                }
            }
            ErrorReporter.report(call.getName(), source, errorContext, error, optionalData, isOnce);
            lastCursor3 = (cursor3 + 89) % 128;
        } else {
            ErrorReporter.report(call.getName(), source, errorContext, error, null, false);
        }
        return null;
    }

    // XOR-decodes an obfuscated string from the key table
    private static String decryptChars(char mask, int length, int offset) {
        // The shared index in CharDecryptState needs the lock; each char is keyTable[offset+i] XOR
        // i*key XOR mask, cut to 16 bits.
        synchronized (CharDecryptState.lock) {
            char[] result = new char[length];
            for (CharDecryptState.index = 0; CharDecryptState.index < length; CharDecryptState.index++) {
                result[CharDecryptState.index] = (char) (ReportErrorFunction.keyTable[offset + CharDecryptState.index] ^ CharDecryptState.index * key ^ mask);
            }
            return new String(result);
        }
    }

    private static int cursor3 = 0;
    private static int lastCursor3 = 1;
    /**
     * With a single entry, decryptChars stays in range only for offset 0 and length 1.
     */
    private static char[] keyTable = {'\u6f16'};
    private static long key = 8534127948713219787L;
}
