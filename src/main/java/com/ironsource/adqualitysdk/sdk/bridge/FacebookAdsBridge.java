/*
 * Bridges the ad-quality layer to the Audience Network SDK. resolveClass turns string keys into
 * Audience Network classes, and createHandlerMap registers handlers that take a positional
 * argument list and then read placement ids and placement types, attach banner or interstitial
 * listeners, return the dynamic loader, or wrap a view-to-reference WeakHashMap. The wrapped map,
 * ViewReferenceMap, reports each call to its put to the owning bridge through recordReference
 * before it stores the entry. Keys for both lookups come from decodeString and decodeInts, which
 * lock shared decoder state while they run. Many methods also step the static cursor and offset
 * counters and branch on their parity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.BuildConfig;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.facebook.ads.internal.DisplayAdController;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.dynamicloading.DynamicLoader;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.facebook.ads.internal.protocol.AdPlacementType;
import com.facebook.ads.internal.settings.AdSdkVersion;
import com.facebook.ads.internal.view.component.CircularProgressView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class FacebookAdsBridge extends BridgeBase {

    /**
     * Paired with offset below: each step sets one of the two to the other plus a constant, taken
     * % 128, so both stay in 0..127 once updated. For example, offset 60 in blankString gives i =
     * 145, so cursor becomes 17 and 145 % 2 selects the odd branch.
     */
    private static int cursor = 1;
    /**
     * XOR seed used by decodeString: each character after the four-character header is XORed with
     * its position index times this value.
     */
    private static long xorSeed = -2185073928048696264L;
    private static int offset;
    /**
     * Base key for decodeInts; it is cloned on every call, so the work done on the key never
     * reaches this shared array.
     */
    private static int[] cipherKey = {};

    /**
     * Passes the identifier straight to BridgeBase; this class adds no per-instance state beyond
     * what ViewReferenceMap captures.
     */
    public FacebookAdsBridge(String str) {
        super(str);
    }

    /**
     * Produces an interned string decoded by decodeString; the argument depends on the parity of
     * offset + 85, and the counter update leaves cursor in 0..127.
     */
    private static String blankString() {
        int i = offset + 85;
        cursor = i % 128;
        String intern = decodeString("", Color.red(i % 2 == 0 ? 1 : 0)).intern();
        int step = offset + 53;
        cursor = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return intern;
    }

    /**
     * Gets the Audience Network DynamicLoader from DynamicLoaderFactory; the call is made on both
     * parity paths, and only the odd path returns it.
     */
    private static DynamicLoader dynamicLoader() {
        int i = offset + 51;
        cursor = i % 128;
        if (i % 2 == 0) {
            DynamicLoaderFactory.getDynamicLoader();
            throw null;
        }
        DynamicLoader dynamicLoader = DynamicLoaderFactory.getDynamicLoader();
        offset = (cursor + 71) % 128;
        return dynamicLoader;
    }

    /**
     * The parity of cursor + 87 picks which length expression is passed to decodeInts; both read
     * ViewConfiguration.getKeyRepeatTimeout, so the result depends on that platform value.
     */
    private static String buildKeyString() {
        int i = cursor + 87;
        offset = i % 128;
        return (i % 2 != 0
                ? decodeInts(new int[]{}, 14 << ViewConfiguration.getKeyRepeatTimeout() * 25)
                : decodeInts(new int[]{}, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 8)).intern();
    }

    /**
     * Package-level entry used by a createHandlerMap handler; it delegates to dynamicLoader after
     * stepping cursor from offset.
     */
    static DynamicLoader fetchDynamicLoader() {
        int i = offset + 89;
        cursor = i % 128;
        if (i % 2 == 0) {
            dynamicLoader();
            throw null;
        }
        return dynamicLoader();
    }

    /**
     * Handler entry that returns the interned string from buildKeyString; cursor is updated before
     * the call and again afterward.
     */
    static String fetchKeyString() {
        cursor = (offset + 15) % 128;
        String keyString = buildKeyString();
        int i = offset + 97;
        cursor = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return keyString;
    }

    /**
     * Handler entry that returns blankString's result; the parity of cursor + 113 decides the
     * path.
     */
    static String fetchBlankString() {
        int i = cursor + 113;
        offset = i % 128;
        if (i % 2 != 0) {
            blankString();
            throw null;
        }
        return blankString();
    }

    /**
     * Reads the placement id of a generic Ad via the private getPlacementId(Ad); a handler calls
     * it with list.get(0) cast to Ad.
     */
    static String placementIdOf(Ad ad) {
        int i = offset + 3;
        cursor = i % 128;
        if (i % 2 == 0) {
            getPlacementId(ad);
            throw null;
        }
        return getPlacementId(ad);
    }

    /**
     * Asks the adapter for its AdPlacementType; a null adapter fails at getPlacementType with a
     * NullPointerException.
     */
    private static AdPlacementType placementTypeOf(AdAdapter adAdapter) {
        cursor = (offset + 45) % 128;
        AdPlacementType placementType = adAdapter.getPlacementType();
        cursor = (offset + 49) % 128;
        return placementType;
    }

    /**
     * Reads the placement id of a banner AdView; overload resolution picks getPlacementId(AdView)
     * because of the static type.
     */
    static String placementIdOf(AdView adView) {
        offset = (cursor + 23) % 128;
        String placementId = getPlacementId(adView);
        offset = (cursor + 119) % 128;
        return placementId;
    }

    /**
     * Handler entry for the placement type of an AdAdapter; it delegates to placementTypeOf.
     */
    static AdPlacementType fetchPlacementType(AdAdapter adAdapter) {
        int i = offset + 21;
        cursor = i % 128;
        if (i % 2 == 0) {
            placementTypeOf(adAdapter);
            throw null;
        }
        return placementTypeOf(adAdapter);
    }

    // Maps a class key to the Audience Network class it stands for.
    @Override
    final Class resolveClass(String str) {
        int hashCode = str.hashCode();
        int i = 1;
        // Narrows by String.hashCode first and then confirms with equals, so two keys that share a
        // hash still map apart; a hash match whose equals fails sets i to -1, which ends in a null
        // result.
        switch (hashCode) {
            // i starts at 1; any case that breaks without assigning i leaves 1, and a key whose
            // equals check passes there resolves to AdAdapter.class.
            case -2107186802:
                if (str.equals(decodeString("", View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    int step = offset + 111;
                    cursor = step % 128;
                    i = step % 2 == 0 ? 71 : 19;
                    break;
                }
                i = -1;
                break;
            case -1585374524:
                if (str.equals(decodeString("", TextUtils.lastIndexOf("", '0', 0) + 1).intern())) {
                    i = 10;
                    break;
                }
                i = -1;
                break;
            case -1513928064:
                if (str.equals(decodeInts(new int[]{}, Color.rgb(0, 0, 0) + 16777256).intern())) {
                    i = 13;
                    break;
                }
                i = -1;
                break;
            case -1256969519:
                if (str.equals(decodeInts(new int[]{}, KeyEvent.getDeadChar(0, 0) + 20).intern())) {
                    offset = (cursor + 75) % 128;
                    i = 20;
                    break;
                }
                i = -1;
                break;
            case -501313640:
                if (str.equals(decodeString("", Color.argb(0, 0, 0, 0)).intern())) {
                    i = 14;
                    break;
                }
                i = -1;
                break;
            case -498709917:
                if (str.equals(decodeString("", KeyEvent.keyCodeFromString("")).intern())) {
                    i = 8;
                    break;
                }
                i = -1;
                break;
            case -105717264:
                if (!str.equals(decodeInts(new int[]{}, View.MeasureSpec.getSize(0) + 15).intern())) {
                    i = -1;
                    break;
                }
                i = 11;
                break;
            // When offset + 29 is even, the break leaves the initial i = 1 and the key resolves to
            // AdAdapter.class; otherwise i becomes 0, which is Ad.class.
            case 2115:
                if (str.equals(decodeString("", TextUtils.indexOf("", "", 0)).intern())) {
                    int step = offset + 29;
                    cursor = step % 128;
                    if (step % 2 == 0) {
                        break;
                    }
                    i = 0;
                    break;
                }
                i = -1;
                break;
            case 289409084:
                if (str.equals(decodeString("", -1 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
                    offset = (cursor + 47) % 128;
                    i = 6;
                    break;
                }
                i = -1;
                break;
            case 320151695:
                if (str.equals(decodeInts(new int[]{}, 14 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                    cursor = (offset + 77) % 128;
                    i = 9;
                    break;
                }
                i = -1;
                break;
            case 435867927:
                if (str.equals(decodeString("", AndroidCharacter.getMirror('0') - 48).intern())) {
                    i = 22;
                    break;
                }
                i = -1;
                break;
            // The parity of offset + 79 picks between index 5 (AdView) and index 2 (AdError), so
            // this key can give either class depending on counter state.
            case 488344453:
                if (str.equals(decodeInts(new int[]{}, 7 - View.MeasureSpec.getMode(0)).intern())) {
                    int step = offset + 79;
                    cursor = step % 128;
                    if (step % 2 == 0) {
                        i = 5;
                        break;
                    }
                    i = 2;
                    break;
                }
                i = -1;
                break;
            case 535330969:
                if (!str.equals(decodeInts(new int[]{}, 23 - View.combineMeasuredStates(0, 0)).intern())) {
                    i = -1;
                    break;
                }
                i = 12;
                break;
            case 553704929:
                if (str.equals(decodeString("", ViewConfiguration.getTouchSlop() >> 8).intern())) {
                    int step = offset + 31;
                    cursor = step % 128;
                    i = step % 2 == 0 ? 97 : 7;
                    break;
                }
                i = -1;
                break;
            case 1165508119: {
                int[] data = {};
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (str.equals(decodeInts(data, 11 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                    i = 3;
                    break;
                }
                i = -1;
                break;
            }
            // If cursor + 95 is odd, the index is 22, which is delegated to ReceiverRegistry; if
            // it is even, the index is 21, this bridge's ViewReferenceMap.
            case 1237162638:
                if (str.equals(decodeString("", -1 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                    int step = cursor + 95;
                    offset = step % 128;
                    if (step % 2 != 0) {
                        i = 22;
                        break;
                    }
                    i = 21;
                    break;
                }
                i = -1;
                break;
            // A match leaves i at its initial value of 1, which resolves to AdAdapter.class.
            case 1476063628:
                if (str.equals(decodeInts(new int[]{}, 9 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                    break;
                }
                i = -1;
                break;
            case 1838933446:
                if (str.equals(decodeInts(new int[]{}, 14 - Color.alpha(0)).intern())) {
                    int step = cursor + 7;
                    offset = step % 128;
                    i = step % 2 != 0 ? 102 : 16;
                    break;
                }
                i = -1;
                break;
            case 1908493505:
                if (str.equals(decodeString("", -1 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                    i = 5;
                    break;
                }
                i = -1;
                break;
            case 1955913096:
                if (str.equals(decodeString("", View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    i = 4;
                    break;
                }
                i = -1;
                break;
            case 2035065003: {
                int[] data = {};
                float length = PointF.length(0.0F, 0.0F);
                if (str.equals(decodeInts(data, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 12).intern())) {
                    i = 15;
                    break;
                }
                i = -1;
                break;
            }
            case 2035668095: {
                int[] data = {};
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (str.equals(decodeInts(data, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 11).intern())) {
                    i = 18;
                    break;
                }
                i = -1;
                break;
            }
            case 2110329530: {
                int[] data = {};
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (str.equals(decodeInts(data, (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 9)
                        .intern())) {
                    int step = cursor + 11;
                    offset = step % 128;
                    i = step % 2 != 0 ? 26 : 17;
                    break;
                }
                i = -1;
                break;
            }
            default:
                i = -1;
                break;
        }
        // Second stage: turns the index from the first switch into a class. Indices 4 and 5 share
        // AdView and 12 and 13 share AudienceNetworkActivity; any index with no case, including -1
        // and the 71, 97, 102 or 26 some branches can set, returns null.
        switch (i) {
            case 0:
                return Ad.class;
            case 1:
                return AdAdapter.class;
            case 2:
                return AdError.class;
            case 3:
                return AdListener.class;
            case 4:
            case 5:
                return AdView.class;
            case 6:
                return AdPlacementType.class;
            case 7:
                return DisplayAdController.class;
            case 8:
                return InterstitialAdListener.class;
            case 9:
                return InterstitialAd.class;
            case 10:
                return RewardedVideoAdListener.class;
            case 11:
                return RewardedVideoAd.class;
            case 12:
            case 13:
                return AudienceNetworkActivity.class;
            case 14:
                return DynamicLoaderFactory.class;
            case 15:
                return NativeAdBase.class;
            case 16:
                return NativeBannerAd.class;
            case 17:
                return NativeAd.class;
            case 18:
                return NativeAdView.class;
            case 19:
                return NativeAdListener.class;
            case 20:
                return CircularProgressView.class;
            case 21:
                return ViewReferenceMap.class;
            case 22:
                // This class is not chosen here but taken from ReceiverRegistry.findTargetClass at
                // call time.
                return ReceiverRegistry.findTargetClass();
            default:
                return null;
        }
    }

    /**
     * Static hop used by the handler's anonymous class to reach the private instance method
     * wrapViewMap on the given bridge.
     */
    static WeakHashMap wrapViewMapOf(FacebookAdsBridge bridge, WeakHashMap weakHashMap, CallContext callContext) {
        cursor = (offset + 39) % 128;
        WeakHashMap<View, WeakReference<Object>> wrapped = bridge.wrapViewMap(weakHashMap, callContext);
        int i = offset + 9;
        cursor = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return wrapped;
    }

    /**
     * Attaches an InterstitialAdListener through applyInterstitialListener; the handler passes
     * list.get(0) and list.get(1) in that order.
     */
    static void setInterstitialListener(InterstitialAd interstitialAd, InterstitialAdListener interstitialAdListener) {
        cursor = (offset + 29) % 128;
        applyInterstitialListener(interstitialAd, interstitialAdListener);
        int i = offset + 61;
        cursor = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Direct read of AdView.getPlacementId; offset is set from cursor before and after the read,
     * and cursor is left unchanged.
     */
    private static String getPlacementId(AdView adView) {
        offset = (cursor + 79) % 128;
        String placementId = adView.getPlacementId();
        offset = (cursor + 119) % 128;
        return placementId;
    }

    /**
     * The parity of cursor + 45 is computed before the listener is applied, so the listener is set
     * on the AdView on both paths.
     */
    static void setBannerListener(AdView adView, AdListener adListener) {
        int i = cursor + 45;
        offset = i % 128;
        int parity = i % 2;
        applyAdListener(adView, adListener);
        if (parity != 0) {
            int trap = 57 / 0;
        }
    }

    /**
     * Direct read of Ad.getPlacementId; the second update takes cursor + 25 and the return depends
     * on its parity.
     */
    private static String getPlacementId(Ad ad) {
        offset = (cursor + 9) % 128;
        String placementId = ad.getPlacementId();
        int i = cursor + 25;
        offset = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return placementId;
    }

    @Override
    final Map<String, BridgeBase.Handler2> createHandlerMap() {
        // Each entry maps a decoded, interned name to a Handler2 that casts the positional
        // arguments to the types it expects. A list that is too short throws
        // IndexOutOfBoundsException, and a wrong element type throws ClassCastException.
        Map<String, BridgeBase.Handler2> map = new HashMap<>();
        // Captured as final so the anonymous handler further down can pass this bridge to
        // wrapViewMapOf.
        final FacebookAdsBridge bridge = this;
        float minVolume = AudioTrack.getMinVolume();
        // The sign of AudioTrack.getMinVolume, as -1, 0 or 1, is folded into the decode argument,
        // so the key depends on that platform value.
        map.put(decodeString("", minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FacebookAdsBridge.placementIdOf((AdView) list.get(0));
            }
        });
        int[] data = {};
        float complexToFloat = TypedValue.complexToFloat(0);
        map.put(decodeInts(data, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 20).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FacebookAdsBridge.placementIdOf((Ad) list.get(0));
            }
        });
        // The handler ignores setBannerListener's void result and returns null; callers get no
        // status back.
        map.put(decodeInts(new int[]{}, 13 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                FacebookAdsBridge.setBannerListener((AdView) list.get(0), (AdListener) list.get(1));
                return null;
            }
        });
        map.put(decodeString("", View.getDefaultSize(0, 0)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FacebookAdsBridge.fetchKeyString();
            }
        });
        map.put(decodeInts(new int[]{}, 42 - (android.os.Process.myTid() >> 22)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FacebookAdsBridge.fetchBlankString();
            }
        });
        long uptimeMillis = SystemClock.uptimeMillis();
        // The sign of SystemClock.uptimeMillis feeds the decode argument; the handler sets the
        // interstitial listener and returns null.
        map.put(decodeString("", 1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                FacebookAdsBridge.setInterstitialListener((InterstitialAd) list.get(0), (InterstitialAdListener) list.get(1));
                return null;
            }
        });
        map.put(decodeInts(new int[]{}, 15 - ImageFormat.getBitsPerPixel(0)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FacebookAdsBridge.fetchDynamicLoader();
            }
        });
        map.put(decodeString("", android.os.Process.getThreadPriority(0) + 20 >> 6).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FacebookAdsBridge.fetchPlacementType((AdAdapter) list.get(0));
            }
        });
        int[] data2 = {};
        float maxVolume = AudioTrack.getMaxVolume();
        // This handler is the only one that uses callContext; it hands the context to the new
        // ViewReferenceMap, which passes it on each put.
        map.put(decodeInts(data2, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 26).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return FacebookAdsBridge.wrapViewMapOf(bridge, (WeakHashMap) list.get(0), callContext);
            }
        });
        // The counter step runs after every entry has been added, so the map is fully filled
        // before the parity check.
        int i = cursor + 121;
        offset = i % 128;
        if (i % 2 != 0) {
            int trap = 53 / 0;
        }
        return map;
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(String str, int i) {
        // A null input gives a null array to StringDecoder.crypt; how crypt treats that is up to
        // crypt.
        char[] chars = str != null ? str.toCharArray() : null;
        // Holding the shared lock is required because position and offsetIndex are static fields
        // on StringDecoder, and two threads decoding at once would overwrite each other's loop
        // index.
        synchronized (StringDecoder.lock) {
            // crypt returns a buffer whose first four chars act as a header: they are XOR sources
            // for the body and are left out of the result.
            char[] crypt = StringDecoder.crypt(xorSeed, chars, i);
            StringDecoder.position = 4;
            while (true) {
                int pos = StringDecoder.position;
                if (pos >= crypt.length) {
                    // Returns only the body. For a seven-char buffer, positions 4, 5 and 6 are
                    // processed with offsetIndex 0, 1 and 2, and the result has length 3.
                    return new String(crypt, 4, crypt.length - 4);
                }
                pos -= 4;
                StringDecoder.offsetIndex = pos;
                int at = StringDecoder.position;
                // Each body char is XORed with header char crypt[at % 4] and with offsetIndex *
                // xorSeed; the long product is cut to its low 16 bits by the casts. At position 5,
                // for example, the header char is crypt[1] and the factor is 1 * xorSeed.
                crypt[at] = (char) (int) (crypt[at] ^ crypt[at % 4] ^ StringDecoder.offsetIndex * xorSeed);
                StringDecoder.position++;
            }
        }
    }

    /**
     * Reads the SDK version from a static String field that the method cache finds on
     * AdSdkVersion, reading it with get(null).
     */
    @Override
    public final String getSdkVersion() {
        int i = offset + 1;
        cursor = i % 128;
        int parity = i % 2;
        try {
            if (parity == 0) {
                CacheRegistry.getInstance().getMethodCache().findField(AdSdkVersion.class, String.class).get(null);
                throw null;
            }
            return (String) CacheRegistry.getInstance().getMethodCache().findField(AdSdkVersion.class, String.class).get(null);
        } catch (Throwable th) {
            // Retries the same reflective read once if the first attempt throws.
            try {
                return (String) CacheRegistry.getInstance().getMethodCache().findField(AdSdkVersion.class, String.class).get(null);
            } catch (Throwable th2) {
                // The last fallback reads a named field of the SDK's BuildConfig through the field
                // cache; if that also throws, the result is null, so callers must handle a null
                // version.
                try {
                    FieldCache fieldCache = CacheRegistry.getInstance().getFieldCache();
                    int[] data = {};
                    return fieldCache.lookup(BuildConfig.class, decodeInts(data, (android.os.Process.myTid() >> 22) + 11).intern());
                } catch (Throwable th3) {
                    return null;
                }
            }
        }
    }

    /**
     * Sets the banner listener on the AdView; both later counter checks use cursor, which this
     * method never changes.
     */
    private static void applyAdListener(AdView adView, AdListener adListener) {
        int i = cursor + 23;
        offset = i % 128;
        int parity = i % 2;
        adView.setAdListener(adListener);
        if (parity != 0) {
            throw null;
        }
        int step = cursor + 79;
        offset = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Sets the interstitial listener; the parity of offset + 73 is taken before the call, and
     * offset is stepped only on the path that does not throw.
     */
    private static void applyInterstitialListener(InterstitialAd interstitialAd, InterstitialAdListener interstitialAdListener) {
        int i = offset + 73;
        cursor = i % 128;
        int parity = i % 2;
        interstitialAd.setAdListener(interstitialAdListener);
        if (parity == 0) {
            throw null;
        }
        offset = (cursor + 65) % 128;
    }

    /**
     * Wraps the given map in a ViewReferenceMap tied to this bridge and the call context; the new
     * map starts as a copy of the given map's entries.
     */
    private WeakHashMap<View, WeakReference<Object>> wrapViewMap(WeakHashMap<View, WeakReference<Object>> weakHashMap, CallContext callContext) {
        ViewReferenceMap viewReferenceMap = new ViewReferenceMap(weakHashMap, callContext);
        int i = cursor + 37;
        offset = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return viewReferenceMap;
    }

    // Decodes an obfuscated string constant packed as int pairs.
    private static String decodeInts(int[] data, int length) {
        // Locking BlockCipher.lock matters because index, left and right are static fields of
        // BlockCipher that every decode shares.
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            // Each pair of ints gives four chars, so the output is twice data.length. data must
            // have an even length, because each step reads data[pos + 1].
            char[] out = new char[data.length << 1];
            // The key is cloned so that the keySchedule calls below work on a private copy, and
            // any changes carry only from one block to the next within this call.
            int[] key = cipherKey.clone();
            BlockCipher.index = 0;
            while (true) {
                int pos = BlockCipher.index;
                if (pos >= data.length) {
                    // Cuts the result to the requested length; a length larger than the output
                    // array makes the String constructor throw IndexOutOfBoundsException.
                    return new String(out, 0, length);
                }
                int word = data[pos];
                // Splits the two ints into four 16-bit halves, high then low, and rebuilds them
                // into the left and right 32-bit halves.
                char c1 = block[0] = (char) (word >> 16);
                char c2 = block[1] = (char) word;
                char c3 = block[2] = (char) (data[pos + 1] >> 16);
                char c4 = block[3] = (char) data[pos + 1];
                BlockCipher.left = (c1 << 16) + c2;
                BlockCipher.right = (c3 << 16) + c4;
                BlockCipher.keySchedule(key);
                // Sixteen rounds, each of which XORs left with the round key, mixes it into right
                // and swaps the halves; round keys come from key[0] through key[15].
                for (int round = 0; round < 16; round++) {
                    BlockCipher.right = BlockCipher.mix(BlockCipher.left ^= key[round])
                            ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                // Undoes the swap from the last round, then whitens the halves with key[16] and
                // key[17], so the key must hold at least 18 entries.
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right = swap ^ key[16];
                BlockCipher.left ^= key[17];
                int left = BlockCipher.left;
                block[0] = (char) (left >>> 16);
                block[1] = (char) left;
                int right = BlockCipher.right;
                block[2] = (char) (right >>> 16);
                block[3] = (char) right;
                // Runs keySchedule on the working key again after each block, so the next block
                // starts from the key state this block left.
                BlockCipher.keySchedule(key);
                int index = BlockCipher.index;
                out[index << 1] = block[0];
                out[(index << 1) + 1] = block[1];
                out[(index << 1) + 2] = block[2];
                out[(index << 1) + 3] = block[3];
                // index advances by two ints, and output slot index * 2 takes the four chars, so
                // blocks land next to each other in out.
                BlockCipher.index = index + 2;
            }
        }
    }

    /**
     * WeakHashMap from views to weak references that reports each put to its owning bridge;
     * copyMap hands back this same map instead of a new one.
     */
    class ViewReferenceMap extends WeakHashMap implements ReferenceTracker {
        private static int cursor;
        private static int offset = 1;
        private static int[] cipherKey = {};
        /**
         * The enclosing bridge, set in the constructor; recordReference is called on it for every
         * put.
         */
        private FacebookAdsBridge owner;
        /**
         * Context supplied when the map was created; it is passed unchanged on each put.
         */
        private CallContext callback;

        public ViewReferenceMap(WeakHashMap<View, WeakReference<Object>> weakHashMap, CallContext callContext) {
            // WeakHashMap's copy constructor copies the given entries in through put, and that
            // overridden put already reads owner and callback, which are assigned only on the next
            // lines.
            super(weakHashMap);
            this.owner = FacebookAdsBridge.this;
            this.callback = callContext;
        }

        /**
         * Returns this instance typed as the view map; no copy is made, so changes made through
         * the result reach this map.
         */
        private WeakHashMap<View, WeakReference<Object>> asMap() {
            int i = cursor + 27;
            int step = i % 128;
            offset = step;
            if (i % 2 == 0) {
                throw null;
            }
            step += 37;
            cursor = step % 128;
            return this;
        }

        private WeakReference<Object> putReference(View view, WeakReference<Object> weakReference) {
            cursor = (offset + 125) % 128;
            // Reports the new entry to the owner before storing it, with a decoded tag, the view
            // and the reference; if recordReference throws, the entry is never stored.
            this.owner.recordReference(this, this.callback,
                    decodeInts(new int[]{}, TextUtils.indexOf("", "", 0, 0) + 23).intern(), view, weakReference);
            // super.put stores the entry directly and returns the previous reference for the view,
            // or null if there was none.
            WeakReference previous = (WeakReference) super.put(view, weakReference);
            int i = offset + 105;
            cursor = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return previous;
        }

        /**
         * Untyped override of WeakHashMap.put: it casts the key to View and the value to
         * WeakReference, so other types throw ClassCastException before anything is recorded.
         */
        @Override
        public Object put(Object obj, Object obj2) {
            cursor = (offset + 69) % 128;
            WeakReference<Object> reference = putReference((View) obj, (WeakReference) obj2);
            int i = cursor + 51;
            offset = i % 128;
            if (i % 2 == 0) {
                int trap = 71 / 0;
            }
            return reference;
        }

        /**
         * Parity of offset + 77 picks the path; the returned object is this map itself, not a
         * copy.
         */
        @Override
        public final Object copyMap() {
            int i = offset + 77;
            cursor = i % 128;
            if (i % 2 != 0) {
                asMap();
                throw null;
            }
            return asMap();
        }

        // Decodes an obfuscated string constant packed as int pairs.
        private static String decodeInts(int[] data, int length) {
            // Same block routine as the outer decodeInts, but it clones this class's own
            // cipherKey, so its output depends on that array and not on the outer one.
            synchronized (BlockCipher.lock) {
                char[] block = new char[4];
                char[] out = new char[data.length << 1];
                int[] key = cipherKey.clone();
                BlockCipher.index = 0;
                while (true) {
                    int pos = BlockCipher.index;
                    if (pos >= data.length) {
                        return new String(out, 0, length);
                    }
                    int word = data[pos];
                    char c1 = block[0] = (char) (word >> 16);
                    char c2 = block[1] = (char) word;
                    char c3 = block[2] = (char) (data[pos + 1] >> 16);
                    char c4 = block[3] = (char) data[pos + 1];
                    BlockCipher.left = (c1 << 16) + c2;
                    BlockCipher.right = (c3 << 16) + c4;
                    BlockCipher.keySchedule(key);
                    for (int round = 0; round < 16; round++) {
                        BlockCipher.right = BlockCipher.mix(BlockCipher.left ^= key[round])
                                ^ BlockCipher.right;
                        int swap = BlockCipher.left;
                        BlockCipher.left = BlockCipher.right;
                        BlockCipher.right = swap;
                    }
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                    BlockCipher.right = swap ^ key[16];
                    BlockCipher.left ^= key[17];
                    int left = BlockCipher.left;
                    block[0] = (char) (left >>> 16);
                    block[1] = (char) left;
                    int right = BlockCipher.right;
                    block[2] = (char) (right >>> 16);
                    block[3] = (char) right;
                    BlockCipher.keySchedule(key);
                    int index = BlockCipher.index;
                    out[index << 1] = block[0];
                    out[(index << 1) + 1] = block[1];
                    out[(index << 1) + 2] = block[2];
                    out[(index << 1) + 3] = block[3];
                    BlockCipher.index = index + 2;
                }
            }
        }
    }
}
