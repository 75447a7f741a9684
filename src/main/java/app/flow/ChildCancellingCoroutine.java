package app.flow;

import k5.z_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.internal.ChildCancelledException;

final class ChildCancellingCoroutine extends z_2 {
	
	public ChildCancellingCoroutine(CoroutineContext coroutineContext, Continuation<?> continuation) {
		super(coroutineContext, continuation);
	}
	
	@Override
	public boolean Q(Throwable throwable) {
		// A ChildCancelledException is reported as handled right here. Any other throwable goes to
		// L.
		if (throwable instanceof ChildCancelledException) {
			return true;
		}
		return super.L(throwable);
	}
	
}
