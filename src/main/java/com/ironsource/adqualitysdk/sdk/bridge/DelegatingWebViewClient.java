/*
 * Wraps two WebViewClient instances so that a WebView reports each callback to both of them. The
 * primary client is always called first, inside a catch-all that logs any Throwable through
 * AdLogger. The secondary client then produces the result returned to the WebView; when there is
 * no secondary, the base WebViewClient behaviour does. URL-override decisions go through two
 * helpers: a true answer from the primary wins, and that answer is passed down a chain of nested
 * DelegatingWebViewClient instances. The dispatch method hands either client out by name, and log
 * tags and messages come from two static string decoders that keep shared static state under
 * locks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Each callback other than shouldOverrideUrlLoading follows the same order: guarded primary, then
 * unguarded secondary or base. If one method's order changes, it no longer behaves like the rest.
 */
public class DelegatingWebViewClient extends WebViewClient implements WebViewTracker.Settings2, Bridge {

    /**
     * The secondary client comes first in the arguments and the primary second. Swapping them
     * changes whose failures are swallowed and whose answers are returned.
     */
    public DelegatingWebViewClient(WebViewClient secondary, WebViewClient primary) {
        this.secondaryClient = secondary;
        this.primaryClient = primary;
    }

    /**
     * True only when a secondary exists and its runtime class is exactly something other than
     * WebViewClient. Any subclass counts as custom, even one that overrides nothing, so only a
     * bare WebViewClient instance is rejected.
     */
    private boolean hasCustomSecondaryClient() {
        return secondaryClient != null &&
                !secondaryClient.getClass().equals(WebViewClient.class);
    }

    private WebViewClient getSecondaryClient() {
        return secondaryClient;
    }

    /**
     * Both getters are read only by dispatch, which passes their value back to the bridge caller.
     */
    private Object getPrimaryClient() {
        return primaryClient;
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        try {
            // The primary runs first, and any Throwable it raises is caught. Its failures
            // therefore never stop the secondary from receiving the same event.
            primaryClient.onUnhandledKeyEvent(view, event);
        } catch (Throwable e) {
            // The tag and message passed to AdLogger come from the decoders below, and the caught
            // throwable is passed through as it is.
            AdLogger.log(decodeChars("", true, new int[]{}).intern(), decodeChars(null, true, new int[]{}).intern(), e, false);
        }
        // Unlike the primary call, this call is not wrapped, so an exception from the secondary or
        // the base class reaches WebView.
        if (secondaryClient != null) {
            secondaryClient.onUnhandledKeyEvent(view, event);
        } else {
            super.onUnhandledKeyEvent(view, event);
        }
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        try {
            primaryClient.onFormResubmission(view, dontResend, resend);
        } catch (Throwable e) {
            AdLogger.log(decodeChars("", true, new int[]{}).intern(), decodeChars("", false, new int[]{}).intern(), e, false);
        }
        // This callback alone guards the secondary call, and it catches only Error; an Exception
        // thrown by the secondary still propagates.
        try {
            if (secondaryClient != null) {
                secondaryClient.onFormResubmission(view, dontResend, resend);
            } else {
                super.onFormResubmission(view, dontResend, resend);
            }
        } catch (Error e) {
            AdLogger.log(decodeChars("", true, new int[]{}).intern(), decodeChars("", true, new int[]{}).intern(), e, false);
        }
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        try {
            primaryClient.doUpdateVisitedHistory(view, url, isReload);
        } catch (Throwable e) {
            AdLogger.log(decodeChars("", true, new int[]{}).intern(), decodeChars("", true, new int[]{}).intern(), e, false);
        }
        if (secondaryClient != null) {
            secondaryClient.doUpdateVisitedHistory(view, url, isReload);
        } else {
            super.doUpdateVisitedHistory(view, url, isReload);
        }
    }

    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        try {
            primaryClient.onTooManyRedirects(view, cancelMsg, continueMsg);
        } catch (Throwable e) {
            AdLogger.log(decodeChars("", true, new int[]{}).intern(),
                    xorDecrypt("", 4861 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), e, false);
        }
        if (secondaryClient != null) {
            secondaryClient.onTooManyRedirects(view, cancelMsg, continueMsg);
        } else {
            super.onTooManyRedirects(view, cancelMsg, continueMsg);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        try {
            primaryClient.onReceivedError(view, errorCode, description, failingUrl);
        } catch (Throwable e) {
            AdLogger.log(decodeChars("", true, new int[]{}).intern(), decodeChars("", true, new int[]{}).intern(), e, false);
        }
        if (secondaryClient != null) {
            secondaryClient.onReceivedError(view, errorCode, description, failingUrl);
        } else {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        try {
            primaryClient.onReceivedHttpAuthRequest(view, handler, host, realm);
        } catch (Throwable e) {
            String tag = decodeChars("", true, new int[]{}).intern();
            long uptimeMillis = SystemClock.uptimeMillis();
            AdLogger.log(tag,
                    xorDecrypt("", (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 60492).intern(), e, false);
        }
        if (secondaryClient != null) {
            secondaryClient.onReceivedHttpAuthRequest(view, handler, host, realm);
        } else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        try {
            // The primary's boolean is discarded. Only the secondary decides whether the renderer
            // crash counts as handled.
            primaryClient.onRenderProcessGone(view, detail);
        } catch (Throwable e) {
            AdLogger.log(decodeChars("", true, new int[]{}).intern(), decodeChars("", false, new int[]{}).intern(), e, false);
        }
        if (secondaryClient != null) {
            return secondaryClient.onRenderProcessGone(view, detail);
        } else {
            // With no secondary, true is returned. This tells WebView the crash was handled, so
            // the app process is not killed, as it would be with the base class answer of false.
            return true;
        }
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        try {
            primaryClient.onScaleChanged(view, oldScale, newScale);
        } catch (Throwable e) {
            AdLogger.log(decodeChars("", true, new int[]{}).intern(), decodeChars("", true, new int[]{}).intern(), e, false);
        }
        if (secondaryClient != null) {
            secondaryClient.onScaleChanged(view, oldScale, newScale);
        } else {
            super.onScaleChanged(view, oldScale, newScale);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        try {
            primaryClient.onReceivedSslError(view, handler, error);
        } catch (Throwable e) {
            AdLogger.log(decodeChars("", true, new int[]{}).intern(), decodeChars("", true, new int[]{}).intern(), e, false);
        }
        if (secondaryClient != null) {
            secondaryClient.onReceivedSslError(view, handler, error);
        } else {
            super.onReceivedSslError(view, handler, error);
        }
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        try {
            // The primary's answer is ignored; the return value comes only from the secondary or
            // the base class.
            primaryClient.shouldOverrideKeyEvent(view, event);
        } catch (Throwable e) {
            AdLogger.log(decodeChars("", true, new int[]{}).intern(), decodeChars("", true, new int[]{}).intern(), e, false);
        }
        if (secondaryClient != null) {
            return secondaryClient.shouldOverrideKeyEvent(view, event);
        } else {
            return super.shouldOverrideKeyEvent(view, event);
        }
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        try {
            primaryClient.onReceivedLoginRequest(view, realm, account, args);
        } catch (Throwable e) {
            AdLogger.log(decodeChars("", true, new int[]{}).intern(), decodeChars("", false, new int[]{}).intern(), e, false);
        }
        if (secondaryClient != null) {
            secondaryClient.onReceivedLoginRequest(view, realm, account, args);
        } else {
            super.onReceivedLoginRequest(view, realm, account, args);
        }
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        try {
            primaryClient.onReceivedClientCertRequest(view, request);
        } catch (Throwable e) {
            AdLogger.log(decodeChars("", true, new int[]{}).intern(),
                    xorDecrypt("", View.resolveSize(0, 0) + 23071).intern(), e, false);
        }
        if (secondaryClient != null) {
            secondaryClient.onReceivedClientCertRequest(view, request);
        } else {
            super.onReceivedClientCertRequest(view, request);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        try {
            primaryClient.onReceivedError(view, request, error);
        } catch (Throwable e) {
            AdLogger.log(decodeChars("", true, new int[]{}).intern(), decodeChars("", true, new int[]{}).intern(), e, false);
        }
        if (secondaryClient != null) {
            secondaryClient.onReceivedError(view, request, error);
        } else {
            super.onReceivedError(view, request, error);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        try {
            // Any response the primary builds is dropped. Only the secondary's or the base class's
            // response is handed to WebView.
            primaryClient.shouldInterceptRequest(view, request);
        } catch (Throwable e) {
            AdLogger.log(decodeChars("", true, new int[]{}).intern(),
                    xorDecrypt("", 29122 - MotionEvent.axisFromString("")).intern(), e, false);
        }
        if (secondaryClient != null) {
            return secondaryClient.shouldInterceptRequest(view, request);
        } else {
            return super.shouldInterceptRequest(view, request);
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        try {
            primaryClient.onReceivedHttpError(view, request, errorResponse);
        } catch (Throwable e) {
            AdLogger.log(decodeChars("", true, new int[]{}).intern(), decodeChars("", true, new int[]{}).intern(), e, false);
        }
        if (secondaryClient != null) {
            secondaryClient.onReceivedHttpError(view, request, errorResponse);
        } else {
            super.onReceivedHttpError(view, request, errorResponse);
        }
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        try {
            primaryClient.onPageCommitVisible(view, url);
        } catch (Throwable e) {
            AdLogger.log(decodeChars("", true, new int[]{}).intern(), decodeChars("", false, new int[]{}).intern(), e, false);
        }
        if (secondaryClient != null) {
            secondaryClient.onPageCommitVisible(view, url);
        } else {
            super.onPageCommitVisible(view, url);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        try {
            // As in the request overload, the primary's response is discarded here.
            primaryClient.shouldInterceptRequest(view, url);
        } catch (Throwable e) {
            AdLogger.log(decodeChars("", true, new int[]{}).intern(),
                    xorDecrypt("", 29123 - TextUtils.indexOf("", "")).intern(), e, false);
        }
        if (secondaryClient != null) {
            return secondaryClient.shouldInterceptRequest(view, url);
        } else {
            return super.shouldInterceptRequest(view, url);
        }
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Uses the helper with fallback false, so the primary's own answer decides whether the
        // override path is taken.
        return shouldOverrideRequest(view, request, false);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Uses the String-based helper, which consults the secondary under a stricter check than
        // the request overload does.
        return shouldOverrideUrlFallback(view, url, false);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        try {
            primaryClient.onPageStarted(view, url, favicon);
        } catch (Throwable e) {
            AdLogger.log(decodeChars("", true, new int[]{}).intern(), decodeChars("", false, new int[]{}).intern(), e, false);
        }
        if (secondaryClient != null) {
            secondaryClient.onPageStarted(view, url, favicon);
        } else {
            super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        try {
            primaryClient.onLoadResource(view, url);
        } catch (Throwable e) {
            AdLogger.log(decodeChars("", true, new int[]{}).intern(),
                    xorDecrypt("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 57241).intern(), e, false);
        }
        if (secondaryClient != null) {
            secondaryClient.onLoadResource(view, url);
        } else {
            super.onLoadResource(view, url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        try {
            primaryClient.onPageFinished(view, url);
        } catch (Throwable e) {
            AdLogger.log(decodeChars("", true, new int[]{}).intern(), decodeChars("", true, new int[]{}).intern(), e, false);
        }
        if (secondaryClient != null) {
            secondaryClient.onPageFinished(view, url);
        } else {
            super.onPageFinished(view, url);
        }
    }

    private boolean shouldOverrideRequest(WebView view, WebResourceRequest request, boolean fallback) {
        // primary delegate always first
        try {
            // Because || evaluates left to right, the primary is always invoked before fallback is
            // read. So in a nested call with fallback true, the inner primary still sees the
            // request.
            if (primaryClient.shouldOverrideUrlLoading(view, request) || fallback) {
                // When the override is accepted and the secondary is itself a delegating client,
                // it is called with fallback true so that every primary down the chain observes
                // the request. Its result is ignored because the answer is already true. Example:
                // the outer primary returns true and the inner one returns false; the inner call
                // still returns true, and the outer returns true.
                if (secondaryClient instanceof DelegatingWebViewClient) {
                    ((DelegatingWebViewClient) secondaryClient).shouldOverrideRequest(view, request, true);
                }
                return true;
            }
        } catch (Throwable e) {
            // A primary that throws is treated as not overriding: after logging, control continues
            // to the secondary.
            AdLogger.log(decodeChars("", true, new int[]{}).intern(), decodeChars("", true, new int[]{}).intern(), e, false);
        }
        // secondary maybe, always fallback
        if (secondaryClient != null) {
            // Any non-null secondary is asked here, including a plain WebViewClient. Its answer is
            // final unless it throws; then the base default answers.
            try {
                return secondaryClient.shouldOverrideUrlLoading(view, request);
            } catch (Throwable e) {
                AdLogger.log(decodeChars("", true, new int[]{}).intern(),
                        xorDecrypt("", View.resolveSizeAndState(0, 0, 0) + 13649).intern(), e, false);
            }
        }
        // Reached when the primary declines and there is either no secondary or the secondary
        // threw.
        return super.shouldOverrideUrlLoading(view, request);
    }

    private boolean shouldOverrideUrlFallback(WebView view, String url, boolean fallback) {
        // primary delegate always first
        try {
            // Same chain rule as the request overload: the primary is evaluated first, and the
            // flag is checked only afterwards.
            if (primaryClient.shouldOverrideUrlLoading(view, url) || fallback) {
                if (secondaryClient instanceof DelegatingWebViewClient) {
                    ((DelegatingWebViewClient) secondaryClient).shouldOverrideUrlFallback(view, url, true);
                }
                return true;
            }
        } catch (Throwable e) {
            AdLogger.log(decodeChars("", true, new int[]{}).intern(),
                    xorDecrypt("", TextUtils.getOffsetAfter("", 0) + 30559).intern(), e, false);
        }
        // secondary maybe, always fallback
        if (hasCustomSecondaryClient()) {
            // Reached only when hasCustomSecondaryClient holds, so a bare WebViewClient secondary
            // is skipped and the base default answers.
            try {
                return secondaryClient.shouldOverrideUrlLoading(view, url);
            } catch (Throwable e) {
                AdLogger.log(decodeChars("", true, new int[]{}).intern(), decodeChars("", false, new int[]{}).intern(), e, false);
            }
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public final Object dispatch(String method, List<Object> args, CallContext callContext) {
        // resolves the requested client by its lookup name
        int hashCode = method.hashCode();
        // The index starts at 0, the secondary's slot. Each branch either keeps it after
        // confirming the name or sets it to -1.
        int index = 0;
        // The hash comparison picks a candidate name cheaply, and equals then confirms it. A
        // different string with a colliding hash therefore still ends at -1.
        if (hashCode != 368095040) {
            if (hashCode != 381550901
                    || !method.equals(xorDecrypt("", MotionEvent.axisFromString("") + 27582).intern())) {
                index = -1;
            }
        } else {
            // The sign of this value (-1, 0 or 1) is added to the constant on the next line to
            // form the decoder key.
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            if (method.equals(xorDecrypt("",
                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 19889).intern())) {
                index = 1;
            } else {
                index = -1;
            }
        }
        // Index 0 returns the secondary, 1 returns the primary, and anything else returns null.
        // Callers must therefore handle null for names that are not recognised.
        if (index != 0) {
            if (index != 1) {
                return null;
            }
            return getPrimaryClient();
        }
        return getSecondaryClient();
    }

    /**
     * Set only in the constructor. When it is null, each callback falls back to the base
     * WebViewClient behaviour, except onRenderProcessGone, which returns true.
     */
    private WebViewClient secondaryClient;
    
    /**
     * Called first in every callback with all its exceptions caught and logged. Its return value
     * is used only by the two URL-override helpers.
     */
    private WebViewClient primaryClient;

    // DECODE METHOD
    private static String xorDecrypt(String str, int key) {
        char[] text = str != null ? str.toCharArray() : null;
        // The key and loop index live in shared static fields, so the whole decode runs under one
        // lock to keep concurrent calls from overwriting each other's state.
        synchronized (DecodeState.lock) {
            DecodeState.key = key;
            char[] out = new char[text.length];
            for (DecodeState.index = 0; DecodeState.index < text.length; DecodeState.index++) {
                // Each output char is the input char XORed with key times its position, then with
                // keySeed. Multiplication binds tighter than ^, and the char cast keeps only the
                // low 16 bits. Example: with key 3 at index 2, the input char is XORed with 6 and
                // then with the low bits of keySeed.
                out[DecodeState.index] = (char) (text[DecodeState.index] ^ DecodeState.key * DecodeState.index ^ keySeed);
            }
            return new String(out);
        }
    }

    /**
     * Filled once by the static initializer; decodeChars slices it by offset and length.
     */
    private static char[] charTable;
    /**
     * Mixed into every character xorDecrypt produces, and assigned in the static initializer
     * before any decode can run.
     */
    private static long keySeed;
    private static int stateA = 0;
    private static int stateB = 1;

    // DECODE METHOD
    private static String decodeChars(String str, boolean tag, int[] args) {
        try {
            byte[] tags = str != null ? str.getBytes("") : null;
            synchronized (ShiftState.lock) {
                // args holds offset, length, sign and shift in that order. Offset plus length must
                // stay within charTable, or arraycopy throws and the error is rethrown.
                int offset = args[0];
                int length = args[1];
                int sign = args[2];
                int shift = args[3];
                char[] raw = new char[length];
                System.arraycopy(charTable, offset, raw, 0, length);
                // When tag bytes are given, each one marks whether its char gets an extra 1: the
                // char becomes twice the stored value, plus that bit, minus the previously decoded
                // char. Example: stored 3 and 5 with bits 1 and 0 give 3*2+1-0=7, then 5*2-7=3.
                if (tags != null) {
                    char[] rev = new char[length];
                    ShiftState.index = 0;
                    char prev = 0; // carry from the previously decoded char
                    while (ShiftState.index < length) {
                        if (tags[ShiftState.index] == 1) {
                            rev[ShiftState.index] = (char) (((raw[ShiftState.index] << 1) + 1) - prev);
                        } else {
                            rev[ShiftState.index] = (char) ((raw[ShiftState.index] << 1) - prev);
                        }
                        prev = rev[ShiftState.index];
                        ShiftState.index++;
                    }
                    raw = rev;
                }
                // Rotates left by shift, moving the first shift chars to the end. Example: length
                // 5 with shift 2 turns abcde into cdeab. The copy in tmp is needed because raw is
                // overwritten in place.
                if (shift > 0) {
                    char[] tmp = new char[length];
                    System.arraycopy(raw, 0, tmp, 0, length);
                    int off = length - shift;

                    System.arraycopy(tmp, 0, raw, off, shift);
                    System.arraycopy(tmp, shift, raw, 0, off);
                }
                // When tag is true, the rotated text is reversed. This runs after the rotation,
                // and swapping the two steps would yield a different string.
                if (tag) {
                    char[] rev = new char[length];
                    ShiftState.index = 0;
                    while (ShiftState.index < length) {
                        rev[ShiftState.index] = raw[length - ShiftState.index - 1];
                        ShiftState.index++;
                    }
                    raw = rev;
                }
                // A positive sign subtracts args[2], the sign value itself, from every char.
                if (sign > 0) {
                    ShiftState.index = 0;
                    while (ShiftState.index < length) {
                        raw[ShiftState.index] = (char) (raw[ShiftState.index] - args[2]);
                        ShiftState.index++;
                    }
                }
                return new String(raw);
            }
        } catch (Throwable t) {
            // Any failure, checked or unchecked, leaves through rethrow without being wrapped.
            throw rethrow(t);
        }
    }

    static {
        try {
            // Must be assigned before any xorDecrypt call, because every decoded char depends on
            // it.
            keySeed = 233468826567581758L;
            String tableStr = "";
            byte[] bytes = tableStr.getBytes("");
            char[] out = new char[(622)];
            // ByteBuffer is big-endian by default, so each pair of bytes becomes one char with the
            // high byte first. Filling 622 chars needs at least 1244 bytes, or get throws
            // BufferUnderflowException.
            ByteBuffer.wrap(bytes).asCharBuffer().get(out, 0, out.length);
            charTable = out;
        } catch (Throwable t) {
            // A failure here makes class initialization fail, so afterwards the class cannot be
            // used at all.
            throw rethrow(t);
        }
    }

    /**
     * The cast to the type parameter is unchecked and erased, so the original throwable is thrown
     * unchanged while the compiler sees no checked exception. Callers write throw rethrow(t) so
     * the compiler also knows control ends there.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
