/*
 * Wraps a scrollable child in a vertical pull gesture. dispatchTouchEvent turns finger motion into
 * the offset pullY, onLayout shifts the header, the child and the footer by that offset, and
 * onMeasure sets the trigger distances to the header and footer heights. Pulling past that height
 * and releasing moves state to REFRESHING or LOADING, parks the offset at the header or footer
 * height and calls the listener once. The owner must then call refreshFinish or loadMoreFinish;
 * until it does, further moves are not treated as pulls.
 */
package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.fenrenix.golf.R;

/**
 * 包住一个可滚动视图（布局里的第一个子视图）：在顶部下拉松开后回调 onRefresh，
 * 在底部上拉松开后回调 onLoadMore；refreshFinish / loadMoreFinish 收起头部、底部。
 * 可滚动视图实现 PullReadiness 时按它判断是否到顶、到底。
 */
public class PullToRefreshLayout extends ViewGroup {

	/**
	 * Gesture states. REFRESHING and LOADING last until the matching finish call, and the two
	 * release states exist only while the finger is down past the trigger distance.
	 */
	private static final int INIT = 0;
	private static final int RELEASE_TO_REFRESH = 1;
	private static final int REFRESHING = 2;
	private static final int RELEASE_TO_LOAD = 3;
	private static final int LOADING = 4;

	/** 手指移动距离与视图移动距离之比 */
	private static final float RADIO = 2f;

	private int state = INIT;
	private PullRefreshListener listener;
	private View pullableView;
	private PullToRefreshHeader headerView;
	private PullToRefreshHeader footerView;
	private boolean pullDownEnable = true;
	private boolean pullUpEnable = true;

	/** 正数：内容下移（下拉）；负数：内容上移（上拉） */
	private float pullY;
	/**
	 * Finger y of the previous event, so each move adds only its own delta; it is reset on every
	 * ACTION_DOWN.
	 */
	private float lastY;
	/**
	 * Trigger distances, taken from the measured header and footer heights in onMeasure; both are
	 * 0 until the first measure.
	 */
	private int refreshDist;
	private int loadMoreDist;

	public PullToRefreshLayout(Context context) {
		super(context);
		init(context);
	}

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		// Header and footer each get three labels (release, pull, in progress), and both start in
		// the pulled state.
		headerView = new PullToRefreshHeader(context, 1, context.getString(R.string.pull_to_refresh_release_label),
				context.getString(R.string.pull_to_refresh_pull_label),
				context.getString(R.string.pull_to_refresh_refreshing_label));
		footerView = new PullToRefreshHeader(context, 2, context.getString(R.string.pull_to_refresh_release_up_label),
				context.getString(R.string.pull_to_refresh_pull_up_label),
				context.getString(R.string.pull_to_refresh_loading_label));
		headerView.showPulledState();
		footerView.showPulledState();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		if (getChildCount() > 0) {
			// Only the first child from XML becomes the pullable view; header and footer are added
			// after it, so they are never picked and are laid out around it.
			pullableView = getChildAt(0);
		}
		addView(headerView);
		addView(footerView);
	}

	/**
	 * 布局中被拉动的可滚动视图
	 */
	public View getPullableView() {
		return pullableView;
	}

	public void setPullDownEnable(boolean enable) {
		pullDownEnable = enable;
	}

	public void setPullUpEnable(boolean enable) {
		pullUpEnable = enable;
	}

	public void setOnPullListener(PullRefreshListener listener) {
		this.listener = listener;
	}

	/**
	 * 刷新结束，收起头部
	 */
	public void refreshFinish(int refreshResult) {
		// Also runs when the header is still pulled out without a refresh, so a finish call
		// collapses it; a call while only the footer is out does nothing here.
		if (state == REFRESHING || pullY > 0) {
			headerView.showPulledState();
			state = INIT;
			setPullY(0);
		}
	}

	/**
	 * 加载结束，收起底部
	 */
	public void loadMoreFinish(int refreshResult) {
		if (state == LOADING || pullY < 0) {
			footerView.showPulledState();
			state = INIT;
			setPullY(0);
		}
	}

	/**
	 * A PullReadiness child decides for itself; otherwise the child is at the top when it can't
	 * scroll up any more, and with no child pulling is never allowed.
	 */
	private boolean canPullDown() {
		if (pullableView instanceof PullReadiness) {
			return ((PullReadiness) pullableView).isReadyForPullStart();
		}
		return pullableView != null && !pullableView.canScrollVertically(-1);
	}

	private boolean canPullUp() {
		if (pullableView instanceof PullReadiness) {
			return ((PullReadiness) pullableView).isReadyForPullEnd();
		}
		return pullableView != null && !pullableView.canScrollVertically(1);
	}

	private void setPullY(float y) {
		pullY = y;
		requestLayout();
	}

	/**
	 * 拉动开始时给子视图发 ACTION_CANCEL，收回它已收到的按下（按下态、长按）
	 */
	private void cancelChildTouch(MotionEvent ev) {
		// Sent only at the move that starts a pull from rest, taking back the child's press; later
		// moves skip it, and every pulling move is consumed before it reaches the child.
		if (pullY == 0) {
			MotionEvent cancel = MotionEvent.obtain(ev);
			cancel.setAction(MotionEvent.ACTION_CANCEL);
			super.dispatchTouchEvent(cancel);
			cancel.recycle();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Finger distance divided by RADIO: a 120 px finger move shifts the content 60 px.
			float dy = (ev.getY() - lastY) / RADIO;
			lastY = ev.getY();
			// While a refresh or load runs, the move is not a pull and goes on to the child.
			if (state == REFRESHING || state == LOADING) {
				break;
			}
			// A pull under way keeps going whatever the child's scroll; a new one starts only from
			// rest, moving down, enabled and at the top. The clamp at 0 stops a downward pull
			// turning into an upward one within a single move.
			if (pullY > 0 || (pullY == 0 && dy > 0 && pullDownEnable && canPullDown())) {
				cancelChildTouch(ev);
				setPullY(Math.max(0, pullY + dy));
				// With a 100 px header, pullY 110 shows the release label; dropping back to 90
				// returns to INIT and the pull label.
				if (pullY > refreshDist && state != RELEASE_TO_REFRESH) {
					state = RELEASE_TO_REFRESH;
					headerView.showReleasedState();
				} else if (pullY <= refreshDist && state == RELEASE_TO_REFRESH) {
					state = INIT;
					headerView.showPulledState();
				}
				return true;
			}
			if (pullY < 0 || (pullY == 0 && dy < 0 && pullUpEnable && canPullUp())) {
				cancelChildTouch(ev);
				setPullY(Math.min(0, pullY + dy));
				if (-pullY > loadMoreDist && state != RELEASE_TO_LOAD) {
					state = RELEASE_TO_LOAD;
					footerView.showReleasedState();
				} else if (-pullY <= loadMoreDist && state == RELEASE_TO_LOAD) {
					state = INIT;
					footerView.showPulledState();
				}
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// UP and CANCEL end the gesture alike. Releasing past the trigger parks the content at
			// exactly the header height, so the header stays fully visible while the listener
			// works.
			if (state == RELEASE_TO_REFRESH) {
				state = REFRESHING;
				headerView.showRefreshingState();
				setPullY(refreshDist);
				if (listener != null) {
					listener.onRefresh(this);
				}
				return true;
			} else if (state == RELEASE_TO_LOAD) {
				state = LOADING;
				footerView.showRefreshingState();
				setPullY(-loadMoreDist);
				if (listener != null) {
					listener.onLoadMore(this);
				}
				return true;
			} else if (state == INIT && pullY != 0) {
				setPullY(0);
				return true;
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Header and footer take their natural height (UNSPECIFIED), which then becomes the
			// trigger distance; the pullable child fills the layout exactly.
			if (child == headerView || child == footerView) {
				child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
						MeasureSpec.makeMeasureSpec(height, MeasureSpec.UNSPECIFIED));
			} else {
				child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
						MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
			}
		}
		refreshDist = headerView.getMeasuredHeight();
		loadMoreDist = footerView.getMeasuredHeight();
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int height = b - t;
		// With pullY 60 and a 100 px header, the header spans -40 to 60, the child starts 60 px
		// down and the footer sits below the bottom edge; a negative pullY lifts the footer into
		// view.
		int offset = (int) pullY;
		headerView.layout(0, offset - headerView.getMeasuredHeight(), width, offset);
		if (pullableView != null) {
			pullableView.layout(0, offset, width, offset + height);
		}
		footerView.layout(0, offset + height, width, offset + height + footerView.getMeasuredHeight());
	}

	/**
	 * 下拉刷新、上拉加载的回调
	 */
	public interface PullRefreshListener {
		void onRefresh(PullToRefreshLayout pullToRefreshLayout);

		void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
	}
}
