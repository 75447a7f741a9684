/*
 * Declares a Flow that can be rebuffered with a context, capacity and overflow policy.
 * Defaults.buffer fills in omitted arguments from the bit mask s, then calls the instance method,
 * and rejects any non-null ig.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public interface BufferedFlow extends kotlinx.coroutines.flow.Flow {
	
	kotlinx.coroutines.flow.Flow buffer(CoroutineContext context, int capacity, kotlinx.coroutines.channels.BufferOverflow onBufferOverflow);
	
	abstract class Defaults {
		
		public static kotlinx.coroutines.flow.Flow buffer(
				BufferedFlow self, 
				CoroutineContext context,
				int capacity,
				kotlinx.coroutines.channels.BufferOverflow onBufferOverflow,
				int s,
				Object ig) {
			
			if (ig != null) {
				throw new UnsupportedOperationException(
						"Super calls with default arguments not supported in this target, function: fuse");
			}
			
			// Bit 1 selects the empty context, bit 2 the capacity -3, and bit 4 SUSPEND; e.g. s =
			// 5 keeps only the given capacity.
			return self.buffer(
					(s & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
					(s & 2) != 0 ? -3 : capacity, 
					(s & 4) != 0 ? kotlinx.coroutines.channels.BufferOverflow.SUSPEND : onBufferOverflow);
		}
		
	}
	
}
