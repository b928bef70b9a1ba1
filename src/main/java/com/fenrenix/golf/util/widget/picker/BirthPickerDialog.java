/*
 * Builds the date dialog in code: a bar with cancel, title and confirm, then year, month and day
 * NumberPickers side by side. Changing year or month recomputes how many days the day picker
 * allows. Both buttons ask the listener whether to stay open. The getters read the pickers
 * directly, so they reflect the wheels at the moment of the call.
 */
package com.fenrenix.golf.util.widget.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrenix.golf.util.widget.view.NumberPicker;

import java.util.Calendar;

/**
 * 年、月、日选择对话框：年份范围取 PickerConfig.minYear..maxYear，日随年月变化。
 * 月份与 Calendar 相同从 0 起。确定回调 onDatePicked，取消回调 onCancel；
 * 回调返回 true 时对话框保持打开。
 */
public class BirthPickerDialog extends Dialog {

	private final TextView titleView;
	final NumberPicker yearPicker;
	final NumberPicker monthPicker;
	final NumberPicker dayPicker;
	private OnDatePickedListener listener;

	public BirthPickerDialog(Context context, int year, int month, int day) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(0xFFFFFFFF);

		LinearLayout bar = new LinearLayout(context);
		bar.setGravity(Gravity.CENTER_VERTICAL);
		Button cancelButton = new Button(context);
		cancelButton.setText("取消");
		titleView = new TextView(context);
		titleView.setGravity(Gravity.CENTER);
		Button confirmButton = new Button(context);
		confirmButton.setText("确定");
		bar.addView(cancelButton);
		// Weight 1 with zero width lets the title take the space left between the two buttons.
		bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		bar.addView(confirmButton);
		root.addView(bar);

		LinearLayout pickers = new LinearLayout(context);
		pickers.setGravity(Gravity.CENTER);
		yearPicker = new NumberPicker(context);
		monthPicker = new NumberPicker(context);
		dayPicker = new NumberPicker(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
		pickers.addView(yearPicker, lp);
		// Each picker gets its own copy of the params, and the equal weights split the width
		// evenly.
		pickers.addView(monthPicker, new LinearLayout.LayoutParams(lp));
		pickers.addView(dayPicker, new LinearLayout.LayoutParams(lp));
		root.addView(pickers);
		setContentView(root);

		yearPicker.setMinValue(PickerConfig.minYear);
		yearPicker.setMaxValue(PickerConfig.maxYear);
		yearPicker.setValue(year);
		yearPicker.setLabel("年");
		String[] months = new String[12];
		for (int i = 0; i < 12; i++) {
			// Labels are one higher than the values, so value 0 shows "1" and value 11 shows "12".
			months[i] = String.valueOf(i + 1);
		}
		monthPicker.setMinValue(0);
		monthPicker.setMaxValue(11);
		monthPicker.setDisplayedValues(months);
		monthPicker.setValue(month);
		monthPicker.setLabel("月");
		dayPicker.setMinValue(1);
		dayPicker.setLabel("日");
		// Runs before the day is set so the day range already matches the initial year and month.
		updateDays();
		dayPicker.setValue(day);

		NumberPicker.OnValueChangeListener dateChange = new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal, EditText editText) {
				updateDays();
			}
		};
		// Only year and month change the length of the month, so the day picker needs no listener.
		yearPicker.setOnValueChangedListener(dateChange);
		monthPicker.setOnValueChangedListener(dateChange);

		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean keepOpen = false;
				if (listener != null) {
					// The month is passed starting from 0; with no listener the dialog simply
					// closes.
					keepOpen = listener.onDatePicked(getYear(), getMonth(), getDay(), getTimeInMillis());
				}
				if (!keepOpen) {
					dismiss();
				}
			}
		});
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean keepOpen = false;
				if (listener != null) {
					keepOpen = listener.onCancel();
				}
				if (!keepOpen) {
					dismiss();
				}
			}
		});
	}

	/** 日的上限随所选年月变化，如 2016 年 1 月（从 0 起）为 29 */
	private void updateDays() {
		Calendar calendar = Calendar.getInstance();
		// clear() zeroes the time fields so only the date set here counts.
		calendar.clear();
		calendar.set(yearPicker.getValue(), monthPicker.getValue(), 1);
		dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
	}

	public int getYear() {
		return yearPicker.getValue();
	}

	public int getMonth() {
		return monthPicker.getValue();
	}

	public int getDay() {
		return dayPicker.getValue();
	}

	long getTimeInMillis() {
		Calendar calendar = Calendar.getInstance();
		// Cleared so the result is local midnight of the chosen date, e.g. 2016, 1, 29 gives the
		// start of 29 February 2016.
		calendar.clear();
		calendar.set(getYear(), getMonth(), getDay());
		return calendar.getTimeInMillis();
	}

	@Override
	public void setTitle(CharSequence title) {
		// The window title feature is off, so titles go to the view in the bar.
		titleView.setText(title);
	}

	public void setTitleText(String title) {
		// setTitleText, setOnPickListener, setOnDatePickedListener, showPicker and showDialog are
		// alternate names for the same underlying calls.
		setTitle(title);
	}

	public void setListener(OnDatePickedListener listener) {
		this.listener = listener;
	}

	public void setOnPickListener(OnDatePickedListener listener) {
		setListener(listener);
	}

	public void setOnDatePickedListener(OnDatePickedListener listener) {
		setListener(listener);
	}

	public void showPicker() {
		show();
	}

	public void showDialog() {
		show();
	}

	/**
	 * 选定日期（月份从 0 起）与取消；返回 true 时对话框保持打开
	 */
	public interface OnDatePickedListener {
		boolean onDatePicked(int year, int month, int day, long timeInMillis);

		boolean onCancel();
	}
}
