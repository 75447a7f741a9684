/*
 * Checks and requests Android runtime permissions for a Unity game. All state is static: the
 * activity that Init stores, the shared NEED_PERMISSIONS_LIST that each check clears and refills
 * with the permissions still to request, and the isStartUp flag. GetPermission and
 * GetStartUpPermission set that flag, and it picks the master list checkRationalePermissions
 * reads. Init must run first. A check must then come before RequestPermission and
 * checkResponsePermissions, which both work from the list it left.
 */
package jp.valdefen.wcat;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.unity3d.player.UnityPlayer;

import java.util.LinkedList;

public class PermissionCheckerForUnity {

	/**
	 * Set only by Init. Every check without an activity argument uses it, so those checks need
	 * Init to have run.
	 */
	private static Activity activity;
	/**
	 * Each check below replaces this with camera alone on Android 11 and later, and the
	 * replacement stays for the rest of the process.
	 */
	public static String[] NEED_PERMISSIONS_LIST_MASTER = {android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

	//通知パーミッションは起動前の事前許諾用
	public static String[] NEED_START_UP_PERMISSIONS_LIST_MASTER = {android.Manifest.permission.POST_NOTIFICATIONS};

	/**
	 * Result of the last check, in master-list order. getNeedPermissionsList,
	 * checkResponsePermissions and RequestPermission all read it.
	 */
	public static LinkedList<String> NEED_PERMISSIONS_LIST;

	public static int REQUEST_PERMISSION = 1;
	public static int REQUEST_PERMISSION_UNITY = 2;

	public static String PERMISSION_TITLE = "パーミッションが許可されていません";
	public static String PERMISSION_DESCRIPTION = "許可が必要です。アプリ設定>許可の項目をONにしてください。";
	private static boolean isStartUp = false;

	/**
	 * Lists each start-up permission that is not granted and has no rationale to show, then
	 * returns true when the list is empty. A permission whose rationale flag is true is left out,
	 * so it does not turn the result false.
	 */
	public static boolean CheckStartUpAllowPermissions(){

		if(NEED_PERMISSIONS_LIST == null){
			NEED_PERMISSIONS_LIST = new LinkedList<String>();
		}

		NEED_PERMISSIONS_LIST.clear();

		for(int i=0; i<NEED_START_UP_PERMISSIONS_LIST_MASTER.length; i++){
			if(ActivityCompat.checkSelfPermission(activity, NEED_START_UP_PERMISSIONS_LIST_MASTER[i]) != PackageManager.PERMISSION_GRANTED){
				if(!ActivityCompat.shouldShowRequestPermissionRationale(activity, NEED_START_UP_PERMISSIONS_LIST_MASTER[i])){
					NEED_PERMISSIONS_LIST.add(NEED_START_UP_PERMISSIONS_LIST_MASTER[i]);
				}
			}
		}
		if(NEED_PERMISSIONS_LIST.size() == 0){
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Lists every master entry not granted to the stored activity. Example: below Android 11 with
	 * only camera granted, the list holds write storage and the result is false.
	 */
	public static boolean checkAllowPermissions(){

		if(NEED_PERMISSIONS_LIST == null){
			NEED_PERMISSIONS_LIST = new LinkedList<String>();
		}

		NEED_PERMISSIONS_LIST.clear();

		//Android 11 (レベル 30) 以上
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			NEED_PERMISSIONS_LIST_MASTER = new String[]{android.Manifest.permission.CAMERA};
		}

		for(int i=0; i<NEED_PERMISSIONS_LIST_MASTER.length; i++){
			if(ActivityCompat.checkSelfPermission(activity, NEED_PERMISSIONS_LIST_MASTER[i]) != PackageManager.PERMISSION_GRANTED){
				NEED_PERMISSIONS_LIST.add(NEED_PERMISSIONS_LIST_MASTER[i]);
			}
		}
		if(NEED_PERMISSIONS_LIST.size() == 0){
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Same check against the given activity, which is not stored.
	 */
	public static boolean checkAllowPermissions(Activity activity){

		if(NEED_PERMISSIONS_LIST == null){
			NEED_PERMISSIONS_LIST = new LinkedList<String>();
		}

		NEED_PERMISSIONS_LIST.clear();

		//Android 11 (レベル 30) 以上
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			NEED_PERMISSIONS_LIST_MASTER = new String[]{android.Manifest.permission.CAMERA};
		}

		for(int i=0; i<NEED_PERMISSIONS_LIST_MASTER.length; i++){
			if(ActivityCompat.checkSelfPermission(activity, NEED_PERMISSIONS_LIST_MASTER[i]) != PackageManager.PERMISSION_GRANTED){
				NEED_PERMISSIONS_LIST.add(NEED_PERMISSIONS_LIST_MASTER[i]);
			}
		}
		if(NEED_PERMISSIONS_LIST.size() == 0){
			return true;
		} else {
			return false;
		}
	}

	private static String GAMEOBJECT_NAME = "AndroidPermissionChecker";

	/**
	 * Calls onPermissionAllow on the GameObject named by GAMEOBJECT_NAME, with result as its
	 * argument.
	 */
	public static void CallbackPermissionForUnity(String result){
		UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, "onPermissionAllow", result);
	}

	/**
	 * 許可の結果を判断
	 * @param grantResults リクエストしたパーミッションの結果
	 * @return 許可結果
	 */
	public static boolean checkResponsePermissions(int[] grantResults) {
		// A count that differs from the last list counts as denied. An empty list with an empty
		// array gives true.
		if (grantResults.length != NEED_PERMISSIONS_LIST.size()) {
			return false;
		}

		boolean result = true;
		for (int i = 0; i < NEED_PERMISSIONS_LIST.size(); i++) {
			// Example: two entries with results granted, denied give true AND false, so false.
			result &= grantResults[i] == PackageManager.PERMISSION_GRANTED;
		}
		return result;
	}

	/**
	 * 許可が必要なパーミッションか、または拒否されたパーミッションのリストを作成
	 * @return 許可リクエストが必要なパーミッションのリスト
	 */
	public static String[] getNeedPermissionsList() {
		String[] permissions = new String[NEED_PERMISSIONS_LIST.size()];
		return NEED_PERMISSIONS_LIST.toArray(permissions);
	}


	/**
	 * True only if every ungranted permission in the list chosen by isStartUp should show a
	 * rationale. If all are granted, result stays true.
	 */
	public static boolean checkRationalePermissions(){
		boolean result = true;
		if(isStartUp) {
			for (int i = 0; i < NEED_START_UP_PERMISSIONS_LIST_MASTER.length; i++) {
				if (ActivityCompat.checkSelfPermission(activity, NEED_START_UP_PERMISSIONS_LIST_MASTER[i]) != PackageManager.PERMISSION_GRANTED) {
					result = result & ActivityCompat.shouldShowRequestPermissionRationale(activity, NEED_START_UP_PERMISSIONS_LIST_MASTER[i]);
				}
			}
		} else {
			//Android 11 (レベル 30) 以上
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				NEED_PERMISSIONS_LIST_MASTER = new String[]{android.Manifest.permission.CAMERA};
			}

			for (int i = 0; i < NEED_PERMISSIONS_LIST_MASTER.length; i++) {
				if (ActivityCompat.checkSelfPermission(activity, NEED_PERMISSIONS_LIST_MASTER[i]) != PackageManager.PERMISSION_GRANTED) {
					result = result & ActivityCompat.shouldShowRequestPermissionRationale(activity, NEED_PERMISSIONS_LIST_MASTER[i]);
				}
			}
		}

		return result;
	}

	public void Init(){
		NEED_PERMISSIONS_LIST = new LinkedList<String>();
		PermissionCheckerForUnity.activity = UnityPlayer.currentActivity;
	}

	public static void Init(Activity activity){
		NEED_PERMISSIONS_LIST = new LinkedList<String>();
		PermissionCheckerForUnity.activity = activity;
	}

	public boolean GetPermission(){
		PermissionCheckerForUnity.isStartUp = false;
		return checkAllowPermissions();
	}

	public boolean GetStartUpPermission(){
		PermissionCheckerForUnity.isStartUp = true;
		return CheckStartUpAllowPermissions();
    }

	/**
	 * Uses the list from the last check and request code REQUEST_PERMISSION_UNITY. An empty list
	 * sends no request.
	 */
	public void RequestPermission(){
		String[] permissions = getNeedPermissionsList();
		if(permissions.length > 0){
			ActivityCompat.requestPermissions(PermissionCheckerForUnity.activity, permissions, REQUEST_PERMISSION_UNITY);
		}
	}
}
