/*
 * Shows a scorecard for one event: the event id comes from the launching Intent, a background
 * thread fetches the event's details, and the result is posted as a message with code 10001 to a
 * handler built from this activity. ScoringCardAdapter turns a list of players into rows, each
 * with a tee-color badge, 18 per-hole score cells, a bar value and a total, using -100 as the "not
 * played" marker. The button listeners are separate classes that receive this activity. onCreate
 * starts the loader before it looks up views.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.Player;
import com.fenrenix.golf.entity.ScoringMatch;
import com.fenrenix.golf.request.EventColorRequest;
import com.fenrenix.golf.request.EventDetailRequest;

import java.util.ArrayList;

public class ScoringMatchCardActivity extends BaseActivity {

	TextView titleView;
	ListView cardList;
	String eventTitle;
	private String eventId;
	/**
	 * Starts as an empty instance.
	 */
	ScoringMatch match = new ScoringMatch();

	private void setupTitleBar() {
		addPreDrawListeners(new int[] { R.id.common_title_text });
	}

	/**
	 * getStringExtra yields null when the extra is missing, so the requests below would then be
	 * built with a null id.
	 */
	private void loadEventId() {
		Intent intent = getIntent();
		eventId = intent.getStringExtra("eventId");
	}

	private void findViews() {
		titleView = (TextView) findViewById(R.id.common_title_text);
		cardList = (ListView) findViewById(R.id.card);
	}

	/**
	 * Runs the network request off the UI thread. The result reaches the UI only through handler
	 * as message 10001, with the ScoringMatch in obj. On failure no message is sent, so the screen
	 * stays as it was.
	 */
	class PlayerListLoader extends Thread {
		public void run() {
			// 根据eventId载入Event信息，主要是选手信息
			Message msg = handler.obtainMessage(10001);
			EventDetailRequest request = new EventDetailRequest(eventId);
			request.execute();
			if (request.isSuccess()) {
				msg.obj = request.getScoringMatch();
				handler.sendMessage(msg);
			}
		}
	}

	/** 载入Player的数据并显示到界面 */
	private void loadPlayers() {
		new PlayerListLoader().start();
	}

	/**
	 * Fetches tee-color data the same way and posts it as message 10002, with the color object in
	 * obj and the request's result code in arg1. Nothing is sent when the request fails.
	 */
	class ScoringCardLoader extends Thread {
		public void run() {
			Message msg = handler.obtainMessage(10002);

			EventColorRequest request = new EventColorRequest(eventId);
			request.execute();
			if (request.isSuccess()) {
				msg.obj = request.getColor();
				msg.arg1 = request.getResult();
				handler.sendMessage(msg);
			}
		}
	}

	private void bindClickListeners() {
		TextView leftButton = (TextView) findViewById(R.id.left_button);
		leftButton.setOnClickListener(new ScoringMatchCardCloseListener(this));

		TextView share_button = (TextView) findViewById(R.id.share_button);
		share_button.setOnClickListener(new ScoringMatchCardClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scoring_matchcard);

		loadEventId();
		loadPlayers();
		bindClickListeners();
		findViews();
		setupTitleBar();
	}

	/**
	 * This field initializer runs at construction, before onCreate. That is why the loader threads
	 * started from onCreate can already use handler.
	 */
	private Handler handler = new ScoringMatchCardHandler(this);

	/**
	 * Builds rows straight from the list it is given. getItem and getItemId return placeholders
	 * (null and 0), so lookups by position must read players directly.
	 */
	class ScoringCardAdapter extends BaseAdapter {

		private ArrayList<Player> players;

		public ScoringCardAdapter(ArrayList<Player> players) {
			this.players = players;
		}

		@Override
		public int getCount() {
			// A null list is treated as empty rather than throwing.
			return players == null ? 0 : players.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		/**
		 * Codes 1 to 5 pick black, gold, blue, white and red. Any other code, such as 0, falls
		 * back to the blue drawable, the same as 3.
		 */
		private void setTeeColor(TextView teeView, int color) {
			int id;
			if (color == 1) {
				id = R.drawable.scoring_teecolor_black;
			} else if (color == 2) {
				id = R.drawable.scoring_teecolor_gold;
			} else if (color == 3) {
				id = R.drawable.scoring_teecolor_blue;
			} else if (color == 4) {
				id = R.drawable.scoring_teecolor_white;
			} else if (color == 5) {
				id = R.drawable.scoring_teecolor_red;
			} else {
				teeView.setBackgroundResource(R.drawable.scoring_teecolor_blue);
				return;
			}

			teeView.setBackgroundResource(id);
		}

		/**
		 * The score arrives as text and is styled by pattern. "-100" clears the background and
		 * shows the raw text. "0" becomes "+0" on black. Text with "-", e.g. "-2", stays as-is on
		 * red. Positive values get a "+" on blue; multi-digit ones like "12" become "+12" at size
		 * 12, and single digits like "3" become "+3" at size 16.
		 */
		private void setScoreText(TextView scoreView, String score) {
			int id;
			scoreView.setTextColor(Color.WHITE);
			if (score.equals("-100")) {// 未打
				scoreView.setBackgroundDrawable(null);
				scoreView.setText(score);
			} else {
				if (score.equals("0")) {
					scoreView.setText("+" + score);
					id = R.drawable.scoring_teecolor_black;
				} else if (score.indexOf("-") != -1) {
					scoreView.setText(score);
					id = R.drawable.scoring_teecolor_red;
				} else if (score.length() > 1) {
					scoreView.setText("+" + score);
					id = R.drawable.scoring_teecolor_blue;
					scoreView.setBackgroundResource(id);
					scoreView.setTextSize(12);
					return;
				} else {
					scoreView.setBackgroundResource(R.drawable.scoring_teecolor_blue);
					scoreView.setTextSize(16);
					scoreView.setText("+" + score);
					return;
				}
				scoreView.setBackgroundResource(id);
			}
			scoreView.setTextSize(16);
		}

		private void bindBarView(ViewHolder item, int score, int position) {
			Log.i("info", "差杆儿=======" + score);
			// getView sets this tag to the same position just before calling, so the Integer
			// comparison passes for rows bound there.
			if (item.barView.getTag().equals(position)) {
				if (score == -100) {
					item.barView.setText("");
				} else {
					// Example: 5 shows "+5" at size 18, -3 shows "-3" at size 18, and 120 shows
					// "+120" at size 12.
					if (score < 100 && score >= -99)
						item.barView.setTextSize(18);
					else
						item.barView.setTextSize(12);
					if (score < 0) {
						item.barView.setText(score + "");
					} else {
						item.barView.setText("+" + score);
					}
				}
			}
		}

		private void setTotalText(TextView totalView, String total) {
			// For "-100" the text is blanked without touching the size, so a recycled row keeps
			// its previous size. Otherwise, e.g. "72" is shown at size 18 and "1024" at size 12.
			if (total.equals("-100")) {// 未打
				total = "";
			} else {
				if (total.length() > 3) {
					totalView.setTextSize(12);
				} else {
					totalView.setTextSize(18);
				}
			}
			totalView.setText(total);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final ViewHolder item;
			// Standard holder pattern: views are looked up once per inflated row and reused
			// through the row's tag when the ListView recycles it.
			if (convertView == null) {
				convertView = LayoutInflater.from(ScoringMatchCardActivity.this).inflate(R.layout.item_scoring_match_card, null);
				item = new ViewHolder();
				item.teeView = (TextView) convertView.findViewById(R.id.t_tee);
				item.nameView = (TextView) convertView.findViewById(R.id.t_name);
				item.hole1 = (TextView) convertView.findViewById(R.id.t_1);
				item.hole2 = (TextView) convertView.findViewById(R.id.t_2);
				item.hole3 = (TextView) convertView.findViewById(R.id.t_3);
				item.hole4 = (TextView) convertView.findViewById(R.id.t_4);
				item.hole5 = (TextView) convertView.findViewById(R.id.t_5);
				item.hole6 = (TextView) convertView.findViewById(R.id.t_6);
				item.hole7 = (TextView) convertView.findViewById(R.id.t_7);
				item.hole8 = (TextView) convertView.findViewById(R.id.t_8);
				item.hole9 = (TextView) convertView.findViewById(R.id.t_9);
				item.hole10 = (TextView) convertView.findViewById(R.id.t_10);
				item.hole11 = (TextView) convertView.findViewById(R.id.t_11);
				item.hole12 = (TextView) convertView.findViewById(R.id.t_12);
				item.hole13 = (TextView) convertView.findViewById(R.id.t_13);
				item.hole14 = (TextView) convertView.findViewById(R.id.t_14);
				item.hole15 = (TextView) convertView.findViewById(R.id.t_15);
				item.hole16 = (TextView) convertView.findViewById(R.id.t_16);
				item.hole17 = (TextView) convertView.findViewById(R.id.t_17);
				item.hole18 = (TextView) convertView.findViewById(R.id.t_18);
				item.barView = (TextView) convertView.findViewById(R.id.t_bar);
				item.totalView = (TextView) convertView.findViewById(R.id.t_total);
				convertView.setTag(item);
			} else {
				item = (ViewHolder) convertView.getTag();
			}

			// The tag must be set before bindBarView, which checks it against the position.
			item.barView.setTag(position);
			item.nameView.setText(players.get(position).getName());

			bindBarView(item, players.get(position).getBar_almost(), position);
			setTotalText(item.totalView, players.get(position).getTotal_almost() + "");

			setTeeColor(item.teeView, players.get(position).getTeeColor());
			// getScoring() must hold at least 18 entries for each player. Index 0 is hole 1, and
			// each value is turned into text for setScoreText.
			setScoreText(item.hole1, players.get(position).getScoring().get(0) + "");
			setScoreText(item.hole2, players.get(position).getScoring().get(1) + "");
			setScoreText(item.hole3, players.get(position).getScoring().get(2) + "");
			setScoreText(item.hole4, players.get(position).getScoring().get(3) + "");
			setScoreText(item.hole5, players.get(position).getScoring().get(4) + "");
			setScoreText(item.hole6, players.get(position).getScoring().get(5) + "");
			setScoreText(item.hole7, players.get(position).getScoring().get(6) + "");
			setScoreText(item.hole8, players.get(position).getScoring().get(7) + "");
			setScoreText(item.hole9, players.get(position).getScoring().get(8) + "");
			setScoreText(item.hole10, players.get(position).getScoring().get(9) + "");
			setScoreText(item.hole11, players.get(position).getScoring().get(10) + "");
			setScoreText(item.hole12, players.get(position).getScoring().get(11) + "");
			setScoreText(item.hole13, players.get(position).getScoring().get(12) + "");
			setScoreText(item.hole14, players.get(position).getScoring().get(13) + "");
			setScoreText(item.hole15, players.get(position).getScoring().get(14) + "");
			setScoreText(item.hole16, players.get(position).getScoring().get(15) + "");
			setScoreText(item.hole17, players.get(position).getScoring().get(16) + "");
			setScoreText(item.hole18, players.get(position).getScoring().get(17) + "");

			return convertView;
		}

		private class ViewHolder {
			TextView nameView;
			TextView teeView;
			TextView hole1;
			TextView hole2;
			TextView hole3;
			TextView hole4;
			TextView hole5;
			TextView hole6;
			TextView hole7;
			TextView hole8;
			TextView hole9;
			TextView hole10;
			TextView hole11;
			TextView hole12;
			TextView hole13;
			TextView hole14;
			TextView hole15;
			TextView hole16;
			TextView hole17;
			TextView hole18;
			TextView barView;
			TextView totalView;
		}
	}
}
