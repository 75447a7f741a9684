/*
 * Holds a JSON object and three values, so that a JsonDispatcher.dispatchExtra call can be queued
 * as a BaseTask. When executed, it hands all four to dispatchExtra unchanged and in order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class JsonCallbackTaskD extends BaseTask {
    
    private JsonDispatcher dispatcher;
    
    
    private JSONObject json;
    
    
    private Object first;
    
    
    private Object second;
    
    
    private Object third;

    JsonCallbackTaskD(JsonDispatcher jsonDispatcher, JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
        this.dispatcher = jsonDispatcher;
        this.json = jSONObject;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void execute(){
        this.dispatcher.dispatchExtra(this.json, this.first, this.second, this.third);
    }
}
