package com.fenrenix.golf.request;

import org.json.JSONObject;

/**
 * 传入用户注册信息.
 * 
 * @param mobile
 *            :电话号码
 * @param password
 *            :密码
 * @param name
 *            :真实的姓名(非必填，可选)
 * @param nick
 *            :昵称(非必填，可选)
 * @param gender
 *            :1 男， 0女
 * 
 */
public class RegisterRequest extends BaseRequest {

	private String mobile;
	private String password;
	private String name;
	private String nick;
	private int gender;
	/**
	 * A long, sent as a number.
	 */
	private long birth;
	private String smsCode;
	private int status;
	private boolean isEnabled = true;

	/**
	 * Registration of the older screens: nickname, name, password, SMS code and mobile.
	 */
	public RegisterRequest(String nick, String name, String password,
			String code, String mobile) {
		this.nick = nick;
		this.name = name;
		this.password = password;
		this.smsCode = code;
		this.mobile = mobile;
	}

	public RegisterRequest(String mobile, String password, String name,
			String nick, int gender, long birth) {
		this.mobile = mobile;
		this.password = password;
		this.name = name;
		this.nick = nick;
		this.gender = gender;
		this.birth = birth;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		// No auth is sent. A null name or nick drops that key, so the optional fields can be left
		// out.
		JSONObject params = new JSONObject();

		// mobile
		params.put("mobile", mobile);

		// password
		params.put("password", password);

		// name
		params.put("name", name);

		// nick
		params.put("nick", nick);

		// gender
		params.put("gender", gender);

		// birth
		params.put("birth", birth);

		// code (only the older screens send one)
		params.put("code", smsCode);
		return params;

	}

	/**
	 * status starts at 0 and isEnabled starts true.
	 */
	public int getStatus() {
		return status;
	}

	public boolean isEnabled() {
		return isEnabled;
	}

}
