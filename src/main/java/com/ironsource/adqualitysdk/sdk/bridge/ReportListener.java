/*
 * Implements CallContext.report. The event is first reported to the owning BridgeCall right away,
 * with the first flag true. Then two ListRunnables go to BridgeCall.access$13400, one with the
 * flag false and one with it true.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ReportListener implements CallContext {
    final BridgeCall owner;

    ReportListener(BridgeCall bridgeCall){
        this.owner = bridgeCall;
    }

    @Override
    public final void report(String str, List<Object> list){
        BridgeCall.access$13700(this.owner, str, true, false, list);
        BridgeCall.access$13400(this.owner, new ListRunnable(this, str, false, list), false);
        BridgeCall.access$13400(this.owner, new ListRunnable(this, str, true, list), true);
    }
}
