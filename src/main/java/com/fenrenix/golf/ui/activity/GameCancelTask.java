package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.request.GameIdRequest;

/**
 * Cancels the game (owner) or one's part in it; message 1003 carries whether it succeeded.
 */
class GameCancelTask extends Thread {
	final DatingGameSiteBaseInfoActivity activity;
	final String gameId;

	GameCancelTask(DatingGameSiteBaseInfoActivity activity, String gameId) {
		this.activity = activity;
		this.gameId = gameId;
	}

	@Override
	public void run() {
		GameIdRequest request = new GameIdRequest(gameId);
		request.execute();
		activity.handler.sendMessage(activity.handler.obtainMessage(1003, request.isSuccess()));
	}
}
