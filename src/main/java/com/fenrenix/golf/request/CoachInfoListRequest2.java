/*
 * Requests a list of coach info of the given type. The type is posted even without auth, and the
 * reply's coachInfos array replaces the empty list.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.CoachInfo;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class CoachInfoListRequest2 extends BaseRequest {

    private ArrayList<CoachInfo> coachInfos = new ArrayList<CoachInfo>();

    private String type;

    public CoachInfoListRequest2(String type) {
        this.type = type;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject params = new JSONObject();
        String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
        if (!StringUtils.isBlank(auth)) {
            params.put("auth", auth);
        }
        // Added outside the auth check, and JSONObject.put leaves a null type out of the body.
        params.put("type", type);

        return params;
    }

    public ArrayList<CoachInfo> getCoachInfos() {
        return coachInfos;
    }

}
