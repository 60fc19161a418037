/*
 * Abstract SQLiteOpenHelper base that keeps the Context it was built with. It gives subclasses two
 * small helpers: the current wall-clock time in milliseconds, and a null-to-default string
 * substitution.
 */
package com.solrirel.doooer.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 业务数据库的基类
 */
public abstract class DBHelper extends SQLiteOpenHelper {

	protected final Context context;

	public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
		this.context = context;
	}

	protected long currentTime() {
		return System.currentTimeMillis();
	}

	protected String nullToDefault(String value, String defValue) {
		return value == null ? defValue : value;
	}
}
