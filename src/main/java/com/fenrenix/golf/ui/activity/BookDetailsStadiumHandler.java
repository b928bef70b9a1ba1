/*
 * Routes results posted to the booking detail screen by message code, updating the activity's
 * fields and opening follow-up screens. Code 12345 opens the site info screen with a SiteDetail,
 * 10002 handles an order result, 1002 fills price, date and time, and 12346 stores a weather list
 * and opens the forecast screen. Codes 10002, 1002 and 12346 first dismiss the activity's async
 * dialog, and any other code is ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.BookSiteDetail;
import com.fenrenix.golf.entity.SiteDetail;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

class BookDetailsStadiumHandler extends Handler
{
    final BookDetailsStadiumActivity activity;

    BookDetailsStadiumHandler(BookDetailsStadiumActivity bookdetailsstadiumactivity)
    {
        activity = bookdetailsstadiumactivity;
    }

    public void handleMessage(Message message)
    {
        Intent intent;
        switch (message.what)
        {
        default:
            return;

        case 12345:
            SiteDetail sitedetail = (SiteDetail)message.obj;
            if (sitedetail != null)
            {
                Intent infoIntent = new Intent(activity, BookDetailsStadiumInfoActivity.class);
                Bundle infoBundle = new Bundle();
                infoBundle.putSerializable("siteDetail", sitedetail);
                infoIntent.putExtras(infoBundle);
                activity.startActivity(infoIntent);
            }
            return;

        case 10002: 
            activity.dismissAsyncDialog();
            Map map = (Map)message.obj;
            String orderId = (String)map.get("orderId");
            // The order id is written to the default preferences under ORDER_ID_INDEX before the
            // empty check below runs.
            GolfHousekeeper.defaultPrefs.edit().putString("ORDER_ID_INDEX", orderId).commit();
            // Once an id exists, arg1 picks the outcome: non-zero shows the success dialog, whose
            // listener gets this handler, and zero opens OrderActivity marked as a new successful
            // order.
            int i = message.arg1;
            if (orderId == null || orderId.length() == 0)
            {
                Toast.makeText(activity, "\u8BA2\u573A\u5931\u8D25\uFF0C\u8BF7\u7A0D\u5019\u91CD\u8BD5", Toast.LENGTH_SHORT).show();
                return;
            }
            if (i != 0)
            {
                BaseActivity.buildDialog(activity, activity.getResources().getString(R.string.order_successful_rest), null, null, new BookDetailsStadiumOrderSuccessClickListener(this), null).show();
                return;
            }
            Intent orderIntent = new Intent(activity, OrderActivity.class);
            orderIntent.putExtra("order", "success");
            orderIntent.putExtra("flag", "newOrder");
            activity.startActivity(orderIntent);
            return;

        case 1002: 
            activity.dismissAsyncDialog();
            activity.siteDetail = (BookSiteDetail)message.obj;
            // fillPriceInfo runs only after siteDetail is assigned, and the date and time views
            // are then refreshed from the activity's stored texts.
            activity.fillPriceInfo();
            activity.dateView.setText(activity.dateText);
            activity.timeView.setText(activity.timeText);
            return;

        case 12346: 
            activity.dismissAsyncDialog();
            activity.weatherList = (List)message.obj;
            intent = new Intent(activity, BookWeatherForecastActivity.class);
            // Only this case breaks out of the switch, so the shared code below bundles
            // weatherList under "list" and starts the forecast screen.
            break;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable)activity.weatherList);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        return;
    }
}
