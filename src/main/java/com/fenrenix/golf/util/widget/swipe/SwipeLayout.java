/*
 * Keeps a horizontal offset for the surface child, held between zero and the bottom child's
 * measured width, and lays the surface out shifted left by that offset so the bottom child shows
 * at the right edge. While a finger drags, the touch handlers change the offset directly. open and
 * smoothClose animate it with the Scroller, and computeScroll feeds each animated x back through
 * setOffset. Every offset change requests a layout, so onLayout is where the movement becomes
 * visible.
 */
package com.fenrenix.golf.util.widget.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 可左滑的行：第一个子视图为底层菜单（靠右），最后一个子视图为表层内容；
 * 向左拖动露出菜单，超过一半松开即展开，否则收起
 */
public class SwipeLayout extends ViewGroup {

	private final Scroller scroller;
	private final int touchSlop;
	/**
	 * Pixels the surface is shifted left; setOffset keeps it between 0 and the menu width.
	 */
	private int offset;
	private float downX;
	private float downY;
	private float lastX;
	private boolean dragging;

	public SwipeLayout(Context context) {
		this(context, null);
	}

	public SwipeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	private View getBottomView() {
		// With a single child there is no bottom view: that child acts only as the surface, and
		// the menu width is 0.
		return getChildCount() > 1 ? getChildAt(0) : null;
	}

	private View getSurfaceView() {
		return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
	}

	private int getMenuWidth() {
		View bottom = getBottomView();
		return bottom == null ? 0 : bottom.getMeasuredWidth();
	}

	public boolean isOpen() {
		// Requiring an offset above zero keeps a row with no bottom view (menu width 0, offset 0)
		// from reading as open.
		return offset > 0 && offset >= getMenuWidth();
	}

	public void open() {
		scroller.abortAnimation();
		// Animates from the current offset by the distance still to go, e.g. offset 40 with a 120
		// px menu scrolls +80 over 250 ms; invalidate leads to computeScroll, which steps it.
		scroller.startScroll(offset, 0, getMenuWidth() - offset, 0, 250);
		invalidate();
	}

	public void close() {
		scroller.abortAnimation();
		// Jumps straight to closed without animation, after stopping any running animation so
		// computeScroll cannot move the row back.
		setOffset(0);
	}

	private void smoothClose() {
		scroller.abortAnimation();
		scroller.startScroll(offset, 0, -offset, 0, 250);
		invalidate();
	}

	private void setOffset(int value) {
		// Clamping stops a drag past either end at 0 or the menu width, e.g. 150 with a 120 px
		// menu becomes 120.
		offset = Math.max(0, Math.min(value, getMenuWidth()));
		requestLayout();
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			// Each frame's x passes through setOffset, so animation and dragging share the same
			// clamping and relayout.
			setOffset(scroller.getCurrX());
			postInvalidate();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			lastX = downX;
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = Math.abs(ev.getX() - downX);
			// Takes the gesture only once horizontal travel exceeds both the touch slop and the
			// vertical travel, so vertical scrolls stay with a parent list.
			if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
				dragging = true;
				// Keeps the parent from intercepting the rest of this gesture.
				getParent().requestDisallowInterceptTouchEvent(true);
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
			return true;
		case MotionEvent.ACTION_MOVE:
			// A finger moving left makes lastX minus x positive, so the offset grows and more menu
			// shows, e.g. moving from x 200 to 190 adds 10.
			setOffset(offset + (int) (lastX - ev.getX()));
			lastX = ev.getX();
			dragging = true;
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (dragging) {
				// Settles at the halfway point: with a 120 px menu, an offset of 61 opens and 60
				// closes.
				if (offset > getMenuWidth() / 2) {
					open();
				} else {
					smoothClose();
				}
				dragging = false;
			}
			return true;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		View surface = getSurfaceView();
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = 0;
		if (surface != null) {
			// Only the surface sets the row's height; the bottom view is then measured to exactly
			// that height.
			measureChild(surface, widthMeasureSpec, heightMeasureSpec);
			height = surface.getMeasuredHeight();
		}
		View bottom = getBottomView();
		if (bottom != null) {
			LayoutParams lp = bottom.getLayoutParams();
			// A fixed positive width in the bottom view's params is used exactly; other widths are
			// limited to at most the row width.
			int widthSpec = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
					: MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
			bottom.measure(widthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		}
		setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int height = b - t;
		View bottom = getBottomView();
		if (bottom != null) {
			// Pinned to the right edge and never moved; only the surface slides.
			bottom.layout(width - bottom.getMeasuredWidth(), 0, width, height);
		}
		View surface = getSurfaceView();
		if (surface != null) {
			// Shifting left by offset uncovers the rightmost offset pixels of the bottom view.
			surface.layout(-offset, 0, width - offset, height);
		}
	}
}
