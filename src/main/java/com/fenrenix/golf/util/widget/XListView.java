/*
 * Plain list version of the same pattern: PullListSupport does the pull work, and this view feeds
 * it every touch event and the total item count from each scroll callback. The helper's refresh
 * and loadMore calls go to the IXListViewListener when one is set and are dropped otherwise.
 * Because the view is its own scroll listener, setOnScrollListener only stores the caller's
 * listener, which is called after the count is updated.
 */
package com.fenrenix.golf.util.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 下拉刷新、上拉加载更多的列表：顶部拉下超过头部高度松开后回调 onRefresh，
 * 底部上拉或点击底部后回调 onLoadMore（见 PullListSupport）。
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	private IXListViewListener listener;
	private OnScrollListener scrollListener;
	private PullListSupport pull;

	public XListView(Context context) {
		super(context);
		init();
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		pull = new PullListSupport(this, new PullListSupport.Callback() {
			@Override
			public void refresh() {
				if (listener != null) {
					listener.onRefresh();
				}
			}

			@Override
			public void loadMore() {
				if (listener != null) {
					listener.onLoadMore();
				}
			}
		});
		// Goes through super so the caller-facing setOnScrollListener override keeps its slot for
		// the caller's listener.
		super.setOnScrollListener(this);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The helper is called before the adapter is attached.
		pull.beforeSetAdapter();
		super.setAdapter(adapter);
	}

	public void setPullRefreshEnable(boolean enable) {
		pull.setPullRefreshEnable(enable);
	}

	public void setPullLoadEnable(boolean enable) {
		pull.setPullLoadEnable(enable);
	}

	public boolean getPullLoadEnable() {
		return pull.getPullLoadEnable();
	}

	public void stopRefresh() {
		pull.stopRefresh();
	}

	public void stopLoadMore() {
		pull.stopLoadMore();
	}

	/**
	 * 底部回到初始状态（不在加载中）
	 */
	public void resetFooter() {
		// Makes the same call as stopLoadMore.
		pull.stopLoadMore();
	}

	public void setXListViewListener(IXListViewListener l) {
		listener = l;
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		scrollListener = l;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Observes only; the return value comes from ListView.
		pull.onTouchEvent(ev);
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Kept current on every scroll so the helper always sees the latest count.
		pull.totalItemCount = totalItemCount;
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	/**
	 * 刷新与加载更多的回调
	 */
	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	/**
	 * 与 IXListViewListener 相同（部分页面用此名）
	 */
	public interface OnLoadMoreListener extends IXListViewListener {
	}
}
