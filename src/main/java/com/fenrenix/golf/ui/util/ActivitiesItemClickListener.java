/*
 * Opens a page for a tapped gallery activity item, choosing the destination by the item's type
 * string. Type "2" starts ActivitiesActivity with the title, URL, type and share text as extras.
 * Type "3" starts HoleInOneWebActivity only for a logged-in user, and otherwise shows a login
 * prompt through the gallery's dialog. Any other type does nothing.
 */
package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.ActivitiesInfo;
import com.fenrenix.golf.ui.activity.ActivitiesActivity;
import com.fenrenix.golf.ui.activity.HoleInOneWebActivity;

class ActivitiesItemClickListener implements AdapterView.OnItemClickListener {
    final ReserveGalleryLayout gallery;
    final ReserveGalleryLayout.ActivityImageAdapter adapter;
    final Context context;
    ActivitiesItemClickListener(ReserveGalleryLayout gallery, ReserveGalleryLayout.ActivityImageAdapter adapter,Context context){
        this.gallery=gallery;
        this.adapter=adapter;
        this.context=context;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the stored adapter rather than from parent, so position must be an
        // index that this adapter accepts.
        ActivitiesInfo activities = (ActivitiesInfo) adapter.getItem(position);
        Intent intent = new Intent();
        // equals is called on the type field, so the item's type must be non-null.
        if(activities.type.equals("2")){
            intent.setClass(context, ActivitiesActivity.class);
            intent.putExtra("ActivitiesTitle",activities.title);
            intent.putExtra("ActivitiesUrl",activities.url);
            intent.putExtra("ActivitiesType",activities.type);
            intent.putExtra("share_title",activities.share_title);
            intent.putExtra("share_content", activities.share_content);
        }else if(activities.type.equals("3")){
            if (!GolfHousekeeper.isLoggedIn()) {
                // The listener reads its context back from this object, so the dialog's confirm
                // button opens the login screen from the same context.
                LoginClickListener listener = new LoginClickListener(this);
                gallery.showDialog(context,"提示","请您先登录",  "确定", null, listener, null);
                return;
            } else {
                intent.setClass(context, HoleInOneWebActivity.class);
            }
        } else {
            // Unknown types return without starting anything.
            return;
        }

        // Reached only for type "2", or for type "3" with a logged-in user.
        context.startActivity(intent);
    }


}
