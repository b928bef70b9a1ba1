/*
 * Empties or lists ResultInfo rows; findAll returns every distinct row, newest date_time first.
 */
package com.fenrenix.golf.member;

import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.database.TableMapper;
import com.fenrenix.golf.entity.ResultInfo;

import java.util.List;

public class ResultInfoDao extends BaseDao {

	private static final String TAG8 = "i";

	public static void clearTable() {
		Log.d(TAG8, "Truncate Table " + TableMapper.getTableName(ResultInfo.class));
		GolfHousekeeper.database.execSQL("DELETE FROM " + TableMapper.getTableName(ResultInfo.class));
	}

	public static List<ResultInfo> findAll() {
		// DISTINCT compares all mapped columns, so rows collapse into one only when every column
		// is equal.
		return queryList(ResultInfo.class, true, null, null, null, null, "date_time desc", null);
	}
}
