/*
 * Posts the stored login auth, and the reply member of the same name fills coachOrders with the
 * coach's orders.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.CoachOrderListObject;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class CoachOrderListRequest extends BaseRequest {

    /**
     * Starts empty, so getCoachOrders returns null only if the reply sends coachOrders as null.
     */
    private ArrayList<CoachOrderListObject> coachOrders = new ArrayList<CoachOrderListObject>();

    private String auth;

    public CoachOrderListRequest() {

    }

    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject params = new JSONObject();

        // auth
        auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null); 

        if (!StringUtils.isBlank(auth)){
            params.put("auth", auth);
        }

        return params;
    }

    public ArrayList<CoachOrderListObject> getCoachOrders() {
        return coachOrders;
    }

}
