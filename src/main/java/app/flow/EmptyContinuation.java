/*
 * A singleton continuation that reports the empty coroutine context and ignores every result it is
 * resumed with.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

final class EmptyContinuation implements Continuation<Object> {
	
	public static final EmptyContinuation INSTANCE = new EmptyContinuation();
	
	private static final CoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
	
	private EmptyContinuation() {}
	
	@Override
	public CoroutineContext getContext() {
		return emptyContext;
	}
	
	/**
	 * Success and failure results are both discarded.
	 */
	@Override
	public void resumeWith(Object result) {}
	
}
