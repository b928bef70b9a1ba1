/*
 * Implemented by listeners that WheelView notifies through its second listener list.
 */
package com.fenrenix.golf.util.widget;

/**
 * 滚轮当前项改变、滚动停止时回调
 */
public interface WheelChangeListener {

	void onChanged(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
