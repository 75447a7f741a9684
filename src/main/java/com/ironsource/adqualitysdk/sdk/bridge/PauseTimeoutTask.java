/*
 * Runs 500 ms after a pause unless cleared first. It marks the owning monitor as backgrounded and
 * reports onBackground for the activity whose pause scheduled it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class PauseTimeoutTask extends BaseTask {
    private Activity activity;
    private ActivityLifecycleMonitor owner;
    PauseTimeoutTask(ActivityLifecycleMonitor owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        this.owner.inBackground = true;
        if (this.owner.listener != null) {
            this.owner.listener.onBackground(this.activity);
        }
    }
}
