/*
 * Infers the soft keyboard's state from the layout's bottom edge. The first layout pass records
 * the bottom and reports INIT. Later passes keep the largest bottom seen and report SHOW whenever
 * the bottom is below it. After a SHOW, they report HIDE once the bottom returns to that maximum.
 */
package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 通过自身高度变化判断软键盘弹出、收起，并通知监听者
 */
public class KeyboardListenRelativeLayout extends RelativeLayout {

	public static final int KEYBOARD_STATE_SHOW = -3;
	public static final int KEYBOARD_STATE_HIDE = -2;
	public static final int KEYBOARD_STATE_INIT = -1;

	private boolean hasInit = false;
	private boolean hasKeyboard = false;
	/**
	 * Largest bottom seen, used as the height without a keyboard; for example, 1800 followed by a
	 * pass at 1000 reports SHOW, and a later pass at 1800 reports HIDE.
	 */
	private int height;
	private IOnKeyboardStateChangedListener onKeyboardStateChangedListener;

	public KeyboardListenRelativeLayout(Context context) {
		super(context);
	}

	public KeyboardListenRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public KeyboardListenRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * A listener set after the first layout pass misses the INIT report.
	 */
	public void setOnKeyboardStateChangedListener(IOnKeyboardStateChangedListener listener) {
		onKeyboardStateChangedListener = listener;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (!hasInit) {
			hasInit = true;
			height = b;
			notifyState(KEYBOARD_STATE_INIT);
		} else {
			height = height < b ? b : height;
		}
		if (hasInit && height > b) {
			// the window shrank: the keyboard came up
			hasKeyboard = true;
			notifyState(KEYBOARD_STATE_SHOW);
		}
		if (hasInit && hasKeyboard && height == b) {
			hasKeyboard = false;
			notifyState(KEYBOARD_STATE_HIDE);
		}
	}

	private void notifyState(int state) {
		if (onKeyboardStateChangedListener != null) {
			onKeyboardStateChangedListener.onKeyboardStateChanged(state);
		}
	}

	/**
	 * 软键盘状态变化回调
	 */
	public interface IOnKeyboardStateChangedListener {
		void onKeyboardStateChanged(int state);
	}
}
