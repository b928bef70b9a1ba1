/*
 * Keeps an integer value between minValue and maxValue and shows it in a non-focusable EditText
 * between the + and − buttons, either as the number or as the displayedValues entry at value minus
 * minValue. Every change goes through setValueInternal, which wraps or clamps, refreshes the text
 * and calls the listener only when asked to. Vertical drags and flings go through scrollBy, which
 * turns accumulated pixels into one-step changes per item height; computeScroll replays a fling's
 * positions into scrollBy frame by frame. postChangeValueByOne schedules a
 * ChangeCurrentByOneCommand that repeats itself every 300 ms until removeChangeCommand drops it,
 * which a button's touch-up or cancel and detaching both do.
 */
package com.fenrenix.golf.util.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrenix.golf.R;

/**
 * 数字选择器：加、减两个按钮夹着当前值，上下拖动或快速滑动逐项改值，
 * 可显示自定义文字（setDisplayedValues）和单位（setLabel）。
 */
public class NumberPicker extends LinearLayout {

	/** 长按加减时每步的间隔 */
	private static final long LONG_PRESS_UPDATE_INTERVAL = 300;

	final EditText inputText;
	private final Button incrementButton;
	private final Button decrementButton;
	private final TextView labelView;

	private int minValue;
	private int maxValue;
	/**
	 * Starts at 0 with minimum and maximum also 0; the range setters move it silently when they
	 * cross it.
	 */
	private int value;
	private boolean wrapSelectorWheel;
	private String[] displayedValues;
	private OnValueChangeListener onValueChangeListener;

	private final FlingScroller flingScroller;
	private VelocityTracker velocityTracker;
	private final int itemHeight;
	private final int minimumFlingVelocity;
	private final int maximumFlingVelocity;
	private float lastDownY;
	private int scrollRemainder;
	private int lastFlingY;
	private ChangeCurrentByOneCommand changeCommand;

	public NumberPicker(Context context) {
		this(context, null);
	}

	public NumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		float density = getResources().getDisplayMetrics().density;
		// One value step per 40 dp of vertical travel, e.g. 120 px at density 3.
		itemHeight = (int) (40 * density);

		NumberPickerClickListener clickListener = new NumberPickerClickListener(this);
		NumberPickerLongClickListener longClickListener = new NumberPickerLongClickListener(this);
		OnTouchListener stopOnUp = new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				// Returns false so the button still handles its click and long click; only the
				// repeating command is cancelled.
				if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
					removeChangeCommand();
				}
				return false;
			}
		};

		incrementButton = new Button(context);
		incrementButton.setId(R.id.np__increment);
		incrementButton.setText("+");
		incrementButton.setOnClickListener(clickListener);
		incrementButton.setOnLongClickListener(longClickListener);
		incrementButton.setOnTouchListener(stopOnUp);
		addView(incrementButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		LinearLayout middle = new LinearLayout(context);
		middle.setOrientation(HORIZONTAL);
		middle.setGravity(Gravity.CENTER);
		inputText = new EditText(context);
		inputText.setId(R.id.np__numberpicker_input);
		inputText.setGravity(Gravity.CENTER);
		inputText.setSingleLine(true);
		// Unable to take focus, the field serves only to display the value.
		inputText.setFocusable(false);
		inputText.setBackground(null);
		middle.addView(inputText, new LayoutParams(LayoutParams.WRAP_CONTENT, itemHeight));
		labelView = new TextView(context);
		labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		middle.addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		addView(middle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		decrementButton = new Button(context);
		decrementButton.setId(R.id.np__decrement);
		decrementButton.setText("-");
		decrementButton.setOnClickListener(clickListener);
		decrementButton.setOnLongClickListener(longClickListener);
		decrementButton.setOnTouchListener(stopOnUp);
		addView(decrementButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		flingScroller = new FlingScroller(context, null, true);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
		// Caps fling speed at one eighth of the platform maximum, which limits how many steps one
		// fling can make.
		maximumFlingVelocity = configuration.getScaledMaximumFlingVelocity() / 8;
		// Shows the initial value 0 before any range is set.
		updateInputTextView();
	}

	public void setOnValueChangedListener(OnValueChangeListener listener) {
		onValueChangeListener = listener;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		setValueInternal(value, false);
	}

	public int getMinValue() {
		return minValue;
	}

	public void setMinValue(int minValue) {
		// An unchanged minimum returns early without refreshing the text.
		if (this.minValue == minValue) {
			return;
		}
		this.minValue = minValue;
		// Pulls the value up to the new minimum without calling the listener, e.g. value 0 with
		// minimum 1 becomes 1.
		if (minValue > value) {
			value = minValue;
		}
		updateInputTextView();
	}

	public int getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(int maxValue) {
		if (this.maxValue == maxValue) {
			return;
		}
		this.maxValue = maxValue;
		// Pulls the value down without calling the listener, e.g. value 31 with maximum 28 becomes
		// 28.
		if (maxValue < value) {
			value = maxValue;
		}
		updateInputTextView();
	}

	public void setWrapSelectorWheel(boolean wrapSelectorWheel) {
		this.wrapSelectorWheel = wrapSelectorWheel;
	}

	public void setDisplayedValues(String[] displayedValues) {
		this.displayedValues = displayedValues;
		// Entries are indexed from minValue, so entry 0 labels the minimum; the text refreshes at
		// once.
		updateInputTextView();
	}

	/**
	 * 值后面显示的单位文字，如 "月"
	 */
	public void setLabel(String label) {
		labelView.setText(label);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		incrementButton.setEnabled(enabled);
		decrementButton.setEnabled(enabled);
		inputText.setEnabled(enabled);
	}

	void hideSoftInput() {
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null && imm.isActive(inputText)) {
			imm.hideSoftInputFromWindow(getWindowToken(), 0);
		}
	}

	void changeValueByOne(boolean increment) {
		// May step past either end; setValueInternal then wraps or clamps the result.
		setValueInternal(increment ? value + 1 : value - 1, true);
	}

	void postChangeValueByOne(boolean increment, long delayMillis) {
		// Only one command is pending at a time; a new one replaces the old.
		removeChangeCommand();
		changeCommand = new ChangeCurrentByOneCommand(increment);
		postDelayed(changeCommand, delayMillis);
	}

	private void removeChangeCommand() {
		if (changeCommand != null) {
			removeCallbacks(changeCommand);
			changeCommand = null;
		}
	}

	private void setValueInternal(int current, boolean notifyChange) {
		// An unchanged request returns before wrapping, so setting the current value never reaches
		// the listener.
		if (value == current) {
			return;
		}
		// Wrapping needs at least two values; with 1..12, 13 becomes 1 and 0 becomes 12, and any
		// jump past an end lands on the opposite end rather than a modular position.
		if (wrapSelectorWheel && maxValue > minValue) {
			if (current > maxValue) {
				current = minValue;
			} else if (current < minValue) {
				current = maxValue;
			}
		} else {
			// Otherwise the value is clamped; with 1..12, 13 becomes 12.
			current = Math.max(current, minValue);
			current = Math.min(current, maxValue);
		}
		// A clamp that lands on the current value, such as a + step at the maximum, changes
		// nothing and notifies no one.
		if (value == current) {
			return;
		}
		int previous = value;
		value = current;
		updateInputTextView();
		// setValue passes false, so changes made in code stay silent; only changeValueByOne passes
		// true, which dragging, flinging and the repeating command use.
		if (notifyChange && onValueChangeListener != null) {
			onValueChangeListener.onValueChange(this, previous, value, inputText);
		}
	}

	private void updateInputTextView() {
		String text;
		// Falls back to the number when there is no list or the list is too short for this offset.
		if (displayedValues != null && value - minValue >= 0 && value - minValue < displayedValues.length) {
			text = displayedValues[value - minValue];
		} else {
			text = String.valueOf(value);
		}
		inputText.setText(text);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastDownY = event.getY();
			scrollRemainder = 0;
			// A new touch stops a running fling so the value stops moving under the finger.
			if (!flingScroller.isFinished()) {
				flingScroller.setFinished(true);
			}
			// Returns false on down so a press still reaches the buttons until the drag passes the
			// slop.
			return false;
		case MotionEvent.ACTION_MOVE:
			// a vertical drag on the picker belongs to the picker, not to its buttons
			return Math.abs(event.getY() - lastDownY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
		default:
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		if (velocityTracker == null) {
			// One tracker is kept per gesture and recycled on up or cancel.
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastDownY = event.getY();
			scrollRemainder = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			float y = event.getY();
			// lastDownY is reused as the previous y, so each move passes only the distance since
			// the last event.
			scrollBy((int) (lastDownY - y));
			lastDownY = y;
			break;
		case MotionEvent.ACTION_UP:
			velocityTracker.computeCurrentVelocity(1000, maximumFlingVelocity);
			int velocityY = (int) velocityTracker.getYVelocity();
			// A slower lift ends without a fling, and any leftover pixels short of one item height
			// are dropped at the next down.
			if (Math.abs(velocityY) > minimumFlingVelocity) {
				lastFlingY = 0;
				// Flings from y 0 with the velocity inverted, so an upward fling also counts up;
				// the bounds are wide enough not to stop it.
				flingScroller.fling(0, 0, 0, -velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
				invalidate();
			}
			velocityTracker.recycle();
			velocityTracker = null;
			break;
		case MotionEvent.ACTION_CANCEL:
			velocityTracker.recycle();
			velocityTracker = null;
			break;
		}
		return true;
	}

	/**
	 * Moves the value one step for each item height the finger (or fling) travels: dragging up
	 * raises the value, dragging down lowers it.
	 */
	private void scrollBy(int dy) {
		// The remainder carries pixels between calls: with 120 px items, moves of 70 and 80 give
		// one step up and keep 30.
		scrollRemainder += dy;
		while (scrollRemainder >= itemHeight) {
			scrollRemainder -= itemHeight;
			changeValueByOne(true);
		}
		// Negative travel steps down the same way, e.g. −130 gives one step down and keeps −10.
		while (scrollRemainder <= -itemHeight) {
			scrollRemainder += itemHeight;
			changeValueByOne(false);
		}
	}

	@Override
	public void computeScroll() {
		if (flingScroller.isFinished()) {
			return;
		}
		flingScroller.computeScrollOffset();
		int currentY = flingScroller.getCurrY();
		// Each frame passes the distance since the previous fling y, so a fling follows the same
		// step rule as a drag.
		scrollBy(currentY - lastFlingY);
		lastFlingY = currentY;
		if (!flingScroller.isFinished()) {
			// Asks for another frame, which calls computeScroll again until the fling ends.
			invalidate();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Removes a pending repeat so it stops changing a detached picker.
		removeChangeCommand();
	}

	/**
	 * 值变化的回调
	 */
	public interface OnValueChangeListener {
		void onValueChange(NumberPicker picker, int oldVal, int newVal, EditText editText);
	}

	/**
	 * 长按加减按钮时按间隔连续改值，直到手指抬起
	 */
	class ChangeCurrentByOneCommand implements Runnable {
		private final boolean increment;

		ChangeCurrentByOneCommand(boolean increment) {
			this.increment = increment;
		}

		@Override
		public void run() {
			changeValueByOne(increment);
			// Reposts itself; only removeChangeCommand ends the chain.
			postDelayed(this, LONG_PRESS_UPDATE_INTERVAL);
		}
	}
}
