package app.flow;

import kotlinx.coroutines.flow.internal.AbortFlowException;

public abstract class FlowAbortUtils {
	
	/**
	 * Returns normally only when the abort was raised for this collector.
	 */
	public static final void rethrowIfForeign(AbortFlowException exception, i5.f_2 collector) {
		// the abort is swallowed only when it was raised for this collector
		if (exception.a != collector) {
			throw exception;
		}
	}
	
}
