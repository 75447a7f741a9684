package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJAdUnit;
import com.tapjoy.TJAdUnitActivity;
import com.tapjoy.TJAdUnitJSBridge;
import com.tapjoy.TJAwardCurrencyListener;
import com.tapjoy.TJContentActivity;
import com.tapjoy.TJCurrency;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementData;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.TJSplitWebView;
import com.tapjoy.TJVideoListener;
import com.tapjoy.TJWebView;
import com.tapjoy.Tapjoy;
import com.tapjoy.mraid.view.ActionHandler;
import com.tapjoy.mraid.view.Browser;
import com.tapjoy.mraid.view.MraidView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TapjoyClassBridge
        extends BridgeBase {
    private static char separator = '\u0007';
    private static int stateIndex;
    private static int stateCounter = 1;
    private static char[] alphabet = {};
    private static int keyOffset = 131;

    public TapjoyClassBridge(String className) {
        super(className);
    }

    private static String readHttpResponse(TJPlacementData instance) {
        stateIndex = (stateCounter + 15) % 128;
        String result = instance.getHttpResponse();
        stateIndex = (stateCounter + 123) % 128;
        if ((stateCounter + 123) % 2 != 0) {
            int temp = 32 / 0;
        }
        return result;
    }

    private static TJPlacementVideoListener readVideoListener(TJPlacement instance) {
        stateIndex = (stateCounter + 89) % 128;
        TJPlacementVideoListener result = instance.getVideoListener();
        stateIndex = (stateCounter + 23) % 128;
        return result;
    }

    static void setVideoListenerFor(TJPlacement instance, TJPlacementVideoListener fieldValue) {
        int temp = stateCounter + 13;
        stateIndex = temp % 128;
        int parity = temp % 2;
        assignVideoListener(instance, fieldValue);
        if (parity != 0) {
            throw null;
        }
        int temp2 = stateCounter + 87;
        stateIndex = temp2 % 128;
        if (temp2 % 2 != 0) {
            throw null;
        }
    }

    static TJPlacementListener listenerOf(TJPlacement instance) {
        stateIndex = (stateCounter + 89) % 128;
        TJPlacementListener result = readListener(instance);
        stateIndex = (stateCounter + 99) % 128;
        return result;
    }

    static String nameOf(TJPlacement instance) {
        int temp = stateIndex + 113;
        stateCounter = temp % 128;
        if (temp % 2 == 0) {
            readName(instance);
            throw null;
        }
        return readName(instance);
    }

    static String lastUrlOf(TJSplitWebView instance) {
        int temp = stateCounter + 113;
        stateIndex = temp % 128;
        int parity = temp % 2;
        String result = readLastUrl(instance);
        if (parity != 0) {
            int temp2 = 87 / 0;
        }
        int temp3 = stateIndex + 43;
        stateCounter = temp3 % 128;
        if (temp3 % 2 == 0) {
            throw null;
        }
        return result;
    }

    static TJPlacementVideoListener videoListenerOf(TJPlacement instance) {
        int temp = stateIndex + 55;
        stateCounter = temp % 128;
        int parity = temp % 2;
        TJPlacementVideoListener result = readVideoListener(instance);
        if (parity == 0) {
            int temp2 = 83 / 0;
        }
        return result;
    }

    static String httpResponseOf(TJPlacementData instance) {
        int temp = stateIndex + 117;
        stateCounter = temp % 128;
        if (temp % 2 == 0) {
            readHttpResponse(instance);
            throw null;
        }
        return readHttpResponse(instance);
    }

    static String placementNameOf(TJPlacementData instance) {
        stateIndex = (stateCounter + 69) % 128;
        String result = readPlacementName(instance);
        int temp = stateIndex + 99;
        stateCounter = temp % 128;
        if (temp % 2 == 0) {
            throw null;
        }
        return result;
    }

    static String urlOf(TJPlacementData instance) {
        stateIndex = (stateCounter + 107) % 128;
        String result = readUrl(instance);
        int temp = stateCounter + 31;
        stateIndex = temp % 128;
        if (temp % 2 != 0) {
            int temp2 = 50 / 0;
        }
        return result;
    }

    private static void assignVideoListener(TJPlacement instance, TJPlacementVideoListener fieldValue) {
        stateCounter = (stateIndex + 105) % 128;
        boolean temp = (stateIndex + 105) % 2 == 0;
        instance.setVideoListener(fieldValue);
        if (temp) {
            throw null;
        }
        stateIndex = (stateCounter + 13) % 128;
        boolean temp2 = (stateCounter + 13) % 2 != 0;
        if (temp2) {
            throw null;
        }
    }

    private static TJPlacementListener readListener(TJPlacement instance) {
        stateIndex = (stateCounter + 49) % 128;
        boolean temp = (stateCounter + 49) % 2 != 0;
        if (temp) {
            instance.getListener();
            throw null;
        }
        TJPlacementListener result = instance.getListener();
        stateIndex = (stateCounter + 41) % 128;
        return result;
    }

    private static String readPlacementName(TJPlacementData instance) {
        stateCounter = (stateIndex + 89) % 128;
        String result = instance.getPlacementName();
        stateCounter = (stateIndex + 79) % 128;
        return result;
    }

    private static String readUrl(TJPlacementData instance) {
        stateIndex = (stateCounter + 107) % 128;
        String result = instance.getUrl();
        stateCounter = (stateIndex + 107) % 128;
        return result;
    }

    private static String readName(TJPlacement instance) {
        stateCounter = (stateIndex + 55) % 128;
        boolean temp = (stateIndex + 55) % 2 == 0;
        String result = instance.getName();
        if (temp) {
            int temp2 = 77 / 0;
        }
        stateIndex = (stateCounter + 109) % 128;
        return result;
    }

    private static String readLastUrl(TJSplitWebView instance) {
        stateCounter = (stateIndex + 75) % 128;
        String result = instance.getLastUrl();
        stateCounter = (stateIndex + 59) % 128;
        if ((stateIndex + 59) % 2 == 0) {
            throw null;
        }
        return result;
    }

    @Override
    final Class resolveClass(String className) {
        int temp = stateIndex + 25;
        stateCounter = temp % 128;
        int classCode = 2;
        if (temp % 2 == 0) {
            className.hashCode();
            throw null;
        }
        switch (className.hashCode()) {
            case -1983375197: {
                int keyLength = 15 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (className.equals(unscrambleA(keyLength,
                        (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 41),
                        "").intern())) {
                    classCode = 22;
                    break;
                }
                classCode = -1;
                break;
            }
            case -1687314074:
                if (className.equals(unscrambleA(29 - ExpandableListView.getPackedPositionGroup(0L),
                        (byte) (11 - TextUtils.indexOf("", '0')),
                        "").intern())) {
                    int step = stateIndex + 31;
                    stateCounter = step % 128;
                    if (step % 2 == 0) {
                        classCode = 20;
                        break;
                    }
                    classCode = 8;
                    break;
                }
                classCode = -1;
                break;
            case -1640254126:
                if (className.equals(unscrambleB("",
                        5 - Drawable.resolveOpacity(0, 0), 16 - (byte) KeyEvent.getModifierMetaStateMask(), false,
                        232 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                    break;
                }
                classCode = -1;
                break;
            case -1628534628:
                if (className.equals(unscrambleB("",
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 6,
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 9, true,
                        230 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                    classCode = 9;
                    break;
                }
                classCode = -1;
                break;
            case -1429063965:
                if (className.equals(unscrambleA(18 - (byte) KeyEvent.getModifierMetaStateMask(),
                        (byte) (125 - (android.os.Process.myPid() >> 22)),
                        "").intern())) {
                    classCode = 14;
                    break;
                }
                classCode = -1;
                break;
            case -1414965228: {
                int shift = (ViewConfiguration.getFadingEdgeLength() >> 16) + 9;
                int keyLength = 13 - TextUtils.getCapsMode("", 0, 0);
                float maxVolume = AudioTrack.getMaxVolume();
                if (!className.equals(unscrambleB("", shift, keyLength, true,
                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 230).intern())) {
                    classCode = -1;
                    break;
                }
                classCode = 5;
                break;
            }
            case -1147119309:
                if (className.equals(unscrambleA(20 - TextUtils.indexOf("", "", 0),
                        (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 90),
                        "").intern())) {
                    int step = stateCounter + 31;
                    stateIndex = step % 128;
                    classCode = step % 2 != 0 ? 100 : 12;
                    break;
                }
                classCode = -1;
                break;
            case -872754855:
                if (className.equals(unscrambleA(15 - View.resolveSizeAndState(0, 0, 0),
                        (byte) (99 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                        "").intern())) {
                    stateCounter = (stateIndex + 85) % 128;
                    classCode = 4;
                    break;
                }
                classCode = -1;
                break;
            case -721136035:
                if (className.equals(unscrambleA(8 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        (byte) (61 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                        "").intern())) {
                    classCode = 13;
                    break;
                }
                classCode = -1;
                break;
            case -668579974:
                if (className.equals(unscrambleA(View.resolveSize(0, 0) + 31,
                        (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 8),
                        "").intern())) {
                    int step = stateIndex + 33;
                    stateCounter = step % 128;
                    classCode = step % 2 == 0 ? 34 : 10;
                    break;
                }
                classCode = -1;
                break;
            case -593336436:
                if (className.equals(unscrambleA(23 - KeyEvent.normalizeMetaState(0),
                        (byte) (View.getDefaultSize(0, 0) + 54),
                        "").intern())) {
                    stateCounter = (stateIndex + 81) % 128;
                    classCode = 23;
                    break;
                }
                classCode = -1;
                break;
            case -217417742: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (className.equals(unscrambleB("",
                        35 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), View.getDefaultSize(0, 0) + 35,
                        false, 229 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    classCode = 6;
                    break;
                }
                classCode = -1;
                break;
            }
            case 178410181:
                if (!className.equals(unscrambleA(24 - TextUtils.lastIndexOf("", '0', 0, 0),
                        (byte) ((android.os.Process.myPid() >> 22) + 115),
                        "").intern())) {
                    classCode = -1;
                    break;
                }
                classCode = 25;
                break;
            case 206635148:
                if (className.equals(unscrambleA(15 - MotionEvent.axisFromString(""),
                        (byte) (125 - (ViewConfiguration.getEdgeSlop() >> 16)),
                        "").intern())) {
                    classCode = 0;
                    break;
                }
                classCode = -1;
                break;
            case 268330895:
                if (className.equals(unscrambleA(15 - TextUtils.lastIndexOf("", '0', 0),
                        (byte) (111 - View.getDefaultSize(0, 0)),
                        "").intern())) {
                    classCode = 19;
                    break;
                }
                classCode = -1;
                break;
            case 327820672:
                if (className.equals(unscrambleA(24 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        (byte) (65 - Color.blue(0)),
                        "").intern())) {
                    classCode = 18;
                    break;
                }
                classCode = -1;
                break;
            case 705136807:
                if (className.equals(unscrambleB("",
                        8 - KeyEvent.keyCodeFromString(""), TextUtils.lastIndexOf("", '0', 0, 0) + 11, true,
                        231 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    int step = stateCounter + 53;
                    stateIndex = step % 128;
                    if (step % 2 != 0) {
                        classCode = 19;
                        break;
                    }
                    classCode = 20;
                    break;
                }
                classCode = -1;
                break;
            case 741045788: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (className.equals(unscrambleA((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 26,
                        (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 64),
                        "").intern())) {
                    classCode = 1;
                    break;
                }
                classCode = -1;
                break;
            }
            case 832039888:
                if (className.equals(unscrambleA(View.getDefaultSize(0, 0) + 23,
                        (byte) (107 - Color.blue(0)),
                        "").intern())) {
                    classCode = 16;
                    break;
                }
                classCode = -1;
                break;
            case 906946425: {
                int keyLength = 15 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (className.equals(unscrambleA(keyLength,
                        (byte) (97 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                        "").intern())) {
                    stateCounter = (stateIndex + 73) % 128;
                    classCode = 15;
                    break;
                }
                classCode = -1;
                break;
            }
            case 1317517621: {
                int shift = View.MeasureSpec.makeMeasureSpec(0, 0) + 5;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (className.equals(unscrambleB("", shift,
                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 13, true,
                        ExpandableListView.getPackedPositionType(0L) + 229).intern())) {
                    classCode = 24;
                    break;
                }
                classCode = -1;
                break;
            }
            case 1504750787:
                if (className.equals(unscrambleB("", -16777213 - Color.rgb(0, 0, 0),
                        9 - Color.red(0), false, 225 - ImageFormat.getBitsPerPixel(0)).intern())) {
                    classCode = 11;
                    break;
                }
                classCode = -1;
                break;
            case 1519750415: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (className.equals(unscrambleA(11 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                        (byte) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 72),
                        "").intern())) {
                    int step = stateIndex + 69;
                    stateCounter = step % 128;
                    classCode = step % 2 == 0 ? 125 : 21;
                    break;
                }
                classCode = -1;
                break;
            }
            case 1815593736:
                if (className.equals(unscrambleA(Color.green(0) + 7, (byte) (51 - View.resolveSize(0, 0)),
                        "").intern())) {
                    classCode = 7;
                    break;
                }
                classCode = -1;
                break;
            case 1891461874: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (className.equals(unscrambleB("",
                        22 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        21 - TextUtils.getTrimmedLength(""), false, 229 - android.os.Process.getGidForName(""))
                        .intern())) {
                    classCode = 17;
                    break;
                }
                classCode = -1;
                break;
            }
            case 2041573826:
                if (className.equals(unscrambleB("",
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 9, 28 - TextUtils.getOffsetAfter("", 0), true,
                        231 - View.getDefaultSize(0, 0)).intern())) {
                    classCode = 3;
                    break;
                }
                classCode = -1;
                break;
            default:
                classCode = -1;
                break;
        }
        switch (classCode) {
            case 0:
            case 1:
                return TJAdUnitActivity.class;
            case 2:
            case 3:
                return TJContentActivity.class;
            case 4:
                return TJPlacementData.class;
            case 5:
            case 6:
                return ActionHandler.class;
            case 7:
            case 8:
                return Browser.class;
            case 9:
            case 10:
                return MraidView.class;
            case 11:
            case 12:
                return TJWebView.class;
            case 13:
                return TJAdUnit.class;
            case 14:
                return TJPlacementListener.class;
            case 15:
                return TJVideoListener.class;
            case 16:
                return TJAdUnit.TJAdUnitWebViewListener.class;
            case 17:
                return TJAdUnit.TJAdUnitVideoListener.class;
            case 18:
                return TJPlacementVideoListener.class;
            case 19:
                return TJAdUnitJSBridge.class;
            case 20:
                return TJCurrency.class;
            case 21:
                return TJPlacement.class;
            case 22:
                return TJActionRequest.class;
            case 23:
                return TJAwardCurrencyListener.class;
            case 24:
            case 25:
                return TJSplitWebView.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, BridgeBase.Handler2> buildHandlers() {
        final Map<String, Handler2> receiver = new HashMap<>();
        receiver.put(unscrambleA(15 - TextUtils.lastIndexOf("", '0'), (byte) (View.combineMeasuredStates(0, 0) + 89),
                "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> receiver, final CallContext context) {
                return TapjoyClassBridge.placementNameOf((TJPlacementData) receiver.get(0));
            }
        });
        long uptimeMillis = SystemClock.uptimeMillis();
        int uptimeSign = uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1;
        int urlKeyLength = 6 - (ViewConfiguration.getEdgeSlop() >> 16);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        receiver.put(unscrambleB("", uptimeSign, urlKeyLength, false,
                236 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> receiver, final CallContext context) {
                return TapjoyClassBridge.urlOf((TJPlacementData) receiver.get(0));
            }
        });
        int responseKeyLength = 15 - View.MeasureSpec.makeMeasureSpec(0, 0);
        float length = PointF.length(0.0F, 0.0F);
        receiver.put(unscrambleA(responseKeyLength, (byte) (62 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> receiver, final CallContext context) {
                return TapjoyClassBridge.httpResponseOf((TJPlacementData) receiver.get(0));
            }
        });
        receiver.put(unscrambleB("", (ViewConfiguration.getTapTimeout() >> 16) + 3,
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 7, true,
                ExpandableListView.getPackedPositionType(0L) + 231).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> receiver, final CallContext context) {
                return TapjoyClassBridge.nameOf((TJPlacement) receiver.get(0));
            }
        });
        int listenerKeyShift = 5 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        receiver.put(unscrambleB("", listenerKeyShift,
                12 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), true,
                236 - KeyEvent.keyCodeFromString("")).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> receiver, final CallContext context) {
                return TapjoyClassBridge.listenerOf((TJPlacement) receiver.get(0));
            }
        });
        receiver.put(unscrambleA(View.MeasureSpec.getMode(0) + 16, (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 87),
                "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> receiver, final CallContext context) {
                return TapjoyClassBridge.videoListenerOf((TJPlacement) receiver.get(0));
            }
        });
        receiver.put(unscrambleA(TextUtils.getOffsetAfter("", 0) + 16, (byte) (104 - KeyEvent.keyCodeFromString("")),
                "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> receiver, final CallContext context) {
                TapjoyClassBridge.setVideoListenerFor((TJPlacement) receiver.get(0), (TJPlacementVideoListener) receiver.get(1));
                return null;
            }
        });
        int lastUrlKeyLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 10;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        receiver.put(unscrambleA(lastUrlKeyLength,
                (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 38),
                "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> receiver, final CallContext context) {
                return TapjoyClassBridge.lastUrlOf((TJSplitWebView) receiver.get(0));
            }
        });
        stateIndex = (stateCounter + 55) % 128;
        return receiver;
    }

    @Override
    public final String getVersion() {
        String result;
        stateIndex = (stateCounter + 97) % 128;
        result = Tapjoy.getVersion();
        stateCounter = (stateIndex + 79) % 128;
        return result;
    }

    // Decodes a string by substituting character pairs through a square table.
    private static String unscrambleA(int codOrd, byte chars, String charCodes) {
        char[] chars2 = (char[]) (charCodes != null ? charCodes.toCharArray() : charCodes);
        String result;
        synchronized (DecodeState.lock) {
            char[] map1 = alphabet;
            char chars1 = separator;
            char[] result1 = new char[codOrd];
            if (codOrd % 2 != 0) {
                result1[--codOrd] = (char) (chars2[codOrd] - chars);
            }
            if (codOrd > 1) {
                DecodeState.position = 0;
                while (DecodeState.position < codOrd) {
                    DecodeState.first = chars2[DecodeState.position];
                    DecodeState.second = chars2[DecodeState.position + 1];
                    if (DecodeState.first == DecodeState.second) {
                        result1[DecodeState.position] = (char) (DecodeState.first - chars);
                        result1[DecodeState.position + 1] = (char) (DecodeState.second - chars);
                    } else {
                        DecodeState.row1 = DecodeState.first / chars1;
                        DecodeState.col1 = DecodeState.first % chars1;
                        DecodeState.row2 = DecodeState.second / chars1;
                        DecodeState.col2 = DecodeState.second % chars1;
                        if (DecodeState.col1 == DecodeState.col2) {
                            DecodeState.row1 = (DecodeState.row1 + chars1 - 1) % chars1;
                            DecodeState.row2 = (DecodeState.row2 + chars1 - 1) % chars1;
                            int a = (DecodeState.row1 * chars1) + DecodeState.col1;
                            int a3 = (DecodeState.row2 * chars1) + DecodeState.col2;
                            result1[DecodeState.position] = map1[a];
                            result1[DecodeState.position + 1] = map1[a3];
                        } else if (DecodeState.row1 == DecodeState.row2) {
                            DecodeState.col1 = (DecodeState.col1 + chars1 - 1) % chars1;
                            DecodeState.col2 = (DecodeState.col2 + chars1 - 1) % chars1;
                            int a = (DecodeState.row1 * chars1) + DecodeState.col1;
                            int a5 = (DecodeState.row2 * chars1) + DecodeState.col2;
                            result1[DecodeState.position] = map1[a];
                            result1[DecodeState.position + 1] = map1[a5];
                        } else {
                            int a = (DecodeState.row1 * chars1) + DecodeState.col2;
                            int a6 = (DecodeState.row2 * chars1) + DecodeState.col1;
                            result1[DecodeState.position] = map1[a];
                            result1[DecodeState.position + 1] = map1[a6];
                        }
                    }
                    DecodeState.position += 2;
                }
            }
            String charCodes2 = new String(result1);
            result = charCodes2;
        }
        return result;
    }

    // Decodes a string by shifting each character, rotating the result and optionally reversing it.
    private static String unscrambleB(String charCodes, int codOrd, int a, boolean series, int shift1) {
        char[] chars = (char[]) (charCodes != null ? charCodes.toCharArray() : charCodes);
        String result;
        synchronized (BufferState.lock) {
            char[] result1 = new char[a];
            BufferState.index = 0;
            while (BufferState.index < a) {
                BufferState.current = chars[BufferState.index];
                result1[BufferState.index] = (char) (BufferState.current + shift1);
                result1[BufferState.index] -= keyOffset;
                BufferState.index++;
            }
            if (codOrd > 0) {
                BufferState.shift = codOrd;
                char[] b = new char[a];
                System.arraycopy(result1, 0, b, 0, a);
                System.arraycopy(b, 0, result1, a - BufferState.shift, BufferState.shift);
                System.arraycopy(b, BufferState.shift, result1, 0, a - BufferState.shift);
            }
            if (series) {
                char[] b2 = new char[a];
                BufferState.index = 0;
                while (BufferState.index < a) {
                    b2[BufferState.index] = result1[a - BufferState.index - 1];
                    BufferState.index++;
                }
                result1 = b2;
            }
            String chars2 = new String(result1);
            result = chars2;
        }
        return result;
    }
}
