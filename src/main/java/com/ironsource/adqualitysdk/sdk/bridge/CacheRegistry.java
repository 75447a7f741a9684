/*
 * Keeps one lazily created, process-wide pair of lookup helpers, a FieldFinder and a ClassLookup,
 * built together on the first getInstance call; resetInstance drops the pair so the next call
 * builds new ones.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class CacheRegistry {
    private static CacheRegistry inst;
    private final FieldFinder methodCache;
    private final ClassLookup fieldCache;

    private CacheRegistry() {
        methodCache = new FieldFinder();
        fieldCache = new ClassLookup();
    }

    public static synchronized CacheRegistry getInstance() {
        if (inst == null) {
            inst = new CacheRegistry();
        }
        return inst;
    }

    public static synchronized void resetInstance() {
        inst = null;
    }

    public final ClassLookup getFieldCache() {
        return fieldCache;
    }

    public final FieldFinder getMethodCache() {
        return methodCache;
    }
}
