/*
 * Worker thread of the game detail screen: it runs the request, then hands request.isSuccess() to
 * activity.handler, which reads message 1002 on its own thread.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.request.GameStatusRequest;

/**
 * Applies to join the game; message 1002 carries whether it succeeded.
 */
class GameJoinTask extends Thread {
	final DatingGameSiteBaseInfoActivity activity;
	final String gameId;

	GameJoinTask(DatingGameSiteBaseInfoActivity activity, String gameId) {
		this.activity = activity;
		this.gameId = gameId;
	}

	@Override
	public void run() {
		GameStatusRequest request = new GameStatusRequest(gameId);
		request.execute();
		activity.handler.sendMessage(activity.handler.obtainMessage(1002, request.isSuccess()));
	}
}
