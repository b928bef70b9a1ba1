/*
 * Moves the gallery's dot indicator to the image under the newly selected position. The position
 * is reduced modulo the image count, so position 5 with 3 images marks dot 2, and an empty array
 * throws.
 */
package com.fenrenix.golf.ui.util;

import android.view.View;
import android.widget.AdapterView;

class ReserveGalleryItemSelectedListener implements AdapterView.OnItemSelectedListener{
    final ReserveGalleryLayout gallery;
    final String[] images;
    ReserveGalleryItemSelectedListener(ReserveGalleryLayout gallery, String[] images){
        this.gallery=gallery;
        this.images=images;
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int indexs = position%images.length;
        gallery.setDotSelected(indexs);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


}
