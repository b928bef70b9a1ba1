/*
 * Maps entity objects to SQLite rows by reflection over their public fields annotated with Column.
 * toContentValues and fromCursor move field values to and from rows. getColumnNames and
 * buildCreateTableSql derive the projection and the CREATE statement. All four use toColumnName,
 * so a field maps to the same column everywhere. Extra TEXT columns named in a class's Table
 * annotation join the schema and the projection, and the entity fills them itself through
 * MappingCallback.
 */
package com.fenrenix.golf.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.fenrenix.golf.db.Column;
import com.fenrenix.golf.db.Table;
import com.fenrenix.golf.db.TableName;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 数据表SQL转换
 * 
 */
public class TableMapper {
	
	private static final String TAG = "c";

	/**
	 * 将字段名转换为下划线, 并转换为小写, 用于与数据库进行映射.
	 */
	private static String toColumnName(String name) {
		// Puts an underscore before each upper-case letter, then lower-cases the letter. siteName
		// becomes site_name, and a leading capital gives a leading underscore.
		StringBuffer stringBuffer = new StringBuffer();
		for (int i = 0; i < name.length(); i++) {
			char tmpChar = name.charAt(i);
			if (Character.isUpperCase(tmpChar)) {
				stringBuffer.append('_');
			}
			stringBuffer.append(Character.toLowerCase(tmpChar));
		}
		return stringBuffer.toString();
	}
	
	/**
	 * Writes only int, long, boolean, float, String, Calendar and Date fields, and silently skips
	 * other types. identity is left out so SQLite assigns the key. A field that fails to read is
	 * logged and skipped, and the rest still map.
	 */
	public static <T> void toContentValues(T dataModle, ContentValues value) {
		Field[] fields = dataModle.getClass().getFields();
		for (Field f : fields) {
			Column column = f.getAnnotation(Column.class);
			String fieldName = f.getName();
			if (column == null || fieldName.equals("identity")) {
				// 非注解字段或主键不处理
				continue;
			}
			String name = toColumnName(fieldName);
			Class<?> type = f.getType();
			try {
				if (type.equals(int.class)) {
					value.put(name, f.getInt(dataModle));
				} else if (type.equals(long.class)) {
					value.put(name, f.getLong(dataModle));
				} else if (type.equals(boolean.class)) {
					value.put(name, f.getBoolean(dataModle));
				} else if (type.equals(float.class)) {
					value.put(name, f.getFloat(dataModle));
				} else if (type.equals(String.class)) {
					value.put(name, (String) f.get(dataModle));
				} else if (type.equals(Calendar.class)) {
					Calendar tmp = (Calendar) f.get(dataModle);
					if (tmp == null) {
						continue;
					}
					// Stored as epoch milliseconds, which matches the INTEGER column from
					// buildCreateTableSql and the getLong read in fromCursor. A null Calendar or
					// Date leaves its column out entirely.
					value.put(name, tmp.getTimeInMillis());
				} else if (type.equals(Date.class)) {
					Date tmp = (Date) f.get(dataModle);
					if (tmp == null) {
						continue;
					}
					value.put(name, tmp.getTime());
				}
			} catch (Exception e) {
				Log.e(TAG, "OR-Mapping failed.", e);
			}
		}

		// The callback runs after the reflected fields, so it can add or overwrite entries. It is
		// skipped unless the class also carries Table.
		if (dataModle instanceof MappingCallback) {
			try {
				MappingCallback call = (MappingCallback) dataModle;
				if (dataModle.getClass().getAnnotation(Table.class) != null) {
					call.writeValues(value);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.e(TAG, "mapping ContentValues failed : ", e);
			}
		}
	}

	/**
	 * The reverse of toContentValues; the cursor must already be positioned on a row. Any
	 * exception while reading a field is logged, and that field keeps its previous value.
	 */
	public static <T> void fromCursor(T dataModle, Cursor cursor) {
		Field[] fields = dataModle.getClass().getFields();
		for (Field f : fields) {
			Column column = f.getAnnotation(Column.class);
			if (column == null) {
				continue;
			}
			String fieldName = f.getName();
			Class<?> type = f.getType();
			// 获取数据库中的列索引
			int columnIndex = cursor.getColumnIndex(toColumnName(fieldName));
			try {
				if (type.equals(Calendar.class)) {
					Calendar calendar = Calendar.getInstance();
					calendar.setTimeInMillis(cursor.getLong(columnIndex));
					f.set(dataModle, calendar);
				} else if (type.equals(Date.class)) {
					Date date = new Date(cursor.getLong(columnIndex));
					f.set(dataModle, date);
				} else if (type.equals(int.class)) {
					f.setInt(dataModle, cursor.getInt(columnIndex));
				} else if (type.equals(long.class)) {
					f.setLong(dataModle, cursor.getLong(columnIndex));
				} else if (type.equals(boolean.class)) {
					// ContentValues stores a boolean as 1 or 0, so only 1 reads back as true.
					f.setBoolean(dataModle, cursor.getInt(columnIndex) == 1);
				} else if (type.equals(float.class)) {
					f.setFloat(dataModle, cursor.getFloat(columnIndex));
				} else if (type.equals(String.class)) {
					String value = cursor.getString(columnIndex);
					// A NULL text column becomes the empty string rather than null.
					f.set(dataModle,value==null?"":value);
				}
			} catch (Exception e) {
				Log.e(TAG, "RO-Mapping failed.", e);
			}
		}

		if (dataModle instanceof MappingCallback) {
			try {
				MappingCallback call = (MappingCallback) dataModle;
				if (dataModle.getClass().getAnnotation(Table.class) != null) {
					call.readCursor(cursor);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.e(TAG, "mapping ContentValues failed : ", e);
			}
		}
	}

	/**
	 * 获取存储所有属性的数组名称
	 */
	public static String[] getColumnNames(Class<?> tableClass) {
		// Same order as buildCreateTableSql, so it can serve as a query projection: Column fields
		// first (identity included), then Table.Columns in the order declared.
		List<String> colfields = new ArrayList<String>();
		Field[] fields = tableClass.getFields();
		for (Field f : fields) {
			Column column = f.getAnnotation(Column.class);
			if (column == null) {
				continue;
			}
			String name = toColumnName(f.getName());
			colfields.add(name);
		}
		
		if(tableClass.isAnnotationPresent(Table.class)){
			Table table = tableClass.getAnnotation(Table.class);
			String[] tableColumn = table.Columns();
			if(tableColumn.length>0){
				for(int i=0;i<tableColumn.length;i++){
					colfields.add(tableColumn[i]);
				}
			}
		}
		String[] names = new String[colfields.size()];
		return colfields.toArray(names);
	}

	/**
	 * 构建一个用于创建数据表的SQL语句
	 */
	public static String buildCreateTableSql(Class<?> tableClass) {
		// Column order follows getFields, which the JDK does not guarantee. For example, fields
		// identity:int, siteName:String and price:float give "(identity INTEGER PRIMARY KEY
		// AUTOINCREMENT,site_name TEXT,price REAL);". A field of any other type gets its name with
		// no type, which SQLite accepts.
		StringBuffer sql = new StringBuffer();
		sql.append(String.format("CREATE TABLE IF NOT EXISTS  %s (",
				getTableName(tableClass)));
		Field[] fields = tableClass.getFields();
		int count = 0;
		for (Field f : fields) {
			Column column = f.getAnnotation(Column.class);
			if (column == null) {
				continue;
			}
			// count tracks the columns emitted so far, so a comma goes before every column except
			// the first.
			if (count++ == 0) {
				// 第一个字段
			} else {
				sql.append(",");
			}
			if (f.getName().equals("identity")) {
				sql.append("identity INTEGER PRIMARY KEY AUTOINCREMENT");
			} else {
				// 获取列类型
				Class<?> type = f.getType();
				// 获取数据库中的列名
				String name = toColumnName(f.getName());
				sql.append(name);
				if (type.equals(int.class) || type.equals(long.class)
						|| type.equals(boolean.class)
						|| type.equals(Calendar.class)
						|| type.equals(Date.class)) {
					sql.append(" INTEGER");
				} else if (type.equals(String.class)) {
					sql.append(" TEXT");
				} else if (type.equals(float.class)) {
					sql.append(" REAL");
				}
			}
		}
		
		// 增加数据表自定义字段
		if(tableClass.isAnnotationPresent(Table.class)){
			Table table = tableClass.getAnnotation(Table.class);
			String[] tableColumn = table.Columns();
			if(tableColumn.length>0){
				for(int i=0;i<tableColumn.length;i++){
					sql.append(",");
					sql.append(tableColumn[i]);
					sql.append(" TEXT");
				}
			}
		}
		
		sql.append(");");
		Log.e("buffer == ", ""+sql);
		return sql.toString();
	}

	/**
	 * Called by both createTables and onUpgrade. Inside createTables, the IllegalStateException
	 * thrown here becomes a SQLException.
	 */
	public static String getTableName(Class<?> tableClass) {
		TableName table = tableClass.getAnnotation(TableName.class);
		if (table == null) {
			throw new IllegalStateException("Need Table Annotation!");
		}
		return table.value();
	}

}
