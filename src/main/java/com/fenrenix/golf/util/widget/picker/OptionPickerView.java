/*
 * Wraps a Dialog that holds a title bar and one NumberPicker whose values 0..n-1 index the options
 * list. Options come from setRange or show(list), and show loads them into the picker and applies
 * the stored selection. Confirm reads the picker and informs whichever listener the constructor
 * received. It then closes unless the select listener asks to stay open. Cancel consults only the
 * select listener.
 */
package com.fenrenix.golf.util.widget.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrenix.golf.util.widget.view.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 单列选项选择器（对话框）：选项由 setRange 或 show(list) 给出，确定时回调所选序号
 */
public class OptionPickerView {

	private final Dialog dialog;
	private final TextView titleView;
	final NumberPicker picker;
	/**
	 * The texts shown in the picker; a value from the picker is a position in this list.
	 */
	private final List<String> options = new ArrayList<String>();
	private int selection;
	private OnOptionSelectListener selectListener;
	private OptionPickerListener pickerListener;

	public OptionPickerView(Context context, OnOptionSelectListener listener) {
		this(context);
		selectListener = listener;
	}

	public OptionPickerView(Context context, OptionPickerListener listener) {
		this(context);
		pickerListener = listener;
	}

	private OptionPickerView(Context context) {
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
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
		bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		bar.addView(confirmButton);
		root.addView(bar);
		picker = new NumberPicker(context);
		root.addView(picker);
		dialog.setContentView(root);

		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				select();
			}
		});
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An OptionPickerListener has no cancel hook, so with that listener the dialog
				// always closes here.
				if (selectListener == null || !selectListener.onCancel()) {
					dialog.dismiss();
				}
			}
		});
	}

	/** 确定：回调选中项；OnOptionSelectListener 返回 true 时保持打开 */
	void select() {
		// With no options there is nothing to pick, so the dialog closes without any callback.
		if (options.isEmpty()) {
			dialog.dismiss();
			return;
		}
		selection = picker.getValue();
		boolean keepOpen = false;
		if (selectListener != null) {
			keepOpen = selectListener.onSelect(selection, 0);
		}
		if (pickerListener != null) {
			pickerListener.onSelectedClick(selection, options.get(selection));
		}
		if (!keepOpen) {
			dialog.dismiss();
		}
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	/** 打开时选中的序号 */
	public void setSelection(int index) {
		// Only stored here; it reaches the picker at the next show.
		selection = index;
	}

	/** 选项为 min、min+interval … 不超过 max 的数字 */
	public void setRange(int interval, int min, int max) {
		options.clear();
		// A step below 1 is treated as 1 so the loop always advances. E.g. interval 5, min 10, max
		// 22 gives 10, 15, 20, and a min above max gives no options.
		for (int value = min; value <= max; value += Math.max(1, interval)) {
			options.add(String.valueOf(value));
		}
	}

	public void show(List<String> items) {
		options.clear();
		options.addAll(items);
		show();
	}

	public void show() {
		if (!options.isEmpty()) {
			// Clearing the old labels first keeps them from being paired with the new range before
			// the new labels are set.
			picker.setDisplayedValues(null);
			picker.setMinValue(0);
			picker.setMaxValue(options.size() - 1);
			picker.setDisplayedValues(options.toArray(new String[options.size()]));
			// The stored selection is clamped, e.g. 7 with five options selects 4.
			picker.setValue(Math.max(0, Math.min(selection, options.size() - 1)));
		}
		dialog.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}

	public boolean isShowing() {
		return dialog.isShowing();
	}

	/**
	 * 确定（index1 为所选序号，单列时 index2 为 0）与取消；返回 true 时保持打开
	 */
	public interface OnOptionSelectListener {
		boolean onSelect(int index1, int index2);

		boolean onCancel();
	}
}
