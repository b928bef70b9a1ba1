/*
 * Requests one page of messages. The caller passes the auth in rather than having it read from
 * preferences.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.entity.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 消息
 * 
 */
public class MessageListRequest extends BaseRequest {
	private String auth;
	private int page;
	List<Message> messages = new ArrayList<Message>();

	/**
	 * 消息
	 */
	public MessageListRequest(String auth, int page) {
		this.auth = auth;
		this.page = page;
	}

	@Override
	protected JSONObject buildParams() throws Exception {

		JSONObject jo = new JSONObject();
		jo.put("auth", auth);
		jo.put("page", page);
		return jo;
	}

	public List<Message> getMessages() {
		// An empty list is returned as null, so callers must test for null rather than for an
		// empty list.
		if (messages.size() <= 0) {
			return null;
		}
		return messages;
	}
}
