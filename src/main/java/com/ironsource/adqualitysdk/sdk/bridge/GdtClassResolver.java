/*
 * Bridges a fixed set of GDT ad SDK classes and instance accessors into the BridgeBase framework.
 * getHandlers builds a map from runtime-decoded string keys to Handler2 callbacks; each callback
 * casts the first argument and calls a package-level wrapper, which calls a private getter, which
 * calls the SDK. findClass turns a decoded class name into a Class object in two steps: a switch
 * on the name's hash code, then a switch on the index it selects. Both the keys and the class
 * names come from decode and decodeBlocks. Each decoder holds its own shared lock because it keeps
 * its loop cursor in a static field. The static counters seqA and seqB are advanced across many of
 * these calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.qq.e.ads.ADActivity;
import com.qq.e.ads.DialogActivity;
import com.qq.e.ads.LandscapeADActivity;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.PortraitADActivity;
import com.qq.e.ads.RewardvideoLandscapeADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.IGDTAdManager;
import com.qq.e.comm.managers.status.APPStatus;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.pi.ACTD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GdtClassResolver extends BridgeBase {
    /**
     * Rolling counters that the methods rewrite as (other + constant) % 128, so they stay in
     * 0..127. The parity of the intermediate sums chooses the branch taken in several methods.
     */
    private static int seqA;
    private static int seqB = 1;

    // Key words of the string decoder in decode(String, int)
    private static char key3 = '\u60b2';
    private static char key2 = '\u92ba';
    private static char key0 = '\u157f';
    private static char key1 = '\u6124';

    /**
     * decodeBlocks copies this array before each call and reads entries 0..15 as per-round words
     * and entries 16 and 17 as final XOR words.
     */
    private static int[] blockKey = {};

    /**
     * The id is handed unchanged to BridgeBase.
     */
    public GdtClassResolver(String id) {
        super(id);
    }

    /**
     * Reads the SDK's static manager instance through GDTAdSdk.getGDTAdManger and updates the
     * counters around that call.
     */
    private static IGDTAdManager getAdManager() {
        seqA = (seqB + 105) % 128;
        IGDTAdManager e = GDTAdSdk.getGDTAdManger();
        int i = seqA + 75;
        seqB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return e;
    }

    /**
     * Entry point for the first handler in getHandlers; its value comes from getAdManager.
     */
    static IGDTAdManager callGetAdManager() {
        int i = seqB + 77;
        seqA = i % 128;
        if (i % 2 != 0) {
            getAdManager();
            throw null;
        }
        return getAdManager();
    }

    /**
     * Wrapper used by the extra-info handler, delegating to getExtraInfo for any LiteAbstractAD
     * subclass.
     */
    static Map callGetExtraInfo(LiteAbstractAD liteAbstractAD) {
        int i = seqB + 29;
        seqA = i % 128;
        if (i % 2 != 0) {
            getExtraInfo(liteAbstractAD);
            throw null;
        }
        Map<String, Object> map = getExtraInfo(liteAbstractAD);
        seqA = (seqB + 65) % 128;
        return map;
    }

    /**
     * Wrapper used by the app-id handler; the value originates from APPStatus.getAPPID via
     * getAppId.
     */
    static String callGetAppId(APPStatus appStatus) {
        int i = seqB + 63;
        seqA = i % 128;
        if (i % 2 != 0) {
            getAppId(appStatus);
            throw null;
        }
        String appId = getAppId(appStatus);
        int i1 = seqA + 65;
        seqB = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return appId;
    }

    /**
     * Wrapper used by the interstitial handler; the map comes from UnifiedInterstitialAD.getExt
     * through getExt.
     */
    static Map callGetExt(UnifiedInterstitialAD unifiedInterstitialAD) {
        int i = seqB + 121;
        seqA = i % 128;
        if (i % 2 != 0) {
            getExt(unifiedInterstitialAD);
            throw null;
        }
        Map map = getExt(unifiedInterstitialAD);
        int i1 = seqA + 7;
        seqB = i1 % 128;
        if (i1 % 2 == 0) {
            int crash = 33 / 0;
        }
        return map;
    }

    /**
     * Wrapper used by the reward-type handler; the int comes from RewardVideoAD.getRewardAdType.
     */
    static int callGetRewardAdType(RewardVideoAD rewardVideoAD) {
        int i = seqB + 77;
        seqA = i % 128;
        int parity = i % 2;
        int rewardAdType = getRewardAdType(rewardVideoAD);
        if (parity != 0) {
            int crash = 45 / 0;
        }
        return rewardAdType;
    }

    /**
     * Wrapper used by the reward-exts handler; the map comes from RewardVideoAD.getExts.
     */
    static Map callGetExts(RewardVideoAD rewardVideoAD) {
        seqA = (seqB + 113) % 128;
        Map<String, String> map = getExts(rewardVideoAD);
        int i = seqB + 19;
        seqA = i % 128;
        if (i % 2 != 0) {
            int crash = 35 / 0;
        }
        return map;
    }

    /**
     * Reads the app id from the APPStatus instance the caller passes in, so a null status fails
     * here.
     */
    private static String getAppId(APPStatus appStatus) {
        seqA = (seqB + 83) % 128;
        String APPID = appStatus.getAPPID();
        seqB = (seqA + 35) % 128;
        return APPID;
    }

    /**
     * Reports the integration version from the static SDKStatus call, so the result does not
     * depend on any ad instance.
     */
    @Override
    public final String getSdkVersion() {
        seqA = (seqB + 83) % 128;
        String IntegrationSDKVersion = SDKStatus.getIntegrationSDKVersion();
        int i = seqB + 77;
        seqA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return IntegrationSDKVersion;
    }

    /**
     * Returns the extra-info map from the ad object itself; the ad is not examined any further.
     */
    private static Map<String, Object> getExtraInfo(LiteAbstractAD liteAbstractAD) {
        int i = seqA + 15;
        seqB = i % 128;
        if (i % 2 == 0) {
            liteAbstractAD.getExtraInfo();
            throw null;
        }
        Map<String, Object> extraInfo = liteAbstractAD.getExtraInfo();
        seqA = (seqB + 63) % 128;
        return extraInfo;
    }

    /**
     * Plain pass-through to the reward ad's type value; only the counters change around it.
     */
    private static int getRewardAdType(RewardVideoAD rewardVideoAD) {
        seqA = (seqB + 115) % 128;
        int rewardAdType = rewardVideoAD.getRewardAdType();
        seqA = (seqB + 11) % 128;
        return rewardAdType;
    }

    /**
     * Pass-through to the reward ad's string-to-string ext map.
     */
    private static Map<String, String> getExts(RewardVideoAD rewardVideoAD) {
        seqB = (seqA + 93) % 128;
        Map<String, String> exts = rewardVideoAD.getExts();
        seqB = (seqA + 93) % 128;
        return exts;
    }

    /**
     * Pass-through to the interstitial ad's ext map.
     */
    private static Map getExt(UnifiedInterstitialAD unifiedInterstitialAD) {
        int i = seqB + 97;
        seqA = i % 128;
        if (i % 2 != 0) {
            unifiedInterstitialAD.getExt();
            throw null;
        }
        return unifiedInterstitialAD.getExt();
    }

    /**
     * Builds a new map on each call, with six entries keyed by decoded, interned names. Each value
     * is an anonymous Handler2 whose invoke ignores callContext.
     */
    @Override
    final Map<String, Handler2> getHandlers() {
        Map<String, Handler2> map = new HashMap<>();
        // The decoded length is 14 because Color.blue(0) masks the blue byte of the color 0 and
        // yields 0. This handler ignores its argument list.
        map.put(decode("", 14 - Color.blue(0)).intern(), new Handler2() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return GdtClassResolver.callGetAdManager();
            }
        });
        int[] iArr = {};
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The length term adds the sign of the zoom-controls timeout to 7. A positive timeout
        // gives 1 + 7 = 8.
        map.put(decodeBlocks(iArr, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 7).intern(),
                new Handler2() {
                    @Override
                    public final Object invoke(List<Object> list, CallContext callContext) {
                        // Precondition: the first list element must be an APPStatus. A different
                        // type throws ClassCastException, and an empty list throws
                        // IndexOutOfBoundsException.
                        return GdtClassResolver.callGetAppId((APPStatus) list.get(0));
                    }
                });
        // TextUtils.indexOf("", "", 0) finds the empty needle at position 0, so the length is 12.
        map.put(decode("", TextUtils.indexOf("", "", 0) + 12).intern(),
                new Handler2() {
                    @Override
                    public final Object invoke(List<Object> list, CallContext callContext) {
                        // Accepts any LiteAbstractAD as the first argument, so one key serves
                        // every ad format derived from it.
                        return GdtClassResolver.callGetExtraInfo((LiteAbstractAD) list.get(0));
                    }
                });
        int[] iArr2 = {};
        float minVolume = AudioTrack.getMinVolume();
        // The length is 15 minus the sign of AudioTrack.getMinVolume(). A minimum volume of 0.0
        // keeps it at 15.
        map.put(decodeBlocks(iArr2, 15 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern(),
                new Handler2() {
                    @Override
                    public final Object invoke(List<Object> list, CallContext callContext) {
                        return GdtClassResolver.callGetRewardAdType((RewardVideoAD) list.get(0));
                    }
                });
        // The maximum fling velocity is far below 65536, so shifting it right by 16 gives 0 and
        // the length is 15.
        map.put(decode("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 15).intern(),
                new Handler2() {
                    @Override
                    public final Object invoke(List<Object> list, CallContext callContext) {
                        return GdtClassResolver.callGetExts((RewardVideoAD) list.get(0));
                    }
                });
        // The drawing cache size shifted right by 24 adds only its top byte to 18.
        map.put(decodeBlocks(new int[]{}, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 18).intern(),
                new Handler2() {
                    @Override
                    public final Object invoke(List<Object> list, CallContext callContext) {
                        return GdtClassResolver.callGetExt((UnifiedInterstitialAD) list.get(0));
                    }
                });
        int i = seqB + 35;
        seqA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return map;
    }

    // Decodes a string enciphered with a 64-bit Feistel block cipher keyed by blockKey
    private static String decodeBlocks(int[] cArr, int length) {
        // The lock serializes callers because BlockCipher.index, left and right are static fields
        // shared by every call.
        synchronized (BlockCipher.lock) {
            char[] cArr2 = new char[4];
            // Each input int yields two output chars, so the buffer holds twice as many chars as
            // there are ints. The length argument then trims the result.
            char[] cArr3 = new char[(cArr.length << 1)];
            int[] iArr = new int[GdtClassResolver.blockKey.length];
            // expandKey is given this copy, so the static blockKey array is not the array passed
            // to it.
            System.arraycopy(GdtClassResolver.blockKey, 0, iArr, 0, iArr.length);
            BlockCipher.index = 0;
            // Consumes two ints per pass and reads index + 1, so the input is expected to have an
            // even number of elements.
            while (BlockCipher.index < cArr.length) {
                // Splits each int into its high and low 16 bits. For example, 0x00410042 becomes
                // the chars 0x0041 and 0x0042.
                cArr2[0] = (char) (cArr[BlockCipher.index] >> 16);
                cArr2[1] = (char) cArr[BlockCipher.index];
                cArr2[2] = (char) (cArr[BlockCipher.index + 1] >> 16);
                cArr2[3] = (char) cArr[BlockCipher.index + 1];
                // Rebuilds the two 32-bit halves from the four chars. left comes from the first
                // int and right from the second.
                BlockCipher.left = (cArr2[0] << 16) + cArr2[1];
                BlockCipher.right = (cArr2[2] << 16) + cArr2[3];
                // expandKey is applied to the key copy before each block and again after it.
                BlockCipher.expandKey(iArr);
                for (int round = 0; round < 16; round++) {
                    // Each of the 16 rounds XORs left with key word round, mixes
                    // roundFunction(left) into right, and then swaps the halves.
                    BlockCipher.right = BlockCipher.roundFunction(BlockCipher.left ^= iArr[round]) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                // Swaps back once more, so the final halves are not left exchanged after the last
                // round.
                int i = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = i;
                // Words 16 and 17 of the key copy are XORed into the halves after the rounds.
                BlockCipher.right ^= iArr[16];
                BlockCipher.left ^= iArr[17];
                // Unsigned shifts split each half back into two chars in high-then-low order.
                cArr2[0] = (char) (BlockCipher.left >>> 16);
                cArr2[1] = (char) BlockCipher.left;
                cArr2[2] = (char) (BlockCipher.right >>> 16);
                cArr2[3] = (char) BlockCipher.right;
                BlockCipher.expandKey(iArr);
                // Output for the block starting at int index lands at char index * 2. For example,
                // index 2 writes chars 4 through 7.
                cArr3[BlockCipher.index << 1] = cArr2[0];
                cArr3[(BlockCipher.index << 1) + 1] = cArr2[1];
                cArr3[(BlockCipher.index << 1) + 2] = cArr2[2];
                cArr3[(BlockCipher.index << 1) + 3] = cArr2[3];
                BlockCipher.index += 2;
            }
            // Only the first length chars are returned, which can drop padding from the last
            // block.
            return new String(cArr3, 0, length);
        }
    }

    // Decodes a string enciphered with TEA (16 rounds) keyed by key0..key3
    private static String decode(String str, int length) {
        char[] charArray = str != null ? str.toCharArray() : null;
        // Holding the lock keeps concurrent callers from sharing the static BlockState.index
        // cursor.
        synchronized (BlockState.lock) {
            // The output has the same char count as the input, and length later selects a prefix
            // of it.
            char[] cArr = new char[charArray.length];
            BlockState.index = 0;
            char[] cArr2 = new char[2];
            // Works on pairs of chars and reads index + 1, so an even-length input is expected.
            while (BlockState.index < charArray.length) {
                cArr2[0] = charArray[BlockState.index];
                cArr2[1] = charArray[BlockState.index + 1];
                // i2 is the running round constant. It starts at 58224 and is lowered by 40503
                // after each of the 16 rounds.
                int i2 = 58224;
                for (int i3 = 0; i3 < 16; i3++) {
                    char high = cArr2[1];
                    char low = cArr2[0];
                    // The second char is updated first, from the first char, i2, key2 and key3.
                    // Char casts keep the arithmetic modulo 65536.
                    char newHigh = (char) (high - ((low + i2) ^ ((low << 4) + key2) ^ ((low >>> 5) + key3)));
                    cArr2[1] = newHigh;
                    // The new second char is then mixed with i2, key0 and key1 to update the first
                    // char. This order inverts the step that encoded the pair.
                    int mixed = (newHigh + i2) ^ ((newHigh << 4) + key0);
                    cArr2[0] = (char) (low - (((newHigh >>> 5) + key1) ^ mixed));
                    i2 -= 40503;
                }
                // The decoded pair is written back at the same positions it was read from.
                cArr[BlockState.index] = cArr2[0];
                cArr[BlockState.index + 1] = cArr2[1];
                BlockState.index += 2;
            }
            // The prefix of length chars becomes the returned string.
            return new String(cArr, 0, length);
        }
    }

    /**
     * Returns the SDK Class whose decoded name equals str. A name that matches none of the cases
     * gives null.
     */
    @Override
    final Class findClass(String str) {
        // Starts at 8 because the -207731435 case leaves index unchanged on a match. That match
        // therefore resolves to PortraitADActivity through case 8.
        int index = 8;
        // The hash code only narrows the search to one candidate. Each case still compares str
        // with its decoded name, so a hash collision falls through to -1.
        switch (str.hashCode()) {
            case -1950656211:
                // TextUtils.indexOf("", "") returns 0 here, so the decoded length is 19.
                if (str.equals(decode("", 19 - TextUtils.indexOf("", "")).intern())) {
                    index = 5;
                    break;
                }
                // A hash hit with a different string is treated the same as an unknown name.
                index = -1;
                break;
            case -1537668511:
                // Gravity.getAbsoluteGravity(0, 0) returns 0, so the decoded length is 21.
                if (str.equals(decodeBlocks(new int[]{}, 21 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
                    index = 13;
                    break;
                }
                index = -1;
                break;
            case -1192770783:
                if (str.equals(decode("", 29 - android.os.Process.getGidForName("")).intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            case -1125491209: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (str.equals(decode("",
                        10 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern())) {
                    index = 25;
                    break;
                }
                index = -1;
                break;
            }
            case -1040623465:
                if (str.equals(decode("", 14 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                    int i1 = seqA + 33;
                    seqB = i1 % 128;
                    if (i1 % 2 == 0) {
                        index = 2;
                        break;
                    }
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case -839956733: {
                long uptimeMillis = SystemClock.uptimeMillis();
                // The uptime is positive while the device is running, so its sign adds 1 and the
                // length is 17.
                if (str.equals(decode("", (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 16).intern())) {
                    index = 18;
                    break;
                }
                index = -1;
                break;
            }
            case -570955421:
                if (str.equals(decode("", 20 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                    index = 16;
                    break;
                }
                index = -1;
                break;
            case -427681737:
                if (str.equals(decode("", 7 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                    index = 20;
                    break;
                }
                index = -1;
                break;
            case -358530385:
                if (str.equals(decodeBlocks(new int[]{}, 12 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                    index = 17;
                    break;
                }
                index = -1;
                break;
            case -311779863:
                if (str.equals(decode("", 42 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
                    index = 10;
                    break;
                }
                index = -1;
                break;
            case -301299368:
                // Color.blue(0) is 0, so this name is decoded with length 17.
                if (str.equals(decodeBlocks(new int[]{}, Color.blue(0) + 17).intern())) {
                    index = 22;
                    break;
                }
                index = -1;
                break;
            case -287046183:
                if (str.equals(decodeBlocks(new int[]{}, 29 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            case -207731435:
                if (str.equals(decodeBlocks(new int[]{}, 31 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                    break;
                }
                index = -1;
                break;
            case 2003474:
                if (str.equals(decodeBlocks(new int[]{}, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 4).intern())) {
                    index = 23;
                    break;
                }
                index = -1;
                break;
            case 167349330:
                if (str.equals(decode("", 10 - (android.os.Process.myPid() >> 22)).intern())) {
                    int i1 = seqA + 117;
                    seqB = i1 % 128;
                    if (i1 % 2 == 0) {
                        index = 0;
                        break;
                    }
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case 555831221:
                // Only this case tests for a mismatch first. A match advances seqA before choosing
                // index 19.
                if (!str.equals(decodeBlocks(new int[]{}, View.resolveSize(0, 0) + 23).intern())) {
                    index = -1;
                    break;
                }
                seqA = (seqB + 65) % 128;
                index = 19;
                break;
            case 796884557:
                // makeMeasureSpec(0, 0) combines size 0 with mode UNSPECIFIED into 0, leaving
                // length 18.
                if (str.equals(decodeBlocks(new int[]{}, 18 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case 814717722:
                if (str.equals(decodeBlocks(new int[]{}, View.resolveSizeAndState(0, 0, 0) + 23).intern())) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case 937653587:
                if (str.equals(decode("", 9 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                    index = 21;
                    break;
                }
                index = -1;
                break;
            case 1265986405:
                // Color.green(0) is 0, so this name is decoded with length 32.
                if (str.equals(decode("", 32 - Color.green(0)).intern())) {
                    seqA = (seqB + 27) % 128;
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case 1305853839:
                if (str.equals(decodeBlocks(new int[]{}, 13 - View.resolveSize(0, 0)).intern())) {
                    index = 15;
                    break;
                }
                index = -1;
                break;
            case 1336889139:
                if (str.equals(decode("", 13 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
                    index = 24;
                    break;
                }
                index = -1;
                break;
            case 1773421109:
                if (str.equals(decode("", TextUtils.lastIndexOf("", '0', 0) + 30).intern())) {
                    index = 14;
                    break;
                }
                index = -1;
                break;
            case 1874129984:
                if (str.equals(decode("", 8 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                    seqB = (seqA + 71) % 128;
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case 1958130193:
                if (str.equals(decodeBlocks(new int[]{}, TextUtils.lastIndexOf("", '0', 0, 0) + 43).intern())) {
                    index = 12;
                    break;
                }
                index = -1;
                break;
            case 2111488863:
                if (str.equals(decode("", 27 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        // The second switch maps each index to a class literal. Pairs of indices such as 5 and 6
        // share one class, so several names can resolve to the same activity.
        switch (index) {
            case 0:
                return GDTAdSdk.class;
            case 1:
            case 2:
                return ADActivity.class;
            case 3:
            case 4: {
                Class<DialogActivity> dialogActivityClass = DialogActivity.class;
                seqB = (seqA + 65) % 128;
                return dialogActivityClass;
            }
            case 5:
            case 6:
                return LandscapeADActivity.class;
            case 7:
            case 8:
                return PortraitADActivity.class;
            case 9:
            case 10:
                return RewardvideoLandscapeADActivity.class;
            case 11:
            case 12:
                return RewardvideoPortraitADActivity.class;
            case 13:
                return UnifiedInterstitialAD.class;
            case 14:
                return UnifiedInterstitialADListener.class;
            case 15:
                return RewardVideoAD.class;
            case 16:
                return RewardVideoADListener.class;
            case 17:
                return LoadAdParams.class;
            case 18:
                return UnifiedBannerView.class;
            case 19:
                return UnifiedBannerADListener.class;
            case 20:
                return ADEvent.class;
            case 21:
                return APPStatus.class;
            case 22:
                return RewardVideoAD.ADListenerAdapter.class;
            case 23:
                return ACTD.class;
            case 24:
                return LiteAbstractAD.class;
            case 25:
                return ADListener.class;
            // Index -1, from any unknown name or failed comparison, returns null rather than
            // throwing.
            default:
                return null;
        }
    }
}
