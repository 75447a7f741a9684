package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class TouchOverlay {
    private static boolean useCharLookup = true;
    // Sequence counters that drive the parity checks spread through this class.
    static int sSeqA = 1;
    static int sSeqB = 0;
    private static boolean useByteLookup = true;
    private static int sShift = 99;

    private static TouchOverlay sInstance;
    private static char[] sLookupTable = {};
    private ViewAttachListener touchListener;
    private Map<RelativeLayout, Object> overlayViews = new WeakHashMap<>();
    private DeviceInfo lastTouch = new DeviceInfo(-1, -1, -1L, -1L);

    private TouchOverlay() {
    }

    public static synchronized TouchOverlay getInstance() {
        int next = sSeqB + 103;
        sSeqA = next % 128;
        check:
        {
            if (next % 2 == 0) {
                TouchOverlay instance = sInstance;
                int trap = 56 / 0;
                if (instance != null) {
                    break check;
                }
            } else if (sInstance != null) {
                break check;
            }
            sInstance = new TouchOverlay();
        }
        TouchOverlay instance = sInstance;
        int after = sSeqA + 25;
        sSeqB = after % 128;
        if (after % 2 == 0) {
            return instance;
        }
        throw null;
    }

    private void attachOverlay(ViewGroup group, View.OnLayoutChangeListener listener) {
        int next = sSeqA + 65;
        sSeqB = next % 128;

        if (next % 2 != 0) {
            int trap = 6 / 0;
            if (group == null) {
                return;
            }
        } else if (group == null) {
            return;
        }

        if (!allChildrenAreTextViews(group)) {
            Activity activity = ViewScanner.getActivity(group);
            if (ActivityChecker.getInstance().isResumed(activity)) {
                sSeqB = (sSeqA + 83) % 128;
                // Only one overlay per view tree, recognised by its id.
                if (group.findViewById(160766228) == null) {
                    addOverlay(group, listener);
                    return;
                }
            } else if (ActivityChecker.getInstance().isStopped(activity)) {
                int seq = sSeqB + 59;
                sSeqA = seq % 128;
                if (seq % 2 == 0) {
                    attachRecursively(group, listener);
                    int trap = 32 / 0;
                } else {
                    attachRecursively(group, listener);
                }
            }
        }
    }

    private void addOverlay(ViewGroup group, View.OnLayoutChangeListener listener) {
        TouchInterceptLayout overlay = new TouchInterceptLayout(this, group.getContext());
        overlay.setAlpha(0.0F);
        synchronized (this) {
            this.overlayViews.put(overlay, new Object());
        }

        overlay.setId(160766228);
        (new Handler(Looper.getMainLooper())).post(new JcClosure3(group, overlay, listener));
    }

    public final synchronized DeviceInfo getLastTouch() {
        int seq = sSeqA = (sSeqB + 29) % 128;
        DeviceInfo touch = this.lastTouch;
        int next = seq + 51;
        sSeqB = next % 128;
        if (next % 2 != 0) {
            int trap = 41 / 0;
            return touch;
        }
        return touch;
    }

    public final synchronized void removeOverlays() {
        if (this.touchListener == null) {
            return;
        } else {
            sSeqB = (sSeqA + 55) % 128;
            Iterator<RelativeLayout> iterator = this.overlayViews.keySet().iterator();

            while (iterator.hasNext()) {
                View view = iterator.next();
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
            }

            this.overlayViews.clear();
            HookRegistry.getInstance().unregister(this.touchListener);
            this.touchListener = null;
            sSeqB = (sSeqA + 15) % 128;
        }
    }

    public final synchronized void installTouchListener() {
        sSeqA = (sSeqB + 125) % 128;
        if (this.touchListener == null) {
            this.touchListener = new ViewAttachListener() {
                @Override
                public final void onAttached(View view) {
                    if (!ListenerHub.getInstance().isActive()) {
                        if (view instanceof ViewGroup) {
                            ViewGroup group = (ViewGroup) view;
                            if (group.getContext() instanceof Activity) {
                                group = TouchOverlay.commonAncestor(group,
                                        (ViewGroup) ((Activity) group.getContext()).findViewById(android.R.id.content));
                            }
                            TouchOverlay.this.attachOverlay(group, TouchOverlay.this.createLayoutListener(group));
                            return;
                        }
                    } else {
                        TouchOverlay.this.removeOverlays();
                    }
                }

                @Override
                public final void onDetached(View view) {
                }
            };
            HookRegistry.getInstance().register(this.touchListener);
            sSeqA = (sSeqB + 51) % 128;
        }
    }

    private synchronized void setLastTouch(DeviceInfo touch) {
        int seq = sSeqB;
        this.lastTouch = touch;
        int next = seq + 7;
        sSeqA = next % 128;
        if (next % 2 == 0) {
            int trap = 68 / 0;
        }
    }

    private View.OnLayoutChangeListener createLayoutListener(ViewGroup group) {
        View.OnLayoutChangeListener listener = new View.OnLayoutChangeListener() {
            private static int sLayoutSeqA = 1;
            private static int sCharShift = 81;
            private static int sLayoutSeqB;

            // Shifts, rotates and optionally reverses the characters of an encoded string.
            private static String decodeText(String source, int rotation, int length, boolean reverse, int offset) {
                char[] chars = source != null ? source.toCharArray() : null;
                synchronized (RotationCipher.lock) {
                    char[] result = new char[length];
                    RotationCipher.index = 0;
                    while (true) {
                        int current = RotationCipher.index;
                        if (current >= length) {
                            break;
                        }
                        RotationCipher.current = chars[current];
                        result[RotationCipher.index] = (char) (RotationCipher.current + offset);
                        int at = RotationCipher.index;
                        result[at] -= sCharShift;
                        RotationCipher.index = at + 1;
                    }
                    if (rotation > 0) {
                        RotationCipher.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        int tail = RotationCipher.rotation;
                        System.arraycopy(copy, 0, result, length - tail, tail);
                        int head = RotationCipher.rotation;
                        System.arraycopy(copy, head, result, 0, length - head);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        RotationCipher.index = 0;
                        while (true) {
                            int current = RotationCipher.index;
                            if (current >= length) {
                                break;
                            }
                            reversed[current] = result[length - current - 1];
                            current++;
                            RotationCipher.index = current;
                        }
                        result = reversed;
                    }
                    return new String(result);
                }
            }

            @Override
            public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                sLayoutSeqA = (sLayoutSeqB + 69) % 128;
                if (!ListenerHub.getInstance().isActive()) {
                    int next = sLayoutSeqB + 93;
                    sLayoutSeqA = next % 128;
                    int parity = next % 2;
                    try {
                        if (parity == 0) {
                            attachOverlay(group, this);
                            int trap = 92 / 0;
                        } else {
                            attachOverlay(group, this);
                        }
                    } catch (Throwable error) {
                        AdLogger.report(decodeText("", View.MeasureSpec.getMode(0) + 16, 26 - (ViewConfiguration.getKeyRepeatDelay() >> 16), true, 182 - TextUtils.lastIndexOf("", '0', 0)).intern(), decodeText("", KeyEvent.getDeadChar(0, 0) + 7, (ViewConfiguration.getLongPressTimeout() >> 16) + 23, true, 177 - TextUtils.indexOf("", '0', 0)).intern(), error, false);
                        return;
                    }

                    sLayoutSeqA = (sLayoutSeqB + 3) % 128;
                }
            }
        };
        int next = sSeqA + 1;
        sSeqB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return listener;
    }

    private void attachRecursively(ViewGroup group, View.OnLayoutChangeListener listener) {
        TouchDispatcher.ViewTouchListener touchListener = new TouchDispatcher.ViewTouchListener() {
            @Override
            public final boolean onTouch(TouchDispatcher dispatcher, View view, MotionEvent event) {
                dispatchTouch(event);
                return true;
            }
        };
        (new Handler(Looper.getMainLooper())).post(new BaseTask() {
            @Override
            public final void execute() {
                attachDispatcher(group, touchListener);
                for (int i = 0; i < group.getChildCount(); i++) {
                    View child = group.getChildAt(i);
                    if (child instanceof ViewGroup) {
                        attachRecursively((ViewGroup) child, listener);
                    } else {
                        attachDispatcher(child, touchListener);
                    }
                }
                group.removeOnLayoutChangeListener(listener);
                group.addOnLayoutChangeListener(listener);
            }
        });
        sSeqB = (sSeqA + 39) % 128;
    }

    private static boolean allChildrenAreTextViews(ViewGroup group) {
        sSeqA = (sSeqB + 55) % 128;
        try {
            if (group.getChildCount() == 0) {
                return false;
            }
            sSeqA = (sSeqB + 13) % 128;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (!(group.getChildAt(i) instanceof TextView)) {
                    return false;
                }
            }
            sSeqA = (sSeqB + 77) % 128;
            return true;
        } catch (Throwable error) {
            ErrorLogger.logError(decryptString(126 - MotionEvent.axisFromString(""), null, null, "").intern(), decryptString((ViewConfiguration.getScrollDefaultDelay() >> 16) + 127, null, null, "").intern(), error);
            return false;
        }
    }

    final void dispatchTouch(MotionEvent event) {
        try {
            MotionEvent copy = MotionEvent.obtain(event);
            ThreadRunner.post(new BaseTask() {
                private static int sTouchSeqA = 1;
                private static int sTouchSeqB;
                private static int sMaskInt;
                private static long sMaskLong;
                private static char sMaskChar = '\u0858';

                @Override
                public final void execute() {
                    int next = sTouchSeqB + 45;
                    sTouchSeqA = next % 128;
                    int parity = next % 2;
                    try {
                        if (parity == 0) {
                            TouchArea.contains(Math.round(copy.getRawX()), Math.round(copy.getRawY()));
                            throw null;
                        }
                        int x = Math.round(copy.getRawX());
                        int y = Math.round(copy.getRawY());
                        if (!TouchArea.contains(x, y)) {
                            ErrorLogger.warn(decryptText("", android.os.Process.getGidForName("") + 1, (char) (20583 - TextUtils.lastIndexOf("", '0')), "", "").intern(), (new StringBuilder()).append(decryptText("", KeyEvent.normalizeMetaState(0) - 910322962, (char) (ViewConfiguration.getPressedStateDuration() >> 16), "", "").intern()).append(x).append(decryptText("", ViewConfiguration.getKeyRepeatTimeout() >> 16, (char) (View.resolveSize(0, 0) + 34972), "", "").intern()).append(y).append(decryptText("", 1000813171 - TextUtils.indexOf("", '0'), (char) ((KeyEvent.getMaxKeyCode() >> 16) + 53237), "", "").intern()).toString());
                            return;
                        }
                        DeviceInfo touch = new DeviceInfo(x, y, Clock.uptimeMillis(), Clock.elapsedNanos());
                        TouchOverlay.this.setLastTouch(touch);
                    } catch (Throwable error) {
                        long packed = ExpandableListView.getPackedPositionForGroup(0);
                        AdLogger.report(decryptText("", packed < 0L ? -1 : packed == 0L ? 0 : 1, (char) (20584 - View.MeasureSpec.getMode(0)), "", "").intern(), decryptText("", ViewConfiguration.getTapTimeout() >> 16, (char) (-16715036 - Color.rgb(0, 0, 0)), "", "").intern(), error, false);
                        return;
                    }
                    int after = sTouchSeqB + 25;
                    sTouchSeqA = after % 128;
                    if (after % 2 == 0) {
                        throw null;
                    }
                }

                // Decodes a string with a rolling four-character key state.
                private static String decryptText(String source, int step, char seed, String stateSource, String keySource) {
                    char[] key = keySource != null ? keySource.toCharArray() : null;
                    char[] state = stateSource != null ? stateSource.toCharArray() : null;
                    char[] input = source != null ? source.toCharArray() : null;
                    synchronized (CipherState.lock) {
                        char[] keyCopy = key.clone();
                        char[] stateCopy = state.clone();
                        keyCopy[0] = (char) (seed ^ keyCopy[0]);
                        stateCopy[2] += (char) step;
                        int length = input.length;
                        char[] result = new char[length];
                        CipherState.index = 0;
                        while (true) {
                            int current = CipherState.index;
                            if (current >= length) {
                                return new String(result);
                            }
                            int second = (current + 2) % 4;
                            int third = (current + 3) % 4;
                            int mixed = keyCopy[current % 4] * 32718;
                            char carry = stateCopy[second];
                            char value = (char) ((mixed + carry) % 65535);
                            CipherState.lastChar = value;
                            stateCopy[third] = (char) ((keyCopy[third] * 32718 + carry) / 65535);
                            keyCopy[third] = value;
                            int at = CipherState.index;
                            result[at] = (char) (value ^ input[at] ^ sMaskLong ^ sMaskInt ^ sMaskChar);
                            CipherState.index = at + 1;
                        }
                    }
                }
            });
        } catch (Throwable error) {
            long packed = ExpandableListView.getPackedPositionForChild(0, 0);
            AdLogger.report(decryptString((packed < 0L ? -1 : packed == 0L ? 0 : 1) + 128, null, null, "").intern(), decryptString(Color.alpha(0) + 127, null, null, "").intern(), error, false);
            return;
        }
        sSeqB = (sSeqA + 7) % 128;
    }

    private static ViewGroup commonAncestor(ViewGroup root, ViewGroup content) {
        if (content == null) {
            return root;
        }
        ViewGroup previous = content;
        ViewGroup parentGroup;
        for (; content != null; content = parentGroup) {
            ViewParent parent = content.getParent();
            if (parent == root) {
                sSeqA = (sSeqB + 85) % 128;
                if (previous == content) {
                    return content;
                }
                return previous;
            }
            if (!(parent instanceof ViewGroup)) {
                break;
            }
            int seq = sSeqB;
            parentGroup = (ViewGroup) parent;
            sSeqA = (seq + 117) % 128;
            previous = content;
        }
        return content;
    }

    private static void attachDispatcher(View view, TouchDispatcher.ViewTouchListener listener) {
        int next = sSeqB + 9;
        sSeqA = next % 128;
        int parity = next % 2;
        ListenerBinder.attach(view, listener);
        if (parity == 0) {
            throw null;
        }
    }

    // Maps reversed source characters through the lookup table.
    private static String decryptString(int offset, String charSource, int[] intSource, String byteSource) {
        try {
            byte[] bytes = byteSource != null ? byteSource.getBytes("") : null;
            char[] chars = charSource != null ? charSource.toCharArray() : null;
            synchronized (ByteScrambler.lock) {
                char[] lookup = sLookupTable;
                int shift = sShift;
                char[] result;
                if (useByteLookup) {
                    result = new char[ByteScrambler.length = bytes.length];

                    for (ByteScrambler.index = 0; ByteScrambler.index < ByteScrambler.length; ++ByteScrambler.index) {
                        result[ByteScrambler.index] = (char) (lookup[bytes[ByteScrambler.length - 1 - ByteScrambler.index] + offset] - shift);
                    }

                    return new String(result);
                } else if (useCharLookup) {
                    result = new char[ByteScrambler.length = chars.length];

                    for (ByteScrambler.index = 0; ByteScrambler.index < ByteScrambler.length; ++ByteScrambler.index) {
                        result[ByteScrambler.index] = (char) (lookup[chars[ByteScrambler.length - 1 - ByteScrambler.index] - offset] - shift);
                    }

                    return new String(result);
                } else {
                    result = new char[ByteScrambler.length = intSource.length];

                    for (ByteScrambler.index = 0; ByteScrambler.index < ByteScrambler.length; ++ByteScrambler.index) {
                        result[ByteScrambler.index] = (char) (lookup[intSource[ByteScrambler.length - 1 - ByteScrambler.index] - offset] - shift);
                    }

                    return new String(result);
                }
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
