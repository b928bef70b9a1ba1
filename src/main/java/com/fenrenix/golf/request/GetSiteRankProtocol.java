/*
 * Asks for one course's ratings and comments by siteId, then, once a successful reply has set
 * siteRank, turns every comment into a RankInfo that also carries the course-wide ratings and
 * saves the lot through RankInfoDao.saveAll under that siteId.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.BookSiteRank;
import com.fenrenix.golf.entity.RankInfo;
import com.fenrenix.golf.entity.SiteEvaluate;
import com.fenrenix.golf.member.RankInfoDao;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks for a course's ratings and comments.
 */
public class GetSiteRankProtocol extends BaseRequest {

	private String siteId;
	private BookSiteRank siteRank;

	public GetSiteRankProtocol(String siteId) {
		this.siteId = siteId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();
		// The empty default means "auth" is always present, holding an empty string when no login
		// is stored.
		jsonObject.put("auth", GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", ""));
		jsonObject.put("siteId", siteId);
		return jsonObject;
	}

	/**
	 * The comments of the reply are kept in rank_info, where the comment list reads them; each
	 * carries the course's ratings.
	 */
	@Override
	protected void send(JSONObject param) throws IOException {
		super.send(param);
		// Nothing is saved on failure or while siteRank is still null.
		if (isSuccess() && siteRank != null) {
			List<RankInfo> rankInfos = new ArrayList<RankInfo>();
			try {
				for (SiteEvaluate evaluate : siteRank.getEvaluateArrayList()) {
					// Each SiteEvaluate is written to JSON by gson and parsed back by
					// RankInfo.fromJson; the six site ratings are then copied onto it.
					RankInfo rankInfo = RankInfo.fromJson(new JSONObject(gson.toJson(evaluate)));
					rankInfo.siteId = siteId;
					rankInfo.rank = siteRank.getRank();
					rankInfo.lrank = siteRank.getLrank();
					rankInfo.frank = siteRank.getFrank();
					rankInfo.crank = siteRank.getCrank();
					rankInfo.hrank = siteRank.getHrank();
					rankInfo.erank = siteRank.getErank();
					rankInfos.add(rankInfo);
				}
			} catch (JSONException e) {
				// One bad comment aborts the whole batch: code is replaced with 9003 and saveAll
				// is skipped, so no comment from this reply is stored.
				code = 9003;
				return;
			}
			// Also runs with an empty list when the reply has no comments.
			RankInfoDao.saveAll(siteId, rankInfos);
		}
	}

	public BookSiteRank getSiteRank() {
		return siteRank;
	}
}
