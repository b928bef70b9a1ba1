package com.fenrenix.golf.ui.util;

public class ViewPreDrawListener {
}
