/*
 * Posts the stored login auth, and the reply's orderList member supplies the student's orders.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.StudentOrderListObject;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class OrderListRequest extends BaseRequest {

    /**
     * Pre-built, so getOrderList returns an empty list when the call fails or the reply lacks
     * orderList.
     */
    private ArrayList<StudentOrderListObject> orderList = new ArrayList<StudentOrderListObject>();;

    public OrderListRequest() {

    }

    @Override
    protected JSONObject buildParams() throws Exception {

        JSONObject params = new JSONObject();

        // auth
        String auth = GolfHousekeeper.defaultPrefs.getString(
                "Member-Login-Auth", null);
        if (!StringUtils.isBlank(auth)) {
            params.put("auth", auth);
        }

        return params;
    }

    public ArrayList<StudentOrderListObject> getOrderList() {
        return orderList;
    }

}
