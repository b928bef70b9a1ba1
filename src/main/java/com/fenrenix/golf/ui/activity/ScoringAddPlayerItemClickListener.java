/*
 * Handles a tap on a row of earlier players on the add-player screen. It reads the name and phone
 * from the row's text views and the tee colour from historyPlayers at the same position. In
 * replace mode (addType "replaceplayer") the new player takes slot playerNum; otherwise the player
 * is appended. In both modes, a name already in otherPlayerNames, or a non-empty phone already in
 * otherPlayerPhones, opens a duplicate warning instead. When the name is non-empty, the updated
 * currentPlayers list goes back with result code 4 and the screen closes.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.PlayerInfo;

class ScoringAddPlayerItemClickListener implements AdapterView.OnItemClickListener {
	final ScoringAddPlayer activity;

	ScoringAddPlayerItemClickListener(ScoringAddPlayer activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String name;
		String phone;
		View.OnClickListener dialogListener;
		BaseActivity dialogActivity;
		String dialogMessage;
		// The labelled block lets both duplicate branches break out to the shared dialog call
		// below, while the success paths leave through the return at its end.
		showDuplicateDialog : {
			TextView nameView = (TextView) view.findViewById(R.id.tv_name);
			TextView phoneView = (TextView) view.findViewById(R.id.tv_phone);
			name = nameView.getText().toString().trim();
			phone = phoneView.getText().toString().trim();
			int teeColor = activity.historyPlayers.get(position).getTeeColor();
			Intent intent;
			Bundle bundle;
			if (activity.addType.equals("replaceplayer")) {
				// An empty phone never counts as a duplicate, so two players without phones clash
				// only by name.
				if (activity.otherPlayerNames.contains(name)
						|| (phone != null && phone.length() > 0 && activity.otherPlayerPhones
								.contains(phone))) {
					dialogListener = new ScoringAddPlayerItemEmptyClickListener(this);
					dialogActivity = this.activity;
					dialogMessage = "您已添加过此球员了，请不要重复添加";
					break showDuplicateDialog;
				}

				PlayerInfo replacement = new PlayerInfo();
				replacement.setPlayerName(name);
				replacement.setPlayerPhone(phone);
				replacement.setTeeColor(teeColor);
				// playerNum is one-based, so playerNum 2 means index 1; removing and then adding
				// at that index keeps the list length and the other players' order.
				activity.currentPlayers.remove(activity.playerNum - 1);
				activity.currentPlayers.add(activity.playerNum - 1, replacement);
				// With an empty name the list is still changed, but no result is set and the
				// screen stays open.
				if (!TextUtils.isEmpty(name)) {
					intent = new Intent(this.activity, ScoringActivity.class);
					bundle = new Bundle();
					bundle.putSerializable("currentPlayerInfo",
							activity.currentPlayers);
					intent.putExtras(bundle);
					this.activity.setResult(4, intent);
					this.activity.finish();
				}
			} else if (activity.otherPlayerNames.contains(name)
					|| (phone != null && phone.length() > 0 && activity.otherPlayerPhones
							.contains(phone))) {
				dialogListener = new ContentEmptyClickListener(this);
				dialogActivity = this.activity;
				dialogMessage = "您已添加过此球员了，请不要重复添加";
				break showDuplicateDialog;
			} else {
				PlayerInfo player = new PlayerInfo();
				player.setPlayerName(name);
				player.setPlayerPhone(phone);
				player.setTeeColor(teeColor);
				activity.currentPlayers.add(player);
				if (!TextUtils.isEmpty(name)) {
					intent = new Intent(this.activity, ScoringActivity.class);
					bundle = new Bundle();
					bundle.putSerializable("currentPlayerInfo",
							activity.currentPlayers);
					intent.putExtras(bundle);
					this.activity.setResult(4, intent);
					activity.finish();
				}
			}

			return;
		}

		// Reached only through break showDuplicateDialog; the dialog has a confirm button only.
		activity.showCustomDialog(dialogActivity, "提示", dialogMessage, "确定", (String) null, dialogListener,
				(View.OnClickListener) null);
	}
}
