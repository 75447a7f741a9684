/*
 * Finds WebViews and other views in the foreground activity that match a JSON-driven Config and
 * attaches a tracking agent to each. Construction parses the config, keeps the visibility checker
 * and registers a ViewCallback that puts one shared layout listener on every attached view. Each
 * layout change runs onViewAttached, which resolves targetClass, skips excluded activities and
 * posts a ViewScanTask to the main thread. processViews sends each view through shouldScan and
 * scanView, where viewOwners stops a view from being handled twice. release undoes the
 * registration and strips the listener from every view recorded in attachedListeners.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONObject;

public final class ViewTracker extends BaseTracker {
    /**
     * Resolved from config.className by the first onViewAttached that gets this far. If
     * Class.forName fails it stays null, so the lookup is retried on every later attach.
     */
    java.lang.Class targetClass;

    // Counters stepped by the obfuscated control flow throughout this class.
    static int stateIndex = 1;
    static int stateFlag = 0;
    /**
     * Subtracted from every character by decryptString after the per-call offset is added.
     */
    private static int scrambleKey = 105;

    /**
     * One listener instance is shared by all views. removeOnLayoutChangeListener matches by
     * reference, so release and onDetach must pass this same object.
     */
    private View.OnLayoutChangeListener layoutListener;
    /**
     * Registered with the ViewObserverRegistry singleton in initListeners and unregistered in
     * release. It adds and removes layoutListener as views attach and detach.
     */
    private ViewCallback layoutHook;
    /**
     * Optional. When null, shouldScan lets every view through without the package or visibility
     * checks.
     */
    private VisibilityChecker visibilityChecker;
    /**
     * Holds the agent that scanView creates for each tracked WebView. Weak keys let an entry drop
     * once its WebView is no longer strongly reachable.
     */
    private final Map<WebView, AbstractWebViewTracker> webViewAgents = new WeakHashMap<>();
    /**
     * Views already claimed by this tracker. scanView checks it so a WebView gets at most one
     * agent, and an auto-attached view is resumed only once unless scanRecursive is set.
     */
    private final Map<View, ViewTracker> viewOwners = new WeakHashMap<>();
    /**
     * Views that currently carry layoutListener. The ViewCallback's onAttach fills it; onDetach
     * and release empty it.
     */
    private final Map<View, View.OnLayoutChangeListener> attachedListeners = new WeakHashMap<>();

    /**
     * Starts as an empty Config with empty lists, so its fields are usable before configure
     * replaces it.
     */
    Config config = new Config();
    /**
     * Nothing in this class adds to it. It is exposed through getViews.
     */
    final List<View> views = new ArrayList<>();

    /**
     * configure runs before initListeners so that config and the checker are set before the
     * registered callback can lead to onViewAttached.
     */
    ViewTracker(JSONObject conf, VisibilityChecker checker) {
        configure(conf, checker);
        initListeners();
    }

    /**
     * Package-level static readers like this one hand private fields to other classes that hold a
     * ViewTracker reference.
     */
    static View.OnLayoutChangeListener getLayoutListener(ViewTracker tracker) {
        int step = stateFlag = (stateIndex + 93) % 128;
        View.OnLayoutChangeListener listener = tracker.layoutListener;
        int next = step + 31;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            int trap = 42 / 0;
        }
        return listener;
    }

    /**
     * Returns the stored list, not a copy, so a caller's changes affect this tracker.
     */
    static List getViews(ViewTracker tracker) {
        int step = stateIndex = (stateFlag + 97) % 128;
        List<View> list = tracker.views;
        stateFlag = (step + 21) % 128;
        return list;
    }

    /**
     * Returns the current Config. If configure runs again, callers holding the old object keep the
     * old settings.
     */
    static Config getConfig(ViewTracker tracker) {
        int step = stateIndex + 35;
        stateFlag = step % 128;
        int parity = step % 2;
        Config cfg = tracker.config;
        if (parity != 0) {
            throw null;
        }
        return cfg;
    }

    /**
     * Returns the live WeakHashMap of views that hold layoutListener.
     */
    static Map getAttachedListeners(ViewTracker tracker) {
        int step = stateIndex + 47;
        int next = step % 128;
        stateFlag = next;
        int parity = step % 2;
        Map<View, View.OnLayoutChangeListener> map = tracker.attachedListeners;
        if (parity != 0) {
            throw null;
        }
        next += 49;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return map;
    }

    /**
     * Returns null until onViewAttached has resolved the class.
     */
    static Class getTargetClass(ViewTracker tracker) {
        int step = stateIndex = (stateFlag + 87) % 128;
        Class cls = tracker.targetClass;
        stateFlag = (step + 83) % 128;
        return cls;
    }

    /**
     * Lets code outside the class run the private processViews with this tracker's current config.
     */
    static void callProcessViews(ViewTracker tracker, List list) {
        stateIndex = (stateFlag + 51) % 128;
        tracker.processViews(list);
        stateIndex = (stateFlag + 115) % 128;
    }

    /**
     * Forwards all arguments unchanged to scanViews.
     */
    static void callScanViews(Activity activity, View view, Class cls, boolean skipFilter, List excluded,
                             List codes, List out) {
        int step = stateFlag + 121;
        stateIndex = step % 128;
        int parity = step % 2;
        scanViews(activity, view, cls, skipFilter, excluded, codes, out);
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * Returns null on a normal return, and describeTarget passes that on unchanged.
     */
    private static String emptyString() {
        int step = stateIndex + 109;
        stateFlag = step % 128;
        if (step % 2 != 0) {
            int trap = 74 / 0;
        }
        return null;
    }

    /**
     * Replaces config with one parsed from conf, discarding earlier settings. Views scanned
     * afterwards use the new rules, while agents already created keep the values given to their
     * init.
     */
    final void configure(JSONObject conf, VisibilityChecker checker) {
        config = new Config(conf);
        visibilityChecker = checker;
        stateFlag = (stateIndex + 11) % 128;
    }

    @Override
    protected final String describeTarget(Object target) {
        stateIndex = (stateFlag + 41) % 128;
        String base = emptyString();
        stateIndex = (stateFlag + 81) % 128;
        return base;
    }

    /**
     * Builds a Results.Result2 adapter bound to this tracker. Each callback casts its untyped view
     * to WebView and its activity to Activity, then forwards to the matching lifecycle method. A
     * caller passing anything other than a WebView gets a ClassCastException from the cast.
     */
    private Pair<WebView, Activity> createCallback() {
        final ViewTracker ot = this;
        Results.Result2 callback = new Results.Result2() {
            @Override
            public final void onViewStart(JSONObject conf, Object view, Object act) {
                WebView wv = (WebView) view;
                Activity a = (Activity) act;
                ot.onViewStart(conf, wv, a);
            }

            @Override
            public final void onViewResume(JSONObject conf, Object view, Object act) {
                WebView wv = (WebView) view;
                Activity a = (Activity) act;
                ot.onViewResume(conf, wv, a);
            }

            @Override
            public final void onViewPause(JSONObject conf, Object view, Object act) {
                WebView wv = (WebView) view;
                Activity a = (Activity) act;
                ot.onViewPause(conf, wv, a);
            }

            @Override
            public final void onViewStop(JSONObject conf, Object view, Object act) {
                WebView wv = (WebView) view;
                Activity a = (Activity) act;
                ot.onViewStop(conf, wv, a);
            }

            @Override
            public final void onViewDestroy(JSONObject conf, Object view, Object act) {
                WebView wv = (WebView) view;
                Activity a = (Activity) act;
                ot.onViewDestroy(conf, wv, a);
            }

            // The four-argument overloads pass the extra data object through without casting it.
            @Override
            public final void onViewResume(JSONObject conf, Object view, Object data, Object act) {
                WebView wv = (WebView) view;
                Activity a = (Activity) act;
                ot.onViewResume(conf, wv, data, a);
            }

            @Override
            public final void onViewPause(JSONObject conf, Object view, Object data, Object act) {
                WebView wv = (WebView) view;
                Activity a = (Activity) act;
                ot.onViewPause(conf, wv, data, a);
            }

            @Override
            public final void onViewDestroy(JSONObject conf, Object view, Object data, Object act) {
                WebView wv = (WebView) view;
                Activity a = (Activity) act;
                ot.onViewDestroy(conf, wv, data, a);
            }
        };
        int step = stateIndex + 35;
        stateFlag = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return callback;
    }

    /**
     * Returns true in two cases. The first is a null or empty list, where no package filter
     * applies. The second is when the package name of the view's class starts with some entry
     * after truncatePackage shortens it; entries that shorten to null or empty are skipped.
     * Example: an entry with five segments is compared using only its first three, joined by the
     * separator that decryptString yields.
     */
    private static boolean isExcludedPackage(View view, List<String> pkgs) {
        if (pkgs == null || pkgs.isEmpty()) return true;
        String pkgName = view.getClass().getPackage().getName();
        for (String p : pkgs) {
            stateFlag = (stateIndex + 23) % 128;
            String trimmed = truncatePackage(p);
            if (!TextUtils.isEmpty(trimmed) && pkgName.startsWith(trimmed)) {
                int step = stateIndex + 113;
                stateFlag = step % 128;
                if (step % 2 != 0) {
                    int trap = 14 / 0;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Unregisters layoutHook first, so no new view gets the listener while cleanup runs. It then
     * copies the key set before clearing attachedListeners and removes layoutListener from each
     * copied view. The copy holds strong references only for the loop, and the map is left empty.
     */
    final void release() {
        truncatePackage(null);
        ViewObserverRegistry.getInstance().unregister(layoutHook);
        Set<View> set = new HashSet<>(attachedListeners.keySet());
        attachedListeners.clear();
        Iterator<View> it = set.iterator();
        stateIndex = (stateFlag + 71) % 128;
        while (it.hasNext()) {
            View v = it.next();
            v.removeOnLayoutChangeListener(layoutListener);
        }
        stateIndex = (stateFlag + 63) % 128;
    }

    /**
     * Creates the shared layout listener and the attach/detach hook, then registers the hook with
     * the ViewObserverRegistry singleton.
     */
    private void initListeners() {
        final ViewTracker o = this;
        layoutListener = new View.OnLayoutChangeListener() {
            @Override
            public final void onLayoutChange(View v, int l, int t, int r, int b,
                                             int ol, int ot, int or, int ob) {
                int sIdx = listenerState + 115;
                listenerFlag = sIdx % 128;
                int sl = sIdx % 2 == 0 ? 1 : 0;
                // Errors from onViewAttached are caught here and passed to ErrorReporter with two
                // decoded label strings, so a failure does not propagate into the view's layout
                // pass.
                try {
                    if (sl != 0) {
                        o.onViewAttached(v);
                        throw null;
                    }
                    o.onViewAttached(v);
                } catch (Throwable th) {
                    // k1 and k2 are the keys handed to decodeText for the two report strings.
                    int k1 = 14243 + KeyEvent.normalizeMetaState(0);
                    int k2 = 4517 + (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    String firstText = decodeText("", k1).intern();
                    String secondText = decodeText("", k2).intern();
                    ErrorReporter.report(firstText, secondText, th, false);
                    return;
                }
                listenerState = (listenerFlag + 123) % 128;
            }

            // XORs each char with key times its index and with listenerKey. The index and key live
            // in static XorDecoderState fields, so the lock keeps concurrent callers from
            // corrupting each other's pass.
            private static String decodeText(String text, int key) {
                char[] chars = (char[]) (text instanceof String ? text.toCharArray() : text);
                synchronized (XorDecoderState.lock) {
                    XorDecoderState.key = key;
                    char[] out = new char[chars.length];
                    XorDecoderState.index = 0;
                    while (XorDecoderState.index < chars.length) {
                        int i = XorDecoderState.index;
                        out[i] = (char) (int) (chars[i] ^ XorDecoderState.key * i ^ listenerKey);
                        XorDecoderState.index++;
                    }
                    return new String(out);
                }
            }

            // Long XOR mask for decodeText. The casts to int and then char keep only its low 16
            // bits in each output char.
            private static long listenerKey;
            private static int listenerFlag;
            // The listener keeps its own step counters, separate from the outer class's.
            private static int listenerState;

            static {
                listenerKey = 1715763413234680571L;
                listenerFlag = 1;
                listenerState = 0;
            }
        };

        // onAttach and onDetach keep attachedListeners in step with the views that actually hold
        // layoutListener, which release relies on.
        layoutHook = new ViewCallback() {
            @Override
            public final void onAttach(View view) {
                view.addOnLayoutChangeListener(o.layoutListener);
                o.attachedListeners.put(view, o.layoutListener);
            }

            @Override
            public final void onDetach(View view) {
                view.removeOnLayoutChangeListener(o.layoutListener);
                o.attachedListeners.remove(view);
            }
        };
        // Registration comes last, after both objects exist, so an early onAttach does not see a
        // null listener.
        ViewObserverRegistry.getInstance().register(layoutHook);
        stateFlag = (stateIndex + 93) % 128;
    }

    /**
     * Runs scanView on each element in order, using the config held at call time. Both branches do
     * the same work and differ only in how they step the counters. An empty list does nothing, and
     * a null list throws NullPointerException at size().
     */
    private void processViews(List<View> viewList) {
        int i = 0;
        while (i < viewList.size()) {
            int step = stateFlag + 21;
            stateIndex = step % 128;
            if (step % 2 == 0) {
                View v = viewList.get(i);
                Config cfg = this.config;
                scanView(v, cfg);
                i++;
            } else {
                View v = viewList.get(i);
                Config cfg = this.config;
                scanView(v, cfg);
                i++;
            }
        }
        int next = stateIndex + 123;
        stateFlag = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * With a root view, it searches only under that view via collectViewsOfClass and returns. With
     * a null view, it searches the whole activity. In both cases skipFilter, excluded and codes
     * are passed on unchanged and matches go into out.
     */
    static <E extends View> void scanViews(Activity activity, View view, Class<E> cls,
                                           boolean skipFilter, List<Integer> excluded,
                                           List<String> codes, List<E> out) {
        stateFlag = (stateIndex + 77) % 128;
        if (view != null) {
            ViewFinder.collectViewsOfClass(view, cls, false, skipFilter, excluded, codes, out);
            return;
        }
        ViewFinder.collectViewsInActivity(activity, cls, skipFilter, excluded, codes, out);
        int step = stateIndex + 123;
        stateFlag = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns null for null or empty input. Returns the input itself when splitting gives three
     * segments or fewer. Longer names are cut to their first three segments joined by a second
     * decoded separator; for example, a name that splits into five parts yields one built from
     * parts one to three. String.split treats the separator as a regular expression.
     */
    private static String truncatePackage(String pkg) {
        int step = stateFlag + 81;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            TextUtils.isEmpty(pkg);
            throw null;
        }
        if (!TextUtils.isEmpty(pkg)) {
            String[] parts = pkg.split(decryptString(2 - TextUtils.indexOf("", '0'), "",
                    TextUtils.getOffsetBefore("", 0) + 181, 3 + android.os.Process.getGidForName(""),
                    false).intern());
            List<String> segments = Arrays.asList(parts);
            int segCount = segments.size();
            if (segCount <= 3) {
                stateIndex = (stateFlag + 123) % 128;
                return pkg;
            }
            int sepLength = 1 + (ViewConfiguration.getPressedStateDuration() >> 16);
            int sepOffset = (byte) KeyEvent.getModifierMetaStateMask() + 152;
            String sep = decryptString(sepLength, "", sepOffset, Color.rgb(0, 0, 0) + 16777217, true).intern();
            List<String> head = segments.subList(0, 3);
            String result = TextUtils.join(sep, head);
            return result;
        }
        return null;
    }

    /**
     * Runs from layoutListener on every layout change. It resolves targetClass once and returns
     * quietly when no activity is resumed, or when the view's own activity is listed in
     * excludedActivities by fully qualified class name. Otherwise it posts a ViewScanTask holding
     * this tracker, the resumed activity and the view. The task gets the resumed activity, not the
     * view's own one.
     */
    public final void onViewAttached(View view) {
        int step = (stateFlag + 87) % 128;
        stateIndex = step;
        try {
            // Class.forName throws ClassNotFoundException for an unknown name. The catch below
            // reports it, and targetClass stays null.
            if (this.targetClass == null) {
                step += 67;
                stateFlag = step % 128;
                if (step % 2 != 0) {
                    this.targetClass = Class.forName(this.config.className);
                    throw null;
                }
                this.targetClass = Class.forName(this.config.className);
            }

            ActivityTracker tracker = ActivityTracker.getInstance();
            Activity resumed = tracker.getCurrentActivity();
            if (resumed == null) return;

            // The view's activity is looked up only when an exclusion list exists, so the common
            // empty case skips that search.
            if (!this.config.excludedActivities.isEmpty()) {
                stateFlag = (stateIndex + 1) % 128;
                Activity ownerActivity = ViewFinder.getActivity(view);
                if (ownerActivity != null && this.config.excludedActivities.contains(ownerActivity.getClass().getName())) {
                    return;
                }
            }
            // The scan is handed to MainThreadPoster rather than run inside this callback.
            MainThreadPoster.post(new ViewScanTask(this, resumed, view));
        } catch (Throwable th) {
            int nameLength = 62 - AndroidCharacter.getMirror('0');
            long mono = SystemClock.elapsedRealtime();
            int k14 = 205 - (mono < 0L ? -1 : mono == 0L ? 0 : 1);
            int k15 = -16777205 - Color.rgb(0, 0, 0);
            String name = decryptString(nameLength, "", k14, k15, false).intern();
            String evt = decryptString(20 + Gravity.getAbsoluteGravity(0, 0), "",
                    200 + View.resolveSizeAndState(0, 0, 0), 16 - (ViewConfiguration.getFadingEdgeLength() >> 16), false).intern()
                    + this.config.className
                    + decryptString(3 + (KeyEvent.getMaxKeyCode() >> 16), "",
                    141 + (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                    3 + (ViewConfiguration.getDoubleTapTimeout() >> 16), false).intern()
                    + th.getLocalizedMessage();
            EventReporter.report(name, evt);
            return;
        }
        int next = stateFlag + 115;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Drops views that shouldScan rejects. In autoAttach mode the view itself is the target. The
     * first time, it is claimed and resumed with an empty JSON object and a null activity. Later
     * calls resume it again only when scanRecursive is set, and no WebView search happens in this
     * mode.
     */
    private void scanView(View view, Config config) {
        int step = stateFlag + 37;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            shouldScan(view);
            throw null;
        }
        if (!shouldScan(view))
            return;

        if (config.autoAttach) {
            stateIndex = (stateFlag + 11) % 128;
            ViewTracker existing = this.viewOwners.get(view);
            if (existing == null) {
                this.viewOwners.put(view, this);
                onViewResume(new JSONObject(), view, null);
            } else if (config.scanRecursive) {
                onViewResume(new JSONObject(), view, null);
                stateFlag = (stateIndex + 31) % 128;
            }
            return;
        }

        // Otherwise it collects WebViews under the view using scanChildren, viewTypes and
        // viewIdFilters, and adds the view itself when it is a WebView.
        List<WebView> scanned = new ArrayList<>();
        Class<WebView> cls = WebView.class;
        ViewFinder.collectViewsOfClass(view, cls, false,
                config.scanChildren, config.viewTypes, config.viewIdFilters, scanned);
        if (view instanceof WebView) {
            scanned.add((WebView) view);
        }

        for (WebView wv : scanned) {
            // Only unclaimed WebViews whose runtime class name starts with classPrefix get an
            // agent. Claiming the WebView afterwards stops a later scan from creating a second
            // agent for it.
            if (this.viewOwners.get(wv) == null && wv.getClass().getName().startsWith(config.classPrefix)) {
                WebViewAgent agent = new WebViewAgent();
                this.webViewAgents.put(wv, agent);
                String evtName = config.eventName;
                List<String> includeList;
                // An empty includeClasses gives a null include list; otherwise the string is split
                // on a decoded separator.
                if (TextUtils.isEmpty(config.includeClasses)) {
                    int next = stateFlag + 123;
                    stateIndex = next % 128;
                    if (next % 2 == 0) {
                        throw null;
                    }
                    includeList = null;
                } else {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    includeList = Arrays.asList(
                            config.includeClasses.split(decryptString(
                                    1 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), "",
                                    149 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                    1 + (ViewConfiguration.getScrollBarSize() >> 8), true).intern()));
                }
                // The agent receives the event name, the include list and three flags copied from
                // config at this moment.
                agent.init(evtName, includeList, config.debugMode, config.scanOnResume, config.reportEvents);
                agent.setCallback(this.createCallback());
                agent.track(wv);
                // The session id is the WebView's hashCode in lowercase hex; for example, 255
                // becomes ff. Different WebViews can share a hashCode.
                agent.setSessionId(Integer.toHexString(wv.hashCode()));
                this.viewOwners.put(wv, this);
            }
        }
    }

    // Decodes an embedded string: shifts each char, then rotates and optionally reverses the result.
    private static String decryptString(int length, String obfuscated, int add, int rotation, boolean reverse) {
        // Reads the first length chars of the input, adds add to each and subtracts scrambleKey,
        // truncating the result to char.
        char[] src = (char[]) (obfuscated instanceof String ? obfuscated.toCharArray() : obfuscated);
        // The ShiftDecoderState fields are static and shared, so the lock serialises callers.
        synchronized (ShiftDecoderState.lock) {
            char[] out = new char[length];
            ShiftDecoderState.index = 0;
            while (ShiftDecoderState.index < length) {
                ShiftDecoderState.current = src[ShiftDecoderState.index];
                int deobfuscated = ShiftDecoderState.current + add;
                out[ShiftDecoderState.index] = (char) deobfuscated;
                out[ShiftDecoderState.index] -= scrambleKey;
                ShiftDecoderState.index++;
            }
            // A positive rotation moves the text left by that many places: with length 5 and
            // rotation 2, abcde becomes cdeab. A rotation of zero or less skips this step.
            int shift = rotation;
            if (shift > 0) {
                ShiftDecoderState.shift = shift;
                char[] tmp = new char[length];
                System.arraycopy(out, 0, tmp, 0, length);
                System.arraycopy(tmp, 0, out, length - ShiftDecoderState.shift, ShiftDecoderState.shift);
                System.arraycopy(tmp, ShiftDecoderState.shift, out, 0, length - ShiftDecoderState.shift);
            }
            // Reversal runs after the rotation, so with both steps cdeab becomes baedc.
            if (reverse) {
                char[] tmp = new char[length];
                ShiftDecoderState.index = 0;
                while (ShiftDecoderState.index < length) {
                    tmp[ShiftDecoderState.index] = out[(length - ShiftDecoderState.index) - 1];
                    ShiftDecoderState.index++;
                }
                out = tmp;
            }
            return new String(out);
        }
    }

    /**
     * Accepts every view when no checker is set. Otherwise the view must pass isExcludedPackage
     * and then isVisible, which is called only when the package check passed.
     */
    private boolean shouldScan(View view) {
        int step = stateFlag + 57;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        if (this.visibilityChecker == null) return true;
        if (isExcludedPackage(view, this.config.excludedPackages) && this.visibilityChecker.isVisible(view)) {
            int next = stateFlag + 89;
            stateIndex = next % 128;
            if (next % 2 == 0) {
                int trap = 0 / 0;
            }
            return true;
        }
        int next = stateIndex + 123;
        stateFlag = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return false;
    }

    /**
     * Holds settings read once from the tracker's JSON. The four lists start empty and their
     * setters ignore null, so a missing array keeps an empty list instead of null. The setters
     * return this.
     */
    public final class Config {
        private String className;
        List<Integer> viewTypes;
        boolean logEvents;
        boolean scanChildren;
        private boolean scanOnResume;
        private String eventName;
        private boolean scanRecursive;
        private List<String> excludedPackages;
        private boolean reportEvents;
        private boolean debugMode;
        private List<String> excludedActivities;
        private String includeClasses;
        private String classPrefix;
        List<String> viewIdFilters;
        private boolean autoAttach;

        /**
         * Config keeps its own step counters, which shadow the outer class's fields of the same
         * names inside Config.
         */
        static int stateIndex = 1;
        static int stateFlag = 0;
        /**
         * Fallback table that decodeChars reads when byteTable is null.
         */
        private static short[] shortTable;

        public Config() {
            super();
            this.viewTypes = new ArrayList<>();
            this.excludedActivities = new ArrayList<>();
            this.viewIdFilters = new ArrayList<>();
            this.excludedPackages = new ArrayList<>();
        }

        /**
         * Static readers like this one expose Config's private fields and return each field as
         * stored.
         */
        static boolean isReportEvents(Config cfg) {
            int step = stateFlag + 29;
            stateIndex = step % 128;
            int parity = step % 2;
            boolean rv = cfg.reportEvents;
            if (parity == 0) {
                throw null;
            }
            return rv;
        }

        static boolean isDebugMode(Config cfg) {
            int step = stateFlag;
            int next = step + 53;
            stateIndex = next % 128;
            int parity = next % 2;
            boolean rv = cfg.debugMode;
            if (parity == 0) {
                throw null;
            }
            step += 57;
            stateIndex = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return rv;
        }

        static String getIncludeClasses(Config cfg) {
            int step = stateIndex = (stateFlag + 75) % 128;
            String rv = cfg.includeClasses;
            stateFlag = (step + 35) % 128;
            return rv;
        }

        /**
         * The returned list is the stored one, not a copy.
         */
        static List getExcludedPackages(Config cfg) {
            int step = stateFlag + 105;
            stateIndex = step % 128;
            int parity = step % 2;
            List<String> list = cfg.excludedPackages;
            if (parity == 0) {
                int trap = 30 / 0;
            }
            return list;
        }

        static boolean isScanOnResume(Config cfg) {
            int step = stateIndex + 61;
            int next = step % 128;
            stateFlag = next;
            int parity = step % 2;
            boolean rv = cfg.scanOnResume;
            if (parity != 0) {
                throw null;
            }
            next += 19;
            stateIndex = next % 128;
            return rv;
        }

        static boolean isScanRecursive(Config cfg) {
            int step = stateFlag;
            stateIndex = (step + 73) % 128;
            boolean rv = cfg.scanRecursive;
            int next = step + 111;
            stateIndex = next % 128;
            if (next % 2 == 0) {
                int trap = 39 / 0;
            }
            return rv;
        }

        static boolean isLogEvents(Config cfg) {
            int step = stateFlag + 73;
            stateIndex = step % 128;
            int parity = step % 2;
            boolean rv = cfg.logEvents;
            if (parity == 0) {
                throw null;
            }
            return rv;
        }

        static String getClassPrefix(Config cfg) {
            int step = stateFlag;
            stateIndex = (step + 33) % 128;
            String rv = cfg.classPrefix;
            int next = step + 105;
            stateIndex = next % 128;
            if (next % 2 == 0) {
                int trap = 4 / 0;
            }
            return rv;
        }

        static boolean isAutoAttach(Config cfg) {
            int step = stateIndex + 85;
            stateFlag = step % 128;
            int parity = step % 2;
            boolean rv = cfg.autoAttach;
            if (parity != 0) {
                throw null;
            }
            return rv;
        }

        static String getEventName(Config cfg) {
            int step = stateIndex = (stateFlag + 113) % 128;
            String rv = cfg.eventName;
            int next = step + 89;
            stateFlag = next % 128;
            if (next % 2 != 0) {
                int trap = 78 / 0;
            }
            return rv;
        }

        static List getExcludedActivities(Config cfg) {
            int step = stateFlag + 115;
            int next = step % 128;
            stateIndex = next;
            int parity = step % 2;
            List<String> list = cfg.excludedActivities;
            if (parity == 0) {
                throw null;
            }
            next += 9;
            stateFlag = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return list;
        }

        static String getClassName(Config cfg) {
            int step = stateFlag + 71;
            stateIndex = step % 128;
            int parity = step % 2;
            String rv = cfg.className;
            if (parity == 0) {
                throw null;
            }
            return rv;
        }

        static boolean isScanChildren(Config cfg) {
            int step = stateFlag + 91;
            stateIndex = step % 128;
            int parity = step % 2;
            boolean rv = cfg.scanChildren;
            if (parity == 0) {
                int trap = 77 / 0;
            }
            return rv;
        }

        static List getViewTypes(Config cfg) {
            int step = stateIndex = (stateFlag + 67) % 128;
            List<Integer> list = cfg.viewTypes;
            stateFlag = (step + 59) % 128;
            return list;
        }

        static List getViewIdFilters(Config cfg) {
            int step = stateFlag;
            int next = step + 79;
            stateIndex = next % 128;
            int parity = next % 2;
            List<String> list = cfg.viewIdFilters;
            if (parity == 0) {
                throw null;
            }
            step += 63;
            stateIndex = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return list;
        }

        /**
         * These private setters are called from the JSON constructor and return this so calls
         * could be chained.
         */
        private Config setLogEvents(boolean b) {
            int step = stateFlag = (stateIndex + 113) % 128;
            this.logEvents = b;
            int next = step + 51;
            stateIndex = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return this;
        }

        private Config setReportEvents(boolean b) {
            int step = stateIndex;
            this.reportEvents = b;
            stateFlag = (step + 31) % 128;
            return this;
        }

        private Config setClassPrefix(String s) {
            int step = stateFlag;
            this.classPrefix = s;
            stateIndex = (step + 125) % 128;
            return this;
        }

        private Config setIncludeClasses(String s) {
            int step = stateIndex + 73;
            int next = step % 128;
            stateFlag = next;
            if (step % 2 != 0) {
                this.includeClasses = s;
                throw null;
            }
            this.includeClasses = s;
            next += 41;
            stateIndex = next % 128;
            if (next % 2 == 0) {
                int trap = 86 / 0;
            }
            return this;
        }

        private Config setEventName(String s) {
            int step = stateFlag + 3;
            int next = step % 128;
            stateIndex = next;
            if (step % 2 == 0) {
                this.eventName = s;
                throw null;
            }
            this.eventName = s;
            next += 33;
            stateFlag = next % 128;
            return this;
        }

        private Config setClassName(String s) {
            int step = stateIndex;
            this.className = s;
            int next = step + 95;
            stateFlag = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return this;
        }

        private Config setScanChildren(boolean b) {
            int step = stateIndex = (stateFlag + 3) % 128;
            this.scanChildren = b;
            int next = step + 39;
            stateFlag = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return this;
        }

        private Config setScanOnResume(boolean b) {
            int step = stateIndex;
            int next = step + 15;
            stateFlag = next % 128;
            if (next % 2 != 0) {
                this.scanOnResume = b;
                throw null;
            }
            this.scanOnResume = b;
            step += 9;
            stateFlag = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return this;
        }

        private Config setAutoAttach(boolean b) {
            int step = stateFlag = (stateIndex + 41) % 128;
            this.autoAttach = b;
            stateIndex = (step + 77) % 128;
            return this;
        }

        /**
         * A null list leaves the current list in place.
         */
        private Config setViewIdFilters(List<String> list) {
            if (list != null) {
                stateIndex = (stateFlag + 63) % 128;
                this.viewIdFilters = list;
            }
            stateFlag = (stateIndex + 109) % 128;
            return this;
        }

        /**
         * Reads every setting from conf by keys built at runtime with decodeWithKey and
         * decodeChars. optString, optBoolean and optJSONArray do not throw on a missing key:
         * strings become empty, booleans false and arrays null. debugMode and logEvents default to
         * true instead. Arrays go through JsonUtils.toList before their setters.
         */
        public Config(JSONObject conf) {
            super();
            this.viewTypes = new ArrayList<>();
            this.excludedActivities = new ArrayList<>();
            this.viewIdFilters = new ArrayList<>();
            this.excludedPackages = new ArrayList<>();

            String propKey = decodeWithKey("", ImageFormat.getBitsPerPixel(0) + 25154);
            String rawValue = conf.optString(propKey.intern());
            // className is later handed to Class.forName in onViewAttached.
            this.setClassName(rawValue);

            long gkTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            short s = (short) (1 - (gkTimeout < 0L ? -1 : gkTimeout == 0L ? 0 : 1));
            int childKey = 240269442 - ExpandableListView.getPackedPositionChild(0L);
            int prefixLength = -26 - TextUtils.indexOf("", '0');
            byte prefixMask = (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 95);
            float maxVolume = AudioTrack.getMaxVolume();
            String prefixKey = decodeChars(s, childKey, prefixLength, prefixMask,
                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 789074324).intern();
            // scanView matches classPrefix with startsWith against each WebView's class name.
            String clsPrefix = conf.optString(prefixKey);
            this.setClassPrefix(clsPrefix);

            String eventKey = decodeWithKey("", View.MeasureSpec.getMode(0) + 28949);
            String evtName = conf.optString(eventKey.intern());
            this.setEventName(evtName);

            // scanOnResume is passed to each agent's init.
            boolean scanResumeVal = conf.optBoolean(decodeWithKey("", 6521 - KeyEvent.getDeadChar(0, 0)).intern());
            this.setScanOnResume(scanResumeVal);

            short s1 = (short) (android.os.Process.getThreadPriority(0) + 20 >> 6);
            long gkTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
            int ignoredStart = (gkTimeout1 < 0L ? -1 : gkTimeout1 == 0L ? 0 : 1) + 240269455;
            int ignoredLength = View.resolveSize(0, 0) - 25;
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            String ignoredKey = decodeChars(s1, ignoredStart, ignoredLength,
                    (byte) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 82),
                    789074345 - TextUtils.indexOf("", "", 0)).intern();
            conf.optBoolean(ignoredKey);

            long upTime = SystemClock.currentThreadTimeMillis();
            String inClasses = conf.optString(decodeWithKey("",
                    (upTime < -1L ? -1 : upTime == -1L ? 0 : 1) + 2416).intern());
            // includeClasses stays a raw string here; scanView splits it for each new agent.
            this.setIncludeClasses(inClasses);

            boolean boolAuto = conf.optBoolean(decodeWithKey("", View.MeasureSpec.getMode(0) + 13103).intern());
            // autoAttach switches scanView from the WebView search to resuming the scanned view
            // directly.
            this.setAutoAttach(boolAuto);

            String scanKey = decodeChars((short) TextUtils.getOffsetAfter("", 0),
                    240269474 - (ViewConfiguration.getTouchSlop() >> 8),
                    -25 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                    (byte) (8 - (KeyEvent.getMaxKeyCode() >> 16)),
                    TextUtils.getOffsetAfter("", 0) + 789074330).intern();
            boolean scanRec = conf.optBoolean(scanKey);
            // scanRecursive lets an auto-attached view that is already claimed be resumed again.
            this.setScanRecursive(scanRec);

            String scanChildKey = decodeWithKey("", ImageFormat.getBitsPerPixel(0) + 46220).intern();
            boolean scanChildVal = conf.optBoolean(scanChildKey);
            // scanChildren becomes the skipFilter argument of collectViewsOfClass in scanView.
            this.setScanChildren(scanChildVal);

            String debugKey = decodeWithKey("", 25182 - android.os.Process.getGidForName("")).intern();
            boolean debugVal = conf.optBoolean(debugKey, true);
            this.setDebugMode(debugVal);

            String reportKey = decodeWithKey("", 7151 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern();
            boolean reportVal = conf.optBoolean(reportKey);
            this.setReportEvents(reportVal);

            short s2 = (short) (ViewConfiguration.getKeyRepeatDelay() >> 16);
            int logStart = ExpandableListView.getPackedPositionChild(0L) + 240269493;
            int logLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 25;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            String logKey = decodeChars(s2, logStart, logLength,
                    (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 110),
                    789074340 - Drawable.resolveOpacity(0, 0)).intern();
            boolean logVal = conf.optBoolean(logKey, true);
            this.setLogEvents(logVal);

            int typesKey = 54133 - Color.alpha(0);
            // viewTypes and viewIdFilters fill the excluded-type and id-code arguments of the
            // WebView search.
            List<Integer> types = JsonUtils.toList(conf.optJSONArray(decodeWithKey("", typesKey).intern()));
            this.setViewTypes(types);

            short s3 = (short) TextUtils.getCapsMode("", 0, 0);
            int excludeActStart = TextUtils.lastIndexOf("", '0', 0) + 240269517;
            float pointLength = PointF.length(0.0F, 0.0F);
            String excludeActKey = decodeChars(s3, excludeActStart,
                    -25 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                    (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 102),
                    789074324 - android.os.Process.getGidForName("")).intern();
            // onViewAttached compares these names against the class name of the view's activity.
            List<String> exclActivities = JsonUtils.toList(conf.optJSONArray(excludeActKey));
            this.setExcludedActivities(exclActivities);

            String filterKey = decodeChars((short) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                    240269533 - TextUtils.lastIndexOf("", '0', 0), Color.green(0) - 25,
                    (byte) (ExpandableListView.getPackedPositionType(0L) + 3),
                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 789074346).intern();
            List<String> filters = JsonUtils.toList(conf.optJSONArray(filterKey));
            this.setViewIdFilters(filters);

            short pkgShort = (short) ExpandableListView.getPackedPositionGroup(0L);
            int pkgKey2 = 240269546 - TextUtils.indexOf("", '0');
            int pkgSize = -16777241 - Color.rgb(0, 0, 0);
            String excludePkgKey = decodeChars(pkgShort, pkgKey2, pkgSize,
                    (byte) (25 - ImageFormat.getBitsPerPixel(0)),
                    789074327 - TextUtils.getOffsetBefore("", 0)).intern();
            // These package entries are used by isExcludedPackage through shouldScan.
            List<String> exclPkgs = JsonUtils.toList(conf.optJSONArray(excludePkgKey));
            this.setExcludedPackages(exclPkgs);
        }

        private Config setDebugMode(boolean b) {
            int step = stateIndex + 87;
            stateFlag = step % 128;
            if (step % 2 != 0) {
                this.debugMode = b;
                int trap = 40 / 0;
            } else {
                this.debugMode = b;
            }
            return this;
        }

        private Config setScanRecursive(boolean b) {
            int step = stateFlag + 77;
            int next = step % 128;
            stateIndex = next;
            if (step % 2 == 0) {
                this.scanRecursive = b;
                throw null;
            }
            this.scanRecursive = b;
            next += 77;
            stateFlag = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return this;
        }

        /**
         * Mask for decodeWithKey. As with listenerKey, only its low 16 bits reach each char.
         */
        private static long xorKey = 1020486971470997229L;
        /**
         * decodeChars adds this to lengthBase to get the char count.
         */
        private static int baseOffset = 24;
        /**
         * decodeChars adds this to start to index into the tables.
         */
        private static int bufferOffset = -240269443;
        /**
         * decodeChars adds this to firstChar to get the first output char.
         */
        private static int charBase = -789074228;
        private static byte[] byteTable = {};

        /**
         * Uses the same XOR pass as the listener's decodeText but with xorKey. Both lock on
         * XorDecoderState.lock because they share its static fields.
         */
        private static String decodeWithKey(String src, int k) {
            char[] chars = (char[]) (src instanceof String ? src.toCharArray() : src);
            synchronized (XorDecoderState.lock) {
                XorDecoderState.key = k;
                char[] arr = new char[chars.length];
                XorDecoderState.index = 0;
                while (XorDecoderState.index < chars.length) {
                    int i = XorDecoderState.index;
                    arr[i] = (char) (int) (chars[i] ^ XorDecoderState.key * i ^ xorKey);
                    XorDecoderState.index++;
                }
                return new String(arr);
            }
        }

        /**
         * A null list keeps the current list, which is empty by default.
         */
        private Config setExcludedActivities(List<String> list) {
            int step = stateIndex + 121;
            int next = step % 128;
            stateFlag = next;
            if (step % 2 != 0) {
                int trap = 91 / 0;
                if (list != null) {
                    this.excludedActivities = list;
                }
            } else if (list != null) {
                this.excludedActivities = list;
            }
            next += 55;
            stateIndex = next % 128;
            return this;
        }

        /**
         * A null list keeps the current list, as in setExcludedActivities.
         */
        private Config setExcludedPackages(List<String> list) {
            int step = (stateFlag + 97) % 128;
            stateIndex = step;
            if (list != null) {
                this.excludedPackages = list;
            }
            step += 95;
            stateFlag = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return this;
        }

        /**
         * A null list keeps the empty default list.
         */
        private Config setViewTypes(List<Integer> list) {
            if (list != null) {
                int step = stateFlag + 105;
                int next = step % 128;
                stateIndex = next;
                if (step % 2 == 0) {
                    this.viewTypes = list;
                    throw null;
                }
                this.viewTypes = list;
                next += 115;
                stateFlag = next % 128;
            }
            return this;
        }

        // Decodes an embedded string where each char is derived from the previous one and a table entry.
        private static String decodeChars(short delta, int start, int lengthBase, byte mask, int firstChar) {
            String result;
            // ChainDecoderState holds the walk's shared static fields, hence the lock.
            synchronized (ChainDecoderState.lock) {
                StringBuilder sb = new StringBuilder();
                int base = baseOffset;
                int count = lengthBase + base;
                int off = 0;
                if (count == -1) {
                    off = 1;
                }
                if (off != 0) {
                    byte[] tbl = byteTable;
                    // byteTable is used when it is non-null, and shortTable only when byteTable is
                    // null.
                    if (tbl != null) {
                        count = (byte) (tbl[bufferOffset + start] + base);
                    } else {
                        count = (short) (shortTable[bufferOffset + start] + base);
                    }
                }
                if (count > 0) {
                    ChainDecoderState.position = start + count - 2 + bufferOffset + off;
                    ChainDecoderState.mask = mask;
                    sb.append(ChainDecoderState.current = (char) (firstChar + charBase));
                    ChainDecoderState.previous = ChainDecoderState.current;
                    ChainDecoderState.index = 1;
                    while (ChainDecoderState.index < count) {
                        byte[] tbl = byteTable;
                        if (tbl != null) {
                            byte val = tbl[ChainDecoderState.position--];
                            ChainDecoderState.current = (char) (ChainDecoderState.previous
                                    + ((byte) (val + delta) ^ ChainDecoderState.mask));
                        } else {
                            short val = shortTable[ChainDecoderState.position--];
                            ChainDecoderState.current = (char) (ChainDecoderState.previous
                                    + ((short) (val + delta) ^ ChainDecoderState.mask));
                        }
                        sb.append(ChainDecoderState.current);
                        ChainDecoderState.previous = ChainDecoderState.current;
                        ChainDecoderState.index++;
                    }
                }
                result = sb.toString();
            }
            return result;
        }
    }
}
