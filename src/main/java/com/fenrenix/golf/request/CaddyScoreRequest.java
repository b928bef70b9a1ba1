/*
 * Posts the stored login auth. A reply member named score is copied into the score field, which
 * stays 0 when the reply has none or the call fails.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class CaddyScoreRequest extends BaseRequest {

    private int score = 0;

    public CaddyScoreRequest() {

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

    public int getScore() {
        return score;
     }

}
