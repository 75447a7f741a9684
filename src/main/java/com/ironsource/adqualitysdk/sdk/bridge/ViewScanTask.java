/*
 * Collects the views that match the tracker's target class, view types and id filters, then hands
 * a copy of them to ViewTracker for processing. The views list lives on the tracker and is cleared
 * and refilled on every run. ProcessViewsTask reaches the same tracker through the outer field.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

final class ViewScanTask extends BaseTask {
    final ViewTracker outer;
    private Activity activity;
    private View view;

    ViewScanTask( final ViewTracker outer, final Activity activity, final View view ) {
        super();
        this.outer = outer;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void execute() {
        // Clearing first keeps views from an earlier scan out of this one, since the list is
        // shared on the tracker.
        ViewTracker.getViews(this.outer).clear();

        ViewTracker.callScanViews(this.activity, this.view, ViewTracker.getTargetClass(this.outer), ViewTracker.Config.isScanChildren(ViewTracker.getConfig(this.outer)), ViewTracker.Config.getViewTypes(ViewTracker.getConfig(this.outer)), ViewTracker.Config.getViewIdFilters(ViewTracker.getConfig(this.outer)), ViewTracker.getViews(this.outer));

        // The starting view is tested on its own and appended after whatever the scan added.
        if (ViewScanner.matchesView(this.view, ViewTracker.getTargetClass(this.outer), null, ViewTracker.Config.getViewTypes(ViewTracker.getConfig(this.outer)), ViewTracker.Config.getViewIdFilters(ViewTracker.getConfig(this.outer)))) {
            ViewTracker.getViews(this.outer).add(this.view);
        }

        // A copy, so the next scan can clear the tracker's list without changing what is being
        // processed.
        final ArrayList list = new ArrayList(ViewTracker.getViews(this.outer));

        // With event logging on, processing is posted through MainThreadPoster; otherwise it runs
        // here, on the current thread.
        if (ViewTracker.Config.isLogEvents(ViewTracker.getConfig(this.outer))) {
            MainThreadPoster.post(new ProcessViewsTask(this, list));
        } else {
            ViewTracker.callProcessViews(this.outer, list);
        }
    }
}
