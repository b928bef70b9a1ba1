/*
 * User profile entity on top of BaseEntity. Several getters turn raw values into display text: the
 * almost code becomes a range label or ordinal, the seconds-based birth becomes a formatted date,
 * year, month, day, age or age bracket, and unset text fields fall back to placeholders. Getters
 * prefixed Real return the raw stored ints.
 */
package com.fenrenix.golf.entity;

import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

@SuppressWarnings("serial")
public class User extends BaseEntity {

	/**
	 * 用户唯一标识ID
	 */
	private String _id;

	private String auth;

	/**
	 * 出生日期时间戳（秒）
	 */
	private int birth;

	/**
	 * 1为男，否则为女
	 */
	private int gender;

	/**
	 * 用户头像URL
	 */
	private String icon;

	/**
	 * 用户所属行业
	 */
	private String job;

	private int last_loc;

	/**
	 * 用户地理位置
	 */
	private ArrayList<Double> loc;

	/**
	 * 用户自描述
	 */
	private String more;

	private String mulitie_me_highlighted;

	/**
	 * 用户昵称
	 */
	private String name;

	/**
	 * 用户昵称
	 */
	private String nick;

	/**
	 * 用户电话号码
	 */
	private String phone;

	/**
	 * 用户关键字标签
	 */
	private String tag;

	/**
	 * 联系电话
	 */
	private String mobile;

	/**
	 * -100 matches no case in either switch, so before setAlmost is called getAlmost yields an
	 * empty string and getAlmostb yields -1.
	 */
	private int almost = -100;

	/**
	 * 根据接口返回的数字，返回相对应的杆数
	 *
	 * @return
	 */
	public String getAlmost() {
		// Only the codes 5, 15, 25 and 35 produce labels; for example almost = 25 returns "20-30",
		// while 0 and any other value give an empty string.
		switch (almost) {
			case 5:
				return "<10";
			case 15:
				return "10-20";
			case 25:
				return "20-30";
			case 35:
				return ">30";
			case 0: // 返回为0时，默认为空
				return "";
			default:
				return "";
		}
	}

	/**
	 * 根据接口返回的数字，返回相对应的数字
	 */
	public int getAlmostb() {
		// Maps the same four codes to ordinals 1 to 4, e.g. 15 returns 2; 0, the -100 default and
		// anything else return -1.
		switch (almost) {
			case 0:
				return -1;
			case 5:
				return 1;
			case 15:
				return 2;
			case 25:
				return 3;
			case 35:
				return 4;
			default:
				return -1;
		}
	}

	public String getAuth() {
		return auth;
	}

	public String getBirth() {
		if(this.birth!=0){
			Calendar calendar = Calendar.getInstance();
			// The 1000L literal makes the seconds-to-milliseconds product a long; an int product
			// would overflow for any birth above about 2,147,483 seconds.
			calendar.setTimeInMillis(birth*1000L);
			// Calendar months are zero-based, hence the +1; judgeNum pads month and day to two
			// digits, and the date uses the device's default time zone.
			return calendar.get(Calendar.YEAR) + "年" + judgeNum(calendar.get(Calendar.MONTH)+1) + "月" + judgeNum(calendar.get(Calendar.DAY_OF_MONTH)) + "日";
		}
		return "无";
	}

	/**
	 * Age is current year minus birth year, ignoring month and day, then bucketed: up to 20 gives
	 * 1, 21-30 gives 2, 31-40 gives 3, 41-50 gives 4, above 50 gives 5; e.g. age 35 gives 3. Only
	 * birth 0 reaches -1.
	 */
	public int getBirthtime(){
		if(birth!=0){
			Calendar cal=Calendar.getInstance();
			cal.setTimeInMillis(this.birth*1000L);
			int year=cal.get(Calendar.YEAR);
			int year2=new Date().getYear()+1900;
			int nianling=year2-year;
			if(nianling<=20){
				return 1;
			}else if(nianling<=30){
				return 2;
			}else if(nianling<=40){
				return 3;
			}else if(nianling<=50){
				return 4;
			}else if(nianling>50){
				return 5;
			}
		}
		return -1;

	}
	
	public int getBirthtime_nianling(){
		if(this.birth!=0){
			Calendar cal=Calendar.getInstance();
			cal.setTimeInMillis(this.birth*1000L);
			int year=cal.get(Calendar.YEAR);
			int year2=new Date().getYear()+1900;
			int nianling=year2-year;
			return nianling;
		}
		return -1;
	}

	public int getRealBirth() {
		return birth;
	}

	/**
	 * getDay, getMonth and getYear return 0 when birth is unset; getMonth adds 1 to report 1 to
	 * 12.
	 */
	public int getDay() {
		if(this.birth!=0) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(birth * 1000L);
			return calendar.get(Calendar.DAY_OF_MONTH);
		}
		return 0;
	}

	/**
	 * 获取性别
	 *
	 * @return
	 */
	public String getGender() {
		// Any value other than 1, including an unset 0, is reported as 女.
		return gender == 1 ? "男" : "女";
	}

	public int getRealGender() {
		return gender;
	}

	public String getIcon() {
		return icon;
	}

	public String getJob() {
		// null, and text that is blank after trimming, both give the 无描述 placeholder; getMore and
		// getTag follow the same rule.
		if (job == null || StringUtils.isBlank(job.trim())) {
			return "无描述";
		}
		return job;
	}

	public int getLast_loc() {
		return last_loc;
	}

	public ArrayList<Double> getLoc() {
		return loc;
	}

	public String getMobile() {
		if (mobile == null) {
			return "保密";
		}
		return mobile;
	}

	public int getMonth() {
		if(this.birth!=0) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(birth * 1000L);
			return calendar.get(Calendar.MONTH) + 1;
		}
		return 0;
	}

	public String getMore() {
		if (more == null || StringUtils.isBlank(more.trim())) {
			return "无描述";
		}
		return more;
	}

	public String getMulitie_me_highlighted() {
		return mulitie_me_highlighted;
	}

	public String getName() {
		if (this.name == null) {
			return "保密";
		}
		return name;
	}

	public String getNick() {
		return nick;
	}

	public String getPhone() {
		return phone;
	}

	public int getRealAlmost() {
		return almost;
	}

	public String getTag() {
		if (tag == null || StringUtils.isBlank(tag.trim())) {
			return "无描述";
		}
		return tag;
	}

	public int getYear() {
		if(this.birth!=0) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(birth * 1000L);
			return calendar.get(Calendar.YEAR);
		}
		return 0;
	}

	public String get_id() {
		return _id == null ? "" : _id;
	}

	public void setAlmost(int almost) {
		this.almost = almost;
	}

	public void setAuth(String auth) {
		this.auth = auth;
	}

	public void setBirth(int birth) {
		this.birth = birth;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public void setLast_loc(int last_loc) {
		this.last_loc = last_loc;
	}

	public void setLoc(ArrayList<Double> loc) {
		this.loc = loc;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setMore(String more) {
		this.more = more;
	}

	public void setMulitie_me_highlighted(String mulitie_me_highlighted) {
		this.mulitie_me_highlighted = mulitie_me_highlighted;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	private String judgeNum(int n){
		// Pads single-digit values: 3 becomes "03", 12 stays "12".
		return n<10?("0"+n):(n+"");
	}
}
