/*
 * A ListView that draws one extra header view over its top edge; the header is not added as a
 * child. onMeasure and onLayout size and place the header. configureHeaderView asks a
 * PinnedHeaderAdapter for the state at a position and sets the header's content, alpha and offset,
 * and dispatchDraw paints it after the list rows. With no header view, or no adapter implementing
 * the interface, it behaves as a plain ListView.
 */
package com.fenrenix.golf.util.sectionlist;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 分组头固定在顶部的列表：滚动时由适配器决定头部内容与状态，下一组到来时把头部顶上去
 */
public class PinnedHeaderListView extends ListView {

	public static final int PINNED_HEADER_GONE = 0;
	public static final int PINNED_HEADER_VISIBLE = 1;
	public static final int PINNED_HEADER_PUSHED_UP = 2;

	/**
	 * Null when the set adapter does not implement PinnedHeaderAdapter, which turns header
	 * handling off.
	 */
	private PinnedHeaderAdapter adapter;
	private View headerView;
	/**
	 * Set only in configureHeaderView and read by dispatchDraw.
	 */
	private boolean headerVisible;
	private int headerWidth;
	private int headerHeight;

	public PinnedHeaderListView(Context context) {
		super(context);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setPinnedHeaderView(View view) {
		headerView = view;
		if (headerView != null) {
			// Keeps the top fading edge from dimming rows under the header.
			setFadingEdgeLength(0);
		}
		requestLayout();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		this.adapter = adapter instanceof PinnedHeaderAdapter ? (PinnedHeaderAdapter) adapter : null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (headerView != null) {
			// The header is not a child, so the list measures it itself with its own specs.
			measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
			headerWidth = headerView.getMeasuredWidth();
			headerHeight = headerView.getMeasuredHeight();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (headerView != null) {
			headerView.layout(0, 0, headerWidth, headerHeight);
			// Refreshes the header for the first visible row after every layout.
			configureHeaderView(getFirstVisiblePosition());
		}
	}

	/**
	 * 按第一可见项调整固定头部
	 */
	public void configureHeaderView(int position) {
		if (headerView == null || adapter == null) {
			return;
		}
		switch (adapter.getHeaderState(position)) {
		case PINNED_HEADER_GONE:
			headerVisible = false;
			break;
		case PINNED_HEADER_VISIBLE:
			adapter.configureHeader(headerView, position, 255);
			// Lays the header out again only when a push-up left it offset.
			if (headerView.getTop() != 0) {
				headerView.layout(0, 0, headerWidth, headerHeight);
			}
			headerVisible = true;
			break;
		case PINNED_HEADER_PUSHED_UP:
			View firstView = getChildAt(0);
			if (firstView != null) {
				int bottom = firstView.getBottom();
				// The header slides up by however far the first row's bottom is above the header
				// height. A height of 40 and a bottom of 30 give y = -10 and alpha 255 * 30 / 40 =
				// 191.
				int y = bottom < headerHeight ? bottom - headerHeight : 0;
				// A zero height would divide by zero, so the header stays fully opaque.
				int alpha = headerHeight == 0 ? 255 : 255 * (headerHeight + y) / headerHeight;
				adapter.configureHeader(headerView, position, alpha);
				if (headerView.getTop() != y) {
					headerView.layout(0, y, headerWidth, headerHeight + y);
				}
				headerVisible = true;
			}
			break;
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (headerVisible) {
			// Drawn after the rows so it covers them.
			drawChild(canvas, headerView, getDrawingTime());
		}
	}

	/**
	 * 提供固定头部的状态与内容
	 */
	public interface PinnedHeaderAdapter {
		/** PINNED_HEADER_GONE、PINNED_HEADER_VISIBLE 或 PINNED_HEADER_PUSHED_UP */
		int getHeaderState(int position);

		void configureHeader(View header, int position, int alpha);
	}
}
