package app.whitelist;

import android.content.Context;

/**
 * Owner of the settings that WhitelistInitTask seeds: the context they are stored under.
 */
class SettingsHost {
	final Context context;

	SettingsHost(Context context) {
		this.context = context;
	}
}
