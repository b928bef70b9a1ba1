/*
 * An EditText with a clear icon in its right-hand drawable slot, shown only while the field has
 * focus and holds text. A touch in the icon's area on the right empties the field when the finger
 * lifts. The view registers itself as its own touch and focus listener, so the overridden setters
 * only store a caller's listener, which onTouch and onFocusChange then call.
 */
package com.fenrenix.golf.user_defined;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.fenrenix.golf.R;

/**
 * 文字输入框增加清除文字图标功能
 * 
 */
public class EditTextWithClear extends EditText implements View.OnTouchListener,
		View.OnFocusChangeListener {

	private Drawable clearIcon;

	private OnTouchListener userTouchListener;
	private OnFocusChangeListener userFocusListener;

	public EditTextWithClear(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initClearIcon();
	}

	public EditTextWithClear(Context context, AttributeSet attrs) {
		super(context, attrs);
		initClearIcon();
	}

	private void initClearIcon() {

		// 取右侧的图标作为清除图标
		clearIcon = this.getCompoundDrawables()[2];
		if (clearIcon == null) {
			// 未设置右侧图标时使用默认的清除图标
			clearIcon = getResources().getDrawable(getDefaultClearIconId());
		}

		// The bounds must be set here because setCompoundDrawables draws each drawable with the
		// bounds it already has.
		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(),
				clearIcon.getIntrinsicHeight());
		this.setClearIconVisible(false);
		this.addTextChangedListener(new ClearTextWatcher(this));
		// super is called because this class's own setters only store the listener rather than
		// registering it.
		super.setOnTouchListener(this);
		super.setOnFocusChangeListener(this);
	}

	private int getDefaultClearIconId() {
		return R.drawable.img_cancel;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

		// Without focus the icon is always hidden.
		this.setClearIconVisible(hasFocus ? !TextUtils.isEmpty(getText())
				: false);

		if (userFocusListener != null) {
			userFocusListener.onFocusChange(v, hasFocus);
		}

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if (getCompoundDrawables()[2] != null) {

			// Only the x coordinate is tested. For example, a width of 600, right padding of 20
			// and a 40 px icon make any x above 540 count, at any height.
			boolean isContain = event.getX() > getWidth() - getPaddingRight()
					- clearIcon.getIntrinsicWidth();

			if (isContain) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					this.setText("");
				}
				// Down and move events in the icon's area are consumed as well, so the caller's
				// listener never sees them.
				return true;
			}
		}
		
		return userTouchListener != null ? userTouchListener.onTouch(v, event)
				: false;
	}

	protected void setClearIconVisible(boolean visible) {

		Drawable right = visible ? clearIcon : null;
		// The other three drawables are kept; only the right-hand slot changes.
		setCompoundDrawables(getCompoundDrawables()[0],
				getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}

	@Override
	public void setOnFocusChangeListener(OnFocusChangeListener l) {
		this.userFocusListener = l;
	}

	@Override
	public void setOnTouchListener(OnTouchListener l) {
		this.userTouchListener = l;
	}

}
