/*
 * When executed, this BaseTask reposts its wrapped BaseCallback through
 * MainThreadPoster.postCallback instead of calling it directly.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class TaskRunnable extends BaseTask {
    
    private BaseCallback callback;

    TaskRunnable(BaseCallback baseCallback){
        this.callback = baseCallback;
    }

    @Override
    public final void execute(){
        MainThreadPoster.postCallback(this.callback);
    }
}
