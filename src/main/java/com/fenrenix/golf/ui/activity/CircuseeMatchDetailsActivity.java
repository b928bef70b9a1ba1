/*
 * Shows a live spectator view of one golf scoring group. The group arrives as a serialized intent
 * extra, and its first and optional second set of holes are collected into allCups. Player
 * headers, running totals and a GridView scoreboard are then built from it. Broadcasts drive live
 * updates: "receive:audience:modify" passes a one-hole score to updateScore, which merges it into
 * the player's maps and rebuilds the header and grid. "successful" joins the room on the bound
 * SocketService, and "receive:audience:close" marks the round ended. siteCount, playerCount,
 * allCups and teeIndex1-4 are shared state that ScoreAdapter reads at draw time, so they must be
 * set before an adapter is attached.
 */
package com.fenrenix.golf.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.ScoringPlayer;
import com.fenrenix.golf.entity.ScoringPlayerGroup;
import com.fenrenix.golf.entity.SiteCup;
import com.fenrenix.golf.request.RoomRequest2;
import com.fenrenix.golf.socket.SocketService;
import com.fenrenix.golf.util.DateUtils;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CircuseeMatchDetailsActivity extends BaseActivity {
	/** 赛场数量 1~2 **/
	private int siteCount = 1;
	/** 比赛球员 0~4 **/
	private int playerCount = 4;
	/** 每个球洞的信息 **/
	ArrayList<SiteCup> allCups = new ArrayList<>();
	/**	组信息**/
	ScoringPlayerGroup scoringPlayerGroup=new ScoringPlayerGroup();
	/** 两个赛场的所有洞 **/
	private ArrayList<SiteCup> firstSiteCups, secondSiteCups;

	private RelativeLayout matchDetailsLayout;
	private TextView totalParView, titleView;
	private TextView playerName1, playerName2, playerName3, playerName4;// 人员姓名
	private TextView totalScore1, totalScore2, totalScore3, totalScore4;// 总成绩
	private TextView teeLabel1, teeLabel2, teeLabel3, teeLabel4;// tee颜色
	private TextView scoreboardName1, scoreboardName2, scoreboardName3, scoreboardName4;// 数字积分板上的姓名
	private LinearLayout playerLayout1, playerLayout2, playerLayout3, playerLayout4;// 每个球员小布局
	private ImageView shareButton;
	/**
	 * Zero-based indexes into a cup's comma-separated tee string, derived as teeColor - 1; the
	 * default 3 matches teeColor 4, which setTeeColorBackground draws white.
	 */
	private int teeIndex1 = 4 - 1, teeIndex2 = 4 - 1, teeIndex3 = 4 - 1, teeIndex4 = 4 - 1;
	private GridView scoreGrid;

	private boolean isBroadcastClosed = false;
	/**
	 * fromPage equal to "ScoringMatchOutsActivity" selects the group-number title and makes
	 * initData read position and eventId.
	 */
	String fromPage,eventId;
	private MyBroadcastReceiver broadcastReceiver = new MyBroadcastReceiver();

	private Intent serviceIntent;
	/**
	 * Group number shown in the title as "第n组"; defaults to 0 when the extra is absent.
	 */
	private int position;
	/**
	 * Room joined through socketService when the "successful" broadcast arrives.
	 */
	private String roomId;
	/**
	 * Cup that the most recent pushed score belongs to, resolved from the site and hole indexes in
	 * updateScore.
	 */
	private SiteCup currentCup;
	SocketService socketService;

	public final int MSG_ROOM_REQUEST = 1002;
	/**
	 * What code handling MSG_ROOM_FETCHED receives: RoomFetchThread sends it with the request
	 * result in obj.
	 */
	public final int MSG_ROOM_FETCHED = 1003;

	private Handler messageHandler = new CircuseeMatchDetailsHandler(this);

	/**
	 * Passed to bindService in onCreate and to unbindService in onDestroy, so the same instance
	 * must be used for both.
	 */
	ServiceConnection serviceConnection = new MatchDetailsServiceConnection(this);

	/**
	 * 后台获取房间数据，成功后发送给 handler
	 */
	class RoomFetchThread extends Thread {
		private ScoringPlayerGroup group;

		public RoomFetchThread(ScoringPlayerGroup group) {
			this.group = group;
		}

		/**
		 * The request runs synchronously on this worker thread; a message goes to the handler only
		 * on success, so a failed fetch produces no message at all.
		 */
		public void run() {
			Message message = messageHandler.obtainMessage(MSG_ROOM_FETCHED);
			RoomRequest2 request = new RoomRequest2(group.getRoomId());
			request.execute();
			if (request.isSuccess()) {
				message.obj = request.getResult();
				messageHandler.sendMessage(message);
			}
		}
	}

	/**
	 * 计算已打各洞的总标准杆
	 * @param scoringPlayerGroup
	 * @return
	 */
	private String getTotalPar(ScoringPlayerGroup scoringPlayerGroup) {
		// Builds the union of hole names from every player's putvalue keys, keeping first-seen
		// order and skipping duplicates. For example, putts on "A1","A2" and "A2","A3" give three
		// names.
		List<String> coursesTeeSubpars = new ArrayList<String>();
		for (int k = 0; k < scoringPlayerGroup.scoringPlayers.size(); k++) {
			ScoringPlayer scoringPlayer = scoringPlayerGroup.scoringPlayers.get(k);
			for (String hole : scoringPlayer.putvalue.keySet())
			{
				if (!coursesTeeSubpars.contains(hole))
				{
					coursesTeeSubpars.add(hole);
				}
			}
		}
		int hole_par = 0;
		// Adds each name's par from allCups, e.g. pars 4, 3 and 5 give "12"; a name with no
		// matching cup adds nothing, and with no putts at all the result is "0".
		for (String num : coursesTeeSubpars) {
			for (int i = 0; i < allCups.size(); i++) {
				if (allCups.get(i).getCupName().equals(num)) {
					hole_par = hole_par + Integer.parseInt(allCups.get(i).getCupNum());
					// Stops at the first cup with that name, so a name appearing in both sites is
					// counted once.
					break;
				}
			}
		}
		return hole_par + "";
	}

	/**
	 * 求出该运动员的总成绩，为0时返回空串
	 */

	private String sumScores(LinkedHashMap<String, Integer> values) {
		// Sums the gross strokes in realValue, e.g. {A1:5, A2:4} gives "9"; an empty map or a zero
		// total returns "" so the total cell stays blank.
		int total = 0;
		for (Map.Entry<String, Integer> entry : values.entrySet()) {
			int cup = (int) entry.getValue();
			total += cup;
		}
		if(total==0){
			return "";
		}else{
			return total + "";
		}
	}

	/**
	 * 设置tee颜色背景
	 * @param textView
	 * @param teeColor
	 */
	private void setTeeColorBackground(TextView textView, int teeColor) {
		// teeColor values 1 to 5 map to drawables; any other value leaves the existing background
		// as it is.
		switch (teeColor) {
			case 1:
				textView.setBackgroundResource(R.drawable.scoring_teecolor_black);
				break;
			case 2:
				textView.setBackgroundResource(R.drawable.scoring_teecolor_gold);
				break;
			case 3:
				textView.setBackgroundResource(R.drawable.scoring_teecolor_blue);
				break;
			case 4:
				textView.setBackgroundResource(R.drawable.scoring_teecolor_white);
				break;
			case 5:
				textView.setBackgroundResource(R.drawable.scoring_teecolor_red);
				break;
		}
	}

	/**
	 * 设置hole背景标记， 高于标准杆标记蓝色, 等于标准杆标记黑色, 低于标准杆标记红色, 为空时清除背景
	 * 
	 * @param scoreView
	 * @param par
	 * @param cup
	 */
	private void setScoreBackground(TextView scoreView, String par, SiteCup cup) {
		// par here is the gross stroke count, compared with the cup's par. For example, on a par-4
		// hole 5 gives blue, 4 gives black and 3 gives red; a null or empty value clears the
		// background.
		if (par == null || par == "") {
			scoreView.setBackgroundDrawable(null);
			return;
		}
		if (Integer.parseInt(par) > Integer.parseInt(cup.getCupNum())) {
			scoreView.setBackgroundResource(R.drawable.scoring_teecolor_blue);
		} else if (Integer.parseInt(par) == Integer.parseInt(cup.getCupNum())) {
			scoreView.setBackgroundResource(R.drawable.scoring_teecolor_black);
		} else {
			scoreView.setBackgroundResource(R.drawable.scoring_teecolor_red);
		}
	}

	/**
	 * 整理已打的洞名并排序，计算前九洞和后九洞的标准杆
	 * 
	 * @param scoringPlayerGroup
	 */

	private void setupPars(ScoringPlayerGroup scoringPlayerGroup) {
		// parNames is replaced each call. The names come from the union of all players' putvalue
		// keys, the same way getTotalPar collects them.
		scoringPlayerGroup.parNames = new ArrayList<String>();

		List<String> coursesTeeSubpars = new ArrayList<String>();
		for (int k = 0; k < scoringPlayerGroup.scoringPlayers.size(); k++) {
			ScoringPlayer player = scoringPlayerGroup.scoringPlayers.get(k);
			for (String hole : player.putvalue.keySet())
			{
				if (!coursesTeeSubpars.contains(hole))
				{
					coursesTeeSubpars.add(hole);
				}
			}
		}
		List<String> coursesTeeSubparsrank = new ArrayList<String>(coursesTeeSubpars);

		// Natural String order, so names sort character by character; for example, "10" sorts
		// before "2".
		Collections.sort(coursesTeeSubparsrank, new Comparator<String>() {
			public int compare(String o1, String o2) {
				return o1.compareTo(o2);
			}
		});

		ArrayList<Integer> pars = new ArrayList<Integer>();
		ArrayList<Integer> nextpars = new ArrayList<Integer>();
		// Ten or more names split after the ninth, e.g. 12 names give 9 entries in pars and 3 in
		// nextpars; exactly nine names all stay in pars.
		if (coursesTeeSubparsrank.size() >= 10) {
			for (int i = 0; i < 9; i++) {
				scoringPlayerGroup.parNames.add(coursesTeeSubparsrank.get(i));
				for (int j = 0; j < allCups.size(); j++) {
					// A name with no matching cup still goes into parNames but adds no par, so
					// parNames and the par lists can differ in length.
					if (allCups.get(j).getCupName().equals(coursesTeeSubparsrank.get(i))) {
						pars.add(Integer.parseInt(allCups.get(j).getCupNum()));
						break;
					}
				}
			}
			for (int i = 9; i < coursesTeeSubparsrank.size(); i++) {
				scoringPlayerGroup.parNames.add(coursesTeeSubparsrank.get(i));
				for (int j = 0; j < allCups.size(); j++) {
					if (allCups.get(j).getCupName().equals(coursesTeeSubparsrank.get(i))) {
						nextpars.add(Integer.parseInt(allCups.get(j).getCupNum()));
						break;
					}
				}
			}
		} else {
			for (int i = 0; i < coursesTeeSubparsrank.size(); i++) {
				scoringPlayerGroup.parNames.add(coursesTeeSubparsrank.get(i));
				for (int j = 0; j < allCups.size(); j++) {
					if (allCups.get(j).getCupName().equals(coursesTeeSubparsrank.get(i))) {
						pars.add(Integer.parseInt(allCups.get(j).getCupNum()));
						break;
					}
				}
			}
		}
		// Both lists are stored on the group, replacing any previous ones.
		scoringPlayerGroup.setPars(pars);
		scoringPlayerGroup.setNextPars(nextpars);
	}

	/**
	 * 显示比赛详情：球员信息、总成绩和记分板
	 * 
	 */

	void showMatchDetails(final ScoringPlayerGroup scoringPlayerGroup) {

		LayoutInflater inflaterDl = getLayoutInflater();
		inflaterDl.inflate(R.layout.activity_match_popwindow, null, true);

		/** 定义布局 **/
		ImageView cancel = (ImageView) findViewById(R.id.cancel);
		ImageView chat = (ImageView) findViewById(R.id.chat);
		shareButton = (ImageView) findViewById(R.id.share);
		TextView siteName = (TextView) findViewById(R.id.siteName);
		siteName.setText(scoringPlayerGroup.scoringSite.getName());
		matchDetailsLayout = (RelativeLayout) findViewById(R.id.match_details_relativelayout);
		// The details layout is shown explicitly here.
		matchDetailsLayout.setVisibility(View.VISIBLE);
		TextView siteTime = (TextView) findViewById(R.id.siteTime);
		siteTime.setText(DateUtils.formatDate(scoringPlayerGroup.getTime()));
		shareButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Shares the group's own share URL; openShareQrCode also sends the
				// scoringPlayerGroup field along with it.
				openShareQrCode(scoringPlayerGroup.getShareUrl());
			}
		});
		titleView = (TextView) findViewById(R.id.title);
		// Title rule: opened from the group list it shows the group number; otherwise matchStatus
		// 1 shows "进行中" and any other status "已结束". fromPage must be non-null here.
		if (fromPage.equals("ScoringMatchOutsActivity")) {
			titleView.setText("第" + position + "组");
		} else if (scoringPlayerGroup.getMatchStatus() == 1) {
			titleView.setText("进行中");
		} else {
			titleView.setText("已结束");
		}

		playerLayout1 = (LinearLayout) findViewById(R.id.playerLayout1);
		playerLayout2 = (LinearLayout) findViewById(R.id.playerLayout2);
		playerLayout3 = (LinearLayout) findViewById(R.id.playerLayout3);
		playerLayout4 = (LinearLayout) findViewById(R.id.playerLayout4);

		teeLabel1 = (TextView) findViewById(R.id.playerTee1);
		teeLabel2 = (TextView) findViewById(R.id.playerTee2);
		teeLabel3 = (TextView) findViewById(R.id.playerTee3);
		teeLabel4 = (TextView) findViewById(R.id.playerTee4);
		playerName1 = (TextView) findViewById(R.id.player1);
		playerName2 = (TextView) findViewById(R.id.player2);
		playerName3 = (TextView) findViewById(R.id.player3);
		playerName4 = (TextView) findViewById(R.id.player4);
		scoreboardName1 = (TextView) findViewById(R.id.name1);
		scoreboardName2 = (TextView) findViewById(R.id.name2);
		scoreboardName3 = (TextView) findViewById(R.id.name3);
		scoreboardName4 = (TextView) findViewById(R.id.name4);
		totalScore1 = (TextView) findViewById(R.id.total1);
		totalScore2 = (TextView) findViewById(R.id.total2);
		totalScore3 = (TextView) findViewById(R.id.total3);
		totalScore4 = (TextView) findViewById(R.id.total4);
		totalParView = (TextView) findViewById(R.id.totalpar);
		totalParView.setText(getTotalPar(scoringPlayerGroup));

		// playerCount drives the grid height, the hidden columns below and the adapter's row
		// count.
		playerCount = scoringPlayerGroup.scoringPlayers.size();
		if (scoringPlayerGroup.getSecondSiteName() == null) {
			siteCount = 1;
		} else {
			siteCount = 2;
		}
		// Only the first four players are shown, because indexes past 3 match no case. Each
		// player's tee index is teeColor - 1, e.g. teeColor 2 gives index 1 into the cup's tee
		// list.
		for (int i = 0; i < scoringPlayerGroup.getScoringPlayers().size(); i++) {
			ScoringPlayer player = scoringPlayerGroup.getScoringPlayers().get(i);
			switch (i) {
			case 0:
				playerName1.setText(player.name);
				scoreboardName1.setText(player.name);
				teeIndex1 = player.teeColor - 1;
				setTeeColorBackground(teeLabel1, player.teeColor);
				totalScore1.setText(sumScores(player.realValue));
				break;
			case 1:
				playerName2.setText(player.name);
				scoreboardName2.setText(player.name);
				teeIndex2 = player.teeColor - 1;
				setTeeColorBackground(teeLabel2, player.teeColor);
				totalScore2.setText(sumScores(player.realValue));
				break;
			case 2:
				playerName3.setText(player.name);
				scoreboardName3.setText(player.name);
				teeIndex3 = player.teeColor - 1;
				setTeeColorBackground(teeLabel3, player.teeColor);
				totalScore3.setText(sumScores(player.realValue));
				break;
			case 3:
				playerName4.setText(player.name);
				teeIndex4 = player.teeColor - 1;
				scoreboardName4.setText(player.name);
				setTeeColorBackground(teeLabel4, player.teeColor);
				totalScore4.setText(sumScores(player.realValue));
				break;
			}
		}

		// Hides the header column, total and scoreboard name of each empty seat; a count of 4, 0
		// or more than 4 hides nothing, and nothing here makes hidden views visible again.
		switch (playerCount) {
		case 1:
			playerLayout2.setVisibility(View.GONE);
			playerLayout3.setVisibility(View.GONE);
			playerLayout4.setVisibility(View.GONE);
			totalScore2.setVisibility(View.GONE);
			totalScore3.setVisibility(View.GONE);
			totalScore4.setVisibility(View.GONE);
			scoreboardName2.setVisibility(View.GONE);
			scoreboardName3.setVisibility(View.GONE);
			scoreboardName4.setVisibility(View.GONE);
			break;
		case 2:
			playerLayout3.setVisibility(View.GONE);
			playerLayout4.setVisibility(View.GONE);
			totalScore3.setVisibility(View.GONE);
			totalScore4.setVisibility(View.GONE);
			scoreboardName3.setVisibility(View.GONE);
			scoreboardName4.setVisibility(View.GONE);
			break;
		case 3:
			playerLayout4.setVisibility(View.GONE);
			totalScore4.setVisibility(View.GONE);
			scoreboardName4.setVisibility(View.GONE);
			break;
		}
		/** 填充数据 **/
		scoreGrid = (GridView) findViewById(R.id.gridView);
		// 9 columns per site, so 9 or 18.
		scoreGrid.setNumColumns(siteCount * 9);
		// 630dp per site, which is 9 columns of 70dp, and 70dp per row including the header. For
		// example, 2 sites and 3 players give 1260dp by 280dp before dp2px conversion.
		scoreGrid.setLayoutParams(new LinearLayout.LayoutParams(dp2px(this, 630*siteCount),dp2px(this, 70 * (playerCount + 1))));
		// The adapter reads siteCount, playerCount and the tee indexes when it draws, not when it
		// is created.
		ScoreAdapter scoreAdapter = new ScoreAdapter(this, scoringPlayerGroup);
		scoreGrid.setAdapter(scoreAdapter);

		// 设置点击监听
		chat.setOnClickListener(new CircuseeMatchChatListener(this, scoringPlayerGroup));
		// 点击事件
		cancel.setOnClickListener(new CircuseeMatchCloseListener(this));
	}

	final void showErrorMessage(String error) {
		Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
	}

	/**
	 * The extras "_id", "scoringPlayerGroup" and "url" are what ShareQrCodeActivity receives; the
	 * group goes as a Serializable.
	 */
	private void openShareQrCode(String url){
		Intent intent=new Intent();
		intent.setClass(this, ShareQrCodeActivity.class);
		intent.putExtra("_id", "halfShare");
		intent.putExtra("scoringPlayerGroup", scoringPlayerGroup);
		intent.putExtra("url", url);
		startActivity(intent);
	}


	/**
	 * Fills the grid row by row. Row 0 holds hole names and pars; row r, from 1 to 4, holds player
	 * r - 1. Each row has 9 * siteCount cells.
	 */
	class ScoreAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		private ScoringPlayerGroup group;
		/**
		 * Holds the current cell's to-par value as text, or "" when the player has no score on
		 * that hole; it is reassigned for every player cell.
		 */
		private String par = null;
		private SiteCup cup;

		public ScoreAdapter(Context context, ScoringPlayerGroup group) {
			inflater = LayoutInflater.from(context);
			this.group = group;
		}

		public int getCount() {
			// For example, 1 site and 3 players give 9 * 1 * 4 = 36 cells.
			return 9 * siteCount * (playerCount + 1);
		}

		/**
		 * Cells are built from the position alone, so no item objects are exposed.
		 */
		public Object getItem(int arg0) {
			return null;
		}

		public long getItemId(int arg0) {
			return arg0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ScoreViewHolder holder = null;
			// Standard holder reuse: the inflated views are looked up once and cached in the tag.
			if (convertView == null) {
				holder = new ScoreViewHolder();
				convertView = inflater.inflate(R.layout.activity_scoring_simpleitem, null);
				holder.nameView = (TextView) convertView.findViewById(R.id.t1);
				holder.parView = (TextView) convertView.findViewById(R.id.t2);
				holder.scoreView = (TextView) convertView.findViewById(R.id.e1);
				holder.cellLayout = (RelativeLayout) convertView.findViewById(R.id.r1);
				convertView.setTag(holder);
			} else {
				holder = (ScoreViewHolder) convertView.getTag();
			}
			// The column picks the cup and the row band picks the player. For example, with
			// siteCount 2, position 40 is column 4 in band 40 / 18 = 2, which is player index 1.
			cup = allCups.get(position % (9 * siteCount));
			// Header cells show the cup name and its par.
			if (position < 9 * siteCount) {
				holder.nameView.setText(allCups.get(position).getCupName());
				holder.nameView.setVisibility(View.VISIBLE);
				holder.parView.setText(allCups.get(position).getCupNum());
				holder.parView.setVisibility(View.VISIBLE);

			} else if (position < 9 * siteCount * 2) {
				holder.scoreView.setVisibility(View.VISIBLE);
				// value stores score relative to par (gross minus par, as written by updateScore);
				// a missing hole yields "".
				par = null == group.getScoringPlayers().get(0).value.get(cup.getCupName()) ? "" : group.getScoringPlayers().get(0).value.get(cup.getCupName())
						+ "";
				if (par == "") {
					// With no score, the cell shows the yardage at the player's tee from the cup's
					// comma-separated tee list, followed by "码", in grey at 17sp. A single-space
					// entry shows blank; for example, list "410,395,370" with teeIndex1 = 2 shows
					// "370码".
					holder.scoreView.setText(cup.getTee().split(",")[teeIndex1].equals(" ") ? "" : cup.getTee().split(",")[teeIndex1] + "码");
					holder.scoreView.setTextColor(0xff808080);
					holder.scoreView.setTextSize(17);
				} else {
					// Gross is rebuilt as to-par plus par. For example, value -1 on a par 4 shows
					// "3" in white at 22sp, and setScoreBackground then colours the cell red.
					holder.scoreView.setText(par == "" ? "" : (Integer.parseInt(par) + Integer.parseInt(cup.getCupNum())) + "");
					holder.scoreView.setTextColor(0xffffffff);
					holder.scoreView.setTextSize(22);
					setScoreBackground(holder.scoreView, par == "" ? "" : (Integer.parseInt(par) + Integer.parseInt(cup.getCupNum())) + "", cup);
				}
			} else if (position < 9 * siteCount * 3) {
				holder.scoreView.setVisibility(View.VISIBLE);
				// Same rendering for the second player, using teeIndex2.
				par = null == group.getScoringPlayers().get(1).value.get(cup.getCupName()) ? "" : group.getScoringPlayers().get(1).value.get(cup.getCupName())
						+ "";
				if (par == "") {
					holder.scoreView.setText(cup.getTee().split(",")[teeIndex2].equals(" ") ? "" : cup.getTee().split(",")[teeIndex2] + "码");
					holder.scoreView.setTextColor(0xff808080);
					holder.scoreView.setTextSize(17);
				} else {
					holder.scoreView.setText(par == "" ? "" : (Integer.parseInt(par) + Integer.parseInt(cup.getCupNum())) + "");
					holder.scoreView.setTextColor(0xffffffff);
					holder.scoreView.setTextSize(22);
					setScoreBackground(holder.scoreView, par == "" ? "" : (Integer.parseInt(par) + Integer.parseInt(cup.getCupNum())) + "", cup);
				}
			} else if (position < 9 * siteCount * 4) {
				holder.scoreView.setVisibility(View.VISIBLE);
				// Same rendering for the third player, using teeIndex3.
				par = null == group.getScoringPlayers().get(2).value.get(cup.getCupName()) ? "" : group.getScoringPlayers().get(2).value.get(cup.getCupName())
						+ "";
				if (par == "") {
					holder.scoreView.setText(cup.getTee().split(",")[teeIndex3].equals(" ") ? "" : cup.getTee().split(",")[teeIndex3] + "码");
					holder.scoreView.setTextColor(0xff808080);
					holder.scoreView.setTextSize(17);
				} else {
					holder.scoreView.setText(par == "" ? "" : (Integer.parseInt(par) + Integer.parseInt(cup.getCupNum())) + "");
					holder.scoreView.setTextColor(0xffffffff);
					holder.scoreView.setTextSize(22);
					setScoreBackground(holder.scoreView, par == "" ? "" : (Integer.parseInt(par) + Integer.parseInt(cup.getCupNum())) + "", cup);
				}
			} else if (position < 9 * siteCount * 5) {
				holder.scoreView.setVisibility(View.VISIBLE);
				// Same rendering for the fourth player, using teeIndex4.
				par = null == group.getScoringPlayers().get(3).value.get(cup.getCupName()) ? "" : group.getScoringPlayers().get(3).value.get(cup.getCupName())
						+ "";
				if (par == "") {
					holder.scoreView.setText(cup.getTee().split(",")[teeIndex4].equals(" ") ? "" : cup.getTee().split(",")[teeIndex4] + "码");
					holder.scoreView.setTextColor(0xff808080);
					holder.scoreView.setTextSize(17);
				} else {
					holder.scoreView.setText(par == "" ? "" : (Integer.parseInt(par) + Integer.parseInt(cup.getCupNum())) + "");
					holder.scoreView.setTextColor(0xffffffff);
					holder.scoreView.setTextSize(22);
					setScoreBackground(holder.scoreView, par == "" ? "" : (Integer.parseInt(par) + Integer.parseInt(cup.getCupNum())) + "", cup);
				}
			}
			return convertView;
		}

		private class ScoreViewHolder {
			TextView nameView;
			TextView parView;
			TextView scoreView;
			RelativeLayout cellLayout;
		}
	}


	/**
	 * 初始化洞表和总计表
	 */
	private void calculateTotals() {
		// Looks up both sites' cup lists by name. It stores the first site's pars in allpars, the
		// second site's pars in allnextPars, and every hole name in order in allparNames.
		firstSiteCups = scoringPlayerGroup.getScoringSite().cupMaps.get(scoringPlayerGroup.firstSiteName);
		secondSiteCups = scoringPlayerGroup.getScoringSite().cupMaps.get(scoringPlayerGroup.secondSiteName);
		ArrayList<Integer> pars = new ArrayList<Integer>();
		ArrayList<Integer> nextpars = new ArrayList<Integer>();
		ArrayList<String> parNames = new ArrayList<String>();
		List<String> firstSiteNames = new ArrayList<String>();
		List<String> secondSiteNames = new ArrayList<String>();

		for (int i = 0; i < firstSiteCups.size(); i++) {
			pars.add(Integer.parseInt(firstSiteCups.get(i).getCupNum()));
			parNames.add(firstSiteCups.get(i).getCupName());
			firstSiteNames.add(firstSiteCups.get(i).getCupName());
		}

		LinkedHashMap<String, Integer> rank = scoringPlayerGroup.parMap;
		if (secondSiteCups != null) {
			for (int i = 0; i < secondSiteCups.size(); i++) {
				nextpars.add(Integer.parseInt(secondSiteCups.get(i).getCupNum()));
				parNames.add(secondSiteCups.get(i).getCupName());
				secondSiteNames.add(secondSiteCups.get(i).getCupName());
			}
		}
		scoringPlayerGroup.allnextPars = nextpars;
		scoringPlayerGroup.allpars = pars;
		scoringPlayerGroup.allparNames = parNames;

		ArrayList<String> firstList = new ArrayList<String>();
		ArrayList<String> secondList = new ArrayList<String>();
		for (int i = 0; i < firstSiteCups.size(); i++) {
			firstList.add(firstSiteCups.get(i).getCupName());
		}
		if (secondSiteCups != null) {
			for (int i = 0; i < secondSiteCups.size(); i++) {
				secondList.add(secondSiteCups.get(i).getCupName());
			}
		}

		// For each player, totals are reset and then rebuilt from the holes in value. Gross from
		// realValue goes to total_out for first-site holes and to total_in for second-site holes,
		// and hole_num counts them. For example, A1=5, A2=4 and B1=6 give out 9, in 6 and 3 holes.
		for (int i = 0; i < scoringPlayerGroup.scoringPlayers.size(); i++) {
			scoringPlayerGroup.scoringPlayers.get(i).total_out = 0;
			scoringPlayerGroup.scoringPlayers.get(i).total_in = 0;
			scoringPlayerGroup.scoringPlayers.get(i).hole_num = 0;
			for (String hole : scoringPlayerGroup.scoringPlayers.get(i).getValue().keySet()) {
				if (firstList.contains(hole)) {
					// Adds once per cup carrying that name, so a name repeated within one site's
					// list is counted once per occurrence.
					for (int j = 0; j < firstSiteCups.size(); j++)
						if (firstSiteCups.get(j).getCupName().equals(hole)) {
							scoringPlayerGroup.scoringPlayers.get(i).total_out += scoringPlayerGroup.scoringPlayers.get(i).getRealValue()
									.get(firstSiteCups.get(j).getCupName());
							scoringPlayerGroup.scoringPlayers.get(i).hole_num = scoringPlayerGroup.scoringPlayers.get(i).hole_num + 1;
						}
				}
				// Only skips the second-site check for this hole; first-site totals are already
				// added.
				if (secondSiteCups == null || secondSiteCups.size() == 0) {
					continue;
				}
				if (secondList.contains(hole)) {
					for (int j = 0; j < secondSiteCups.size(); j++)
						if (secondSiteCups.get(j).getCupName().equals(hole)) {
							scoringPlayerGroup.scoringPlayers.get(i).total_in += scoringPlayerGroup.scoringPlayers.get(i).getRealValue()
									.get(secondSiteCups.get(j).getCupName());
							scoringPlayerGroup.scoringPlayers.get(i).hole_num = scoringPlayerGroup.scoringPlayers.get(i).hole_num + 1;
						}
				}
			}
		}
	}

	/**
	 * 按洞名把每个球员的成绩和推杆数填入前九洞和后九洞数组，没有成绩的洞记为-100
	 */
	final void fillScoreArrays() {
		// Swaps the site names so the first sorts before the second. This must run before
		// setupPars and calculateTotals, because calculateTotals reads the names.
		if (TextUtils.isEmpty(scoringPlayerGroup.secondSiteName) == false && scoringPlayerGroup.firstSiteName.compareTo(scoringPlayerGroup.secondSiteName) > 0) {
			String tempString = scoringPlayerGroup.firstSiteName;
			scoringPlayerGroup.firstSiteName = scoringPlayerGroup.secondSiteName;
			scoringPlayerGroup.secondSiteName = tempString;
		}
		setupPars(scoringPlayerGroup);
		calculateTotals();
		ArrayList<Integer> par = new ArrayList<Integer>();
		ArrayList<String> parNames = scoringPlayerGroup.parNames;
		// num is the count of sorted played holes from setupPars. values, putvalues, nextValues
		// and nextputValues are written with set, so they must already hold enough entries.
		int num = parNames.size();
		int size = scoringPlayerGroup.scoringPlayers.size();
		LinkedHashMap<String, Integer> rank = new LinkedHashMap<String, Integer>();
		LinkedHashMap<String, Integer> rank_numb = new LinkedHashMap<String, Integer>();
		// Up to nine names fill values and putvalues at indexes 0 to num - 1; a missing score or
		// putt becomes -100, and zero names write nothing.
		if (num < 10) {
			for (int i = 0; i < size; i++) {
				rank = new LinkedHashMap<String, Integer>();
				rank_numb = new LinkedHashMap<String, Integer>();

				rank = scoringPlayerGroup.scoringPlayers.get(i).value;
				rank_numb = scoringPlayerGroup.scoringPlayers.get(i).putvalue;
				
				for (int j = 0; j < num; j++) {
					scoringPlayerGroup.scoringPlayers.get(i).values.set(j, null == rank.get(parNames.get(j)) ? -100 : (int) rank.get(parNames.get(j)));
					scoringPlayerGroup.scoringPlayers.get(i).putvalues.set(j,
							null == rank_numb.get(parNames.get(j)) ? -100 : (int) rank_numb.get(parNames.get(j)));
				}
			}
		}
		// Ten or more names split: the first nine fill values and putvalues, the rest go to
		// nextValues and nextputValues at j - 9. For example, 12 names fill next indexes 0 to 2.
		if (num > 9) {
			for (int i = 0; i < size; i++) {
				rank = new LinkedHashMap<String, Integer>();
				rank_numb = new LinkedHashMap<String, Integer>();
				rank = scoringPlayerGroup.scoringPlayers.get(i).value;
				rank_numb = scoringPlayerGroup.scoringPlayers.get(i).putvalue;

				for (int j = 0; j < 9; j++) {
					scoringPlayerGroup.scoringPlayers.get(i).values.set(j, null == rank.get(parNames.get(j)) ? -100 : (int) rank.get(parNames.get(j)));
					scoringPlayerGroup.scoringPlayers.get(i).putvalues.set(j,
							null == rank_numb.get(parNames.get(j)) ? -100 : (int) rank_numb.get(parNames.get(j)));
				}
				for (int j = 9; j < num; j++) {
					scoringPlayerGroup.scoringPlayers.get(i).nextValues.set(j - 9, null == rank.get(parNames.get(j)) ? -100 : (int) rank.get(parNames.get(j)));
					scoringPlayerGroup.scoringPlayers.get(i).nextputValues.set(j - 9,
							null == rank_numb.get(parNames.get(j)) ? -100 : (int) rank_numb.get(parNames.get(j)));
				}
			}
		}
	}


	/**
	 * 读取传入的分组数据并收集所有赛场的洞
	 */
	private void initData() {
		// Reads the group from the "ScoringPlayerGroup" extra and the source page from "from".
		// position and eventId are read only for the group-list page.
		scoringPlayerGroup = (ScoringPlayerGroup) getIntent().getSerializableExtra("ScoringPlayerGroup");
		fromPage = getIntent().getStringExtra("from");
		if (fromPage.equals("ScoringMatchOutsActivity")) {
			position = getIntent().getIntExtra("position", 0);
			eventId=getIntent().getStringExtra("eventId");
		}
		roomId = scoringPlayerGroup.getRoomId();
		// The first site's cup list must exist in cupMaps. Because this appends, running it a
		// second time would duplicate holes in allCups.
		allCups.addAll(scoringPlayerGroup.scoringSite.cupMaps.get(scoringPlayerGroup.getFirstSiteName()));
		if (scoringPlayerGroup.getSecondSiteName() != null) {
			allCups.addAll(scoringPlayerGroup.scoringSite.cupMaps.get(scoringPlayerGroup.getSecondSiteName()));
		}
	}

	/**
	 * initData runs first so scoringPlayerGroup and roomId are set before any broadcast is
	 * handled. setContentView must precede showMatchDetails, which finds its views by id.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initData();
		IntentFilter broadcastFilter = new IntentFilter();
		broadcastFilter.addAction("receive:audience:close");
		broadcastFilter.addAction("receive:audience:modify");
		broadcastFilter.addAction("successful");
		registerReceiver(broadcastReceiver, broadcastFilter);

		serviceIntent = new Intent(this, SocketService.class);
		// The service is started as well as bound, so it keeps running after onDestroy unbinds it,
		// until something stops it.
		startService(serviceIntent);
		bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
		
		setContentView(R.layout.activity_match_popwindow);
		showMatchDetails(scoringPlayerGroup);
	}

	@Override
	protected void onDestroy() {
		// Releases the binding and the receiver registered in onCreate.
		unbindService(serviceConnection);
		unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	}

	/**
	 * Dispatches on the three action strings registered in onCreate; other actions are ignored.
	 */
	public class MyBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("receive:audience:close")) {
				// Ends the live view: sets the flag, changes the title to "已结束" and shows a long
				// "直播结束" toast.
				isBroadcastClosed = true;
				titleView.setText("已结束");
				Toast.makeText(getApplicationContext(), "直播结束", Toast.LENGTH_LONG).show();
			} else if (intent.getAction().equals("receive:audience:modify")) {
				if (scoringPlayerGroup != null) {
					// The "score" extra carries the raw pushed payload for updateScore.
					String score = intent.getStringExtra("score");
					updateScore(score);
				}
			}else if(intent.getAction().equals("successful")) {
				// Joins the score room for this group through the service.
				socketService.joinScoreRoom(roomId);
			}
		}
	}

	/**
	 * Rounds half up to whole pixels; for example, 70dp at density 2.75 gives (int)(192.5 + 0.5) =
	 * 193.
	 */
	private int dp2px(Context context, float dpValue){
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
		
	}

	/**
	 * 根据推送的单洞成绩更新球员成绩和记分板
	 */
	private void updateScore(String score) {
		// The payload must have at least two characters because the first and last are stripped
		// before JSON parsing, so a single object inside one pair of brackets parses as that
		// object.
		if (StringUtils.isBlank(score) || score.length() < 2)
			return;
		// childScoreSiteNumber indexes into cupMaps' key iteration order, so its meaning follows
		// that map's ordering.
		List<String> sites = new ArrayList<String>();
		for (String str : scoringPlayerGroup.scoringSite.cupMaps.keySet())
		{
			sites.add(str);
		}
		try {
			JSONObject json = new JSONObject(score.substring(1, score.length() - 1));
			int siteIndex = json.getInt("childScoreSiteNumber");
			// Out-of-range site or hole indexes drop the update and return before the screen
			// refresh below.
			if (siteIndex < 0 || siteIndex >= sites.size()) {
				return;
			}
			ArrayList<SiteCup> siteCups = scoringPlayerGroup.scoringSite.cupMaps.get(sites.get(siteIndex));
			int holeIndex = json.getInt("scoreHoleNumber");
			if (siteCups == null || holeIndex < 0 || holeIndex >= siteCups.size()) {
				return;
			}
			currentCup = siteCups.get(holeIndex);
			if (currentCup == null) {
				return;
			}
			for (int i = 0; i < scoringPlayerGroup.scoringPlayers.size(); i++) {
				// The scorer is matched by name, and only the first match is updated; with no
				// match nothing changes, though the screen still refreshes.
				if (scoringPlayerGroup.scoringPlayers.get(i).name.equals(json.getString("hole_owner"))) {
					// Stores gross in realValue, putts in putvalue and gross minus par in value.
					// For example, gross 5 with par 4 stores 1, which the grid shows back as 5.
					scoringPlayerGroup.scoringPlayers.get(i).realValue.put(currentCup.getCupName(),
							Integer.parseInt(json.getString("gross")));
					scoringPlayerGroup.scoringPlayers.get(i).putvalue.put(currentCup.getCupName(),
							Integer.parseInt(json.getString("putt")));
					scoringPlayerGroup.scoringPlayers.get(i).value.put(
							currentCup.getCupName(),
							Integer.parseInt(json.getString("gross")) - Integer.parseInt(json.getString("par")));
					break;
				}
			}
			// A group that started with one site gains a second when the message flags
			// isHasSecondSite 1 and the cup belongs to another known site. Its cups are appended
			// and siteCount becomes 2, widening the grid to 18 columns.
			if (scoringPlayerGroup.getSecondSiteName() == null) {
				if (json.getInt("isHasSecondSite") == 1 && scoringPlayerGroup.scoringSite.cupMaps.get(currentCup.getSiteName()) != null
						&& !scoringPlayerGroup.getFirstSiteName().equals(currentCup.getSiteName())) {
					allCups.addAll(scoringPlayerGroup.scoringSite.cupMaps.get(currentCup.getSiteName()));
					scoringPlayerGroup.setSecondSiteName(currentCup.getSiteName());
					siteCount = 2;
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		// Refreshes the header the same way showMatchDetails does, but leaves the scoreboard name
		// cells unchanged.
		for (int i = 0; i < scoringPlayerGroup.getScoringPlayers().size(); i++) {
			ScoringPlayer player = scoringPlayerGroup.getScoringPlayers().get(i);
			switch (i) {
			case 0:
				playerName1.setText(player.name);
				teeIndex1 = player.teeColor - 1;
				setTeeColorBackground(teeLabel1, player.teeColor);
				totalScore1.setText(sumScores(player.realValue));
				break;
			case 1:
				playerName2.setText(player.name);
				teeIndex2 = player.teeColor - 1;
				setTeeColorBackground(teeLabel2, player.teeColor);
				totalScore2.setText(sumScores(player.realValue));
				break;
			case 2:
				playerName3.setText(player.name);
				teeIndex3 = player.teeColor - 1;
				setTeeColorBackground(teeLabel3, player.teeColor);
				totalScore3.setText(sumScores(player.realValue));
				break;
			case 3:
				playerName4.setText(player.name);
				teeIndex4 = player.teeColor - 1;
				setTeeColorBackground(teeLabel4, player.teeColor);
				totalScore4.setText(sumScores(player.realValue));
				break;
			}
		}

		// A new adapter is attached so a changed siteCount takes effect; playerCount is not
		// recomputed here.
		totalParView.setText(getTotalPar(scoringPlayerGroup));
		scoreGrid.setNumColumns(siteCount * 9);
		scoreGrid.setLayoutParams(new LinearLayout.LayoutParams(dp2px(this, 630*siteCount),dp2px(this, 70 * (playerCount + 1))));
		ScoreAdapter scoreAdapter = new ScoreAdapter(this, scoringPlayerGroup);
		scoreGrid.setAdapter(scoreAdapter);

	}
}
