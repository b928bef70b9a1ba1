package com.fenrenix.golf.member;

import android.content.ContentValues;
import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.database.TableMapper;
import com.fenrenix.golf.entity.Commodity;
import com.fenrenix.golf.util.DateUtils;

import java.util.Date;
import java.util.List;

public class CommodityDao extends BaseDao {

    private static final String TAG3 = "c";

    /**
     * Returns one row per site_id of the commodities whose window (s_date to e_date, in seconds)
     * has begun by eDate and has not ended now, ordered by start date and then by end date.
     */
    public static List<Commodity> findAvailable(String sDate, String eDate) {

        long nowMills = new Date().getTime();

        long currentTimeInSeconds = nowMills / 1000;

        long requestEndTimeInSeconds = DateUtils.parseDate(eDate).getTime() / 1000;
        long requestEndTimeInSeconds2 = DateUtils.parseDate(DateUtils.formatSeconds(DateUtils.parseDateTime(eDate))).getTime() / 1000;

        return queryList(Commodity.class, false, "s_date<=? and e_date>=?", new String[]{String.valueOf(requestEndTimeInSeconds), String.valueOf(currentTimeInSeconds)}, "site_id", null, "s_date asc,e_date asc", null);
    }

    /**
     * Null when no commodity has this id. If several do, the first is returned.
     */
    public static Commodity findById(long id) {
        return findFirst(Commodity.class, "id=?", new String[]{String.valueOf(id)});
    }

    /**
     * Replaces the stored commodity of the commodity's siteId.
     */
    public static void save(Commodity commodity) {
        ensureTable(Commodity.class);
        GolfHousekeeper.database.delete(TableMapper.getTableName(Commodity.class), "site_id=?", new String[]{String.valueOf(commodity.siteId)});
        ContentValues values = new ContentValues();
        TableMapper.toContentValues(commodity, values);
        GolfHousekeeper.database.insert(TableMapper.getTableName(Commodity.class), null, values);
    }

    /**
     * Deletes all rows but keeps the table. The table name is concatenated into the SQL.
     */
    public static void clearTable() {
        Log.d(TAG3, "Truncate Table " + TableMapper.getTableName(Commodity.class));
        GolfHousekeeper.database.execSQL("DELETE FROM " + TableMapper.getTableName(Commodity.class));
    }
}
