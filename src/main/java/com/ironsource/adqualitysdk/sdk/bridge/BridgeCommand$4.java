/*
 * Bridge handler that pulls a String from the list through access$13400 and stores it with
 * setArgument. It then returns access$13500 for the same command, so the argument is in place
 * before that call is made.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class BridgeCommand$4 implements BridgeCommand.Handler2 {
    private BridgeCommand bridge;

    BridgeCommand$4(BridgeCommand command) {
        bridge = command;
    }

    @Override
    public final Object apply(List<Object> list, CallContext context) {
        bridge.setArgument((String) BridgeCommand.access$13400(list, String.class));
        return BridgeCommand.access$13500(bridge);
    }
}
