/*
 * Three distinct Symbol instances used as marker values, each unequal by identity to any real
 * value.
 */
package app.flow;

import kotlinx.coroutines.internal.Symbol;

public abstract class SentinelValues {
	
	public static final Symbol NULL_MARKER = new Symbol("NULL");
	
	public static final Symbol UNINITIALIZED_MARKER = new Symbol("UNINITIALIZED");
	
	public static final Symbol DONE_MARKER = new Symbol("DONE");
	
}
