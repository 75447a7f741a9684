package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.inmobi.ads.AdContainer;
import com.inmobi.ads.AdUnit;
import com.inmobi.ads.InMobiAdRequest;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.NativeRecyclerViewAdapter;
import com.inmobi.ads.NativeVideoView;
import com.inmobi.ads.ViewableAd;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.ads.listeners.VideoEventListener;
import com.inmobi.rendering.InMobiAdActivity;
import com.inmobi.sdk.InMobiSdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class InMobiBridge extends BridgeBase {

    private static long xorKey = -5814978956995221979L;
    private static char gridSize = '\u0007';
    private static char[] alphabet = {};

    public InMobiBridge(final String name) {
        super(name);
    }

    private static Enum resolveCreativeType(final String creativeType) {
        int hashCode = creativeType.hashCode();
        int match = -1;
        if (hashCode != -2102692847) {
            if (hashCode != -1357644918) {
                if (hashCode == 235669401
                        && creativeType.equals(decodeXor("",
                        56909 - TextUtils.getCapsMode("", 0, 0)).intern())) {
                    match = 0;
                }
            } else {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (creativeType.equals(decodePairs(23 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                        (byte) (ImageFormat.getBitsPerPixel(0) + 78),
                        "").intern())) {
                    match = 1;
                }
            }
        } else {
            float minVolume = AudioTrack.getMinVolume();
            if (creativeType.equals(decodePairs((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 24,
                    (byte) (85 - KeyEvent.normalizeMetaState(0)),
                    "").intern())) {
                match = 2;
            }
        }
        switch (match) {
            case 0:
                return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_UNSUPPORTED_OR_UNKNOWN;
            case 1:
                return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_VIDEO;
            case 2:
                return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_DISPLAY;
            default:
                return null;
        }
    }

    private static Enum resolvePlacementType(final String placementType) {
        int hashCode = placementType.hashCode();
        int match = 0;
        if (hashCode != -1097819034) {
            if (hashCode != 1554700484
                    || !placementType.equals(decodeXor("",
                    (ViewConfiguration.getEdgeSlop() >> 16) + 34123).intern())) {
                match = -1;
            }
        } else if (placementType.equals(decodePairs(25 - ExpandableListView.getPackedPositionType(0L),
                (byte) (TextUtils.getOffsetBefore("", 0) + 124),
                "").intern())) {
            match = 1;
        } else {
            match = -1;
        }
        switch (match) {
            case 0:
                return AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_INLINE;
            case 1:
                return AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_FULLSCREEN;
            default:
                return null;
        }
    }

    private static Enum resolveMarkupType(final String markupType) {
        int hashCode = markupType.hashCode();
        int match = -1;
        if (hashCode == 556003820) {
            if (markupType.equals(decodePairs((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 23,
                    (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 3),
                    "").intern())) {
                match = 0;
            }
        } else if (hashCode == 556062505) {
            if (markupType.equals(decodePairs(TextUtils.indexOf("", '0', 0, 0) + 24,
                    (byte) (18 - Color.alpha(0)),
                    "").intern())) {
                match = 1;
            }
        } else if (hashCode == 1382961856
                && markupType.equals(decodeXor("",
                TextUtils.getOffsetAfter("", 0) + 42281).intern())) {
            match = 2;
        }
        switch (match) {
            case 0:
                return AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_HTML;
            case 1:
                return AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_JSON;
            case 2:
                return AdUnit.AdMarkupType.AD_MARKUP_TYPE_UNKNOWN;
            default:
                return null;
        }
    }

    private static Object extractDataModel(final AdContainer adContainer) {
        return adContainer.getDataModel();
    }

    @Override
    public final String getVersion() {
        return InMobiSdk.getVersion();
    }

    @Override
    final Map<String, Handler2> getFunctions() {
        final Map<String, Handler2> functions = new HashMap<>();
        functions.put(decodePairs((ViewConfiguration.getScrollDefaultDelay() >> 16) + 20,
                (byte) (100 - TextUtils.getOffsetAfter("", 0)),
                "").intern(), new Handler2() {
            @Override
            public final Object invoke(final List<Object> parameters, final CallContext callContext) {
                return resolvePlacementType((String) parameters.get(0));
            }
        });
        functions.put(decodePairs((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 19,
                (byte) (98 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                "").intern(), new Handler2() {
            @Override
            public final Object invoke(final List<Object> parameters, final CallContext callContext) {
                return resolveMarkupType((String) parameters.get(0));
            }
        });
        functions.put(decodePairs(11 - ExpandableListView.getPackedPositionChild(0L),
                (byte) (KeyEvent.normalizeMetaState(0) + 58),
                "").intern(), new Handler2() {
            @Override
            public final Object invoke(final List<Object> parameters, final CallContext callContext) {
                return extractDataModel((AdContainer) parameters.get(0));
            }
        });
        functions.put(decodeXor("",
                TextUtils.getOffsetAfter("", 0) + 40343).intern(), new Handler2() {
            @Override
            public final Object invoke(final List<Object> parameters, final CallContext callContext) {
                return resolveCreativeType((String) parameters.get(0));
            }
        });
        return functions;
    }

    @Override
    final Class resolveClass(final String className) {
        switch (className.hashCode()) {
            case -541364416:
                if (className.equals(decodeXor("",
                        TextUtils.indexOf("", '0', 0) + 21524).intern())) {
                    return InMobiAdActivity.class;
                }
                break;
            case -1062227179:
                if (className.equals(decodeXor("",
                        View.resolveSize(0, 0) + 59581).intern())) {
                    return InMobiAdActivity.class;
                }
                break;
            case -560158238:
                if (className.equals(decodePairs(17 - TextUtils.lastIndexOf("", '0', 0),
                        (byte) (Color.argb(0, 0, 0, 0) + 70),
                        "").intern())) {
                    return com.inmobi.ads.rendering.InMobiAdActivity.class;
                }
                break;
            case -204096109:
                if (className.equals(decodeXor("",
                        58189 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                    return com.inmobi.ads.rendering.InMobiAdActivity.class;
                }
                break;
            case -93733047:
                if (className.equals(decodeXor("",
                        16835 - AndroidCharacter.getMirror('0')).intern())) {
                    return NativeVideoView.class;
                }
                break;
            case -235933147: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (className.equals(decodeXor("",
                        11070 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern())) {
                    return AdUnit.AdMarkupType.class;
                }
                break;
            }
            case -1716191362: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (className.equals(decodeXor("",
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 14778).intern())) {
                    return AdContainer.class;
                }
                break;
            }
            case -2044438337:
                if (className.equals(decodePairs(TextUtils.indexOf("", "", 0, 0) + 19,
                        (byte) (123 - TextUtils.lastIndexOf("", '0')),
                        "").intern())) {
                    return AdContainer.RenderingProperties.class;
                }
                break;
            case 99044255:
                if (className.equals(decodeXor("",
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 59879).intern())) {
                    return AdContainer.RenderingProperties.PlacementType.class;
                }
                break;
            case 2035398868:
                if (className.equals(decodeXor("",
                        60456 - android.os.Process.getGidForName("")).intern())) {
                    return AdContainer.EventType.class;
                }
                break;
            case -595852006: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (className.equals(decodeXor("",
                        33248 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern())) {
                    return InMobiBanner.class;
                }
                break;
            }
            case -32161126: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (className.equals(decodeXor("",
                        8502 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern())) {
                    return InMobiInterstitial.class;
                }
                break;
            }
            case -1769689844:
                if (className.equals(decodePairs(ExpandableListView.getPackedPositionGroup(0L) + 9,
                        (byte) (69 - ExpandableListView.getPackedPositionType(0L)),
                        "").intern())) {
                    return InMobiSdk.class;
                }
                break;
            case -808014786: {
                float minVolume = AudioTrack.getMinVolume();
                if (className.equals(decodeXor("",
                        47041 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                    return InMobiAdRequest.class;
                }
                break;
            }
            case 515339810: {
                float length = PointF.length(0.0F, 0.0F);
                if (className.equals(decodeXor("",
                        43037 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())) {
                    return ViewableAd.class;
                }
                break;
            }
            case 1955888231:
                if (className.equals(decodeXor("",
                        56113 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                    return AdUnit.class;
                }
                break;
            case -1405271692: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (className.equals(decodePairs((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 24,
                        (byte) (19 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                        "").intern())) {
                    return NativeRecyclerViewAdapter.class;
                }
                break;
            }
            case 1228411167:
                if (className.equals(decodeXor("",
                        MotionEvent.axisFromString("") + 20220).intern())) {
                    return InterstitialAdEventListener.class;
                }
                break;
            case 957243679:
                if (className.equals(decodeXor("",
                        48472 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                    return BannerAdEventListener.class;
                }
                break;
            case -1304544044:
                if (className.equals(decodePairs((ViewConfiguration.getFadingEdgeLength() >> 16) + 21,
                        (byte) (54 - (android.os.Process.myPid() >> 22)),
                        "").intern())) {
                    return NativeAdEventListener.class;
                }
                break;
            case -1401317165:
                if (className.equals(decodeXor("",
                        TextUtils.lastIndexOf("", '0') + 51578).intern())) {
                    return VideoEventListener.class;
                }
                break;
            default:
                break;
        }
        return null;
    }

    // Decodes an obfuscated string by XOR with a position-dependent key.
    private static String decodeXor(final String encoded, final int key) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (XorDecoderState.lock) {
            XorDecoderState.key = key;
            char[] decoded = new char[chars.length];
            XorDecoderState.index = 0;
            while (XorDecoderState.index < chars.length) {
                int index = XorDecoderState.index;
                decoded[index] = (char) (chars[index] ^ XorDecoderState.key * index ^ xorKey);
                XorDecoderState.index++;
            }
            return new String(decoded);
        }
    }

    // Decodes an obfuscated string pair by pair over a square character table.
    private static String decodePairs(int length, final byte shift, final String encoded) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        synchronized (PairDecoderState.lock) {
            char[] table = alphabet;
            char size = gridSize;
            char[] result = new char[length];
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                PairDecoderState.index = 0;
                while (PairDecoderState.index < length) {
                    PairDecoderState.first = chars[PairDecoderState.index];
                    PairDecoderState.second = chars[PairDecoderState.index + 1];
                    if (PairDecoderState.first == PairDecoderState.second) {
                        result[PairDecoderState.index] = (char) (PairDecoderState.first - shift);
                        result[PairDecoderState.index + 1] = (char) (PairDecoderState.second - shift);
                    } else {
                        PairDecoderState.firstRow = PairDecoderState.first / size;
                        PairDecoderState.firstColumn = PairDecoderState.first % size;
                        PairDecoderState.secondRow = PairDecoderState.second / size;
                        PairDecoderState.secondColumn = PairDecoderState.second % size;
                        if (PairDecoderState.firstColumn == PairDecoderState.secondColumn) {
                            PairDecoderState.firstRow = (PairDecoderState.firstRow + size - 1) % size;
                            PairDecoderState.secondRow = (PairDecoderState.secondRow + size - 1) % size;
                            int firstPosition = PairDecoderState.firstRow * size + PairDecoderState.firstColumn;
                            int secondPosition = PairDecoderState.secondRow * size + PairDecoderState.secondColumn;
                            int index = PairDecoderState.index;
                            result[index] = table[firstPosition];
                            result[index + 1] = table[secondPosition];
                        } else if (PairDecoderState.firstRow == PairDecoderState.secondRow) {
                            PairDecoderState.firstColumn = (PairDecoderState.firstColumn + size - 1) % size;
                            PairDecoderState.secondColumn = (PairDecoderState.secondColumn + size - 1) % size;
                            int firstPosition = PairDecoderState.firstRow * size + PairDecoderState.firstColumn;
                            int secondPosition = PairDecoderState.secondRow * size + PairDecoderState.secondColumn;
                            int index = PairDecoderState.index;
                            result[index] = table[firstPosition];
                            result[index + 1] = table[secondPosition];
                        } else {
                            int firstPosition = PairDecoderState.firstRow * size + PairDecoderState.secondColumn;
                            int secondPosition = PairDecoderState.secondRow * size + PairDecoderState.firstColumn;
                            int index = PairDecoderState.index;
                            result[index] = table[firstPosition];
                            result[index + 1] = table[secondPosition];
                        }
                    }
                    PairDecoderState.index += 2;
                }
            }
            decoded = new String(result);
        }
        return decoded;
    }
}
