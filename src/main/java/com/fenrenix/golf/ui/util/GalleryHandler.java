/*
 * Handles messages for the gallery widget: code 11 moves it forward one item, wrapping from the
 * last item to the first, and all other codes are ignored.
 */
package com.fenrenix.golf.ui.util;

import android.os.Handler;
import android.os.Message;

 class GalleryHandler extends Handler {
    final ReserveGalleryLayout gallery;
    GalleryHandler(ReserveGalleryLayout gallery){
        this.gallery=gallery;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // advance the gallery to the next item, wrapping to the first
            case 11:
                if(gallery.gallery!=null){
                    // With 5 items and item 4 selected this gives 5, which resets to 0. Passing
                    // true to setSelection animates the move.
                    int currentIndex = gallery.gallery.getSelectedItemPosition() + 1;
                    if(currentIndex >= gallery.gallery.getCount()){
                        currentIndex = 0;
                    }
                    gallery.gallery.setSelection(currentIndex,true);
                }
                break;
        }
    }
}
