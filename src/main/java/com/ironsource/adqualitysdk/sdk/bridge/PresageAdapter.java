/*
 * Bridges a host bridge layer to the Presage/Ogury ad SDK, exposing its version, a name derived
 * from that version, a lookup from string keys to SDK classes, and a map of named handlers that
 * call into the SDK. Every string it compares or looks up is produced at run time by decodeString
 * or decodeName. Both decoders work under a lock on shared static fields. Nearly every method also
 * advances the two static counters stateA and stateB, and in several places the parity of a
 * counter sum picks which branch runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ogury.sdk.Ogury;

import io.presage.Presage;
import io.presage.common.AdConfig;
import io.presage.common.PresageSdk;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.InterstitialActivity;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;
import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PresageAdapter extends BridgeBase {
    /**
     * Counters kept modulo 128 and shared by all methods; with stateB starting at 1, the first
     * getPresageInstance call sets stateA to (1+25)%128 = 26 and then (1+51)%128 = 52.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Subtracted from every table entry read by decodeName before it is cast to char.
     */
    private static int cipherKey = 269;
    private static boolean useKeyedMode = true;
    /**
     * Checked first in decodeName, so while it is true the byte branch runs and useKeyedMode is
     * not consulted.
     */
    private static boolean useByteMode = true;
    private static char[] cipherTable;
    /**
     * XORed into each character by decodeString after the position-based key; the cast to char
     * keeps only its low 16 bits.
     */
    private static long hashSeed;

    static {
        cipherTable = new char[]{};
        hashSeed = 5136678821143264539L;
    }

    /**
     * Passes the SDK name straight to BridgeBase; this class keeps no per-instance state.
     */
    public PresageAdapter(String sdkName) {
        super(sdkName);
    }

    /**
     * Returns the Presage singleton after advancing the counters; with stateB = 1 the sum 52 is
     * even, so the throw branch is skipped.
     */
    private static Presage getPresageInstance() {
        stateA = (stateB + 25) % 128;
        Presage presage = Presage.getInstance();
        int state = stateB;
        stateA = (state + 51) % 128;
        if ((state + 51) % 2 != 0) {
            throw null;
        }
        return presage;
    }

    /**
     * Sets the callback on the interstitial first, then checks the parity of stateB+39 and
     * stateB+15 as separate steps, so the callback is already set before either check.
     */
    private static void bindInterstitialCallback(PresageInterstitial presageInterstitial, PresageInterstitialCallback presageInterstitialCallback) {
        int state = stateB;
        stateA = (state + 39) % 128;
        boolean odd = (state + 39) % 2 != 0;
        presageInterstitial.setInterstitialCallback(presageInterstitialCallback);
        if (odd) {
            int trap = 37 / 0;
        }
        int next = stateB;
        stateA = (next + 15) % 128;
        if ((next + 15) % 2 != 0) {
            int trap = 14 / 0;
        }
    }

    @Override
    public final String getSdkVersion() {
        stateA = (stateB + 75) % 128;
        try {
            String version = (String) Class.forName(decodeName(127 - KeyEvent.normalizeMetaState(0), (String) null, (int[]) null, "").intern()).getMethod(decodeString("", 51971 - Color.red(0)).intern(), (Class[]) null).invoke(null, new Object[0]);
            stateB = (stateA + 25) % 128;
            return version;
        } catch (Exception e) {
            try {
                return PresageSdk.getAdsSdkVersion();
            } catch (Throwable t) {
                return null;
            }
        }
    }

    @Override
    final Class resolveSdkClass(String str) {
        int hashCode = str.hashCode();
        int i = 1;
        switch (hashCode) {
            case -2101347995:
                if (str.equals(decodeString("", (ViewConfiguration.getLongPressTimeout() >> 16) + 57287).intern())) {
                    i = 12;
                    break;
                }
                i = -1;
                break;
            case -1907784110:
                if (str.equals(decodeString("", TextUtils.indexOf("", '0', 0, 0) + 55718).intern())) {
                    i = 9;
                    break;
                }
                i = -1;
                break;
            case -1704786309:
                // When the name matches, i becomes 0 only if stateA+63 is even and otherwise keeps
                // its initial 1; both indices map to the same activity class.
                if (str.equals(decodeName(126 - ImageFormat.getBitsPerPixel(0), (String) null, (int[]) null, "").intern())) {
                    int state = stateA;
                    stateB = (state + 63) % 128;
                    if ((state + 63) % 2 == 0) {
                        i = 0;
                    }
                    break;
                }
                i = -1;
                break;
            case -938422005:
                if (str.equals(decodeString("", 52981 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    int state = stateB;
                    stateA = (state + 67) % 128;
                    // An odd sum gives 51, which has no case below and so returns null; an even
                    // sum gives 6.
                    i = (state + 67) % 2 != 0 ? 51 : 6;
                    break;
                }
                i = -1;
                break;
            case -610604286: {
                // The thread time is reduced to its sign as -1, 0 or 1 and subtracted from 13568
                // to form the key.
                long threadTime = SystemClock.currentThreadTimeMillis();
                if (str.equals(decodeString("", 13568 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)).intern())) {
                    stateA = (stateB + 83) % 128;
                    i = 11;
                    break;
                }
                i = -1;
                break;
            }
            case -126768170:
                if (str.equals(decodeName((ViewConfiguration.getEdgeSlop() >> 16) + 127, (String) null, (int[]) null, "").intern())) {
                    stateA = (stateB + 37) % 128;
                    i = 0;
                    break;
                }
                i = -1;
                break;
            case 76142724:
                if (str.equals(decodeName(127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (String) null, (int[]) null, "").intern())) {
                    i = 4;
                    break;
                }
                i = -1;
                break;
            case 698887547:
                if (str.equals(decodeName(View.getDefaultSize(0, 0) + 127, (String) null, (int[]) null, "").intern())) {
                    int state = stateA;
                    stateB = (state + 13) % 128;
                    // An even sum gives 97, which reaches the default and returns null; an odd sum
                    // gives 7.
                    i = (state + 13) % 2 == 0 ? 97 : 7;
                    break;
                }
                i = -1;
                break;
            case 1067648736:
                if (str.equals(decodeString("", 2003 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                    i = 8;
                    break;
                }
                i = -1;
                break;
            case 1346371759: {
                long cpuTime = android.os.Process.getElapsedCpuTime();
                if (str.equals(decodeName((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 126, (String) null, (int[]) null, "").intern())) {
                    i = 5;
                    break;
                }
                i = -1;
                break;
            }
            case 1871097647:
                if (str.equals(decodeName(127 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (String) null, (int[]) null, "").intern())) {
                    i = 3;
                    break;
                }
                i = -1;
                break;
            case 2109755994:
                if (str.equals(decodeString("", 28807 - (android.os.Process.myTid() >> 22)).intern())) {
                    stateB = (stateA + 49) % 128;
                    i = 2;
                    break;
                }
                i = -1;
                break;
            case 2128976055:
                if (!str.equals(decodeString("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 13151).intern())) {
                    i = -1;
                    break;
                }
                i = 10;
                break;
            default:
                i = -1;
                break;
        }
        // Cases 0–1 and 2–3 return two different InterstitialActivity classes, one imported and
        // one named by its full ui package path.
        switch (i) {
            case 0:
            case 1:
                return InterstitialActivity.class;
            case 2:
            case 3: {
                Class<io.presage.interstitial.ui.InterstitialActivity> activityClass = io.presage.interstitial.ui.InterstitialActivity.class;
                int state = stateA;
                stateB = (state + 95) % 128;
                if ((state + 95) % 2 == 0) {
                    throw null;
                }
                return activityClass;
            }
            case 4:
                return Ogury.class;
            case 5:
                return Presage.class;
            case 6:
                return PresageSdk.class;
            case 7:
                return PresageInterstitial.class;
            case 8:
                return PresageInterstitialCallback.class;
            case 9:
                return PresageOptinVideo.class;
            case 10:
                return PresageOptinVideoCallback.class;
            case 11:
                return RewardItem.class;
            case 12:
                return AdConfig.class;
            default:
                return null;
        }
    }

    // Decodes an obfuscated string by XOR-ing each character with a position-based key.
    private static String decodeString(String encoded, int key) {
        // A null input leaves chars null, so chars.length throws NullPointerException; an empty
        // input returns an empty string without entering the loop.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // The key and index live in shared static fields, so the lock keeps concurrent decodes
        // from overwriting each other's position.
        synchronized (CipherState2.lock) {
            CipherState2.key = key;
            char[] decoded = new char[chars.length];
            CipherState2.index = 0;
            while (CipherState2.index < chars.length) {
                // Each character is XORed with key times its position, then with hashSeed; at
                // position 0 the product is 0, so the first character is changed only by the seed.
                decoded[CipherState2.index] = (char) (((long) (chars[CipherState2.index] ^ (CipherState2.key * CipherState2.index))) ^ hashSeed);
                CipherState2.index++;
            }
            return new String(decoded);
        }
    }

    @Override
    final Map<String, Handler2> getHandlers() {
        HashMap hashMap = new HashMap();
        final PresageAdapter presageAdapter = this;
        hashMap.put(presageAdapter.decodeName((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127, (String) null, (int[]) null, "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return PresageAdapter.getPresageInstance();
            }
        });
        hashMap.put(presageAdapter.decodeName(127 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (String) null, (int[]) null, "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                PresageAdapter.bindInterstitialCallback((PresageInterstitial) list.get(0), (PresageInterstitialCallback) list.get(1));
                return null;
            }
        });
        hashMap.put(presageAdapter.decodeString("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 53051).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                PresageAdapter.bindOptinVideoCallback((PresageOptinVideo) list.get(0), (PresageOptinVideoCallback) list.get(1));
                return null;
            }
        });
        stateB = (stateA + 73) % 128;
        return hashMap;
    }

    /**
     * Mirrors bindInterstitialCallback for opt-in video: the callback is set before either parity
     * check on stateB+3 and stateB+67.
     */
    private static void bindOptinVideoCallback(PresageOptinVideo presageOptinVideo, PresageOptinVideoCallback presageOptinVideoCallback) {
        int state = stateB;
        stateA = (state + 3) % 128;
        boolean odd = (state + 3) % 2 != 0;
        presageOptinVideo.setOptinVideoCallback(presageOptinVideoCallback);
        if (odd) {
            throw null;
        }
        int next = stateB;
        stateA = (next + 67) % 128;
        if ((next + 67) % 2 != 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string by looking up its reversed codes in the character table.
    private static String decodeName(int offset, String charSource, int[] codes, String byteSource) {
        try {
            // Converts only the sources that are non-null; a branch that reads a source left null
            // throws NullPointerException, which the catch rethrows.
            byte[] bytes = byteSource != null ? byteSource.getBytes("") : null;
            char[] chars = charSource != null ? charSource.toCharArray() : null;
            // Length and index are shared static fields of ByteScrambler, so decodes must be
            // serialised under its lock.
            synchronized (ByteScrambler.lock) {
                char[] table = cipherTable;
                int key = cipherKey;
                if (useByteMode) {
                    ByteScrambler.length = bytes.length;
                    char[] decoded = new char[ByteScrambler.length];
                    ByteScrambler.index = 0;
                    while (ByteScrambler.index < ByteScrambler.length) {
                        // Output position i reads input position length-1-i, so a 3-byte source
                        // fills decoded[0] from bytes[2]; the byte value plus offset indexes the
                        // table, whereas the other two branches subtract offset.
                        decoded[ByteScrambler.index] = (char) (table[bytes[(ByteScrambler.length - 1) - ByteScrambler.index] + offset] - key);
                        ByteScrambler.index++;
                    }
                    return new String(decoded);
                } else if (useKeyedMode) {
                    ByteScrambler.length = chars.length;
                    char[] decoded = new char[ByteScrambler.length];
                    ByteScrambler.index = 0;
                    while (ByteScrambler.index < ByteScrambler.length) {
                        decoded[ByteScrambler.index] = (char) (table[(chars[(ByteScrambler.length - 1) - ByteScrambler.index] - offset)] - key);
                        ByteScrambler.index++;
                    }
                    return new String(decoded);
                } else {
                    ByteScrambler.length = codes.length;
                    char[] decoded = new char[ByteScrambler.length];
                    ByteScrambler.index = 0;
                    while (ByteScrambler.index < ByteScrambler.length) {
                        decoded[ByteScrambler.index] = (char) (table[(codes[(ByteScrambler.length - 1) - ByteScrambler.index] - offset)] - key);
                        ByteScrambler.index++;
                    }
                    return new String(decoded);
                }
            }
        } catch (Throwable th) {
            // Any failure, including a checked one from getBytes, leaves as an unchecked rethrow
            // of the same throwable.
            throw rethrow(th);
        }
    }

    @Override
    public final String getSdkName() {
        String sdkVersion = getSdkVersion();
        if (sdkVersion != null) {
            int state = stateB;
            stateA = (state + 7) % 128;
            boolean takeSecond = (state + 7) % 2 != 0;
            if (!takeSecond) {
                // With stateB = 1 the sum 8 is even, so takeSecond is false and this split,
                // returning element 0, is the one taken.
                return sdkVersion.split(decodeName(View.MeasureSpec.getSize(0) + 127, (String) null, (int[]) null, "").intern())[0];
            }
            return sdkVersion.split(decodeName(77 % View.MeasureSpec.getSize(0), (String) null, (int[]) null, "").intern())[1];
        }
        int state = stateA;
        stateB = (state + 97) % 128;
        if ((state + 97) % 2 == 0) {
            throw null;
        }
        return null;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
