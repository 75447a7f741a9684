package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

final class AbClosure4 extends BaseTask {
    final ViewTracker outer;
    private Activity activity;
    private View view;

    AbClosure4( final ViewTracker outer, final Activity activity, final View view ) {
        super();
        this.outer = outer;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void run() {
        ViewTracker.access$13500(this.outer).clear();

        ViewTracker.access$14000(this.activity, this.view, ViewTracker.access$13800(this.outer), ViewTracker.Config.access$14600(ViewTracker.access$13600(this.outer)), ViewTracker.Config.access$14700(ViewTracker.access$13600(this.outer)), ViewTracker.Config.access$14800(ViewTracker.access$13600(this.outer)), ViewTracker.access$13500(this.outer));

        if (ViewScanner.matchesView(this.view, ViewTracker.access$13800(this.outer), null, ViewTracker.Config.access$14700(ViewTracker.access$13600(this.outer)), ViewTracker.Config.access$14800(ViewTracker.access$13600(this.outer)))) {
            ViewTracker.access$13500(this.outer).add(this.view);
        }

        final ArrayList list = new ArrayList(ViewTracker.access$13500(this.outer));

        if (ViewTracker.Config.access$14000(ViewTracker.access$13600(this.outer))) {
            MainThreadPoster.post(new AbClosure4Callback(this, list));
        } else {
            ViewTracker.access$13900(this.outer, list);
        }
    }
}
