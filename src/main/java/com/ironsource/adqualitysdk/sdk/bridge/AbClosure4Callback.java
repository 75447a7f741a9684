package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class AbClosure4Callback extends BaseTask {
    private List list;
    private AbClosure4 owner;

    AbClosure4Callback(final AbClosure4 owner, final List list) {
        super();
        this.owner = owner;
        this.list = list;
    }

    @Override
    public final void run() {
        ViewTracker.access$13900(owner.outer, this.list);
    }
}
