package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fyber.FairBid;
import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.PlacementType;
import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.ads.ShowOptions;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;
import com.fyber.fairbid.ads.rewarded.RewardedListener;
import com.fyber.fairbid.common.lifecycle.EventStream;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.mediation.MediationManager;
import com.fyber.fairbid.mediation.abstr.CachedAd;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.fyber.fairbid.mediation.adapter.AdapterConfiguration;
import com.fyber.fairbid.mediation.adapter.AdapterPool;
import com.fyber.fairbid.mediation.config.MediationConfig;
import com.fyber.fairbid.sdk.placements.Placement;
import com.fyber.fairbid.sdk.placements.PlacementsHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FairBidBridge extends BridgeBase {

    public FairBidBridge(String appId) {
        super(appId);
    }

    private static MediationManager getMediationManager() {
        flipIndex = (flipCounter + 47) % 128;
        MediationManager getInstanceResult = MediationManager.Companion.getInstance();
        int step = flipIndex + 19;
        flipCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 89 / 0;
        }
        return getInstanceResult;
    }

    private static String extractStore(final FairBid.AdsConfig config) {
        int step = flipCounter + 63;
        flipIndex = step % 128;
        int parity = step % 2;
        String store = config.store;
        if (parity != 0) {
            int trap = 54 / 0;
        }
        return store;
    }

    private static PlacementsHandler extractPlacementsHandler(final MediationManager manager) {
        flipCounter = (flipIndex + 31) % 128;
        PlacementsHandler placementsHandler = manager.getPlacementsHandler();
        flipCounter = (flipIndex + 85) % 128;
        return placementsHandler;
    }

    private static void registerInterstitialListener(final InterstitialListener listener) {
        int step = flipCounter + 35;
        flipIndex = step % 128;
        int parity = step % 2;
        Interstitial.setInterstitialListener(listener);
        if (parity != 0) {
            throw null;
        }
    }

    private static void registerRewardedListener(final RewardedListener listener) {
        int step = flipIndex + 59;
        flipCounter = step % 128;
        int parity = step % 2;
        Rewarded.setRewardedListener(listener);
        if (parity == 0) {
            int trap = 7 / 0;
        }
    }

    private static boolean isSdkStarted() {
        int step = flipIndex + 59;
        flipCounter = step % 128;
        if (step % 2 == 0) {
            FairBid.assertStarted();
            throw null;
        }
        return FairBid.assertStarted();
    }

    private static String extractRenderingSdk(final ImpressionData data) {
        int step = flipIndex + 35;
        flipCounter = step % 128;
        int parity = step % 2;
        String renderingSdk = data.getRenderingSdk();
        if (parity == 0) {
            int trap = 10 / 0;
        }
        return renderingSdk;
    }

    private static String extractRenderingSdkVersion(final ImpressionData data) {
        flipIndex = (flipCounter + 75) % 128;
        String renderingSdkVersion = data.getRenderingSdkVersion();
        int step = flipCounter + 17;
        flipIndex = step % 128;
        if (step % 2 != 0) {
            int trap = 44 / 0;
        }
        return renderingSdkVersion;
    }

    private static String extractVariantId(final ImpressionData data) {
        int step = flipCounter + 17;
        flipIndex = step % 128;
        if (step % 2 != 0) {
            data.getVariantId();
            throw null;
        }
        return data.getVariantId();
    }

    private static String extractAppId(final FairBid.AdsConfig config) {
        flipIndex = (flipCounter + 31) % 128;
        String appId = config.appId;
        int step = flipIndex + 79;
        flipCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return appId;
    }

    private static List<AdapterConfiguration> collectAdapterConfigurations(final MediationConfig config) {
        int step = flipIndex + 11;
        flipCounter = step % 128;
        if (step % 2 == 0) {
            config.getAdapterConfigurations();
            throw null;
        }
        return config.getAdapterConfigurations();
    }

    private static Constants.AdType parseAdType(final String value) {
        int b = 0;
        switch (value.hashCode()) {
            case -1372958932: {
                int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 12;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (value.equals(decodeLookupString(length,
                        (byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 82),
                        "").intern())) {
                    b = 2;
                    break;
                }
                b = -1;
                break;
            }
            case 433141802: {
                if (!value.equals(decryptLookupName(new int[]{},
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 7).intern())) {
                    b = -1;
                    break;
                }
                int step = flipIndex + 75;
                flipCounter = step % 128;
                if (step % 2 == 0) {
                    b = 1;
                }
                break;
            }
            case 543046670:
                if (value.equals(decodeLookupString(ExpandableListView.getPackedPositionType(0L) + 8,
                        (byte) (TextUtils.indexOf("", "", 0, 0) + 14), "").intern())) {
                    b = 3;
                    break;
                }
                b = -1;
                break;
            case 1951953708:
                if (value.equals(decryptLookupName(new int[]{},
                        ExpandableListView.getPackedPositionType(0L) + 6).intern())) {
                    flipIndex = (flipCounter + 91) % 128;
                    b = 1;
                    break;
                }
                b = -1;
                break;
            default:
                b = -1;
                break;
        }
        if (b == 0)
            return Constants.AdType.UNKNOWN;
        else if (b == 1) {
            Constants.AdType bannerResult = Constants.AdType.BANNER;
            flipCounter = (flipIndex + 121) % 128;
            return bannerResult;
        } else if (b == 2)
            return Constants.AdType.INTERSTITIAL;
        else if (b == 3)
            return Constants.AdType.REWARDED;
        return null;
    }

    private static String extractCampaignId(final ImpressionData data) {
        int step = flipCounter + 73;
        flipIndex = step % 128;
        if (step % 2 != 0) {
            data.getCampaignId();
            throw null;
        }
        return data.getCampaignId();
    }

    private static String extractCreativeId(final ImpressionData data) {
        flipIndex = (flipCounter + 121) % 128;
        String creativeId = data.getCreativeId();
        int step = flipIndex + 81;
        flipCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 70 / 0;
        }
        return creativeId;
    }

    private static double extractNetPayout(final ImpressionData data) {
        int step = flipIndex + 75;
        flipCounter = step % 128;
        double netPayout;
        if (step % 2 == 0) {
            netPayout = data.getNetPayout();
            int trap = 79 / 0;
        } else {
            netPayout = data.getNetPayout();
        }
        return netPayout;
    }

    private static PlacementType extractPlacementType(final ImpressionData data) {
        int step = flipIndex + 55;
        flipCounter = step % 128;
        if (step % 2 == 0) {
            data.getPlacementType();
            throw null;
        }
        PlacementType placementType = data.getPlacementType();
        flipIndex = (flipCounter + 93) % 128;
        return placementType;
    }

    private static String extractDemandSource(final ImpressionData data) {
        flipIndex = (flipCounter + 83) % 128;
        String demandSource = data.getDemandSource();
        flipCounter = (flipIndex + 3) % 128;
        return demandSource;
    }

    private static String extractAdvertiserDomain(final ImpressionData data) {
        int step = flipIndex + 55;
        flipCounter = step % 128;
        if (step % 2 == 0) {
            data.getAdvertiserDomain();
            throw null;
        }
        return data.getAdvertiserDomain();
    }

    private static String getPlacementName(final Placement placement) {
        flipCounter = (flipIndex + 125) % 128;
        String name = placement.getName();
        flipCounter = (flipIndex + 115) % 128;
        return name;
    }

    private static Constants.AdType getPlacementAdType(final Placement placement) {
        int step = flipCounter + 29;
        flipIndex = step % 128;
        if (step % 2 != 0) {
            placement.getAdType();
            throw null;
        }
        Constants.AdType adType = placement.getAdType();
        flipCounter = (flipIndex + 99) % 128;
        return adType;
    }

    private static PlacementType toPlacementType(final Constants.AdType type) {
        flipIndex = (flipCounter + 85) % 128;
        PlacementType placementType = type.getPlacementType();
        int step = flipIndex + 103;
        flipCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return placementType;
    }

    // Registers the FairBid accessors under their lookup keys.
    @Override
    final Map<String, BridgeBase.Handler2> createHandlers() {
        Map<String, BridgeBase.Handler2> directHandlers = new HashMap<>();

        directHandlers.put(
                decryptLookupName(new int[]{}, 26 - TextUtils.lastIndexOf("", '0')).intern(),
                new BridgeBase.Handler2() {
                    @Override
                    public final Object handle(List<Object> argList, CallContext context) {
                        return getMediationManager();
                    }});

        int placementTypeKeyLength = 22 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        long uptimeMillis = SystemClock.uptimeMillis();
        directHandlers.put(
                decodeLookupString(
                        placementTypeKeyLength,
                        (byte) (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                        "")
                        .intern(),
                new BridgeBase.Handler2() {
                    @Override
                    public final Object handle(List<Object> argList, CallContext context) {
                        return toPlacementType((Constants.AdType) argList.get(0));
                    }});
        directHandlers.put(
                decryptLookupName(
                        new int[]{},
                        30 - View.resolveSizeAndState(0, 0, 0)).intern(),
                new BridgeBase.Handler2() {
                    @Override
                    public final Object handle(List<Object> argList, CallContext context) {
                        return extractPlacementType((ImpressionData) argList.get(0));
                    }});
        directHandlers.put(
                decryptLookupName(
                        new int[]{},
                        29 - View.MeasureSpec.getSize(0)).intern(),
                new BridgeBase.Handler2() {
                    @Override
                    public final Object handle(List<Object> argList, CallContext context) {
                        return extractRenderingSdk((ImpressionData) argList.get(0));
                    }});

        int renderingSdkVersionKeyLength = (ViewConfiguration.getScrollBarSize() >> 8) + 36;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        directHandlers.put(
                decodeLookupString(
                        renderingSdkVersionKeyLength,
                        (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 103),
                        "")
                        .intern(),
                new BridgeBase.Handler2() {
                    @Override
                    public final Object handle(List<Object> argList, CallContext context) {
                        return extractRenderingSdkVersion((ImpressionData) argList.get(0));
                    }});

        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        directHandlers.put(
                decryptLookupName(new int[]{},
                        29 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern(),
                new BridgeBase.Handler2() {
                    @Override
                    public final Object handle(List<Object> argList, CallContext context) {
                        return extractDemandSource((ImpressionData) argList.get(0));
                    }});
        directHandlers.put(
                decodeLookupString(
                        TextUtils.lastIndexOf("", '0', 0, 0) + 27,
                        (byte) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        "")
                        .intern(),
                new BridgeBase.Handler2() {
                    @Override
                    public final Object handle(List<Object> argList, CallContext context) {
                        return extractVariantId((ImpressionData) argList.get(0));
                    }});

        int netPayoutKeyLength = 26 - (ViewConfiguration.getTapTimeout() >> 16);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        directHandlers.put(
                decodeLookupString(
                        netPayoutKeyLength,
                        (byte) (54 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                        "")
                        .intern(),
                new BridgeBase.Handler2() {
                    @Override
                    public final Object handle(List<Object> argList, CallContext context) {
                        return extractNetPayout((ImpressionData) argList.get(0));
                    }});
        directHandlers.put(
                decodeLookupString(
                        (ViewConfiguration.getTouchSlop() >> 8) + 27,
                        (byte) (126 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                        "")
                        .intern(),
                new BridgeBase.Handler2() {
                    @Override
                    public final Object handle(List<Object> argList, CallContext context) {
                        return extractCreativeId((ImpressionData) argList.get(0));
                    }});
        directHandlers.put(
                decryptLookupName(new int[]{}, TextUtils.getOffsetAfter("", 0) + 33).intern(),
                new BridgeBase.Handler2() {
                    @Override
                    public final Object handle(List<Object> argList, CallContext context) {
                        return extractAdvertiserDomain((ImpressionData) argList.get(0));
                    }});
        directHandlers.put(
                decryptLookupName(
                        new int[]{},
                        View.resolveSize(0, 0) + 27).intern(),
                new BridgeBase.Handler2() {
                    @Override
                    public final Object handle(List<Object> argList, CallContext context) {
                        return extractCampaignId((ImpressionData) argList.get(0));
                    }});

        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        directHandlers.put(
                decodeLookupString(
                        9 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                        (byte) (106 - TextUtils.indexOf("", "", 0, 0)),
                        "")
                        .intern(),
                new BridgeBase.Handler2() {
                    @Override
                    public final Object handle(List<Object> argList, CallContext context) {
                        return extractAppId((FairBid.AdsConfig) argList.get(0));
                    }});
        directHandlers.put(
                decryptLookupName(new int[]{}, 8 - ExpandableListView.getPackedPositionGroup(0L)).intern(),
                new BridgeBase.Handler2() {
                    @Override
                    public final Object handle(List<Object> argList, CallContext context) {
                        return extractStore((FairBid.AdsConfig) argList.get(0));
                    }});

        float maxVolume = AudioTrack.getMaxVolume();
        directHandlers.put(
                decryptLookupName(new int[]{},
                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 23).intern(),
                new BridgeBase.Handler2() {
                    @Override
                    public final Object handle(List<Object> argList, CallContext context) {
                        return collectAdapterConfigurations((MediationConfig) argList.get(0));
                    }});
        directHandlers.put(
                decryptLookupName(new int[]{}, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 18).intern(),
                new BridgeBase.Handler2() {
                    @Override
                    public final Object handle(List<Object> argList, CallContext context) {
                        return getPlacementAdType((Placement) argList.get(0));
                    }});
        directHandlers.put(
                decryptLookupName(new int[]{}, View.getDefaultSize(0, 0) + 16).intern(),
                new BridgeBase.Handler2() {
                    @Override
                    public final Object handle(List<Object> argList, CallContext context) {
                        return getPlacementName((Placement) argList.get(0));
                    }});
        directHandlers.put(
                decryptLookupName(new int[]{}, 20 - View.resolveSize(0, 0)).intern(),
                new BridgeBase.Handler2() {
                    @Override
                    public final Object handle(List<Object> argList, CallContext context) {
                        return extractPlacementsHandler((MediationManager) argList.get(0));
                    }});
        directHandlers.put(
                decryptLookupName(new int[]{}, 13 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(),
                new BridgeBase.Handler2() {
                    @Override
                    public final Object handle(List<Object> argList, CallContext context) {
                        String obj = (String) argList.get(0);
                        return parseAdType(obj);
                    }});
        directHandlers.put(
                decryptLookupName(new int[]{}, 23 - View.getDefaultSize(0, 0)).intern(),
                new BridgeBase.Handler2() {
                    @Override
                    public final Object handle(List<Object> argList, CallContext context) {
                        registerInterstitialListener((InterstitialListener) argList.get(0));
                        return null;
                    }});
        directHandlers.put(
                decryptLookupName(new int[]{}, TextUtils.indexOf("", '0', 0, 0) + 20).intern(),
                new BridgeBase.Handler2() {
                    @Override
                    public final Object handle(List<Object> argList, CallContext context) {
                        registerRewardedListener((RewardedListener) argList.get(0));
                        return null;
                    }});
        directHandlers.put(
                decodeLookupString(
                        TextUtils.lastIndexOf("", '0') + 14,
                        (byte) (TextUtils.indexOf("", '0', 0) + 100),
                        "")
                        .intern(),
                new BridgeBase.Handler2() {
                    @Override
                    public final Object handle(List<Object> argList, CallContext context) {
                        return isSdkStarted();
                    }});

        int step = flipCounter + 57;
        flipIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return directHandlers;
    }

    // Reads a static FairBid field; falls back to the field cache when reflection fails.
    @Override
    public final String getSdkName() {
        flipIndex = (flipCounter + 37) % 128;
        String fallback = null;
        String str;
        try {
            str = (String) FairBid.class
                    .getDeclaredField(decodeLookupString(11 - View.resolveSize(0, 0),
                            (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 60),
                            "").intern()).get(null);
        } catch (Exception ex) {
            try {
                fallback = CacheRegistry.getInstance().getFieldCache()
                        .lookup(FairBid.class, decodeLookupString(View.resolveSizeAndState(0, 0, 0) + 23,
                                (byte) (75 - (ViewConfiguration.getEdgeSlop() >> 16)), "").intern());
            } catch (Exception ignored) {
            }
            return fallback;
        }
        flipIndex = (flipCounter + 41) % 128;
        return str;
    }

    // Maps a lookup key to the FairBid class it stands for.
    @Override
    public final Class resolveClass(final String name) {
        int b = 10;
        switch (name.hashCode()) {
            case -2041833493:
                if (name.equals(decodeLookupString(11 - View.MeasureSpec.getMode(0),
                        (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 60),
                        "").intern())) {
                    b = 16;
                    break;
                }
                b = -1;
                break;
            case -1598046662:
                if (!name.equals(decodeLookupString(15 - (ViewConfiguration.getTouchSlop() >> 8),
                        (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 109),
                        "").intern())) {
                    b = -1;
                    break;
                }
                b = 4;
                break;
            case -1115843213:
                if (name.equals(decodeLookupString((ViewConfiguration.getEdgeSlop() >> 16) + 14,
                        (byte) (45 - KeyEvent.keyCodeFromString("")),
                        "").intern())) {
                    b = 9;
                    break;
                }
                b = -1;
                break;
            case -847426041:
                if (name.equals(decodeLookupString(20 - View.resolveSizeAndState(0, 0, 0),
                        (byte) (88 - View.combineMeasuredStates(0, 0)),
                        "").intern())) {
                    int step = flipIndex + 77;
                    flipCounter = step % 128;
                    b = step % 2 == 0 ? 70 : 17;
                    break;
                }
                b = -1;
                break;
            case -498060603: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (name.equals(decryptLookupName(new int[]{},
                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 8).intern())) {
                    b = 6;
                    break;
                }
                b = -1;
                break;
            }
            case -368841467: {
                int length = ImageFormat.getBitsPerPixel(0) + 9;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (!name.equals(decodeLookupString(length,
                        (byte) (56 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                        "").intern())) {
                    b = -1;
                    break;
                }
                int step = flipIndex + 125;
                flipCounter = step % 128;
                b = step % 2 == 0 ? 56 : 14;
                break;
            }
            case -174936018:
                if (name.equals(decryptLookupName(new int[]{},
                        8 - View.combineMeasuredStates(0, 0)).intern())) {
                    int step = flipCounter + 27;
                    flipIndex = step % 128;
                    b = step % 2 != 0 ? 37 : 12;
                    break;
                }
                b = -1;
                break;
            case 99044255:
                if (name.equals(decryptLookupName(new int[]{},
                        13 - ExpandableListView.getPackedPositionType(0L)).intern())) {
                    b = 11;
                    break;
                }
                b = -1;
                break;
            case 438795617:
                if (!name.equals(decryptLookupName(new int[]{},
                        KeyEvent.keyCodeFromString("") + 14).intern())) {
                    b = -1;
                    break;
                }
                b = 15;
                break;
            case 578208537:
                if (name.equals(decryptLookupName(new int[]{},
                        ImageFormat.getBitsPerPixel(0) + 8).intern())) {
                    b = 0;
                    break;
                }
                b = -1;
                break;
            case 769047372:
                if (name.equals(decryptLookupName(new int[]{},
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 12).intern())) {
                    flipCounter = (flipIndex + 21) % 128;
                    break;
                }
                b = -1;
                break;
            case 806552769:
                if (name.equals(decodeLookupString(TextUtils.lastIndexOf("", '0', 0, 0) + 12,
                        (byte) (android.os.Process.getGidForName("") + 5),
                        "").intern())) {
                    b = 13;
                    break;
                }
                b = -1;
                break;
            case 1062384924:
                if (name.equals(decryptLookupName(new int[]{},
                        16 - TextUtils.lastIndexOf("", '0')).intern())) {
                    b = 5;
                    break;
                }
                b = -1;
                break;
            case 1212533506:
                if (name.equals(decryptLookupName(new int[]{},
                        15 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                    flipIndex = (flipCounter + 21) % 128;
                    b = 8;
                    break;
                }
                b = -1;
                break;
            case 1297340448:
                if (name.equals(decodeLookupString(Color.green(0) + 20,
                        (byte) (41 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                        "").intern())) {
                    b = 7;
                    break;
                }
                b = -1;
                break;
            case 1775008410:
                if (name.equals(decryptLookupName(new int[]{},
                        View.resolveSize(0, 0) + 11).intern())) {
                    int step = flipCounter + 107;
                    flipIndex = step % 128;
                    b = step % 2 != 0 ? 57 : 18;
                    break;
                }
                b = -1;
                break;
            case 1884304309:
                if (name.equals(decryptLookupName(new int[]{},
                        (ViewConfiguration.getScrollBarSize() >> 8) + 16).intern())) {
                    b = 1;
                    break;
                }
                b = -1;
                break;
            case 1955869213:
                if (name.equals(decodeLookupString(6 - Color.blue(0),
                        (byte) (78 - TextUtils.lastIndexOf("", '0')),
                        "").intern())) {
                    b = 2;
                    break;
                }
                b = -1;
                break;
            case 1969669106: {
                int length = 9 - TextUtils.indexOf("", "", 0, 0);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (name.equals(decodeLookupString(length,
                        (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 71),
                        "").intern())) {
                    b = 3;
                    break;
                }
                b = -1;
                break;
            }
            default:
                b = -1;
                break;
        }
        Class resolved;
        switch (b) {
            default:
                resolved = null;
                break;
            case 11:
                resolved = PlacementType.class;
                break;
            case 12:
                resolved = Rewarded.class;
                break;
            case 13:
                resolved = ShowOptions.class;
                break;
            case 14:
                resolved = CachedAd.class;
                break;
            case 15:
                resolved = NetworkAdapter.class;
                break;
            case 16:
                resolved = AdapterPool.class;
                break;
            case 17:
                resolved = AdapterConfiguration.class;
                break;
            case 18:
                resolved = EventStream.class;
                break;
            case -1:
                resolved = null;
                break;
            case 0:
                resolved = FairBid.class;
                break;
            case 1:
                resolved = MediationManager.class;
                break;
            case 2:
                resolved = Constants.AdType.class;
                break;
            case 3:
                resolved = FairBid.AdsConfig.class;
                break;
            case 4:
                resolved = MediationConfig.class;
                break;
            case 5:
                resolved = PlacementsHandler.class;
                break;
            case 6:
                resolved = Placement.class;
                break;
            case 7:
                resolved = InterstitialListener.class;
                break;
            case 8:
                resolved = RewardedListener.class;
                break;
            case 9:
                resolved = ImpressionData.class;
                break;
            case 10:
                resolved = Interstitial.class;
                break;
        }
        return resolved;
    }

    private static char[] alphabet = {};

    // Counters driving the parity checks in the methods above.
    private static int flipCounter = 1;

    private static char tableSize = '\u0007';

    private static int flipIndex = 0;

    private static int[] keySchedule = {};

    private static String decryptLookupName(int[] data, int length) {
        // Synchronize on a shared lock to ensure thread-safe access.
        synchronized (BlockCipher.lock) {
            // Initialize an array to hold four characters, used in string construction.
            char[] block = new char[4];
            // Create a character array to hold the output, its size calculated based on input array length.
            char[] output = new char[data.length << 1];
            // Clone the key schedule for cryptographic operations.
            int[] keys = (int[]) keySchedule.clone();
            // Reset the index for the cipher operation.
            BlockCipher.index = 0;
            // Process the array in pairs, decrypting each pair using a block cipher algorithm.
            while (BlockCipher.index < data.length) {
                // Extract two 32-bit integers from the input array, processing them as pairs of characters.
                block[0] = (char) (data[BlockCipher.index] >> 16);
                block[1] = (char) data[BlockCipher.index];
                block[2] = (char) (data[BlockCipher.index + 1] >> 16);
                block[3] = (char) data[BlockCipher.index + 1];

                // Combine the extracted characters into two 32-bit integers.
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                BlockCipher.expandKey(keys);

                // Perform 16 rounds on the data.
                for (int round = 0; round < 16; round++) {
                    BlockCipher.left ^= keys[round];
                    BlockCipher.right = BlockCipher.mix(BlockCipher.left) ^ BlockCipher.right;
                    // Swap the left and right halves for the next round.
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                // Perform a final swap and xor operation.
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right ^= keys[16];
                BlockCipher.left ^= keys[17];

                // Convert the 32-bit integers back to characters and store in the output array.
                block[0] = (char) (BlockCipher.left >>> 16);
                block[1] = (char) (BlockCipher.left);
                block[2] = (char) (BlockCipher.right >>> 16);
                block[3] = (char) (BlockCipher.right);
                BlockCipher.expandKey(keys);
                output[BlockCipher.index << 1] = block[0];
                output[(BlockCipher.index << 1) + 1] = block[1];
                output[(BlockCipher.index << 1) + 2] = block[2];
                output[(BlockCipher.index << 1) + 3] = block[3];
                // Update the index for the next pair.
                BlockCipher.index += 2;
            }
            // Return the decrypted string.
            return new String(output, 0, length);
        }
    }

    // Decodes a string by substituting character pairs through the alphabet table.
    private static String decodeLookupString(int length, byte offset, String encoded) {
        // Check if the string parameter is not null and convert it to a character array.
        char[] charArray = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        synchronized (DecodeState.lock) {
            // Retrieve the alphabet and table size.
            char[] table = alphabet;
            char size = tableSize;

            // Initialize the new character array for the output.
            char[] decoded = new char[length];

            // Process the last character on its own if the length is odd.
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (charArray[length] - offset);
            }

            // Process characters in pairs if there are at least two.
            if (length > 1) {
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    DecodeState.first = charArray[DecodeState.index];
                    DecodeState.second = charArray[DecodeState.index + 1];
                    // If both characters are the same, apply simple decoding.
                    if (DecodeState.first == DecodeState.second) {
                        decoded[DecodeState.index] = (char) (DecodeState.first - offset);
                        decoded[DecodeState.index + 1] = (char) (DecodeState.second - offset);
                    } else {
                        // Calculate row and column for both characters in the table.
                        DecodeState.row1 = DecodeState.first / size;
                        DecodeState.col1 = DecodeState.first % size;
                        DecodeState.row2 = DecodeState.second / size;
                        DecodeState.col2 = DecodeState.second % size;

                        if (DecodeState.col1 == DecodeState.col2) {
                            // If both characters are in the same column, move both to the previous row.
                            DecodeState.row1 = (DecodeState.row1 + size - 1) % size;
                            DecodeState.row2 = (DecodeState.row2 + size - 1) % size;
                            int firstPos = DecodeState.row1 * size + DecodeState.col1;
                            int secondPos = DecodeState.row2 * size + DecodeState.col2;
                            decoded[DecodeState.index] = table[firstPos];
                            decoded[DecodeState.index + 1] = table[secondPos];
                        } else if (DecodeState.row1 == DecodeState.row2) {
                            // If both characters are in the same row, shift them left.
                            DecodeState.col1 = (DecodeState.col1 + size - 1) % size;
                            DecodeState.col2 = (DecodeState.col2 + size - 1) % size;
                            int firstPos = DecodeState.row1 * size + DecodeState.col1;
                            int secondPos = DecodeState.row2 * size + DecodeState.col2;
                            decoded[DecodeState.index] = table[firstPos];
                            decoded[DecodeState.index + 1] = table[secondPos];
                        } else {
                            // Otherwise swap the columns of the two characters.
                            int firstPos = DecodeState.row1 * size + DecodeState.col2;
                            int secondPos = DecodeState.row2 * size + DecodeState.col1;
                            decoded[DecodeState.index] = table[firstPos];
                            decoded[DecodeState.index + 1] = table[secondPos];
                        }
                    }
                    DecodeState.index += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }

}
