package com.fenrenix.golf.util.widget;

public class CustomDialog extends android.app.Dialog {
}
