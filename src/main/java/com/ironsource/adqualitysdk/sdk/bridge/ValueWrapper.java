/*
 * Leaf node holding a constant value. evaluate wraps that value in a new JsonValue on every call,
 * and equals and hashCode compare by the held value and the exact runtime class.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class ValueWrapper<T> extends Node {
    private T value;

    public ValueWrapper(T t, Token token) {
        super(token);
        this.value = t;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass means a subclass instance never equals a plain ValueWrapper, even
        // when both hold the same value.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ValueWrapper valueWrapper = (ValueWrapper) obj;
        if (this.value != null) {
            return this.value.equals(valueWrapper.value);
        }
        return valueWrapper.value == null;
    }

    @Override
    public int hashCode() {
        if (this.value != null) {
            return this.value.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        // StringBuilder.append renders a null value as "null".
        return new StringBuilder().append(this.value).toString();
    }

    @Override
    public final JsonValue evaluate(BridgeCallback bridgeCallback, BridgeCall bridgeCall) {
        return new JsonValue(this.value);
    }
}
