/*
 * A plain ListView with only the two-argument constructor, so it can be built from a layout file.
 */
package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 搜索历史列表
 */
public class ListViewUtils extends ListView {

    public ListViewUtils(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
