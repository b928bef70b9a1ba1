/*
 * A base adapter that gives subclasses a helper for attaching a ViewPreDrawListener to each child
 * view of an item found by id.
 */
package com.fenrenix.golf.adapter;

import android.view.View;
import android.widget.BaseAdapter;

import com.fenrenix.golf.ui.util.ViewPreDrawListener;

public abstract class ViewPreDrawAdapter extends BaseAdapter {

    protected void bindPreDrawListeners(int[] itemViewIds, View itemView) {
        for (int itemViewId : itemViewIds) {
            // Each id must exist in itemView, or findViewById returns null and the next line
            // throws. Calling this again on the same view adds another listener.
            View view = itemView.findViewById(itemViewId);
            view.getViewTreeObserver().addOnPreDrawListener(new ViewPreDrawListener(view));
        }
    }
}
