/*
 * Draws a vertical number wheel from a NumberWheelAdapter and lets vertical drags step the current
 * item one at a time. Touch movement accumulates into scrollOffset, which shifts every drawn row.
 * Each time the offset passes half an item height, the current item moves by one and the offset is
 * pulled back by a full item. Index changes go through setCurrentItem, which clamps the index and
 * notifies both listener lists. Lifting or cancelling the touch snaps the offset to zero and
 * reports the end of scrolling.
 */
package com.fenrenix.golf.util.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚轮：中间一行为当前项，上下拖动逐项切换，改变时通知监听者
 */
public class WheelView extends View {

	private static final int VISIBLE_ITEMS = 5;

	private NumberWheelAdapter adapter;
	private int currentItem;
	private final List<OnWheelChangedListener> changedListeners = new ArrayList<OnWheelChangedListener>();
	private final List<WheelChangeListener> wheelListeners = new ArrayList<WheelChangeListener>();
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Row height in pixels, 36 dp; at density 2 that is 72 px.
	 */
	private final int itemHeight;
	private float lastY;
	private float scrollOffset;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		float scaled = getResources().getDisplayMetrics().scaledDensity;
		itemHeight = (int) (36 * getResources().getDisplayMetrics().density);
		textPaint.setTextSize(16 * scaled);
		textPaint.setColor(Color.GRAY);
		textPaint.setTextAlign(Paint.Align.CENTER);
		currentPaint.setTextSize(18 * scaled);
		currentPaint.setColor(Color.BLACK);
		currentPaint.setTextAlign(Paint.Align.CENTER);
	}

	public void setAdapter(NumberWheelAdapter adapter) {
		this.adapter = adapter;
		// Clamping here notifies no listener; e.g. item 10 with a new 4-item adapter becomes 3,
		// and an empty adapter gives 0.
		if (adapter != null && currentItem >= adapter.getItemsCount()) {
			currentItem = Math.max(0, adapter.getItemsCount() - 1);
		}
		invalidate();
	}

	public NumberWheelAdapter getAdapter() {
		return adapter;
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
		// Listeners hear only real changes, so an index that clamps to the current one does
		// nothing.
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			notifyChanged(old, currentItem);
			invalidate();
		}
	}

	public void addOnWheelChangeListener(OnWheelChangedListener listener) {
		changedListeners.add(listener);
	}

	public void addOnWheelChangeListener(WheelChangeListener listener) {
		wheelListeners.add(listener);
	}

	private void notifyChanged(int oldValue, int newValue) {
		for (OnWheelChangedListener listener : changedListeners) {
			listener.onChanged(this, oldValue, newValue);
		}
		for (WheelChangeListener listener : wheelListeners) {
			listener.onChanged(this);
		}
	}

	private void notifyScrollingFinished() {
		for (WheelChangeListener listener : wheelListeners) {
			listener.onScrollingFinished(this);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Always asks for five rows plus padding, e.g. 5 × 72 + 0 = 360 px, and resolveSize lets
		// the parent's spec cap it.
		int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (adapter == null) {
			return;
		}
		float centerX = getWidth() / 2f;
		float centerY = getHeight() / 2f + scrollOffset;
		// Draws three rows on each side, seven in all, which is one more than the five visible
		// rows. Rows sliding in during a drag are therefore already drawn.
		int half = VISIBLE_ITEMS / 2 + 1;
		for (int i = -half; i <= half; i++) {
			String text = adapter.getItem(currentItem + i);
			// A slot is skipped whenever the adapter gives no text for that index.
			if (text == null) {
				continue;
			}
			Paint paint = i == 0 ? currentPaint : textPaint;
			// Subtracting half of ascent plus descent centres the glyphs on the row's middle
			// instead of using the middle as the baseline.
			float y = centerY + i * itemHeight - (paint.descent() + paint.ascent()) / 2;
			canvas.drawText(text, centerX, y, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || adapter == null) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			// Keeps parents such as scroll views from taking over the vertical drag.
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			scrollOffset += event.getY() - lastY;
			lastY = event.getY();
			// each item height dragged down shows the previous item, dragged up the next one
			while (scrollOffset > itemHeight / 2f && currentItem > 0) {
				// E.g. with 72 px rows an offset of 40 exceeds 36, so it becomes -32 and the
				// previous item is chosen. The loop handles fast moves that span several items in
				// one event.
				scrollOffset -= itemHeight;
				setCurrentItem(currentItem - 1);
			}
			while (scrollOffset < -itemHeight / 2f && currentItem < adapter.getItemsCount() - 1) {
				scrollOffset += itemHeight;
				setCurrentItem(currentItem + 1);
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			scrollOffset = 0;
			invalidate();
			// Fires on every release or cancel, even when no item changed.
			notifyScrollingFinished();
			break;
		}
		return true;
	}
}
