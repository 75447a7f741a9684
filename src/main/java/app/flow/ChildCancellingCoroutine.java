package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.internal.ChildCancelledException;
import kotlinx.coroutines.internal.ScopeCoroutine;

final class ChildCancellingCoroutine extends ScopeCoroutine {
	
	public ChildCancellingCoroutine(CoroutineContext coroutineContext, Continuation<?> continuation) {
		super(coroutineContext, continuation);
	}
	
	@Override
	public boolean childCancelled(Throwable throwable) {
		// A ChildCancelledException is reported as handled right here. Any other throwable goes to
		// cancelImpl.
		if (throwable instanceof ChildCancelledException) {
			return true;
		}
		return super.cancelImpl$kotlinx_coroutines_core(throwable);
	}
	
}
