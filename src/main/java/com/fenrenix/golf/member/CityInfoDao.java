/*
 * Adds to the shared DAO helpers a way to empty the CityInfo table, logging its name first.
 */
package com.fenrenix.golf.member;

import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.database.TableMapper;
import com.fenrenix.golf.entity.CityInfo;

public class CityInfoDao extends BaseDao {
	
	private static final String TAG2 = "b";
	
	/**
	 * Does not call ensureTable, so the table must already exist.
	 */
	public static void clearTable() {
		Log.d(TAG2, "Truncate Table " + TableMapper.getTableName(CityInfo.class));
		GolfHousekeeper.database.execSQL("DELETE FROM " + TableMapper.getTableName(CityInfo.class));
	}
}
