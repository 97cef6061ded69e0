package com.landevia.preg.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalrira.android.model.ItemModel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DBAdapter {
	/**
	 * Titles are unique, so inserting an existing title fails and insertRow returns false. The
	 * deleteb flag holds "n" or "y" and cannot be null.
	 */
	public static final String DATABASE_CREATE = "create table preghindi (_id integer primary key autoincrement,"
			+ "title text not null unique,img text,type text,"
			+ "date text not null,deleteb text not null,"
			+ "summary text not null);";
	public static final String DATABASE_NAME = "OMHDBH";
	public static final String DATABASE_TABLE = "preghindi";
	public static final int DATABASE_VERSION = 1;

	public static final String _ID = "_id";
	public static final String TITLE = "title";
	public static final String DATE = "date";
	public static final String SUMMARY = "summary";
	public static final String IMG = "img";
	public static final String DELETE = "deleteb";
	public static final String TYPE = "type";

	private DatabaseHelper DBHelper;
	private SQLiteDatabase db;

	private final Context context;

	private static class DatabaseHelper extends SQLiteOpenHelper {
		public DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(DATABASE_CREATE);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			db.execSQL("DROP TABLE IF EXISTS preghindi");
			onCreate(db);
		}
	}

	/**
	 * This removes the table itself. onCreate runs only when the database file is first created,
	 * so nothing here recreates the table.
	 */
	public void drop() {
		db.execSQL("DROP TABLE preghindi");
	}

	// constructor
	public DBAdapter(Context ctx) {
		this.context = ctx;
		DBHelper = new DatabaseHelper(context);
	}

	// method to open the connection with database to
	// perform basic database operations like update, insert , delete, retrieve
	// one at a time.
	public DBAdapter open() throws SQLException {
		// Requesting a writable database first creates the schema if needed. The readable call
		// that follows normally returns that same writable instance.
		db = DBHelper.getWritableDatabase();
		db = DBHelper.getReadableDatabase();
		return this;
	}

	public void close() {
		DBHelper.close();
	}

	// method to insert a record in to the database
	public boolean insertRow(String title, String date, String summary,
							 String img, String type) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(TITLE, title);
		initialValues.put(DATE, date);
		initialValues.put(SUMMARY, summary);
		initialValues.put(IMG, img);
		initialValues.put(DELETE, "n");
		initialValues.put(TYPE, type);

		return db.insert(DATABASE_TABLE, null, initialValues) != -1;

	}


	// method to retrieve all the records from the database
	public List<ItemModel> retriveAll() {

		// The column order fixes the getString indexes below. Index 0 (_id) is skipped, and 1 to 5
		// map to title, date, summary, img and type. An empty table gives an empty list.
		Cursor cur = db.query(true, DATABASE_TABLE, new String[] { _ID, TITLE,
				DATE, SUMMARY, IMG, TYPE }, null, null, null, null, null, null);
		cur.moveToFirst();
		List<ItemModel> itemModelList = new ArrayList<ItemModel>();
		for (int i = 0; i < cur.getCount(); i++) {
			ItemModel itemModel = new ItemModel();
			itemModel.setTitle(cur.getString(1));
			itemModel.setPublishDate(cur.getString(2));
			itemModel.setBody(cur.getString(3));
			itemModel.setThumbNailPath(cur.getString(4));
			itemModel.setType(cur.getString(5));
			itemModelList.add(itemModel);
			cur.moveToNext();
		}
		if (cur != null) {
			cur.close();
		}
		return itemModelList;

	}


	// method to delete the records marked for deletion and return the remaining ones
	public List<ItemModel> deleteEntryWithCheckbox() {
		// Removes the rows that updateValue flagged with "y". The rows that remain come back like
		// retriveAll's, so BookMark can still open them by type.
		db.delete(DATABASE_TABLE, DELETE + "=" + "'y'", null);

		Cursor cur = db.query(true, DATABASE_TABLE, new String[] { _ID, TITLE,
				DATE, SUMMARY, IMG, TYPE }, null, null, null, null, null, null);
		cur.moveToFirst();
		List<ItemModel> itemModelList = new ArrayList<ItemModel>();
		for (int i = 0; i < cur.getCount(); i++) {
			ItemModel itemModel = new ItemModel();
			itemModel.setTitle(cur.getString(1));
			itemModel.setPublishDate(cur.getString(2));
			itemModel.setBody(cur.getString(3));
			itemModel.setThumbNailPath(cur.getString(4));
			itemModel.setType(cur.getString(5));
			itemModelList.add(itemModel);
			cur.moveToNext();
		}
		if (cur != null) {
			cur.close();
		}
		return itemModelList;
	}

	// method to UPDATE a record in to the database
	public void updateValue(String s, String value) {
		ContentValues args = new ContentValues();

		args.put(DELETE, s);

		db.update(DATABASE_TABLE, args, TITLE + "=?", new String[] { String.valueOf(value) });

	}

	// method to count all the records in the database
	public int getCount() {
		int count = 0;
		// Any query failure is swallowed, so the method reports 0.
		try {
			Cursor cur = db.query(true, DATABASE_TABLE, new String[] { _ID,
							TITLE, DATE, SUMMARY }, null, null, null, null, null,
					null);
			count = cur.getCount();
			if (cur != null) {
				cur.close();
			}
		} catch (Exception e) {
		}

		return count;

	}

	// method to count the records marked for deletion
	public int getCheckCount() {
		int count = 0;
		try {
			// Counts only the rows currently flagged "y" for deletion.
			Cursor cur = db.query(true, DATABASE_TABLE, new String[] { _ID,
							TITLE, DATE, SUMMARY }, DELETE + "='y'", null, null,
					null, null, null);
			count = cur.getCount();
			if (cur != null) {
				cur.close();
			}
		} catch (Exception e) {
		}

		return count;

	}

	// method to count the records with the given title using "raw query"
	public int isAvailable(String title) {
		int check = 0;
		Cursor c = null;
		try {
			c = db.rawQuery("select date from preghindi where title = ?",
					new String[] { title });

			if (c.getCount() != 0) {
				check = c.getCount();
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null)
				c.close();
		}

		return check;

	}

	// method to delete all records from database table
	public void removeAll() {
		// Reacquires a writable database, so this works even when open() was not called first.
		db = DBHelper.getWritableDatabase();
		db.delete(DATABASE_TABLE, null, null);
	}

}
