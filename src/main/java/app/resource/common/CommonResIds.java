/*
 * Static shortcuts that return view ids from the app's R$id class for the shared notification and
 * download views, each found by a fixed name through the shared locator.
 */
package app.resource.common;

import android.content.Context;
import app.resource.ResourceLocator;

public class CommonResIds {
	
	public static int getDescription(Context appContext) {
		return ResourceLocator.getInstance(appContext).getId("umeng_common_description");
	}
	public static int getProgressText(Context appContext) {
		return ResourceLocator.getInstance(appContext).getId("umeng_common_progress_text");
	}
	public static int getProgressBar(Context appContext) {
		return ResourceLocator.getInstance(appContext).getId("umeng_common_progress_bar");
	}
	public static int getTitle(Context appContext) {
		return ResourceLocator.getInstance(appContext).getId("umeng_common_title");
	}
	public static int getAppIcon(Context appContext) {
		return ResourceLocator.getInstance(appContext).getId("umeng_common_appIcon");
	}
	
	/**
	 * Ids of the continue and cancel controls of the rich notification; like the others they are
	 * -1 if the field is absent, and throw if R$id failed to load.
	 */
	public static int getRichNotificationContinue(Context appContext) {
		return ResourceLocator.getInstance(appContext).getId("umeng_common_rich_notification_continue");
	}
	public static int getRichNotificationCancel(Context appContext) {
		return ResourceLocator.getInstance(appContext).getId("umeng_common_rich_notification_cancel");
	}

}
