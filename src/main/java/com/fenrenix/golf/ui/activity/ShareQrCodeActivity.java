/*
 * Shows a share panel that sends a prepared message to WeChat chat, WeChat Moments, Sina Weibo or
 * SMS, depending on the "_id" and "type" extras the activity was started with. onCreate decides
 * the kind of share: the order, hole-in-one and goods ids build shareText at once, while ids not
 * tested there may start one background thread. That thread calls a request, under a waiting
 * dialog, and posts the result to handler with its own message code. On a button press
 * ShareClickListener walks a similar chain of flags and type strings to pick a builder: a
 * SendMessageToWX.Req for WeChat, plain text for Weibo and SMS. Flags, URLs and objects live in
 * fields shared by onCreate, the threads and the click path, so each builder needs its fields
 * filled before a button is tapped.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.ActivitiesInfo;
import com.fenrenix.golf.entity.ScoringCardObject;
import com.fenrenix.golf.entity.ScoringMatch;
import com.fenrenix.golf.entity.ScoringPlayer;
import com.fenrenix.golf.entity.ScoringPlayerGroup;
import com.fenrenix.golf.member.MemberInfoDao;
import com.fenrenix.golf.request.CaddyColorRequest;
import com.fenrenix.golf.request.CoachColorRequest;
import com.fenrenix.golf.request.ColorAuthRequest;
import com.fenrenix.golf.request.HjColorRequest;
import com.fenrenix.golf.request.IdMapRequest;
import com.fenrenix.golf.request.OrderDetailRequest2;
import com.fenrenix.golf.request.VideoRequest;
import com.fenrenix.golf.util.AppUtils;
import com.fenrenix.golf.util.DateUtils;
import com.fenrenix.golf.util.IntentUtils;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 分享二维码，提供微信，微信朋友圈，新浪微博分享
 */
public class ShareQrCodeActivity extends BaseActivity {

	/**
	 * WeChat API handle, created and registered in onCreate; both WeChat buttons send their
	 * request through it.
	 */
	private com.tencent.mm.opensdk.openapi.IWXAPI wxApi;
	/**
	 * Text that the order and goods shares send as is to WeChat, Weibo and SMS; only onCreate's
	 * order, hole-in-one and goods branches set it.
	 */
	private String shareText;
	/**
	 * Value of the "_id" extra: either one of the fixed markers tested in onCreate, or an id
	 * passed to the request objects and put into the scoring card URL.
	 */
	private String shareId;
	/**
	 * Value of the "type" extra; it picks the fetch thread in onCreate and the builder on each
	 * click. It is read with equals, so it must be present whenever no flag below is set.
	 */
	private String shareType;
	/**
	 * These URL fields are package-private and not assigned anywhere in this class, so other code
	 * must set each one before the builder and text method that read it run.
	 */
	String coachVideoUrl;
	String coachDetailUrl;
	String caddyDetailUrl;
	String caddyRecommendUrl;
	String venueUrl;
	/**
	 * Read from the intent on each half-round click, just before buildHalfRoundMessage or
	 * halfRoundText, which both dereference it.
	 */
	private ScoringPlayerGroup scoringPlayerGroup;
	/**
	 * Set in onCreate for the scoring card types; it sends clicks to the scoring card builders
	 * before any type string is checked.
	 */
	private boolean isScoringCard = false;
	/**
	 * Set when the id is "halfShare"; every click tests it first, so it takes priority over all
	 * other flags.
	 */
	private boolean isHalfRound = false;

	/**
	 * Set only in onCreate's order branches; this flag or isGoodsShare makes the WeChat buttons
	 * send shareText as a text message.
	 */
	private boolean isOrderShare = false;
	private boolean isGoodsShare = false;
	/**
	 * Filled from the intent in the order branch and used only to build shareText there.
	 */
	private String reserveName;
	private String dateTimeText;

	/**
	 * Fetches the id map for a scoring card off the main thread and always posts message 1000, so
	 * the waiting dialog can be closed even when the request fails.
	 */
	public class ShareDataThread extends Thread {


		@Override
		public void run() {
			// The message is taken before the request, so its code is 1000 whatever the outcome.
			Message msg = handler.obtainMessage(1000);
			IdMapRequest idMapRequest = new IdMapRequest(shareId);
			idMapRequest.execute();

			if (idMapRequest.isSuccess()) {
				// On failure shareInfo keeps its earlier contents, the empty map it was created
				// with unless set before.
				shareInfo = idMapRequest.getMap();
			}
			handler.sendMessage(msg);
		}

	}

	/**
	 * Goods fields come from the "orderothershare" intent and feed only shareText.
	 */
	private String goodsName;
	private String goodsPrice;
	private String goodsUnit;
	private String goodsNum;
	/**
	 * Read from the intent on each scoring card click, before buildScoringCardMessage or
	 * scoringCardText use it.
	 */
	private ScoringCardObject scoringCardObject;
	/**
	 * Written by ShareDataThread from its background thread when the id map request succeeds.
	 */
	private Map<String, String> shareInfo = new HashMap<String, String>();
	/**
	 * Read by the coach lesson card and text; no code in this class assigns it.
	 */
	String shareUrl;
	/**
	 * Field initializers run at construction, before onCreate, so the handler already exists when
	 * any fetch thread starts; it is given this activity.
	 */
	private Handler handler = new ShareQrCodeHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_qr_list);

		wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		// Registration of the app with WeChat is done once here, before any button can call
		// sendReq.
		wxApi.registerApp("YOUR_WECHAT_APP_ID");

		Intent intent = getIntent();
		// getExtras() and the "_id" value must both be non-null, because the equals calls below
		// are made on shareId.
		shareId = intent.getExtras().getString("_id");
		shareType = intent.getExtras().getString("type");

		// Fixed ids are tested first; only other ids reach the type-based branch that may start a
		// fetch.
		if (shareId.equals("halfShare")) {
			isHalfRound = true;
		} else if (shareId.equals("orderShare")) {// 订单分享
			String url = GolfHousekeeper.protocolHost + "/index/weixinshare";
			isOrderShare = true;
			findViewById(R.id.btn_share_message).setVisibility(View.VISIBLE);
			reserveName = getIntent().getStringExtra("reserveName");
			// dateTime is taken as seconds, since it is multiplied by 1000 before toDate; a
			// missing extra gives 0.
			long time = getIntent().getLongExtra("dateTime", 0);
			dateTimeText = DateUtils.formatDate(time);

			DateUtils.saveDate(DateUtils.toDate(time * 1000L), true);

			// The login auth value defaults to an empty string when the key is not stored.
			String mobile = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "");
			MemberInfoDao.findByAuth(mobile);

			// The sentence joins the booked course name, the tee-off time and the share page URL.
			shareText = "我已经订好" + reserveName + "，开球时间是" + dateTimeText + "，记得准时来打球哦！祝天天好心情~" + url;

		} else if (shareId.equals("orderholeinoneShare")) {//高尔夫管家一杆进洞：购买商品
			String url = GolfHousekeeper.protocolHost + "/index/weixinshare";
			isOrderShare = true;
			findViewById(R.id.btn_share_message).setVisibility(View.VISIBLE);
			reserveName = getIntent().getStringExtra("reserveName");
			long time = getIntent().getLongExtra("dateTime", 0);
			dateTimeText = DateUtils.formatDate(time);
			// A missing price_type extra defaults to 1, which falls to the generic sentence; 3 and
			// 2 each get a sentence with a fixed prize amount.
			int prizeType = getIntent().getIntExtra("price_type", 1);
			if (prizeType == 3) {
				shareText = "我在高尔夫管家买了一杆进洞险，任一洞打中都能得5万现金大奖！你也去看看吧：" + url;
			} else if (prizeType == 2) {
				shareText = "我在高尔夫管家买了一杆进洞险，任一洞打中都能得10万现金大奖！你也去看看吧：" + url;
			} else {
				shareText = "我在高尔夫管家买了一杆进洞险，任一洞打中都能得现金大奖！你也去看看吧：" + url;
			}
		} else if (shareId.equals("orderothershare")) {// 订单分享
			String url = GolfHousekeeper.protocolHost + "/index/weixinshare";
			isGoodsShare = true;
			findViewById(R.id.btn_share_message).setVisibility(View.VISIBLE);
			goodsName = getIntent().getStringExtra("goodsname");
			goodsPrice = getIntent().getStringExtra("goodsprice");
			goodsUnit = getIntent().getStringExtra("goodsunit");
			goodsNum = getIntent().getStringExtra("goodsnum");

			// Quantity, unit and name are joined with no separators, then the price and the share
			// page URL follow.
			shareText = "我买了" + goodsNum + goodsUnit + goodsName + "，" + goodsPrice + "元，非常实惠！去高尔夫管家看看吧：" + url;

		} else if (shareId.equals("") || shareId == null) {
			isScoringCard = false;
		} else {
			// Each type listed here starts at most one thread, handed to startThreadDialog before
			// start so the waiting dialog is tied to it. Types not listed, such as "moreactivity",
			// start nothing and are handled only at click time.
			if (shareType.equals("scoringcard") || shareType.equals("scoringresultrecord")) {
				isScoringCard = true;
				Thread thread = new ShareDataThread();
				startThreadDialog(R.string.common_waiting_please, thread);
				thread.start();
			} else if (shareType.equals("coachmyvideo")) {
				Thread thread = new CoachVideoThread();
				startThreadDialog(R.string.common_waiting_please, thread);
				thread.start();
			} else if (shareType.equals("studentorderstate")) {
				Thread thread = new StudentOrderStateThread();
				startThreadDialog(R.string.common_waiting_please, thread);
				thread.start();
			} else if (shareType.equals("studentcoachdetail")) {
				Thread thread = new CoachDetailThread(shareId);
				startThreadDialog(R.string.common_waiting_please, thread);
				thread.start();
			} else if (shareType.equals("caddydetail")) {
				Thread thread = new CaddyDetailThread(shareId);
				startThreadDialog(R.string.common_waiting_please, thread);
				thread.start();
			} else if (shareType.equals("caddysharerecommend")) {
				Thread thread = new CaddyRecommendThread(shareId);
				startThreadDialog(R.string.common_waiting_please, thread);
				thread.start();
			} else if (shareType.equals("membershipdetail")) {
				Thread thread = new MembershipDetailThread(shareId);
				startThreadDialog(R.string.common_waiting_please, thread);
				thread.start();
			}
		}

		// All five buttons get an instance of the same listener class, which dispatches on the
		// view id.
		View btnMessageView = findViewById(R.id.btn_share_message);
		View btnSessionView = findViewById(R.id.btn_share_session);
		View btnQuanView = findViewById(R.id.btn_share_quan);
		View btnWeiboView = findViewById(R.id.btn_share_weibo);
		View btnCancel = findViewById(R.id.btn_cancel);

		btnMessageView.setOnClickListener(new ShareClickListener());
		btnSessionView.setOnClickListener(new ShareClickListener());
		btnQuanView.setOnClickListener(new ShareClickListener());
		btnWeiboView.setOnClickListener(new ShareClickListener());
		btnCancel.setOnClickListener(new ShareClickListener());
	}

	/**
	 * Called by the handler once a fetch thread has reported: closes the waiting dialog.
	 */
	void refreshShareView() {
		dismissAsyncDialog();
	}

	/**
	 * Wraps shareText in a WeChat text object; used for order and goods shares, where no webpage
	 * card is built.
	 */
	private com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req buildTextMessage() {
		WXTextObject textObject = new WXTextObject();
		textObject.text = shareText;

		WXMediaMessage msgMedia = new WXMediaMessage();
		msgMedia.mediaObject = textObject;
		msgMedia.description = shareText;

		com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req reqMsg = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req();
		// The transaction string identifies the request to WeChat; this builder uses nanoTime, the
		// others currentTimeMillis.
		reqMsg.transaction = String.valueOf(System.nanoTime());
		reqMsg.message = msgMedia;

		return reqMsg;
	}

	/**
	 * Webpage card for a finished lesson linking to shareUrl, which coachLessonText also appends
	 * for text-only targets.
	 */
	private com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req buildCoachLessonMessage() {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = shareUrl;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = "这是我上过的一节教练课，分享给您看看吧！";
		msg.description = "省时省心省力，找教练学球就是这么简单！一切尽在\"高尔夫管家\"";

		com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req reqMsg = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req();
		reqMsg.transaction = String.valueOf(System.currentTimeMillis());
		reqMsg.message = msg;

		return reqMsg;
	}

	private String coachLessonText() {
		return "这是我上过的一节教练课，分享给您看看吧！" + shareUrl;
	}

	private String coachVideoText() {
		// This local shareText shadows the field, so appending the URL leaves the field unchanged.
		String shareText = "羡慕他的姿势？或者你更棒？快来体验高尔夫管家，你也可以哦！";
		return shareText += coachVideoUrl;
	}

	/**
	 * Turns a time in seconds into a year年month月day日 string: it multiplies by 1000 for Date,
	 * formats yyyy-MM-dd in the default time zone, then keeps characters 0 to 4, 5 to 7 and 8 to
	 * 10, dropping the two dashes.
	 */
	private String formatDate(long time) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date(time * 1000);
		String dateText = df.format(date);
		dateText = dateText.substring(0, 4) + "年" + dateText.substring(5, 7) + "月" + dateText.substring(8, 10) + "日";
		return dateText;
	}

	/**
	 * Weibo text for an activity: its share content followed directly by its URL, with no
	 * separator.
	 */
	private String activityShareText(ActivitiesInfo ai) {
		return ai.share_content + ai.url;
	}

	/**
	 * Same sentence as the buildMatchMessage description, with the match share URL appended for
	 * Weibo.
	 */
	private String matchShareText(ScoringMatch sm) {
		String dateText = formatDate(sm.getTime());
		String siteName = sm.getName();
		String text = dateText + "进行的" + siteName + "，记分卡分享给您！";
		text += sm.getShareUrl();
		return text;
	}

	/**
	 * Webpage card for an activity; title, description and link all come from the serialized
	 * ActivitiesInfo.
	 */
	private com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req buildActivityMessage(ActivitiesInfo ai) {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = ai.url;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = ai.share_title;
		msg.description = ai.share_content;

		com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req reqMsg = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req();
		reqMsg.transaction = String.valueOf(System.currentTimeMillis());
		reqMsg.message = msg;

		return reqMsg;
	}

	/**
	 * Card linking to the match share URL; the description names the match date and course.
	 */
	private com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req buildMatchMessage(ScoringMatch sm) {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = sm.getShareUrl();

		String dateText = formatDate(sm.getTime());
		String siteName = sm.getName();
		String text = dateText + "进行的" + siteName + "，记分卡分享给您！";

		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = "高尔夫管家记分卡";
		msg.description = text;

		com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req reqMsg = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req();
		reqMsg.transaction = String.valueOf(System.currentTimeMillis());
		reqMsg.message = msg;

		return reqMsg;
	}

	/**
	 * Builds the half-round card from scoringPlayerGroup, which the click handler sets first.
	 * Names are joined with 、 and the last one with 和: for A, B, C the loop gives A、, then A、B、,
	 * then trims the trailing 、 and adds 和C、, and the final trim leaves A、B和C. One player gives
	 * just A.
	 */
	private com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req buildHalfRoundMessage(String shareUrl) {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = shareUrl;

		String dateText = formatDate(scoringPlayerGroup.getTime());
		String siteName = scoringPlayerGroup.scoringSite.getName();
		int playerCount = scoringPlayerGroup.getScoringPlayers().size();

		String playerNames = "";
		ArrayList<ScoringPlayer> sps = scoringPlayerGroup.getScoringPlayers();
		// With several players, the last iteration replaces the separator before it with 和.
		if (playerCount > 1) {
			for (int i = 0; i < playerCount; i++) {
				if (i != playerCount - 1) {
					playerNames = playerNames + sps.get(i).name + "、";
				} else {
					// 最后一位球员前用“和”连接
					playerNames = playerNames.substring(0, playerNames.length() - 1) + "和";
					playerNames = playerNames + sps.get(i).name + "、";
				}
			}
		} else {
			for (int i = 0; i < playerCount; i++) {
				playerNames = playerNames + sps.get(i).name + "、";
			}
		}
		// Drops the trailing 、; the player list must hold at least one player, or the substring
		// end is -1 and this throws.
		playerNames = playerNames.substring(0, playerNames.length() - 1);
		StringBuffer sb = new StringBuffer();

		String text = "";
		// Both branches build the same sentence, so the number of par entries does not change the
		// text.
		if (scoringPlayerGroup.parNames.size() != 18) {
			sb.append(dateText).append("，").append(playerNames).append("在")
					.append(siteName).append("球场打了一场高尔夫，记分卡分享给您。");
			text = sb.toString();
		} else {
			sb.append(dateText).append("，").append(playerNames).append("在")
					.append(siteName).append("球场打了一场高尔夫，记分卡分享给您。");
			text = sb.toString();
		}

		// The title is fixed; only the description and link depend on the round.
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = "高尔夫管家记分卡";
		msg.description = text;

		com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req reqMsg = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req();
		reqMsg.transaction = String.valueOf(System.currentTimeMillis());
		reqMsg.message = msg;

		return reqMsg;
	}

	/**
	 * Text form of buildHalfRoundMessage for Weibo: same name joining and sentence, followed by
	 * the URL passed in.
	 */
	private String halfRoundText(String shareUrl) {
		String dateText = formatDate(scoringPlayerGroup.getTime());
		String siteName = scoringPlayerGroup.scoringSite.getName();
		int playerCount = scoringPlayerGroup.getScoringPlayers().size();

		String playerNames = "";
		ArrayList<ScoringPlayer> sps = scoringPlayerGroup.getScoringPlayers();
		if (playerCount > 1) {
			for (int i = 0; i < playerCount; i++) {
				if (i != playerCount - 1) {
					playerNames = playerNames + sps.get(i).name + "、";
				} else {
					playerNames = playerNames.substring(0, playerNames.length() - 1) + "和";
					playerNames = playerNames + sps.get(i).name + "、";
				}
			}
		} else {
			for (int i = 0; i < playerCount; i++) {
				playerNames = playerNames + sps.get(i).name + "、";
			}
		}
		// As above, an empty player list makes this substring throw.
		playerNames = playerNames.substring(0, playerNames.length() - 1);
		StringBuffer sb = new StringBuffer();

		String text = "";
		if (scoringPlayerGroup.parNames.size() != 18) {
			sb.append(dateText).append("，").append(playerNames).append("在")
					.append(siteName).append("球场打了一场高尔夫，记分卡分享给您。");
			text = sb.toString();
		} else {
			sb.append(dateText).append("，").append(playerNames).append("在")
					.append(siteName).append("球场打了一场高尔夫，记分卡分享给您。");
			text = sb.toString();
		}
		return text + shareUrl;
	}

	/**
	 * Generic app promotion text ending with the share page URL; a local shareUrl shadows the
	 * field.
	 */
	private String moreActivityText() {
		String shareUrl = GolfHousekeeper.protocolHost + "/index/weixinshare";
		return "中国高尔夫移动互联第一品牌“高尔夫管家”。订场、教练、记分一站搞定，靠谱实惠天天不断。我们都有管家了，你还不赶紧下一个。" + shareUrl;
	}

	/**
	 * Weibo text for a scoring card: the URL is built from shareId, and scoringCardObject must
	 * already be read from the intent. Its time is a string of seconds parsed with Long.parseLong,
	 * so a non-numeric value throws NumberFormatException.
	 */
	private String scoringCardText() {
		String shareUrl = GolfHousekeeper.protocolHost + "/index/share/showPutter/2/newColor/1/id/" + shareId;
		String dateText = formatDate(Long.parseLong(scoringCardObject.getTime()));
		String siteName = scoringCardObject.getName();
		int playerCount = scoringCardObject.getScoringPlayers().size();

		String playerNames = "";
		ArrayList<ScoringPlayer> sps = scoringCardObject.getScoringPlayers();
		// Same name joining as the half-round methods: A, B and C become A、B和C after the trim
		// below.
		if (playerCount > 1) {
			for (int i = 0; i < playerCount; i++) {
				if (i != playerCount - 1) {
					playerNames = playerNames + sps.get(i).name + "、";
				} else {
					playerNames = playerNames.substring(0, playerNames.length() - 1) + "和";
					playerNames = playerNames + sps.get(i).name + "、";
				}
			}
		} else {
			for (int i = 0; i < playerCount; i++) {
				playerNames = playerNames + sps.get(i).name + "、";
			}
		}
		playerNames = playerNames.substring(0, playerNames.length() - 1);
		StringBuffer sb = new StringBuffer();
		sb.append(dateText).append("，").append(playerNames).append("在")
				.append(siteName).append("球场打了一场高尔夫，记分卡分享给您。");
		String text = sb.toString();
		return text + shareUrl;
	}

	/**
	 * Card form of scoringCardText: same URL, date, course and player names, under a fixed title.
	 */
	private com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req buildScoringCardMessage() {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = GolfHousekeeper.protocolHost + "/index/share/showPutter/2/newColor/1/id/" + shareId;
		String dateText = formatDate(Long.parseLong(scoringCardObject.getTime()));
		String siteName = scoringCardObject.getName();
		int playerCount = scoringCardObject.getScoringPlayers().size();

		String playerNames = "";
		ArrayList<ScoringPlayer> sps = scoringCardObject.getScoringPlayers();
		if (playerCount > 1) {
			for (int i = 0; i < playerCount; i++) {
				if (i != playerCount - 1) {
					playerNames = playerNames + sps.get(i).name + "、";
				} else {
					playerNames = playerNames.substring(0, playerNames.length() - 1) + "和";
					playerNames = playerNames + sps.get(i).name + "、";
				}
			}
		} else {
			for (int i = 0; i < playerCount; i++) {
				playerNames = playerNames + sps.get(i).name + "、";
			}
		}
		playerNames = playerNames.substring(0, playerNames.length() - 1);
		StringBuffer sb = new StringBuffer();
		sb.append(dateText).append("，").append(playerNames).append("在")
				.append(siteName).append("球场打了一场高尔夫，记分卡分享给您。");
		String text = sb.toString();
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = "高尔夫管家记分卡";
		msg.description = text;

		com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req reqMsg = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req();
		reqMsg.transaction = String.valueOf(System.currentTimeMillis());
		reqMsg.message = msg;

		return reqMsg;
	}

	/**
	 * Promotion card for the share page, used by the "moreactivity" type on both WeChat buttons.
	 */
	private com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req buildMoreActivityMessage() {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = GolfHousekeeper.protocolHost + "/index/weixinshare";
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = "高尔夫管家 — 中国高尔夫移动互联第一品牌";
		msg.description = "订场，货真价实\n记分，简单好用\n围观，实时互动\n教练，称心如意";

		com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req reqMsg = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req();
		reqMsg.transaction = String.valueOf(System.currentTimeMillis());
		reqMsg.message = msg;

		return reqMsg;

	}

	/**
	 * Caddy detail card; caddyDetailUrl must be set before the button is pressed.
	 */
	private com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req buildCaddyDetailMessage() {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = caddyDetailUrl;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = "好球童就要向好朋友推荐~";
		msg.description = "向你推荐个很棒的球童，服务太到位啦！";

		com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req reqMsg = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req();
		reqMsg.transaction = String.valueOf(System.currentTimeMillis());
		reqMsg.message = msg;

		return reqMsg;
	}

	/**
	 * Weibo text for the same caddy link.
	 */
	private String caddyDetailText() {
		return "这个球童我觉得非常棒，推荐给大家~" + caddyDetailUrl;
	}

	/**
	 * Card that links to caddyRecommendUrl with fixed title and description.
	 */
	private com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req buildCaddyRecommendMessage() {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = caddyRecommendUrl;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = "分享注册管家球童有惊喜";
		msg.description = "壕，就是送钱！不信注册送给你看？";

		com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req reqMsg = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req();
		reqMsg.transaction = String.valueOf(System.currentTimeMillis());
		reqMsg.message = msg;

		return reqMsg;
	}

	private String caddyRecommendText() {
		return "分享注册管家球童有惊喜" + caddyRecommendUrl;
	}

	/**
	 * Coach detail card linking to coachDetailUrl.
	 */
	private com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req buildCoachDetailMessage() {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = coachDetailUrl;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = "这是我看到的一个教练，听听您的意见！";
		msg.description = "想拥有您的私人教练吗？上“高尔夫管家”选一个吧！";

		com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req reqMsg = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req();
		reqMsg.transaction = String.valueOf(System.currentTimeMillis());
		reqMsg.message = msg;

		return reqMsg;
	}

	/**
	 * Weibo text for the coach link; the local shareText shadows the field, which stays unchanged.
	 */
	private String coachDetailText() {
		String shareUrl = coachDetailUrl;
		System.out.println(shareUrl);
		String shareText = "这是我看到的一个教练，听听您的意见！";
		return shareText += shareUrl;
	}

	/**
	 * Coach video card linking to coachVideoUrl; coachVideoText gives the same link for Weibo.
	 */
	private com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req buildCoachVideoMessage() {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = coachVideoUrl;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = "羡慕他的姿势？或者你更棒？快来体验高尔夫管家，你也可以哦！";
		msg.description = "还有更多精彩内容哦！";

		com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req reqMsg = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req();
		reqMsg.transaction = String.valueOf(System.currentTimeMillis());
		reqMsg.message = msg;

		return reqMsg;
	}

	/**
	 * Membership card linking to venueUrl; membershipText is its Weibo text.
	 */
	private com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req buildMembershipMessage() {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = venueUrl;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = "这个球场的会籍挺不错哒";
		msg.description = "海量高尔夫球场会籍交易，尽在高尔夫管家";

		com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req reqMsg = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req();
		reqMsg.transaction = String.valueOf(System.currentTimeMillis());
		reqMsg.message = msg;

		return reqMsg;
	}

	private String membershipText() {
		return "高尔夫管家会籍交易里这个球场的会籍不错哦！" + venueUrl;
	}

	/**
	 * Loads the order detail for shareId and posts code 1001; obj stays null when the request
	 * fails.
	 */
	private class StudentOrderStateThread extends Thread {
		@Override
		public void run() {
			// Thread.run only calls a Runnable target, and none is given here, so this call does
			// nothing.
			super.run();
			Message msg = handler.obtainMessage(1001);
			OrderDetailRequest2 orderRequest = new OrderDetailRequest2(shareId);
			orderRequest.execute();

			if (orderRequest.isSuccess()) {
				msg.obj = orderRequest.getDetail();
			}
			handler.sendMessage(msg);
		}
	}

	/**
	 * Loads the video URL for shareId and posts code 1002, with the URL or null as obj.
	 */
	private class CoachVideoThread extends Thread {
		@Override
		public void run() {
			super.run();
			Message msg = handler.obtainMessage(1002);
			VideoRequest vq = new VideoRequest(shareId);
			vq.execute();

			if (vq.isSuccess()) {
				msg.obj = vq.getVideoUrl();
			}
			handler.sendMessage(msg);
		}
	}

	/**
	 * Keeps its own copy of the id from the constructor, then posts code 1003 with the coach
	 * result or null.
	 */
	private class CoachDetailThread extends Thread {
		private String shareId;

		public CoachDetailThread(String shareId) {
			this.shareId = shareId;
		}

		@Override
		public void run() {
			super.run();
			Message msg = handler.obtainMessage(1003);
			CoachColorRequest cr = new CoachColorRequest(shareId);
			cr.execute();
			if (cr.isSuccess()) {
				msg.obj = cr.getColor();
			}
			handler.sendMessage(msg);
		}
	}

	/**
	 * Posts code 1004 with the caddy request result, or null obj on failure.
	 */
	private class CaddyDetailThread extends Thread {
		private String shareId;

		public CaddyDetailThread(String shareId) {
			this.shareId = shareId;
		}

		@Override
		public void run() {
			super.run();
			Message msg = handler.obtainMessage(1004);
			CaddyColorRequest ccr = new CaddyColorRequest(shareId);
			ccr.execute();
			if (ccr.isSuccess()) {
				msg.obj = ccr.getResult();
			}
			handler.sendMessage(msg);
		}
	}

	/**
	 * Posts code 1006, not the next number after 1004; the handler must match on this value.
	 */
	private class CaddyRecommendThread extends Thread {
		private String shareId;

		public CaddyRecommendThread(String shareId) {
			this.shareId = shareId;
		}

		@Override
		public void run() {
			super.run();
			Message msg = handler.obtainMessage(1006);
			ColorAuthRequest cr = new ColorAuthRequest(shareId);
			cr.execute();
			if (cr.isSuccess()) {
				msg.obj = cr.getColor();
			}
			handler.sendMessage(msg);
		}
	}

	/**
	 * Posts code 1005 with the membership request result, or null obj on failure.
	 */
	private class MembershipDetailThread extends Thread {
		private String shareId;

		public MembershipDetailThread(String shareId) {
			this.shareId = shareId;
		}

		@Override
		public void run() {
			super.run();
			Message msg = handler.obtainMessage(1005);
			HjColorRequest cr = new HjColorRequest(shareId);
			cr.execute();
			if (cr.isSuccess()) {
				msg.obj = cr.getResult();
			}
			handler.sendMessage(msg);
		}
	}

	/**
	 * 调用分享
	 */
	private class ShareClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// The launch intent is read again on each click to pull the serialized objects that
			// some share types need.
			Intent intent = getIntent();
			// WeChat is checked by package name on every click; without it both WeChat buttons
			// only show a toast.
			boolean isInstalledWx = AppUtils.isAppInstalled(ShareQrCodeActivity.this, "com.tencent.mm");
			switch (v.getId()) {
				case R.id.btn_cancel:
					ShareQrCodeActivity.this.finish();
					break;

				case R.id.btn_share_session:
					if (isInstalledWx) {
						// SHARE_ZONE is reset to false on every WeChat send; commit writes it
						// synchronously before the request goes out.
						SharedPreferences.Editor editor = GolfHousekeeper.defaultPrefs.edit();
						editor.putBoolean("SHARE_ZONE", false);
						editor.commit();

						com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req req;
						// Flags are tested before shareType, so shareType is read only when none
						// is set, and then it must be non-null.
						if (isHalfRound) {
							String shareUrl = intent.getExtras().getString("url");
							scoringPlayerGroup = (ScoringPlayerGroup) intent.getSerializableExtra("scoringPlayerGroup");
							req = buildHalfRoundMessage(shareUrl);
						} else if (isScoringCard) {
							scoringCardObject = (ScoringCardObject) intent.getSerializableExtra("scoringCardObject");
							req = buildScoringCardMessage();
						} else if (isOrderShare || isGoodsShare) {//订单的分享
							req = buildTextMessage();
						} else if (shareType.equals("coachmyvideo")) {
							req = buildCoachVideoMessage();
						} else if (shareType.equals("studentorderstate")) {
							req = buildCoachLessonMessage();
						} else if (shareType.equals("studentcoachdetail")) {
							req = buildCoachDetailMessage();
						} else if (shareType.equals("caddydetail")) {
							req = buildCaddyDetailMessage();
						} else if (shareType.equals("caddysharerecommend")) {
							req = buildCaddyRecommendMessage();
						} else if (shareType.equals("moreactivity")) {
							req = buildMoreActivityMessage();
						} else if (shareType.equals("ScoringMatchCardShare")) {
							ScoringMatch sm = (ScoringMatch) intent.getSerializableExtra("scoringMatch");
							req = buildMatchMessage(sm);
						} else if (shareType.equals("ActivitiesActivity")) {
							ActivitiesInfo ai = (ActivitiesInfo) intent.getSerializableExtra("ActivitiesInfo");
							req = buildActivityMessage(ai);
						} else if (shareType.equals("membershipdetail")) {
							req = buildMembershipMessage();
						} else {
							// An unknown type returns without sending or finishing, so the panel
							// stays open.
							return;
						}
						// 0：分享到微信会话
						req.scene = 0;
						wxApi.sendReq(req);
						// The activity closes right after handing the request to WeChat; no reply
						// is awaited here.
						ShareQrCodeActivity.this.finish();
					} else {
						Toast.makeText(ShareQrCodeActivity.this, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
					}
					break;

				case R.id.btn_share_quan:
					if (isInstalledWx) {
						SharedPreferences.Editor editor = GolfHousekeeper.defaultPrefs.edit();
						editor.putBoolean("SHARE_ZONE", false);
						editor.commit();

						com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req req;
						if (isHalfRound) {
							// Overwrites the false written just above, so after a Moments share of
							// a half round SHARE_ZONE is true.
							SharedPreferences.Editor editor2 = GolfHousekeeper.defaultPrefs.edit();
							editor2.putBoolean("SHARE_ZONE", true);
							editor2.commit();

							String shareUrl = intent.getExtras().getString("url");
							scoringPlayerGroup = (ScoringPlayerGroup) intent.getSerializableExtra("scoringPlayerGroup");
							req = buildHalfRoundMessage(shareUrl);
						} else if (isScoringCard) {
							// Scoring cards sent to Moments also set SHARE_ZONE to true; every
							// other type leaves it false.
							SharedPreferences.Editor editor2 = GolfHousekeeper.defaultPrefs.edit();
							editor2.putBoolean("SHARE_ZONE", true);
							editor2.commit();

							scoringCardObject = (ScoringCardObject) intent.getSerializableExtra("scoringCardObject");
							req = buildScoringCardMessage();
						} else if (isOrderShare || isGoodsShare) {//订单的分享
							req = buildTextMessage();
						} else if (shareType.equals("coachmyvideo")) {
							req = buildCoachVideoMessage();
						} else if (shareType.equals("studentorderstate")) {
							req = buildCoachLessonMessage();
						} else if (shareType.equals("studentcoachdetail")) {
							req = buildCoachDetailMessage();
						} else if (shareType.equals("caddydetail")) {
							req = buildCaddyDetailMessage();
						} else if (shareType.equals("caddysharerecommend")) {
							req = buildCaddyRecommendMessage();
						} else if (shareType.equals("moreactivity")) {
							req = buildMoreActivityMessage();
						} else if (shareType.equals("ScoringMatchCardShare")) {
							ScoringMatch sm = (ScoringMatch) intent.getSerializableExtra("scoringMatch");
							req = buildMatchMessage(sm);
						} else if (shareType.equals("ActivitiesActivity")) {
							ActivitiesInfo ai = (ActivitiesInfo) intent.getSerializableExtra("ActivitiesInfo");
							req = buildActivityMessage(ai);
						} else if (shareType.equals("membershipdetail")) {
							req = buildMembershipMessage();
						} else {
							return;
						}
						// 1：分享到朋友圈
						req.scene = 1;
						wxApi.sendReq(req);
						ShareQrCodeActivity.this.finish();
					} else {
						Toast.makeText(ShareQrCodeActivity.this, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
					}
					break;

				case R.id.btn_share_weibo:
					// Weibo is checked on its own, only when its button is pressed.
					boolean isInstallWb = AppUtils.isAppInstalled(ShareQrCodeActivity.this, "com.sina.weibo");
					if (isInstallWb) {
						String weiboText;
						if (isHalfRound) {
							String shareUrl = intent.getExtras().getString("url");
							scoringPlayerGroup = (ScoringPlayerGroup) intent.getSerializableExtra("scoringPlayerGroup");
							weiboText = halfRoundText(shareUrl);
						} else if (isScoringCard) {
							scoringCardObject = (ScoringCardObject) intent.getSerializableExtra("scoringCardObject");
							weiboText = scoringCardText();
						} else if (isOrderShare || isGoodsShare) {//订单的分享
							weiboText = shareText;
						} else if (shareType.equals("coachmyvideo")) {
							weiboText = coachVideoText();
						} else if (shareType.equals("studentorderstate")) {
							weiboText = coachLessonText();
						} else if (shareType.equals("studentcoachdetail")) {
							weiboText = coachDetailText();
						} else if (shareType.equals("caddydetail")) {
							weiboText = caddyDetailText();
						} else if (shareType.equals("caddysharerecommend")) {
							weiboText = caddyRecommendText();
						} else if (shareType.equals("moreactivity")) {
							weiboText = moreActivityText();
						} else if (shareType.equals("ScoringMatchCardShare")) {
							ScoringMatch sm = (ScoringMatch) intent.getSerializableExtra("scoringMatch");
							weiboText = matchShareText(sm);
						} else if (shareType.equals("ActivitiesActivity")) {
							ActivitiesInfo ai = (ActivitiesInfo) intent.getSerializableExtra("ActivitiesInfo");
							weiboText = activityShareText(ai);
						} else if (shareType.equals("membershipdetail")) {
							weiboText = membershipText();
						} else {
							// Unknown types still open Weibo, with empty text.
							weiboText = "";
						}
						// The chosen text goes into an intent built by IntentUtils, and the panel
						// closes after launching it.
						Intent it2 = IntentUtils.buildWeiboIntent(weiboText);
						ShareQrCodeActivity.this.startActivity(it2);
						ShareQrCodeActivity.this.finish();
					} else {
						Toast.makeText(ShareQrCodeActivity.this, "请先安装新浪微博客户端", Toast.LENGTH_SHORT).show();
					}
					break;

				case R.id.btn_share_message:
					// SMS sends shareText with an empty recipient; onCreate makes this button
					// visible only in the order and goods branches, which also set shareText.
					Intent it = IntentUtils.buildSmsIntent("", shareText);
					ShareQrCodeActivity.this.startActivity(it);
					ShareQrCodeActivity.this.finish();
					break;
			}
		}
	}

}
