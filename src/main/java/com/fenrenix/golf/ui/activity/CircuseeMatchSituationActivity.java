/*
 * Shows a live-match screen whose title bar has three buttons, and builds a full-screen popup
 * scorecard for one scoring group. showScorePopup fills a header with the site name and date, up
 * to four player rows with tee colour and total, and a grid whose first row lists each hole's name
 * and par, with one row per player below. Before the grid's adapter is created, showScorePopup
 * must set the shared fields rowCount and teeIndex1 to teeIndex4, because the adapter reads them
 * along with columnFactor and siteCups on every cell it draws.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.ScoringPlayer;
import com.fenrenix.golf.entity.ScoringPlayerGroup;
import com.fenrenix.golf.entity.SiteCup;
import com.fenrenix.golf.ui.util.ViewPreDrawListener;
import com.fenrenix.golf.user_defined.DButton;
import com.fenrenix.golf.user_defined.DTextView;
import com.fenrenix.golf.util.DateUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 记分成绩activity
 */
public class CircuseeMatchSituationActivity extends FragmentActivity {

	/**  控件变量 */
	private DTextView titleText;
	private DButton leftButton;
	private DButton rightButton;
	private DButton rightLittleButton;
	private LinearLayout playerLayout1;
	private LinearLayout playerLayout2;
	private LinearLayout playerLayout3;
	private LinearLayout playerLayout4;
	private TextView player1View;
	private TextView player2View;
	private TextView player3View;
	private TextView player4View;
	private TextView nameView1;
	private TextView nameView2;
	private TextView nameView3;
	private TextView nameView4;
	private TextView total1;
	private TextView total2;
	private TextView total3;
	private TextView total4;
	private TextView teeView1;
	private TextView teeView2;
	private TextView teeView3;
	private TextView teeView4;
	private TextView totalPar;
	private HorizontalScrollView scoringCardLayout;
	private GridView gridView;

	/**  实体变量 */
	PopupWindow popupWindow;
	/**
	 * Multiplies the nine hole columns. The grid's column count, its width and the adapter's cell
	 * count all use 9 * columnFactor, so at 1 each row holds nine holes.
	 */
	private int columnFactor = 1;// 列因子
	/**
	 * Player rows below the par header. It also decides which player rows stay visible.
	 * showScorePopup sets it to the number of bound players, at most 4.
	 */
	private int rowCount = 4;// 行数=假设4

	/**  用于组装数据的中间变量 */
	private ArrayList<SiteCup> siteCups = new ArrayList<SiteCup>(); // 注意Cup是杯，不是球杆奥
	private ScoringPlayerGroup scoringGroup = new ScoringPlayerGroup();
	/**
	 * Zero-based index into each cup's comma-separated tee string, used for the yardage shown
	 * before a hole is scored. showScorePopup sets it to the player's teeColor - 1; until then it
	 * stays 3.
	 */
	private int teeIndex1 = 3, teeIndex2 = 3, teeIndex3 = 3, teeIndex4 = 3;

	/** 辅助函数 */
	private int dpToPx(Context context, float dipValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}

	/**
	 * Adds every hole value in the map. A zero sum, which includes an empty map, gives an empty
	 * string so the total cell stays blank.
	 */
	private String sumScores(LinkedHashMap<String, Integer> value) {
		int sum = 0;
		for (Map.Entry<String, Integer> entry2 : value.entrySet()) {
			sum += entry2.getValue();
		}
		if (sum == 0)
			return "";
		else
			return sum + "";

	}

	/**
	 * Maps tee numbers 1 to 5 to coloured backgrounds. Any other value returns early and leaves
	 * the view's current background unchanged.
	 */
	private void setTeeColor(TextView textView, int teeIndex) {
		int resId;
		switch (teeIndex) {
			case 1:
				resId = R.drawable.scoring_teecolor_black;
				break;
			case 2:
				resId = R.drawable.scoring_teecolor_gold;
				break;
			case 3:
				resId = R.drawable.scoring_teecolor_blue;
				break;
			case 4:
				resId = R.drawable.scoring_teecolor_white;
				break;
			case 5:
				resId = R.drawable.scoring_teecolor_red;
				break;
			default:
				return;
		}
		textView.setBackgroundResource(resId);
	}

	/**
	 * Compares the displayed stroke count with the hole's par from getCupNum. Above par gives
	 * blue, equal gives black and below gives red, so par 4 with 5 strokes is blue and with 3 is
	 * red. A null or empty score removes the background instead.
	 */
	private void setScoreColor(TextView scoreText, String currentScore, SiteCup currentCup) {
		int resId = R.drawable.scoring_teecolor_blue;
		if (currentScore != null && currentScore != "") {
			if (Integer.parseInt(currentScore) > Integer.parseInt(currentCup.getCupNum())) // 判断是否大于Par值，是否低于Par
			{
				resId = R.drawable.scoring_teecolor_blue;
			} else if (Integer.parseInt(currentScore) == Integer.parseInt(currentCup.getCupNum())) {
				resId = R.drawable.scoring_teecolor_black;
			} else {
				resId = R.drawable.scoring_teecolor_red;
			}
			scoreText.setBackgroundResource(resId);
		} else {
			scoreText.setBackgroundDrawable(null);
		}
	}

	/**
	 * Sums the par of every hole. Unlike sumScores, an empty map yields "0" rather than a blank
	 * string.
	 */
	private String sumPar(LinkedHashMap<String, Integer> par) {
		int total = 0;
		List<Map.Entry<String, Integer>> infoIds = new ArrayList<Map.Entry<String, Integer>>(par.entrySet());
		for (int i = 0; i < infoIds.size(); i++) {
			int parValue = infoIds.get(i).getValue();
			total += parValue;
		}
		return total + "";
	}

	private void initPlaceholder() {

	}

	/**
	 * Attaches a ViewPreDrawListener to each title-bar view. findViewById must resolve every id,
	 * so this has to run after setContentView.
	 */
	private void addPreDrawListeners() {
		final int ids[] = { R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button, R.id.right_little_button };
		for (int id : ids) {
			View v = findViewById(id);
			v.getViewTreeObserver().addOnPreDrawListener(new ViewPreDrawListener(v));
		}
	}

	/** 第二步：组装UI，点击事件 */
	private void bindViews() {
		// views
		titleText = (DTextView) this.findViewById(R.id.common_title_text);
		leftButton = (DButton) this.findViewById(R.id.left_button);
		rightButton = (DButton) this.findViewById(R.id.right_button);
		rightLittleButton = (DButton) this.findViewById(R.id.right_little_button);

		titleText.setText("直播比赛");
		leftButton.setOnClickListener(new CircuseeMatchSituationCloseListener(this));
		rightButton.setOnClickListener(new CircuseeMatchSituationNoopListener(this));
		rightLittleButton.setOnClickListener(new MatchSituationPopupClickListener(this));
	}


	/** 主要逻辑代码 */
	final void showScorePopup() // 自定义布局
	{
		// The layout is inflated afresh on each call, so all view fields below are rebound to the
		// new popup's views every time.
		View contentView = getLayoutInflater().inflate(R.layout.activity_match_popwindow, null, true);

		// 为窗体布局绑定数据
		ImageView imageView = (ImageView) contentView.findViewById(R.id.cancel);
		TextView name = (TextView) contentView.findViewById(R.id.siteName);
		name.setText(scoringGroup.scoringSite.getName());
		TextView time = (TextView) contentView.findViewById(R.id.siteTime);
		time.setText(DateUtils.formatDate(scoringGroup.getTime()));

		// 用户信息动态绑定
		playerLayout1 = (LinearLayout) contentView.findViewById(R.id.playerLayout1);
		playerLayout2 = (LinearLayout) contentView.findViewById(R.id.playerLayout2);
		playerLayout3 = (LinearLayout) contentView.findViewById(R.id.playerLayout3);
		playerLayout4 = (LinearLayout) contentView.findViewById(R.id.playerLayout4);
		teeView1 = (TextView) contentView.findViewById(R.id.playerTee1);
		teeView2 = (TextView) contentView.findViewById(R.id.playerTee2);
		teeView3 = (TextView) contentView.findViewById(R.id.playerTee3);
		teeView4 = (TextView) contentView.findViewById(R.id.playerTee4);
		player1View = (TextView) contentView.findViewById(R.id.player1);
		player2View = (TextView) contentView.findViewById(R.id.player2);
		player3View = (TextView) contentView.findViewById(R.id.player3);
		player4View = (TextView) contentView.findViewById(R.id.player4);
		nameView1 = (TextView) contentView.findViewById(R.id.name1);
		nameView2 = (TextView) contentView.findViewById(R.id.name2);
		nameView3 = (TextView) contentView.findViewById(R.id.name3);
		nameView4 = (TextView) contentView.findViewById(R.id.name4);
		total1 = (TextView) contentView.findViewById(R.id.total1);
		total2 = (TextView) contentView.findViewById(R.id.total2);
		total3 = (TextView) contentView.findViewById(R.id.total3);
		total4 = (TextView) contentView.findViewById(R.id.total4);
		totalPar = (TextView) contentView.findViewById(R.id.totalpar);

		totalPar.setText(sumPar(scoringGroup.parMap));

		// Only indices 0 to 3 match a case, so a fifth or later player is read but never bound.
		for (int i = 0; i < scoringGroup.getScoringPlayers().size(); i++) {
			ScoringPlayer user = scoringGroup.getScoringPlayers().get(i);
			switch (i) {
				case 0:
					player1View.setText(user.name);
					nameView1.setText(user.name);
					// Converts the 1-based tee colour into the 0-based index used to split the
					// cup's tee string, e.g. teeColor 3 selects the third comma-separated entry.
					teeIndex1 = user.teeColor - 1;
					setTeeColor(teeView1, user.teeColor);
					total1.setText(sumScores(user.realValue));
					break;
				case 1:
					player2View.setText(user.name);
					nameView2.setText(user.name);
					teeIndex2 = user.teeColor - 1;
					setTeeColor(teeView2, user.teeColor);
					total2.setText(sumScores(user.realValue));
					break;
				case 2:
					player3View.setText(user.name);
					nameView3.setText(user.name);
					teeIndex3 = user.teeColor - 1;
					setTeeColor(teeView3, user.teeColor);
					total3.setText(sumScores(user.realValue));
					break;
				case 3:
					player4View.setText(user.name);
					nameView4.setText(user.name);
					teeIndex4 = user.teeColor - 1;
					setTeeColor(teeView4, user.teeColor);
					total4.setText(sumScores(user.realValue));
					break;
			}
		}
		// rowCount drives the grid height and the adapter's cell count, so it must be set before
		// the adapter is created below. With no players it becomes 0 and no case below matches, so
		// all four inflated rows keep their visibility.
		rowCount = Math.min(scoringGroup.getScoringPlayers().size(), 4);
		switch (rowCount) {
			case 1:
				// INVISIBLE keeps each unused row's space in the layout, while GONE on the name
				// views removes them from the layout entirely.
				playerLayout2.setVisibility(View.INVISIBLE);
				playerLayout3.setVisibility(View.INVISIBLE);
				playerLayout4.setVisibility(View.INVISIBLE);
				total2.setVisibility(View.INVISIBLE);
				total3.setVisibility(View.INVISIBLE);
				total4.setVisibility(View.INVISIBLE);
				nameView2.setVisibility(View.GONE);
				nameView3.setVisibility(View.GONE);
				nameView4.setVisibility(View.GONE);
				break;
			case 2:
				playerLayout3.setVisibility(View.INVISIBLE);
				playerLayout4.setVisibility(View.INVISIBLE);
				total3.setVisibility(View.INVISIBLE);
				total4.setVisibility(View.INVISIBLE);
				nameView3.setVisibility(View.GONE);
				nameView4.setVisibility(View.GONE);
				break;
			case 3:
				playerLayout4.setVisibility(View.INVISIBLE);
				total4.setVisibility(View.INVISIBLE);
				nameView4.setVisibility(View.GONE);
				break;
			case 4:
				break;
		}

		scoringCardLayout = (HorizontalScrollView) contentView.findViewById(R.id.ScoringCardLayout);
		gridView = (GridView) contentView.findViewById(R.id.gridView);
		gridView.setNumColumns(9 * columnFactor);
		// Each cell is 60dp square: nine columns make the grid 540dp wide, and three players make
		// it 60 * 4 = 240dp tall, including the header row.
		gridView.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(this, 60 * 9 * columnFactor), dpToPx(this, 60 * (rowCount + 1))));
		gridView.setAdapter(new ScoringGridAdapter(this, scoringGroup));

		imageView.setOnClickListener(new CircuseeMatchDismissListener(this));

		// -1 is MATCH_PARENT for both width and height. The final true makes the popup focusable.
		popupWindow = new PopupWindow(contentView, -1, -1, true);
		// 设置点击除去之后表示还消失。
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		// Fills the popup with translucent black behind the scorecard.
		ColorDrawable cd = new ColorDrawable(0x98000000);
		popupWindow.setBackgroundDrawable(cd);
		// 设置动画显示效果：
		popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 无标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_match_situation);

		bindViews();

		// Called between bindViews and addPreDrawListeners, but its body is empty.
		initPlaceholder();

		addPreDrawListeners();

	}

	/**
	 * Lays the cells out row by row: position / (9 * columnFactor) is the row, where row 0 is the
	 * hole header and row k holds player k - 1. The column picks the hole.
	 */
	class ScoringGridAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		private ScoringPlayerGroup playerGroup;
		private SiteCup currentCup;
		private String scoreText = null;

		public ScoringGridAdapter(final Context context, ScoringPlayerGroup playerGroup) {
			this.inflater = LayoutInflater.from(context);
			this.playerGroup = playerGroup;

		}

		@Override
		public int getCount() {
			// One header row plus one row per player, each 9 * columnFactor cells wide, so two
			// players give 3 * 9 = 27 cells.
			return (rowCount + 1) * columnFactor * 9;

		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled cells keep the CellHolder set by setTag, so the child views are looked up
			// only once per inflated cell.
			CellHolder holder = null;
			if (convertView == null) {
				holder = new CellHolder();
				convertView = inflater.inflate(R.layout.activity_scoring_simpleitem, null);
				holder.nameText = (TextView) convertView.findViewById(R.id.t1);
				holder.numText = (TextView) convertView.findViewById(R.id.t2);
				holder.scoreText = (TextView) convertView.findViewById(R.id.e1);
				holder.cellLayout = (RelativeLayout) convertView.findViewById(R.id.r1);
				convertView.setTag(holder);
			} else {
				holder = (CellHolder) convertView.getTag();
			}

			// The column chooses the hole, e.g. position 12 with columnFactor 1 gives 12 % 9 = 3,
			// the fourth cup.
			currentCup = siteCups.get(position % (9 * columnFactor));

			//第一行
			if (position < 9 * columnFactor) {
				holder.nameText.setText(siteCups.get(position).getCupName());
				holder.nameText.setVisibility(View.VISIBLE);
				holder.numText.setText(siteCups.get(position).getCupNum());
				holder.numText.setVisibility(View.VISIBLE);
			} else if (position < 9 * columnFactor * 2) {
				//第一个用户
				holder.scoreText.setVisibility(View.VISIBLE);
				// Looks up the player's value for this hole by cup name. A missing entry becomes
				// an empty string, which means the hole is not yet scored.
				scoreText = playerGroup.getScoringPlayers().get(0).value.get(currentCup.getCupName()) == null ? "" : playerGroup.getScoringPlayers().get(0).value.get(currentCup.getCupName()) + "";
				if (scoreText == "") {
					// An unscored hole shows the yardage from the player's tee entry with a "码"
					// suffix, or nothing if that entry is a single space. For example, the tee
					// string "400,380,360" with teeIndex1 at 1 shows 380码.
					holder.scoreText.setText((!currentCup.getTee().split(",")[teeIndex1].equals(" ") ? currentCup.getTee().split(",")[teeIndex1] + "码" : ""));
					holder.scoreText.setTextColor(0xFF808080);
					holder.scoreText.setTextSize(17);
				} else {
					// The stored value is added to par to get the stroke count, e.g. -1 on a par 4
					// displays 3, and that same sum picks the cell colour.
					holder.scoreText.setText(scoreText == "" ? "" : Integer.parseInt(scoreText) + Integer.parseInt(currentCup.getCupNum()) + "");
					holder.scoreText.setTextColor(Color.WHITE);
					holder.scoreText.setTextSize(22);
					setScoreColor(holder.scoreText, scoreText == "" ? "" : (Integer.parseInt(scoreText) + Integer.parseInt(currentCup.getCupNum())) + "", currentCup);

				}
			} else if (position < 9 * columnFactor * 3) {
				//第二个用户
				holder.scoreText.setVisibility(View.VISIBLE);
				// Same as the first player's row, but reads the second player and teeIndex2.
				scoreText = playerGroup.getScoringPlayers().get(1).value.get(currentCup.getCupName()) == null ? "" : playerGroup.getScoringPlayers().get(1).value.get(currentCup.getCupName()) + "";
				if (scoreText == "") {
					holder.scoreText.setText((!currentCup.getTee().split(",")[teeIndex2].equals(" ") ? currentCup.getTee().split(",")[teeIndex2] + "码" : ""));
					holder.scoreText.setTextColor(0xFF808080);
					holder.scoreText.setTextSize(17);
				} else {
					holder.scoreText.setText(scoreText == "" ? "" : Integer.parseInt(scoreText) + Integer.parseInt(currentCup.getCupNum()) + "");
					holder.scoreText.setTextColor(Color.WHITE);
					holder.scoreText.setTextSize(22);
					setScoreColor(holder.scoreText, scoreText == "" ? "" : (Integer.parseInt(scoreText) + Integer.parseInt(currentCup.getCupNum())) + "", currentCup);

				}
			} else if (position < 9 * columnFactor * 4) {
				//第三个用户
				holder.scoreText.setVisibility(View.VISIBLE);
				// Same pattern for the third player, using teeIndex3.
				scoreText = playerGroup.getScoringPlayers().get(2).value.get(currentCup.getCupName()) == null ? "" : playerGroup.getScoringPlayers().get(2).value.get(currentCup.getCupName()) + "";
				if (scoreText == "") {
					holder.scoreText.setText((!currentCup.getTee().split(",")[teeIndex3].equals(" ") ? currentCup.getTee().split(",")[teeIndex3] + "码" : ""));
					holder.scoreText.setTextColor(0xFF808080);
					holder.scoreText.setTextSize(17);
				} else {
					holder.scoreText.setText(scoreText == "" ? "" : Integer.parseInt(scoreText) + Integer.parseInt(currentCup.getCupNum()) + "");
					holder.scoreText.setTextColor(Color.WHITE);
					holder.scoreText.setTextSize(22);
					setScoreColor(holder.scoreText, scoreText == "" ? "" : (Integer.parseInt(scoreText) + Integer.parseInt(currentCup.getCupNum())) + "", currentCup);

				}
			} else if (position < 9 * columnFactor * 5) {
				//第四个用户
				holder.scoreText.setVisibility(View.VISIBLE);
				// Same pattern for the fourth player, using teeIndex4. Positions beyond five rows
				// fall through every branch and return the cell unchanged.
				scoreText = playerGroup.getScoringPlayers().get(3).value.get(currentCup.getCupName()) == null ? "" : playerGroup.getScoringPlayers().get(3).value.get(currentCup.getCupName()) + "";
				if (scoreText == "") {
					holder.scoreText.setText((!currentCup.getTee().split(",")[teeIndex4].equals(" ") ? currentCup.getTee().split(",")[teeIndex4] + "码" : ""));
					holder.scoreText.setTextColor(0xFF808080);
					holder.scoreText.setTextSize(17);
				} else {
					holder.scoreText.setText(scoreText == "" ? "" : Integer.parseInt(scoreText) + Integer.parseInt(currentCup.getCupNum()) + "");
					holder.scoreText.setTextColor(Color.WHITE);
					holder.scoreText.setTextSize(22);
					setScoreColor(holder.scoreText, scoreText == "" ? "" : (Integer.parseInt(scoreText) + Integer.parseInt(currentCup.getCupNum())) + "", currentCup);

				}
			}

			return convertView;
		}

		/**
		 * Caches the cell's child views on the cell through setTag.
		 */
		private class CellHolder {
			TextView nameText;
			TextView numText;
			TextView scoreText;
			RelativeLayout cellLayout;
		}
	}

}
