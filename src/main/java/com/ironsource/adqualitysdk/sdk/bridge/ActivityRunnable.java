/*
 * Deferred second half of an activity event report. When executed, it reports the stored event
 * name and activity to the listener's owning BridgeCall, with both flags false.
 * ActivityLifecycleListener creates it and posts it through MainThreadPoster.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.Collections;

final class ActivityRunnable extends BaseTask {
    
    private ActivityLifecycleListener outer;
    
    
    private String eventName;
    
    
    private Activity activity;

    ActivityRunnable(ActivityLifecycleListener activityLifecycleListener, String str, Activity activity){
        this.outer = activityLifecycleListener;
        this.eventName = str;
        this.activity = activity;
    }

    @Override
    public final void execute(){
        BridgeCall.access$13700(this.outer.owner, this.eventName, false, false, Collections.singletonList(this.activity));
    }
}
