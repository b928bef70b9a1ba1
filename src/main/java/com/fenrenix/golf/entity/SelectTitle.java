/*
 * Pairs a title TextView with a line TextView and a checked flag; setChecked only stores the flag
 * and does not update either view, so callers must restyle the views themselves.
 */
package com.fenrenix.golf.entity;

import android.widget.TextView;

/**
 * 记分赛一键选择类
 */

public class SelectTitle {
    private TextView textView;
    private boolean isChecked;
    private TextView line;
    /**
     * line is the second argument, so the order of the two TextViews in the call matters.
     */
    public SelectTitle(TextView textView,TextView line, boolean isChecked) {
        this.textView = textView;
        this.line=line;
        this.isChecked = isChecked;
    }

    public TextView getLine() {
        return line;
    }

    public TextView getTextView() {
        return textView;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setLine(TextView line) {
        this.line = line;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }
}
