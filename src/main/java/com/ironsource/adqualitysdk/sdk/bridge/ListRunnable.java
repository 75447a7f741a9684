/*
 * When run, this callback reports the stored event name and list to the ReportListener's owning
 * BridgeCall. It passes false as the first flag and the stored flag as the second. ReportListener
 * builds two of these per report, one for each flag value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ListRunnable extends BaseCallback {
    
    private ReportListener outer;
    
    
    private String eventName;
    
    
    private boolean flag;
    
    
    private List list;

    ListRunnable(ReportListener reportListener, String str, boolean z, List list2) {
        this.outer = reportListener;
        this.eventName = str;
        this.flag = z;
        this.list = list2;
    }

    @Override
    public final void run() {
        BridgeCall.access$13700(this.outer.owner, this.eventName, false, this.flag, this.list);
    }
}
