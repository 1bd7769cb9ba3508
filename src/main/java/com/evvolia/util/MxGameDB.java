/*
 * Stores string values under string keys in one two-column SQLite table, working as a simple
 * key-value store. The constructor opens a writable connection through the inner helper, which
 * creates the table when the database file is new. The get, insert, update and remove methods all
 * share that connection until close is called. The schema does not make keys unique, so updateData
 * checks for an existing row before it chooses between update and insert.
 */
package com.evvolia.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MxGameDB {
	static final private String TAG = "MxGameDB";

	static private final boolean DEBUG_ON = false;

	/* DB info */
	static private final int DATABASE_VERSION = 1;
	static private final String DATABASE_NAME = "MxGameDB.db";
	static final private String DB_TABLE_NAME = "mxgamedata";
	static final String DB_KEY_COL = "dataKey";
	static final String DB_VALUE_COL = "dataValue";
	private final static String[] DB_COLUMNS = {DB_KEY_COL,
		DB_VALUE_COL};

	/* DB handlers */
	private SQLiteDatabase mDb;
	private DatabaseHelper mDatabaseHelper;

	public MxGameDB(Context context) {
		mDatabaseHelper = new DatabaseHelper(context, DATABASE_NAME);
		// Opening the writable database here runs onCreate on first use, so the table exists
		// before any other method runs.
		mDb = mDatabaseHelper.getWritableDatabase();	
	}

	public void close() {
		mDatabaseHelper.close();
	}

	/* DB methods */
	public String getData(String dataKey) {
		String dataValue = null;
		Cursor cursor;
		cursor = mDb.query(
				DB_TABLE_NAME,
				DB_COLUMNS,
				DB_KEY_COL + "=?",
				new String[] { String.valueOf(dataKey) }, null, null, null, null);
		cursor.moveToFirst();
		// Returns the first row's value whenever a row holds the key; no row gives null.
		if (cursor.getCount() != 0) {
			// Index 1 is the value column because DB_COLUMNS lists the key first.
			dataValue = cursor.getString(1);
		} else {
			dataValue = null;
		}
		cursor.close();
		return dataValue;
	}

	public void insertData(String dataKey, String dataValue) {
	
		ContentValues contentValues = new ContentValues();
		contentValues.put(DB_KEY_COL, dataKey);
		contentValues.put(DB_VALUE_COL, dataValue);

		// Nothing checks for an existing key, so inserting "score" twice leaves two rows.
		mDb.insert(DB_TABLE_NAME, null, contentValues);
	}

	public Cursor queryOrder() {
		Cursor cursor;
		// No selection, so the cursor holds at most one row from the whole table, and the caller
		// must close it.
		String limit = "1";
		cursor = mDb.query(
				DB_TABLE_NAME,
				DB_COLUMNS,
				null,
				null, null, null, null, limit);
		return cursor;
	}



	/**
	 * Deletes every row whose key matches, duplicates included.
	 */
	public void removeData(String dataKey) {
		mDb.delete(
				DB_TABLE_NAME,
				DB_KEY_COL + "=?",
				new String[] { String.valueOf(dataKey) });
	}

	public void updateData(String dataKey, String dataValue) {
		// Counts the rows with this key. If the count is non-zero, every matching row gets the new
		// value. If it is zero, a new row is inserted.
		if (DatabaseUtils.queryNumEntries(mDb, DB_TABLE_NAME, DB_KEY_COL + "=?", new String[] { String.valueOf(dataKey) }) != 0) {
			ContentValues updateValues = new ContentValues();
			updateValues.put(DB_VALUE_COL, dataValue);
			mDb.update(
					DB_TABLE_NAME,
					updateValues,
					DB_KEY_COL + "=?",
					new String[] { String.valueOf(dataKey) });
		} else {
			insertData(dataKey, dataValue);
		}
	}

	private class DatabaseHelper extends SQLiteOpenHelper {

		private void createDataTable(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE " + DB_TABLE_NAME + "(" +
					DB_KEY_COL + " TEXT, " +
					DB_VALUE_COL + " TEXT" +
					") ");
		}




		@Override
		public void onCreate(SQLiteDatabase db) {
			createDataTable(db);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db,
				int oldVersion, int newVersion) {
			if(newVersion != DATABASE_VERSION) {
				// Dropping the table discards every stored pair before the empty table is
				// recreated.
				db.execSQL("DROP TABLE IF EXISTS " + DB_TABLE_NAME);
				createDataTable(db);
			}

		}


		public DatabaseHelper(Context context, String dbName) {
			super(context, dbName, null, DATABASE_VERSION);
		}

	}


}
