/*
 * Exposes entry points that a bridge calls with a positional argument list, and each method reads
 * typed values by index through getArg, getArgList and hasTrueArgAt. The create methods build
 * listeners or results that pass platform callbacks back to a BridgeObject, and combineArgs puts
 * the listener, its host and the event values in front of a stored argument list. The bind methods
 * attach such listeners to a MediaPlayer or View through ListenerBinder, either as given or inside
 * a wrapper class, chosen by a boolean flag argument. Other methods fetch WebView clients, wrap,
 * stop or release a WebView wrapper, and release or unregister results in BridgeRegistry. Two
 * private routines, each under its own lock, turn stored strings into text for error messages and
 * for the WebView wrapper.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Callers must put arguments in the positions each method reads, because nothing is looked up by
 * name; a flag slot that is past the end of the list reads as false.
 */
public final class WebViewBindings extends BaseFunction {
    /**
     * sequenceIndex and stateIndex start at 1 and 0, and each update adds a positive constant and
     * then takes % 128, so both always stay in 0..127. Many methods use the parity of such a sum
     * to pick an argument position.
     */
    static int sequenceIndex = 1;
    /**
     * seedInt, keyLong and keyCharE are XORed into every char that decryptString produces, and
     * only the low 16 bits survive the cast to char.
     */
    private static int seedInt = -1931978123;
    static int stateIndex = 0;
    private static long keyLong = 0;
    /**
     * keyCharA to keyCharD are the four round keys of decryptChunks: keyCharB and keyCharD go into
     * the update of the second char of each pair, and keyCharA and keyCharC go into the update of
     * the first.
     */
    private static char keyCharA = '\udbaf';
    private static char keyCharB = '\ue8f3';
    private static char keyCharC = '\u9ef7';
    private static char keyCharD = '\uad5d';
    private static char keyCharE = 0;


    // Decrypts the text two chars at a time and returns its first `length` chars.
    private static String decryptChunks(String text, int length) {
        // A null text leaves tex_chars null, so the array allocation inside the lock throws
        // NullPointerException.
        char[] tex_chars = text != null ? text.toCharArray() : null;

        // The loop position is kept in the shared BlockState.index, so the lock keeps concurrent
        // callers from stepping the same counter.
        synchronized (BlockState.lock) {
            char[] result = new char[tex_chars.length];
            BlockState.index = 0;
            char[] to_add = new char[2];


            // The text is handled in pairs and index + 1 is read, so a text of odd length throws
            // ArrayIndexOutOfBoundsException on its last char.
            while (BlockState.index < tex_chars.length) {
                to_add[0] = tex_chars[BlockState.index];
                to_add[1] = tex_chars[BlockState.index + 1];
                // sum starts at 58224 and drops by 40503 each round, giving 17721 after round one
                // and -22782 after round two. It may go negative, which is harmless because each
                // mixed value is cast back to 16 bits.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char first = to_add[0];
                    // Each round first undoes the second char using the first, then undoes the
                    // first using the new second. It mixes left shifts by 4 and right shifts by 5
                    // with the keys, so the order of these two steps cannot be swapped.
                    char second = (char) (to_add[1] - ((first + sum) ^ ((first << 4) + keyCharB) ^ ((first >>> 5) + keyCharD)));
                    to_add[1] = second;
                    to_add[0] = (char) (first - (((second >>> 5) + keyCharA) ^ ((second + sum) ^ ((second << 4) + keyCharC))));
                    sum -= 40503;
                }
                result[BlockState.index] = to_add[0];
                result[BlockState.index + 1] = to_add[1];
                BlockState.index += 2;
            }

            // Chars past length are dropped, and a length larger than the text makes the String
            // constructor throw IndexOutOfBoundsException.
            return new String(result, 0, length);
        }
    }


    // Decrypts the text char by char with a key stream seeded from key and second_key.
    private static String decryptString(String text, int offset, char keyChar, String second_key, String key) {
        // key and second_key must hold at least four chars, because positions 0 to 3 of both
        // arrays are read and written.
        char[] key_in_chars = key != null ? key.toCharArray() : null;
        char[] second = second_key != null ? second_key.toCharArray() : null;
        char[] tex_chars = text != null ? text.toCharArray() : null;
        synchronized (CipherState.lock) {
            char[] key_internal = key_in_chars.clone();
            char[] second_int = second.clone();
            // keyChar changes the first key char and offset changes the third char of second_key
            // before any output, so call sites that pass the same strings but different keyChar or
            // offset values get different streams.
            key_internal[0] ^= keyChar;
            second_int[2] += offset;
            char[] result = new char[tex_chars.length];
            CipherState.index = 0;
            while (CipherState.index < tex_chars.length) {
                // third and fourth rotate over 0..3: at index 0 they are 2 and 3, and at index 1
                // they are 3 and 0.
                int third = (CipherState.index + 2) % 4;
                int fourth = (CipherState.index + 3) % 4;
                // next comes from the key at index % 4 times 32718 plus the carry at slot third,
                // mod 65535. The new carry is the quotient by 65535 of the key at slot fourth,
                // taken before that slot is overwritten with next, so these three statements must
                // stay in this order.
                char next = (char) ((key_internal[CipherState.index % 4] * 32718 + second_int[third]) % 65535);
                CipherState.prev = next;
                second_int[fourth] = (char) ((key_internal[fourth] * 32718 + second_int[third]) / 65535);
                key_internal[fourth] = next;
                result[CipherState.index] = (char) (next ^ tex_chars[CipherState.index] ^ keyLong ^ seedInt ^ keyCharE);
                CipherState.index++;
            }
            return new String(result);

        }
    }


    /**
     * Reads the View at position 1 when stateIndex + 69 is even, otherwise at position 0, and
     * returns the touch listener that ListenerBinder gives for it. For example, stateIndex 0 gives
     * 69, which is odd, so position 0 is read.
     */
    public static View.OnTouchListener createTouchListener(List<Object> args) {
        int step = WebViewBindings.stateIndex + 69;
        WebViewBindings.sequenceIndex = step % 128;
        View.OnTouchListener result = ListenerBinder.touchListenerOf(getArg(args, (step % 2 == 0 ? 1 : 0), View.class));
        int nextStep = WebViewBindings.stateIndex + 57;
        WebViewBindings.sequenceIndex = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return result;
    }


    /**
     * Returns the click listener that ListenerBinder gives for the View at position 0.
     */
    public static View.OnClickListener createClickListener(List<Object> args) {
        WebViewBindings.stateIndex = (WebViewBindings.sequenceIndex + 3) % 128;
        View.OnClickListener result = ListenerBinder.clickListenerOf(getArg(args, 0, View.class));
        WebViewBindings.stateIndex = (WebViewBindings.sequenceIndex + 107) % 128;
        return result;
    }

    /**
     * The WebView always comes from position 0, and the parity only changes how many chars
     * decryptChunks returns. For a positive zoom timeout, signum is 1, so an even step asks for 16
     * >> 1 = 8 chars.
     */
    public static WebViewWrapper2 createWebViewWrapper(List<Object> args) {
        int step = WebViewBindings.stateIndex + 61;
        WebViewBindings.sequenceIndex = step % 128;
        WebView view;
        int length;
        if (step % 2 == 0) {
            view = getArg(args, 0, WebView.class);
            length = 16 >> Long.signum(ViewConfiguration.getZoomControlsTimeout());
        } else {
            view = getArg(args, 0, WebView.class);
            length = Long.signum(ViewConfiguration.getZoomControlsTimeout()) + 8;
        }
        return WebViewWrapper2.wrap(view, decryptChunks("", length).intern());
    }

    /**
     * Returns the WebViewClient that WebViewUtils reports for the WebView at position 0.
     */
    public static WebViewClient createWebViewClient(List<Object> args) {
        WebViewBindings.stateIndex = (WebViewBindings.sequenceIndex + 117) % 128;
        WebViewClient result = WebViewUtils.getWebViewClient(getArg(args, 0, WebView.class));
        WebViewBindings.sequenceIndex = (WebViewBindings.stateIndex + 109) % 128;
        return result;
    }

    /**
     * Reads the WebView at position 1 when stateIndex + 11 is even; for example, stateIndex 1
     * gives 12, so position 1 is read.
     */
    public static WebChromeClient createWebChromeClient(List<Object> args) {
        int step = WebViewBindings.stateIndex + 11;
        WebViewBindings.sequenceIndex = step % 128;
        WebChromeClient result = WebViewUtils.getChromeClient(getArg(args, step % 2 == 0 ? 1 : 0, WebView.class));
        return result;
    }


    /**
     * Passes the BridgeResult at position 0 or 1 to the registry's release method, taking position
     * 0 when stateIndex + 65 is odd.
     */
    public static Object releaseBridgeResult(List<Object> args) {
        int step = WebViewBindings.stateIndex + 65;
        WebViewBindings.sequenceIndex = step % 128;
        BridgeResult result = getArg(args, step % 2 == 0 ? 1 : 0, BridgeResult.class);
        BridgeRegistry.getInstance().release(result);
        int nextStep = WebViewBindings.sequenceIndex + 89;
        WebViewBindings.stateIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Unregisters the BridgeResult at position 0 from the BridgeRegistry singleton.
     */
    public static Object unregisterBridgeResult(List<Object> args) {
        int step = WebViewBindings.stateIndex + 43;
        WebViewBindings.sequenceIndex = step % 128;
        int parity = step % 2;
        BridgeResult result = getArg(args, 0, BridgeResult.class);
        BridgeRegistry.getInstance().unregister(result);
        int nextStep = WebViewBindings.sequenceIndex + 119;
        WebViewBindings.stateIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            int fault = 87 / 0;
        }
        return null;
    }

    /**
     * If getArg yields null for position 0, the stop call throws NullPointerException.
     */
    public static Object stopWebView(List<Object> args) {
        int step = WebViewBindings.stateIndex + 55;
        WebViewBindings.sequenceIndex = step % 128;
        int parity = step % 2;
        getArg(args, 0, WebViewWrapper2.class).stop();
        int nextStep = WebViewBindings.stateIndex + 89;
        WebViewBindings.sequenceIndex = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Releases the wrapper at position 1 when sequenceIndex + 75 is odd; for example,
     * sequenceIndex 0 gives 75, so position 1 is used.
     */
    public static Object releaseWebView(List<Object> args) {
        int step = WebViewBindings.sequenceIndex + 75;
        WebViewBindings.stateIndex = step % 128;
        int index = (step % 2 != 0) ? 1 : 0;
        getArg(args, index, WebViewWrapper2.class).release();
        return null;
    }

    /**
     * Returns ReflectionHelper.check for whatever object is at position 0, typed only as Object.
     */
    public static boolean evaluateBoolean(List<Object> args) {
        WebViewBindings.sequenceIndex = (WebViewBindings.stateIndex + 119) % 128;
        boolean result = ReflectionHelper.check(getArg(args, 0, Object.class));
        int step = WebViewBindings.sequenceIndex + 7;
        WebViewBindings.stateIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return result;
    }


    /**
     * Returns the referent of the ReferenceTracker at position 0, or null when that argument
     * resolves to null.
     */
    public static Object unwrapResult(List<Object> args) {
        WebViewBindings.sequenceIndex = (WebViewBindings.stateIndex + 57) % 128;
        ReferenceTracker t = getArg(args, 0, ReferenceTracker.class);
        if (t != null) {
            int step = WebViewBindings.sequenceIndex + 65;
            WebViewBindings.stateIndex = step % 128;
            if (step % 2 != 0) {
                t.get();
                throw null;
            }
            return t.get();
        }
        int step = WebViewBindings.sequenceIndex + 3;
        WebViewBindings.stateIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return null;
    }


    /**
     * Builds the argument list for a callback: the varargs come first, then the stored args. For
     * example, stored [a, b] with varargs (listener, host, player) gives [listener, host, player,
     * a, b], and a null stored list gives only the varargs. A new ArrayList is needed because the
     * list from Arrays.asList has a fixed size and rejects addAll.
     */
    private static List<Object> combineArgs(List<Object> args, Object... arg) {
        List<Object> combined = new ArrayList<Object>(Arrays.asList(arg));
        if (args != null) {
            int step = WebViewBindings.stateIndex + 75;
            WebViewBindings.sequenceIndex = step % 128;
            if (step % 2 == 0) {
                combined.addAll(args);
                int fault = 28 / 0;
            }
            else {
                combined.addAll(args);
            }
            WebViewBindings.sequenceIndex = (WebViewBindings.stateIndex + 103) % 128;
        }
        return combined;
    }


    /**
     * Expects a BridgeObject at position 0, an extra argument list at 1 and an optional sync flag
     * at 2. Any exception while reading them is logged under the call's name, and null is returned
     * in place of a listener.
     */
    public final Object createMediaPlayerListener(BridgeCall bridgeCall, List<Object> args, BridgeCallback bridgeCallback) {
        MediaPlayerListener listener;
        try {
            BridgeObject bridgeObject = getArg(args, 0, BridgeObject.class);
            List<Object> list = getArgList(args, 1);
            boolean isSync = hasTrueArgAt(args, 2);
            listener = new MediaPlayerListener(this, isSync, bridgeObject, bridgeCallback, bridgeCall, list);
        } catch (Exception e) {
            Logger.error(bridgeCall.getName(),
                decryptChunks("",
                    31 - ImageFormat.getBitsPerPixel(0)).intern(), e);
            return null;
        }
        int step = WebViewBindings.stateIndex + 115;
        WebViewBindings.sequenceIndex = step % 128;
        if (step % 2 == 0) {
            int fault = 84 / 0;
        }
        return listener;
    }

    /**
     * Attaches an error listener from position 1 to the player at position 0. A true flag binds it
     * as given; otherwise it is wrapped in WrappedErrorListener first. The flag slot is 4 when
     * sequenceIndex + 7 is odd and 2 when it is even, and a shorter list reads the flag as false.
     */
    public final Object bindErrorListener(List<Object> args) {
        int step = WebViewBindings.sequenceIndex + 7;
        WebViewBindings.stateIndex = step % 128;
        MediaPlayer player;
        MediaPlayerHost.MediaPlayerErrorListener listener;
        boolean bindDirectly;
        if (step % 2 != 0) {
            player = getArg(args, 0, MediaPlayer.class);
            listener = getArg(args, 1, MediaPlayerHost.MediaPlayerErrorListener.class);
            bindDirectly = hasTrueArgAt(args, 4);
        }
        else {
            player = getArg(args, 0, MediaPlayer.class);
            listener = getArg(args, 1, MediaPlayerHost.MediaPlayerErrorListener.class);
            bindDirectly = hasTrueArgAt(args, 2);
        }
        if (bindDirectly) {
            ListenerBinder.bindError(player, listener);
        }
        else {
            ListenerBinder.bindError(player, new WrappedErrorListener(listener));
            WebViewBindings.sequenceIndex = (WebViewBindings.stateIndex + 73) % 128;
        }
        int nextStep = WebViewBindings.sequenceIndex + 73;
        WebViewBindings.stateIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            int fault = 56 / 0;
        }
        return null;
    }

    /**
     * Reads the player at position 0 and the info listener at 1; the flag at position 2 decides
     * between binding the listener as given and wrapping it in WrappedInfoListener.
     */
    public final Object bindInfoListener(List<Object> args) {
        MediaPlayer player = getArg(args, 0, MediaPlayer.class);
        MediaPlayerHostD.MediaPlayerInfoListener listener = getArg(args, 1, MediaPlayerHostD.MediaPlayerInfoListener.class);
        if (hasTrueArgAt(args, 2)) {
            int step = WebViewBindings.stateIndex + 25;
            WebViewBindings.sequenceIndex = step % 128;
            if (step % 2 == 0) {
                ListenerBinder.bindInfo(player, listener);
                throw null;
            }
            ListenerBinder.bindInfo(player, listener);
        }
        else {
            ListenerBinder.bindInfo(player, new WrappedInfoListener(listener));
        }
        WebViewBindings.sequenceIndex = (WebViewBindings.stateIndex + 71) % 128;
        return null;
    }

    /**
     * On completion, the anonymous listener invokes the captured bridgeObject with [listener,
     * host, player] followed by the captured list, and it ignores the result of invoke.
     */
    public final Object createCompletionListener(BridgeCall bridgeCall, List<Object> args, BridgeCallback bridgeCallback) {
        MediaPlayerHostB.CompletionListener listener;
        try {
            final BridgeObject bridgeObject = getArg(args, 0, BridgeObject.class);
            final List<Object> list = getArgList(args, 1);
            listener = new MediaPlayerHostB.CompletionListener() {
                @Override
                public final void onCompletion(MediaPlayerHostB host, MediaPlayer player) {
                    bridgeObject.invoke(bridgeCallback, bridgeCall, WebViewBindings.combineArgs(list, this, host, player));
                }
            };
        } catch (Exception e) {
            Logger.error(bridgeCall.getName(),
                decryptChunks("",
                    View.MeasureSpec.getSize(0) + 46).intern(), e);
            return null;
        }
        WebViewBindings.stateIndex = (WebViewBindings.sequenceIndex + 121) % 128;
        return listener;
    }

    /**
     * Builds a click listener that forwards [listener, host, clicked view] plus the captured list
     * to the BridgeObject at position 0. A failure while reading arguments is logged and returns
     * null.
     */
    public final Object createViewClickListener(BridgeCall bridgeCall, List<Object> args, BridgeCallback bridgeCallback) {
        ViewHost.ViewClickListener listener;
        try {
            final BridgeObject bridgeObject = getArg(args, 0, BridgeObject.class);
            final List<Object> list = getArgList(args, 1);
            listener = new ViewHost.ViewClickListener() {
                @Override
                public final void onClick(ViewHost host, View view) {
                    bridgeObject.invoke(bridgeCallback, bridgeCall, WebViewBindings.combineArgs(list, this, host, view));
                }
            };
        } catch (Exception e) {
            Logger.error(bridgeCall.getName(),
                decryptChunks("",
                    34 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), e);
            return null;
        }
        WebViewBindings.stateIndex = (WebViewBindings.sequenceIndex + 89) % 128;
        return listener;
    }


    /**
     * On odd steps of sequenceIndex + 1 (for example, sequenceIndex 0), the listener is read from
     * position 0, the view from 1 and the flag from 5. On even steps the view is at 0, the
     * listener at 1 and the flag at 2. A false or missing flag falls through to binding a
     * WrappedClickListener.
     */
    public final Object bindViewClickListener(List<Object> args) {
        ViewHost.ViewClickListener listener;
        View view;
        int step = WebViewBindings.sequenceIndex + 1;
        WebViewBindings.stateIndex = step % 128;
        if (step % 2 != 0) {
            view = getArg(args, 1, View.class);
            listener = getArg(args, 0, ViewHost.ViewClickListener.class);
            if (hasTrueArgAt(args, 5)) {
                ListenerBinder.bind(view, listener);
                WebViewBindings.stateIndex = (WebViewBindings.sequenceIndex + 87) % 128;
                return null;
            }
        }
        else {
            view = getArg(args, 0, View.class);
            listener = getArg(args, 1, ViewHost.ViewClickListener.class);
            if (hasTrueArgAt(args, 2)) {
                ListenerBinder.bind(view, listener);
                WebViewBindings.stateIndex = (WebViewBindings.sequenceIndex + 87) % 128;
                return null;
            }
        }
        ListenerBinder.bind(view, new WrappedClickListener(listener));
        return null;
    }

    /**
     * Reads two BridgeObjects at positions 0 and 1, the extra list at 2 and the sync flag at 3;
     * any exception is logged and yields null.
     */
    public final Object createDualCallbackListener(BridgeCall bridgeCall, List<Object> args, BridgeCallback bridgeCallback) {
        DualCallbackListener listener;
        try {
            BridgeObject firstObject = getArg(args, 0, BridgeObject.class);
            BridgeObject secondObject = getArg(args, 1, BridgeObject.class);
            List<Object> list = getArgList(args, 2);
            boolean isSync = hasTrueArgAt(args, 3);
            listener = new DualCallbackListener(this, firstObject, secondObject, list, isSync, bridgeCallback, bridgeCall);
        } catch (Exception e) {
            Logger.error(bridgeCall.getName(),
                decryptChunks("",
                    42 - Color.red(0)).intern(), e);
            return null;
        }
        WebViewBindings.stateIndex = (WebViewBindings.sequenceIndex + 25) % 128;
        return listener;
    }

    /**
     * Position 1, when present, must be a List, and its entries are copied into a new list. The
     * method returns null when position 0 holds no BridgeObject. It has no try/catch, so errors
     * from reading arguments reach the caller.
     */
    public final BridgeResult createBridgeResult(BridgeCall bridgeCall, List<Object> args, BridgeCallback bridgeCallback) {
        BridgeObject bridgeObject = getArg(args, 0, BridgeObject.class);
        List<Object> list = new ArrayList<>();
        if (args.size() > 1) {
            WebViewBindings.stateIndex = (WebViewBindings.sequenceIndex + 83) % 128;
            list.addAll(getArg(args, 1, List.class));
            WebViewBindings.sequenceIndex = (WebViewBindings.stateIndex + 111) % 128;
        }
        if (bridgeObject != null) {
            return new ForwardingBridgeResult(list, bridgeObject, bridgeCallback, bridgeCall);
        }
        return null;
    }

    /**
     * onError returns the boolean from invoking bridgeObject with [listener, host, player, what,
     * extra] plus the captured list; what and extra are autoboxed to Integer by combineArgs'
     * varargs.
     */
    public final Object createErrorHandler(BridgeCall bridgeCall, List<Object> args, BridgeCallback bridgeCallback) {
        MediaPlayerHost.MediaPlayerErrorListener listener;
        try {
            final BridgeObject bridgeObject = getArg(args, 0, BridgeObject.class);
            final List<Object> list = getArgList(args, 1);
            listener = new MediaPlayerHost.MediaPlayerErrorListener() {
                @Override
                public final boolean onError(MediaPlayerHost host, MediaPlayer player, int what, int extra) {
                    return bridgeObject.invoke(bridgeCallback, bridgeCall, WebViewBindings.combineArgs(list, this, host, player, what, extra)).asBoolean();
                }
            };
        } catch (Exception e) {
            Logger.error(bridgeCall.getName(),
                decryptString("",
                     ImageFormat.getBitsPerPixel(0) + 1,
                     (char) (63580 - TextUtils.lastIndexOf("", '0')),
                     "\0\0\0\0",
                     "").intern()
                    , e);
            return null;
        }
        WebViewBindings.sequenceIndex = (WebViewBindings.stateIndex + 31) % 128;
        return listener;
    }

    /**
     * The flag at position 2 decides between binding the completion listener from position 1 as
     * given and wrapping it in WrappedCompletionListener.
     */
    public final Object bindCompletionListener(List<Object> args) {
        MediaPlayer player = getArg(args, 0, MediaPlayer.class);
        MediaPlayerHostB.CompletionListener listener = getArg(args, 1, MediaPlayerHostB.CompletionListener.class);
        if (hasTrueArgAt(args, 2)) {
            WebViewBindings.sequenceIndex = (WebViewBindings.stateIndex + 63) % 128;
            ListenerBinder.bindCompletion(player, listener);
        }
        else {
            ListenerBinder.bindCompletion(player, new WrappedCompletionListener(listener));
            WebViewBindings.sequenceIndex = (WebViewBindings.stateIndex + 73) % 128;
        }
        WebViewBindings.stateIndex = (WebViewBindings.sequenceIndex + 73) % 128;
        return null;
    }

    /**
     * Reads a BridgeObject at position 0, an extra list at 1 and a sync flag at 2, and passes them
     * with this binding object to BridgeSeekListener.
     */
    public final Object createSeekListener(BridgeCall bridgeCall, List<Object> args, BridgeCallback bridgeCallback) {
        BridgeSeekListener listener;
        try {
            BridgeObject bridgeObject = getArg(args, 0, BridgeObject.class);
            List<Object> list = getArgList(args, 1);
            boolean isSync = hasTrueArgAt(args, 2);
            listener = new BridgeSeekListener(this, list, isSync, bridgeObject, bridgeCallback, bridgeCall);
        } catch (Exception e) {
            Logger.error(bridgeCall.getName(),
                decryptChunks("",
                    36 - MotionEvent.axisFromString("")).intern(), e);
            return null;
        }
        int step = WebViewBindings.stateIndex + 117;
        WebViewBindings.sequenceIndex = step % 128;
        if (step % 2 == 0) {
            int fault = 7 / 0;
        }
        return listener;
    }



    /**
     * onTouch returns the boolean from invoking bridgeObject with [listener, dispatcher, view,
     * event] plus the captured list.
     */
    public final Object createTouchEventListener(BridgeCall bridgeCall, List<Object> args, BridgeCallback bridgeCallback) {
        TouchDispatcher.ViewTouchListener listener;
        try {
            final BridgeObject bridgeObject = getArg(args, 0, BridgeObject.class);
            final List<Object> list = getArgList(args, 1);
            listener = new TouchDispatcher.ViewTouchListener() {
                @Override
                public final boolean onTouch(TouchDispatcher dispatcher, View v, MotionEvent event) {
                    return bridgeObject.invoke(bridgeCallback, bridgeCall, WebViewBindings.combineArgs(list, this, dispatcher, v, event)).asBoolean();
                }
            };
        } catch (Exception e) {
            Logger.error(bridgeCall.getName(),
                 decryptChunks("",
                         34 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), e);
            return null;
        }
        WebViewBindings.stateIndex = (WebViewBindings.sequenceIndex + 39) % 128;
        return listener;
    }


    /**
     * The argument positions depend on the parity of sequenceIndex + 99: on even steps the view is
     * at 0, the listener at 1 and the flag at 2. Without a true flag, the listener is wrapped in
     * WrappedTouchListener.
     */
    public final Object bindTouchListener(List<Object> args) {
        View view;
        TouchDispatcher.ViewTouchListener listener;
        int step = WebViewBindings.sequenceIndex + 99;
        WebViewBindings.stateIndex = step % 128;
        if (step % 2 != 0) {
            view = getArg(args, 0, View.class);
            listener = getArg(args, 0, TouchDispatcher.ViewTouchListener.class);
            if (hasTrueArgAt(args, 4)) {
                ListenerBinder.bindTouch(view, listener);
                WebViewBindings.stateIndex = (WebViewBindings.sequenceIndex + 33) % 128;
                return null;
            }
        }
        else {
            view = getArg(args, 0, View.class);
            listener = getArg(args, 1, TouchDispatcher.ViewTouchListener.class);
            if (hasTrueArgAt(args, 2)) {
                ListenerBinder.bindTouch(view, listener);
                WebViewBindings.stateIndex = (WebViewBindings.sequenceIndex + 33) % 128;
                return null;
            }
        }
        ListenerBinder.bindTouch(view, new WrappedTouchListener(listener));
        WebViewBindings.stateIndex = (WebViewBindings.sequenceIndex + 33) % 128;
        return null;
    }
    /**
     * On prepare it forwards [listener, host, player] plus the captured list. The two CPU-time
     * reads in the catch only set the offset and key char passed to decryptString for the error
     * message.
     */
    public final Object createPreparedListener(BridgeCall bridgeCall, List<Object> args, BridgeCallback bridgeCallback) {
        MediaPlayerHostC.MediaPlayerPreparedListener listener;
        try {
            final BridgeObject bridgeObject = getArg(args, 0, BridgeObject.class);
            final List<Object> list = getArgList(args, 1);
            listener = new MediaPlayerHostC.MediaPlayerPreparedListener() {
                @Override
                public final void onPrepared(MediaPlayerHostC host, MediaPlayer player) {
                    bridgeObject.invoke(bridgeCallback, bridgeCall, WebViewBindings.combineArgs(list, this, host, player));
                }
            };
        } catch (Exception e) {
            String name = bridgeCall.getName();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            long elapsedCpuTimeAgain = android.os.Process.getElapsedCpuTime();
            Logger.error(name,
                decryptString("",
                     1 - Long.signum(elapsedCpuTime),
                     (char) (1 - Long.signum(elapsedCpuTimeAgain)),
                     "\0\0\0\0",
                     "").intern()
                    , e);
            return null;
        }
        int step = WebViewBindings.stateIndex + 75;
        WebViewBindings.sequenceIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return listener;
    }


    /**
     * On odd steps of stateIndex + 95, the player is read from position 0, the listener from 1 and
     * the flag from 2. Without a true flag, the listener is bound inside WrappedPreparedListener.
     */
    public final Object bindPreparedListener(List<Object> args) {
        MediaPlayer player;
        MediaPlayerHostC.MediaPlayerPreparedListener listener;
        int step = WebViewBindings.stateIndex + 95;
        WebViewBindings.sequenceIndex = step % 128;
        if (step % 2 == 0) {
            player = getArg(args, 1, MediaPlayer.class);
            listener = getArg(args, 1, MediaPlayerHostC.MediaPlayerPreparedListener.class);
            if (hasTrueArgAt(args, 4)) {
                ListenerBinder.bindPrepared(player, listener);
                WebViewBindings.sequenceIndex = (WebViewBindings.stateIndex + 75) % 128;
                return null;
            }
        }
        else {
            player = getArg(args, 0, MediaPlayer.class);
            listener = getArg(args, 1, MediaPlayerHostC.MediaPlayerPreparedListener.class);
            if (hasTrueArgAt(args, 2)) {
                ListenerBinder.bindPrepared(player, listener);
                WebViewBindings.sequenceIndex = (WebViewBindings.stateIndex + 75) % 128;
                return null;
            }
        }
        ListenerBinder.bindPrepared(player, new WrappedPreparedListener(listener));
        return null;
    }

  /**
   * Builds an info listener that forwards [listener, host, player] plus the captured list to the
   * BridgeObject at position 0.
   */
  public final Object createInfoListener(BridgeCall bridgeCall, List<Object> args, BridgeCallback bridgeCallback) {
    MediaPlayerHostD.MediaPlayerInfoListener listener;
    try {
      final BridgeObject bridgeObject = getArg(args, 0, BridgeObject.class);
      final List<Object> list = getArgList(args, 1);
      listener = new MediaPlayerHostD.MediaPlayerInfoListener() {
        @Override
        public final void onInfo(MediaPlayerHostD host, MediaPlayer player) {
          bridgeObject.invoke(bridgeCallback, bridgeCall, WebViewBindings.combineArgs(list, this, host, player));
        }
      };
    } catch (Exception e) {
      Logger.error(bridgeCall.getName(),
          decryptChunks("",
              (ViewConfiguration.getJumpTapTimeout() >> 16) + 44).intern(), e);

      return null;
    }
    WebViewBindings.sequenceIndex = (WebViewBindings.stateIndex + 85) % 128;
    return listener;
  }

  /**
   * Builds a proxy for the interface class at position 0 around the object at position 1 and
   * routes calls through a ProxyCallHandler. Optional position 2 sets isClientCallbacks, and a
   * null Boolean there throws NullPointerException on unboxing. Optional position 3 overrides the
   * name given to the handler; otherwise the interface's simple name is used, for example Runnable
   * for Runnable.class.
   */
  public final Object createReflectedObject(BridgeCall call, List<Object> args) {
    boolean isClientCallbacks = false;
    Class<?> realInterface = getArg(args, 0, Class.class);
    Object obj = getArg(args, 1, Object.class);
    if (args.size() > 2) {
      WebViewBindings.stateIndex = (WebViewBindings.sequenceIndex + 55) % 128;
      isClientCallbacks = getArg(args, 2, Boolean.class);
    }
    String interfaceName;
    if (args.size() > 3) {
      WebViewBindings.sequenceIndex = (WebViewBindings.stateIndex + 63) % 128;
      interfaceName = getArg(args, 3, String.class);
    }
    else {
      interfaceName = realInterface.getSimpleName();
    }
    Object result = ReflectionHelper.createProxy(realInterface, obj, new ProxyCallHandler(this,
        interfaceName, isClientCallbacks, call
    ));
    WebViewBindings.sequenceIndex = (WebViewBindings.stateIndex + 43) % 128;
    return result;
  }

  /**
   * An index past the end of the list reads as false, so trailing flags can be left out.
   */
  private static boolean hasTrueArgAt(List<Object> args, int index) {
        int step = WebViewBindings.sequenceIndex + 101;
        WebViewBindings.stateIndex = step % 128;
        if (step % 2 != 0) {
            int size = args.size();
            int fault = 25 / 0;
            if (size <= index) {
                return false;
            }
        }
        else if (args.size() <= index) {
            return false;
        }
        // A null Boolean at this position throws NullPointerException on unboxing instead of
        // reading as false.
        if (getArg(args, index, Boolean.class)) {
            int nextStep = WebViewBindings.sequenceIndex + 61;
            WebViewBindings.stateIndex = nextStep % 128;
            if (nextStep % 2 != 0) {
                int fault = 79 / 0;
            }
            return true;
        }
        return false;
    }
}
