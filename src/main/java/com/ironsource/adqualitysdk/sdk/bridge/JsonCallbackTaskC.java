/*
 * Captures a JSON object and two values, so that JsonDispatcher.dispatchSecond can run later as a
 * BaseTask. Executing it forwards them in the order given.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class JsonCallbackTaskC extends BaseTask {
    
    private JsonDispatcher dispatcher;
    
    
    private JSONObject json;
    
    
    private Object first;
    
    
    private Object second;

    JsonCallbackTaskC(JsonDispatcher jsonDispatcher, JSONObject jSONObject, Object obj, Object obj2){
        this.dispatcher = jsonDispatcher;
        this.json = jSONObject;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void execute(){
        this.dispatcher.dispatchSecond(this.json, this.first, this.second);
    }
}
