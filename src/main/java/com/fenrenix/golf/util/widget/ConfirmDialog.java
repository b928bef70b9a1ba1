package com.fenrenix.golf.util.widget;

public class ConfirmDialog extends android.app.Dialog {
}
