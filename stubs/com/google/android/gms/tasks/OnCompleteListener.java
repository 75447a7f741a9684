package com.google.android.gms.tasks;

/** Part of the Google Play services stand-in (needs the Play services app, not rebuilt). */
public interface OnCompleteListener<TResult> {
	void onComplete(Task<TResult> task);
}
