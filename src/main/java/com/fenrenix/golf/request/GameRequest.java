/*
 * Fetches one dating game by id, with the login auth. When the reply succeeds and carries a game,
 * the game is written to the local database, replacing any row with the same _id.
 */
package com.fenrenix.golf.request;

import android.content.ContentValues;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.database.TableMapper;
import com.fenrenix.golf.entity.DatingGame;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class GameRequest extends BaseRequest {

    private String gameId;
    private DatingGame game;
    
    public GameRequest(String gameId) {
	this.gameId = gameId;
    }
    
	@Override
	protected JSONObject buildParams() throws Exception {
		
	    JSONObject params = new JSONObject();
		// auth
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
		}
		params.put("gameId", gameId);
		return params;
	}

	/**
	 * The game the server sends is kept as its row of the local game table, where the game screens
	 * read it.
	 */
	@Override
	protected void send(JSONObject param) throws java.io.IOException {
		super.send(param);
		if (isSuccess() && game != null) {
			String table = TableMapper.getTableName(DatingGame.class);
			// Creates the table from the entity mapping before the write.
			GolfHousekeeper.database.execSQL(TableMapper.buildCreateTableSql(DatingGame.class));
			// Deleting and then inserting keeps one row per game id. A database exception here
			// reaches execute, which sets code to 9001 even though the reply succeeded.
			GolfHousekeeper.database.delete(table, "_id = ?", new String[] { game._id });
			ContentValues values = new ContentValues();
			TableMapper.toContentValues(game, values);
			GolfHousekeeper.database.insert(table, null, values);
		}
	}
}
