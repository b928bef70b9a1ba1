/*
 * Screen listing activities that reloads on every onResume. A background thread runs an
 * ActivitiesRequest while a waiting dialog is shown. It then posts either the activities under
 * code 2002 or an error message id under code 2023 to a GoldTimeHandler built around this
 * activity.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.adapter.ActivitiesAdapter;
import com.fenrenix.golf.request.ActivitiesRequest;

public class GoldTimeActivity extends BaseActivity
{
    private class GoldTimeLoadThread extends Thread
    {

        @Override
        public void run()
        {
            // obtainMessage binds the message to this handler, so sendMessage below delivers it on
            // the thread the handler was created on rather than on this worker thread.
            Message message = handler.obtainMessage();
            // execute runs on the worker thread, so a slow request blocks this thread and not the
            // screen.
            ActivitiesRequest activitiesrequest = new ActivitiesRequest("12", "sk");
            activitiesrequest.execute();
            if(activitiesrequest.isSuccess())
            {
                message.what = 2002;
                message.obj = activitiesrequest.getActivities();
            } else
            {
                message.what = 2023;
                // On failure only arg1 carries data; obj stays unset.
                message.arg1 = activitiesrequest.getErrorMessageId();
            }
            handler.sendMessage(message);
        }

        private GoldTimeLoadThread()
        {
        }

    }


    ActivitiesAdapter adapter;
    private ListView goldTimeList;
    /**
     * Holds the same value as the success code used in run.
     */
    private final int resultWhat = 2002;
    private Handler handler;


    public GoldTimeActivity()
    {
        // Created in the constructor so it exists before onResume starts the first load thread.
        handler = new GoldTimeHandler(this);
    }

    private void bindTitleIds()
    {
        int i = R.id.common_title_relativeLayout;
        addPreDrawListeners(new int[] {
            i, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button, R.id.right_little_button
        });
    }

    private void initList()
    {
        // The adapter starts with null data.
        adapter = new ActivitiesAdapter(this, null);
        goldTimeList = (ListView)findViewById(R.id.GoldTime_ListView);
        goldTimeList.setAdapter(adapter);
        goldTimeList.setOnItemClickListener(new GoldTimeItemClickListener(this));
        goldTimeList.setOnScrollListener(new GoldTimeScrollListener(this));
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_gold_time_list);
        setTitleText(getResources().getString(R.string.gold_time_title));
        setRightButtonBackground(R.drawable.golf_kefu, new CallNumberClickListener(this));
        setLeftButtonText(getResources().getString(R.string.common_back_button), new GoldTimeCloseListener(this));
        initList();
        bindTitleIds();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // A fresh thread is made on every resume, so coming back to the screen always reloads. The
        // dialog is registered with the thread before start, so it is in place before the thread
        // can finish.
        Thread thread = new GoldTimeLoadThread();
        startThreadDialog(R.string.common_waiting_please, thread);
        thread.start();
    }


}
