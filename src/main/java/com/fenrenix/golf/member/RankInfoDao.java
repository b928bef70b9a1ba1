/*
 * Keeps RankInfo rows grouped by site_id. saveAll replaces one site's rows, and the two finders
 * return that site's rows in different orders.
 */
package com.fenrenix.golf.member;

import android.content.ContentValues;
import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.database.TableMapper;
import com.fenrenix.golf.entity.RankInfo;

import java.util.List;

public class RankInfoDao extends BaseDao {

    private static final String TAG7 = "h";

    public static List<RankInfo> findRecentRanks(String key) {
        // Same filter as findTopRanks, with the newest date first.
        return queryList(RankInfo.class, false, "site_id=? ", new String[]{String.valueOf(key)}, null, null, "date desc", null);
    }

    /**
     * 按排名查询球场排名信息
     *
     * @param key
     * @return
     */
    public static List<RankInfo> findTopRanks(String key) {
        return queryList(RankInfo.class, false, "site_id=? ", new String[]{String.valueOf(key)}, null, null, "user_rank desc", null);
    }

    /**
     * Replaces the stored comments of the site with the given ones.
     */
    public static void saveAll(String siteId, List<RankInfo> rankInfos) {
        ensureTable(RankInfo.class);
        // Rows are removed by the siteId argument, but each inserted row carries whatever site_id
        // toContentValues writes from its RankInfo. An empty list only clears the site's rows.
        GolfHousekeeper.database.delete(TableMapper.getTableName(RankInfo.class), "site_id=?", new String[]{String.valueOf(siteId)});
        // Each insert is a separate statement, and this method opens no transaction. A failure
        // part way leaves only the rows inserted before it.
        for (RankInfo rankInfo : rankInfos) {
            ContentValues values = new ContentValues();
            TableMapper.toContentValues(rankInfo, values);
            GolfHousekeeper.database.insert(TableMapper.getTableName(RankInfo.class), null, values);
        }
    }

    /**
     * Does not call ensureTable, so the table must already exist.
     */
    public static void clearTable() {
        Log.d(TAG7, "Truncate Table " + TableMapper.getTableName(RankInfo.class));
        GolfHousekeeper.database.execSQL("DELETE FROM " + TableMapper.getTableName(RankInfo.class));
    }
}
