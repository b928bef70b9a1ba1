/*
 * Shows one image per path in the list and recycles row views. On first inflation the row's
 * ImageView is stored as the view tag, so later reuse skips findViewById.
 */
package com.fenrenix.golf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.util.ImageDisplayer;

import java.util.ArrayList;

public class FairImageAdapter extends BaseAdapter {
    private Context context;
    /**
     * This initial empty list is always replaced by the constructor argument.
     */
    private ArrayList<String> imagePaths = new ArrayList<String>();
    private ImageDisplayer imageLoader;

    public FairImageAdapter(ArrayList<String> imagePaths, Context context) {
        this.imagePaths = imagePaths;
        this.context = context;
        // The drawable passed here is the default image the displayer is configured with.
        imageLoader = new ImageDisplayer(context, R.drawable.book_site_default_icon);
    }

    @Override
    public int getCount() {
        return this.imagePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image;
        // Only a freshly inflated row needs the lookup. A recycled row carries its ImageView in
        // the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fair_image, null);
            image = (ImageView) convertView.findViewById(R.id.fairImages);
            convertView.setTag(image);

        } else {
            image = (ImageView) convertView.getTag();
        }
        // The path is passed through as given, with no host prefix.
        imageLoader.display(image, imagePaths.get(position), false);
        return convertView;
    }
}
