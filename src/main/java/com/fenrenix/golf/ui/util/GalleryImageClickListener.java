/*
 * Opens ShowImageActivity for a tapped gallery image, passing the whole image array and the index
 * of the image that was tapped.
 */
package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenrenix.golf.ui.activity.ShowImageActivity;

class GalleryImageClickListener implements AdapterView.OnItemClickListener {
    final ReserveGalleryLayout gallery;
    final String[] images;
    final Context context;
    GalleryImageClickListener(ReserveGalleryLayout gallery, String[] images, Context context){
        this.gallery=gallery;
        this.images=images;
        this.context=context;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The modulo maps gallery positions past the end of the array back into it: position 7
        // with 3 images gives index 1. An empty array makes this throw ArithmeticException.
        int index = position%images.length;
        Intent intent = new Intent(context, ShowImageActivity.class);
        // These extra keys are fixed, whichever screen hosts the gallery.
        intent.putExtra("from", "CaddyDetailActivity");
        intent.putExtra("caddy", images);
        intent.putExtra("position", index);
        context.startActivity(intent);
    }


}
