/*
 * Calls Android receiver operations through reflection, so nothing here links to the target types
 * at compile time. getInstance resolves a class by a decoded name through findTargetClass, looks
 * up a static method on it that takes the Context, and returns what that method returns.
 * registerReceiver and unregisterReceiver look up a decoded method name on the object they are
 * given and invoke it with the receiver, plus the filter for registration. Reflection failures are
 * swallowed. The flowState and flowStep counters are shared static state that each method advances
 * modulo 128, and their parity picks between branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class ReceiverRegistry {

    // Control-flow counters that select between equivalent branches.
    private static int flowState = 1;
    /**
     * Mixed into every decoded character by decode, so changing it changes every name that this
     * class resolves.
     */
    private static long xorKey = 5647059625247885565L;
    private static int flowStep;

    /**
     * Returns null when the reflective call fails, so callers must null-check before passing the
     * result to registerReceiver or unregisterReceiver.
     */
    public static Object getInstance(Context context) {
        int i = flowState + 95;
        flowStep = i % 128;
        int i1 = i % 2;
        try {
            if (i1 != 0) {
                Class targetClass = findTargetClass();
                String methodName = decode("", 30547 % Color.red(0)).intern();
                Object[] args = new Object[1];
                args[1] = context;
                Method method = ClassUtils.findMethod(targetClass, methodName, Arrays.asList(args));
                Object[] invokeArgs = new Object[1];
                invokeArgs[1] = context;
                return method.invoke(null, invokeArgs);
            }
            // Color.red(0) is 0, so the seed here is 4583. The method is found by name and
            // argument list, then invoked with a null target, which makes it a static call.
            return ClassUtils.findMethod(findTargetClass(), decode("", Color.red(0) + 4583).intern(),
                    Arrays.asList(new Object[]{context})).invoke(null, context);
        } catch (IllegalAccessException | InvocationTargetException unused) {
            // Access or invocation failures end in null rather than an exception.
            flowStep = (flowState + 3) % 128;
            return null;
        }
    }

    /**
     * The method to call is looked up on the runtime class of obj, matched by decoded name and by
     * the receiver argument.
     */
    public static void unregisterReceiver(Object obj, BroadcastReceiver broadcastReceiver) {
        flowStep = (flowState + 43) % 128;
        try {
            // A thread priority lies between -20 and 19, so adding 20 and shifting right by 6
            // gives 0, and the seed is 27143.
            ClassUtils.findObjectMethod(obj,
                    decode("", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 27143).intern(),
                    Arrays.asList(new Object[]{broadcastReceiver})).invoke(obj, broadcastReceiver);
        } catch (IllegalAccessException | InvocationTargetException unused) {
            // A failed call returns silently, so the caller cannot tell whether the receiver was
            // removed.
            return;
        }
        flowStep = (flowState + 47) % 128;
    }

    public static Class findTargetClass() {
        flowState = (flowStep + 7) % 128;
        // The class name is decoded and then resolved through ClassUtils.forName.
        Class targetClass = ClassUtils.forName(decode("", 62920 - MotionEvent.axisFromString("")).intern(), false);
        int i = flowState + 55;
        flowStep = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return targetClass;
    }

    // Decodes an obfuscated string with a position-based XOR key.
    private static String decode(String s, int seed) {
        char[] cs = (char[]) (s != null ? s.toCharArray() : s);
        // XorCipher.key and XorCipher.index are shared static fields, so decoding holds
        // XorCipher.lock to keep concurrent decodes from overwriting each other's position.
        synchronized (XorCipher.lock) {
            XorCipher.key = seed;
            char[] cs1 = new char[cs.length];
            XorCipher.index = 0;
            while (true) {
                int i = XorCipher.index;
                if (i >= cs.length) {
                    return new String(cs1);
                }
                // Each output char is the input char XOR (seed × position) XOR xorKey, cut to 16
                // bits. For seed 3 at position 2, the middle term is 6, and at position 0 only
                // xorKey applies.
                cs1[i] = (char) (int) (cs[i] ^ XorCipher.key * i ^ xorKey);
                XorCipher.index++;
            }
        }
    }

    /**
     * Mirrors unregisterReceiver, but matches the method on both the receiver and the filter and
     * passes them in that order.
     */
    public static void registerReceiver(Object obj, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        flowState = (flowStep + 45) % 128;
        try {
            ClassUtils.findObjectMethod(obj,
                    decode("", (ViewConfiguration.getPressedStateDuration() >> 16) + 57637).intern(),
                    Arrays.asList(new Object[]{broadcastReceiver, intentFilter})).invoke(obj, broadcastReceiver, intentFilter);
        } catch (IllegalAccessException | InvocationTargetException unused) {
            // Reflection failures are dropped, so registration can fail without any signal.
            return;
        }
        int i = flowState + 99;
        flowStep = i % 128;
        if (i % 2 != 0) {
            int i1 = 44 / 0;
        }
    }
}
