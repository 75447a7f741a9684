/*
 * Bridge handler that ignores both its list and its context and returns the bound command's
 * getResult value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class BridgeCommand$5 implements BridgeCommand.Handler2 {
    private BridgeCommand bridge;

    BridgeCommand$5(BridgeCommand command) {
        bridge = command;
    }

    @Override
    public final Object apply(List<Object> list, CallContext context) {
        return bridge.getResult();
    }
}
