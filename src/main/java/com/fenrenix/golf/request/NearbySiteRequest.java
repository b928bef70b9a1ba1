/*
 * Finds golf courses near a point. buildParams sends the latitude and longitude joined as
 * "lat,lng", together with a date and a search distance. After the reply, send stores the list in
 * sites through SiteDetailDao, and getSites returns that same list.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.member.SiteDetailDao;
import com.fenrenix.golf.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 附近的球场
 * 
 */
public class NearbySiteRequest extends BaseRequest {

	private String latitude;
	private String longitude;
	private String keyword;
	private long date;
	private List<SiteDetail> sites;

	/**
	 * 附近的球场
	 */
	public NearbySiteRequest(String latitude, String longitude, long date) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.date = date;

		sites = new ArrayList<SiteDetail>();
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jo = new JSONObject();
		// Blank coordinates throw before anything is sent, instead of querying with an empty
		// location.
		if (StringUtils.isBlank(latitude) || StringUtils.isBlank(longitude)) {
			throw new Exception("Params loc is invalid!");
		}
		jo.put("loc", latitude + "," + longitude);
		jo.put("date", date);
		// The distance comes from the nearby_site_value preference, or 150 when that preference is
		// unset.
		jo.put("dis",
				GolfHousekeeper.defaultPrefs.getInt("nearby_site_value", 150));
		return jo;
	}

	/**
	 * The courses of the reply are kept (t_site_detail, t_commodity): the course lists merge the
	 * reply with them and the course screens read them by siteId.
	 */
	@Override
	protected void send(JSONObject param) throws IOException {
		super.send(param);
		// Saving happens only after a successful reply. If saving throws JSONException, the
		// request's code is overwritten with 9003 and the exception is not rethrown.
		if (isSuccess() && sites != null) {
			try {
				SiteDetailDao.saveAll(sites);
			} catch (JSONException e) {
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
