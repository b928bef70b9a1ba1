/*
 * Called by OptionPickerView on confirm with the chosen option.
 */
package com.fenrenix.golf.util.widget.picker;

/**
 * 选项选择器确定时回调：选中项的序号与文字
 */
public interface OptionPickerListener {

	void onSelectedClick(int index, String value);
}
