/*
 * Applies a typed cup number for one grid cell once the text is not empty. It stores the text in
 * allCups at position, drops focus and hides the soft keyboard. If scoringGroup.parMap already has
 * an entry for the cell's cup name, the par is replaced with the parsed number and the total par
 * label is refreshed. Each player's value for that cup is then rebuilt as real score minus the new
 * par.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;

class ScoringCupTextWatcher implements TextWatcher {
		final ScoringCustomActivity.ScoringGridAdapter parentHolder;
		final ScoringCustomActivity.ScoringGridAdapter.ScoreCellHolder pickerHolder;
		final int position;
		ScoringCupTextWatcher(ScoringCustomActivity.ScoringGridAdapter gridAdapter,ScoringCustomActivity.ScoringGridAdapter.ScoreCellHolder holder,int position) {
			parentHolder = gridAdapter;
			pickerHolder = holder;
			this.position = position;
		}


		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		public void afterTextChanged(Editable s) {

			// Empty text is ignored, so clearing the field keeps the previous cup number.
			if (!TextUtils.isEmpty(pickerHolder.cupNumEdit.getText().toString())) {
				parentHolder.activity.allCups.get(position).setCupNum(pickerHolder.cupNumEdit.getText().toString());

				pickerHolder.cupNumEdit.clearFocus();
				// 隐藏键盘
				InputMethodManager imm = (InputMethodManager) parentHolder.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm.isActive()) {
					// 隐藏键盘
					imm.hideSoftInputFromWindow(
							pickerHolder.cupNumEdit.getApplicationWindowToken(),
							0);
				}

				if (parentHolder.activity.scoringGroup.parMap.get(pickerHolder.cupNameView.getText())!=null){
					// The text must parse as an int; otherwise Integer.parseInt throws.
					parentHolder.activity.scoringGroup.parMap.put(pickerHolder.cupNameView.getText().toString(),Integer.parseInt(pickerHolder.cupNumEdit.getText().toString()));
					parentHolder.activity.totalParView.setText(parentHolder.activity.formatTotal(parentHolder.activity.scoringGroup.parMap));

					for (int i = 0;i<parentHolder.activity.scoringGroup.getScoringPlayers().size();i++){
						if (parentHolder.activity.scoringGroup.getScoringPlayers().get(i).getRealValue().get(pickerHolder.cupNameView.getText().toString())!=null){
							// Example: a real score of 5 with par set to 4 stores 1. Players with
							// no real score for this cup are skipped.
							parentHolder.activity.scoringGroup.getScoringPlayers().get(i).value.put(pickerHolder.cupNameView.getText().toString(),parentHolder.activity.scoringGroup.getScoringPlayers().get(i).getRealValue().get(pickerHolder.cupNameView.getText().toString())-Integer.parseInt(pickerHolder.cupNumEdit.getText().toString()));
						}
					}

				}
			}
		}


	}
