package com.ironsource.adqualitysdk.sdk.bridge;

final class TaskRunnable extends BaseTask {
    
    private BaseCallback callback;

    TaskRunnable(BaseCallback baseCallback){
        this.callback = baseCallback;
    }

    @Override
    public final void run(){
        MainThreadPoster.postCallback(this.callback);
    }
}
