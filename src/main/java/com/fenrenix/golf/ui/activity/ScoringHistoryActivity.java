/*
 * Menu screen with two buttons, one opening the score history and one opening the statistics
 * charts.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.widget.Button;

import com.fenrenix.golf.R;

public class ScoringHistoryActivity extends BaseActivity {
	private Button historyButton;
	private Button chartButton;

	private void initViews() {
		historyButton = (Button) findViewById(R.id.history);
		chartButton = (Button) findViewById(R.id.chart);
		// Each listener gets this activity and starts its own screen on click.
		historyButton.setOnClickListener(new ScoringHistoryOpenClickListener(this));
		chartButton.setOnClickListener(new ScoringChartClickListener(this));
	}

	private void initData() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scoring_history);
		initData();
		initViews();
	}

}
