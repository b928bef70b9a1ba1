/*
 * MarkerView under another name, adding no fields or behaviour of its own.
 */
package com.fenrenix.golf.user_defined;

import android.content.Context;

/**
 * 选择球场地图上的标注，与 MarkerView 相同
 */
public class MarkerInfoView extends MarkerView {

	public MarkerInfoView(Context context) {
		super(context);
	}
}
