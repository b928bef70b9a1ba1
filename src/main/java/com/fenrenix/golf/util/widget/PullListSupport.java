/*
 * Adds pull-to-refresh and pull-to-load-more to a ListView that forwards its touch events here.
 * The constructor builds a header and a footer, each a progress bar beside a hint. The header is
 * attached at once with zero height. The owner must call beforeSetAdapter before setting its
 * adapter so that the footer is attached too. During a drag the header grows with the finger and
 * upward pulls at the bottom are summed. On release, the code either starts a refresh or load
 * through Callback or collapses the header. The owner calls stopRefresh or stopLoadMore when its
 * work finishes, and must keep totalItemCount current.
 */
package com.fenrenix.golf.util.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenrenix.golf.R;

/**
 * 下拉刷新、上拉加载的头部与底部，供 XListView 与 XEListView 共用：顶部拉下超过头部高度松开后
 * 调 refresh，底部上拉超过 PULL_LOAD_MORE_DELTA 或点击底部后调 loadMore（加载中不重复调用）。
 */
class PullListSupport {

	/**
	 * Finger movement is divided by this before it is applied, so the header grows slower than the
	 * finger: a 90 px drag adds 50 px of header.
	 */
	private static final float OFFSET_RADIO = 1.8f;
	/**
	 * In pixels, not scaled by density. The summed upward pull must exceed this before release
	 * triggers loadMore.
	 */
	private static final int PULL_LOAD_MORE_DELTA = 50;

	/** 列表把刷新、加载交给各自的监听者 */
	interface Callback {
		void refresh();

		void loadMore();
	}

	private final ListView listView;
	private final Callback callback;
	/**
	 * -1 means no baseline; onTouchEvent then takes the current position, so the first delta is
	 * zero.
	 */
	private float lastY = -1;

	private final LinearLayout headerView;
	private final TextView headerHint;
	private final ProgressBar headerProgress;
	/**
	 * 60 dp converted to pixels, e.g. 120 px at density 2. The pulled header must exceed this to
	 * count as ready, and it is held at this height while refreshing.
	 */
	private final int headerReadyHeight;
	private boolean enablePullRefresh = true;
	private boolean pullRefreshing = false;

	private final LinearLayout footerView;
	private final TextView footerHint;
	private final ProgressBar footerProgress;
	private final View.OnClickListener footerClick;
	private boolean enablePullLoad;
	private boolean pullLoading;
	private boolean footerAdded = false;
	private int footerPull;

	/**
	 * Must match the positions that getLastVisiblePosition uses, header and footer rows included.
	 * The bottom-pull checks compare it with the last visible position, so a wrong value stops
	 * loads from firing.
	 */
	int totalItemCount;

	PullListSupport(ListView listView, Callback callback) {
		this.listView = listView;
		this.callback = callback;
		Context context = listView.getContext();
		float density = context.getResources().getDisplayMetrics().density;
		headerReadyHeight = (int) (60 * density);

		headerView = new LinearLayout(context);
		headerView.setGravity(Gravity.CENTER);
		headerProgress = new ProgressBar(context);
		headerProgress.setVisibility(View.GONE);
		headerHint = new TextView(context);
		headerHint.setText(R.string.xlistview_header_hint_normal);
		headerView.addView(headerProgress, new LinearLayout.LayoutParams((int) (20 * density), (int) (20 * density)));
		headerView.addView(headerHint);
		// Zero height hides the header until a pull grows it through setHeaderHeight.
		headerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
		// Added as not selectable, so the header row takes no clicks.
		listView.addHeaderView(headerView, null, false);

		footerView = new LinearLayout(context);
		footerView.setGravity(Gravity.CENTER);
		int pad = (int) (10 * density);
		footerView.setPadding(pad, pad, pad, pad);
		footerProgress = new ProgressBar(context);
		footerProgress.setVisibility(View.GONE);
		footerHint = new TextView(context);
		footerHint.setText(R.string.xlistview_footer_hint_normal);
		footerView.addView(footerProgress, new LinearLayout.LayoutParams((int) (20 * density), (int) (20 * density)));
		footerView.addView(footerHint);
		footerClick = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		};
		footerView.setOnClickListener(footerClick);
	}

	/** 底部在适配器之前加入一次，使其总在最后一行 */
	void beforeSetAdapter() {
		// The flag keeps the footer from being added twice when an adapter is set again.
		if (!footerAdded) {
			footerAdded = true;
			listView.addFooterView(footerView);
		}
	}

	void setPullRefreshEnable(boolean enable) {
		enablePullRefresh = enable;
		if (!enable) {
			setHeaderHeight(0);
		}
	}

	void setPullLoadEnable(boolean enable) {
		enablePullLoad = enable;
		// The click listener is removed as well, so a hidden footer cannot start a load.
		if (!enablePullLoad) {
			footerView.setVisibility(View.GONE);
			footerView.setOnClickListener(null);
		} else {
			// Enabling resets any load still marked in progress and puts the footer back to its
			// idle hint.
			pullLoading = false;
			footerView.setVisibility(View.VISIBLE);
			footerProgress.setVisibility(View.GONE);
			footerHint.setVisibility(View.VISIBLE);
			footerHint.setText(R.string.xlistview_footer_hint_normal);
			footerView.setOnClickListener(footerClick);
		}
	}

	boolean getPullLoadEnable() {
		return enablePullLoad;
	}

	void stopRefresh() {
		pullRefreshing = false;
		headerProgress.setVisibility(View.GONE);
		headerHint.setText(R.string.xlistview_header_hint_normal);
		setHeaderHeight(0);
	}

	void stopLoadMore() {
		pullLoading = false;
		footerProgress.setVisibility(View.GONE);
		footerHint.setVisibility(View.VISIBLE);
		footerHint.setText(R.string.xlistview_footer_hint_normal);
	}

	private int getHeaderHeight() {
		return headerView.getLayoutParams().height;
	}

	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams lp = headerView.getLayoutParams();
		// Negative heights clamp to 0, so an upward drag can shrink the header but never below
		// hidden.
		lp.height = Math.max(0, height);
		headerView.setLayoutParams(lp);
	}

	private void updateHeaderHeight(float delta) {
		// delta is negative on an upward drag, which shrinks the header.
		setHeaderHeight((int) delta + getHeaderHeight());
		if (enablePullRefresh && !pullRefreshing) {
			headerHint.setText(getHeaderHeight() > headerReadyHeight
					? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
		}
		// Keeps the list scrolled to the top while the header's height changes, so the growing
		// header stays in view.
		listView.setSelection(0);
	}

	private void startRefresh() {
		pullRefreshing = true;
		headerProgress.setVisibility(View.VISIBLE);
		headerHint.setText(R.string.xlistview_header_hint_loading);
		setHeaderHeight(headerReadyHeight);
		callback.refresh();
	}

	private void startLoadMore() {
		// Stops a second loadMore while one is running, and any load while pull-load is disabled.
		if (!enablePullLoad || pullLoading) {
			return;
		}
		pullLoading = true;
		footerProgress.setVisibility(View.VISIBLE);
		footerHint.setText(R.string.xlistview_footer_hint_loading);
		callback.loadMore();
	}

	/** 列表的 onTouchEvent 在交给父类之前先调这里 */
	void onTouchEvent(MotionEvent ev) {
		// Covers a gesture whose DOWN was not seen here: the current point becomes the baseline.
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			footerPull = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			final float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// The header follows the finger only while the first row is visible and the header is
			// already open or the finger moves down. Once the header is open, an upward drag
			// shrinks it instead of scrolling.
			if (enablePullRefresh && !pullRefreshing && listView.getFirstVisiblePosition() == 0
					&& (getHeaderHeight() > 0 || deltaY > 0)) {
				updateHeaderHeight(deltaY / OFFSET_RADIO);
			} else if (enablePullLoad && listView.getLastVisiblePosition() == totalItemCount - 1 && deltaY < 0) {
				// Only upward movement is summed. Three moves of -36 px add 20 each, for 60, which
				// is past the 50 threshold and shows the ready hint.
				footerPull += (int) (-deltaY / OFFSET_RADIO);
				if (!pullLoading) {
					footerHint.setText(footerPull > PULL_LOAD_MORE_DELTA
							? R.string.xlistview_footer_hint_ready : R.string.xlistview_footer_hint_normal);
				}
			}
			break;
		// UP, CANCEL and any other action end the gesture.
		default:
			lastY = -1;
			if (listView.getFirstVisiblePosition() == 0 && enablePullRefresh && !pullRefreshing) {
				// A release past the ready height starts a refresh and fixes the header at that
				// height. A smaller pull collapses it.
				if (getHeaderHeight() > headerReadyHeight) {
					startRefresh();
				} else {
					setHeaderHeight(0);
				}
			}
			// The load also needs the last row to be visible at release, not only during the drag.
			if (footerPull > PULL_LOAD_MORE_DELTA && listView.getLastVisiblePosition() == totalItemCount - 1) {
				startLoadMore();
			}
			// The pull sum is cleared after every release, whether or not a load started.
			footerPull = 0;
			break;
		}
	}
}
