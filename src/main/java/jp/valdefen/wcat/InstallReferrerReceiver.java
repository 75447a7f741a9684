package jp.valdefen.wcat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import jp.valdefen.config.Config;

/**
 * Records the referrer that the store hands over at install.
 */
public class InstallReferrerReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		new Config(context).setReferrerAtInstalled(intent.getStringExtra("referrer"));
	}
}
