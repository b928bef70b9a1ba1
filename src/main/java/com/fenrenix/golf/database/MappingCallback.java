/*
 * Lets entities annotated with Table write and read the columns that TableMapper's field
 * reflection does not fill.
 */
package com.fenrenix.golf.database;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * ORM 回调接口
 * 
 */
public abstract interface MappingCallback {

	public abstract ContentValues writeValues(ContentValues contentValues);

	public abstract void readCursor(Cursor cursor);

}
