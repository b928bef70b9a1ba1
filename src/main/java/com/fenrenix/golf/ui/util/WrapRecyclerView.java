/*
 * RecyclerView that can put header and footer views around an adapter's items, wrapping the
 * adapter in a HeaderFooterAdapter when any are registered.
 */
package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class WrapRecyclerView extends RecyclerView {

    /**
     * 存储顶部视图的 ArrayList
     */
    private ArrayList<View> headerViews = new ArrayList<>();
    /**
     * 存储底部视图的 ArrayList
     */
    private ArrayList<View> footerViews = new ArrayList<>();
    private Adapter mAdapter;

    public WrapRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void setAdapter(Adapter adapter) {
        // The check runs at setAdapter time, so only headers and footers already in the lists when
        // it is called lead to wrapping.
        if (headerViews.isEmpty() && footerViews.isEmpty()) {
            super.setAdapter(adapter);
            // mAdapter holds the adapter actually given to the superclass, either the caller's own
            // or the wrapper.
            mAdapter = adapter;
        } else {
            mAdapter = new HeaderFooterAdapter(headerViews, footerViews, adapter);
            super.setAdapter(mAdapter);
        }
    }
}
