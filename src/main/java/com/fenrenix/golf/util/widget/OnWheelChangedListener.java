/*
 * Receives the wheel and its old and new current item when the selection changes.
 */
package com.fenrenix.golf.util.widget;

/**
 * 滚轮当前项改变时回调
 */
public interface OnWheelChangedListener {

	void onChanged(WheelView wheel, int oldValue, int newValue);
}
