/*
 * Drives StartActivity through EngineHost under Robolectric. It checks what starting sets up: the
 * UnityPlayer, the activity registered as UnityPlayer's current activity, AppHelper's locale and
 * boot time, and the wake lock. It also checks the lifecycle calls the player logs into
 * host.printed(). The second test stores the screen-lock setting before starting.
 */
package jp.valdefen.wcat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.os.PowerManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;

import jp.valdefen.EngineHost;
import jp.valdefen.config.Config;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
	/**
	 * JUnit builds a new test instance per test method, so each test gets a fresh host, and
	 * tearDown closes it.
	 */
	private final EngineHost host = new EngineHost();

	@After
	public void tearDown() {
		host.close();
	}

	@Test
	public void startInitialisesHelpersAndForwardsLifecycleToUnity() {
		StartActivity activity = host.start();

		assertNotNull(activity.mUnityPlayer);
		assertEquals(activity, com.unity3d.player.UnityPlayer.currentActivity);
		// AppHelper's locale must equal only the country part of the configuration locale, e.g.
		// "JP" for ja_JP, not the full tag.
		assertEquals(activity.getResources().getConfiguration().locale.getCountry(), AppHelper.getLocale());
		assertFalse(AppHelper.getApplicationBootTime().isEmpty());
		// screen-lock mode off by default: the screen is kept on by the wake lock
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		// printed() collects what the player logs, so each lifecycle step is checked by a
		// substring match.
		assertTrue(host.printed().contains("UnityPlayer resume"));

		Configuration landscape = new Configuration(activity.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// The change goes through host.controller, which drives the StartActivity returned above.
		host.controller.configurationChange(landscape);
		host.controller.pause();
		assertTrue(host.printed().contains("UnityPlayer configurationChanged"));
		assertTrue(host.printed().contains("UnityPlayer pause"));
	}

	@Test
	public void storedScreenLockModeLeavesTheScreenFreeToLock() {
		// This must run before host.start(), because the setting is read while the activity
		// starts.
		new Config(org.robolectric.RuntimeEnvironment.getApplication()).setScreenLockMode(true);

		host.start();

		PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
		// A null lock also passes, since with the mode on the activity may never create one.
		assertTrue(wakeLock == null || !wakeLock.isHeld());
		// The mode is reported as the string "true", not a boolean.
		assertEquals("true", AppHelper.getScreenLockMode());
	}
}
