/*
 * Handler that applies results posted for the scoring record screen, switching on message.what.
 * Code 10001 opens the QR share screen for a fetched card, or finishes the screen on failure. Code
 * 10002 reloads the data and 10004 shows a text. Code 30001 fills the record list and the summary.
 * Any other code closes the waiting dialog and is passed on to the activity's shared
 * handleMessage2.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.entity.ScoringCardObject;
import com.fenrenix.golf.util.StringUtils;
import com.fenrenix.golf.adapter.ScoringRecordAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

class ScoringResultRecordHandler extends Handler {

    final ScoringResultRecordActivity activity;

    ScoringResultRecordHandler(ScoringResultRecordActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            // A null card counts as a fetch failure: a toast is shown and the screen closes.
            case 10001:
                activity.dismissAsyncDialog();
                activity.scoringCard = (ScoringCardObject) message.obj;
                if (activity.scoringCard != null) {
                    Intent intent = new Intent();
                    intent.setClass(activity, ShareQrCodeActivity.class);
                    intent.putExtra("type", "scoringresultrecord");
                    intent.putExtra("_id", activity.scoringCard.get_id());
                    intent.putExtra("scoringCardObject", activity.scoringCard);
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, "数据获取错误..", Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
                break;
            case 10002:
                activity.dismissAsyncDialog();
                // 10002 only closes the dialog and starts loadDataInBackground again.
                activity.loadDataInBackground();
                break;
            case 10004:
                // A blank or null text shows no toast.
                if (!StringUtils.isBlank((String) message.obj))
                    Toast.makeText(activity.getApplicationContext(), (String) message.obj, Toast.LENGTH_LONG).show();
                break;
            case 30001:
                activity.dismissAsyncDialog();
                new ArrayList<>();
                // The payload must be a list of at least two items: index 0 is the record list and
                // index 1 is the summary map. A shorter list throws IndexOutOfBoundsException.
                ArrayList result = (ArrayList) message.obj;
                activity.scoringList = (ArrayList) result.get(0);
                activity.scoringSummaryMap = (HashMap) result.get(1);
                // A null or empty list hides the list view while keeping its space (INVISIBLE),
                // sets hasShareFlag and shows a no-data toast.
                if (activity.scoringList == null || activity.scoringList.size() == 0) {
                    activity.recordListView.setVisibility(View.INVISIBLE);
                    activity.hasShareFlag = true;
                    Toast.makeText(activity, "暂时没有数据", Toast.LENGTH_SHORT).show();
                } else {
                    activity.recordListView.setVisibility(View.VISIBLE);
                    activity.updateSummary();
                    //开始填充数据显示数据
                    // 排序
                    activity.hasShareFlag = false;
                    // Sorting happens before the adapter is created or refreshed, so the list
                    // always appears in ScoreTimeComparator order.
                    Collections.sort(activity.scoringList, activity.new ScoreTimeComparator());
                    // The adapter is created once; later results reuse it through setRecords and
                    // notifyDataSetChanged.
                    if (activity.shareMenuHelper == null) {
                        activity.shareMenuHelper = new ScoringRecordAdapter(activity, activity.scoringList);
                        activity.recordListView.setAdapter(activity.shareMenuHelper);
                    } else {
                        activity.shareMenuHelper.setRecords(activity.scoringList);
                        activity.shareMenuHelper.notifyDataSetChanged();
                    }
                }
                break;
            default:
                // Any unmatched code also closes the waiting dialog before it is delegated.
                activity.dismissAsyncDialog();
                activity.handleMessage2(activity, message);
        }

    }
}
