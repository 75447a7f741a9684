/*
 * Static bridge between the game runtime and the Android activity. init stores the StartActivity
 * and reads the version name, and setConfig stores the Config that the screen-lock, ad and
 * boot-time getters read, so both must run before those calls. UI work such as dialogs and the
 * keep-screen-on flag is posted to the UI thread with runOnUiThread. The install referrer is
 * parsed into a code, and a code in one of two ranges opens an affiliate page once per install,
 * guarded by a stored preference flag. Static flags keep the invitation and quit dialogs from
 * opening twice.
 */
package jp.valdefen.wcat;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

import com.unity3d.player.UnityPlayer;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;

import jp.valdefen.adid.AdidHelper;
import jp.valdefen.config.Config;
import jp.valdefen.util.Util;

public class AppHelper
{
	/**
	 * Set by init; every method that touches the activity needs it to be non-null.
	 */
	public static StartActivity activity;
	private static Handler handler;
	private static String version;
	private static boolean shopMode;
	/**
	 * Set before the invitation dialog is posted and cleared by each of its buttons and by its
	 * cancel listener, so repeat calls are ignored while the dialog is open.
	 */
	private static boolean isShowingDialog;
	public static int soundResume;
	/**
	 * Same guard as isShowingDialog, but for the quit confirmation dialog.
	 */
	public static boolean isQuitDialogOpened;
	private static Config config;

	/**
	 * Opens the affiliate counter page at most once per install. The ALREADY_REFERRER_SENT
	 * preference is written before the browser starts, so a later call returns false even if the
	 * launch did not complete. isCnt2 picks which of the two counter scripts is opened.
	 */
	public static boolean BootAffiliateBrowser(boolean isCnt2)
	{
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
		if (pref.getBoolean("ALREADY_REFERRER_SENT", false)) return false;

		String referrer = GetInstallReferrerAtInstall();

		// Stays empty if encoding fails, so the URL is still built, with an empty referrer
		// parameter.
		String referrerUtf8 = "";
		try
		{
			referrerUtf8 = URLEncoder.encode(referrer, "utf-8");
		} catch (UnsupportedEncodingException _ex)
		{
		}

		String afi_cnt = isCnt2 ? "cnt2_wcat.php" : "cnt_wcat.php";
		String url = "http://affiliate.example/ad/" + afi_cnt + "?referrer=" + referrerUtf8;

		if (url != null)
		{
			// commit writes synchronously, so the flag is stored before the browser intent is
			// launched.
			pref.edit().putBoolean("ALREADY_REFERRER_SENT", true).commit();
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivityForResult(intent, 556677);
			return true;
		}

		return false;
	}

	public static void BootBrowserIntent(String URL)
	{
		Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(URL));
		activity.startActivity(intent);
	}

	/**
	 * Parses the referrer as an ampersand-separated query string and keeps the values of keys a, p
	 * and c, but only c decides the outcome. For example "a=1&p=2&c=4123" gives code 4123, which
	 * lies in 4000..4999 and opens the first counter page, while c=6500 opens the second. A
	 * missing, non-numeric or out-of-range c returns false.
	 */
	public static boolean CheckReferrerSendToAppBrowser()
	{
		String referrer = GetInstallReferrerAtInstall();
		Util.dLog("REFERRER - CHECKSTATE : ", referrer);
		String[] arr = referrer.split("&");

		String appCode = "";
		String parentType = "";
		String code = "";

		for (String ref : arr)
		{
			// A pair with nothing after "=", such as "c=", splits into one element, so its value
			// becomes an empty string.
			String[] tmps = ref.split("=");
			try
			{
				String key = URLDecoder.decode(tmps[0], "UTF-8");
				String value;
				if (tmps.length > 1)
				{
					value = URLDecoder.decode(tmps[1], "UTF-8");
					try
					{
						Integer.valueOf(value).intValue();
					} catch (NumberFormatException _ex)
					{
					}
				}
				else
				{
					value = "";
				}
				if (key.equals("a"))
					appCode = value;
				else if (key.equals("p"))
					parentType = value;
				else if (key.equals("c"))
					code = value;
			} catch (UnsupportedEncodingException _ex)
			{
			}
		}
		// The joined a:p:c string is only logged.
		appCode = appCode + ":" + parentType + ":" + code;
		Util.dLog("UserManager", "SetPromotionCode " + appCode);

		try
		{
			// An empty or non-numeric code throws NumberFormatException, which is caught and ends
			// in false.
			int codeIntVal = Integer.valueOf(code).intValue();

			if ((4000 <= codeIntVal) && (codeIntVal <= 4999))
				return BootAffiliateBrowser(false);
			if ((6000 <= codeIntVal) && (codeIntVal <= 6999))
				return BootAffiliateBrowser(true);
		} catch (NumberFormatException e)
		{}

		return false;
	}

	public static void ClearKeepScreenOn()
	{
		activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				Log.d("AppHelper", "SetKeepScreenOn Clear");
				activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			}
		});
	}

	/**
	 * Reads the referrer recorded at install from the application's Config. The application
	 * context must be a ValdefenApplication, or the cast throws.
	 */
	public static String GetInstallReferrerAtInstall()
	{
		ValdefenApplication app = (ValdefenApplication)activity.getApplicationContext();
		return app.getConfig().getReferrerAtInstalled();
	}

	public static void OpenURL(String URL)
	{
		Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(URL));
		activity.startActivity(intent);
	}

	/**
	 * Tells the Unity PlayerStatus object that the application is terminating. ProcessKillCommit
	 * is the step that then ends the process.
	 */
	public static void PrepareKillProcess()
	{
		UnityPlayer.UnitySendMessage("PlayerStatus", "ApplicationTerminate", "");
	}

	public static void ProcessKillCommit()
	{
		// finish runs before killProcess, so the activity is closed before the process ends.
		activity.finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static void SetKeepScreenOn()
	{
		activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				Log.d("AppHelper", "SetKeepScreenOn Add");
				activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			}
		});
	}

	/**
	 * Shows the invitation code in a read-only text field with cancel, copy and mail buttons. The
	 * listeners use the captured code argument, not the field's text, for what is copied or sent.
	 */
	public static void ShowInvitationCodeView(String title, String message, String code)
	{
		if (isShowingDialog) return;

		isShowingDialog = true;

		activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				EditText et = new EditText(activity);
				et.setText(code);
				// Removing the key listener stops the user from editing the displayed code.
				et.setKeyListener(null);

				AlertDialog.Builder bAlertDialog = new AlertDialog.Builder(activity, R.style.AlertDialogStyle);
				bAlertDialog.setTitle(title);
				bAlertDialog.setMessage(message);
				bAlertDialog.setView(et);

				bAlertDialog.setNegativeButton(R.string.dialog_button_cancel,
						new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface dialog, int whichButton)
							{
								AppHelper.setShowingDialog(false);
							}
						});
				bAlertDialog.setNeutralButton(R.string.dialog_button_copy,
						new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface dialog, int whichButton)
							{
								((ClipboardManager)activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("InvitationCode", code));
								AppHelper.setShowingDialog(false);
								Toast.makeText(activity.getApplicationContext(), R.string.copy_to_clipboard, Toast.LENGTH_SHORT).show();
							}
						});
				bAlertDialog.setPositiveButton(R.string.invite_mail_button,
						new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface dialog, int whichButton)
							{
								Intent intent = new Intent("android.intent.action.SEND");
								intent.setType("plain/text");
								intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.invite_mail_title));
								// The invitation body resource is a format string that takes the
								// code as its argument.
								intent.putExtra("android.intent.extra.TEXT",
										String.format(activity.getString(R.string.invite_mail_body), code));
								activity.startActivity(Intent.createChooser(intent, "Mail"));
								AppHelper.setShowingDialog(false);
							}
						});
				bAlertDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
				{
					public void onCancel(DialogInterface dialog)
					{
						AppHelper.setShowingDialog(false);
					}
				});
				Dialog dialog = bAlertDialog.create();
				// Touching outside does not dismiss the dialog, but the back key still cancels it,
				// and the cancel listener then clears the flag.
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
			}
		});
	}

	static void setShowingDialog(boolean isShowingDialog)
	{
		AppHelper.isShowingDialog = isShowingDialog;
	}

	/**
	 * Returns 1 if a non-system application with exactly this package name is installed, otherwise
	 * 0. It fetches and scans the full installed list on every call.
	 */
	public static int checkInstallPackage(String name)
	{
		List<ApplicationInfo> installedApplications = activity.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
		for (ApplicationInfo info : installedApplications)
		{
			if (((info.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM) && (name.equals(info.packageName)))
			{
				return 1;
			}
		}
		return 0;
	}

	public static String getApplicationBootTime()
	{
		// config is null until setConfig has been called, so this getter and the other
		// config-based ones need it first.
		return config.getLastBootTime(false);
	}

	public static int getPurchaseType()
	{
					return 0;
	}

	/**
	 * Returns only the country part of the current locale, which is empty when the locale has no
	 * country.
	 */
	public static String getLocale()
	{
		Configuration configuration = activity.getResources().getConfiguration();
		String locale = configuration.locale.getCountry();
		Util.dLog("CLIENT LOCALE", locale);
		return locale;
	}

	public static String getScreenLockMode()
	{
		// Returned as the strings "true" or "false", the same form that setScreenLockMode accepts.
		return config.getScreenLockMode() ? "true" : "false";
	}

	public static boolean getShopMode()
	{
		return shopMode;
	}

	public static int getSoundResume()
	{
		return soundResume;
	}

	/**
	 * version falls back to an empty string when the package lookup fails. The Handler binds to
	 * the looper of the calling thread, so init has to run on a thread that has one, such as the
	 * main thread.
	 */
	public static void init(Activity activity)
	{
		AppHelper.activity = (StartActivity)activity;
		version = "";
		try
		{
			version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_META_DATA).versionName;
		} catch (PackageManager.NameNotFoundException e)
		{
		}
		handler = new Handler();
	}

	public static int isAdsRemoved()
	{
		// Inverts the flag into an int: 1 when the ad view is disabled, 0 when it is enabled.
		return config.getEnableAdView() ? 0 : 1;
	}

	/**
	 * Asks for confirmation before killing the process. Unlike ProcessKillCommit, it does not
	 * finish the activity first.
	 */
	public static void quit()
	{
		if (isQuitDialogOpened) return;

		isQuitDialogOpened = true;

		activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.AlertDialogStyle);
				alertDialog.setTitle(activity.getString(R.string.dialog_title_quit_fullname));
				alertDialog.setMessage(activity.getString(R.string.dialog_message_quit));
				alertDialog.setPositiveButton(activity.getString(R.string.dialog_button_quit),
						new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface dialog, int whichButton)
							{
								AppHelper.isQuitDialogOpened = false;
								android.os.Process.killProcess(android.os.Process.myPid());
							}
						});

				alertDialog.setNegativeButton(activity.getString(R.string.dialog_button_cancel),
						new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface dialog, int whichButton)
							{
								Util.dLog(null, "Cancel");
								AppHelper.isQuitDialogOpened = false;
							}
						});

				alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
				{
					public void onCancel(DialogInterface dialog)
					{
						Util.dLog(null, "Back key Cancel");
						AppHelper.isQuitDialogOpened = false;
					}
				});

				AlertDialog alert = alertDialog.create();
				alert.show();
			}
		});
	}

	public static void sendAdidWithUid(String uid, boolean debug)
	{
		// debug selects AdidHelper's debug build mode, otherwise release.
		AdidHelper.BuildMode mode = debug ? AdidHelper.BuildMode.DEBUG : AdidHelper.BuildMode.RELEASE;
		AdidHelper.sendAdidWithUid(activity.getApplication(), uid, mode);
	}

	public static void setConfig(Config config)
	{
		AppHelper.config = config;
	}

	public static void setScreenLockMode(String mode)
	{
		// Any string other than exactly "true" turns lock mode off. Turning it on releases the
		// wake lock and turning it off acquires it, so the stored mode and the wake lock stay in
		// step.
		boolean isScreenLock = mode.equals("true");
		config.setScreenLockMode(isScreenLock);
		if (isScreenLock)
		{
			activity.ReleaseWakeLock();
		}
		else
		{
			activity.AcquireWakeLock();
		}
	}

	public static void setShopMode(boolean value)
	{
		shopMode = value;
	}
}
