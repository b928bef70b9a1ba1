/*
 * Handles results for BookSiteOrderDetailActivity on the main thread and turns each message code
 * into navigation or into closing the screen.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.entity.BookSiteDetail;

import java.io.Serializable;
import java.util.List;

class OrderDetailHandler extends Handler {
    final BookSiteOrderDetailActivity activity;

    OrderDetailHandler(BookSiteOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        Intent intent = null;
        Bundle bundle = null;

        switch (msg.what) {
            // Opens the forecast screen only when the list is non-null and non-empty; otherwise
            // nothing happens. The list travels as a Serializable extra, so its elements must be
            // serializable too.
            case 101: // 天气
                List list = (List) msg.obj;
                if (list != null && list.size() != 0) {
                    intent = new Intent(activity, BookWeatherForecastActivity.class);
                    bundle = new Bundle();
                    bundle.putSerializable("list", (Serializable) list);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);

                }
                break;
            case 102: // 球场详细资料

                // The detail is kept on the activity and also forwarded as the "bookSiteDetail"
                // extra to the stadium details screen.
                activity.bookSiteDetail = (BookSiteDetail) msg.obj;

                intent = new Intent(activity, BookDetailsStadiumActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("bookSiteDetail", activity.bookSiteDetail);
                intent.putExtras(bundle);

                activity.startActivity(intent);

                break;
            // Codes 103 and 104 both close the order screen.
            case 103:
            case 104:
                activity.finish();
                break;
            default:
                break;
        }
    }
}
