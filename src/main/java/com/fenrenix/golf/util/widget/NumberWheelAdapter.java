/*
 * Supplies the text of each wheel item over an inclusive integer range, taken from a label, a
 * format or the plain number.
 */
package com.fenrenix.golf.util.widget;

/**
 * 滚轮的数字项 minValue..maxValue；给出 labels 时第 i 项显示 labels[i]
 */
public class NumberWheelAdapter {

	private final int minValue;
	private final int maxValue;
	private final String format;
	private final String[] labels;

	public NumberWheelAdapter(int minValue, int maxValue) {
		this(minValue, maxValue, null, null);
	}

	public NumberWheelAdapter(int minValue, int maxValue, String format, String[] labels) {
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
		this.labels = labels;
	}

	public int getItemsCount() {
		// The range is inclusive: 1..12 gives 12 items.
		return maxValue - minValue + 1;
	}

	public String getItem(int index) {
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		// Indexes past the end of labels fall back to the number.
		if (labels != null && index < labels.length) {
			return labels[index];
		}
		int value = minValue + index;
		// With format "%02d" and minValue 1, index 4 gives "05".
		return format == null || format.length() == 0 ? Integer.toString(value) : String.format(format, value);
	}
}
