package app.whitelist;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The whitelist and app table settings, kept in the context's private preferences; an unset value
 * reads as "".
 */
final class SettingsStore {

	private static final String PREFS = "whitelist_settings";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	static String getWhiteList(Context context) {
		return prefs(context).getString("white_list", "");
	}

	static void setWhiteList(Context context, String value) {
		prefs(context).edit().putString("white_list", value).commit();
	}

	static String getAppTable(Context context) {
		return prefs(context).getString("app_table", "");
	}

	static void setAppTable(Context context, String value) {
		prefs(context).edit().putString("app_table", value).commit();
	}
}
