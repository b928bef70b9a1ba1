/*
 * Adds a way to empty the ConsumeRecordInfo table, logging its name before deleting every row.
 */
package com.fenrenix.golf.member;

import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.database.TableMapper;
import com.fenrenix.golf.entity.ConsumeRecordInfo;

public class ConsumeRecordDao extends BaseDao {

    private static final String TAG4 = "d";

    /**
     * Does not call ensureTable, so the table must already exist when this runs.
     */
    public static void clearTable() {
        Log.d(TAG4, "Truncate Table " + TableMapper.getTableName(ConsumeRecordInfo.class));
        GolfHousekeeper.database.execSQL("DELETE FROM " + TableMapper.getTableName(ConsumeRecordInfo.class));
    }
}
