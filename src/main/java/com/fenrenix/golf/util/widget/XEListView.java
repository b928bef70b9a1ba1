/*
 * Expandable list whose pull-to-refresh and load-more behaviour lives in a PullListSupport helper.
 * The view passes every touch event to the helper before its own handling and keeps the helper's
 * totalItemCount current from scroll callbacks. It receives the helper's refresh and loadMore
 * callbacks and forwards them to the XListViewListener if one is set. The view registers itself as
 * the real scroll listener, so a listener set by callers is stored and called from here instead of
 * replacing it.
 */
package com.fenrenix.golf.util.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * 可展开分组的下拉刷新、上拉加载更多列表，行为与 XListView 相同（见 PullListSupport）。
 */
public class XEListView extends ExpandableListView implements AbsListView.OnScrollListener {

	private XListViewListener listener;
	private OnScrollListener scrollListener;
	private PullListSupport pull;

	public XEListView(Context context) {
		super(context);
		init();
	}

	public XEListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public XEListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// The callbacks read listener at call time, so setXListViewListener may be called at any
		// point, and with no listener the event is ignored.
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
		// Registered through super so the overridden setOnScrollListener does not store the view
		// itself as the caller's listener.
		super.setOnScrollListener(this);
	}

	@Override
	public void setAdapter(ExpandableListAdapter adapter) {
		// The helper runs before the adapter is attached.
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

	public void setXListViewListener(XListViewListener l) {
		listener = l;
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		scrollListener = l;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		pull.onTouchEvent(ev);
		// The helper only observes the event; the result still comes from normal list handling.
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
		// Updated on every scroll, before the caller's listener runs.
		pull.totalItemCount = totalItemCount;
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	/**
	 * 刷新与加载更多的回调
	 */
	public interface XListViewListener {
		void onRefresh();

		void onLoadMore();
	}
}
