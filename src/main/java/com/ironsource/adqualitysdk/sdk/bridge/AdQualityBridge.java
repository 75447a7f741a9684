/*
 * Exposes SDK values to a bridge layer through static and instance methods: some read from a
 * BridgeCall (params, scope, context, JSON params), and others read shared singletons such as
 * SettingsStore, TouchOverlay, ActivityTracker, SdkCore and Clock. Methods that take a
 * List<Object> read positional arguments with getArg or getListArg and hand them to dispatchers,
 * handlers or a logger. Every method first updates the two static counters decodeSlot and
 * decodeKeyShift, each modulo 128, so calls on any thread share and alter that state. decodeString
 * uses StringDecoder's shared static fields under its lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.List;

import org.json.JSONObject;

public final class AdQualityBridge extends BaseFunction {
    // Key used by decodeString to restore the embedded strings.
    private static long decodeKey = 5524101585272033962L;
    // Flow counters; on some parities the methods throw on purpose.
    private static int decodeKeyShift = 1;
    /**
     * Starts at 0; because only positive constants are added before the modulo, both counters
     * always stay within 0..127.
     */
    private static int decodeSlot;

    /**
     * Shared by getConfigTimestamp and buildDeviceInfo, which read fields of the returned touch
     * without a null check.
     */
    private static DeviceInfo getLastTouch() {
        decodeSlot = (decodeKeyShift + 11) % 128;
        DeviceInfo touch = TouchOverlay.getInstance().getLastTouch();
        int i = decodeKeyShift + 21;
        decodeSlot = i % 128;
        if (i % 2 != 0) {
            int trap = 31 / 0;
        }
        return touch;
    }

    /**
     * Returns the initialization flag held by the SettingsStore singleton; nothing here changes
     * that flag.
     */
    public static boolean isInitialized() {
        int i = decodeSlot + 67;
        decodeKeyShift = i % 128;
        if (i % 2 == 0) {
            SettingsStore.getInstance().isInitialized();
            throw null;
        }
        boolean isInitialized = SettingsStore.getInstance().isInitialized();
        decodeKeyShift = (decodeSlot + 93) % 128;
        return isInitialized;
    }

    public static boolean isTrackingEnabled() {
        int i = decodeKeyShift + 7;
        decodeSlot = i % 128;
        boolean isTrackingEnabled;
        if (i % 2 != 0) {
            isTrackingEnabled = SettingsStore.getInstance().isTrackingEnabled();
            int trap = 90 / 0;
        } else {
            isTrackingEnabled = SettingsStore.getInstance().isTrackingEnabled();
        }
        int j = decodeKeyShift + 75;
        decodeSlot = j % 128;
        if (j % 2 != 0) {
            int trap = 39 / 0;
        }
        return isTrackingEnabled;
    }

    /**
     * Passes through the sample rate from SettingsStore unchanged; only the counters are touched
     * around the read.
     */
    public static double getSampleRate() {
        decodeKeyShift = (decodeSlot + 105) % 128;
        double sampleRate = SettingsStore.getInstance().getSampleRate();
        decodeSlot = (decodeKeyShift + 111) % 128;
        return sampleRate;
    }

    /**
     * Each call builds a new SessionParams instance, so callers never share one; createUserParams,
     * createConfigParams and createEventParams behave the same for their types.
     */
    public static SessionParams createSessionParams() {
        SessionParams sessionParams = new SessionParams();
        int i = decodeKeyShift + 39;
        decodeSlot = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return sessionParams;
    }

    public static UserParams createUserParams() {
        UserParams userParams = new UserParams();
        int i = decodeSlot + 1;
        decodeKeyShift = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return userParams;
    }

    public static ConfigParams createConfigParams() {
        ConfigParams configParams = new ConfigParams();
        int i = decodeSlot + 125;
        decodeKeyShift = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return configParams;
    }

    /**
     * Returns the JSONObject held by SettingsStore, without copying it here.
     */
    public static JSONObject getJsonSettings() {
        decodeSlot = (decodeKeyShift + 69) % 128;
        JSONObject jsonSettings = SettingsStore.getInstance().getJsonSettings();
        int i = decodeKeyShift + 69;
        decodeSlot = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return jsonSettings;
    }

    public static String getSdkVersion() {
        int i = decodeKeyShift + 63;
        decodeSlot = i % 128;
        String sDKVersion;
        if (i % 2 != 0) {
            sDKVersion = IronSourceAdQuality.getSDKVersion();
            int trap = 96 / 0;
        } else {
            sDKVersion = IronSourceAdQuality.getSDKVersion();
        }
        int j = decodeKeyShift + 115;
        decodeSlot = j % 128;
        if (j % 2 != 0) {
            throw null;
        }
        return sDKVersion;
    }

    /**
     * Returns the call's params object typed as Object, so bridge code receives it without
     * casting.
     */
    public static Object getCallResult(BridgeCall bridgeCall) {
        int i = decodeKeyShift + 23;
        decodeSlot = i % 128;
        if (i % 2 != 0) {
            bridgeCall.getParams();
            throw null;
        }
        return bridgeCall.getParams();
    }

    /**
     * The value returned is the timestamp of the last recorded touch from TouchOverlay, not a
     * value read from settings.
     */
    public static long getConfigTimestamp() {
        int i = decodeSlot + 37;
        decodeKeyShift = i % 128;
        long timestamp;
        if (i % 2 == 0) {
            timestamp = getLastTouch().getTimestamp();
            int trap = 40 / 0;
        } else {
            timestamp = getLastTouch().getTimestamp();
        }
        return timestamp;
    }

    /**
     * Returns whatever Activity ActivityTracker currently holds, which may be none if nothing was
     * tracked.
     */
    public static Activity getCurrentActivity() {
        decodeSlot = (decodeKeyShift + 75) % 128;
        Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
        decodeSlot = (decodeKeyShift + 37) % 128;
        return currentActivity;
    }

    /**
     * Argument 0 is read as the event name and argument 1 as its JSON payload, and both go to
     * bridgeCall.dispatch; the method returns null on success.
     */
    public static Object dispatchEvent(BridgeCall bridgeCall, List<Object> list) {
        decodeSlot = (decodeKeyShift + 61) % 128;
        bridgeCall.dispatch(getArg(list, 0, String.class), getArg(list, 1, JSONObject.class));
        int i = decodeSlot + 7;
        decodeKeyShift = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Reads a BridgeObject from argument 0; when it is missing the method returns null without
     * posting anything, so the callback only ever runs for a present object.
     */
    public final Object subscribe(BridgeCall bridgeCall, List<Object> list, BridgeCallback bridgeCallback) {
        int i = decodeKeyShift + 103;
        decodeSlot = i % 128;
        BridgeObject bridgeObject;
        if (i % 2 != 0) {
            bridgeObject = getArg(list, 0, BridgeObject.class);
            if (bridgeObject == null) {
                decodeSlot = (decodeKeyShift + 95) % 128;
                return null;
            }
        } else {
            bridgeObject = getArg(list, 0, BridgeObject.class);
            if (bridgeObject == null) {
                decodeSlot = (decodeKeyShift + 95) % 128;
                return null;
            }
        }
        // The callback does not run inside subscribe; it runs later, when the call's post
        // mechanism executes this Runnable, with the same object and call.
        bridgeCall.post(new Runnable() {
            @Override
            public void run() {
                bridgeCallback.invoke(bridgeObject, bridgeCall);
            }
        });
        decodeSlot = (decodeKeyShift + 95) % 128;
        return null;
    }

    /**
     * getInstanceId, getUserId, getAppKey and getSessionId all read one field from the call's
     * params object and return it unchanged.
     */
    public static String getInstanceId(BridgeCall bridgeCall) {
        decodeSlot = (decodeKeyShift + 23) % 128;
        String instanceId = bridgeCall.getParams().getInstanceId();
        int i = decodeKeyShift + 9;
        decodeSlot = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return instanceId;
    }

    public static String getUserId(BridgeCall bridgeCall) {
        decodeKeyShift = (decodeSlot + 57) % 128;
        String userId = bridgeCall.getParams().getUserId();
        int i = decodeKeyShift + 115;
        decodeSlot = i % 128;
        if (i % 2 != 0) {
            int trap = 54 / 0;
        }
        return userId;
    }

    /**
     * Returns the name of the call's Scope rather than anything derived from request data.
     */
    public static String getRequestString(BridgeCall bridgeCall) {
        int i = decodeSlot + 41;
        decodeKeyShift = i % 128;
        int parity = i % 2;
        Scope scope = bridgeCall.getScope();
        if (parity == 0) {
            scope.getName();
            throw null;
        }
        return scope.getName();
    }

    /**
     * Builds event JSON from the last touch, passing screen width, screen height, timestamp and
     * uptime to JsonUtils.buildEventJson in that order.
     */
    public static JSONObject buildDeviceInfo() {
        decodeSlot = (decodeKeyShift + 5) % 128;
        DeviceInfo touch = getLastTouch();
        JSONObject buildEventJson = JsonUtils.buildEventJson(touch.getScreenWidth(), touch.getScreenHeight(), touch.getTimestamp(), touch.getUptime());
        int i = decodeSlot + 23;
        decodeKeyShift = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return buildEventJson;
    }

    /**
     * Returns the call's JSON params directly; the two counter updates around it do not affect the
     * value.
     */
    public static JSONObject getJsonParams(BridgeCall bridgeCall) {
        decodeKeyShift = (decodeSlot + 39) % 128;
        JSONObject jsonParams = bridgeCall.getJsonParams();
        decodeKeyShift = (decodeSlot + 123) % 128;
        return jsonParams;
    }

    // Decodes an embedded string; the first four characters are a header and are dropped.
    private static String decodeString(String s, int offset) {
        // A null input becomes a null char array passed on to StringDecoder.decode.
        char[] chars = (char[]) (s != null ? s.toCharArray() : s);
        // cursor and step are static fields of StringDecoder, so the lock keeps two concurrent
        // decodes from moving each other's cursor.
        synchronized (StringDecoder.LOCK) {
            char[] decoded = StringDecoder.decode(decodeKey, chars, offset);
            // Starting at 4 leaves the four header characters unchanged, because they act as the
            // rotating mask selected by index % 4.
            StringDecoder.cursor = 4;
            while (true) {
                int position = StringDecoder.cursor;
                if (position >= decoded.length) {
                    // Needs a decoded array of at least four characters; a shorter one gives a
                    // negative length here and the String constructor throws.
                    return new String(decoded, 4, decoded.length - 4);
                }
                position -= 4;
                StringDecoder.step = position;
                int index = StringDecoder.cursor;
                // The XOR is computed as a long and cut to its low 16 bits; for example at index 4
                // the step is 0, so only decoded[0] is mixed in, while at index 5 decoded[1] and
                // decodeKey times 1 are used.
                decoded[index] = (char) (int) (decoded[index] ^ decoded[index % 4] ^ StringDecoder.step * decodeKey);
                StringDecoder.cursor++;
            }
        }
    }

    /**
     * Argument 0 is the event name and argument 1 the argument list; if SdkCore has no event
     * handler, the event is dropped and nothing signals it.
     */
    public final Object forwardEvent(List<Object> list) {
        int i = decodeKeyShift + 11;
        decodeSlot = i % 128;
        String name;
        List<Object> args;
        EventHandler handler;
        if (i % 2 != 0) {
            name = getArg(list, 0, String.class);
            args = getListArg(list, 1);
            handler = SdkCore.getInstance().getEventHandler();
            if (handler != null) {
                handler.handle(name, args);
                decodeKeyShift = (decodeSlot + 97) % 128;
            }
        } else {
            name = getArg(list, 0, String.class);
            args = getListArg(list, 1);
            handler = SdkCore.getInstance().getEventHandler();
            if (handler != null) {
                handler.handle(name, args);
                decodeKeyShift = (decodeSlot + 97) % 128;
            }
        }
        int j = decodeKeyShift + 3;
        decodeSlot = j % 128;
        if (j % 2 != 0) {
            int trap = 33 / 0;
        }
        return null;
    }

    /**
     * Passes through the app key from the call's params, like the other param getters above.
     */
    public static String getAppKey(BridgeCall bridgeCall) {
        decodeKeyShift = (decodeSlot + 95) % 128;
        String appKey = bridgeCall.getParams().getAppKey();
        decodeSlot = (decodeKeyShift + 53) % 128;
        return appKey;
    }

    /**
     * Returns the call's Android Context typed as Object.
     */
    public static Object getContext(BridgeCall bridgeCall) {
        int i = decodeKeyShift + 45;
        decodeSlot = i % 128;
        if (i % 2 != 0) {
            bridgeCall.getContext();
            throw null;
        }
        Context context = bridgeCall.getContext();
        int j = decodeKeyShift + 103;
        decodeSlot = j % 128;
        if (j % 2 != 0) {
            int trap = 63 / 0;
        }
        return context;
    }

    /**
     * Returns Clock.now() unchanged; no session start is subtracted here.
     */
    public static long getSessionTime() {
        int i = decodeSlot + 119;
        decodeKeyShift = i % 128;
        long time;
        if (i % 2 == 0) {
            time = Clock.now();
            int trap = 0 / 0;
        } else {
            time = Clock.now();
        }
        decodeSlot = (decodeKeyShift + 75) % 128;
        return time;
    }

    /**
     * Maps the integer in argument 0 through ISAdQualityAdType.fromInt and lowercases the enum
     * constant's name using the default locale, so a constant named FOO_BAR yields "foo_bar"; a
     * null argument fails at intValue.
     */
    public static String getAdTypeName(List<Object> list) {
        int i = decodeSlot + 37;
        decodeKeyShift = i % 128;
        int parity = i % 2;
        String lowerCase = ISAdQualityAdType.fromInt(getArg(list, 0, Integer.class).intValue()).name().toLowerCase();
        decodeSlot = (decodeKeyShift + 95) % 128;
        return lowerCase;
    }

    public static EventParams createEventParams() {
        EventParams eventParams = new EventParams();
        decodeKeyShift = (decodeSlot + 125) % 128;
        return eventParams;
    }

    public static String getSessionId(BridgeCall bridgeCall) {
        decodeKeyShift = (decodeSlot + 9) % 128;
        String sessionId = bridgeCall.getParams().getSessionId();
        decodeSlot = (decodeKeyShift + 77) % 128;
        return sessionId;
    }

    /**
     * The tag comes from decodeString and is interned; argument 0 is the value, and both go to
     * ErrorLogger.log before null is returned.
     */
    public static Object setUserProperty(List<Object> list) {
        int i = decodeSlot + 63;
        decodeKeyShift = i % 128;
        String tag;
        Object value;
        if (i % 2 == 0) {
            // The decode offset is derived from the pressed-state duration, subtracting 30 on this
            // branch and shifting right by 16 on the other.
            tag = decodeString("\u644d\u640c\u7afa\ua834\ubf4f\u1a4a\u4c03\u3b88\u2e84\u67c4\u50da\u8ed1\uf164\u1d53\u85af\u4106",
                    ViewConfiguration.getPressedStateDuration() - 30).intern();
            value = getArg(list, 0, String.class);
        } else {
            tag = decodeString("\u644d\u640c\u7afa\ua834\ubf4f\u1a4a\u4c03\u3b88\u2e84\u67c4\u50da\u8ed1\uf164\u1d53\u85af\u4106",
                    ViewConfiguration.getPressedStateDuration() >> 16).intern();
            value = getArg(list, 0, String.class);
        }
        ErrorLogger.log(tag, (String) value);
        int j = decodeSlot + 43;
        decodeKeyShift = j % 128;
        if (j % 2 == 0) {
            int trap = 29 / 0;
        }
        return null;
    }
}
