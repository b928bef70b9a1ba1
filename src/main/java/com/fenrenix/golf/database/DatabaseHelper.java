/*
 * Opens the app's SQLite database and builds its schema from the entity classes in TABLE_CLASSES,
 * with TableMapper supplying each CREATE statement and table name. A new database gets all tables
 * through createTables. On a version change, onUpgrade drops every listed table, clears the cache
 * through CacheUtils, recreates the tables and then calls GolfHousekeeper.cleanPrefsOnDbUpgrade,
 * so stored rows do not survive an upgrade.
 */
package com.fenrenix.golf.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.CityInfo;
import com.fenrenix.golf.entity.Commodity;
import com.fenrenix.golf.entity.ConsumeRecordInfo;
import com.fenrenix.golf.entity.Dictionary;
import com.fenrenix.golf.entity.Favorite;
import com.fenrenix.golf.entity.Goods;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.entity.OrderInfo;
import com.fenrenix.golf.entity.RankInfo;
import com.fenrenix.golf.entity.ResultInfo;
import com.fenrenix.golf.entity.Seckill;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.util.ResourceUtils;
import com.fenrenix.golf.util.CacheUtils;

/**
 * 数据库
 * 
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	private final String TAG = DatabaseHelper.class.getSimpleName();

	/* 数据表集合，升级时删除重建用 */
	public static Class<?>[] TABLE_CLASSES = {
												SiteDetail.class,Commodity.class,
												OrderInfo.class,MemberInfo.class,
												ConsumeRecordInfo.class,RankInfo.class,
												ResultInfo.class,Favorite.class,
												CityInfo.class,Dictionary.class,
												Seckill.class,Goods.class
											};

	/**
	 * name is the database file name. null selects the default cursor factory. A version higher
	 * than the stored one makes SQLiteOpenHelper call onUpgrade.
	 */
	public DatabaseHelper(Context context, String name, int version) {
		super(context, name, null, version);
	}

	/**
	 * All CREATE statements share one transaction, which is marked successful only after every
	 * statement has run. A failure is logged and rethrown.
	 */
	private void createTables(SQLiteDatabase db) {
		// If any statement throws, the transaction ends without being marked successful, so every
		// table created so far is rolled back and the database keeps none of them.
		db.beginTransaction();
		try {
			for (Class<?> cls : TABLE_CLASSES) {
				db.execSQL(TableMapper.buildCreateTableSql(cls));
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			Log.e(TAG, "Create Database Failed! ", e);
			throw new SQLException("Create Database Failed!", e);
		} finally {
			db.endTransaction();
			ResourceUtils.close(null);
		}
	}

	/* (non-Javadoc)
	 * @see android.database.sqlite.SQLiteOpenHelper#onCreate(android.database.sqlite.SQLiteDatabase)
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		createTables(db);
	}

	/* (non-Javadoc)
	 * @see android.database.sqlite.SQLiteOpenHelper#onUpgrade(android.database.sqlite.SQLiteDatabase, int, int)
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		try {
			Log.i(TAG, "-------------onUpgrade-------------");
			for (Class<?> cls : TABLE_CLASSES) {
				try {
					// Each drop has its own try, so one failing table does not stop the others. IF
					// EXISTS makes a table that was never created a no-op.
					db.execSQL("DROP TABLE  IF EXISTS " + TableMapper.getTableName(cls));
				} catch (SQLException e) {
					Log.e(TAG, "Drop Database Table Failed! ", e);
				}
			}
			// 清空缓存
			CacheUtils.clearCache();
			// Runs after the drops, so the tables come back with the current field layout. A
			// SQLException from here is rethrown below and the open fails.
			createTables(db);
			// Only reached when the tables were recreated without error.
			GolfHousekeeper.cleanPrefsOnDbUpgrade();
		} catch (SQLException e) {
			// A failed table creation aborts the upgrade; other failures are only logged.
			Log.e(TAG, "Update Database Failed! ", e);
			throw e;
		} catch (Exception e) {
			Log.e(TAG, "Update Database Failed! ", e);
		}
	}

}
