/*
 * Removes the waiting continuations for an owner, and offers to an owner.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public abstract class WaiterQueue {
	
	public abstract Continuation<Object>[] removeWaiters(Object owner);
	
	public abstract boolean tryOffer(Object owner);
	
}
