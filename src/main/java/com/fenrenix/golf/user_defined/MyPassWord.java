/*
 * A single centred numeric password field, capped at PASSWORD_LENGTH digits by an input filter.
 * When the text reaches exactly that length, the callback set through setonClick is called, always
 * with true; shorter text calls nothing. getpwd reads the text back, and showPasswordInput focuses
 * the field and asks for the keyboard.
 */
package com.fenrenix.golf.user_defined;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 比赛口令输入框：输满 PASSWORD_LENGTH 位数字后回调 onPasswordChecked(true)
 */
public class MyPassWord extends LinearLayout {

	/**
	 * Both the most digits the field accepts and the length that fires the callback.
	 */
	public static final int PASSWORD_LENGTH = 4;

	private EditText input;
	private PasswordCallback callback;

	public MyPassWord(Context context) {
		super(context);
		init(context);
	}

	public MyPassWord(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		input = new EditText(context);
		// Number class with the password variation: a digit keyboard and masked input.
		input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
		// The filter keeps the text from ever passing 4 characters, so reaching 4 is the only
		// completion case.
		input.setFilters(new InputFilter[] { new InputFilter.LengthFilter(PASSWORD_LENGTH) });
		input.setGravity(Gravity.CENTER);
		input.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Example: typing 1, 2, 3, 4 calls once, at the fourth digit; deleting a digit and
				// typing it again calls a second time.
				if (s.length() == PASSWORD_LENGTH && callback != null) {
					callback.onPasswordChecked(true);
				}
			}
		});
		addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/**
	 * 已输入的口令
	 */
	public String getpwd() {
		return input.getText().toString();
	}

	/**
	 * 输入框取得焦点并弹出数字键盘
	 */
	public void showPasswordInput() {
		input.requestFocus();
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
		}
	}

	public void setonClick(PasswordCallback callback) {
		this.callback = callback;
	}

	/**
	 * 口令输满时回调
	 */
	public interface PasswordCallback {
		void onPasswordChecked(boolean complete);
	}
}
