/*
 * Stops the gallery's auto-scroll when a press starts and restarts it when the press is released.
 * The event is never consumed, so scrolling and item clicks on the view still work.
 */
package com.fenrenix.golf.ui.util;

import android.view.MotionEvent;
import android.view.View;

class GalleryTouchListener implements View.OnTouchListener {
    final ReserveGalleryLayout gallery;
    GalleryTouchListener(ReserveGalleryLayout gallery){
        this.gallery=gallery;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                gallery.stopAutoScroll();
                break;
            case MotionEvent.ACTION_UP:
                gallery.startAutoScroll ();
                break;
        }
        return false;
    }
}
