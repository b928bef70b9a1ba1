package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.entity.DatingGame;
import com.fenrenix.golf.member.BaseDao;
import com.fenrenix.golf.request.GameRequest;

/**
 * Asks the server about the game, then reads the game from the local game table; it goes to the
 * handler as message 1001 (null when the table has no such game).
 */
class GameRefreshTask extends Thread {
	final DatingGameSiteBaseInfoActivity activity;
	final String gameId;

	GameRefreshTask(DatingGameSiteBaseInfoActivity activity, String gameId) {
		this.activity = activity;
		this.gameId = gameId;
	}

	@Override
	public void run() {
		new GameRequest(gameId).execute();
		DatingGame game = BaseDao.findFirst(DatingGame.class, "_id = ?", new String[] { gameId });
		activity.handler.sendMessage(activity.handler.obtainMessage(1001, game));
	}
}
