/*
 * Finds the WebViewClient and WebChromeClient installed on a WebView, and loads script into a
 * WebView through loadUrl. On API 26 and up, the public getter is used when the config from
 * SettingsStore enables it and a one-time probe shows the getter returns the exact client set on a
 * throwaway WebView. Otherwise the client is found by a reflective field search from the WebView,
 * steered by the config's primary and secondary field names and depths. A one-time probe in
 * initHookClients records in ProbeFlags whether that search finds the client directly or one
 * object further in. The static flags it sets are shared by all later calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.Field;
import java.util.List;

public final class WebViewUtils
{
    private static int index = 1;
    private static int tempIndex;
    private static char[] encodedChars;

    static {
        // Every probe starts pending and every result starts false. Until initHookClients
        // completes a probe, findHookedClient returns null and the getters' reflective path
        // throws.
        index = 1;
        initEncodedChars();
        firstWebViewPass = true;
        webViewClientPending = true;
        chromeClientPending = true;
        webViewClientHookable = false;
        chromeClientHookable = false;
        webViewClientFlags = new ProbeFlags((byte) 0);
        chromeClientFlags = new ProbeFlags((byte) 0);
        index = (tempIndex + 101) % 128;
    }
    /**
     * These fields are declared after the static block without initializers, so they keep the
     * values the block assigned rather than being reset.
     */
    private static boolean firstWebViewPass;
    /**
     * Cleared just before a probe runs, so each probe is tried at most once per process, even when
     * it throws.
     */
    private static boolean webViewClientPending;
    private static boolean chromeClientPending;
    private static boolean webViewClientHookable;
    private static boolean chromeClientHookable;
    /**
     * Outcome of initHookClients' probe for each client type; findHookedClient reads it to decide
     * whether and how to search.
     */
    private static ProbeFlags webViewClientFlags;
    private static ProbeFlags chromeClientFlags;

    /**
     * Returns the current config held by the SettingsStore singleton; callers fetch it on each
     * use, so config changes apply to later lookups.
     */
    private static synchronized WebViewConfig name() {
            index = (tempIndex + 17) % 128;
            if ((tempIndex + 17) % 2 == 0) {
                SettingsStore.getInstance().getConfig();
                throw null;
            }
            WebViewConfig webViewConfig = SettingsStore.getInstance().getConfig();
            index = (tempIndex + 29) % 128;
            return webViewConfig;
    }

    /**
     * Runs the one-time probe with this WebView's context if it has not run yet, then searches for
     * the chrome client as the probe's flags allow. Returns null when the probe found nothing.
     */
    private static ValueSource<WebChromeClient> findChromeClient(WebView webView) {
        index = (tempIndex + 81) % 128;
        if ((tempIndex + 81) % 2 == 0) {
            initHookClients(webView.getContext());
            findHookedClient(webView, createChromeClientMatcher(), chromeClientFlags);
            throw null;
        }
        initHookClients(webView.getContext());
        ValueSource<WebChromeClient> hookedClient = findHookedClient(webView, createChromeClientMatcher(), chromeClientFlags);
        index = (tempIndex + 39) % 128;
        return hookedClient;
    }

    /**
     * Does nothing for a null WebView. When the WebView has no handler, loading goes ahead only if
     * getRootView returns non-null. The URL passed to loadUrl is the script's bytes, taken in the
     * platform default charset and encoded by ByteEncoder, placed between two strings from decode.
     */
    public static void injectScript(WebView webView, String jsScript) {
        if (webView != null) {
            tempIndex = (index + 63) % 128;
            if (webView.getHandler() == null) {
                int i = tempIndex + 29;
                index = i % 128;
                if (i % 2 == 0) {
                    webView.getRootView();
                    throw null;
                }
                if (webView.getRootView() == null) {
                    return;
                }
            }
            webView.loadUrl(decode("", false, new int[]{}).intern() + ByteEncoder.encode(jsScript.getBytes()) + decode("", true, new int[]{}).intern());
            index = (tempIndex + 125) % 128;
        }
    }

    /**
     * Sets the character pool that decode copies its slices from.
     */
    static void initEncodedChars() {
        encodedChars = new char[]{};
    }

    /**
     * Same flow as findChromeClient, but for the WebViewClient field.
     */
    private static ValueSource<WebViewClient> findWebViewClient(WebView webView) {
        tempIndex = (index + 47) % 128;
        initHookClients(webView.getContext());
        ValueSource<WebViewClient> hookedClient = findHookedClient(webView, createWebViewClientMatcher(), webViewClientFlags);
        int i = index + 51;
        tempIndex = i % 128;
        if (i % 2 == 0) {
            return hookedClient;
        }
        int i2 = 20 / 0;
        return hookedClient;
    }

    /**
     * Uses the public getter only when the config enables it and the probe showed that the getter
     * returns the installed object. Otherwise it falls back to the reflective search, and throws
     * RuntimeException when that search yields no source.
     */
    public static WebChromeClient getChromeClient(WebView webView) {
        index = (tempIndex + 33) % 128;
        if (Build.VERSION.SDK_INT >= 26 && name().isChromeHookEnabled()) {
            int i = tempIndex + 119;
            index = i % 128;
            if (i % 2 == 0) {
                boolean hookable = checkChromeClientHookable(webView.getContext());
                int i2 = 35 / 0;
                if (hookable) {
                    return webView.getWebChromeClient();
                }
            } else if (checkChromeClientHookable(webView.getContext())) {
                return webView.getWebChromeClient();
            }
        }
        ValueSource<WebChromeClient> findChromeClient = findChromeClient(webView);
        if (findChromeClient == null) {
            throw new RuntimeException(decode("", true, new int[]{}).intern());
        }
        return findChromeClient.get();
    }

    /**
     * True only when the client that getWebViewClient finds is a HookedWebViewClient; any
     * exception from getWebViewClient propagates.
     */
    public static boolean hasHookedClient(WebView webView) {
        tempIndex = (index + 21) % 128;
        boolean hooked = getWebViewClient(webView) instanceof HookedWebViewClient;
        tempIndex = (index + 27) % 128;
        return hooked;
    }

    /**
     * Installs a HookedWebViewClient, wrapping an empty client, on a throwaway WebView and checks
     * by identity that getWebViewClient returns that same object. The answer is cached in
     * webViewClientHookable, and a failure is logged and leaves the cached value false.
     */
    private static boolean checkWebViewClientHookable(Context context) {
        boolean hookable;
        index = (tempIndex + 53) % 128;
        if (webViewClientPending) {
            try {
                // Cleared before the probe, so a failing probe is not retried on later calls.
                webViewClientPending = false;
                WebView webView = new WebView(context);
                HookedWebViewClient hookedWebViewClient = new HookedWebViewClient(null, new WebViewClient() {});
                webView.setWebViewClient(hookedWebViewClient);
                if (webView.getWebViewClient() == hookedWebViewClient) {
                    int i = tempIndex + 7;
                    index = i % 128;
                    hookable = i % 2 != 0;
                } else {
                    hookable = false;
                }
                webViewClientHookable = hookable;
            } catch (Throwable th) {
                AdLogger.log(decode("", true, new int[]{}).intern(), decode("", false, new int[]{}).intern(), th, false);
            }
        }
        return webViewClientHookable;
    }

    /**
     * Chrome-client twin of checkWebViewClientHookable, but with no catch: an exception from the
     * probe reaches the caller. Because the pending flag is already cleared, later calls then
     * return the cached false.
     */
    private static boolean checkChromeClientHookable(Context context) {
        int i = index + 7;
        tempIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        if (chromeClientPending) {
            boolean hookable = false;
            chromeClientPending = false;
            WebView webView = new WebView(context);
            HookedWebChromeClient hookedWebChromeClient = new HookedWebChromeClient(null, new WebChromeClient() {});
            webView.setWebChromeClient(hookedWebChromeClient);
            if (webView.getWebChromeClient() == hookedWebChromeClient) {
                int i2 = tempIndex + 117;
                index = i2 % 128;
                if (i2 % 2 != 0) {
                    hookable = true;
                }
            } else {
                tempIndex = (index + 79) % 128;
            }
            chromeClientHookable = hookable;
        }
        return chromeClientHookable;
    }

    /**
     * Searches fields reachable from t instead of from the WebView; this is the lookup one object
     * further in.
     */
    private static <T> ValueSource<T> searchObjectChecked(T t, Host host, List<String> list, int i) {
        int i2 = tempIndex + 11;
        index = i2 % 128;
        if (i2 % 2 == 0) {
            searchObject(t, host, list, i);
            throw null;
        }
        return searchObject(t, host, list, i);
    }

    /**
     * Same decision as getChromeClient, for the WebViewClient: the getter is used on API 26 and up
     * when the config and the probe allow it, and otherwise the reflective search, which throws
     * RuntimeException when no source is found.
     */
    public static WebViewClient getWebViewClient(WebView webView) {
        if (Build.VERSION.SDK_INT >= 26) {
            index = (tempIndex + 51) % 128;
            if ((name().isWebViewHookEnabled() ? 'N' : 'E') == 'N') {
                tempIndex = (index + 89) % 128;
                if (checkWebViewClientHookable(webView.getContext())) {
                    WebViewClient webViewClient = webView.getWebViewClient();
                    index = (tempIndex + 91) % 128;
                    return webViewClient;
                }
            }
        }
        ValueSource<WebViewClient> findWebViewClient = findWebViewClient(webView);
        if (findWebViewClient == null) {
            throw new RuntimeException(decode("", true, new int[]{}).intern());
        }
        return findWebViewClient.get();
    }

    /**
     * Accepts a field only when its declared type is exactly WebChromeClient; a field declared as
     * a subclass or as Object does not match, whatever it holds.
     */
    private static Host createChromeClientMatcher() {
        Host host = new Host() {
            @Override
            public final boolean matches(ValueSource valueSource) {
                return WebChromeClient.class.equals(valueSource.getField().getType());
            }
        };
        tempIndex = (index + 65) % 128;
        return host;
    }

    /**
     * Searches the throwaway WebView for the known client t. If the first matching field holds t
     * itself, the result is handled. Otherwise the object held there is searched with the
     * secondary names and depth, and the result is fallback if that search yields t. If neither
     * holds, both flags stay false and later lookups for this client type return null.
     */
    private static <T> ProbeFlags probeClientHooks(WebView webView, T t, Host host) {
        ProbeFlags probeFlags = new ProbeFlags();
        ValueSource findMatchingObject = findMatchingObject(webView, host, name().getPrimaryNames(), name().getPrimaryDepth());
        if (findMatchingObject != null) {
            tempIndex = (index + 21) % 128;
            T t2 = (T) findMatchingObject.get();
            if (t2 == t) {
                probeFlags.markHandled();
            } else {
                ValueSource searchObjectChecked = searchObjectChecked(t2, host, name().getSecondaryNames(), name().getSecondaryDepth());
                if (searchObjectChecked != null) {
                    int i = tempIndex + 99;
                    index = i % 128;
                    if (i % 2 == 0) {
                        searchObjectChecked.get();
                        throw null;
                    } else if (searchObjectChecked.get() == t) {
                        probeFlags.markFallback();
                    }
                }
            }
        }
        return probeFlags;
    }

    /**
     * Starts a field search at the WebView with the given names and depth.
     */
    private static <T> ValueSource<T> findMatchingObject(WebView webView, Host host, List<String> list, int i) {
        int i2 = tempIndex + 65;
        index = i2 % 128;
        boolean odd = i2 % 2 != 0;
        ValueSource<T> valueSource = searchObject(webView, host, list, i);
        if (odd) {
            return valueSource;
        }
        int i3 = 13 / 0;
        return valueSource;
    }

    /**
     * Runs the probe once per process, on the first lookup for either client type. It builds a
     * WebView from context, installs a hooked client of each type around empty clients, and stores
     * the flags from probeClientHooks. If building or probing throws, the error is logged, and
     * flags not yet assigned keep their earlier values.
     */
    private static void initHookClients(Context context) {
        boolean probed = false;
        if (firstWebViewPass) {
            firstWebViewPass = false;
            try {
                WebView webView = new WebView(context);
                HookedWebViewClient hookedWebViewClient = new HookedWebViewClient(null, new WebViewClient() {});
                webView.setWebViewClient(hookedWebViewClient);
                HookedWebChromeClient hookedWebChromeClient = new HookedWebChromeClient(null, new WebChromeClient() {});
                webView.setWebChromeClient(hookedWebChromeClient);
                webViewClientFlags = probeClientHooks(webView, hookedWebViewClient, createWebViewClientMatcher());
                chromeClientFlags = probeClientHooks(webView, hookedWebChromeClient, createChromeClientMatcher());
                probed = true;
            } catch (Throwable th) {
                AdLogger.log(decode("", true, new int[]{}).intern(), decode("", true, new int[]{}).intern(), th, false);
            }
        }
        if (probed) {
            int i = index + 19;
            tempIndex = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return;
        }
        int i2 = index + 123;
        tempIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 0 / 0;
        }
    }

    /**
     * WebViewClient counterpart of createChromeClientMatcher: matches only fields declared exactly
     * as WebViewClient.
     */
    private static Host createWebViewClientMatcher() {
        Host host = new Host() {
            @Override
            public final boolean matches(ValueSource valueSource) {
                return WebViewClient.class.equals(valueSource.getField().getType());
            }
        };
        int i = tempIndex + 85;
        index = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return host;
    }

    // Rebuilds a string from a slice of encodedChars: bit expansion, rotation, optional reversal and shift
    private static String decode(String str, boolean reverse, int[] params) {
        char[] result;
        byte[] bytes;
        char[] chars;
        // str's bytes act as one flag per output char; a null str skips that step and keeps the
        // copied chars. A failure converting str to bytes is rethrown unchecked through
        // sneakyThrow.
        if (str != null) {
            try {
                bytes = str.getBytes("");
            } catch (Throwable th) {
                throw sneakyThrow(th);
            }
        } else {
            bytes = null;
        }
        // ShiftState.index is a static loop counter shared by every caller, so the whole rebuild
        // holds ShiftState.lock.
        synchronized (ShiftState.lock) {
            // params holds an offset and a length into encodedChars, then shift, then rotation;
            // the slice must fit inside encodedChars, or arraycopy throws.
            int offset = params[0];
            int length = params[1];
            char c = 0;
            int shift = params[2];
            int rotation = params[3];
            char[] source = new char[length];
            System.arraycopy(encodedChars, offset, source, 0, length);
            if (bytes != null) {
                chars = new char[length];
                ShiftState.index = 0;
                // Each output char is twice its source char, plus one when the matching byte
                // equals 1, minus the previous output char (0 for the first). E.g. source {5, 7}
                // with bytes {1, 0} gives 5*2+1-0 = 11, then 7*2+0-11 = 3. bytes must be at least
                // length long.
                for (int pos = ShiftState.index; pos < length; pos = ShiftState.index) {
                    if (bytes[ShiftState.index] == 1) {
                        chars[ShiftState.index] = (char) (((source[ShiftState.index] << 1) + 1) - c);
                    } else {
                        chars[ShiftState.index] = (char) (((source[ShiftState.index] << 1) - c) + 0);
                    }
                    c = chars[ShiftState.index];
                    ShiftState.index++;
                }
            } else {
                chars = source;
            }
            // Rotates left by rotation, so the first rotation chars move to the end. E.g. with
            // length 5 and rotation 2, a b c d e becomes c d e a b.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int i6 = length - rotation;
                System.arraycopy(copy, 0, chars, i6, rotation);
                System.arraycopy(copy, rotation, chars, 0, i6);
            }
            // Applied after the rotation, so the rotated sequence is what gets reversed.
            if (reverse) {
                char[] reversed = new char[length];
                ShiftState.index = 0;
                for (int pos = ShiftState.index; pos < length; pos = ShiftState.index) {
                    reversed[ShiftState.index] = chars[(length - ShiftState.index) - 1];
                    ShiftState.index++;
                }
                chars = reversed;
            }
            // The shift is applied last, lowering every char by params[2] after rotation and
            // reversal.
            if (shift > 0) {
                ShiftState.index = 0;
                while (true) {
                    result = chars;
                    if (ShiftState.index >= length) {
                        break;
                    }
                    chars[ShiftState.index] = (char) (chars[ShiftState.index] - params[2]);
                    ShiftState.index++;
                }
            } else {
                result = chars;
            }
        }
        return new String(result);
    }

    /**
     * Delegates to the field cache's search, with a Listener that lists candidate fields from the
     * object's class hierarchy through FieldFinder, given the same name list; i is passed to the
     * search unchanged.
     */
    private static <T> ValueSource<T> searchObject(Object obj, Host host, List<String> list, int i) {
        ValueSource<T> search = CacheRegistry.getInstance().getFieldCache().search(obj, host, new Listener() {
            @Override
            public final Field[] getFields(Object obj) {
                CacheRegistry.getInstance().getMethodCache();
                return FieldFinder.getFieldsInHierarchy(obj.getClass(), true, -1, list);
            }
        }, list, i);
        int i2 = index + 111;
        tempIndex = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return search;
    }

    /**
     * Returns null when the probe found the client neither directly nor one object further in. In
     * direct mode, the primary search result is returned as found. In fallback mode, a found field
     * holding null, or holding an object whose runtime class equals the field's declared type, is
     * returned as is. Otherwise the search continues inside that object with the secondary names.
     * Any Throwable is logged and yields null.
     */
    private static <T> ValueSource<T> findHookedClient(WebView webView, Host host, ProbeFlags probeFlags) {
        try {
            if (!probeFlags.shouldProcess()) {
                return null;
            }
            ValueSource<T> findMatchingObject = findMatchingObject(webView, host, name().getPrimaryNames(), name().getPrimaryDepth());
            if (probeFlags.isFallback() && findMatchingObject != null) {
                T t = findMatchingObject.get();
                if (t == null) {
                    return findMatchingObject;
                }
                index = (tempIndex + 49) % 128;
                // Only an object of exactly the declared type counts as the client itself; any
                // other class, a subclass included, is searched one step further.
                if (t.getClass().equals(findMatchingObject.getField().getType())) {
                    return findMatchingObject;
                }
                ValueSource<T> searchObjectChecked = searchObjectChecked(t, host, name().getSecondaryNames(), name().getSecondaryDepth());
                tempIndex = (index + 115) % 128;
                return searchObjectChecked;
            }
            return findMatchingObject;
        } catch (Throwable th) {
            AdLogger.log(decode("", true, new int[]{}).intern(), decode("", true, new int[]{}).intern(), th, false);
            return null;
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Result of one probe: handled when the client sat directly in a field found from the WebView,
     * fallback when it was found inside the object held there. probeClientHooks sets at most one
     * of the two.
     */
    static final class ProbeFlags {
        private boolean handled;
        private boolean fallback;

        private ProbeFlags() {
            this.handled = false;
            this.fallback = false;
        }

        private boolean isHandled() {
            return this.handled;
        }

        /**
         * False for a fresh instance, which makes findHookedClient skip the search entirely.
         */
        final boolean shouldProcess() {
            return isHandled() || isFallback();
        }

        final boolean isFallback() {
            return this.fallback;
        }

        final void markHandled() {
            this.handled = true;
        }

        final void markFallback() {
            this.fallback = true;
        }

        /**
         * Same as the no-argument constructor; the byte is ignored.
         */
        ProbeFlags(byte b) {
            this();
        }
    }
}
