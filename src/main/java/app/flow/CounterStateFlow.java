package app.flow;

import i5.a0_2;
import i5.i0_2;

final class CounterStateFlow extends a0_2 implements i0_2 {
	
	public CounterStateFlow(int initial) {
		super(1, Integer.MAX_VALUE, h5.a_2.DROP_OLDEST);
		this.b(initial);
	}
	
	@Override
	public Integer getValue() {
		synchronized (this) {
			return (Integer) ((Number) super.L()).intValue();
		}
	}
	
	/**
	 * The read and write share one monitor, so two calls cannot interleave. For example, 5 plus 3
	 * stores 8.
	 */
	public final boolean tryAddAndGet(int delta) {
		synchronized (this) {
			boolean result = super.b(((Number) super.L()).intValue() + delta);
			return result;
		}
	}
	
}
