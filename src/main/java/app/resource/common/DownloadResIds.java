/*
 * Returns the download notification's layout id by name, or -1 if absent.
 */
package app.resource.common;

import android.content.Context;
import app.resource.ResourceLocator;

public class DownloadResIds {
	
	public static int getDownloadNotification(Context appContext) {
		return ResourceLocator.getInstance(appContext).getLayout("umeng_common_download_notification");
	}

}
