/*
 * AdapterView that creates a view for every adapter item at once and places them side by side,
 * shifted left by offsetX. A GestureDetector fed from dispatchTouchEvent turns drags into offset
 * changes, flings into a Scroller run that computeScroll follows frame by frame, and confirmed
 * taps into item clicks. Every scroll goes through scrollToX, which clamps offsetX to 0..maxX, and
 * maxX is recomputed on each layout. Any adapter change rebuilds all child views.
 */
package com.fenrenix.golf.user_defined;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * 横向列表：适配器的各项从左到右排开，可左右拖动、快速滑动，点击某项回调 OnItemClickListener
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

	private ListAdapter adapter;
	/**
	 * How far the row is scrolled, in px; 0 shows the first item at the left padding edge.
	 */
	private int offsetX;
	/**
	 * Largest offset: total child width minus the inner width, or 0 when everything fits. Set only
	 * in onLayout.
	 */
	private int maxX;
	private final Scroller scroller;
	private final GestureDetector gestureDetector;

	private final DataSetObserver dataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			fillViews();
		}

		@Override
		public void onInvalidated() {
			fillViews();
		}
	};

	public HorizontalListView(Context context) {
		this(context, null);
	}

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// A new touch stops a running fling at once.
				scroller.forceFinished(true);
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// distanceX is the previous x minus the current x, so dragging left 30 px raises
				// the offset by 30 and moves the items left.
				scrollToX(offsetX + (int) distanceX);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// Velocity is negated for the same reason, and the scroller is bounded to 0..maxX.
				scroller.fling(offsetX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
				invalidate();
				return true;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				// Child index equals adapter position, since fillViews adds one child per item in
				// order.
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					if (e.getX() >= child.getLeft() && e.getX() < child.getRight()
							&& e.getY() >= child.getTop() && e.getY() < child.getBottom()) {
						performItemClick(child, i, adapter.getItemId(i));
						return true;
					}
				}
				return false;
			}
		});
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// Unregistered from the old adapter so its changes no longer rebuild this view.
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataObserver);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(dataObserver);
		}
		// A new adapter starts scrolled to the beginning.
		offsetX = 0;
		fillViews();
	}

	private void fillViews() {
		// Views are not reused: each rebuild asks the adapter for fresh views with a null
		// convertView. The in-layout add and remove calls skip separate layout requests; the
		// requestLayout below makes one.
		removeAllViewsInLayout();
		if (adapter != null) {
			for (int i = 0; i < adapter.getCount(); i++) {
				View child = adapter.getView(i, null, this);
				LayoutParams params = child.getLayoutParams();
				if (params == null) {
					// Children without params get default ones, so onMeasure can read lp.width.
					params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
				}
				addViewInLayout(child, -1, params, true);
			}
		}
		requestLayout();
		invalidate();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
		View child = getChildAt(position);
		if (child != null) {
			// child.getLeft() already includes -offsetX, so adding offsetX back gives its place in
			// the unscrolled row; near the end the clamp in scrollToX can stop short of it.
			scrollToX(child.getLeft() + offsetX);
		}
	}

	private void scrollToX(int x) {
		// Example: with maxX 500, x 620 gives 500 and x -10 gives 0.
		offsetX = Math.max(0, Math.min(x, maxX));
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int height = 0;
		// Children may be as tall as the given height, or any height when the height is
		// unspecified.
		int childHeightSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
				? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
				: MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams lp = child.getLayoutParams();
			// A fixed width is kept; match_parent and wrap_content children get their natural
			// width.
			int childWidthSpec = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
					: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			child.measure(childWidthSpec, childHeightSpec);
			height = Math.max(height, child.getMeasuredHeight());
		}
		// Under EXACTLY the height from super stands; otherwise it is the tallest child plus
		// vertical padding.
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
			setMeasuredDimension(getMeasuredWidth(), height + getPaddingTop() + getPaddingBottom());
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// Starting at the padding minus the offset puts items scrolled past the left edge at
		// negative x.
		int x = getPaddingLeft() - offsetX;
		int total = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
			x += child.getMeasuredWidth();
			total += child.getMeasuredWidth();
		}
		// Example: three 200 px children and a 400 px inner width give maxX 200.
		maxX = Math.max(0, total - (right - left - getPaddingLeft() - getPaddingRight()));
	}

	@Override
	public void computeScroll() {
		// Each frame takes the scroller's next position until the fling ends; postInvalidate
		// schedules the following frame.
		if (scroller.computeScrollOffset()) {
			scrollToX(scroller.getCurrX());
			postInvalidate();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Children see the event first, then the detector; the event counts as handled when either
		// takes it.
		boolean handled = super.dispatchTouchEvent(ev);
		handled |= gestureDetector.onTouchEvent(ev);
		return handled;
	}
}
