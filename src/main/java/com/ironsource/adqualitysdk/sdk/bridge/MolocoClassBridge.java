/*
 * Exposes a fixed set of Moloco SDK classes and calls by string name through overrides of
 * BridgeBase hooks. getHandlers maps decoded names to handlers that fetch the Moloco singleton and
 * read or replace a Banner's show listener. findClass maps a decoded class name to a Class object.
 * getVersionName reads a version string from the SDK's BuildConfig through a cached field lookup.
 * Every name is produced at run time by decodeFromTable or decodeString, and most methods also
 * advance the static counters previousIndex and sequenceIndex.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.moloco.sdk.BuildConfig;
import com.moloco.sdk.publisher.AdFormatType;
import com.moloco.sdk.publisher.AdShowListener;
import com.moloco.sdk.publisher.Banner;
import com.moloco.sdk.publisher.BannerAdShowListener;
import com.moloco.sdk.publisher.FullscreenAd;
import com.moloco.sdk.publisher.InterstitialAd;
import com.moloco.sdk.publisher.InterstitialAdShowListener;
import com.moloco.sdk.publisher.MediationInfo;
import com.moloco.sdk.publisher.Moloco;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.RewardedInterstitialAd;
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener;
import com.moloco.sdk.publisher.init.MolocoInitParams;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Final and constructed with one string that goes straight to BridgeBase; all lookup state below
 * is static, so every instance shares it.
 */
public final class MolocoClassBridge extends BridgeBase {
    /**
     * Each update of previousIndex and sequenceIndex adds a constant and reduces mod 128, so from
     * non-negative starts both stay in 0..127. Nothing locks them, so updates from different
     * threads can interleave.
     */
    private static int previousIndex;
    private static int sequenceIndex = 1;
    /**
     * Subtracted from every table entry in decodeFromTable; for example a table entry of 100
     * yields the char with code 73.
     */
    private static int decodeOffset = 27;
    /**
     * These flags select the input of decodeFromTable. With useBytes true the byte source is used
     * and the other two inputs are ignored. useChars is consulted only when useBytes is false, and
     * the int array is used only when both are false.
     */
    private static boolean useChars = true;
    private static boolean useBytes = true;
    /**
     * Mixed into every char after the first four in decodeString, scaled by that char's position
     * past the prefix and cut to 16 bits by the char cast.
     */
    private static long decodeKey = 5687969182756003167L;
    /**
     * Indexed by each input value plus or minus the offset argument; an index outside its bounds
     * throws ArrayIndexOutOfBoundsException, which decodeFromTable rethrows unchanged.
     */
    private static char[] charTable = {};

    public MolocoClassBridge(String s) {
        super(s);
    }

    /**
     * Returns the Moloco singleton as a plain Object so handlers can pass it on untyped. With
     * previousIndex 0 the counters become sequenceIndex 83 and previousIndex (83 + 63) % 128 = 18.
     */
    private static Object loadMoloco() {
        sequenceIndex = (previousIndex + 83) % 128;
        Moloco moloco = Moloco.INSTANCE;
        previousIndex = (sequenceIndex + 63) % 128;
        return moloco;
    }

    /**
     * Called by the first handler in getHandlers. After loadMoloco returns, previousIndex is
     * recomputed from the sequenceIndex that loadMoloco left behind, plus 47.
     */
    static Object invokeLoadMoloco() {
        sequenceIndex = (previousIndex + 73) % 128;
        Object moloco = loadMoloco();
        int counter = sequenceIndex + 47;
        previousIndex = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return moloco;
    }

    /**
     * Called by the second handler; the result comes from getBannerListener, which reads it
     * straight from the Banner, so a null banner fails there with NullPointerException.
     */
    static BannerAdShowListener invokeGetBannerListener(Banner banner) {
        int counter = previousIndex + 15;
        sequenceIndex = counter % 128;
        if (counter % 2 == 0) {
            getBannerListener(banner);
            throw null;
        }
        return getBannerListener(banner);
    }

    static void invokeSetBannerListener(Banner banner, BannerAdShowListener listener) {
        int counter = sequenceIndex + 81;
        previousIndex = counter % 128;
        int parity = counter % 2;
        // The listener is installed before the counter parity is examined, so the Banner is
        // already changed at this point.
        setBannerListener(banner, listener);
        if (parity != 0) {
            int trap = 54 / 0;
        }
    }

    // XOR-decodes an obfuscated string; the first four characters act as the key.
    private static String decodeString(String string, int seed) {
        // A null input is passed on as a null array; what happens then is up to
        // StringDecoder.decode.
        char[] chars = string != null ? string.toCharArray() : null;
        // StringDecoder.index and keyOffset are static, so this lock keeps concurrent decodes from
        // overwriting each other's loop position.
        synchronized (StringDecoder.lock) {
            char[] decoded = StringDecoder.decode(decodeKey, chars, seed);
            StringDecoder.index = 4;
            // Only positions from 4 upward are rewritten. Each one XORs in a char from the first
            // four (position % 4) and keyOffset times decodeKey; for example, position 6 uses
            // decoded[2] and 2 * decodeKey.
            while (StringDecoder.index < decoded.length) {
                StringDecoder.keyOffset = StringDecoder.index - 4;
                int position = StringDecoder.index;
                decoded[position] = (char) (decoded[position] ^ decoded[position % 4] ^ StringDecoder.keyOffset * decodeKey);
                StringDecoder.index++;
            }
            // The four key chars are dropped from the result. A decoded array shorter than four
            // chars gives a negative length, and the String constructor throws.
            return new String(decoded, 4, decoded.length - 4);
        }
    }

    /**
     * Builds a new map on each call, keyed by interned decoded names, so repeated calls decode
     * again and return independent maps.
     */
    @Override
    final Map<String, Handler2> getHandlers() {
        Map<String, Handler2> cacheMap = new HashMap<>();
        // Handler for the Moloco singleton, which ignores its arguments and context. The offset is
        // 127 plus the touch slop shifted right by 8, so it is 127 whenever the slop is below 256.
        cacheMap.put(decodeFromTable((ViewConfiguration.getTouchSlop() >> 8) + 127, null, null,
                "")
                .intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> arguments, CallContext callContext) {
                return MolocoClassBridge.invokeLoadMoloco();
            }
        });
        // Handler that reads the listener of the Banner in arguments[0]. A list without element 0
        // throws IndexOutOfBoundsException, and a non-Banner element throws ClassCastException.
        cacheMap.put(decodeFromTable((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 127, null, null,
                "")
                .intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> arguments, CallContext callContext) {
                return MolocoClassBridge.invokeGetBannerListener((Banner) arguments.get(0));
            }
        });
        // The decode seed for the next key is the sign of this process's CPU time: -1, 0 or 1.
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // Handler that installs arguments[1] as the listener of the Banner in arguments[0] and
        // returns null, since setting the listener yields no value.
        cacheMap.put(decodeString("",
                elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> arguments, CallContext callContext) {
                MolocoClassBridge.invokeSetBannerListener((Banner) arguments.get(0), (BannerAdShowListener) arguments.get(1));
                return null;
            }
        });
        sequenceIndex = (previousIndex + 11) % 128;
        return cacheMap;
    }

    /**
     * Reads a static String field of the Moloco BuildConfig through the shared field cache. It
     * returns null if the decode, the lookup or the read throws anything.
     */
    @Override
    public final String getVersionName() {
        int counter = previousIndex + 113;
        sequenceIndex = counter % 128;
        int parity = counter % 2;
        try {
            ClassLookup registry;
            Class<BuildConfig> buildConfigClass;
            String fieldName;
            // Both branches fetch the same registry and class; they differ only in the packed
            // position given to getPackedPositionChild when the decode seed is computed.
            if (parity == 0) {
                registry = CacheRegistry.getInstance().getFieldCache();
                buildConfigClass = BuildConfig.class;
                fieldName = decodeString("",
                        -ExpandableListView.getPackedPositionChild(1L));
            } else {
                registry = CacheRegistry.getInstance().getFieldCache();
                buildConfigClass = BuildConfig.class;
                fieldName = decodeString("",
                        -ExpandableListView.getPackedPositionChild(0L));
            }
            // The field name is interned before the lookup, as every other decoded name in this
            // class is.
            return registry.getStaticString(buildConfigClass, fieldName.intern());
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Replaces the Banner's show listener; a null instance throws NullPointerException from the
     * setAdShowListener call.
     */
    private static void setBannerListener(Banner instance, BannerAdShowListener listener) {
        int counter = previousIndex + 27;
        sequenceIndex = counter % 128;
        int parity = counter % 2;
        instance.setAdShowListener(listener);
        if (parity == 0) {
            throw null;
        }
    }

    // Builds a string by looking up each input value, in reverse order, in the character table.
    private static String decodeFromTable(int offset, String string, int[] values, String byteSource) {
        // Any Throwable raised inside, checked or not, leaves through rethrow unchanged rather
        // than wrapped.
        try {
            byte[] bytes = byteSource != null ? byteSource.getBytes("") : null;
            char[] chars = string != null ? string.toCharArray() : null;
            String result;
            // The lock guards ByteScrambler's static length and index, which the loops below use
            // as their loop variables.
            synchronized (ByteScrambler.lock) {
                char[] table = charTable;
                int shift = decodeOffset;
                // Branch order is fixed: bytes when useBytes is set, else chars when useChars is
                // set, else the int array. The inputs not chosen may be null.
                if (useBytes) {
                    char[] buffer = new char[ByteScrambler.length = bytes.length];
                    ByteScrambler.index = 0;
                    while (ByteScrambler.index < ByteScrambler.length) {
                        int position = ByteScrambler.index;
                        // Entry i is built from the input at length-1-i, so the output is
                        // reversed. With three bytes {a, b, c}, buffer[0] = table[c + offset] -
                        // decodeOffset and buffer[2] uses a. Bytes are signed, so values above 127
                        // are negative before the offset is added.
                        buffer[position] = (char) (table[bytes[ByteScrambler.length - 1 - position] + offset] - shift);
                        ByteScrambler.index = position + 1;
                    }
                    return new String(buffer);
                }
                if (useChars) {
                    char[] buffer = new char[ByteScrambler.length = chars.length];
                    ByteScrambler.index = 0;
                    while (ByteScrambler.index < ByteScrambler.length) {
                        int position = ByteScrambler.index;
                        // The char and int branches subtract the offset instead of adding it.
                        buffer[position] = (char) (table[chars[ByteScrambler.length - 1 - position] - offset] - shift);
                        ByteScrambler.index = position + 1;
                    }
                    return new String(buffer);
                }
                char[] buffer = new char[ByteScrambler.length = values.length];
                ByteScrambler.index = 0;
                while (ByteScrambler.index < ByteScrambler.length) {
                    int position = ByteScrambler.index;
                    buffer[position] = (char) (table[values[ByteScrambler.length - 1 - position] - offset] - shift);
                    ByteScrambler.index = position + 1;
                }
                result = new String(buffer);
            }
            return result;
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only tells the compiler that this path
            // ends.
            throw rethrow(thrown);
        }
    }

    // Resolves an obfuscated class key to the matching Moloco SDK class.
    @Override
    final Class findClass(String className) {
        int counter = previousIndex + 45;
        sequenceIndex = counter % 128;
        int parity = counter % 2;
        // Matching has two stages. The hash code picks a case, and equals against the decoded name
        // confirms it, so a different string that shares a hash still leaves classIndex at -1. A
        // null className throws NullPointerException here.
        int hashCode = className.hashCode();
        if (parity == 0) {
            int trap = 70 / 0;
        }
        // -1 means no match and reaches the default branch of the second switch.
        int classIndex = -1;
        switch (hashCode) {
            case -1984684559:
                // The seed is 127 minus the scroll delay shifted right by 16, which stays 127 for
                // any delay below 65536.
                if (className.equals(decodeFromTable(127 - (ViewConfiguration.getScrollDefaultDelay() >> 16), null, null,
                        "").intern())) {
                    int next = previousIndex + 59;
                    sequenceIndex = next % 128;
                    // The index depends on counter parity: an odd value gives 1 (Moloco) and an
                    // even value gives 0 (MolocoInitParams).
                    classIndex = next % 2 != 0 ? 1 : 0;
                }
                break;
            case -1940439161:
                if (className.equals(decodeFromTable(126 - ExpandableListView.getPackedPositionChild(0L), null, null,
                        "")
                        .intern())) {
                    classIndex = 0;
                }
                break;
            case -1921270373: {
                // complexToFraction of a zero complex value is 0, so the sign term is 0 and the
                // offset is 127.
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (className.equals(decodeFromTable((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 127,
                        null, null, "")
                        .intern())) {
                    classIndex = 18;
                }
                break;
            }
            case -1483746188:
                if (className.equals(decodeString("",
                        Gravity.getAbsoluteGravity(0, 0) + 1).intern())) {
                    classIndex = 3;
                }
                break;
            case -1473265726:
                if (className.equals(decodeString("",
                        1 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                    previousIndex = (sequenceIndex + 89) % 128;
                    classIndex = 6;
                }
                break;
            case -1435839138:
                if (className.equals(decodeFromTable(127 - (ViewConfiguration.getScrollDefaultDelay() >> 16), null,
                        null,
                        "")
                        .intern())) {
                    classIndex = 8;
                }
                break;
            case -1413560652: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (className.equals(decodeString("",
                        uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1).intern())) {
                    previousIndex = (sequenceIndex + 35) % 128;
                    classIndex = 4;
                }
                break;
            }
            case -1323289850:
                if (className.equals(decodeFromTable(126 - TextUtils.lastIndexOf("", '0', 0), null, null,
                        "")
                        .intern())) {
                    classIndex = 17;
                }
                break;
            case -789262976:
                if (className.equals(decodeString("",
                        1 - (ViewConfiguration.getPressedStateDuration() >> 16))
                        .intern())) {
                    classIndex = 16;
                }
                break;
            case -671875674:
                if (className.equals(decodeString("",
                        1 - Color.argb(0, 0, 0, 0)).intern())) {
                    classIndex = 11;
                }
                break;
            case -556413696: {
                float minVolume = AudioTrack.getMinVolume();
                if (className.equals(decodeFromTable(127
                        - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        null, null,
                        "")
                        .intern())) {
                    previousIndex = (sequenceIndex + 67) % 128;
                    classIndex = 10;
                }
                break;
            }
            case -543102915: {
                // elapsedRealtime is positive on a running device, so the sign is 1 and the offset
                // is 128 - 1 = 127.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (className.equals(decodeFromTable(128 - (elapsedRealtime < 0L ? -1
                        : elapsedRealtime == 0L ? 0 : 1), null, null,
                        "")
                        .intern())) {
                    int next = sequenceIndex + 101;
                    previousIndex = next % 128;
                    // An odd counter gives 73, which the second switch has no case for; an even
                    // counter gives 12 (RewardedInterstitialAd).
                    classIndex = next % 2 != 0 ? 73 : 12;
                }
                break;
            }
            case -517600968:
                if (className.equals(decodeString("",
                        ExpandableListView.getPackedPositionGroup(0L)
                        + 1).intern())) {
                    classIndex = 15;
                }
                break;
            case -316379660: {
                float complexToFloat = TypedValue.complexToFloat(0);
                if (className.equals(decodeFromTable(127 - (complexToFloat > 0.0F ? 1
                        : complexToFloat == 0.0F ? 0 : -1), null,
                        null,
                        "")
                        .intern())) {
                    classIndex = 2;
                }
                break;
            }
            case 320151695:
                if (className.equals(decodeString("",
                        TextUtils.indexOf("", "", 0, 0) + 1)
                        .intern())) {
                    int next = previousIndex + 7;
                    sequenceIndex = next % 128;
                    // An even counter gives 76, which has no case below; an odd counter gives 9
                    // (InterstitialAd).
                    classIndex = next % 2 == 0 ? 76 : 9;
                }
                break;
            case 664452134: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (className.equals(decodeFromTable((elapsedRealtime < 0L ? -1
                        : elapsedRealtime == 0L ? 0 : 1) + 126,
                        null, null,
                        "")
                        .intern())) {
                    classIndex = 19;
                }
                break;
            }
            case 704479150:
                if (className.equals(decodeString("",
                        -ImageFormat.getBitsPerPixel(0))
                        .intern())) {
                    previousIndex = (sequenceIndex + 103) % 128;
                    classIndex = 13;
                }
                break;
            case 1395486086: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (className.equals(decodeFromTable(128 - (elapsedRealtime < 0L
                        ? -1 : elapsedRealtime == 0L ? 0 : 1),
                        null, null,
                        "")
                        .intern())) {
                    classIndex = 14;
                }
                break;
            }
            case 1928690944: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (className.equals(decodeString("",
                        maxVolume > 0.0F ? 1
                        : maxVolume == 0.0F ? 0 : -1).intern())) {
                    classIndex = 7;
                }
                break;
            }
            case 1982491468: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (className.equals(decodeFromTable((scrollFriction > 0.0F ? 1
                        : scrollFriction == 0.0F ? 0 : -1) + 126,
                        null, null,
                        "")
                        .intern())) {
                    classIndex = 5;
                }
                break;
            }
            default:
                break;
        }
        // Several indices share a class (5 and 6 Banner, 14 and 15 MraidActivity, 16 and 17
        // StaticAdActivity, 18 and 19 VastActivity), so different names can resolve to the same
        // type.
        switch (classIndex) {
            case 0:
                return MolocoInitParams.class;
            case 1:
                return Moloco.class;
            case 2:
                return MolocoAd.class;
            case 3:
                return AdFormatType.class;
            case 4:
                return AdShowListener.class;
            case 5:
            case 6:
                return Banner.class;
            case 7:
                return BannerAdShowListener.class;
            case 8:
                return FullscreenAd.class;
            case 9:
                return InterstitialAd.class;
            case 10:
                return InterstitialAdShowListener.class;
            case 11:
                return MediationInfo.class;
            case 12:
                return RewardedInterstitialAd.class;
            case 13:
                return RewardedInterstitialAdShowListener.class;
            case 14:
            // This branch also steps previousIndex before returning.
            case 15: {
                Class<MraidActivity> mraidClass = MraidActivity.class;
                previousIndex = (sequenceIndex + 117) % 128;
                return mraidClass;
            }
            case 16:
            case 17:
                return StaticAdActivity.class;
            case 18:
            case 19:
                return VastActivity.class;
            // Reached for -1 and for any index without a case; the method then returns null.
            default: {
                int next = previousIndex + 91;
                sequenceIndex = next % 128;
                if (next % 2 == 0) {
                    int trap = 63 / 0;
                }
                return null;
            }
        }
    }

    /**
     * Reads the listener currently set on the Banner. sequenceIndex is written twice from the same
     * previousIndex, so both writes leave the same value.
     */
    private static BannerAdShowListener getBannerListener(Banner banner) {
        sequenceIndex = (previousIndex + 11) % 128;
        BannerAdShowListener adShowListener = banner.getAdShowListener();
        int counter = previousIndex + 11;
        sequenceIndex = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return adShowListener;
    }

    /**
     * Throws the given Throwable as it is: the cast to T is erased, so checked exceptions pass
     * without being declared or wrapped. The RuntimeException return type lets callers write throw
     * rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
