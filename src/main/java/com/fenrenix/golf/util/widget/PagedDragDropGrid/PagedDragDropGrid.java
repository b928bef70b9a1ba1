/*
 * Lays adapter items out as pages of equal cells placed side by side and shows one page at a time.
 * The user can swipe between pages, or drag an item onto another item on the same page to swap
 * them. reloadViews adds each page's views in page order, so childIndex maps a page and item to a
 * child. onLayout shifts all pages by the current page and the live swipe offset.
 * onInterceptTouchEvent takes over a swipe or an active drag, and onTouchEvent moves it. On
 * release, drop swaps through the adapter or scrollToPage settles on a page. Dragging starts only
 * through handleLongClick.
 */
package com.fenrenix.golf.util.widget.PagedDragDropGrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 分页网格：各页左右排列，左右滑动翻页；长按某项（handleLongClick）后可拖到同页另一项上交换位置
 */
public class PagedDragDropGrid extends ViewGroup {

	private PagedDragDropGridAdapter adapter;
	private OnPageChangeListener pageChangeListener;
	private int currentPage;
	/**
	 * Minimum finger travel, in pixels, before a move counts as a swipe.
	 */
	private final int touchSlop;

	/**
	 * Where the gesture started, used for the swipe offset. lastX and lastY hold the previous
	 * event for drag deltas.
	 */
	private float downX;
	private float lastX;
	private float lastY;
	private boolean paging;
	/**
	 * Live swipe distance in pixels, positive when the finger moves left.
	 */
	private int pageScroll;

	private View draggedView;
	/**
	 * Position of the dragged item within the current page, or -1 when nothing is being dragged.
	 */
	private int draggedIndex = -1;
	/**
	 * Offset of the dragged view from its cell, added in onLayout.
	 */
	private int dragDx;
	private int dragDy;

	public PagedDragDropGrid(Context context) {
		this(context, null);
	}

	public PagedDragDropGrid(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// Needed for getChildDrawingOrder to be consulted.
		setChildrenDrawingOrderEnabled(true);
	}

	public void setAdapter(PagedDragDropGridAdapter adapter) {
		this.adapter = adapter;
		currentPage = 0;
		reloadViews();
	}

	public void setOnPageChangedListener(OnPageChangeListener listener) {
		pageChangeListener = listener;
	}

	public int currentPage() {
		return currentPage;
	}

	private void reloadViews() {
		removeAllViews();
		if (adapter == null) {
			return;
		}
		for (int page = 0; page < adapter.pageCount(); page++) {
			for (int i = 0; i < adapter.itemCountInPage(page); i++) {
				View view = adapter.getView(page, i);
				// A view can have only one parent, so a view still attached elsewhere is detached
				// before addView.
				if (view.getParent() instanceof ViewGroup) {
					((ViewGroup) view.getParent()).removeView(view);
				}
				addView(view);
			}
		}
		requestLayout();
	}

	/** 第 page 页第 index 项在子视图中的序号 */
	private int childIndex(int page, int index) {
		int position = 0;
		// Sums the earlier pages' counts: with pages of 8, 8 and 5 items, page 2 item 3 is child
		// 19.
		for (int p = 0; p < page; p++) {
			position += adapter.itemCountInPage(p);
		}
		return position + index;
	}

	private int columns() {
		// At least one column, so the divisions that use this never divide by zero.
		return Math.max(1, adapter.columnCount());
	}

	private int rows(int page) {
		// Rounded-up division: 10 items in 4 columns need 3 rows. The adapter's row count sets the
		// minimum.
		int needed = (adapter.itemCountInPage(page) + columns() - 1) / columns();
		return Math.max(Math.max(1, adapter.rowCount()), needed);
	}

	/**
	 * 开始拖动被长按的项
	 */
	public boolean handleLongClick(View v) {
		if (adapter == null) {
			return false;
		}
		int child = indexOfChild(v);
		if (child < 0) {
			return false;
		}
		draggedView = v;
		// Assumes the pressed view lies on the current page.
		draggedIndex = child - childIndex(currentPage, 0);
		dragDx = 0;
		dragDy = 0;
		invalidate();
		// Keeps the parent from taking the following moves while dragging.
		getParent().requestDisallowInterceptTouchEvent(true);
		return true;
	}

	/** 被拖动的项最后绘制（显示在最上面），子视图的顺序不变 */
	@Override
	protected int getChildDrawingOrder(int childCount, int i) {
		int dragged = indexOfChild(draggedView);
		if (dragged < 0 || i < dragged) {
			return i;
		}
		// Moves later children down one slot and draws the dragged one last. With 5 children and
		// child 1 dragged, the draw order is 0,2,3,4,1.
		return i == childCount - 1 ? dragged : i + 1;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = 0;
		if (adapter != null) {
			int cellWidth = width / columns();
			int cellSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
			int cellHeight = 0;
			for (int i = 0; i < getChildCount(); i++) {
				View child = getChildAt(i);
				// The first pass measures heights freely to find the tallest item. The second pass
				// gives every child that height so the rows line up.
				child.measure(cellSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
				cellHeight = Math.max(cellHeight, child.getMeasuredHeight());
			}
			for (int page = 0; page < adapter.pageCount(); page++) {
				// The height fits the page with the most rows.
				height = Math.max(height, cellHeight * rows(page));
			}
			for (int i = 0; i < getChildCount(); i++) {
				getChildAt(i).measure(cellSpec, MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
			}
		}
		setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (adapter == null) {
			return;
		}
		int width = r - l;
		int cellWidth = width / columns();
		// Pages sit one width apart: with width 480, page 1 and a swipe of 60, the first page
		// starts at x = -540.
		int left = -currentPage * width - pageScroll;
		for (int page = 0; page < adapter.pageCount(); page++) {
			for (int i = 0; i < adapter.itemCountInPage(page); i++) {
				View child = getChildAt(childIndex(page, i));
				if (child == null) {
					continue;
				}
				int x = left + (i % columns()) * cellWidth;
				int y = (i / columns()) * child.getMeasuredHeight();
				if (child == draggedView) {
					x += dragDx;
					y += dragDy;
				}
				child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
			}
			left += width;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			lastX = downX;
			lastY = ev.getY();
			paging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// Once a drag has begun, moves are taken away from the children.
			if (draggedView != null) {
				return true;
			}
			// A swipe starts only when there is more than one page and the horizontal travel
			// exceeds the slop.
			if (adapter != null && adapter.pageCount() > 1 && Math.abs(ev.getX() - downX) > touchSlop) {
				paging = true;
				return true;
			}
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			lastX = downX;
			lastY = ev.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			if (draggedView != null) {
				// Drag offsets build up event by event, each measured from the previous position.
				dragDx += (int) (ev.getX() - lastX);
				dragDy += (int) (ev.getY() - lastY);
			} else if (paging) {
				// Measured from where the finger went down.
				pageScroll = (int) (downX - ev.getX());
			}
			lastX = ev.getX();
			lastY = ev.getY();
			requestLayout();
			return true;
		case MotionEvent.ACTION_UP:
		// Cancel ends the gesture the same way as lifting the finger.
		case MotionEvent.ACTION_CANCEL:
			if (draggedView != null) {
				drop(ev.getX(), ev.getY());
			} else if (paging) {
				int target = currentPage;
				// A swipe past a quarter of the width turns the page, so width 480 and a swipe of
				// 150 move one page forward. Smaller swipes snap back.
				if (pageScroll > getWidth() / 4) {
					target++;
				} else if (pageScroll < -getWidth() / 4) {
					target--;
				}
				pageScroll = 0;
				paging = false;
				scrollToPage(target);
			}
			return true;
		}
		return super.onTouchEvent(ev);
	}

	private void drop(float x, float y) {
		int from = draggedIndex;
		View target = null;
		int to = -1;
		// Hit-tests the current page's other items against the release point, in this view's
		// coordinates.
		for (int i = 0; i < adapter.itemCountInPage(currentPage); i++) {
			View child = getChildAt(childIndex(currentPage, i));
			if (child != null && child != draggedView && x >= child.getLeft() && x < child.getRight()
					&& y >= child.getTop() && y < child.getBottom()) {
				target = child;
				to = i;
				break;
			}
		}
		// Drag state is cleared before the swap so the next layout applies no offset.
		draggedView = null;
		draggedIndex = -1;
		if (target != null && from >= 0) {
			adapter.swapItems(currentPage, from, to);
			// The views are rebuilt from the adapter in the swapped order.
			reloadViews();
		} else {
			// With no target, layout returns the dragged view to its cell.
			requestLayout();
		}
	}

	/**
	 * 翻到第 page 页（超出范围时停在首页或末页）
	 */
	public void scrollToPage(int page) {
		if (adapter == null) {
			return;
		}
		// Clamped to the valid range: with 3 pages, 5 becomes 2, and with no pages the result is
		// 0.
		page = Math.max(0, Math.min(page, adapter.pageCount() - 1));
		boolean changed = page != currentPage;
		currentPage = page;
		requestLayout();
		if (changed && pageChangeListener != null) {
			// The listener runs after currentPage is updated, and only on a real change.
			pageChangeListener.onPageSelected(this, page);
		}
	}
}
