/*
 * Exposes selected Five ad SDK calls and classes to BridgeBase through name-keyed handlers and a
 * name-to-class lookup. buildHandlers maps each run-time-decoded name to a Handler2 that casts
 * positional arguments to SDK types and forwards them to a package-level wrapper. That wrapper
 * then calls a private accessor that touches the SDK object. classForName resolves a decoded class
 * name by hash, then equality, then an index switch. Both decoders rebuild names under their own
 * locks, and every wrapper and accessor advances the shared static counters cursor and opCounter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.five_corp.ad.AdActivity;
import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdInterstitial;
import com.five_corp.ad.FiveAdInterstitialEventListener;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdLoadListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.FiveAdVideoRewardEventListener;
import com.five_corp.ad.FiveAdViewEventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FiveAdBridge extends BridgeBase {

    /**
     * XOR mask used by decodeWithKey; the result there is cast to char, so only the low 16 bits of
     * this long ever affect a decoded name.
     */
    private static long decodeKey = 2243727567463937765L;
    /**
     * Counter overwritten with sums of the other counter and a positive constant, reduced modulo
     * 128; it starts at 0 and every update takes that form, so it stays within 0..127.
     */
    private static int cursor;
    /**
     * Partner counter, started at 1 and updated the same way from cursor, so it also stays within
     * 0..127; both are static, so every instance and thread shares them.
     */
    private static int opCounter = 1;
    /**
     * Source characters for decodeFromTable, which copies a slice of this array, chosen by offset
     * and length, before transforming it.
     */
    private static char[] stringTable = {};

    // XORs each character with a position-dependent key.
    private static String decodeWithKey(String str, int key) {
        // A null input leaves charArray null, so allocating decoded from charArray.length throws
        // NullPointerException.
        char[] charArray = str != null ? str.toCharArray() : null;
        // The key and loop index live in CipherState2's static fields, so the lock stops two
        // concurrent decodes from overwriting each other's position.
        synchronized (CipherState2.lock) {
            CipherState2.key = key;
            char[] decoded = new char[charArray.length];
            CipherState2.index = 0;
            while (CipherState2.index < charArray.length) {
                // Character i is XORed with key times i, so the mask changes per position; with
                // key 3, position 2 is XORed with 6. XOR is its own inverse, so the same routine
                // both encodes and decodes.
                decoded[CipherState2.index] = (char) ((CipherState2.key * CipherState2.index) ^ charArray[CipherState2.index] ^ FiveAdBridge.decodeKey);
                CipherState2.index++;
            }
            return new String(decoded);
        }
    }

    /**
     * Reads the ad object's parameter string through the SDK interface and advances both counters.
     */
    private static String getAdParameter(FiveAdInterface fiveAdInterface) {
   cursor = (opCounter + 109) % 128;
        String adParameter = fiveAdInterface.getAdParameter();
        int step = cursor + 35;
        opCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return adParameter;
   }

    /**
     * Reads the advertiser name shown by a custom-layout ad and advances both counters.
     */
    private static String getAdvertiserName(FiveAdCustomLayout fiveAdCustomLayout) {
        int step = opCounter + 85;
        cursor = step % 128;
        if (step % 2 != 0) {
            fiveAdCustomLayout.getAdvertiserName();
            throw null;
        }
        String advertiserName = fiveAdCustomLayout.getAdvertiserName();
        int next = cursor + 7;
        opCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 88 / 0;
        }
        return advertiserName;
   }

    /**
     * Reads the public appId field of the config directly rather than through a getter.
     */
    private static String getAppId(FiveAdConfig fiveAdConfig) {
   cursor = (opCounter + 31) % 128;
        String str = fiveAdConfig.appId;
   opCounter = (cursor + 27) % 128;
        return str;
   }

    /**
     * Returns the SDK's creative type for the ad object.
     */
    private static CreativeType getCreativeType(FiveAdInterface fiveAdInterface) {
        int step = cursor + 13;
        opCounter = step % 128;
        if (step % 2 == 0) {
            fiveAdInterface.getCreativeType();
            throw null;
        }
        return fiveAdInterface.getCreativeType();
   }

    /**
     * Returns the event listener currently set on the ad object.
     */
    private static FiveAdListener getListener(FiveAdInterface fiveAdInterface) {
        int step = cursor + 63;
        opCounter = step % 128;
        int parity = step % 2;
        FiveAdListener listener = fiveAdInterface.getListener();
        if (parity == 0) {
            int trap = 21 / 0;
        }
        return listener;
   }

    /**
     * Returns the tag string the SDK reports for the ad object.
     */
    private static String getFiveAdTag(FiveAdInterface fiveAdInterface) {
        int step = cursor + 29;
        opCounter = step % 128;
        if (step % 2 == 0) {
            fiveAdInterface.getFiveAdTag();
            throw null;
        }
        return fiveAdInterface.getFiveAdTag();
   }

    /**
     * Fetches the FiveAd instance through the SDK's static getSingleton.
     */
    private static FiveAd getFiveAdSingleton() {
        int step = opCounter + 35;
        cursor = step % 128;
        if (step % 2 != 0) {
            FiveAd.getSingleton();
            throw null;
        }
        FiveAd singleton = FiveAd.getSingleton();
   opCounter = (cursor + 37) % 128;
        return singleton;
   }

    /**
     * Returns the slot id of the ad object.
     */
    private static String getSlotId(FiveAdInterface fiveAdInterface) {
   cursor = (opCounter + 53) % 128;
        String slotId = fiveAdInterface.getSlotId();
        int step = opCounter + 45;
        cursor = step % 128;
        if (step % 2 != 0) {
            int trap = 38 / 0;
        }
        return slotId;
   }

    /**
     * Installs the general event listener on the ad object; it returns nothing, so the handler
     * that calls it through applyListener yields null.
     */
    private static void setListener(FiveAdInterface fiveAdInterface, FiveAdListener fiveAdListener) {
   opCounter = (cursor + 75) % 128;
        fiveAdInterface.setListener(fiveAdListener);
        int step = opCounter + 13;
        cursor = step % 128;
        if (step % 2 != 0) {
            int trap = 4 / 0;
        }
   }

    /**
     * Installs the load listener on the ad object.
     */
    private static void setLoadListener(FiveAdInterface fiveAdInterface, FiveAdLoadListener fiveAdLoadListener) {
   opCounter = (cursor + 105) % 128;
        fiveAdInterface.setLoadListener(fiveAdLoadListener);
        int step = cursor + 25;
        opCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 80 / 0;
        }
   }

    /**
     * Installs the view event listener on the ad object.
     */
    private static void setViewEventListener(FiveAdInterface fiveAdInterface, FiveAdViewEventListener fiveAdViewEventListener) {
   cursor = (opCounter + 79) % 128;
        fiveAdInterface.setViewEventListener(fiveAdViewEventListener);
        int step = cursor + 83;
        opCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
   }

    /**
     * Package-level entry for the singleton handler; it forwards to getFiveAdSingleton, so one
     * call moves the counters in both methods.
     */
    static FiveAd fiveAdSingleton() {
        int step = opCounter + 97;
        cursor = step % 128;
        if (step % 2 != 0) {
            getFiveAdSingleton();
            throw null;
        }
        return getFiveAdSingleton();
    }

    /**
     * Handler-facing wrapper around getSlotId; the handlers call these static wrappers, never the
     * private accessors.
     */
    static String slotIdOf(FiveAdInterface fiveAdInterface) {
        int step = opCounter + 85;
        cursor = step % 128;
        if (step % 2 != 0) {
            getSlotId(fiveAdInterface);
            throw null;
        }
        return getSlotId(fiveAdInterface);
    }

    /**
     * Wrapper that reads the ad parameter through getAdParameter and then updates cursor from
     * opCounter.
     */
    static String adParameterOf(FiveAdInterface fiveAdInterface) {
        cursor = (opCounter + 79) % 128;
        String adParameter = getAdParameter(fiveAdInterface);
        int step = opCounter + 115;
        cursor = step % 128;
        if (step % 2 != 0) {
            int trap = 55 / 0;
        }
        return adParameter;
    }

    /**
     * Wrapper around getCreativeType for the creative-type handler.
     */
    static CreativeType creativeTypeOf(FiveAdInterface fiveAdInterface) {
        int step = cursor + 5;
        opCounter = step % 128;
        if (step % 2 == 0) {
            getCreativeType(fiveAdInterface);
            throw null;
        }
        return getCreativeType(fiveAdInterface);
    }

    static String fiveAdTagOf(FiveAdInterface fiveAdInterface) {
        int step = opCounter + 53;
        cursor = step % 128;
        if (step % 2 != 0) {
            getFiveAdTag(fiveAdInterface);
            throw null;
        }
        return getFiveAdTag(fiveAdInterface);
    }

    /**
     * Wrapper around getListener for the listener-getter handler.
     */
    static FiveAdListener listenerOf(FiveAdInterface fiveAdInterface) {
        opCounter = (cursor + 99) % 128;
        FiveAdListener listener = getListener(fiveAdInterface);
        int step = opCounter + 117;
        cursor = step % 128;
        if (step % 2 != 0) {
            int trap = 7 / 0;
        }
        return listener;
    }

    /**
     * Wrapper around getAppId; it expects a FiveAdConfig rather than an ad object.
     */
    static String appIdOf(FiveAdConfig fiveAdConfig) {
        cursor = (opCounter + 61) % 128;
        String appId = getAppId(fiveAdConfig);
        cursor = (opCounter + 35) % 128;
        return appId;
    }

    /**
     * Wrapper for the load-listener setter; the second handler argument becomes the listener.
     */
    static void applyLoadListener(FiveAdInterface fiveAdInterface, FiveAdLoadListener fiveAdLoadListener) {
        opCounter = (cursor + 79) % 128;
        setLoadListener(fiveAdInterface, fiveAdLoadListener);
        cursor = (opCounter + 61) % 128;
    }

    static void applyListener(FiveAdInterface fiveAdInterface, FiveAdListener fiveAdListener) {
        opCounter = (cursor + 103) % 128;
        setListener(fiveAdInterface, fiveAdListener);
        int step = opCounter + 27;
        cursor = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Wrapper around getAdvertiserName; it takes a custom-layout ad rather than the generic
     * interface.
     */
    static String advertiserNameOf(FiveAdCustomLayout fiveAdCustomLayout) {
        opCounter = (cursor + 1) % 128;
        String advertiserName = getAdvertiserName(fiveAdCustomLayout);
        int step = cursor + 61;
        opCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return advertiserName;
    }

    static void applyViewEventListener(FiveAdInterface fiveAdInterface, FiveAdViewEventListener fiveAdViewEventListener) {
        cursor = (opCounter + 25) % 128;
        setViewEventListener(fiveAdInterface, fiveAdViewEventListener);
        int step = cursor + 45;
        opCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    @Override
   final Map<String, BridgeBase.Handler2> buildHandlers() {
        // Keys are decoded at run time and interned; if two decode to the same string, HashMap.put
        // keeps only the later handler.
        Map<String, BridgeBase.Handler2> hashMap = new HashMap();
        hashMap.put(decodeFromTable("", false, new int[]{}).intern(), new BridgeBase.Handler2() {
        @Override
        public final Object invoke(List<Object> list, CallContext callContext) {
            // Handlers read arguments by position: index 0 is the SDK object, and for setters
            // index 1 is the listener. A wrong type fails with ClassCastException and a short list
            // with IndexOutOfBoundsException.
            return FiveAdBridge.appIdOf((FiveAdConfig) list.get(0));
        }
    });
        long uptimeMillis = SystemClock.uptimeMillis();
        // The key argument combines a constant with the sign of SystemClock.uptimeMillis(), which
        // the nested conditional turns into -1, 0 or 1.
        hashMap.put(decodeWithKey("", 29102 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(), new BridgeBase.Handler2() {
        @Override
        public final Object invoke(List<Object> list, CallContext callContext) {
            return FiveAdBridge.slotIdOf((FiveAdInterface) list.get(0));
        }
    });
        hashMap.put(decodeFromTable("", true, new int[]{}).intern(), new BridgeBase.Handler2() {
        @Override
        public final Object invoke(List<Object> list, CallContext callContext) {
            return FiveAdBridge.fiveAdTagOf((FiveAdInterface) list.get(0));
        }
    });
        // The key argument combines a constant with TextUtils.indexOf's result on an empty string.
        hashMap.put(decodeWithKey("", 33850 - TextUtils.indexOf("", '0')).intern(), new BridgeBase.Handler2() {
        @Override
        public final Object invoke(List<Object> list, CallContext callContext) {
            return FiveAdBridge.creativeTypeOf((FiveAdInterface) list.get(0));
        }
    });
        hashMap.put(decodeWithKey("", ExpandableListView.getPackedPositionChild(0L) + 37088).intern(), new BridgeBase.Handler2() {
        @Override
        public final Object invoke(List<Object> list, CallContext callContext) {
            return FiveAdBridge.adParameterOf((FiveAdInterface) list.get(0));
        }
    });
        hashMap.put(decodeFromTable("", true, new int[]{}).intern(), new BridgeBase.Handler2() {
        @Override
        public final Object invoke(List<Object> list, CallContext callContext) {
            return FiveAdBridge.listenerOf((FiveAdInterface) list.get(0));
        }
    });
        hashMap.put(decodeFromTable("", true, new int[]{}).intern(), new BridgeBase.Handler2() {
        @Override
        public final Object invoke(List<Object> list, CallContext callContext) {
            // Setter handlers return null because the wrapped SDK setters return nothing.
            FiveAdBridge.applyListener((FiveAdInterface) list.get(0), (FiveAdListener) list.get(1));
            return null;
        }
    });
        hashMap.put(decodeWithKey("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 16703).intern(), new BridgeBase.Handler2() {
        @Override
        public final Object invoke(List<Object> list, CallContext callContext) {
            // This handler takes no arguments, so list and callContext are not read.
            return FiveAdBridge.fiveAdSingleton();
        }
    });
        hashMap.put(decodeFromTable("", true, new int[]{}).intern(), new BridgeBase.Handler2() {
        @Override
        public final Object invoke(List<Object> list, CallContext callContext) {
            return FiveAdBridge.advertiserNameOf((FiveAdCustomLayout) list.get(0));
        }
    });
        hashMap.put(decodeFromTable("", false, new int[]{}).intern(), new BridgeBase.Handler2() {
        @Override
        public final Object invoke(List<Object> list, CallContext callContext) {
            FiveAdBridge.applyLoadListener((FiveAdInterface) list.get(0), (FiveAdLoadListener) list.get(1));
            return null;
        }
    });
        // A null input string makes decodeFromTable skip its bit-unpacking step and work on the
        // table slice alone.
        hashMap.put(decodeFromTable(null, true, new int[]{}).intern(), new BridgeBase.Handler2() {
        @Override
        public final Object invoke(List<Object> list, CallContext callContext) {
            FiveAdBridge.applyViewEventListener((FiveAdInterface) list.get(0), (FiveAdViewEventListener) list.get(1));
            return null;
        }
    });
        int step = opCounter + 5;
        cursor = step % 128;
        if (step % 2 != 0) {
            int trap = 74 / 0;
        }
        // A new map is built on each call; nothing in this class caches it.
        return hashMap;
    }

    // Resolves a bridged class name to the matching Five ad SDK class, or null.
    @Override
   final Class classForName(String str) {
        int step = opCounter + 75;
        cursor = step % 128;
        // Default 2 is kept only by the case that matches without assigning an index, and it
        // selects FiveAdConfig in the second switch.
        int index = 2;
        if (step % 2 != 0) {
            str.hashCode();
            throw null;
        }
        // Switching on hashCode first means only one candidate name is decoded per call. The
        // equals check in each case rejects other strings with the same hash by setting -1. A null
        // str fails with NullPointerException.
        switch (str.hashCode()) {
        case -1836618638:
            if (str.equals(decodeFromTable("", true, new int[]{}).intern())) {
                index = 13;
                break;
            }
            index = -1;
            break;
        case -1782131271:
            if (!str.equals(decodeFromTable("", true, new int[]{}).intern())) {
                index = -1;
                break;
            }
            opCounter = (cursor + 93) % 128;
            index = 16;
            break;
        case -962125644:
            if (str.equals(decodeWithKey("", TextUtils.indexOf("", '0') + 52668).intern())) {
                index = 12;
                break;
            }
            index = -1;
            break;
        case -939888073:
            if (str.equals(decodeWithKey("", 60779 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                break;
            }
            index = -1;
            break;
        case -853874964:
            if (str.equals(decodeFromTable("", false, new int[]{}).intern())) {
                cursor = (opCounter + 17) % 128;
                index = 5;
                break;
            }
            index = -1;
            break;
        case -735613671:
            if (str.equals(decodeFromTable("", false, new int[]{}).intern())) {
                int next = cursor + 119;
                opCounter = next % 128;
                index = next % 2 == 0 ? 79 : 14;
                break;
            }
            index = -1;
            break;
        case -624329424:
            if (str.equals(decodeWithKey("", TextUtils.indexOf("", '0', 0, 0) + 51284).intern())) {
                index = 3;
                break;
            }
            index = -1;
            break;
        case -295916403:
            if (str.equals(decodeFromTable("", true, new int[]{}).intern())) {
                index = 15;
                break;
            }
            index = -1;
            break;
        case -189625759:
            if (str.equals(decodeFromTable("", false, new int[]{}).intern())) {
                index = 7;
                break;
            }
            index = -1;
            break;
        case -6611420:
            if (str.equals(decodeFromTable("", true, new int[]{}).intern())) {
                int next = cursor + 29;
                opCounter = next % 128;
                if (next % 2 == 0) {
                    index = 11;
                    break;
                }
                index = 6;
                break;
            }
            index = -1;
            break;
        case 636996201:
            if (str.equals(decodeFromTable("", true, new int[]{}).intern())) {
                index = 8;
                break;
            }
            index = -1;
            break;
        case 890103511:
            if (str.equals(decodeFromTable("", false, new int[]{}).intern())) {
                index = 4;
                break;
            }
            index = -1;
            break;
        case 1252059573:
            {
                float maxVolume = AudioTrack.getMaxVolume();
                // The key depends on the sign of AudioTrack.getMaxVolume(), mapped to 1, 0 or -1
                // by the nested conditional.
                if (str.equals(decodeWithKey("", 1172 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                    cursor = (opCounter + 119) % 128;
                    index = 9;
                    break;
                }
                index = -1;
                break;
            }
        case 1508614908:
            // The key subtracts AndroidCharacter.getMirror's result for the digit character from a
            // constant.
            if (str.equals(decodeWithKey("", 59659 - AndroidCharacter.getMirror('0')).intern())) {
                index = 10;
                break;
            }
            index = -1;
            break;
        case 1835584239:
            if (str.equals(decodeFromTable("", true, new int[]{}).intern())) {
                index = 11;
                break;
            }
            index = -1;
            break;
        case 1942443945:
            if (str.equals(decodeWithKey("", 54940 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                int next = cursor + 43;
                opCounter = next % 128;
                if (next % 2 == 0) {
                    index = 0;
                    break;
                }
                index = 1;
                break;
            }
            index = -1;
            break;
        case 2104624789:
            if (str.equals(decodeWithKey("", 10889 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                index = 0;
                break;
            }
            index = -1;
            break;
        default:
            index = -1;
            break;
        }
        // Turns the match index into a class; indices 3 and 4 share a class, as do 13 and 14, and
        // -1 or any unlisted index yields null.
        switch (index) {
            case 0:
                return FiveAd.class;
            case 1:
                return CreativeType.class;
            case 2:
                return FiveAdConfig.class;
            case 3:
            case 4:
                return FiveAdCustomLayout.class;
            case 5:
                return FiveAdFormat.class;
            case 6:
                return FiveAdInterface.class;
            case 7:
                return FiveAdInterstitial.class;
            case 8:
                return FiveAdListener.class;
            case 9:
                return FiveAdVideoReward.class;
            case 10:
                return FiveAdState.class;
            case 11:
                return FiveAdLoadListener.class;
            case 12:
                return FiveAdViewEventListener.class;
            case 13:
            case 14:
                return AdActivity.class;
            case 15:
                return FiveAdInterstitialEventListener.class;
            case 16:
                return FiveAdVideoRewardEventListener.class;
            default:
                return null;
        }
   }

    /**
     * Passes the name string straight to BridgeBase; this class holds no instance state of its
     * own.
     */
    public FiveAdBridge(String str) {
        super(str);
    }

    @Override
   public final String getSdkSemanticVersion() {
   cursor = (opCounter + 55) % 128;
        // Delegates to the SDK's static version query, so no ad or config object is needed.
        String sdkSemanticVersion = FiveAd.getSdkSemanticVersion();
   cursor = (opCounter + 39) % 128;
        return sdkSemanticVersion;
   }

    // Rebuilds a string from the character table: optional bit unpacking, rotation, reversal and shift.
    private static String decodeFromTable(String str, boolean reverse, int[] params) {
        try {
            // The input's bytes act only as per-character flag bits for the unpacking step, so
            // bytes must have at least length entries; a null input skips that step.
            byte[] bytes = str != null ? str.getBytes("") : null;
            String decoded;
            // StringDecoder2 holds the loop index in a static field, so this lock serializes every
            // decode that uses it.
            synchronized (StringDecoder2.lock) {
                // params must hold at least four values: offset and length pick the slice of
                // stringTable, shift is subtracted from each char, and rotation moves leading
                // chars to the end.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = stringTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (bytes != null) {
                    char[] unpacked = new char[length];
                    StringDecoder2.index = 0;
                    char previous = '\0';
                    while (true) {
                        int i = StringDecoder2.index;
                        if (i >= length) {
                            break;
                        }
                        if (bytes[i] == 1) {
                            // Each output char is twice the table char, plus its flag bit, minus
                            // the previous output. Table chars 3 and 4 with flags 1 and 0 give 7,
                            // then 8 minus 7, which is 1.
                            unpacked[i] = (char) ((chars[i] << 1) + 1 - previous);
                        } else {
                            unpacked[i] = (char) ((chars[i] << 1) - previous);
                        }
                        previous = unpacked[i];
                        i++;
                        StringDecoder2.index = i;
                    }
                    chars = unpacked;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Rotates left by rotation places. With length 5 and rotation 2, split is 3,
                    // the first two chars move to positions 3 and 4, and the rest move to 0
                    // through 2, so abcde becomes cdeab.
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reversal runs after rotation, so step order changes the result: cdeab from the
                // example above reverses to baedc.
                if (reverse) {
                    char[] reversed = new char[length];
                    StringDecoder2.index = 0;
                    while (true) {
                        int i = StringDecoder2.index;
                        if (i >= length) {
                            break;
                        }
                        reversed[i] = chars[length - i - 1];
                        i++;
                        StringDecoder2.index = i;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    StringDecoder2.index = 0;
                    while (true) {
                        int i = StringDecoder2.index;
                        if (i >= length) {
                            break;
                        }
                        // The compound assignment narrows back to char, so a shift larger than the
                        // character's code wraps around modulo 65536.
                        chars[i] -= params[2];
                        i++;
                        StringDecoder2.index = i;
                    }
                }
                decoded = new String(chars);
            }
            return decoded;
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves through rethrow unchanged rather than wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is while the
        // compiler treats it as unchecked. Returning RuntimeException lets callers write throw
        // rethrow(...), so the compiler sees that path end.
        throw (T) thrown;
    }
}
