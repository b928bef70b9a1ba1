/*
 * Fragment that inflates a line chart view and gives it the strings from its "totalPut" argument,
 * or a single "0" when it has no arguments, then refreshes the chart.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.util.LineChartViewGreen;

public class LineChartFragment extends Fragment
{

    public LineChartFragment()
    {
    }

    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // The layout is inflated with a null parent, so no container layout params are applied to
        // the root.
        rootView = layoutinflater.inflate(R.layout.record_layout_one, null);
        chartView = (LineChartViewGreen)rootView.findViewById(R.id.green);
        if (getArguments() != null)
        {
            // If arguments exist but hold no totalPut key, getStringArray returns null and that
            // null is passed to setText.
            chartView.setText(getArguments().getStringArray("totalPut"));
        } else
        {
            String as[] = new String[1];
            as[0] = "0";
            chartView.setText(as);
        }
        chartView.refresh();
        return rootView;
    }

    public void onResume()
    {
        super.onResume();
    }

    private View rootView;
    private LineChartViewGreen chartView;
}
