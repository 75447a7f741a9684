/*
 * Creates the app-wide Config at start and stamps the current time as the last boot time;
 * StartActivity reads this Config through getConfig.
 */
package jp.valdefen.wcat;

import android.app.Application;

import jp.valdefen.config.Config;

public class ValdefenApplication extends Application {
	private Config config;

	@Override
	public void onCreate() {
		super.onCreate();
		config = new Config(this);
		config.getLastBootTime(true);
	}

	public Config getConfig() {
		return config;
	}
}
