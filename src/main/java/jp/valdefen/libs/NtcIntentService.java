/*
 * An IntentService whose worker thread calls the native method ntc once per received intent. The
 * "ntc" library is loaded when the class is initialized.
 */
package jp.valdefen.libs;

import android.app.IntentService;
import android.content.Intent;

public class NtcIntentService extends IntentService {
    public native void ntc();

    static {
        System.loadLibrary("ntc");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ntc();
    }

    public NtcIntentService(){
        super("NtcIntentService");
    }

    public NtcIntentService(String name) {
        super(name);
    }
}
