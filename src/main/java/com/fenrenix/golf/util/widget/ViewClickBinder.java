/*
 * Lets a caller wire up the two dialog buttons it is handed.
 */
package com.fenrenix.golf.util.widget;

import android.view.View;

/**
 * 对话框按钮绑定：第一个为确定按钮，第二个为取消按钮
 */
public interface ViewClickBinder {

    void bindFirstButton(View button);

    void bindSecondButton(View button);
}
