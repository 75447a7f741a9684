/*
 * Holds a WebView weakly and installs proxy clients on it. setWebViewClient wraps the view's
 * current WebViewClient together with the given one in a WebViewClientProxy, installs that proxy,
 * and records it as the listener that getListener returns. setWebChromeClient wraps an existing
 * chrome client in a ChromeClientProxy, unless the existing client already is one. Both methods do
 * nothing once the WebView has been collected, and both log exceptions instead of propagating
 * them. Most methods also step the static nextState and lastState counters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

public final class WebViewWrapper {
    private static int nextState = 1;
    private static long wipeKey = -200355551869165167L;
    private static int lastState;
    /**
     * Weak so the wrapper never keeps the proxy or the view alive; the getters can return null
     * after garbage collection.
     */
    private WeakReference<Results.ClientListener> listenerRef;
    private WeakReference<WebView> webViewRef;
    /**
     * True only when the last setWebViewClient call installed its proxy. It is false after a
     * failed attempt or when the view was already collected.
     */
    private boolean webViewClientSet;

    public WebViewWrapper(WebView webView) {
        this.webViewRef = new WeakReference(webView);
    }

    /**
     * Stored weakly; once installed, the WebView holds the strong reference to the proxy.
     */
    private void setListener(Results.ClientListener listener) {
        this.listenerRef = new WeakReference(listener);
        lastState = (nextState + 35) % 128;
    }

    public final WebView getWebView() {
        lastState = (nextState + 59) % 128;
        // Null once the WebView has been garbage-collected.
        WebView webView = this.webViewRef.get();
        int i = nextState + 55;
        lastState = i % 128;
        if (i % 2 == 0) {
            return webView;
        }
        throw null;
    }

    public final Results.ClientListener getListener() {
        nextState = (lastState + 25) % 128;
        WeakReference weakReference = this.listenerRef;
        // No reference exists before the first setWebViewClient call on a live view, so null is
        // returned then.
        if (weakReference != null) {
            Results.ClientListener listener = (Results.ClientListener) weakReference.get();
            int i = nextState + 3;
            lastState = i % 128;
            if (i % 2 == 0) {
                return listener;
            }
            throw null;
        }
        return null;
    }

    public final boolean isWebViewClientSet() {
        int i = nextState + 123;
        lastState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        boolean z2 = this.webViewClientSet;
        int i2 = lastState + 5;
        nextState = i2 % 128;
        if (i2 % 2 != 0) {
            return z2;
        }
        throw null;
    }

    public final void setWebViewClient(WebViewClient webViewClient) {
        nextState = (lastState + 125) % 128;
        WebView webView = getWebView();
        if (webView != null) {
            try {
                // The current client is fetched so it can be handed to the proxy together with the
                // new client.
                WebViewClient existingClient = WebViewUtils.getWebViewClient(webView);
                WebViewClientProxy clientProxy = new WebViewClientProxy(existingClient, webViewClient);
                // Recorded before installing. If webView.setWebViewClient then throws, getListener
                // still returns this proxy while webViewClientSet ends up false.
                setListener(clientProxy);
                webView.setWebViewClient(clientProxy);
                this.webViewClientSet = true;
                // Returning here skips the reset to false below, which runs when the view is null
                // or any step throws.
                return;
            } catch (Exception e) {
                AdLogger.log(decodeString("", TextUtils.indexOf("", "", 0, 0) + 1).intern(), decodeString("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 1).intern(), e, false);
            }
        }
        this.webViewClientSet = false;
        nextState = (lastState + 51) % 128;
    }

    private static void referenceListener(Results.ClientListener listener) {
        new WeakReference(listener);
        int i = nextState + 63;
        lastState = i % 128;
        if (i % 2 != 0) {
            // Deliberate division by zero on odd state
            int trap = 34 / 0;
        }
    }

    public final void setWebChromeClient(WebChromeClient webChromeClient) {
        lastState = (nextState + 51) % 128;
        WebView webView = getWebView();
        if (webView != null) {
            try {
                WebChromeClient chromeClient = WebViewUtils.getChromeClient(webView);
                // When getChromeClient returns null, nothing is installed and webChromeClient is
                // dropped.
                if (chromeClient != null) {
                    int i = nextState + 7;
                    lastState = i % 128;
                    boolean alreadyChromeClient;
                    if (i % 2 == 0) {
                        alreadyChromeClient = chromeClient instanceof ChromeClientProxy;
                    } else {
                        alreadyChromeClient = chromeClient instanceof ChromeClientProxy;
                        // Deliberate division by zero on odd state
                        int trap = 75 / 0;
                    }
                    // Skipping an existing ChromeClientProxy stops repeated calls from nesting one
                    // proxy inside another.
                    if (!alreadyChromeClient) {
                        ChromeClientProxy chromeProxy = new ChromeClientProxy(chromeClient, webChromeClient);
                        referenceListener(chromeProxy);
                        webView.setWebChromeClient(chromeProxy);
                    }
                }
            } catch (Exception e) {
                AdLogger.log(decodeString("", Color.red(0) + 1).intern(), decodeString("", 1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), e, false);
                // Returning early skips the counter update that follows the try block.
                return;
            }
            lastState = (nextState + 121) % 128;
        }
    }

    // Decodes an obfuscated string constant
    private static String decodeString(String str, int i) {
        // Same masking scheme as JsonPayloadBuilder.decodeString, but keyed by wipeKey.
        char[] charArray = str != null ? str.toCharArray() : null;
        // Holds StringDecoder.lock because position and keyIndex are shared statics that
        // JsonPayloadBuilder's decoder also uses.
        synchronized (StringDecoder.lock) {
            char[] decoded = StringDecoder.decrypt(wipeKey, charArray, i);
            StringDecoder.position = 4;
            while (true) {
                int i2 = StringDecoder.position;
                // Ends once every char past the four-char prefix is unmasked; the prefix is
                // dropped from the result.
                if (i2 >= decoded.length) {
                    return new String(decoded, 4, decoded.length - 4);
                }
                StringDecoder.keyIndex = i2 - 4;
                int i3 = StringDecoder.position;
                // Each char is XORed with prefix char i3 % 4 and with its offset from the prefix
                // times wipeKey, cut to 16 bits by the cast.
                decoded[i3] = (char) (decoded[i3] ^ (decoded[i3 % 4] ^ (StringDecoder.keyIndex * wipeKey)));
                StringDecoder.position++;
            }
        }
    }
}
