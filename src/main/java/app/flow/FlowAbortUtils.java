package app.flow;

import kotlinx.coroutines.flow.internal.AbortFlowException;

public abstract class FlowAbortUtils {
	
	/**
	 * Returns normally only when the abort was raised for this collector.
	 */
	public static final void rethrowIfForeign(AbortFlowException exception, kotlinx.coroutines.flow.FlowCollector collector) {
		// the abort is swallowed only when it was raised for this collector
		if (exception.owner != collector) {
			throw exception;
		}
	}
	
}
