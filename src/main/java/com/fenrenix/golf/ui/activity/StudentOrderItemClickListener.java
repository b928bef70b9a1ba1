/*
 * Opens the next screen for a tapped student order. The choice rests on the text shown in the
 * row's tv_orderstate view. "待评价" opens StudentEvaluateCoachActivity with the coach and order ids
 * as extras. Any other text opens StudentOrderStateActivity with the whole order serialized in a
 * bundle. The order is read from studentOrders at the tapped position, through the holder's
 * activity.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.StudentOrderListObject;

class StudentOrderItemClickListener implements AdapterView.OnItemClickListener {
    final CoachOrderListHandler holder;

    StudentOrderItemClickListener(final CoachOrderListHandler holder) {
        this.holder = holder;
    }

    public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
        TextView orderstateview = (TextView) v.findViewById(R.id.tv_orderstate);
        // The branch compares the exact displayed label, so a change to that text in the row
        // layout or adapter changes which screen opens.
        String orderstate = (String) orderstateview.getText();
        StudentOrderListObject orderobject = holder.activity.studentOrders.get(position);
        Bundle mBundle = new Bundle();
        // The bundle is attached only in the state-screen branch; the evaluate screen receives
        // just the two ids.
        mBundle.putSerializable("studentorder", (StudentOrderListObject) orderobject);
        Intent item_intent;
        if (orderstate.equals("待评价")) {
            item_intent = new Intent(holder.activity, StudentEvaluateCoachActivity.class);
            item_intent.putExtra("coachid", orderobject.getCoachid());
            item_intent.putExtra("orderid", orderobject.getOrderID());
        } else {
            item_intent = new Intent(holder.activity, StudentOrderStateActivity.class);
            item_intent.putExtras(mBundle);
        }

        holder.activity.startActivity(item_intent);
    }


}
