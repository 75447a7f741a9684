package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SenderCollector implements kotlinx.coroutines.flow.FlowCollector {
	
	private final kotlinx.coroutines.channels.SendChannel sender;
	
	public SenderCollector(kotlinx.coroutines.channels.SendChannel sender) {
		this.sender = sender;
	}
	
	@Override
	public Object emit(Object value, Continuation continuation) {
		Object unit = this.sender.send(value, continuation);
		// Only the suspend marker passes through. Any other result from send becomes Unit.
		return unit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? unit : Unit.INSTANCE;
	}
	
}
