/*
 * A dialog built from the confirm_dialog layout with a title, a message and two buttons, whose
 * views are looked up once in the constructor. The setters fill in text and show the title or a
 * button, so only parts that are given text become visible. Click handling is handed to a
 * ViewClickBinder, and each alias method forwards to its counterpart.
 */
package com.fenrenix.golf.util.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenrenix.golf.R;

/**
 * 确认对话框：标题、内容和两个按钮；按钮设置了文字才显示
 */
public class ConfirmDialog extends Dialog {

    private final TextView titleView;
    private final TextView messageView;
    private final Button confirmButton;
    private final Button cancelButton;

    public ConfirmDialog(Context context, int theme) {
        super(context, theme);
        // The layout must be set before findViewById, or every lookup returns null.
        setContentView(R.layout.confirm_dialog);
        titleView = (TextView) findViewById(R.id.confirm_dialog_title);
        messageView = (TextView) findViewById(R.id.confirm_dialog_message);
        confirmButton = (Button) findViewById(R.id.confirm_dialog_ok);
        cancelButton = (Button) findViewById(R.id.confirm_dialog_cancel);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
        // The title becomes visible only once text is set.
        titleView.setVisibility(View.VISIBLE);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setContentText(String message) {
        setMessage(message);
    }

    public void setPositiveText(String text) {
        confirmButton.setText(text);
        confirmButton.setVisibility(View.VISIBLE);
    }

    public void setConfirmText(String text) {
        setPositiveText(text);
    }

    public void setNegativeText(String text) {
        cancelButton.setText(text);
        cancelButton.setVisibility(View.VISIBLE);
    }

    public void setCancelText(String text) {
        setNegativeText(text);
    }

    public void setButtonListener(ViewClickBinder binder) {
        // The confirm button goes to the binder's first slot and the cancel button to the second.
        binder.bindFirstButton(confirmButton);
        binder.bindSecondButton(cancelButton);
    }

    public void setButtonsListener(ViewClickBinder binder) {
        setButtonListener(binder);
    }

    public void setOnButtonClickListener(ViewClickBinder binder) {
        setButtonListener(binder);
    }
}
