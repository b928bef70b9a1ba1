/*
 * Runs one of two searches, chosen by constructor. The siteId form looks up a single course for a
 * date. The city form searches by city and course name, and adds the stored device location when
 * it is valid. After a successful reply, send saves the result list through SiteDetailDao.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.member.SiteDetailDao;
import com.fenrenix.golf.util.NumberUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 搜索
 * 
 */
public class SiteSearchRequest extends BaseRequest {
	private String siteId;
	private long date;
	private SiteDetail siteDetail;
	private String siteName;
	private String city;
	private List<SiteDetail> sites;
	private String keyword;
	int page = 0;

	/**
	 * Leaves sites null, so send skips the save and getSites returns null for this form.
	 */
	public SiteSearchRequest(String siteId, long date, int page) {
		siteDetail = new SiteDetail();
		this.siteId = siteId;
		this.date = date;
		this.page = page;
	}

	/**
	 * siteId stays null, which is how buildParams picks the city search. sites is created here so
	 * send has a list to save.
	 */
	public SiteSearchRequest(String city, long date, String siteName) {
		this.city = city;
		this.date = date;
		this.siteName = siteName;

		sites = new ArrayList<SiteDetail>();
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jo = new JSONObject();

		if (siteId == null) {
			jo.put("city", city);

			// 附近的场地
			String latitudeParam = GolfHousekeeper.defaultPrefs.getString("Location_Latitude",null);
			String longitudeParam = GolfHousekeeper.defaultPrefs.getString("Location_Longitude",null);
			// Missing or unparsable coordinates become -1.0 and fail the greater-than-zero test,
			// and a zero or negative coordinate is dropped the same way. For example, 31.2 and
			// 121.5 give loc "31.2,121.5".
			Double latitude = NumberUtils.parseDoubleOr(latitudeParam, -1.0);
			Double longitude = NumberUtils.parseDoubleOr(longitudeParam, -1.0);
			if (latitude > 0 && longitude > 0) {
				jo.put("loc", latitude + "," + longitude);
			}
		} else {

			jo.put("siteId", siteId);
		}
		jo.put("date", date);
		// In the siteId form siteName is null, so JSONObject.put leaves site_name out.
		jo.put("site_name", siteName);

		return jo;
	}

	/**
	 * The courses of the reply are kept (t_site_detail, t_commodity): the course lists merge the
	 * reply with them and the course screens read them by siteId.
	 */
	@Override
	protected void send(JSONObject param) throws IOException {
		super.send(param);
		if (isSuccess() && sites != null) {
			try {
				SiteDetailDao.saveAll(sites);
			} catch (JSONException e) {
				// Same handling as the nearby search: a JSONException while saving sets code to
				// 9003.
				code = 9003;
			}
		}
	}

	public List<SiteDetail> getSites() {
		return sites;
	}

	public String getKeyword() {
		return keyword;
	}
}
