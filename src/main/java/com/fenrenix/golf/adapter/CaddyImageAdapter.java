/*
 * Backs a grid of at most five cells: one cell per uploaded image path, followed by a single
 * placeholder cell while fewer than five paths exist. getCount sets the cell total, and getView
 * picks the cell type by comparing the index with the list size. Both read the same imagePaths
 * list, which setImagePaths swaps out before asking the view to redraw.
 */
package com.fenrenix.golf.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.util.ImageDisplayer;

import java.util.List;

public class CaddyImageAdapter extends BaseAdapter {
    private Context context;
    private List<String> imagePaths;
    private Bitmap placeholderBitmap;
	private ImageDisplayer imageLoader;    

    public CaddyImageAdapter(Context context, List<String> imagePaths) {
    	// Decoded once here and reused for every placeholder cell, so getView does no decoding for
    	// it.
    	placeholderBitmap = BitmapFactory.decodeResource(context.getResources(),R.drawable.btn_oppion_photo);
        this.imagePaths = imagePaths;
        this.context = context;
        this.imageLoader = new ImageDisplayer(context, R.drawable.btn_oppion_photo);
    }

    /**
     * The new list takes effect only through the notifyDataSetChanged call, which makes the grid
     * query getCount and getView again.
     */
    public void setImagePaths(List<String> imagePaths) {
        this.imagePaths = imagePaths;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The count is capped at five. Two paths give 3 cells, the last being the placeholder.
        // Four paths give 5 cells, still ending with the placeholder. Five or more paths give 5
        // cells that are all images, so no placeholder remains.
        if (imagePaths.size() > 4) {
            return 5;
        } else {
            return imagePaths.size() + 1;
        }

    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on each call and convertView is not consulted, so every cell is
        // built from scratch.
        View v = View.inflate(context, R.layout.item_caddy_regist_image, null);
        CaddyImageViewHolder holder = new CaddyImageViewHolder();
        holder.imageView = (ImageView) v.findViewById(R.id.caddy_item_regist_image);
        v.setTag(holder);
        if (i < 5) {
            // The placeholder index equals the list size. For example, with 2 paths, cell 2 shows
            // the placeholder.
            if (i == imagePaths.size()) {
                holder.imageView.setImageBitmap(placeholderBitmap);
            } else {
                // Each path is appended to GolfHousekeeper.protocolHost to form the load address.
                imageLoader.display(holder.imageView, GolfHousekeeper.protocolHost + imagePaths.get(i), true);
            }
        }
        return v;
    }

    public class CaddyImageViewHolder {
        public ImageView imageView;
    }
}
