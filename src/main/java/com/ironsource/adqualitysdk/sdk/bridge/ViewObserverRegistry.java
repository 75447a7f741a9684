/*
 * Singleton that tracks the views ListenerBinder reports and tells each ViewCallback which views
 * appear or vanish. Adding a callback posts registration of scanCallback with BridgeRegistry and
 * replays the known views to that callback. Removing the last callback posts the matching
 * unregistration.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ViewObserverRegistry {
	private static ViewObserverRegistry instance;
	private List<ViewCallback> callbacks = new ArrayList<>();
	private List<View> views = new ArrayList<>();
	private List<View> staleViews = new ArrayList<>();
	/**
	 * Diffs the current views against the known list. Example: known [A,B], actual [B,C].
	 * staleViews starts as [A,B] and B is taken out. C is new, so it is added and viewAdded(C)
	 * fires. The leftover A is removed and viewRemoved(A) fires, leaving known [B,C].
	 */
	private BridgeResult scanCallback = new BridgeResult() {
		@Override
		public final void onResult() {
			List<View> actualViews = ListenerBinder.getViews();
			staleViews.clear();
			staleViews.addAll(views);

			for (int i = 0; i < actualViews.size(); i++) {
				View view = actualViews.get(i);
				staleViews.remove(view);

				if (!views.contains(view)) {
					views.add(view);
					notifyViewAdded(view);
				}
			}

			for (int i = 0; i < staleViews.size(); i++) {
				View staleView = staleViews.get(i);
				views.remove(staleView);
				notifyViewRemoved(staleView);
			}

			// Cleared so the scratch list holds no view references between scans.
			staleViews.clear();
		}
	};

	private ViewObserverRegistry() {

	}

	/**
	 * Synchronized so concurrent first calls create only one instance.
	 */
	public static synchronized ViewObserverRegistry getInstance() {
		if (instance == null) {
			instance = new ViewObserverRegistry();
		}

		return instance;
	}

	public final void addCallback(final ViewCallback callback) {
		final ViewObserverRegistry registry = this;
		synchronized (this) {
			callbacks.add(callback);
		}

		BridgeRegistry bridgeRegistry = BridgeRegistry.getInstance();
		// Registration is posted on every addCallback, not only for the first callback.
		MainThreadPoster.postTask(new BridgeRegisterTask(bridgeRegistry, scanCallback));
		// Gives a late callback the views found before it was added, since notifyViewAdded only
		// reports views seen in later scans.
		MainThreadPoster.runTask(new BaseTask() {
			@Override
			public final void execute() {
				for (View view : registry.views) {
					callback.viewAdded(view);
				}
			}
		});
	}

	public final void removeCallback(ViewCallback callback) {
		synchronized (this) {
			callbacks.remove(callback);
			// The scan is unregistered only when the last callback is removed. Removing an absent
			// callback from an already empty list posts the unregistration again.
			if (callbacks.size() == 0) {
				BridgeRegistry bridgeRegistry = BridgeRegistry.getInstance();
				MainThreadPoster.postTask(new BridgeUnregisterTask(bridgeRegistry, scanCallback));
			}
		}
	}

	private synchronized void notifyViewAdded(View view) {
		for (ViewCallback callback : callbacks) {
			callback.viewAdded(view);
		}
	}

	private synchronized void notifyViewRemoved(View view) {
		for (ViewCallback callback : callbacks) {
			callback.viewRemoved(view);
		}
	}
}
