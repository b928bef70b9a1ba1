/*
 * Static shortcuts returning string resource ids, found by fixed name in the app's R$string class,
 * for the network-break alert, the pause and continue actions and download notification text.
 */
package app.resource.common;

import android.content.Context;
import app.resource.ResourceLocator;

public class NetworkResIds {
	public static int getNetworkBreakAlert(Context appContext) {
		return ResourceLocator.getInstance(appContext).getString("umeng_common_network_break_alert");
	}
	public static int getActionPause(Context appContext) {
		return ResourceLocator.getInstance(appContext).getString("umeng_common_action_pause");
	}
	public static int getActionContinue(Context appContext) {
		return ResourceLocator.getInstance(appContext).getString("umeng_common_action_continue");
	}
	public static int getDownloadNotificationPrefix(Context appContext) {
		return ResourceLocator.getInstance(appContext).getString("umeng_common_download_notification_prefix");
	}
	/**
	 * Like the others this gives -1 when the string is missing, so check it before using it as a
	 * resource id.
	 */
	public static int getDownloadFailed(Context appContext) {
		return ResourceLocator.getInstance(appContext).getString("umeng_common_download_failed");
	}
}
