/*
 * Shows scoring photos in a grid. With one to three photos an extra add-photo cell follows them,
 * with four or more only the photos are shown, and with none the grid is empty. Each path is
 * prefixed with protocolHost and passed to loadPhoto. loadPhoto decodes a copy from the external
 * scoringPhoto cache folder if one exists; otherwise it asks ImageLoader to fetch the file, and
 * PhotoLoadCallback sets the image later.
 */
package com.fenrenix.golf.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.ui.util.ReserveGalleryLayout;
import com.fenrenix.golf.util.BitmapLoader;
import com.fenrenix.golf.util.CacheUtils;
import com.fenrenix.golf.util.ImageOptions;
import com.fenrenix.golf.util.UrlUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class ScoringPhotoAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> photoPaths;

    public ScoringPhotoAdapter(Context context, ArrayList<String> photoPaths) {
        this.context = context;
        this.photoPaths = photoPaths;
    }
    private void loadPhoto(String url, ImageView photoIndex) {
        String imageName = UrlUtils.getFileName(url);
        // The cache file is named after the last part of the URL, so two URLs that end in the same
        // file name share one cached file.
        String path = CacheUtils.getExternalDirPath() + "/content/images/scoringPhoto/";
        String imagePath = path + imageName;
        File file = new File(imagePath);
        if (!file.exists() || !file.isFile()) {
            // When there is no cached copy, ImageLoader fetches the file and the image is set
            // later by PhotoLoadCallback; the context must be an Activity.
            ImageLoader.load(url, null, photoIndex, (Activity) context, new PhotoLoadCallback(this));
        } else {
            Bitmap bitmap = null;
            try {

                bitmap = BitmapLoader.loadBitmap(imagePath, ImageOptions.getSize());
                int height = bitmap.getHeight();
                int width = bitmap.getWidth();
                // Portrait images are center-cropped to fill the cell; landscape and square images
                // are fitted inside it.
                if(height>width){
                    photoIndex.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }else{
                    photoIndex.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }

            } catch (IOException e) {
                Log.e(ReserveGalleryLayout.class.getSimpleName(), "Error:", e);
            }
            // After an IOException the bitmap is still null, so the cell is cleared.
            photoIndex.setImageBitmap(bitmap);
        }
    }
    /**
     * Swaps in the new list without copying it and redraws the grid.
     */
    public void setPhotos(ArrayList<String>photoPaths) {
        this.photoPaths = photoPaths;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null or empty list gives no cells at all, not even the add cell.
        if (photoPaths == null || photoPaths.size() == 0) {
            return 0;
        } else {
            if(photoPaths.size()<4){
                // For example, 2 photos give 3 cells, with position 2 as the add cell; 4 photos
                // give 4 cells and no add cell.
                return photoPaths.size() + 1;}
            else{
                return photoPaths.size();
            }
            }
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_scoring_top_photo,  parent, false);
            holder = new ViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.item_scoring_photo_top);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every cell is first reset to center-crop and the add-photo image, so a recycled view
        // shows that image until its photo loads, and the add cell keeps it.
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        holder.imageView.setImageResource(R.drawable.scoring_add_photo);
        // The position equal to the photo count is the add cell; with four or more photos that
        // position is never requested.
        if (position != photoPaths.size()) {
            String url =  GolfHousekeeper.protocolHost+photoPaths.get(position);
            loadPhoto(url, holder.imageView);
        }
        return convertView;
    }

    private class ViewHolder {
        private ImageView imageView;
    }
}
