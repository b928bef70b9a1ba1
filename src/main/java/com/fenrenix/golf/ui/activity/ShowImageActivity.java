/*
 * Full-screen viewer that shows a list of image URLs in a ReserveGallery, starting at a given
 * position. When the "from" extra is "CaddyDetailActivity", onCreate reads the URLs from the
 * string array "caddy"; otherwise it reads one comma-separated "images" string. It then wraps the
 * URLs in ImagePagerAdapter and selects the start position, and ImageDisplayer loads each image
 * with a loading placeholder.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.util.ReserveGallery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShowImageActivity extends BaseActivity {

    private ReserveGallery gallery;
    private int position;
    private String imagesString;
    private com.fenrenix.golf.util.ImageDisplayer imageLoader;
    String[] imageUrls;

    private class ImagePagerAdapter extends BaseAdapter {
        List<String> urls;

        public ImagePagerAdapter(List<String> urls) {
            this.urls = urls;
        }

        public int getCount() {
            // A null or empty list gives zero items, so normal binding never reaches the modulo
            // below with a size of zero.
            if (urls == null || urls.size() == 0) return 0;
            return urls.size();
        }

        public Object getItem(int position) {
            // The modulo keeps any position inside the list; for example, position 7 with 5 URLs
            // maps to 2.
            return urls.get(position % urls.size());
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            ImageView view = null;
            int pos = position % urls.size();

            // A new ImageView is created for every position instead of reusing convertView.
            view = new ImageView(ShowImageActivity.this.getApplicationContext());
            Gallery.LayoutParams params = new Gallery.LayoutParams(
                    Gallery.LayoutParams.MATCH_PARENT,
                    Gallery.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(params);
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            String url = urls.get(pos);
            imageLoader.display(view, url, false);
            return view;
        }

    }

    private List<String> toList(String[] urls) {
        List<String> result = new ArrayList<String>();
        // A null array becomes an empty list, which the adapter shows as no items.
        if (urls == null) return result;

        Collections.addAll(result, urls);
        return result;
    }

    @SuppressWarnings("static-access")
    private void bindTitleViews() {
        addPreDrawListeners(new int[]{R.id.common_title_relativeLayout,
                R.id.common_title_linearLayout, R.id.left_button,
                R.id.right_button, R.id.right_little_button});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_image_activity);
        imageLoader = new com.fenrenix.golf.util.ImageDisplayer(ShowImageActivity.this,R.drawable.bg_golfcaddy_loading);
        // Both branches need the "from" extra, which is read without a null check.
        if (!getIntent().getStringExtra("from").equals("CaddyDetailActivity")) {
            position = getIntent().getIntExtra("position", 0);
            // When the images string is empty, imageUrls stays null and the title is not set.
            imagesString = (String) getIntent().getSerializableExtra("images");
            if (!TextUtils.isEmpty(imagesString)) {
                imageUrls = imagesString.split(",");
                setTitleText(getResources().getString(R.string.showImageTitle));
            }

        }
        gallery = (ReserveGallery) findViewById(R.id.showImageGalleryLayout);
        if (getIntent().getStringExtra("from").equals("CaddyDetailActivity")) {
            imageUrls = getIntent().getStringArrayExtra("caddy");
            position = getIntent().getIntExtra("position", 0);
            // The title shows a one-based counter; for example, position 0 of 4 images reads
            // "1/4". ShowImagePageListener is attached only in this mode.
            setTitleText(position + 1 + "/" + imageUrls.length);
            gallery.setOnItemSelectedListener(new ShowImagePageListener(this));
        }
        setLeftButtonText(getResources().getString(R.string.common_back_button),
                new ShowImageCloseClickListener(this));
        bindTitleViews();
        gallery.setAdapter(new ImagePagerAdapter(toList(imageUrls)));
        // The selection is applied after the adapter is set, so the gallery opens on the requested
        // image.
        gallery.setSelection(position);
    }

}
