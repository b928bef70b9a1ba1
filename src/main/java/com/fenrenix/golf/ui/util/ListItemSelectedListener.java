/*
 * Keeps the gallery's dot indicator in step with the selection by reducing the selected position
 * modulo the list size. For example, position 9 with 4 items selects dot 1. A nothing-selected
 * event is ignored.
 */
package com.fenrenix.golf.ui.util;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class ListItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final ReserveGalleryLayout gallery;
    final List items;
    ListItemSelectedListener(ReserveGalleryLayout gallery, List itemList){
        this.gallery=gallery;
        this.items=itemList;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        gallery.setDotSelected(position%items.size());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
