/*
 * Shows the user's ranking percentage, a matching encouragement and a line chart, all taken from
 * fragment arguments. It replays the chart animation each time the fragment resumes.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.util.LineChartView;

public class RecordChartFragment extends Fragment {
	private LineChartView chartView;
	private View rootView;
	private TextView hitText;
	private TextView tipText;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.record_layout_two,null);
		chartView = (LineChartView) rootView.findViewById(R.id.chart);
		hitText = (TextView) rootView.findViewById(R.id.record_text1);
		tipText = (TextView) rootView.findViewById(R.id.record_text2);
		
		if(getArguments() != null){
			hitText.setText("您击败全国"+getArguments().getString("userHit")+"%的球友");
			String tip = "得好好努力哦！";
			// A missing or non-numeric userHit throws here. The thresholds are inclusive upper
			// bounds: 55 falls in 40..60 and shows 不错哦！, while anything above 80 gets the top
			// message.
			float f = Float.parseFloat(getArguments().getString("userHit"));
			if(f <= 20){
				tip = "得好好努力哦！";
			}else if(f > 20 && f <= 40){
				tip = "继续努力！";
			}else if(f > 40 && f <= 60){
				tip = "不错哦！";
			}else if(f > 60 && f <= 80) {
				tip = "只差一点点就是大牛了！";
			}else{
				tip = "真是太棒了！";
			}
			tipText.setText(tip);
			chartView.setText(((String[]) getArguments().get("totalPar")));
		}else{
			hitText.setText("您击败全国0%的球友");
			tipText.setText("得好好努力哦！");
			chartView.setText(new String[]{"0"});
		}
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		chartView.animateChart();
	}

}
