/*
 * Requests one news item by newsId. Auth is put unconditionally; when none is stored getString
 * returns null, and JSONObject.put leaves the key out.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONObject;

/**
 * 资讯详情
 * 
 */
public class NewsDetailRequest extends BaseRequest {

    private String newsId;

    public NewsDetailRequest(String newsId) {
        this.newsId = newsId;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject jo = new JSONObject();
        String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
        jo.put("auth", auth);
        jo.put("newsId", newsId);
        return jo;
    }
}
