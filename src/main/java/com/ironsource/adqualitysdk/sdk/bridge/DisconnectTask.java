/*
 * Clears the connected flag before notifying listeners, so listeners calling isConnected already
 * see false.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class DisconnectTask extends BaseTask {
	private ReceiverTask task;

	DisconnectTask(ReceiverTask task) {
		this.task = task;
	}

	@Override
	public final void execute() {
		task.receiver.setConnected(false);
		task.receiver.notifyDisconnected();
	}
}
