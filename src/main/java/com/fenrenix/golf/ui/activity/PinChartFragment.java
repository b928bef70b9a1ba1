/*
 * Fragment that inflates the record chart layout, gives the pie chart its labels, and replays the
 * chart's sweep animation.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.util.PinChart;

public class PinChartFragment extends Fragment {
    private View rootView;// 缓存Fragment view
    private PinChart pinChart;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.record_layout_three, null);
        pinChart = (PinChart) rootView.findViewById(R.id.pinchart);
        if (getArguments() != null) {
            // The "scaleArr" argument must hold a String[]. Without arguments, the chart gets
            // eight "0" labels.
            pinChart.setText((String[]) getArguments().get("scaleArr"));
        } else {
            pinChart.setText(new String[]{"0","0","0","0","0","0","0","0"});
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, the sweep replays each time the fragment comes back
        // into view.
        pinChart.startSweep();
    }
}
