/*
 * A shared zero-length continuation array, so callers need not allocate empty arrays.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public abstract class EmptyContinuations {
	
	public static final Continuation<Object>[] Array = new Continuation[0];
	
}
