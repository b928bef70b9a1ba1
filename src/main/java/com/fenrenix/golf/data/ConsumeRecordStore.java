/*
 * Reads, adds and clears consume_record rows keyed by auth through BaseDao and the shared
 * database; each row holds whatever TableMapper maps from a ConsumeRecordInfo.
 */
package com.fenrenix.golf.data;

import android.content.ContentValues;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.database.TableMapper;
import com.fenrenix.golf.entity.ConsumeRecordInfo;
import com.fenrenix.golf.member.BaseDao;

import java.util.List;

/**
 * The stored consume records (table consume_record) of each login auth, newest first.
 */
public class ConsumeRecordStore extends BaseDao {

	public static List<ConsumeRecordInfo> getRecords(String auth) {
		// String.valueOf turns a null auth into the text "null", so the query then matches rows
		// stored under that text.
		return queryList(ConsumeRecordInfo.class, false, "auth=?", new String[] { String.valueOf(auth) }, null, null,
				"date DESC", null);
	}

	public static long insert(ConsumeRecordInfo record) {
		ensureTable(ConsumeRecordInfo.class);
		ContentValues values = new ContentValues();
		TableMapper.toContentValues(record, values);
		return GolfHousekeeper.database.insert(TableMapper.getTableName(ConsumeRecordInfo.class), null, values);
	}

	public static int clear(String auth) {
		ensureTable(ConsumeRecordInfo.class);
		// Returns the number of rows deleted for that auth.
		return GolfHousekeeper.database.delete(TableMapper.getTableName(ConsumeRecordInfo.class), "auth=?",
				new String[] { String.valueOf(auth) });
	}
}
