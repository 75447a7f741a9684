/*
 * Turns activity lifecycle events into background and foreground notifications for one listener. A
 * pause posts a PauseTimeoutTask on a main-looper handler to run 500 ms later. Any create, start,
 * resume or destroy event before then clears every pending message, so only a pause with no
 * further activity event inside that window marks the app as backgrounded. A later resume while
 * inBackground is set clears the flag and reports onForeground. The callbacks stay registered with
 * ActivityTracker until dispose is called.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class ActivityLifecycleMonitor {
    /**
     * Set by PauseTimeoutTask when the delay expires and cleared by the next resume, so
     * onForeground only follows an earlier onBackground.
     */
    boolean inBackground;
    ActivityLifecycleCallbacks listener;
    private Handler handler;
    private ActivityCallbacks lifecycleCallbacks;

    public ActivityLifecycleMonitor(ActivityLifecycleCallbacks listener) {
        final ActivityLifecycleMonitor monitor = this;
        this.inBackground = false;
        this.listener = listener;
        // Bound to the main looper, so the delayed task runs on the UI thread;
        // removeCallbacksAndMessages(null) drops every pending task, not just the latest one.
        this.handler = new Handler(Looper.getMainLooper());
        this.lifecycleCallbacks = new ActivityCallbacksAdapter() {
            @Override
            public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                monitor.handler.removeCallbacksAndMessages((Object)null);
            }
            @Override
            public final void onActivityDestroyed(Activity activity) {
                monitor.handler.removeCallbacksAndMessages((Object)null);
            }
            @Override
            public final void onActivityPaused(Activity activity) {
                // A new task is posted on each pause. For example, a pause at t=0 and the next
                // activity's start at t=200 ms cancels it, so no background report is made.
                monitor.handler.postDelayed(new PauseTimeoutTask(monitor, activity), 500L);
            }
            @Override
            public final void onActivityResumed(Activity activity) {
                if (monitor.inBackground) {
                    monitor.inBackground = false;
                    if (monitor.listener != null) {
                        monitor.listener.onForeground(activity);
                    }
                }
                // Clearing after the foreground check also cancels any task still pending from the
                // pause that came before this resume.
                monitor.handler.removeCallbacksAndMessages((Object)null);
            }
            @Override
            public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
            @Override
            public final void onActivityStarted(Activity activity) {
                monitor.handler.removeCallbacksAndMessages((Object)null);
            }
            @Override
            public final void onActivityStopped(Activity activity) {
            }
        };
        ActivityTracker.getInstance().registerCallbacks(this.lifecycleCallbacks);
    }

    /**
     * Cancels any pending pause task before unregistering; nulling the field makes a second call
     * skip the unregister.
     */
    public final void dispose() {
        this.handler.removeCallbacksAndMessages((Object)null);
        if (this.lifecycleCallbacks != null) {
            ActivityTracker.getInstance().unregisterCallbacks(this.lifecycleCallbacks);
            this.lifecycleCallbacks = (ActivityCallbacks)null;
        }
    }
}
