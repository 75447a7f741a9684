package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SenderCollector implements i5.f_2 {
	
	private final h5.t_2 sender;
	
	public SenderCollector(h5.t_2 sender) {
		this.sender = sender;
	}
	
	@Override
	public Object emit(Object value, Continuation continuation) {
		Object unit = this.sender.A(value, continuation);
		// Only the suspend marker passes through. Any other result from A becomes Unit.
		return unit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? unit : Unit.INSTANCE;
	}
	
}
