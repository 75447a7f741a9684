/*
 * Thin wrapper that passes a script and optional origin set through to omidweb.WebViewScripts for
 * injection into a WebView.
 */
package com.iab.omid.library.applovin.utils;

import android.webkit.WebView;

import java.util.Set;

public class WebViewScriptInjector {

    public void inject(WebView webView, String script) {
        omidweb.WebViewScripts.injectScript(webView, script);
    }

    /**
     * Forwards the origin set and callback unchanged; WebViewScripts decides how matching origins
     * trigger onOriginFound.
     */
    public void injectWithOrigins(WebView webView, String script, Set<String> origins, omidweb.WebViewScripts.OriginCallback onOriginFound) {
        omidweb.WebViewScripts.injectScriptForOrigins(webView, script, origins, onOriginFound);
    }
}
