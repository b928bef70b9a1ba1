/*
 * Static helpers that the DAOs in this package build on, working through the shared
 * GolfHousekeeper.database handle and TableMapper. Each entry point first calls ensureTable, which
 * runs an entity class's create SQL once and then skips it. Reads use findFirst for one row, or
 * queryList and cursorToList for many rows, making each result with the class's no-argument
 * constructor.
 */
package com.fenrenix.golf.member;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.database.TableMapper;
import com.fenrenix.golf.entity.BaseEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BaseDao {

	private static final String TAG = BaseDao.class.getSimpleName();

	/**
	 * Holds the classes whose create SQL succeeded in this process; a class whose SQL failed is
	 * left out, so the next call runs the SQL again.
	 */
	private static Set<Class> createdTables = new HashSet<Class>();

	/**
	 * Only rewrites existing rows whose identity column equals entity.identity; when no row
	 * matches, nothing is inserted.
	 */
	protected static int update(BaseEntity entity) {

		ensureTable(entity.getClass());

		ContentValues values = new ContentValues();

		TableMapper.toContentValues(entity, values);

		return GolfHousekeeper.database.update(TableMapper.getTableName(entity.getClass()), values, "identity=?", new String[] { String.valueOf(entity.identity) });
	}

	public static <T> T findFirst(Class<T> clazz, String selection, String[] args) {

		ensureTable(clazz);

		Cursor cursor = GolfHousekeeper.database.query(TableMapper.getTableName(clazz), TableMapper.getColumnNames(clazz), selection, args, null, null, null);

		T entity = null;

		// Only the first row is mapped; on any exception the error is logged, and an instance
		// created before the failure is still returned.
		if (cursor.getCount() != 0 && cursor.moveToFirst()) {

			try {
				entity = clazz.newInstance();
				TableMapper.fromCursor(entity, cursor);
			}
			catch (Exception e) {
				Log.e(BaseDao.class.getSimpleName(), e.getLocalizedMessage(), e);
			}
		}

		cursor.close();

		return entity;
	}

	private static <T> List<T> cursorToList(Class<T> clazz, Cursor cursor) {

		List<T> list = new ArrayList<T>();

		if (cursor != null && cursor.moveToFirst()) {

			while (!cursor.isAfterLast()) {

				// A row that fails to map is logged and skipped; moveToNext still runs afterwards,
				// so the loop keeps advancing.
				try {

					T entity = clazz.newInstance();

					TableMapper.fromCursor(entity, cursor);

					list.add(entity);
				}
				catch (Exception e) {
					Log.e(BaseDao.class.getSimpleName(), e.getLocalizedMessage(), e);
				}

				cursor.moveToNext();
			}
		}

		cursor.close();

		return list;
	}

	public static <T> List<T> queryList(Class<T> clazz, boolean distinct, String selection, String[] args, String groupBy, String having, String orderBy, String limit) {

		ensureTable(clazz);

		Cursor cursor = GolfHousekeeper.database.query(distinct, TableMapper.getTableName(clazz), TableMapper.getColumnNames(clazz), selection, args, groupBy, having, orderBy, limit);

		return cursorToList(clazz, cursor);
	}

	/**
	 * 创建表
	 */
	protected static void ensureTable(Class clazz) {

		if (!createdTables.contains(clazz)) {
			String sql = "";

			try {
				sql = TableMapper.buildCreateTableSql(clazz);
				Log.d(TAG, "SQL:" + sql);
				GolfHousekeeper.database.execSQL(sql);
				createdTables.add(clazz);
			}
			catch (SQLException ex) {
				// Only SQLException is caught here; any other exception reaches the caller.
				Log.e(TAG, "Create Database Failed! ", ex);
			}
		}
	}
}
