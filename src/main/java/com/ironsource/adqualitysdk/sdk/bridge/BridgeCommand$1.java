/*
 * Bridge handler that casts the first list element to String and returns what
 * BridgeCommand.access$13600 gives for it and the bound command; the call context is not used.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class BridgeCommand$1 implements BridgeCommand.Handler2 {
    private BridgeCommand bridge;

    BridgeCommand$1(BridgeCommand command) {
        bridge = command;
    }

    @Override
    public final Object apply(List<Object> list, CallContext context) {
        return BridgeCommand.access$13600(bridge, (String) list.get(0));
    }
}
