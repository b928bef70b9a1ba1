/*
 * Builds the parameters for rating a coach on one order: the stored auth, the coach and order ids,
 * six integer scores and the text. Each goes under its own lower-case or underscored server key.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONObject;

public class CoachEvaluationRequest extends BaseRequest {
	
	private String content;
	private String orderId;
	private String coachId;
	private String authToken;
	private int jxLevel;
	
	private int grHealth;
	private int attitude;
	private int language;
	private int jxEffect;
	private int xxQualities;
	
	/**
	 * The argument order differs from the field order. coachId comes before orderId, and grHealth
	 * is last after xxQualities, so callers must follow this signature exactly or the scores land
	 * under the wrong keys.
	 */
	public CoachEvaluationRequest(String content,String coachId,String orderId,int jxLevel,int attitude,int language,int jxEffect,int xxQualities,int grHealth){
		this.content = content;
		this.orderId = orderId;
		this.coachId = coachId;
		this.jxLevel = jxLevel;
		this.attitude = attitude;
		this.language = language;
		this.jxEffect = jxEffect;
		this.xxQualities = xxQualities;
		this.grHealth = grHealth;
	}
	
	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject obj = new JSONObject();

		authToken = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		// auth is put with no null check. org.json drops a null value, so with no stored auth the
		// key is simply absent.
		obj.put("auth", authToken);
		obj.put("coachid", coachId);
		obj.put("orderid", orderId);
		obj.put("jx_level", jxLevel);
		obj.put("attitude", attitude);
		obj.put("language", language);
		obj.put("jx_effect", jxEffect);
		obj.put("xx_qualities", xxQualities);
		obj.put("gr_health", grHealth);
		// The free text goes under pj_content rather than content.
		obj.put("pj_content", content);
		return obj;
	}

}
