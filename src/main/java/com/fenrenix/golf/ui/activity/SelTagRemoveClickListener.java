/*
 * Removes from selectedTags the tag at a fixed position in allTags, then refreshes the adapter.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class SelTagRemoveClickListener  implements View.OnClickListener
{

    SelTagRemoveClickListener(com.fenrenix.golf.ui.activity.SelTagActivity.TagAdapter tagadapter, int i)
    {
        adapter = tagadapter;
        // The position is fixed when the listener is built, so if allTags is reordered afterwards,
        // a different tag is removed.
        position = i;
    }

    public void onClick(View view)
    {
        adapter.activity.selectedTags.remove(adapter.activity.allTags.get(position));
        adapter.notifyDataSetChanged();
    }

    final com.fenrenix.golf.ui.activity.SelTagActivity.TagAdapter adapter;
    final int position;
}
