/*
 * Lays out one swipeable row: the content fills the width and the menu sits just past its right
 * edge. Both are shifted left by offset pixels, which is clamped to 0 through the menu width.
 * Direct swipes change offset at once. The smooth open and close methods start a 250 ms Scroller
 * run that computeScroll feeds into setOffset each frame. The row's height is the content's
 * measured height.
 */
package com.fenrenix.golf.util.widget.SwipeMenu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Scroller;

/**
 * 一行：内容视图在左，菜单在右；offset 为内容向左移开的像素（0 关闭，菜单宽度为全开）
 */
class SwipeMenuLayout extends ViewGroup {

	private View contentView;
	private final SwipeMenuView menuView;
	private final Scroller scroller;
	private int offset;

	SwipeMenuLayout(View contentView, SwipeMenuView menuView) {
		super(contentView.getContext());
		this.contentView = contentView;
		this.menuView = menuView;
		// Gives the menu view a back-reference, which the list follows to close this row after a
		// menu click.
		menuView.layout = this;
		scroller = new Scroller(getContext());
		setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(contentView);
		addView(menuView);
	}

	View getContentView() {
		return contentView;
	}

	void setContentView(View view) {
		// Replaces the child only when the adapter returns a different view. Inserting it at index
		// 0 keeps the menu as the second child.
		if (view != contentView) {
			removeView(contentView);
			contentView = view;
			addView(contentView, 0);
		}
	}

	SwipeMenuView getMenuView() {
		return menuView;
	}

	void setPosition(int position) {
		menuView.position = position;
	}

	boolean isOpen() {
		// True only when fully open. With a menu width of 0 this is never true.
		return offset > 0 && offset >= menuView.getMenuWidth();
	}

	int getOffset() {
		return offset;
	}

	/** Moves the content by dx pixels to the left (negative moves it back), kept inside 0..menu width. */
	void swipe(int dx) {
		setOffset(offset + dx);
	}

	private void setOffset(int value) {
		int max = menuView.getMenuWidth();
		// With a 200 px menu at offset 150, swipe(80) asks for 230 and is clamped to 200. A swipe
		// of -300 clamps to 0.
		offset = Math.max(0, Math.min(value, max));
		requestLayout();
		invalidate();
	}

	void smoothOpenMenu() {
		// Aborting first keeps a running animation from overriding the new one.
		scroller.abortAnimation();
		scroller.startScroll(offset, 0, menuView.getMenuWidth() - offset, 0, 250);
		invalidate();
	}

	void smoothCloseMenu() {
		scroller.abortAnimation();
		scroller.startScroll(offset, 0, -offset, 0, 250);
		invalidate();
	}

	void closeMenu() {
		scroller.abortAnimation();
		setOffset(0);
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			// Each animation frame moves the offset to the Scroller's current x. The invalidate
			// call asks for the next frame until the Scroller finishes.
			setOffset(scroller.getCurrX());
			postInvalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		measureChild(contentView, widthMeasureSpec, heightMeasureSpec);
		int height = contentView.getMeasuredHeight();
		// The menu is forced to exactly its own width and the content's height, so both line up.
		menuView.measure(MeasureSpec.makeMeasureSpec(menuView.getMenuWidth(), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = getMeasuredWidth();
		int height = getMeasuredHeight();
		// At width 1080 and offset 200, the content spans -200 to 880 and the menu spans 880 to
		// 1080.
		contentView.layout(-offset, 0, width - offset, height);
		menuView.layout(width - offset, 0, width - offset + menuView.getMeasuredWidth(), height);
	}
}
