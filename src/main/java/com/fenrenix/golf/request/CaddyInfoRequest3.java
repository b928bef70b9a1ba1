/*
 * Posts the stored login auth, and the reply's caddyInfo member fills the caddyInfo field through
 * BaseRequest.send.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.CaddyInfo;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class CaddyInfoRequest3 extends BaseRequest {

    /**
     * Pre-built, so getCaddyInfo returns an empty object, not null, when the reply lacks caddyInfo
     * or the call fails.
     */
    private CaddyInfo caddyInfo = new CaddyInfo();

    public CaddyInfoRequest3() {
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject params = new JSONObject();
        String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
        if (!StringUtils.isBlank(auth)) {
            params.put("auth", auth);
        }

        return params;
    }

    public CaddyInfo getCaddyInfo() {
        return caddyInfo;
    }

}
