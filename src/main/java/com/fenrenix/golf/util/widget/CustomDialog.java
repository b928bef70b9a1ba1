/*
 * A one-button notice dialog that reuses the confirm_dialog layout, with only the OK button made
 * visible here.
 */
package com.fenrenix.golf.util.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.fenrenix.golf.R;

/**
 * 提示对话框（TabActivity）：一个确定按钮，点击时交给监听器并关闭。
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, final View.OnClickListener listener) {
        super(context);
        setContentView(R.layout.confirm_dialog);
        View okButton = findViewById(R.id.confirm_dialog_ok);
        okButton.setVisibility(View.VISIBLE);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs before the dialog closes; a null listener fails on
                // click.
                listener.onClick(v);
                dismiss();
            }
        });
    }
}
