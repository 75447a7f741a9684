/*
 * On creation it takes the Config built by ValdefenApplication, shows the UnityPlayer as its whole
 * content, and initialises the helper classes in a fixed order. It then keeps the screen bright
 * through a wake lock unless screen-lock mode is set. Lifecycle, focus and configuration callbacks
 * are forwarded to the UnityPlayer. Permission results for the Unity request code go back as
 * "true" or "false".
 */
package jp.valdefen.wcat;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.unity3d.player.UnityPlayer;

import jp.valdefen.config.Config;
import jp.valdefen.lib.billing.BillingHelper;
import jp.valdefen.libs.fcm.ValdefenFCMHelper;

/**
 * The launcher activity: holds the Unity player view and initialises the helpers the engine calls.
 */
public class StartActivity extends FragmentActivity {
	private static final String TAG = "StartActivity";

	public UnityPlayer mUnityPlayer;
	private Config config;
	private PowerManager.WakeLock wakeLock;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast needs the application class to be ValdefenApplication, whose onCreate runs
		// before any activity and has already built the Config.
		config = ((ValdefenApplication) getApplication()).getConfig();

		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);
		mUnityPlayer.requestFocus();

		AppHelper.init(this);
		// AppHelper gets the same Config instance that the application and this activity hold.
		AppHelper.setConfig(config);
		KumaApiHelper.init(this);
		KumaInstallChecker.Init(this);
		CheatAppsChecker.init(this);
		PermissionCheckerForUnity.Init(this);
		// Only billing setup is guarded, so its failure is logged and startup continues, while an
		// exception from any other helper stops onCreate.
		try {
			BillingHelper.Init(this);
		} catch (Exception e) {
			Log.e(TAG, "BillingHelper.Init failed", e);
		}
		ValdefenFCMHelper.init(this);

		// On first creation no lock exists yet, so the release branch does nothing.
		if (config.getScreenLockMode()) {
			ReleaseWakeLock();
		} else {
			AcquireWakeLock();
		}
	}

	public Config getConfig() {
		return config;
	}

	public void AcquireWakeLock() {
		// The lock is made once and reused. Wake locks are reference-counted by default, so
		// without the isHeld check two acquires would need two releases.
		if (wakeLock == null) {
			PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "valdefen:screen");
		}
		if (!wakeLock.isHeld()) {
			// Acquired with no timeout; it stays held until ReleaseWakeLock runs, which onDestroy
			// also calls.
			wakeLock.acquire();
		}
	}

	public void ReleaseWakeLock() {
		// Does nothing when no lock was made or it is not held, so onCreate and onDestroy can both
		// call it.
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only PermissionCheckerForUnity's request code is answered, as the string "true" or
		// "false" from checkResponsePermissions.
		if (requestCode == PermissionCheckerForUnity.REQUEST_PERMISSION_UNITY) {
			PermissionCheckerForUnity.CallbackPermissionForUnity(
					PermissionCheckerForUnity.checkResponsePermissions(grantResults) ? "true" : "false");
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one instead of the
		// launch intent.
		setIntent(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mUnityPlayer.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mUnityPlayer.resume();
	}

	@Override
	protected void onDestroy() {
		// Billing is torn down and the wake lock released before the player quits and
		// super.onDestroy runs.
		BillingHelper.destroy();
		ReleaseWakeLock();
		mUnityPlayer.quit();
		super.onDestroy();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}
}
