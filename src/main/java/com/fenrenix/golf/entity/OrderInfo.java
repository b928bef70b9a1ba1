/*
 * Models a course booking order that fromJSON builds from a server JSON object and that can be
 * stored through its @Column fields. fromJSON copies the raw values and turns actDate into display
 * strings. When the order has no booker name or phone it uses the member's details, and it
 * computes the discounted total. The location string orderLoc feeds getLatitude and getLongitude,
 * which in turn drive getBMapGeoPoint and getCourtDistance. canCancelOrder and canICancelOrder
 * compare actDate against the current clock.
 */
package com.fenrenix.golf.entity;

import android.util.Log;

import com.baidu.mapapi.model.LatLng;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.db.Column;
import com.fenrenix.golf.db.TableName;
import com.fenrenix.golf.util.DateUtils;
import com.fenrenix.golf.util.NumberUtils;
import com.fenrenix.golf.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@TableName("order_info")
public class OrderInfo extends ContentEntity{
	
	public static final int CANCLE = 3;
	
	public static final int SUBMIT = 0;
	
	 public static final int UNUSED = 1;
	    
	 public static final int USED = 2;
	    
	 public static final int TYPE_WAIT_FOR_PAY = 5;
	 
	 public static final int TYPE_ALREADY_PAY = 6;

	 public static final int TYPE_ALREADY_OUT_DATE = 7;
	    
	 public static final int TYPE_GOODS_SUBMIT = 7;
	  	
	 public static final int TYPE_GOODS_WAIT_FOR_PAY = 8;
	    
	 public static final int TYPE_GOODS_ALLREADY_PAY = 9;
	 
	// request---------------------------------
	
	private static final String GET_ORDERID = "orderId";
	
	/**
	 * Keys that fromJSON reads from the order JSON; the booker phone and the insurance fields are
	 * read through literal keys instead.
	 */
	private static final String GET_STATUS = "status";
	
	private static final String GET_CITY = "city";
	
	private static final String GET_SITEID = "siteId";
	
	private static final String GET_SITEIMAGE = "siteImage";
	
	private static final String GET_SHORTNAME = "shortName";
	
	private static final String GET_SITENAME = "siteName";
	
	private static final String GET_ADDR = "addr";
	
	private static final String GET_TYPE = "type";
	
	private static final String GET_DATE = "date";
	
	private static final String GET_ACTDATE = "actDate";
	
	private static final String GET_NAME = "name";
	
	private static final String GET_AORICE = "aPrice";
	
	private static final String GET_AORICE2 = "aPrice2";
	
	private static final String GET_YORICE = "yPrice";
	
	private static final String GET_NUM = "num";
	
	private static final String GET_AMOUNT = "aMount";
	
	private static final String GET_DEPOSIT = "bDeposit";
	
	private static final String GET_OPAYMENT = "oPayment";
	
	private static final String GET_LOC = "loc";
	
	private static final String GET_POLICY_NUM="policy_holder_num";
	
	private static final String GET_INSURANCE = "insurance_str";
	
	// 订单编号
	@Column
    public String orderNum;
  
	// 订单状态
	@Column
    public int orderState;
    
	// 城市
	@Column
    public String city;
	
	// 场馆Id
	@Column
    public String siteId;
    
	// 场馆缩略图地址
	@Column
    public String courtShortImage;
    
	// 场馆缩写名
	@Column
    public String courtShortName;
    
	// 场馆全名
	@Column
    public String courtLongName;
    
	// 场馆地址
	@Column
    public String courtAddress;
	
	//投保人
	@Column
	public String policy_holder ;
	
	//保险费用
	@Column
	public int insurance_money = 0;
	
	//投保人列表
	@Column
	public String insurance_str ;
	
	//投保人数
	@Column
	public int policy_holder_num;
	
	// 坐标
    @Column
    public String orderLoc;
    
	/**
	 * Parses orderLoc as a two-element JSON array and returns its first number, so "[31.2,121.5]"
	 * gives 31.2. It returns -1 for a blank string, for an array of any other length, and for text
	 * or an element that is not valid JSON or a number. A real value of exactly -1 therefore looks
	 * the same to callers as a missing one.
	 */
	public double getLatitude() {
		if(StringUtils.isBlank(orderLoc)) {
			return -1L;
		}
		try {
			JSONArray jsonArray = new JSONArray(orderLoc);
			if(jsonArray.length() != 2) {
				return -1L;
			}
			return jsonArray.getDouble(0);
		} catch (JSONException e) {
			Log.d(OrderInfo.class.getSimpleName(), "getLatitude Exception!", e);
			return -1L;
		}
	}
	
	/**
	 * Uses the same parsing as getLatitude but returns the second element, so "[31.2,121.5]" gives
	 * 121.5; every failure case also gives -1.
	 */
	public double getLongitude() {
		if(StringUtils.isBlank(orderLoc)) {
			return -1L;
		}
		try {
			JSONArray jsonArray = new JSONArray(orderLoc);
			if(jsonArray.length() != 2) {
				return -1L;
			}
			return jsonArray.getDouble(1);
		} catch (JSONException e) {
			Log.d(OrderInfo.class.getSimpleName(), "getLatitude Exception!", e);
			return -1L;
		}
	}
	
	/**
	 * Builds a Baidu map point only when both coordinates parse, and returns null otherwise. Each
	 * getter call parses orderLoc again, up to four times here.
	 */
	public LatLng getBMapGeoPoint() {
		if(getLatitude() != -1L && getLongitude() != -1L) {
			return new LatLng(getLatitude(), getLongitude());
		}
		return null;
	}
    
	// 预订人距离
	@Column
	public String courtDistance;
	
	/**
	 * Reads the device position saved as strings under Location_Latitude and Location_Longitude in
	 * the default preferences. A missing or unparsable value becomes -1 and the method returns
	 * "--", as it does when the court location is missing. Otherwise the value from gps2m is
	 * divided by 1000 and rounded by NumberUtils.roundToInt, so 12345 becomes 12.345 before
	 * rounding. The courtDistance field is not read here.
	 */
	public String getCourtDistance() {
		String myLatitude = GolfHousekeeper.defaultPrefs.getString("Location_Latitude", null);
		String myLongitude = GolfHousekeeper.defaultPrefs.getString("Location_Longitude", null);
		Double myLatitudeLong = NumberUtils.parseDoubleOr(myLatitude, -1.0);
		Double myLongitudeLong = NumberUtils.parseDoubleOr(myLongitude, -1.0);
		if(myLatitudeLong == -1 || myLongitudeLong == -1) {
			return "--";
		}
		Double courtLatitude = getLatitude();
		Double courtLongitude = getLongitude();
		if(courtLatitude == -1 || courtLongitude == -1) {
			return "--";
		}
		Double distance = gps2m(myLatitudeLong, myLongitudeLong, courtLatitude, courtLongitude);
		return String.valueOf(NumberUtils.roundToInt(distance / 1000));
	}
	
	// 订单类型
	@Column
    public String orderType;
    
	// 预订时间
	@Column
    public long date;
    
	// 场次时间
	@Column
    public long actDate;
    
	// 场次时间
	@Column
    public String orderReserveDate;
    
	// 输入预定人时的场次订单展示的时间
	@Column
    public String orderInputReserveDate;
    
	// 预订人名字
	@Column
    public String orderReservePerson;
    
	// 预定人手机号码
	@Column
    public String orderPhoneNum;
    
	// 球场预订单价
	@Column
    public String orderUnitPrice;
    
	/**
	 * Filled from aPrice2; fromJSON multiplies it by the head count to get orderReserveAllPrice.
	 */
	@Column
	public String orderUnitPrice1;// 球场折扣单价
    
	// 球场预订夸片单价
	@Column
    public String orderUnitYPrice;
    
	// 预订人数
	@Column
    public String orderReservePersonNum;
    
	// 订单金额
	@Column
    public int orderReservePrice;
    
	// 预扣金额 //提前支付的订金	
	@Column
    public int orderBuckleAdvance;
    
	// 球场付款
	@Column
    public int orderSitePay;
    
	// 是否使用礼金 0没没有礼金 1有礼金
	@Column
    public int isusevoucher;
    
	// 折扣单价乘以预订人数的总价
	@Column
    public float orderReserveAllPrice;
    
	// 完成日期
	@Column
    public String orderBalkDate;
    
    /**
     * 
     * 是否可以取消订单
     * false 不能取消订单
     * true 可以取消订单
     * 
     * */
    public boolean canCancelOrder() {
    	// actDate is scaled by 1000 so that it can be compared with the millisecond clock.
    	// Cancelling stays possible only while that moment is still ahead.
    	if(actDate * 1000L - DateUtils.getCurrentTimeMillis() > 0) {
    		return true;
    	} else {
    		return false;
    	}
    }
    
    /**
     * 
     * 是否可以取消订单（距开场超过两天）
     * false 不能取消订单
     * true 可以取消订单
     * 
     * */
    public boolean canICancelOrder() {
    	// 172800000 ms is 48 hours (2 × 24 × 3600 × 1000). A tee time 49 hours away gives true;
    	// one 47 hours away, or one already past, gives false.
    	long remaining = actDate * 1000L - DateUtils.getCurrentTimeMillis();
    	if(remaining > 0 && remaining > 172800000) {
    		return true;
    	} else {
    		return false;
    	}
    }

	/**
	 * 获取开球时间
	 */
	public String getPlayTimeForHHmmAmPm() {
		// Uses the 24-hour HH:mm pattern in the device's default time zone, so a 14:30 tee time
		// prints as 14:30 with no AM/PM marker. Each call creates a new formatter.
		SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
		String reserveTimeStr = timeFormat.format(new Date(actDate * 1000L));
		return reserveTimeStr;
	}
	
	/**
	 * A missing key falls back to the org.json default: an empty string for optString and 0 for
	 * optInt and optLong. Values read with optString therefore never come back null.
	 */
	public static OrderInfo fromJSON(JSONObject object, MemberInfo mi) throws JSONException {
		OrderInfo order = new OrderInfo();
		order.orderNum = object.optString(GET_ORDERID);
		order.orderState = object.optInt(GET_STATUS);
		order.city = object.optString(GET_CITY);
		order.siteId = object.optString(GET_SITEID);
		order.courtShortImage = object.optString(GET_SITEIMAGE);
		order.courtShortName = object.optString(GET_SHORTNAME);
		order.courtLongName = object.optString(GET_SITENAME);
		order.courtAddress = object.optString(GET_ADDR);
		order.orderLoc = object.optString(GET_LOC);
		order.courtDistance = "--";
		order.orderType = object.optString(GET_TYPE);
		order.date = object.optLong(GET_DATE);
		order.actDate = object.optLong(GET_ACTDATE);
		order.orderReserveDate = DateUtils.formatDateTime(order.actDate);
		order.orderInputReserveDate = DateUtils.formatDate(order.actDate);
		String name = object.optString(GET_NAME);
		String phoneNum = object.optString("mobile");
		// 订单中没有预订人信息时使用会员信息
		if (name == null || "".equals(name) || phoneNum == null || "".equals(phoneNum)) {
			// Name and mobile are used only if both are non-empty. If either is missing, the
			// member's name and phone replace both. With no member as well, both stay null.
			if (mi != null) {
				// 预订人名字
				order.orderReservePerson = mi.name;
				// 预定人手机号码
				order.orderPhoneNum = mi.memberPhoneNum;
			}
		} else {
			// 预订人名字
			order.orderReservePerson = name;
			// 预定人手机号码
			order.orderPhoneNum = phoneNum;
		}
        order.orderUnitPrice  = object.optString(GET_AORICE);
        Log.i("info","object  ===================" +order.orderUnitPrice);
        order.orderUnitPrice1 = object.optString(GET_AORICE2);
        Log.i("info","object  aprice2====="+order.orderUnitPrice1);
        order.orderUnitYPrice = object.optString(GET_YORICE);
        order.orderReservePersonNum = object.optString(GET_NUM);
        // Amount, deposit and on-site payment are ints; a missing or non-numeric value becomes 0.
        order.orderReservePrice = object.optInt(GET_AMOUNT);
        order.orderBuckleAdvance = object.optInt(GET_DEPOSIT);
        order.orderSitePay = object.optInt(GET_OPAYMENT);
		// aPrice2 and num must both be numeric strings. Otherwise the total stays at 0. For example,
		// "380" and "2" give 760.0.
		try {
			order.orderReserveAllPrice = Float.parseFloat(order.orderUnitPrice1) * Float.parseFloat(order.orderReservePersonNum);
		} catch (NumberFormatException e) {
			Log.d(OrderInfo.class.getSimpleName(), "fromJSON total price Exception!", e);
		}

		//保险参数
		order.policy_holder_num = object.optInt("policy_holder_num");
		order.insurance_money = object.optInt("insurance_money");
		order.policy_holder = object.optString("policy_holder");
		order.insurance_str = object.optString("insurance_str");
		order.isusevoucher = object.optInt("isusevoucher");
		return order;
	}
}
