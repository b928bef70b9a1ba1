/*
 * Turns worker results into UI changes for SeckillActivity, and each handled code first dismisses
 * the activity's loading dialog. It reads and writes the activity's fields directly: seckills and
 * goods feed a fresh adapter, and siteDetail is stored from the message before being passed on.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenrenix.golf.adapter.SeckillAdapter;
import com.fenrenix.golf.entity.BookSiteDetail;

/**
 * Message 1000 sets a new adapter from seckills and goods. Message 1001 opens the stadium detail
 * screen. Message 1002 shows the failed list's or site detail's error text.
 */
class SeckillHandler extends Handler
{

    final SeckillActivity activity;

    @Override
    public void handleMessage(Message message)
    {
        switch (message.what)
        {
            case 1000:
                activity.dismissAsyncDialog();
                activity.seckillAdapter = new SeckillAdapter(activity, activity.seckills, activity.goods);
                activity.seckillList.setAdapter(activity.seckillAdapter);
                // Returns where the others break; with nothing after the switch, the effect is the
                // same.
                return;
                
            case 1001:
                activity.dismissAsyncDialog();
                activity.siteDetail = (BookSiteDetail) message.obj;
                Intent intent = new Intent(activity, BookDetailsStadiumActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bookSiteDetail", activity.siteDetail);
                // Marks the opened screen's Intent with seckill=true alongside the serialized
                // detail under "bookSiteDetail".
                intent.putExtra("seckill", true);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;

            case 1002:
                activity.dismissAsyncDialog();
                // arg1 goes to makeText's resource-id overload, so senders must put a string
                // resource id there.
                Toast.makeText(activity, message.arg1, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    SeckillHandler(SeckillActivity activity1)
    {
        activity = activity1;
    }
}
