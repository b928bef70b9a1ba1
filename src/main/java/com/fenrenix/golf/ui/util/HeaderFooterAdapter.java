/*
 * Wraps a RecyclerView adapter so that header views come before its rows and footer views come
 * after them. Positions fall into three ranges: headers first, then the wrapped adapter's rows,
 * then footers. getItemViewType encodes headers and footers as negative view types, which
 * onCreateViewHolder decodes back to list indexes. onBindViewHolder forwards only the wrapped
 * rows, with the header count subtracted from the position.
 */
package com.fenrenix.golf.ui.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class HeaderFooterAdapter extends RecyclerView.Adapter implements ItemProvider{
    private ArrayList<View> headerViews;
    private ArrayList<View> footerViews;
    private RecyclerView.Adapter wrappedAdapter;
    private int lastViewType;
    /**
     * A shared empty list used when the header or footer argument is null, so every such instance
     * holds this same list.
     */
    static final ArrayList<View> emptyViews = new ArrayList<View>();

    /**
     * wrappedAdapter may be null, in which case only the headers and footers are shown.
     */
    public HeaderFooterAdapter(ArrayList<View> headerViews, ArrayList<View> footerViews, RecyclerView.Adapter wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;
        if (headerViews == null)
            this.headerViews = HeaderFooterAdapter.emptyViews;
        else
            this.headerViews =headerViews;
        if (footerViews == null)
            this.footerViews = HeaderFooterAdapter.emptyViews;
        else
            this.footerViews = footerViews;
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    public int getHeaderCount() {
        return headerViews.size();
    }
    @Override
    public int getItemCount() {
        if (wrappedAdapter != null) {
            // Example: 2 headers, 10 rows and 1 footer give a count of 13.
            return getHeaderCount() + getFooterCount() + wrappedAdapter.getItemCount();
        } else {
            return getHeaderCount() + getFooterCount();
        }
    }

    @Override
    public long getItemId(int position) {
        int headerCount = getHeaderCount();
        // Header and footer positions have no stable id and return -1.
        if (wrappedAdapter != null && position >= headerCount) {
            int index = position-headerCount;
            if(index < wrappedAdapter.getItemCount()) {
                return wrappedAdapter.getItemId(index);
            }
        }
        return -1;
    }

    // -1, -3, ...: header views, -2, -4, ...: footer views, otherwise the wrapped adapter's type
    @Override
    public int getItemViewType(int position) {
        lastViewType = position;
        int headerCount = getHeaderCount();
        if (position < headerCount) {
            // Header 0 gets type -1 and header 1 gets type -3.
            return -1 - 2 * position;
        } else {
            int index = position-headerCount;
            if (wrappedAdapter != null && index < wrappedAdapter.getItemCount()) {
                return wrappedAdapter.getItemViewType(index);
            }
        }
        // Example: with 2 headers and 10 rows, position 12 is footer 0 and gets -2, and position
        // 13 is footer 1 and gets -4.
        int footerIndex = position - headerCount - (wrappedAdapter != null ? wrappedAdapter.getItemCount() : 0);
        return -2 - 2 * footerIndex;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int headerCount = getHeaderCount();
        if (position < headerCount) {
            // Header views are shown as they are, with no binding.
            return;
        }

        int adjPosition = position - headerCount;
        if (wrappedAdapter != null && adjPosition < wrappedAdapter.getItemCount()) {
            // Footer positions fall through with nothing to bind.
            wrappedAdapter.onBindViewHolder(holder, adjPosition);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Odd and even negative types are the header and footer types from getItemViewType.
        if (viewType < 0 && viewType >= -2 * headerViews.size() && viewType % 2 != 0) {
            // Type -3 gives index (-1 + 3) / 2 = 1, the second header. The range check rejects odd
            // types beyond the header list.
            View header = headerViews.get((-1 - viewType) / 2);
            // The view is given the parent RecyclerView's own LayoutParams object.
            header.setLayoutParams(parent.getLayoutParams());
            return new EmptyViewHolder(header);
        }
        if (viewType < 0 && viewType >= -2 * footerViews.size() && viewType % 2 == 0) {
            // Type -4 gives index (-2 + 4) / 2 = 1, the second footer.
            View footer = footerViews.get((-2 - viewType) / 2);
            footer.setLayoutParams(parent.getLayoutParams());
            return new EmptyViewHolder(footer);
        }
        // Wrapped adapters must not use the negative types taken by headers and footers, or those
        // rows are created as header or footer views.
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    /**
     * A holder for header and footer views that adds nothing to ViewHolder.
     */
    private static class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
