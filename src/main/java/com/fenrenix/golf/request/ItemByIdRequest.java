/*
 * Builds a body holding just the item id under "id", with no auth. A null constructor argument
 * replaces the "" default, and org.json then leaves id out.
 */
package com.fenrenix.golf.request;

import org.json.JSONObject;

/*
 * 根据id查询item
 */
public class ItemByIdRequest extends BaseRequest {

	private String id = "";// item_id

	public ItemByIdRequest(String id ) {
		this.id = id;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("id", id);
		return jsonObject;
	}
	
	
}
