/*
 * Sets the receiver's connected flag before notifying listeners, so listeners calling isConnected
 * already see true.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ConnectTask extends BaseTask {
	private ReceiverTask task;

	ConnectTask(ReceiverTask task) {
		this.task = task;
	}

	@Override
	public final void execute() {
		task.receiver.setConnected(true);
		task.receiver.notifyConnected();
	}
}
