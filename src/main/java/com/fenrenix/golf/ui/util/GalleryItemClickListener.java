/*
 * Item click listener tied to a ProductDetailsGalleryLayout; it keeps the layout but onItemClick
 * does nothing, so clicks have no effect.
 */
package com.fenrenix.golf.ui.util;

import android.view.View;
import android.widget.AdapterView;

class GalleryItemClickListener implements AdapterView.OnItemClickListener{

    final ProductDetailsGalleryLayout layout;

    GalleryItemClickListener(ProductDetailsGalleryLayout layout){
        super();
        this.layout = layout;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
