/*
 * Task that hands a fixed list of views to ViewTracker.callProcessViews for the tracker reached
 * through the scan task's outer field.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ProcessViewsTask extends BaseTask {
    private List list;
    private ViewScanTask owner;

    ProcessViewsTask(final ViewScanTask owner, final List list) {
        super();
        this.owner = owner;
        this.list = list;
    }

    @Override
    public final void execute() {
        ViewTracker.callProcessViews(owner.outer, this.list);
    }
}
