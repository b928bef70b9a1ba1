/*
 * Holds one golf course's detail record. fromJson fills it from a server JSON object, and its
 * @Column fields map it to table t_site_detail. Numeric values arrive as strings and are parsed
 * with 0 fallbacks. loc, stocks, imgs and rImgs stay as raw text and are parsed again on every
 * getter call. Stock questions walk the stocks array, wrap each element in a StockBean and return
 * on the first match. Prices can be overwritten from a Commodity, the record can be copied field
 * by field with copy, and lists can be sorted with the three nested comparators.
 */
package com.fenrenix.golf.entity;

import android.util.Log;

import com.baidu.mapapi.model.LatLng;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.db.Column;
import com.fenrenix.golf.db.TableName;
import com.fenrenix.golf.util.DateUtils;
import com.fenrenix.golf.util.NumberUtils;
import com.fenrenix.golf.util.PinyinUtils;
import com.fenrenix.golf.util.StringUtils;

import java.util.Comparator;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 球场详情页面数据
 */
@TableName("t_site_detail")
public class SiteDetail extends ContentEntity {
	public static final int RECOMMEND_TYPE_NO = 0;
	public static final int RECOMMEND_TYPE_YES = 1;

	public static final int FAVORITE_TYPE_NO = 0;
	public static final int FAVORITE_TYPE_YES = 1;

	@Column
	public String siteId;
	@Column
	public String name;
	@Column
	public String first;
	@Column
	public String shortName;
	@Column
	public String city;
	@Column
	public int recommend; // 是否是推荐场地 0 不是 1 是
	@Column
	public float rPrice;
	@Column
	public float mPrice;
	@Column
	public float oPrice;//原价
	@Column
	public float yPrice;
	/**
	 * getLatitude and getLongitude return real values only when this is a two-element JSON array
	 * with latitude first, such as "[39.9,116.4]".
	 */
	@Column
	public String loc; // 经纬度 Json数组
	public String latitude;
	public String longitude;
	@Column
	public int favorite; // 0 不是 1 是
	@Column
	public String icon; // Url
	/**
	 * JSON array text of stock objects with keys such as sDate, eDate and num; getValidStockBean
	 * and hasNum parse it again on each call.
	 */
	@Column
	public String stocks; // 打折库存数组
	@Column
	public float rank; // 球场满意分数
	/**
	 * getTopImageArr splits this text on commas.
	 */
	@Column
	public String imgs; // 球场图片 Json 数组
	@Column
	public String type;
	@Column
	public String area;
	@Column
	public String designer; // 球场设计师
	@Column
	public String length;
	/**
	 * getcDate returns 1000 times this stored value.
	 */
	@Column
	public long cDate; // 球场建立时间
	@Column
	public String fSeed; // 球场主果岭草种
	@Column
	public String sData; // 滚球速度
	@Column
	public String rSeed; // 球场果岭草种
	@Column
	public String addr; // 球场地址
	@Column
	public String drive; // 自驾路线
	@Column
	public String sIntro; // 球场介绍
	@Column
	public String rIntro; // 球场球洞路线描述
	@Column
	public String rImgs; // 球洞球具图示 Json数组
	@Column
	public String facility; // 球场设施
	@Column
	public String receptPhone; // 报名电话
	@Column
	public String sitePhone; // 球场电话
	@Column
	public int num; // 球场总洞数
	@Column
	public String hole; // 球场总面积
	@Column
	public String memo; // 球洞风格
	/**
	 * isWithin parses sDate and eDate as longs and multiplies them by 1000 before comparing them
	 * with a millisecond time.
	 */
	@Column
	public String sDate; // 开放起始日期
	@Column
	public String eDate; // 开放终止日期
	@Column
	public String car; // 是否携带儿童
	@Column
	public String miniGolf; // 果岭打击
	@Column
	public int count; // 总评论数位
	@Column
	public float distance; // 距离
	@Column
	public String holiday;
	@Column
	public String sign_contract;
	@Column
	public int is_foreign;
	/**
	 * fromJson fills both commentNum and count from the same JSON key "count", so a freshly parsed
	 * record has the two equal.
	 */
	@Column
	public int commentNum;//用户评论条数
	public long commodityId;//商品id
	@Column
	public String activity;
	/**
	 * newcDate:最后更新时间【用来判断服务器信息是否有更新，初始为空】
	 * siteId:球场id
	 * name:球场名
	 * first:中文名首字母(A~Z)
	 * shortName:球场简名
	 * city:城市
	 * holiday：节假日设置
	 * sign_contract 是否签单 1/0 1:支持，0:不支持
	 * is_foreign 是否支持外卡 1/0 1:支持，0:不支持
	 * recommend:推荐（0，1）
	 * rPrice:实际价格
	 * mPrice:市场价格
	 * oPrice:原价
	 * loc:位置/坐标
	 * favorite:收藏（0，1）
	 * icon:缩略图路径
	 * stocks:库存，可选
	 * rank:评分
	 * imgs:全景图
	 * ==================
	 * 球场数据
	 * ==================
	 * type:球场类型
	 * area:占地面积
	 * designer:球场设计师
	 * length:球场长度
	 * cDate:成立日期
	 * fSeed:球场主果岭草种
	 * sData:滚球速度
	 * addr:地址
	 * route:自驾路线
	 * sIntro:简介
	 * rIntro:球洞介绍
	 * rImgs:球洞路线图
	 * facility:设施
	 * car:可携带儿童:0/1
	 * miniGolf:小球场：0/1
	 * hole:面积
	 * memo:风格
	 * sDate:开放时间开始
	 * eDate:开放时间结束
	 * receptPhone:预定电话
	 * sitePhone:球场电话
	 * dis:距离
	 */
	public String newcDate;

	/**
	 * Every read uses an opt accessor, so a missing key yields "" for strings and 0 for numbers
	 * instead of an exception. Numeric fields other than is_foreign are read as strings and parsed
	 * by NumberUtils with a 0 fallback, so both 12 and "12" are accepted.
	 */
	public static SiteDetail fromJson(JSONObject obj) throws JSONException {
		SiteDetail siteDetail = new SiteDetail();
		siteDetail.newcDate = obj.optString("newcDate");
		siteDetail.siteId = obj.optString("siteId");
		siteDetail.name = obj.optString("name");
		siteDetail.first = obj.optString("first");
		siteDetail.shortName = obj.optString("shortName");
		siteDetail.city = obj.optString("city");
		siteDetail.holiday = obj.optString("holiday");
		siteDetail.sign_contract = obj.optString("sign_contract");
		siteDetail.is_foreign = obj.optInt("is_foreign");
		siteDetail.recommend = NumberUtils.parseIntOr(obj.optString("recommend"), 0);
		siteDetail.rPrice = NumberUtils.parseFloatOr(obj.optString("rPrice"), 0f);
		siteDetail.mPrice = NumberUtils.parseFloatOr(obj.optString("mPrice"), 0f);
		siteDetail.oPrice = NumberUtils.parseFloatOr(obj.optString("oPrice"), 0f);
		siteDetail.yPrice = NumberUtils.parseFloatOr(obj.optString("yPrice"), 0f);
		siteDetail.loc = obj.optString("loc");
		siteDetail.favorite = NumberUtils.parseIntOr(obj.optString("favorite"), 0);
		siteDetail.icon = obj.optString("icon");
		siteDetail.stocks = obj.optString("stocks");
		siteDetail.rank = NumberUtils.parseFloatOr(obj.optString("rank"), 0f);
		siteDetail.imgs = obj.optString("imgs");
		siteDetail.type = obj.optString("type");
		siteDetail.area = obj.optString("area");
		siteDetail.designer = obj.optString("designer");
		siteDetail.length = obj.optString("length");
		siteDetail.cDate = NumberUtils.parseLongOr(obj.optString("cDate"), 0L);
		siteDetail.fSeed = obj.optString("fSeed");
		siteDetail.sData = obj.optString("sData");
		siteDetail.rSeed = obj.optString("rSeed");
		siteDetail.addr = obj.optString("addr");
		// The JSON key here is route, while the field is drive.
		siteDetail.drive = obj.optString("route");
		siteDetail.sIntro = obj.optString("sIntro");
		siteDetail.rIntro = obj.optString("rIntro");
		siteDetail.rImgs = obj.optString("rImgs");
		siteDetail.facility = obj.optString("facility");
		siteDetail.receptPhone = obj.optString("receptPhone");
		siteDetail.sitePhone = obj.optString("sitePhone");
		siteDetail.commentNum = NumberUtils.parseIntOr(obj.optString("count"), 0);
		siteDetail.hole = obj.optString("hole");
		siteDetail.memo = obj.optString("memo");
		siteDetail.num = NumberUtils.parseIntOr(obj.optString("num"), 0);
		siteDetail.sDate = obj.optString("sDate");
		siteDetail.eDate = obj.optString("eDate");
		siteDetail.car = obj.optString("car");
		siteDetail.miniGolf = obj.optString("miniGolf");
		siteDetail.count = NumberUtils.parseIntOr(obj.optString("count"), 0);
		// Distance arrives under the key dis.
		siteDetail.distance = NumberUtils.parseFloatOr(obj.optString("dis"), 0f);
		siteDetail.activity = obj.optString("activity");
		return siteDetail;
	}

	/**
	 * @descrip 将文本中的中文符号替换为英文符号
	 * @param text
	 * @return String
	 */
	private String replaceTxt(String text) {
		// In a replaceAll replacement string a backslash escapes the next character, so "\\,"
		// inserts a plain comma. Each full-width punctuation mark becomes its ASCII form, so
		// "好，走！" becomes "好,走!". text must not be null, because replaceAll is called on it
		// directly.
		String newS = text.replaceAll("，", "\\,");
		newS = newS.replaceAll("。", "\\.");
		newS = newS.replaceAll("！", "\\!");
		newS = newS.replaceAll("？", "\\?");
		newS = newS.replaceAll("“", "\"");
		newS = newS.replaceAll("”", "\"");
		newS = newS.replaceAll("、", ",");
		// 《 and 》 become the two-character sequences << and >>, so the result can be longer than
		// the input.
		newS = newS.replaceAll("《", "<<");
		newS = newS.replaceAll("》", ">>");
		return newS;
	}

	/**
	 * Overwrites the prices, hole count, open dates, holiday and contract flags with the
	 * Commodity's values and records its id in commodityId. A null comm leaves the record
	 * unchanged, and fields such as name, loc and stocks are never touched.
	 */
	public void contentOverwrite(Commodity comm) {
		if (comm == null) {
			return;
		}
		this.rPrice = comm.rPrice;
		this.mPrice = comm.mPrice;
		this.oPrice = comm.oPrice;
		this.yPrice = comm.yPrice;
		this.num = comm.num;
		this.sDate = comm.sDate;
		this.eDate = comm.eDate;
		this.commodityId = comm.id;
		this.holiday = comm.holiday;
		this.sign_contract = comm.sign_contract;
		this.is_foreign = comm.is_foreign;

	}

	/**
	 * Builds a new SiteDetail and assigns the ContentEntity fields and the site fields one by one;
	 * reference fields point to the same objects as in the source.
	 */
	public SiteDetail copy() {
		SiteDetail sd = new SiteDetail();
		sd.id = this.id;
		sd.identity = this.identity;
		sd.thumb = this.thumb;
		sd.content = this.content;
		sd.title = this.title;
		sd.description = this.description;

		sd.longitude = this.longitude;
		sd.siteId = this.siteId;
		sd.name = this.name;
		sd.first = this.first;
		sd.shortName = this.shortName;
		sd.city = this.city;
		sd.recommend = this.recommend;
		sd.rPrice = this.rPrice;
		sd.mPrice = this.mPrice;
		sd.oPrice = this.oPrice;
		sd.holiday = this.holiday;
		sd.sign_contract = this.sign_contract;
		sd.is_foreign = this.is_foreign;
		sd.loc = this.loc;
		sd.favorite = this.favorite;
		sd.icon = this.icon;
		sd.stocks = this.stocks;
		sd.rank = this.rank;
		sd.imgs = this.imgs;
		sd.type = this.type;
		sd.area = this.area;
		sd.designer = this.designer;
		sd.length = this.length;
		sd.cDate = this.cDate;
		sd.fSeed = this.fSeed;
		sd.sData = this.sData;
		sd.rSeed = this.rSeed;
		sd.addr = this.addr;
		sd.drive = this.drive;
		sd.sIntro = this.sIntro;
		sd.rIntro = this.rIntro;
		sd.rImgs = this.rImgs;
		sd.facility = this.facility;
		sd.receptPhone = this.receptPhone;
		sd.sitePhone = this.sitePhone;
		sd.commentNum = this.commentNum;
		sd.hole = this.hole;
		sd.memo = this.memo;
		sd.num = this.num;
		sd.sDate = this.sDate;
		sd.eDate = this.eDate;
		sd.car = this.car;
		sd.miniGolf = this.miniGolf;
		sd.count = this.count;
		sd.distance = this.distance;
		sd.commodityId = this.commodityId;
		sd.activity = this.activity;
		return sd;
	}

	/**
	 * @descrip 获取 BMap 可解析的坐标, 如果loc非法则返回null
	 */
	public LatLng getBMapGeoPoint() {
		// A blank loc returns null before any parsing is attempted.
		if (StringUtils.isBlank(loc)) {
			return null;
		}

		// getLatitude and getLongitude each parse loc again, so this check and the next line parse
		// it up to four times. -1 means a wrong length or a parse failure, so a real coordinate of
		// exactly -1 also gives null.
		if (getLatitude() != -1.D && getLongitude() != -1.D) {
			return new LatLng(getLatitude(), getLongitude());
		}

		return null;
	}

	/**
	 * @descrip 获取距离
	 * @return double
	 */
	public double getDistance() {
		// Widens the float field to double; ComparatorByDistance sorts on this value.
		return distance;
	}

	/**
	 * @return String
	 * @descrip 自驾路线
	 */
	public String getDrive() {
		// Returns drive with its Chinese punctuation converted by replaceTxt; the stored field
		// keeps the original text.
		return replaceTxt(drive);
	}

	/**
	 * @return String
	 * @descrip 获取球场的设备
	 */
	public String getFacility() {
		return replaceTxt(facility);
	}

	/**
	 * @return double
	 * @descrip 获取纬度 latitude
	 */
	public double getLatitude() {
		// Only a two-element array yields a value, and its first element is taken as the latitude.
		// A wrong length or a parse error gives the -1 sentinel that getBMapGeoPoint checks. For
		// example, "[39.9,116.4]" gives 39.9 and "[39.9]" gives -1.
		try {
			JSONArray jsonArr = new JSONArray(loc);
			if (jsonArr.length() == 2) {
				return jsonArr.getDouble(0);
			} else {
				return -1.D;
			}

		} catch (JSONException e) {
			Log.d(SiteDetail.class.getSimpleName(), "getLatitude Exception!", e);
		}
		return -1.D;
	}

	/**
	 * @return double
	 * @descrip 获取经度 longitude
	 */
	public double getLongitude() {
		// Same parsing as getLatitude but takes the second element, so "[39.9,116.4]" gives 116.4.
		try {
			JSONArray jsonArr = new JSONArray(loc);
			if (jsonArr.length() == 2) {
				return jsonArr.getDouble(1);
			} else {
				return -1.D;
			}
		} catch (JSONException e) {
			Log.d(SiteDetail.class.getSimpleName(), "getLatitude Exception!", e);
		}
		return -1.D;
	}

	/**
	 * @return int
	 * @descrip 获取洞总数
	 */
	public int getNum() {
		return num;
	}

	/**
	 * @return String[]
	 * @descrip 获取球场的路线图 rImgs
	 */
	public String[] getRouteImageArr() {
		// Splits on commas without trimming, so "a.jpg, b.jpg" keeps a leading space in the second
		// entry. A blank field returns null rather than an empty array.
		if (StringUtils.isBlank(rImgs)) {
			return null;
		}
		String[] res = rImgs.split(",");
		return res;
	}

	/**
	 * @return String[]
	 * @descrip 获取球场全景图 imgs
	 */
	public String[] getTopImageArr() {
		// Same comma split as getRouteImageArr, applied to imgs.
		if (StringUtils.isBlank(imgs)) {
			return null;
		}
		String[] res = imgs.split(",");
		return res;
	}

	/**
	 * @return SiteDetail.StockBean
	 * @descrip 获取有效日期内的 StockBean class 需要注意的是将会返回第一个符合条件的Stocks集合.(WARNNING)
	 */
	public StockBean getValidStockBean(long time) {
		// Returns the first stock in array order whose sDate..eDate range contains time, even if
		// later entries also match. It returns null when stocks is blank, empty, unparsable or has
		// no match. time is compared directly with the stock values, so it must be in the same
		// unit.
		if (StringUtils.isBlank(stocks)) {
			return null;
		}

		try {
			JSONArray stockArr = new JSONArray(stocks);
			if (stockArr.length() == 0) {
				return null;
			}
			for (int i = 0; i < stockArr.length(); i++) {
				// Every element must be a JSON object, because it is cast directly.
				JSONObject stockObj = (JSONObject) stockArr.get(i);
				StockBean bean = new StockBean(stockObj);
				if (bean.isValidAt(time)) {
					return bean;
				}
			}
		} catch (JSONException e) {
			Log.e("SiteDetail.class", "getValidStockBean Parse Stocks Json Error!", e);
		}

		return null;
	}

	/**
	 * @return int
	 * @descrip 获取淡季原价
	 */
	public int getYPrice() {
		// Rounds through NumberUtils.roundFloatToInt; getoPrice and getrPrice do the same for
		// their fields.
		return NumberUtils.roundFloatToInt(yPrice);
	}

	/**
	 * @return long
	 * @descrip 获取 cDate(创建日期)
	 */
	public long getcDate() {
		// Scales the stored value by 1000, so 86400 becomes 86400000, the same
		// seconds-to-milliseconds step that isWithin uses.
		return cDate * 1000L;
	}

	/**
	 * @return int
	 * @descrip 获取原价格
	 */
	public int getoPrice() {
		return NumberUtils.roundFloatToInt(oPrice);
	}

	/**
	 * @return String
	 * @descrip 获取球场球洞路线文字介绍
	 */
	public String getrIntro() {
		return replaceTxt(rIntro);
	}

	/**
	 * @return int
	 * @descrip 获取球场实际价格
	 */
	public int getrPrice() {
		return NumberUtils.roundFloatToInt(rPrice);
	}

	/**
	 * @return String
	 * @descript 获取 sIntro(球场介绍)
	 */
	public String getsIntro() {
		return replaceTxt(sIntro);
	}

	/**
	 * @return boolean
	 * @descrip 当前时间范围(由用户选定)未超过库存当日 JSONObject 的 sDate/eDate ->可下单
	 */
	public boolean hasNum(long date1, long date2, long date3) {
		// Passes date1 as the current time and date2 and date3 as the requested start and end to
		// each StockBean, returning true as soon as one stock overlaps. Blank, empty or unparsable
		// stocks give false.
		if (StringUtils.isBlank(stocks)) {
			return false;
		}

		try {
			JSONArray stockArr = new JSONArray(stocks);
			if (stockArr.length() == 0) {
				return false;
			}

			for (int i = 0; i < stockArr.length(); i++) {
				JSONObject stockObj = (JSONObject) stockArr.get(i);
				StockBean bean = new StockBean(stockObj);
				if (bean.hasStockInRange(date1, date2, date3)) {
					return true;
				}
			}

		} catch (JSONException e) {
			Log.e("SiteDetail.class", "hasNum Parse Stocks Json Error!", e);
		}

		return false;
	}

	/**
	 * @return boolean
	 * @descrip 是否是打折商品
	 */
	public boolean isDiscount() {
		// Compares the raw float prices exactly rather than the rounded getrPrice and getoPrice,
		// so any difference, even 0.01, counts as a discount.
		return rPrice != oPrice;
	}

	/**
	 * @return boolean
	 * @descrip 当前时间判断是否在该球场的开放日期内
	 */
	public boolean isWithin() {
		// The current time comes from the Result_DateTime preference, parsed by
		// DateUtils.parseDate, not from the device clock.
		String timeStr = GolfHousekeeper.defaultPrefs.getString("Result_DateTime", null);
		Date nowTime = DateUtils.parseDate(timeStr);

		// A blank or non-numeric sDate or eDate falls back to the 0 passed to parseLongOr.
		long beginTime = NumberUtils.parseLongOr(sDate, 0L) * 1000L;
		long endTime = NumberUtils.parseLongOr(eDate, 0L) * 1000L;

		// Both bounds are exclusive, so a time equal to beginTime or endTime is outside. If eDate
		// fell back to 0, endTime is 0 and the result is false for any positive time.
		return nowTime.getTime() > beginTime && nowTime.getTime() < endTime;
	}

//**********************************************内部类*****************************************************************//

	/**
	 * SiteDetail .StockBean class
	 */
	private class StockBean {
		public long startDate; // sDate
		public long endDate; // eDate
		public String holiday;

		public String signContract;
		public int isForeign;
		public float realPrice; // rPrice
		public float marketPrice; // mPrice
		public float originalPrice; // oPrice
		public int num;

		/**
		 * Prices are read with optInt, so a fractional price such as 12.5 is stored as 12.0.
		 * Missing keys give 0, or "" for strings.
		 */
		public StockBean(JSONObject obj) {
			startDate = obj.optLong("sDate");
			endDate = obj.optLong("eDate");
			realPrice = obj.optInt("rPrice");
			marketPrice = obj.optInt("mPrice");
			originalPrice = obj.optInt("oPrice");
			num = obj.optInt("num");
			holiday = obj.optString("holiday");
			signContract = obj.optString("sign_contract");
			isForeign = obj.optInt("is_foreign");
		}

		/**
		 * @return boolean
		 * @descrip 判断该 Stock 在当前日期(time)下的 startdate,endDate 是否有效
		 */
		public boolean isValidAt(long time) {
			// A 0 start or end, which optLong returns for a missing key, means the stock has no
			// usable range. Both ends are inclusive: with startDate 100 and endDate 200, times 100
			// and 200 are valid and 201 is not.
			if (startDate == 0 || endDate == 0) {
				return false;
			}

			if (time >= startDate && time <= endDate) {
				return true;
			}

			return false;
		}

		/**
		 * @param curTime 当前时间
		 * @param sDate 查询开始日期
		 * @param eDate 查询结束日期
		 * @return boolean
		 * @descrip 用户选择的时间段内是否有余量，如果该库存没有数量也会返回false
		 */
		public boolean hasStockInRange(long curTime, long sDate, long eDate) {
			// A num of zero, or an unset query bound, means no stock.
			if (num == 0 || sDate == 0 || eDate == 0) {
				return false;
			}

			// Overlap test: the stock must end after curTime and after the query start, and begin
			// before the query end. With startDate 100, endDate 200 and curTime 50, the query
			// 150..300 passes (200>150, 100<300), while 250..300 fails because 200 is not after
			// 250.
			if (endDate > curTime && endDate > sDate && startDate < eDate) {
				return true;
			}

			return false;
		}
	}

//************************************************比较器****************************************************************//

	/**
	 * @ClassName ComparatorByNamePinYin
	 * @Descrip 查询球场的比较器，将球场按中文名的拼音首字母(A-Z)分组显示
	 */
	public static final class ComparatorByNamePinYin implements Comparator<SiteDetail> {

		@Override
		public int compare(SiteDetail s1, SiteDetail s2) {
			// Null on either side compares as equal instead of throwing.
			if (s1 == null || s2 == null) {
				return 0;
			}
			try {
				String py1 = PinyinUtils.normalizeCityName(s1.name);
				String py2 = PinyinUtils.normalizeCityName(s2.name);
				// Only the first character of each normalized name is compared, so names with the
				// same initial compare as equal and keep their relative order under a stable sort
				// such as Collections.sort.
				int result = py1.substring(0, 1).compareTo(py2.substring(0, 1));
				return result;
			} catch (Exception e) {
				Log.d(SiteDetail.class.getSimpleName(), "Compare The siteDetail's name by PinYin Error!");
				return 0;
			}

		}
	}

	/**
	 * @ClassName ComparatorByDistance
	 * @Descrip 按照距离从小到大排序
	 */
	public static final class ComparatorByDistance implements Comparator<SiteDetail> {

		@Override
		public int compare(SiteDetail s1, SiteDetail s2) {
			// Sorts ascending by distance; equal distances and null entries return 0.
			if (s1 == null || s2 == null) {
				return 0;
			} else if (s1.getDistance() > s2.getDistance()) {
				return 1;
			} else if (s1.getDistance() < s2.getDistance()) {
				return -1;
			}
			return 0;
		}

	}

	/**
	 * @ClassName ComparatorByRealPrice
	 * @Descrip 按照实际价格从低到高排序
	 */
	public static final class ComparatorByRealPrice implements Comparator<SiteDetail> {
		@Override
		public int compare(SiteDetail s1, SiteDetail s2) {
			if (s1 == null || s2 == null) {
				return 0;
			}
			// Compares the int prices from getrPrice, so two prices that map to the same int tie.
			if (s1.getrPrice() > s2.getrPrice()) {
				return 1;
			} else if (s1.getrPrice() < s2.getrPrice()) {
				return -1;
			}
			return 0;
		}
	}
}
