package app.flow;

import k5.d0_2;

public abstract class SentinelValues {
	
	/**
	 * Each marker is one static instance, so identity comparison tells them apart.
	 */
	public static final d0_2 NULL_MARKER = new d0_2("NULL");
	
	public static final d0_2 UNINITIALIZED_MARKER = new d0_2("UNINITIALIZED");
	
	public static final d0_2 DONE_MARKER = new d0_2("DONE");
	
}
