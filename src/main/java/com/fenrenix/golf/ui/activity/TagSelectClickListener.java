/*
 * Adds the tag at the stored position to SelTagActivity's selectedTags and refreshes the adapter,
 * unless two tags are already selected, in which case a short toast is shown instead.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.Toast;

/**
 * 特色标签点击
 */
class TagSelectClickListener implements View.OnClickListener
{
    final SelTagActivity.TagAdapter adapter;
    final int position;

    TagSelectClickListener(SelTagActivity.TagAdapter tagadapter, int i)
    {
        adapter = tagadapter;
        position = i;
    }

    @Override
    public void onClick(View view)
    {
        // With 0 or 1 tags selected the add goes ahead, and the attempt that would make a third is
        // refused.
        if(adapter.activity.selectedTags.size() >= 2)
            Toast.makeText(adapter.activity, "\u53EA\u80FD\u9009\u4E24\u4E2A\u6700\u4E3A\u7A81\u51FA\u7684\u7279\u8272\u6807\u7B7E\u54E6\uFF01", android.widget.Toast.LENGTH_SHORT).show();
        else
        {
            adapter.activity.selectedTags.add(adapter.activity.allTags.get(position));
            adapter.notifyDataSetChanged();
        }
    }
}
