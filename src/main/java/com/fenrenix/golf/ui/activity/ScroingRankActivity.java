/*
 * Shows a scoring leaderboard for one site and time taken from the launching intent. A
 * RankingLoadThread runs the ranking request off the main thread and posts message 1001 to
 * RankResultHandler, carrying the player list or null. The adapter then draws rows from one of the
 * two ranking lists. The first entry of each list is not shown as a row but decides which row is
 * highlighted, and rankType decides which paging counter a request uses. Tab changes go to
 * ScoringRankTabListener.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.RankingPlayer;
import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.request.RankingPlayerListRequest;
import com.fenrenix.golf.util.DateUtils;
import com.fenrenix.golf.util.widget.XListView;

import java.util.ArrayList;
import java.util.List;

public class ScroingRankActivity extends BaseActivity implements XListView.OnLoadMoreListener {

	private TextView siteNameView;
	private TextView siteTimeView;
	XListView rankListView;
	private ImageView iconView;
	private RadioGroup radioGroup;
	private RadioButton qitianButton;
	private RadioButton sanshitianButton;
	RankingAdapter adapter;
	private String siteName;
	private String siteTime;
	private String siteId;
	private String scoringCardId;
	int rankType;

	/**
	 * Page counters for the two ranking modes; RankingLoadThread sends rankIndex when rankType is
	 * 2 and altRankIndex otherwise.
	 */
	int altRankIndex = 1;
	int rankIndex = 1;

	boolean canRefresh = true;
	boolean canLoadMore = true;
	boolean isLoading = false;
	boolean isRefreshing = false;
	boolean hasMore = true;

	List<RankingPlayer> qitianRanking = new ArrayList<RankingPlayer>();
	List<RankingPlayer> sanshitianRanking = new ArrayList<RankingPlayer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scoring_charts);
		// Intent data is read and the first load is started before the views exist; the thread
		// needs only the fields set in loadIntentData, and its result comes back through
		// resultHandler, which is created with the instance.
		loadIntentData();
		bindViews();
		setupTitleBar();
		hideTitleViews();
	}

	private void loadIntentData() {
		this.siteName = getIntent().getStringExtra("name");
		this.siteTime = getIntent().getStringExtra("time");
		this.siteId = getIntent().getStringExtra("siteid");
		this.scoringCardId = getIntent().getStringExtra("scoringCardId");
		// Mode 2 is the starting mode, so the first request pages with rankIndex.
		rankType = 2;
		Thread thread = new RankingLoadThread();
		startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();
	}

	private void bindViews() {
		this.radioGroup = (RadioGroup) findViewById(R.id.radioGroup_chat);
		this.qitianButton = (RadioButton) findViewById(R.id.radio_qitian);
		this.sanshitianButton = (RadioButton) findViewById(R.id.radio_sanshitian);
		this.siteNameView = (TextView) findViewById(R.id.scoring_charts_sitename);
		this.siteTimeView = (TextView) findViewById(R.id.scoring_charts_sitetime);
		this.rankListView = (XListView) findViewById(R.id.scroing_charts_listview);
		this.iconView = (ImageView) findViewById(R.id.scroing_charts_icon);
		this.siteNameView.setText(this.siteName);
		this.siteTimeView.setText(this.siteTime);
		radioGroup
				.setOnCheckedChangeListener(new ScoringRankTabListener(this));
	}

	private void setupTitleBar() {
		setTitleText("排行榜");
		setLeftButtonText("返回", new ScroingRankCloseListener(this));
	}

	private void hideTitleViews() {
		addPreDrawListeners(new int[] { R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button });
	}

	@Override
	public void onLoadMore() {
		// Clearing hasMore before the thread starts means repeated load-more callbacks start only
		// one request until hasMore is set true again.
		if (hasMore) {// 加载
			this.hasMore = false;
			new RankingLoadThread().start();
		}
	}

	/**
	 * Pull-to-refresh does nothing on this screen.
	 */
	@Override
	public void onRefresh() {
	}

	private Handler resultHandler = new RankResultHandler(this);

	class RankingLoadThread extends Thread {

		public RankingLoadThread() {

		}

		@Override
		public void run() {
			Message message = resultHandler.obtainMessage(1001);
			// Status and page travel through static fields of the request class, so they are set
			// before the request is built and run.
			RankingPlayerListRequest.status = rankType;
			RankingPlayerListRequest.page = rankType == 2 ? rankIndex
					: altRankIndex;

			RankingPlayerListRequest request = new RankingPlayerListRequest(
					(int) DateUtils.toTimestamp(siteTime), siteId, scoringCardId);
			request.execute();
			// A failed request or an empty list leaves obj null; message 1001 is sent either way.
			if (request.isSuccess() && request.getPlayers().size() > 0) {
				message.obj = request.getPlayers();
			}
			resultHandler.sendMessage(message);
		}
	}

	class RankingViewHolder {
		private TextView place;
		private TextView nameView;
		private TextView scoreView;
		private ImageView iconView;
		private LinearLayout meLayout;
	}

	/**
	 * Adapter over a ranking list whose first element is kept out of the rows: position p shows
	 * element p + 1, so a list of 11 players gives 10 rows with item ids 1 to 10.
	 */
	class RankingAdapter extends BaseAdapter {

		private Context context;
		private List<RankingPlayer> rankingList;

		public RankingAdapter(Context context, List<RankingPlayer> rankingList) {
			this.context = context;
			this.rankingList = rankingList;
		}

		public void setData(List<RankingPlayer> rankingList) {
			this.rankingList = rankingList;
			this.notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return this.rankingList.size() - 1;
		}

		@Override
		public Object getItem(int position) {
			return this.rankingList.get(position + 1);
		}

		@Override
		public long getItemId(int position) {
			return position + 1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			RankingViewHolder viewHolder = null;
			View view = null;
			if (convertView == null) {
				viewHolder = new RankingViewHolder();
				view = LayoutInflater.from(context).inflate(
						R.layout.item_scroing_charts_listview, parent, false);
				viewHolder.place = (TextView) view
						.findViewById(R.id.scroing_charts_place);
				viewHolder.meLayout = (LinearLayout) view
						.findViewById(R.id.scoring_charts_me);
				viewHolder.nameView = (TextView) view
						.findViewById(R.id.scroing_charts_name);
				viewHolder.scoreView = (TextView) view
						.findViewById(R.id.scroing_charts_result);
				viewHolder.iconView = (ImageView) view
						.findViewById(R.id.scroing_charts_icon);
				view.setTag(viewHolder);
			} else {
				viewHolder = (RankingViewHolder) convertView.getTag();
				view = convertView;
			}
			// The row's position is stored on meLayout so that bindRow can check it before
			// applying the highlight.
			viewHolder.meLayout.setTag(position);
			bindRow(viewHolder, position, this.rankingList);
			return view;
		}
	}
	
	private void bindRow(RankingViewHolder viewHolder, int position,
			List<RankingPlayer> rankingList) {
		// Rows 0 to 2, the top three visible places, get the orange place colour; all other rows
		// are grey.
		viewHolder.place.setTextColor( position < 3 ? Color.parseColor("#fc8608") : Color.parseColor("#676767"));

		// The highlight compares each row's rank with the rank of element 0 of the list for the
		// checked tab. A matching row whose meLayout tag equals its position gets the #ececec
		// background, and a non-matching row gets white. If neither tab is checked, the background
		// is left unchanged.
		if (qitianButton.isChecked()) {
			if (rankingList.get(position + 1).getRank()
					.equals(qitianRanking.get(0).getRank())) {
				if (viewHolder.meLayout.getTag().toString().equals(position + "")) {
					viewHolder.meLayout
							.setBackgroundColor(Color.parseColor("#ececec"));
				}
			} else {
				viewHolder.meLayout.setBackgroundColor(Color
						.parseColor("#ffffff"));
			}
		} else if (sanshitianButton.isChecked()) {
			if (rankingList.get(position + 1).getRank()
					.equals(sanshitianRanking.get(0).getRank())) {
				if (viewHolder.meLayout.getTag().toString().equals(position + "")) {
					viewHolder.meLayout
							.setBackgroundColor(Color.parseColor("#ececec"));
				}
			} else {
				viewHolder.meLayout.setBackgroundColor(Color
						.parseColor("#ffffff"));
			}
		}
		viewHolder.place.setText(rankingList.get(position + 1).getRank());
		viewHolder.nameView.setText(rankingList.get(position + 1).getName());
		viewHolder.scoreView.setText(rankingList.get(position + 1).getScore());
		// The placeholder is set first so a recycled row does not keep the previous player's
		// avatar while ImageLoader fetches the new one.
		viewHolder.iconView.setImageResource(R.drawable.content_img_user);
		ImageLoader.load(
				rankingList.get(position + 1).getIcon(),
				null,
				viewHolder.iconView,
				this,
				new RankAvatarLoader(this));

	}
}
