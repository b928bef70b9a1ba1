/*
 * Builds a plain text list from the nine held by ScoringCardHoleInfo and binds it with a stock
 * one-line adapter; the back button only finishes the activity.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fenrenix.golf.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the holes of the nine that ScoringAddNewCardActivity built, the up nine first, each with
 * its par.
 */
public class ScoringHoleInformationActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scoring_hole_information);
		setTitleText("球洞信息");
		setLeftButton(R.drawable.btn_title_left, new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		List<String> holes = new ArrayList<String>();
		ScoringNine nine = ScoringCardHoleInfo.getNine();
		// When getNine returns null, an empty ListView is shown.
		if (nine != null) {
			for (ScoringHoleInfo info : nine.getUpNine()) {
				// Each row is the hole name, two spaces, then PAR and the number; for example, a
				// par 4 hole named 1 gives "1  PAR 4".
				holes.add(info.getName() + "  PAR " + info.getPar());
			}
			for (ScoringHoleInfo info : nine.getDownNine()) {
				holes.add(info.getName() + "  PAR " + info.getPar());
			}
		}
		ListView holeList = (ListView) findViewById(R.id.scoring_hole_list);
		holeList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, holes));
	}
}
