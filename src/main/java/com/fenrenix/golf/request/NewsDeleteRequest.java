/*
 * Requests deletion of one news item. newsId and auth are sent only when a non-blank login auth is
 * stored; otherwise the body is an empty JSON object.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

/**
 * 资讯删除
 * 
 */
public class NewsDeleteRequest extends BaseRequest {
	private final String path = "/Apizbm/news_del";
	private String newsId;

	public NewsDeleteRequest(String newsId) {
		this.newsId = newsId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jo = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if(!StringUtils.isBlank(auth)){
			jo.put("auth", auth);
			jo.put("newsId", newsId);
		}
		System.out.println(newsId);
		return jo;
	}
}
