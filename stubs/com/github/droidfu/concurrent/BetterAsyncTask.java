package com.github.droidfu.concurrent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for droid-fu's BetterAsyncTask (droid-fu is not served): runs doCheckedInBackground on a
 * background thread, then hands the result to after, or the exception to handleError, on the main thread.
 */
public abstract class BetterAsyncTask<ParameterT, ProgressT, ReturnT> {
	private final Context context;

	public BetterAsyncTask(Context context) {
		this.context = context;
	}

	protected ReturnT doCheckedInBackground(Context context, ParameterT... params) throws Exception {
		return null;
	}

	protected abstract void after(Context context, ReturnT result);

	protected abstract void handleError(Context context, Exception e);

	@SafeVarargs
	public final void execute(final ParameterT... params) {
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final ReturnT result = doCheckedInBackground(context, params);
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							after(context, result);
						}
					});
				} catch (final Exception e) {
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							handleError(context, e);
						}
					});
				}
			}
		}).start();
	}
}
