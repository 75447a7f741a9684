/*
 * Checks whether the jp.valdefen.ktbnews app is installed as a user app, and either launches its
 * news tab activity directly or opens its store page. All three methods read the static Context
 * set by Init; before Init is called they return false or do nothing.
 */
package jp.valdefen.wcat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

public class KumaInstallChecker {
    private static final String ktbActivityName = "jp.valdefen.ktbnews.KtbNewsTabActivity";
    private static final String ktbPackageName = "jp.valdefen.ktbnews";
    private static Context context;

    public static void Init(Context context) {
        KumaInstallChecker.context = context;
    }

    public static boolean checkInstallKumaHome() {
        boolean installed = false;
        if (context == null) {
            return false;
        }
        for (ApplicationInfo applicationInfo : context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA)) {
            // Skips system apps and every other package; equals requires an exact name, and the
            // loop stops at the first hit.
            if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM || !ktbPackageName.equals(applicationInfo.packageName)) continue;
            installed = true;
            break;
        }
        // Logs the result at error level on every call.
        Log.e("KumaInstallChecker", "Has KtBHome App = " + installed);
        return installed;
    }

    public static void launchKumaHomeApp() {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        // Targets an explicit component, so if that activity isn't present startActivity throws
        // ActivityNotFoundException.
        intent.setClassName(ktbPackageName, ktbActivityName);
        context.startActivity(intent);
    }

    public static void launchKumaHomeMarket() {
        if (context == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + ktbPackageName));
        context.startActivity(intent);
    }
}
