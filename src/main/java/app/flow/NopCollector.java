package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NopCollector implements i5.f_2 {
	
	public static final NopCollector INSTANCE = new NopCollector();
	
	private NopCollector() {}
	
	@Override
	public Object emit(Object value, Continuation continuation) {
		// Drops every value and never suspends.
		return Unit.INSTANCE;
	}
	
}
