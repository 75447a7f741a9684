/*
 * A singleton flow collector that discards every value and returns Unit at once, never suspending.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NopCollector implements kotlinx.coroutines.flow.FlowCollector {
	
	public static final NopCollector INSTANCE = new NopCollector();
	
	private NopCollector() {}
	
	@Override
	public Object emit(Object value, Continuation continuation) {
		return Unit.INSTANCE;
	}
	
}
