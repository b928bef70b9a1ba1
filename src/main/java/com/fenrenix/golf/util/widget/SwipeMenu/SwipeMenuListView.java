/*
 * A ListView whose rows slide left to reveal a menu. setAdapter wraps the adapter in
 * SwipeMenuAdapter, so each row is a SwipeMenuLayout. onTouchEvent locks each gesture to
 * horizontal or vertical. A horizontal gesture drags the touched row and cancels the list's own
 * handling. On release the row opens or closes depending on how far it moved. openedView tracks
 * the one row left open. A new swipe elsewhere, a tap outside it, or a menu click closes it.
 */
package com.fenrenix.golf.util.widget.SwipeMenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 可向左滑出菜单的列表：每行的菜单由 SwipeMenuCreator 创建，点击菜单项回调 OnMenuItemClickListener
 */
public class SwipeMenuListView extends ListView {

	private static final int TOUCH_STATE_NONE = 0;
	private static final int TOUCH_STATE_X = 1;
	private static final int TOUCH_STATE_Y = 2;

	private SwipeMenuCreator menuCreator;
	private OnMenuItemClickListener onMenuItemClickListener;
	private SwipeListener onSwipeListener;

	private final int touchSlop;
	private float downX;
	private float downY;
	private float lastX;
	/**
	 * TOUCH_STATE_NONE until the gesture passes the touch slop. It then stays X or Y until
	 * release.
	 */
	private int touchState;
	private int touchPosition;
	private SwipeMenuLayout touchView;
	/**
	 * The one row left open, or null. Opening another row closes this one.
	 */
	private SwipeMenuLayout openedView;

	public SwipeMenuListView(Context context) {
		this(context, null);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter == null ? null : new SwipeMenuAdapter(adapter, this));
	}

	public void setMenuCreator(SwipeMenuCreator menuCreator) {
		this.menuCreator = menuCreator;
	}

	SwipeMenuCreator getMenuCreator() {
		return menuCreator;
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
		this.onMenuItemClickListener = onMenuItemClickListener;
	}

	public void setOnSwipeListener(SwipeListener onSwipeListener) {
		this.onSwipeListener = onSwipeListener;
	}

	/**
	 * 展开第 position 行（列表位置，含头部）的菜单
	 */
	public void openMenu(int position) {
		// Positions are turned into child indexes relative to the first visible row. Off-screen
		// rows yield no SwipeMenuLayout and are ignored.
		View view = getChildAt(position - getFirstVisiblePosition());
		if (view instanceof SwipeMenuLayout) {
			if (openedView != null && openedView != view) {
				openedView.smoothCloseMenu();
			}
			openedView = (SwipeMenuLayout) view;
			openedView.smoothOpenMenu();
		}
	}

	/**
	 * 收起第 position 行（列表位置，含头部）的菜单
	 */
	public void closeMenu(int position) {
		View view = getChildAt(position - getFirstVisiblePosition());
		if (view instanceof SwipeMenuLayout) {
			((SwipeMenuLayout) view).smoothCloseMenu();
			if (openedView == view) {
				openedView = null;
			}
		}
	}

	void onMenuItemClick(SwipeMenuView view, SwipeMenuBuilder menu, int index) {
		if (onMenuItemClickListener != null) {
			// view.position is the position last set by the adapter for that row.
			onMenuItemClickListener.onMenuItemClick(view.position, menu, index);
		}
		if (view.layout != null) {
			view.layout.smoothCloseMenu();
			if (openedView == view.layout) {
				openedView = null;
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// a touch outside the open row closes it first
			int position = pointToPosition((int) ev.getX(), (int) ev.getY());
			View view = getChildAt(position - getFirstVisiblePosition());
			if (openedView != null && openedView != view && openedView.getOffset() > 0) {
				openedView.smoothCloseMenu();
				openedView = null;
				return true;
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			lastX = downX;
			touchState = TOUCH_STATE_NONE;
			// The row under the finger is saved for the rest of the gesture. Touches outside a
			// SwipeMenuLayout leave touchView null and never swipe.
			touchPosition = pointToPosition((int) downX, (int) downY);
			View view = getChildAt(touchPosition - getFirstVisiblePosition());
			touchView = view instanceof SwipeMenuLayout ? (SwipeMenuLayout) view : null;
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = Math.abs(ev.getX() - downX);
			float dy = Math.abs(ev.getY() - downY);
			if (touchState == TOUCH_STATE_NONE && touchView != null) {
				// Locks to horizontal when x movement passes the slop and is larger than y
				// movement. Otherwise, passing the slop in y locks to vertical.
				if (dx > touchSlop && dx > dy) {
					touchState = TOUCH_STATE_X;
					if (onSwipeListener != null) {
						onSwipeListener.onSwipeStart(touchPosition);
					}
				} else if (dy > touchSlop) {
					touchState = TOUCH_STATE_Y;
				}
			}
			if (touchState == TOUCH_STATE_X) {
				// lastX minus x is positive when the finger moves left, which widens the offset.
				touchView.swipe((int) (lastX - ev.getX()));
				lastX = ev.getX();
				// Sends a cancel to ListView so it stops its own scroll and click tracking for
				// this gesture.
				cancelSuper(ev);
				return true;
			}
			lastX = ev.getX();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (touchState == TOUCH_STATE_X) {
				// Half the menu width decides the result: with a 200 px menu, releasing at offset
				// 120 opens it and at 90 closes it.
				if (touchView.getOffset() > touchView.getMenuView().getMenuWidth() / 2) {
					touchView.smoothOpenMenu();
					if (openedView != null && openedView != touchView) {
						openedView.smoothCloseMenu();
					}
					openedView = touchView;
				} else {
					touchView.smoothCloseMenu();
					if (openedView == touchView) {
						openedView = null;
					}
				}
				if (onSwipeListener != null) {
					onSwipeListener.onSwipeEnd(touchPosition);
				}
				touchState = TOUCH_STATE_NONE;
				cancelSuper(ev);
				return true;
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	private void cancelSuper(MotionEvent ev) {
		// A copy is cancelled and recycled, so the original event is left as it was.
		MotionEvent cancel = MotionEvent.obtain(ev);
		cancel.setAction(MotionEvent.ACTION_CANCEL);
		super.onTouchEvent(cancel);
		cancel.recycle();
	}

	/**
	 * 菜单项点击：position 为数据位置，index 为菜单项序号
	 */
	public interface OnMenuItemClickListener {
		void onMenuItemClick(int position, SwipeMenuBuilder menu, int index);
	}

	/**
	 * 侧滑开始与结束
	 */
	public interface SwipeListener {
		void onSwipeStart(int position);

		void onSwipeEnd(int position);
	}
}
