/*
 * BroadcastReceiver that registers itself on the application context for one action as soon as it
 * is constructed. It keeps a connected flag and a listener set, both guarded by the instance lock.
 * Each broadcast is wrapped in a ReceiverTask and posted through MainThreadPoster instead of being
 * handled inline. The connect and disconnect tasks then update the flag and notify listeners.
 * Callers must call unregister to undo the registration made in the constructor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ConnectivityReceiver extends BroadcastReceiver {

	private Context context;
	private boolean connected = false;
	/**
	 * A HashSet, so adding the same listener twice (by equals) keeps one entry and it is notified
	 * once.
	 */
	private Set<ConnectivityListener> listeners = new HashSet<>();
	/**
	 * Assigned in the static initializer, after initStatics has filled the tables that
	 * decodeString reads.
	 */
	static String logTag;

	public ConnectivityReceiver(Context context) {
		// Keeps the application context, so registerReceiver here and unregisterReceiver in
		// unregister act on the same context whatever the caller passed.
		this.context = context.getApplicationContext();
		float complexToFloat = TypedValue.complexToFloat(0);
		EventReporter.log(logTag, decodeString((char) TextUtils.indexOf("", ""),
				30 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
				Process.myPid() >> 22).intern());
		IntentFilter filter = new IntentFilter();
		filter.addAction(decodeString((char) (ExpandableListView.getPackedPositionGroup(0L)),
				35 - TextUtils.indexOf("", '0', 0, 0),
				30 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern());
		this.context.registerReceiver(this, filter);
	}

	static {
		// Must run before any decodeString call, including the one for logTag just below. That
		// call reads keyTable and seed, which would otherwise be unset.
		initStatics();
		logTag = decodeString((char) (ViewConfiguration.getTouchSlop() >> 8), -16777196 - Color.rgb(0, 0, 0),
				Long.signum(ViewConfiguration.getZoomControlsTimeout()) + 96).intern();
	}


	/**
	 * Reads the flag under the same lock setConnected writes with, so a value set on another
	 * thread is seen.
	 */
	public final boolean isConnected() {
		boolean connected;
		synchronized (this) {
			connected = this.connected;
		}

		return connected;
	}

	void setConnected(boolean set) {
		synchronized (this) {
			this.connected = set;
		}
	}

	/**
	 * The copy is taken under the lock, and notification then iterates it without holding the
	 * lock. Listeners may therefore add or remove listeners during a callback without a
	 * ConcurrentModificationException.
	 */
	private Set<ConnectivityListener> getListenersCopy() {

		synchronized (this) {
			return new HashSet<>(listeners);
		}
	}

	/**
	 * Android's unregisterReceiver throws IllegalArgumentException if the receiver is not
	 * registered, so a second call throws.
	 */
	public final void unregister() {
		context.unregisterReceiver(this);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// Only wraps the broadcast in a ReceiverTask and posts it. The connected flag and the
		// listeners are updated later, by the tasks it creates.
		MainThreadPoster.post(new ReceiverTask(this, intent, context));
	}

	public final void notifyConnected() {
		for (ConnectivityListener listener : getListenersCopy()) {
			listener.onConnected();
		}
	}

	public final void notifyDisconnected() {
		Iterator<ConnectivityListener> iterator = getListenersCopy().iterator();
		while (iterator.hasNext()) {
			iterator.next().onDisconnected();
		}
	}


	public final void addListener(ConnectivityListener listener) {
		synchronized (this) {
			this.listeners.add(listener);
		}
	}

	public final void removeListener(ConnectivityListener listener) {
		synchronized (this) {
			this.listeners.remove(listener);
		}
	}

	/**
	 * Returns false for a null context or when there is no active network. Returns true only when
	 * the active NetworkInfo reports connected, and in that case logs its type name.
	 */
	static boolean checkConnection(Context context) {
		NetworkInfo info = getActiveNetworkInfo2(context);
		boolean isConnected = info != null && info.isConnected();

		if (isConnected) {
            EventReporter.logInfo(logTag, decodeString((char) (Color.green(0) + 52150), 8 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                          Process.getGidForName("") + 67).intern() + info.getTypeName() +
                                              decodeString((char) (34319 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                                      11 - ((Process.getThreadPriority(0) + 20) >> 6),
                                                      TextUtils.lastIndexOf("", '0', 0) + 75).intern());
		}

		return isConnected;
	}

	/**
	 * A null context short-circuits to null. Otherwise the system service is cast to
	 * ConnectivityManager and asked for the active network.
	 */
	private static NetworkInfo getActiveNetworkInfo2(Context context) {
		if (context == null) {
			return null;
		}

		return ((ConnectivityManager)context.getSystemService(decodeString((char) (-1 - MotionEvent.axisFromString("")),
				(ViewConfiguration.getJumpTapTimeout() >> 16) + 12, (ViewConfiguration.getScrollBarSize() >> 8) + 85).intern())).getActiveNetworkInfo();
	}

    private static char[] keyTable;
    private static long seed;

    static void initStatics() {
        keyTable = new char[]{};
        seed = 4852132996783425733L;
    }
    
    /**
     * Builds i characters from keyTable starting at offset i1. It locks CharDecryptState.lock
     * because the loop index is a shared static field.
     */
    private static String decodeString(char c, int i, int i1) {
        synchronized (CharDecryptState.lock) {
            char[] array = new char[i];
            CharDecryptState.index = 0;
            while (CharDecryptState.index < i) {
                array[CharDecryptState.index] = (char) (keyTable[i1 + CharDecryptState.index] ^ CharDecryptState.index * seed ^ c);
                CharDecryptState.index += 1;
            }
            return new String(array);
        }
    }
}
