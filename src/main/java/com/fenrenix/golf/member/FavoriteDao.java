/*
 * Adds a way to empty the Favorite table, logging its name before deleting every row.
 */
package com.fenrenix.golf.member;

import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.database.TableMapper;
import com.fenrenix.golf.entity.Favorite;

public class FavoriteDao extends BaseDao {

    private static final String TAG5 = "e";

    /**
     * Does not call ensureTable, so the table must already exist.
     */
    public static void clearTable() {
        Log.d(TAG5, "Truncate Table " + TableMapper.getTableName(Favorite.class));
        GolfHousekeeper.database.execSQL("DELETE FROM " + TableMapper.getTableName(Favorite.class));
    }
}
