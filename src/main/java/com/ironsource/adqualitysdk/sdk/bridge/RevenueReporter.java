/*
 * Validates a custom mediation revenue and, if it passes, hands a task to an executor that
 * dispatches the revenue as JSON through the EventListener and then marks revenueSent. Validation
 * runs in a fixed order: null, amount, mediation network (which must map to a non-empty name),
 * then ad type. The first check that fails sends a report to EventReporter. Static accessors
 * expose the dispatcher, the flag and JSON building to the anonymous task. Network names and event
 * strings come from two decoders that lock shared cipher state. The constructor also subscribes to
 * activity-destroy callbacks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;

import java.util.Collections;

import org.json.JSONObject;

public final class RevenueReporter {

    // Control-flow counters that select between equivalent branches.
    static int flowState = 1;
    /**
     * Key for decodeRotating, used both by RotatingCipher.transform and in the per-character XOR.
     */
    private static long rotatingKey = 6508386964836162058L;
    /**
     * Key mixed into every character produced by decodeXor.
     */
    private static long xorKey = 1166712532407376944L;
    static int flowStep;

    /**
     * Written only through setRevenueSent, after a successful dispatch in reportRevenue's task.
     */
    boolean revenueSent;

    /**
     * Receives every revenue event that reportRevenue dispatches.
     */
    final EventListener dispatcher;

    public RevenueReporter(EventListener listener) {
        this.dispatcher = listener;
        // The listener is registered once per instance. Each destroy callback posts a DestroyTask
        // built from the anonymous adapter itself, not from this reporter.
        ActivityTracker.getInstance().addListener(new ActivityLifecycleAdapter() {
            @Override
            public final void onActivityDestroyed(Activity activity) {
                MainThreadPoster.post(new DestroyTask(this));
            }
        });
    }

    /**
     * Static access point so the anonymous task in reportRevenue can reach the dispatcher field.
     */
    static EventListener getDispatcher(RevenueReporter reporter) {
        int i = flowState;
        flowStep = (i + 89) % 128;
        EventListener listener = reporter.dispatcher;
        int i1 = i + 43;
        flowStep = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 47 / 0;
        }
        return listener;
    }

    // Decodes an obfuscated string; the first four characters of the transformed buffer act as the key.
    private static String decodeRotating(String s, int seed) {
        char[] cs = (char[]) (s != null ? s.toCharArray() : s);
        // RotatingCipher.index and offset are shared statics, so decoding holds
        // RotatingCipher.lock.
        synchronized (RotatingCipher.lock) {
            char[] cs1 = RotatingCipher.transform(rotatingKey, cs, seed);
            // The first four chars of the transformed buffer act as a key header: decoding starts
            // at 4, and those four chars are dropped from the result.
            RotatingCipher.index = 4;
            while (true) {
                int i1 = RotatingCipher.index;
                if (i1 >= cs1.length) {
                    return new String(cs1, 4, cs1.length - 4);
                }
                i1 -= 4;
                RotatingCipher.offset = i1;
                int i2 = RotatingCipher.index;
                // Each char is XORed with a header char chosen by index mod 4 and with (index − 4)
                // × rotatingKey. At index 6, for example, header char 2 and offset 2 are used.
                cs1[i2] = (char) (int) (cs1[i2] ^ cs1[i2 % 4] ^ RotatingCipher.offset * rotatingKey);
                RotatingCipher.index++;
            }
        }
    }

    /**
     * Reads the flag that the revenue task sets after it dispatches.
     */
    static boolean isRevenueSent(RevenueReporter reporter) {
        int i = flowState + 115;
        flowStep = i % 128;
        int i1 = i % 2;
        boolean sent = reporter.revenueSent;
        if (i1 != 0) {
            throw null;
        }
        return sent;
    }

    /**
     * Returns the value it was given, so it can be used inside an expression.
     */
    static boolean setRevenueSent(RevenueReporter reporter, boolean sent) {
        int i = flowStep + 95;
        flowState = i % 128;
        int i1 = i % 2;
        reporter.revenueSent = sent;
        if (i1 == 0) {
            int i2 = 50 / 0;
        }
        return sent;
    }

    /**
     * Invalid input is dropped here after isValidRevenue has reported the reason, and nothing is
     * queued.
     */
    public final void reportRevenue(ISAdQualityCustomMediationRevenue revenue) {
        flowStep = (flowState + 125) % 128;
        if (isValidRevenue(revenue)) {
            // Dispatch happens later on the executor from SettingsStore, not on the calling
            // thread.
            MainThreadPoster.execute(new BaseTask() {
                private static int taskStep;
                private static int taskState = 1;
                private static long taskKey = 5351036935430526506L;

                // Decodes an obfuscated string with a position-based XOR key.
                private static String decode(String s, int seed) {
                    char[] cs = (char[]) (s != null ? s.toCharArray() : s);
                    synchronized (XorCipher.lock) {
                        XorCipher.key = seed;
                        char[] cs1 = new char[cs.length];
                        XorCipher.index = 0;
                        while (true) {
                            int i = XorCipher.index;
                            if (i >= cs.length) {
                                return new String(cs1);
                            }
                            cs1[i] = (char) (int) (cs[i] ^ XorCipher.key * i ^ taskKey);
                            XorCipher.index++;
                        }
                    }
                }

                @Override
                public final void execute() {
                    int i = taskStep + 71;
                    taskState = i % 128;
                    EventListener listener;
                    int seed;
                    // The counter parity chooses one of two seeds for the event name.
                    // getPackedPositionChild adds its result to the base value.
                    if (i % 2 == 0) {
                        listener = RevenueReporter.getDispatcher(RevenueReporter.this);
                        seed = ExpandableListView.getPackedPositionChild(1L) + 15526;
                    } else {
                        listener = RevenueReporter.getDispatcher(RevenueReporter.this);
                        seed = ExpandableListView.getPackedPositionChild(0L) + 23790;
                    }
                    // The event payload is a one-element list that holds the revenue JSON built
                    // from the revenue object this method received.
                    listener.dispatchEvent(decode("", seed).intern(),
                            Collections.singletonList(RevenueReporter.toRevenueJson(RevenueReporter.this, revenue)));
                    // The flag is set only after dispatchEvent returns, so an exception from the
                    // listener leaves it unset.
                    RevenueReporter.setRevenueSent(RevenueReporter.this, true);
                }
            }, SettingsStore.getInstance().getExecutor());
            flowState = (flowStep + 83) % 128;
        }
    }

    /**
     * The reporter argument is not read, and the JSON depends only on the revenue.
     */
    static JSONObject toRevenueJson(RevenueReporter reporter, ISAdQualityCustomMediationRevenue revenue) {
        flowStep = (flowState + 25) % 128;
        JSONObject object = buildRevenueJson(revenue);
        flowState = (flowStep + 7) % 128;
        return object;
    }

    /**
     * INTERSTITIAL passes at once. Otherwise, on the path that continues, VIDEO, REWARDED_VIDEO
     * and REWARDED are accepted, and any other type such as UNKNOWN returns false.
     */
    private static boolean isSupportedAdType(ISAdQualityAdType iSAdQualityAdType) {
        if (iSAdQualityAdType != ISAdQualityAdType.INTERSTITIAL) {
            int i = flowStep + 91;
            flowState = i % 128;
            if (i % 2 == 0) {
                ISAdQualityAdType unknownType = ISAdQualityAdType.UNKNOWN;
                throw null;
            }
            if (iSAdQualityAdType != ISAdQualityAdType.VIDEO && iSAdQualityAdType != ISAdQualityAdType.REWARDED_VIDEO) {
                flowStep = (flowState + 17) % 128;
                if (iSAdQualityAdType != ISAdQualityAdType.REWARDED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Builds the payload through ConfigParams: an enabled flag, the revenue boxed as a Double, the
     * mapped network name and the placement.
     */
    private static JSONObject buildRevenueJson(ISAdQualityCustomMediationRevenue mediationRevenue) {
        ConfigParams params = new ConfigParams();
        params.setEnabled(true);
        params.setRevenue(Double.valueOf(mediationRevenue.getRevenue()));
        // An unmapped network would give "" here, but reportRevenue only reaches this after
        // isSupportedNetwork has required a non-empty name.
        params.setNetwork(networkName(mediationRevenue.getMediationNetwork()));
        params.setPlacement(mediationRevenue.getPlacement());
        JSONObject build = params.build();
        flowStep = (flowState + 73) % 128;
        return build;
    }

    /**
     * Returns false for a null revenue without reporting anything. Every other rejection sends two
     * decoded strings to EventReporter before it returns.
     */
    private boolean isValidRevenue(ISAdQualityCustomMediationRevenue revenue) {
        if (revenue != null) {
            int i = flowStep + 65;
            flowState = i % 128;
            // The lower limit depends on counter parity: 1.0 on one path and 0.0 on the other.
            // Below it, a report is sent and the result also follows parity.
            if (i % 2 == 0 ? revenue.getRevenue() < 1.0 : revenue.getRevenue() < 0.0) {
                int i1 = flowState + 67;
                flowStep = i1 % 128;
                if (i1 % 2 != 0) {
                    EventReporter.report(decodeRotating("", View.MeasureSpec.getSize(1)).intern(),
                            decodeRotating("", TextUtils.getTrimmedLength("")).intern());
                    return true;
                }
                EventReporter.report(decodeRotating("", View.MeasureSpec.getSize(0)).intern(),
                        decodeRotating("", TextUtils.getTrimmedLength("")).intern());
                return false;
            }
            // The network check runs only after the amount passes, so each revenue gets at most
            // one rejection report.
            if (!isSupportedNetwork(revenue.getMediationNetwork())) {
                flowState = (flowStep + 37) % 128;
                EventReporter.report(decodeRotating("", -1 - TextUtils.indexOf("", '0', 0)).intern(),
                        decodeRotating("", Gravity.getAbsoluteGravity(0, 0)).intern());
                return false;
            }
            if (!isSupportedAdType(revenue.getAdType())) {
                flowState = (flowStep + 43) % 128;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // elapsedRealtime is positive on a running device, so the sign expression is 1 and
                // the seed becomes 0.
                EventReporter.report(decodeRotating("", (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1).intern(),
                        decodeRotating("", MotionEvent.axisFromString("") + 1).intern());
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * A network is supported when it is non-null and networkName maps it to a non-empty string.
     */
    private static boolean isSupportedNetwork(ISAdQualityMediationNetwork iSAdQualityMediationNetwork) {
        int i = flowStep + 71;
        int i1 = i % 128;
        flowState = i1;
        if (i % 2 == 0) {
            int i2 = 11 / 0;
            if (iSAdQualityMediationNetwork == null) {
                return false;
            }
        } else if (iSAdQualityMediationNetwork == null) {
            return false;
        }
        i1 += 97;
        flowStep = i1 % 128;
        return !TextUtils.isEmpty(networkName(iSAdQualityMediationNetwork));
    }

    /**
     * Compares against each known enum constant in turn and returns that constant's decoded name.
     * Some names go through decodeXor and others through decodeRotating, and any value that
     * matches no constant gives "".
     */
    private static String networkName(ISAdQualityMediationNetwork iSAdQualityMediationNetwork) {
        flowStep = (flowState + 53) % 128;
        if (iSAdQualityMediationNetwork == ISAdQualityMediationNetwork.ADMOB) {
            flowStep = (flowState + 67) % 128;
            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so this seed works out
            // to 20743.
            return decodeXor("", -16756473 - Color.rgb(0, 0, 0)).intern();
        }
        if (iSAdQualityMediationNetwork == ISAdQualityMediationNetwork.DT_FAIR_BID) {
            int i = flowStep + 21;
            flowState = i % 128;
            if (i % 2 == 0) {
                return decodeRotating("", View.combineMeasuredStates(1, 0)).intern();
            }
            return decodeRotating("", View.combineMeasuredStates(0, 0)).intern();
        }
        if (iSAdQualityMediationNetwork == ISAdQualityMediationNetwork.HELIUM) {
            return decodeXor("", 43261 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern();
        }
        if (iSAdQualityMediationNetwork == ISAdQualityMediationNetwork.LEVEL_PLAY) {
            return decodeRotating("", TextUtils.getOffsetBefore("", 0)).intern();
        }
        if (iSAdQualityMediationNetwork == ISAdQualityMediationNetwork.MAX) {
            flowStep = (flowState + 109) % 128;
            String decodeStr = decodeXor("", 20129 - KeyEvent.getDeadChar(0, 0)).intern();
            flowState = (flowStep + 19) % 128;
            return decodeStr;
        }
        if (iSAdQualityMediationNetwork == ISAdQualityMediationNetwork.UNITY) {
            return decodeRotating("", ViewConfiguration.getFadingEdgeLength() >> 16).intern();
        }
        if (iSAdQualityMediationNetwork == ISAdQualityMediationNetwork.SELF_MEDIATED) {
            return decodeXor("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 11503).intern();
        }
        if (iSAdQualityMediationNetwork == ISAdQualityMediationNetwork.OTHER) {
            int i = flowState + 97;
            flowStep = i % 128;
            if (i % 2 != 0) {
                // With the packed value 1L the child part is 1, so on this path the seed is 16851
                // shifted right by 1.
                return decodeXor("", 16851 >>> ExpandableListView.getPackedPositionChild(1L)).intern();
            }
            return decodeXor("", ExpandableListView.getPackedPositionChild(0L) + 18144).intern();
        }
        return "";
    }

    // Decodes an obfuscated string with a position-based XOR key.
    private static String decodeXor(String s, int seed) {
        char[] cs = (char[]) (s != null ? s.toCharArray() : s);
        // Works like decodeRotating's locking: XorCipher's key and index are shared with other
        // decoders that use the same lock.
        synchronized (XorCipher.lock) {
            XorCipher.key = seed;
            char[] cs1 = new char[cs.length];
            XorCipher.index = 0;
            while (true) {
                int i = XorCipher.index;
                if (i >= cs.length) {
                    return new String(cs1);
                }
                // Output char = input char XOR (seed × position) XOR xorKey, cut to 16 bits.
                // Position 0 therefore depends only on xorKey.
                cs1[i] = (char) (int) (cs[i] ^ XorCipher.key * i ^ xorKey);
                XorCipher.index++;
            }
        }
    }
}
