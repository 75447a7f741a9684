package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.monetization.ads.base.model.reward.RewardData;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdActivity;
import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdType;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.common.VideoController;
import com.yandex.mobile.ads.common.VideoEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.video.playback.VideoAdPlaybackListener;
import com.yandex.mobile.ads.video.playback.model.MediaFile;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class YandexAdBridge extends BridgeBase {

    // Size of the substitution grid used by decodePairs.
    private static char gridSize = '\u0006';
    // Counters that steer the dummy control-flow branches.
    private static int flowCounter = 1;
    private static int flowCursor;
    // Key parts for the block cipher used by decodeText.
    private static char teaKey3 = '\u0f57';
    private static char teaKey0 = '\u3e5e';
    private static char teaKey2 = '\ue784';
    private static char teaKey1 = '\u63db';
    // Substitution table used by decodePairs.
    private static char[] cipherTable = {};

    public YandexAdBridge(String str) {
        super(str);
    }

    @Override
    final Class resolveClass(String str) {
        int step = flowCounter + 33;
        flowCursor = step % 128;
        int target = 2;
        if (step % 2 != 0) {
            str.hashCode();
            throw null;
        }
        switch (str.hashCode()) {
            case -1850459313:
                if (str.equals(decodePairs(6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        (byte) (KeyEvent.keyCodeFromString("") + 120), "").intern())) {
                    flowCursor = (flowCounter + 13) % 128;
                    target = 14;
                    break;
                }
                target = -1;
                break;
            case -1836618638:
                if (str.equals(decodeText("",
                        ExpandableListView.getPackedPositionChild(0L) + 11).intern())) {
                    flowCounter = (flowCursor + 27) % 128;
                    target = 0;
                    break;
                }
                target = -1;
                break;
            case -1666698098:
                if (!str.equals(decodeText("",
                        View.MeasureSpec.getSize(0) + 9).intern())) {
                    target = -1;
                    break;
                }
                target = 6;
                break;
            case -1401317165:
                if (str.equals(decodeText("",
                        View.resolveSizeAndState(0, 0, 0) + 18).intern())) {
                    flowCursor = (flowCounter + 47) % 128;
                    target = 10;
                    break;
                }
                target = -1;
                break;
            case -1338246468:
                if (str.equals(decodePairs(Color.argb(0, 0, 0, 0) + 41, (byte) (Color.red(0) + 18),
                        "")
                        .intern())) {
                    target = 8;
                    break;
                }
                target = -1;
                break;
            case -1139615429:
                {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (!str.equals(decodePairs((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 38,
                            (byte) (21 - Drawable.resolveOpacity(0, 0)),
                            "")
                            .intern())) {
                        target = -1;
                        break;
                    }
                    target = 1;
                    break;
                }
            case -1115843213:
                if (str.equals(decodeText("",
                        (byte) KeyEvent.getModifierMetaStateMask() + 15).intern())) {
                    int branch = flowCursor + 29;
                    flowCounter = branch % 128;
                    if (branch % 2 == 0) {
                        target = 3;
                        break;
                    }
                    target = 5;
                    break;
                }
                target = -1;
                break;
            case -650052115:
                {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (str.equals(decodeText("",
                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 23).intern())) {
                        target = 17;
                        break;
                    }
                    target = -1;
                    break;
                }
            case -610771047:
                if (str.equals(decodeText("",
                        9 - MotionEvent.axisFromString("")).intern())) {
                    int branch = flowCursor + 5;
                    flowCounter = branch % 128;
                    target = branch % 2 == 0 ? 121 : 20;
                    break;
                }
                target = -1;
                break;
            case -609786639:
                if (str.equals(decodeText("",
                        (KeyEvent.getMaxKeyCode() >> 16) + 10).intern())) {
                    target = 15;
                    break;
                }
                target = -1;
                break;
            case -572702516:
                {
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (str.equals(decodeText("",
                            10 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                        target = 3;
                        break;
                    }
                    target = -1;
                    break;
                }
            case -564429827:
                if (str.equals(decodePairs(TextUtils.lastIndexOf("", '0', 0) + 24,
                        (byte) (View.resolveSizeAndState(0, 0, 0) + 42),
                        "")
                        .intern())) {
                    target = 16;
                    break;
                }
                target = -1;
                break;
            case -150968480:
                if (str.equals(decodeText("",
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 9).intern())) {
                    target = 18;
                    break;
                }
                target = -1;
                break;
            case 308060116:
                {
                    int length = 12 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (str.equals(decodePairs(length, (byte) (23 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                            "").intern())) {
                        target = 7;
                        break;
                    }
                    target = -1;
                    break;
                }
            case 320151695:
                if (str.equals(decodeText("",
                        13 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
                    flowCounter = (flowCursor + 61) % 128;
                    target = 12;
                    break;
                }
                target = -1;
                break;
            case 871099991:
                {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (!str.equals(decodeText("",
                            14 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern())) {
                        target = -1;
                        break;
                    }
                    flowCounter = (flowCursor + 39) % 128;
                    target = 9;
                    break;
                }
            case 957243679:
                if (str.equals(decodePairs((ViewConfiguration.getKeyRepeatDelay() >> 16) + 21,
                        (byte) (55 - (byte) KeyEvent.getModifierMetaStateMask()),
                        "")
                        .intern())) {
                    target = 11;
                    break;
                }
                target = -1;
                break;
            case 1228411167:
                if (str.equals(decodePairs(ImageFormat.getBitsPerPixel(0) + 28, (byte) (65 - TextUtils.indexOf("", '0', 0, 0)),
                        "")
                        .intern())) {
                    target = 13;
                    break;
                }
                target = -1;
                break;
            case 1955530641:
                if (str.equals(decodeText("", 6 - Color.blue(0)).intern())) {
                    break;
                }
                target = -1;
                break;
            case 1955869213:
                {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (str.equals(decodePairs((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 6,
                            (byte) (10 - Color.blue(0)), "").intern())) {
                        flowCursor = (flowCounter + 41) % 128;
                        target = 4;
                        break;
                    }
                    target = -1;
                    break;
                }
            case 2117435870:
                {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (str.equals(decodePairs((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 6,
                            (byte) (TextUtils.getTrimmedLength("") + 81), "").intern())) {
                        int branch = flowCounter + 5;
                        flowCursor = branch % 128;
                        target = branch % 2 != 0 ? 78 : 19;
                        break;
                    }
                    target = -1;
                    break;
                }
            default:
                target = -1;
                break;
        }
        switch (target) {
            case 0:
            case 1:
                return AdActivity.class;
            case 2:
                return AdInfo.class;
            case 3:
                return AdRequest.class;
            case 4:
                return AdType.class;
            case 5:
                return ImpressionData.class;
            case 6:
                return MobileAds.class;
            case 7:
            case 8:
                return BannerAdView.class;
            case 9:
                return VideoController.class;
            case 10:
                return VideoEventListener.class;
            case 11:
                return BannerAdEventListener.class;
            case 12:
                return InterstitialAd.class;
            case 13:
                return InterstitialAdEventListener.class;
            case 14:
                return Reward.class;
            case 15:
                return RewardedAd.class;
            case 16:
                return RewardedAdEventListener.class;
            case 17:
                return VideoAdPlaybackListener.class;
            case 18:
                return MediaFile.class;
            case 19:
                return VideoAd.class;
            case 20:
                return RewardData.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, BridgeBase.Handler2> buildHandlerMap() {
        Map<String, BridgeBase.Handler2> map = new HashMap<>();
        YandexAdBridge bridge = this;
        map.put(decodePairs(10 - TextUtils.lastIndexOf("", '0'), (byte) (82 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                "").intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return YandexAdBridge.callGetAdUnitId((AdInfo) list.get(0));
            }
        });
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        map.put(decodeText("",
                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 11).intern(),
                new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return YandexAdBridge.callGetRawData((ImpressionData) list.get(0));
            }
        });
        map.put(decodeText("",
                21 - View.resolveSizeAndState(0, 0, 0)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                YandexAdBridge.callSetVideoListener((VideoController) list.get(0), (VideoEventListener) list.get(1));
                return null;
            }
        });
        long elapsedRealtime = SystemClock.elapsedRealtime();
        map.put(decodeText("",
                21 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return YandexAdBridge.callGetInterstitialInfo((InterstitialAd) list.get(0));
            }
        });
        map.put(decodePairs(14 - TextUtils.lastIndexOf("", '0', 0), (byte) (111 - Gravity.getAbsoluteGravity(0, 0)),
                "").intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return YandexAdBridge.callGetRewardAmount((Reward) list.get(0));
            }
        });
        map.put(decodePairs((android.os.Process.myTid() >> 22) + 13, (byte) (TextUtils.indexOf("", '0') + 79),
                "").intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return YandexAdBridge.callGetRewardType((Reward) list.get(0));
            }
        });
        map.put(decodeText("",
                View.MeasureSpec.getSize(0) + 17).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return YandexAdBridge.callGetRewardedInfo((RewardedAd) list.get(0));
            }
        });
        map.put(decodePairs(TextUtils.indexOf("", "", 0, 0) + 26, (byte) (TextUtils.indexOf("", '0', 0, 0) + 47),
                "")
                .intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                YandexAdBridge.callSetRewardedListener((RewardedAd) list.get(0), (RewardedAdEventListener) list.get(1));
                return null;
            }
        });
        map.put(decodePairs(-16777186 - Color.rgb(0, 0, 0), (byte) ((android.os.Process.myTid() >> 22) + 105),
                "")
                .intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                YandexAdBridge.callSetInterstitialListener((InterstitialAd) list.get(0), (InterstitialAdEventListener) list.get(1));
                return null;
            }
        });
        map.put(decodeText("",
                15 - View.MeasureSpec.getMode(0)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return YandexAdBridge.callGetMediaUrl((MediaFile) list.get(0));
            }
        });
        map.put(decodeText("",
                19 - Color.blue(0)).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return YandexAdBridge.callGetMediaFile((VideoAd) list.get(0));
            }
        });
        map.put(decodePairs(ExpandableListView.getPackedPositionChild(0L) + 15, (byte) (TextUtils.indexOf("", '0', 0, 0) + 54),
                "").intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return YandexAdBridge.callGetVideoAdInfo((VideoAd) list.get(0));
            }
        });
        map.put(decodeText("",
                TextUtils.indexOf("", "") + 24).intern(), new BridgeBase.Handler2() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                YandexAdBridge.callSetBannerListener((BannerAdView) list.get(0), (BannerAdEventListener) list.get(1));
                return null;
            }
        });
        flowCounter = (flowCursor + 27) % 128;
        return map;
    }

    // Decodes an obfuscated string two characters at a time with a TEA-style block cipher.
    private static String decodeText(String str, int length) {
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (BlockDecoderState.lock) {
            char[] out = new char[charArray.length];
            BlockDecoderState.index = 0;
            char[] block = new char[2];
            while (true) {
                int position = BlockDecoderState.index;
                if (position >= charArray.length) {
                    return new String(out, 0, length);
                }
                block[0] = charArray[position];
                position++;
                block[1] = charArray[position];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    char newRight = (char) (right - (left + sum ^ (left << 4) + teaKey2 ^ (left >>> 5) + teaKey3));
                    block[1] = newRight;
                    int mix = newRight + sum ^ (newRight << 4) + teaKey0;
                    block[0] = (char) (left - ((newRight >>> 5) + teaKey1 ^ mix));
                    sum -= 40503;
                }
                int next = BlockDecoderState.index;
                out[next] = block[0];
                out[next + 1] = block[1];
                BlockDecoderState.index = next + 2;
            }
        }
    }

    private static AdInfo getInterstitialInfo(InterstitialAd interstitialAd) {
        int step = flowCounter + 61;
        flowCursor = step % 128;
        if (step % 2 != 0) {
            interstitialAd.getInfo();
            throw null;
        }
        AdInfo info = interstitialAd.getInfo();
        int next = flowCursor + 125;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 65 / 0;
        }
        return info;
    }

    private static AdInfo getRewardedInfo(RewardedAd rewardedAd) {
        flowCursor = (flowCounter + 23) % 128;
        AdInfo info = rewardedAd.getInfo();
        flowCounter = (flowCursor + 27) % 128;
        return info;
    }

    private static void setInterstitialListener(InterstitialAd interstitialAd, InterstitialAdEventListener interstitialAdEventListener) {
        flowCounter = (flowCursor + 123) % 128;
        interstitialAd.setAdEventListener(interstitialAdEventListener);
        flowCursor = (flowCounter + 61) % 128;
    }

    private static void setRewardedListener(RewardedAd rewardedAd, RewardedAdEventListener rewardedAdEventListener) {
        int step = flowCursor + 65;
        flowCounter = step % 128;
        int parity = step % 2;
        rewardedAd.setAdEventListener(rewardedAdEventListener);
        if (parity == 0) {
            int trap = 19 / 0;
        }
    }

    private static void setBannerListener(BannerAdView bannerAdView, BannerAdEventListener bannerAdEventListener) {
        flowCounter = (flowCursor + 35) % 128;
        bannerAdView.setBannerAdEventListener(bannerAdEventListener);
        flowCursor = (flowCounter + 69) % 128;
    }

    private static void setVideoListener(VideoController videoController, VideoEventListener videoEventListener) {
        flowCounter = (flowCursor + 1) % 128;
        videoController.setVideoEventListener(videoEventListener);
        int step = flowCounter + 111;
        flowCursor = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    static AdInfo callGetInterstitialInfo(InterstitialAd interstitialAd) {
        int step = flowCursor + 91;
        flowCounter = step % 128;
        int parity = step % 2;
        AdInfo interstitialInfo = getInterstitialInfo(interstitialAd);
        if (parity == 0) {
            int trap = 69 / 0;
        }
        return interstitialInfo;
    }

    static AdInfo callGetRewardedInfo(RewardedAd rewardedAd) {
        int step = flowCounter + 25;
        flowCursor = step % 128;
        if (step % 2 != 0) {
            getRewardedInfo(rewardedAd);
            throw null;
        }
        return getRewardedInfo(rewardedAd);
    }

    static void callSetRewardedListener(RewardedAd rewardedAd, RewardedAdEventListener rewardedAdEventListener) {
        flowCursor = (flowCounter + 81) % 128;
        setRewardedListener(rewardedAd, rewardedAdEventListener);
        flowCounter = (flowCursor + 53) % 128;
    }

    static String callGetAdUnitId(AdInfo adInfo) {
        flowCursor = (flowCounter + 25) % 128;
        String adUnitId = getAdUnitId(adInfo);
        flowCounter = (flowCursor + 99) % 128;
        return adUnitId;
    }

    static String callGetRawData(ImpressionData impressionData) {
        flowCursor = (flowCounter + 31) % 128;
        String rawData = getRawData(impressionData);
        flowCounter = (flowCursor + 75) % 128;
        return rawData;
    }

    static void callSetVideoListener(VideoController videoController, VideoEventListener videoEventListener) {
        flowCursor = (flowCounter + 25) % 128;
        setVideoListener(videoController, videoEventListener);
        flowCounter = (flowCursor + 83) % 128;
    }

    static void callSetBannerListener(BannerAdView bannerAdView, BannerAdEventListener bannerAdEventListener) {
        int step = flowCounter + 61;
        flowCursor = step % 128;
        int parity = step % 2;
        setBannerListener(bannerAdView, bannerAdEventListener);
        if (parity != 0) {
            throw null;
        }
    }

    static void callSetInterstitialListener(InterstitialAd interstitialAd, InterstitialAdEventListener interstitialAdEventListener) {
        int step = flowCounter + 37;
        flowCursor = step % 128;
        int parity = step % 2;
        setInterstitialListener(interstitialAd, interstitialAdEventListener);
        if (parity != 0) {
            throw null;
        }
    }

    private static String getRawData(ImpressionData impressionData) {
        int step = flowCounter + 45;
        flowCursor = step % 128;
        if (step % 2 != 0) {
            impressionData.getRawData();
            throw null;
        }
        return impressionData.getRawData();
    }

    private static String getAdUnitId(AdInfo adInfo) {
        int step = flowCounter + 109;
        flowCursor = step % 128;
        if (step % 2 != 0) {
            adInfo.getAdUnitId();
            throw null;
        }
        String adUnitId = adInfo.getAdUnitId();
        flowCounter = (flowCursor + 97) % 128;
        return adUnitId;
    }

    private static int getRewardAmount(Reward reward) {
        int step = flowCursor + 81;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            reward.getAmount();
            throw null;
        }
        return reward.getAmount();
    }

    static int callGetRewardAmount(Reward reward) {
        int step = flowCursor + 51;
        flowCounter = step % 128;
        int parity = step % 2;
        int amount = getRewardAmount(reward);
        if (parity == 0) {
            int trap = 95 / 0;
        }
        return amount;
    }

    private static String getRewardType(Reward reward) {
        flowCursor = (flowCounter + 121) % 128;
        String type = reward.getType();
        int step = flowCounter + 117;
        flowCursor = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return type;
    }

    static String callGetRewardType(Reward reward) {
        flowCursor = (flowCounter + 117) % 128;
        String type = getRewardType(reward);
        int step = flowCursor + 11;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 70 / 0;
        }
        return type;
    }

    private static MediaFile getMediaFile(VideoAd videoAd) {
        int step = flowCounter + 101;
        flowCursor = step % 128;
        if (step % 2 != 0) {
            videoAd.getMediaFile();
            throw null;
        }
        MediaFile mediaFile = videoAd.getMediaFile();
        int next = flowCursor + 87;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return mediaFile;
    }

    static MediaFile callGetMediaFile(VideoAd videoAd) {
        flowCounter = (flowCursor + 61) % 128;
        MediaFile mediaFile = getMediaFile(videoAd);
        int step = flowCounter + 1;
        flowCursor = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return mediaFile;
    }

    private static String getVideoAdInfo(VideoAd videoAd) {
        int step = flowCounter + 71;
        flowCursor = step % 128;
        if (step % 2 != 0) {
            videoAd.getInfo();
            throw null;
        }
        return videoAd.getInfo();
    }

    static String callGetVideoAdInfo(VideoAd videoAd) {
        flowCounter = (flowCursor + 17) % 128;
        String info = getVideoAdInfo(videoAd);
        flowCounter = (flowCursor + 79) % 128;
        return info;
    }

    private static String getMediaUrl(MediaFile mediaFile) {
        int step = flowCounter + 15;
        flowCursor = step % 128;
        if (step % 2 != 0) {
            mediaFile.getUrl();
            throw null;
        }
        return mediaFile.getUrl();
    }

    static String callGetMediaUrl(MediaFile mediaFile) {
        int step = flowCursor + 39;
        flowCounter = step % 128;
        int parity = step % 2;
        String url = getMediaUrl(mediaFile);
        if (parity == 0) {
            int trap = 98 / 0;
        }
        flowCounter = (flowCursor + 89) % 128;
        return url;
    }

    @Override
    public final String getSdkVersion() {
        int step = flowCounter + 39;
        flowCursor = step % 128;
        if (step % 2 != 0) {
            MobileAds.getLibraryVersion();
            throw null;
        }
        return MobileAds.getLibraryVersion();
    }

    // Decodes an obfuscated string by looking up character pairs in a substitution grid.
    private static String decodePairs(int length, byte shift, String str) {
        char[] charArray = str != null ? str.toCharArray() : null;
        String result;
        synchronized (PairDecoderState.lock) {
            char[] table = cipherTable;
            char size = gridSize;
            char[] out = new char[length];
            if (length % 2 != 0) {
                length--;
                out[length] = (char) (charArray[length] - shift);
            }
            if (length > 1) {
                PairDecoderState.index = 0;
                while (true) {
                    int position = PairDecoderState.index;
                    if (position >= length) {
                        break;
                    }
                    PairDecoderState.first = charArray[position];
                    PairDecoderState.second = charArray[PairDecoderState.index + 1];
                    if (PairDecoderState.first == PairDecoderState.second) {
                        out[PairDecoderState.index] = (char) (PairDecoderState.first - shift);
                        out[PairDecoderState.index + 1] = (char) (PairDecoderState.second - shift);
                    } else {
                        PairDecoderState.firstRow = PairDecoderState.first / size;
                        PairDecoderState.firstColumn = PairDecoderState.first % size;
                        PairDecoderState.secondRow = PairDecoderState.second / size;
                        PairDecoderState.secondColumn = PairDecoderState.second % size;
                        if (PairDecoderState.firstColumn == PairDecoderState.secondColumn) {
                            PairDecoderState.firstRow = (PairDecoderState.firstRow + size - 1) % size;
                            PairDecoderState.secondRow = (PairDecoderState.secondRow + size - 1) % size;
                            int firstIndex = PairDecoderState.firstRow * size + PairDecoderState.firstColumn;
                            int secondIndex = PairDecoderState.secondRow * size + PairDecoderState.secondColumn;
                            int outIndex = PairDecoderState.index;
                            out[outIndex] = table[firstIndex];
                            out[outIndex + 1] = table[secondIndex];
                        } else if (PairDecoderState.firstRow == PairDecoderState.secondRow) {
                            PairDecoderState.firstColumn = (PairDecoderState.firstColumn + size - 1) % size;
                            PairDecoderState.secondColumn = (PairDecoderState.secondColumn + size - 1) % size;
                            int firstIndex = PairDecoderState.firstRow * size + PairDecoderState.firstColumn;
                            int secondIndex = PairDecoderState.secondRow * size + PairDecoderState.secondColumn;
                            int outIndex = PairDecoderState.index;
                            out[outIndex] = table[firstIndex];
                            out[outIndex + 1] = table[secondIndex];
                        } else {
                            int firstIndex = PairDecoderState.firstRow * size + PairDecoderState.secondColumn;
                            int secondIndex = PairDecoderState.secondRow * size + PairDecoderState.firstColumn;
                            int outIndex = PairDecoderState.index;
                            out[outIndex] = table[firstIndex];
                            out[outIndex + 1] = table[secondIndex];
                        }
                    }
                    PairDecoderState.index += 2;
                }
            }
            result = new String(out);
        }
        return result;
    }
}
