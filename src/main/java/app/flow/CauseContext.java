/*
 * Pairs a Throwable with a coroutine context: every context operation forwards to delegate, so the
 * wrapper behaves like that context while also exposing cause.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class CauseContext implements CoroutineContext {
	
	public final Throwable cause;
	
	private final CoroutineContext delegate;
	
	public CauseContext(Throwable cause, CoroutineContext delegate) {
		this.cause = cause;
		this.delegate = delegate;
	}
	
	@Override
	public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
		return delegate.fold(initial, operation);
	}
	
	@Override
	public Element get(Key key) {
		return delegate.get(key);
	}
	
	@Override
	public CoroutineContext minusKey(Key<?> key) {
		return delegate.minusKey(key);
	}
	
	/**
	 * The result comes from the delegate alone, so cause is not carried into contexts derived by
	 * plus or minusKey.
	 */
	@Override
	public CoroutineContext plus(CoroutineContext context) {
		return delegate.plus(context);
	}
	
}
