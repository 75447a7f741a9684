/*
 * Notifies listeners before clearing the flag, so during their callbacks isConnected still returns
 * the previous value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class DisconnectFirstTask extends BaseTask {
	private ReceiverTask task;

	DisconnectFirstTask(ReceiverTask task) {
		this.task = task;
	}

	@Override
	public final void execute() {
		task.receiver.notifyDisconnected();
		task.receiver.setConnected(false);
	}
}
