/*
 * Builds a non-cancelable, centred loading dialog without background dimming, whose image
 * background animates once the window gains focus. The static show creates a new dialog on every
 * call and stores it in a static field that onWindowFocusChanged reads; it does not display the
 * dialog, so the caller must still call show() on the returned object.
 */
package com.fenrenix.golf.ui.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.fenrenix.golf.R;

/**
 * 自定义进度条提示框
 */
public class LoadingDialog extends Dialog {
    private static LoadingDialog instance = null;
    private Context              context = null;

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    public static LoadingDialog show(Context context) {
        instance = new LoadingDialog(context, R.style.CustomProgressDialog);
        instance.setContentView(R.layout.customprogressdialog);
        instance.setCancelable(false);
        instance.getWindow().getAttributes().gravity = Gravity.CENTER;
        Window win = instance.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // A dim amount of 0 leaves the screen behind the dialog undarkened.
        winParams.dimAmount = 0f;
        win.setAttributes(winParams);

        return instance;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (instance == null) {
            return;
        }

        ImageView loadingImageView = (ImageView) instance.findViewById(R.id.loadingImageView);
        // The layout's loadingImageView must have an AnimationDrawable background; it is started
        // here because the window is attached once it gains focus.
        AnimationDrawable drawable = (AnimationDrawable) loadingImageView.getBackground();
        drawable.start();
    }

}
