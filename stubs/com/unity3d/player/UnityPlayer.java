package com.unity3d.player;

import android.app.Activity;
import android.content.res.Configuration;
import android.widget.FrameLayout;

/**
 * Stand-in for the Unity engine's player view (the engine is not rebuilt). It records the activity that
 * created it and prints each message sent to the engine; it keeps nothing else. Each call forwarded from the activity prints one line.
 */
public class UnityPlayer extends FrameLayout {
	public static Activity currentActivity;

	public UnityPlayer(Activity activity) {
		super(activity);
		currentActivity = activity;
	}

	public static void UnitySendMessage(String gameObject, String method, String message) {
		System.out.println("UnitySendMessage " + gameObject + "." + method + "(" + message + ")");
	}

	public void configurationChanged(Configuration newConfig) {
		System.out.println("UnityPlayer configurationChanged " + newConfig.orientation);
	}

	public void windowFocusChanged(boolean hasFocus) {
		System.out.println("UnityPlayer windowFocusChanged");
	}

	public void pause() {
		System.out.println("UnityPlayer pause");
	}

	public void resume() {
		System.out.println("UnityPlayer resume");
	}

	public void quit() {
		System.out.println("UnityPlayer quit");
	}
}
