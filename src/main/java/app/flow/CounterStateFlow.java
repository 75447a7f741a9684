/*
 * An integer state flow built on a shared flow with replay one and drop-oldest overflow, so the
 * last emitted value is the state.
 */
package app.flow;

import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.StateFlow;

final class CounterStateFlow extends SharedFlowImpl implements StateFlow {
	
	public CounterStateFlow(int initial) {
		super(1, Integer.MAX_VALUE, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);
		this.tryEmit(initial);
	}
	
	@Override
	public Integer getValue() {
		synchronized (this) {
			return (Integer) ((Number) super.getLastReplayedLocked()).intValue();
		}
	}
	
	public final boolean tryAddAndGet(int delta) {
		synchronized (this) {
			// Reading and emitting under one lock makes the read-add-emit step atomic against
			// other calls of this method; e.g. value 4 and delta 3 emit 7.
			return super.tryEmit(((Number) super.getLastReplayedLocked()).intValue() + delta);
		}
	}
	
}
