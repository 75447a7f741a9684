/*
 * Forwards activity resume and pause callbacks to the owning BridgeCall as named events. Each
 * callback decodes its own event name and passes it, with the activity and the stored name list,
 * to dispatchActivityEvent. That method first asks BridgeCall.access$13800 whether the activity
 * matches the list, and stops if it does not. On a match, the prefixed event name is reported to
 * the owner twice. The first report runs at once on the calling thread with the first flag true.
 * The second goes through an ActivityRunnable posted to MainThreadPoster, with that flag false.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.Collections;
import java.util.List;

final class ActivityLifecycleListener implements ActivityListener {
    private static int decodeOffset = 1;
    
    private static long decodeKey = 9055039692786184688L;
    private static int stateIndex;
    
    
    /**
     * Passed with every activity to BridgeCall.access$13800, whose answer decides whether an event
     * is forwarded at all.
     */
    private List names;
    
    /**
     * Package-visible so that ActivityRunnable can report through the same BridgeCall later.
     */
    final BridgeCall owner;

    ActivityLifecycleListener(BridgeCall bridgeCall, List list){
        this.owner = bridgeCall;
        this.names = list;
    }

    // Decodes an obfuscated string constant by XOR with a position-dependent key.
    private static String decodeString(String str, int i){
        char[] charArray = str != null ? str.toCharArray() : (char[]) null;
        // The key and loop index live in shared static fields of CipherState2, so the whole loop
        // must hold CipherState2.lock or concurrent decodes would overwrite each other's index.
        synchronized (CipherState2.lock) {
            CipherState2.key = i;
            char[] cArr = new char[charArray.length];
            CipherState2.index = 0;
            while (CipherState2.index < charArray.length) {
                // Each output char is the input char XORed with key times position, further XORed
                // with decodeKey, so the same input decodes differently under a different key.
                cArr[CipherState2.index] = (char) (charArray[CipherState2.index] ^ (CipherState2.key * CipherState2.index ^ decodeKey));
                CipherState2.index++;
            }
            return new String(cArr);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity){
        decodeOffset = (stateIndex + 77) % 128;
        // The second argument is the decode key; for these inputs the framework call adds zero, so
        // the key is the literal.
        String intern = decodeString("", 17027 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern();
        dispatchActivityEvent(intern, activity, this.names);
        int i2 = 111 + stateIndex;
        decodeOffset = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 5 / 0;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity){
        stateIndex = (decodeOffset + 39) % 128;
        String intern = decodeString("", 34841 - ExpandableListView.getPackedPositionGroup(0L)).intern();
        dispatchActivityEvent(intern, activity, this.names);
        stateIndex = (decodeOffset + 105) % 128;
    }

    /**
     * Forwards one lifecycle event: it returns early when the activity does not match the list,
     * and otherwise reports it now and again on the main thread.
     */
    private void dispatchActivityEvent(String str, Activity activity, List<String> list){
        int i = 59 + decodeOffset;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            boolean z = BridgeCall.access$13800(activity, list);
            int i1 = 43 / 0;
            if (!z) {
                return;
            }
        } else if (!BridgeCall.access$13800(activity, list)) {
            return;
        }
        // The full event name is a decoded prefix followed by the name chosen by the lifecycle
        // callback.
        String sb = new StringBuilder().append(decodeString("", 13513 - KeyEvent.keyCodeFromString("")).intern()).append(str).toString();
        // Immediate report with the first flag true and the second false; the activity is wrapped
        // as an immutable one-element list.
        BridgeCall.access$13700(this.owner, sb, true, false, Collections.singletonList(activity));
        // The deferred half runs the same report from the main-thread queue with the first flag
        // false.
        MainThreadPoster.post(new ActivityRunnable(this, sb, activity));
        stateIndex = (decodeOffset + 67) % 128;
    }
}
