/*
 * Forwards gallery selection changes to the layout it was built with: each onItemSelected passes
 * the adapter position to updateSelection, while losing the selection does nothing.
 */
package com.fenrenix.golf.ui.util;

import android.view.View;
import android.widget.AdapterView;

class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener{

    final ProductDetailsGalleryLayout layout;

    GalleryItemSelectedListener(ProductDetailsGalleryLayout layout){
        super();
        this.layout = layout;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        this.layout.updateSelection(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
