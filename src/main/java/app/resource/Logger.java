package app.resource;

import android.util.Log;

/**
 * Error log of the resource lookup.
 */
class Logger {

	static void error(String tag, String message) {
		Log.e(tag, String.valueOf(message));
	}
}
