/*
 * Exercises the static helpers the engine calls on StartActivity's behalf, using Robolectric
 * shadows for installed packages, started activities, permissions, clipboard, wake locks and the
 * process. Each test starts a fresh activity through EngineHost, and engine messages are checked
 * in host.printed(). Helpers that show a dialog are followed by EngineHost.idle(), so the main
 * thread runs before the dialog is read or tapped. Referrer tests feed the value either through an
 * install broadcast or straight into the default preferences.
 */
package jp.valdefen.wcat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.provider.Settings;
import android.view.WindowManager;

import androidx.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowProcess;

import jp.valdefen.EngineHost;
import jp.valdefen.libs.Cookie;
import jp.valdefen.libs.ValdefenAppInfo;

@RunWith(RobolectricTestRunner.class)
public class EngineHelpersTest {
	private final EngineHost host = new EngineHost();
	private StartActivity activity;

	@Before
	public void setUp() {
		activity = host.start();
	}

	@After
	public void tearDown() {
		host.close();
	}

	/**
	 * Registers a fake package. System packages get FLAG_SYSTEM, which the cheat check does not
	 * count.
	 */
	private void install(String packageName, boolean system) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
		shadowOf(activity.getPackageManager()).installPackage(info);
	}

	/**
	 * Pops the next activity the activity started. It is null when none is queued, which is how
	 * tests show that nothing was opened.
	 */
	private Intent nextStarted() {
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Writes the stored install referrer directly, skipping the broadcast, so several values can
	 * be tried in one test.
	 */
	private void setReferrer(String referrer) {
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("CONFIG_REFERRER_AT_INSTALLED", referrer).commit();
	}

	@Test
	public void cheatCheckCombinesRootToolAndEmulatorFlags() {
		assertEquals(0, CheatAppsChecker.checkRooted());
		install("com.hexview.android.memspector", false);
		install("com.cih.game_cih", false);
		install("jp.kbc.ma34.devicefaker", true); // system apps are not counted
		install("eu.chainfire.supersu", false);
		CheatAppsChecker.init(activity);

		int result = CheatAppsChecker.checkRooted();

		assertEquals(CheatAppsChecker.MASK_ROOTED | CheatAppsChecker.MASK_HAS_MEMSPECTOR | CheatAppsChecker.MASK_HAS_GAMECIH, result);
		assertEquals("SuperSU,Memspector,GameCIH,", CheatAppsChecker.getDetectedList());
	}

	@Test
	public void permissionRequestAnswersTheEngineWithTheGrantResult() {
		PermissionCheckerForUnity checker = new PermissionCheckerForUnity();
		checker.Init();
		assertFalse(checker.GetPermission());
		checker.RequestPermission();
		assertEquals(PermissionCheckerForUnity.REQUEST_PERMISSION_UNITY,
				shadowOf(activity).getLastRequestedPermission().requestCode);

		activity.onRequestPermissionsResult(PermissionCheckerForUnity.REQUEST_PERMISSION_UNITY,
				new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_GRANTED});
		assertTrue(host.printed().contains("UnitySendMessage AndroidPermissionChecker.onPermissionAllow(true)"));

		assertFalse(checker.GetStartUpPermission());
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA);
		assertTrue(checker.GetStartUpPermission());
		assertTrue(checker.GetPermission());
	}

	@Test
	public void permissionResultIsJudgedAgainstTheRequestedList() {
		new PermissionCheckerForUnity().GetPermission(); // camera requested
		assertFalse(PermissionCheckerForUnity.checkResponsePermissions(new int[] {PackageManager.PERMISSION_DENIED}));
		assertFalse(PermissionCheckerForUnity.checkResponsePermissions(new int[0]));
		assertFalse(PermissionCheckerForUnity.checkResponsePermissions(
				new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED}));
		assertTrue(PermissionCheckerForUnity.checkResponsePermissions(new int[] {PackageManager.PERMISSION_GRANTED}));
	}

	@Test
	public void invitationIdLinksAndCodeDialog() {
		String id = KumaApiHelper.getUniqueId();
		assertFalse(id.isEmpty());
		assertEquals(id, KumaApiHelper.getUniqueId());
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "another-device");
		assertNotEquals(id, KumaApiHelper.getUniqueId());

		KumaApiHelper.OpenURL("https://invite.example/page");
		assertEquals("https://invite.example/page", nextStarted().getDataString());
		KumaApiHelper.GoGooglePlayMyself();
		assertEquals("market://details?id=jp.valdefen.wcat", nextStarted().getDataString());
		KumaApiHelper.UnitySendMessage("GetInvitationCode", "ABC123");
		assertTrue(host.printed().contains("UnitySendMessage Menu_Friend.GetInvitationCode(ABC123)"));

		AppHelper.ShowInvitationCodeView("Invite", "Your code", "ABC123");
		EngineHost.idle();
		assertEquals("Invite / Your code", EngineHost.describeDialog());
		android.app.Dialog first = EngineHost.dialog();
		AppHelper.ShowInvitationCodeView("Invite", "Your code", "ABC123");
		EngineHost.idle();
		assertEquals(first, EngineHost.dialog()); // once at a time
		EngineHost.tap("back");
		AppHelper.ShowInvitationCodeView("Invite", "Your code", "ABC123");
		EngineHost.idle();
		assertEquals("Invite / Your code", EngineHost.describeDialog()); // again after back
		EngineHost.tap("neutral");
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("ABC123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

		AppHelper.ShowInvitationCodeView("Invite", "Your code", "ABC123");
		EngineHost.idle();
		EngineHost.tap("positive");
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(activity.getString(R.string.invite_mail_title), mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("ABC123"));
	}

	@Test
	public void companionAppCheckAndLaunch() {
		assertFalse(KumaInstallChecker.checkInstallKumaHome());
		install("jp.valdefen.ktbnews", false);
		assertTrue(KumaInstallChecker.checkInstallKumaHome());

		KumaInstallChecker.launchKumaHomeApp();
		assertEquals("jp.valdefen.ktbnews.KtbNewsTabActivity", shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName());
		KumaInstallChecker.launchKumaHomeMarket();
		assertEquals("market://details?id=jp.valdefen.ktbnews", shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
	}

	/**
	 * Sends the install referrer broadcast to this package, then idles so the receiver runs before
	 * the check.
	 */
	private void installFromStore(String referrer) {
		Intent intent = new Intent("com.android.vending.INSTALL_REFERRER").setPackage(activity.getPackageName());
		activity.sendBroadcast(intent.putExtra("referrer", referrer));
		EngineHost.idle();
	}

	@Test
	public void installReferrerFromTheStoreOpensTheAffiliatePageOnce() {
		installFromStore("a=5&p=2&c=6123");
		assertTrue(AppHelper.CheckReferrerSendToAppBrowser());
		Intent view = nextStarted();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://affiliate.example/ad/cnt2_wcat.php?referrer=a%3D5%26p%3D2%26c%3D6123", view.getDataString());

		assertFalse(AppHelper.CheckReferrerSendToAppBrowser()); // already sent
		assertNull(nextStarted());
	}

	@Test
	public void referrerCodesOutOfRangeOrNotNumbersOpenNothing() {
		installFromStore("a=5&p=2&c=5000");
		assertFalse(AppHelper.CheckReferrerSendToAppBrowser());
		assertNull(nextStarted());
		for (String referrer : new String[] {"a=5&c=abc", "a=5", "c=3999", "c=7000"}) {
			setReferrer(referrer);
			assertFalse(referrer, AppHelper.CheckReferrerSendToAppBrowser());
		}
		setReferrer("c=4999");
		assertTrue(AppHelper.CheckReferrerSendToAppBrowser());
		assertTrue(nextStarted().getDataString().startsWith("http://affiliate.example/ad/cnt_wcat.php?"));
	}

	@Test
	public void quitDialogKeepsOrEndsTheGame() {
		AppHelper.quit();
		EngineHost.idle();
		EngineHost.tap("negative");
		assertFalse(AppHelper.isQuitDialogOpened);
		AppHelper.quit();
		EngineHost.idle();
		EngineHost.tap("back");
		assertFalse(AppHelper.isQuitDialogOpened);
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));

		AppHelper.quit();
		EngineHost.idle();
		EngineHost.tap("positive");
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));

		AppHelper.PrepareKillProcess();
		assertTrue(host.printed().contains("UnitySendMessage PlayerStatus.ApplicationTerminate()"));
	}

	@Test
	public void screenAndSettings() {
		AppHelper.SetKeepScreenOn();
		EngineHost.idle();
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		AppHelper.ClearKeepScreenOn();
		EngineHost.idle();
		assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		AppHelper.setScreenLockMode("true");
		assertEquals("true", AppHelper.getScreenLockMode());
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		AppHelper.setScreenLockMode("false");
		assertEquals("false", AppHelper.getScreenLockMode());
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

		assertEquals("US", AppHelper.getLocale());
		assertTrue(Long.parseLong(AppHelper.getApplicationBootTime()) > 0);
		assertEquals(0, AppHelper.isAdsRemoved());
		AppHelper.setShopMode(true);
		assertTrue(AppHelper.getShopMode());
		assertEquals(0, AppHelper.getSoundResume());
		assertEquals(0, AppHelper.getPurchaseType());
		assertEquals(0, AppHelper.checkInstallPackage("jp.valdefen.other"));
		install("jp.valdefen.other", false);
		assertEquals(1, AppHelper.checkInstallPackage("jp.valdefen.other"));

		AppHelper.OpenURL("https://shop.example/news");
		assertEquals("https://shop.example/news", nextStarted().getDataString());
		AppHelper.BootBrowserIntent("https://shop.example/help");
		assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());

		Cookie.setCookieToken("token-1");
		assertEquals("token-1", Cookie.getCookieToken());
		assertFalse(ValdefenAppInfo.isFromAuOneMarket(activity));
	}
}
