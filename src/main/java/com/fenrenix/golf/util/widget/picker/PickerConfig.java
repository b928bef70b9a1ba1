/*
 * Two mutable static fields, so every reader sees whichever year range was set last.
 */
package com.fenrenix.golf.util.widget.picker;

/**
 * 日期选择器可选的年份范围（含两端），打开选择器前由调用方设置
 */
public class PickerConfig {

	public static int minYear = 1900;
	public static int maxYear = 2100;
}
