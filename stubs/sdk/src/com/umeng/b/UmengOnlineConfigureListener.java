// Stand-in for the Umeng online-configuration listener (the SDK is not served): told the new
// parameters when some arrive; with no network none ever do.
package com.umeng.b;

import org.json.JSONObject;

public interface UmengOnlineConfigureListener {

    void onDataReceived(JSONObject data);
}
