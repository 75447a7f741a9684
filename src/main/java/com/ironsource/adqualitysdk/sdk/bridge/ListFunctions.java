/*
 * Implements map, forEach and filter for the bridge: each takes a list at index 0 and a callable
 * BridgeObject at index 1, invokes it once per element and collects the outcome. An optional
 * BridgeCall at index 2 supplies the scope and target, and the extra-argument list follows it; if
 * index 2 is not a BridgeCall it is read as the extras list instead. Each element is passed as the
 * first argument ahead of the extras. Failures after the list is read are logged under the call's
 * name, and the input list is returned unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

public final class ListFunctions extends BaseFunction
{
    private static long key = -3412443807604066850L;
    private static int cursor2 = 0;
    private static int lastCursor2 = 1;

    // XOR-decodes an obfuscated string
    private static String decryptString(String text, int seed) {
        char[] chars = null;
        if (text != null) {
            chars = text.toCharArray();
        }
        // CipherState2 holds the key and index in shared static fields, so the lock serialises
        // callers.
        synchronized (CipherState2.lock) {
            CipherState2.key = seed;
            char[] result = new char[chars.length];
            for (CipherState2.index = 0; CipherState2.index < chars.length; CipherState2.index++) {
                // Each output char is the input char XOR (seed*i) XOR the class key, with *
                // binding tighter than ^; only the low 16 bits survive the char cast.
                result[CipherState2.index] = (char) (chars[CipherState2.index] ^ CipherState2.key * CipherState2.index ^ key);
            }
            return new String(result);
        }
    }

    /**
     * Returns a new list of the callable's results in input order; with extras [x], each call
     * receives [element, x].
     */
    public final Object map(final BridgeCall call, final List<Object> args) {
        final List<Object> object = getArg(args, 0, List.class);
        try {
            final BridgeObject arg = getArg(args, 1, BridgeObject.class);
            List<Object> additionalArgs = new ArrayList<>();
            BridgeCall target = call;
            // With three arguments the third is either the target or the extras; a fourth is read
            // as extras only when the third is a BridgeCall.
            if (args.size() > 2) {
                if (!isArgOfType(args, 2, BridgeCall.class)) {
                    additionalArgs = getArgList(args, 2);
                } else {
                    cursor2 = (lastCursor2 + 93) % 128;
                    target = getArg(args, 2, BridgeCall.class);
                    if (args.size() > 3) {
                        lastCursor2 = (cursor2 + 9) % 128;
                        additionalArgs = getArgList(args, 3);
                    }
                }
            }
            final List<Object> result = new ArrayList<>();
            for (int i = 0; i < object.size(); i++) {
                cursor2 = (lastCursor2 + 5) % 128;
                // One extras list serves every element: the element is inserted at position 0
                // before the call and removed after, so the extras are the same for each
                // iteration; getArgList may hand back the caller's own list, which is thus
                // modified during the loop.
                additionalArgs.add(0, object.get(i));
                result.add(arg.invoke(target.getScope(), target, additionalArgs).getValue());
                additionalArgs.remove(0);
            }
            cursor2 = (lastCursor2 + 101) % 128;
            return result;
        } catch (final Exception e) {
            // Any exception while reading the callable or invoking it lands here, and the original
            // list is returned in place of partial results.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Logger.error(call.getName(), decryptString("", (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 53698).intern(), e);
        }
        return object;
    }

    /**
     * Runs map only for the callable's side effects, discarding the collected results and
     * returning null.
     */
    public final Object forEach(final BridgeCall call, final List<Object> args) {
        cursor2 = (lastCursor2 + 7) % 128;
        map(call, args);
        cursor2 = (lastCursor2 + 19) % 128;
        return null;
    }

    /**
     * Keeps the original elements whose callable result is truthy, in order, in a new list; for
     * [1, 2, 3] and a callable truthy only on odd numbers the result is [1, 3].
     */
    public final Object filter(final BridgeCall call, final List<Object> args) {
        final List<Object> object = getArg(args, 0, List.class);
        try {
            final BridgeObject arg = getArg(args, 1, BridgeObject.class);
            List<Object> additionalArgs = new ArrayList<>();
            BridgeCall target = call;
            if (args.size() > 2) {
                if (!isArgOfType(args, 2, BridgeCall.class)) {
                    additionalArgs = getArgList(args, 2);
                } else {
                    target = getArg(args, 2, BridgeCall.class);
                    if (args.size() > 3) {
                        lastCursor2 = (cursor2 + 15) % 128;
                        additionalArgs = getArgList(args, 3);
                    }
                }
            }
            final List<Object> result = new ArrayList<>();
            for (int i = 0; i < object.size(); i++) {
                additionalArgs.add(0, object.get(i));
                if (arg.invoke(target.getScope(), target, additionalArgs).isTruthy()) {
                    lastCursor2 = (cursor2 + 73) % 128;
                    result.add(object.get(i));
                }
                additionalArgs.remove(0);
            }
            return result;
        } catch (final Exception e) {
            Logger.error(call.getName(), decryptString("", 46410 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), e);
        }
        return object;
    }


}
