/*
 * Pauses the gallery's auto-scroll while a finger is down and resumes it when the finger lifts.
 * Returning false leaves the event unconsumed, so the view's own touch and click handling still
 * runs.
 */
package com.fenrenix.golf.ui.util;

import android.view.MotionEvent;
import android.view.View;

class GalleryPressListener implements View.OnTouchListener {
    final ReserveGalleryLayout gallery;
    GalleryPressListener(ReserveGalleryLayout gallery){
        this.gallery=gallery;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                gallery.stopAutoScroll();
                break;
            case MotionEvent.ACTION_UP:
                gallery.startAutoScroll();
                break;
        }
        return false;
    }
}
