/*
 * Gathers signs that the device is rooted, has known memory-editing or device-spoofing tools, or
 * runs on BlueStacks, and packs them into one int bitmask. checkRooted is the entry point: it ORs
 * together the results of isDeviceRooted, isInstalledTools and isRunningOnBlueStacks. Every
 * detection goes through log, which appends a name to the shared static detectList that
 * getDetectedList returns. init must be called first to set the Context; without it the
 * installed-package scans are skipped and only the build tag, file and /proc checks run.
 */
package jp.valdefen.wcat;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Iterator;

public class CheatAppsChecker {
    /**
     * Each mask is a distinct single bit, so results can be ORed together; tool flags use the low
     * bits and environment flags the top bits.
     */
    public static final int MASK_HAS_DEVICEFAKER = 2;
    public static final int MASK_HAS_GAMECIH = 8;
    public static final int MASK_HAS_MEMSPECTOR = 4;
    public static final int MASK_HAS_SUPERUSER = 1;
    public static final int MASK_JAILBROKEN = 1073741824;
    public static final int MASK_ON_BLUESTACKS = 536870912;
    /**
     * This is bit 31, the sign bit, so any result containing it is negative; test with (result &
     * MASK_ROOTED) != 0 rather than result > 0.
     */
    public static final int MASK_ROOTED = -2147483648;
    /**
     * Shared by every check and stays null until init is called.
     */
    private static Context context;
    private static boolean isDebuggable;
    private static String TAG = "AppsChecker";
    /**
     * Comma-terminated names of detections, e.g. "build-tag,Memspector,"; only init clears it, so
     * running the checks twice appends the same names again.
     */
    private static String detectList = "";

    private static void addList(String string) {
        StringBuilder builder = new StringBuilder();
        builder.append(detectList);
        builder.append(string);
        builder.append(",");
        detectList = builder.toString();
    }

    public static int checkRooted() {
        // A test-keys build on BlueStacks with GameCIH installed gives MASK_ROOTED |
        // MASK_HAS_GAMECIH | MASK_ON_BLUESTACKS, which is a negative value.
        int result = CheatAppsChecker.isDeviceRooted() ? MASK_ROOTED : 0;
        result |= CheatAppsChecker.isInstalledTools();
        if (CheatAppsChecker.isRunningOnBlueStacks()) {
            result = MASK_ON_BLUESTACKS | result;
        }
        return result;
    }

    public static String getDetectedList() {
        return detectList;
    }

    public static void init(Context context) {
        CheatAppsChecker.context = context;
        // Resetting here keeps names from an earlier run out of the new list.
        detectList = "";
    }

    /**
     * Returns true at the first sign found, so only that one name is added to the list; the order
     * is build tags, then su files, then installed packages.
     */
    public static boolean isDeviceRooted() {
        String string = Build.TAGS;
        // Build.TAGS can be null, hence the null test before contains.
        if (string != null && string.contains("test-keys")) {
            CheatAppsChecker.log("build-tag");
            return true;
        }
        try {
            if (new File("/system/app/Superuser.apk").exists()) {
                CheatAppsChecker.log("Superuser.apk");
                return true;
            }
            if (new File("/system/app/SuperUser.apk").exists()) {
                CheatAppsChecker.log("SuperUser.apk");
                return true;
            }
            if (new File("/system/bin/su").exists()) {
                CheatAppsChecker.log("bin/su");
                return true;
            }
            if (new File("/system/xbin/su").exists()) {
                CheatAppsChecker.log("xbin/su");
                return true;
            }
        }
        catch (Exception exception) {
            // file checks are best effort
        }
        // Without a Context the package scan is skipped and the result rests on the build tag and
        // file checks alone.
        if (context != null) {
            for (ApplicationInfo applicationInfo : context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA)) {
                // skip system apps
                if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM) {
                    // A prefix match also catches any package whose name starts with this one.
                    if (applicationInfo.packageName.startsWith("eu.chainfire.supersu")) {
                        CheatAppsChecker.log("SuperSU");
                        return true;
                    }
                    if (applicationInfo.packageName.startsWith("com.noshufou.android.su")) {
                        CheatAppsChecker.log("Superuser");
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Unlike isDeviceRooted, keeps scanning after a match so several tools can be reported in one
     * result, e.g. Memspector plus GameCIH gives MASK_HAS_MEMSPECTOR | MASK_HAS_GAMECIH.
     */
    public static int isInstalledTools() {
        if (context == null) {
            return 0;
        }
        Iterator<ApplicationInfo> iterator = context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA).iterator();
        int detected = 0;
        while (iterator.hasNext()) {
            ApplicationInfo applicationInfo = iterator.next();
            // Only non-system apps are examined, as in isDeviceRooted.
            if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) continue;
            if (applicationInfo.packageName.startsWith("com.hexview.android.memspector")) {
                CheatAppsChecker.log("Memspector");
                detected |= MASK_HAS_MEMSPECTOR;
            }
            if (applicationInfo.packageName.startsWith("com.cih.game_cih")) {
                CheatAppsChecker.log("GameCIH");
                detected |= MASK_HAS_GAMECIH;
            }
            // Inverted test: any package that isn't DeviceFaker skips to the next app.
            if (!applicationInfo.packageName.startsWith("jp.kbc.ma34.devicefaker")) continue;
            CheatAppsChecker.log("DeviceFaker");
            detected |= MASK_HAS_DEVICEFAKER;
        }
        return detected;
    }

    public static boolean isRunningOnBlueStacks() {
        try {
            BufferedReader reader = new BufferedReader(new FileReader("/proc/modules"));
            try {
                String line;
                // BlueStacks kernel modules are named with a "bst" prefix
                while ((line = reader.readLine()) != null) {
                    // The module name is the text before the first space, and lines without a
                    // space are skipped.
                    int n = line.indexOf(' ');
                    if (n == -1 || !line.substring(0, n).startsWith("bst")) continue;
                    CheatAppsChecker.log("BlueStacks");
                    return true;
                }
            }
            finally {
                // The finally block closes the reader even when the loop returns early on a match.
                reader.close();
            }
        }
        catch (IOException iOException) {
            // module list not readable
        }
        return false;
    }

    /**
     * Always appends to detectList; writes to Log only when isDebuggable is true.
     */
    private static void log(String string) {
        if (isDebuggable) {
            Log.i(TAG, string);
        }
        CheatAppsChecker.addList(string);
    }
}
