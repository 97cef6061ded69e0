/*
 * Keeps entries of title, description, image, thumbnail and category in one SQLite table, created
 * and version-managed by a private SQLiteOpenHelper. A caller builds the adapter with a Context
 * and must call open() before any query, insert or delete, because every one of them uses the db
 * field that open() sets; close() shuts the helper when done. Reads run distinct queries and copy
 * each row into an ItemModel, either for every row or only for rows matching a title. Counts use
 * the same queries and return 0 when they fail. Rows are removed per category, or the whole table
 * is dropped.
 */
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

public class DbForHrebs {
	public static final String _ID = "_id";
	public static final String TITLE = "title";
	public static final String CAT = "cat";
	public static final String IMG = "img";
	public static final String THUMB = "thumb";
	public static final String DESC = "desc";

	/**
	 * Only title and desc are not null, so an insert with either one null fails. There is no
	 * unique constraint, so a repeated title is stored as a separate row.
	 */
	public static final String DATABASE_CREATE = "create table herbsgal (_id integer primary key autoincrement,"
			+ "title text not null,img text,thumb text,cat text,desc text not null);";
	public static final String DATABASE_NAME = "HERBS";
	public static final String DATABASE_TABLE = "herbsgal";
	public static final int DATABASE_VERSION = 1;

	private DatabaseHelperHerbs DBHelper;
	private SQLiteDatabase db;

	private final Context context;

	private static class DatabaseHelperHerbs extends SQLiteOpenHelper {
		public DatabaseHelperHerbs(Context context) {
			// Raising DATABASE_VERSION makes onUpgrade drop and recreate the table, which discards
			// every stored row.
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(DATABASE_CREATE);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			db.execSQL("DROP TABLE IF EXISTS herbsgal");
			onCreate(db);
		}
	}

	public void drop() {
		// Unlike onUpgrade this has no IF EXISTS, so it throws when the table is already gone; it
		// also needs open() to have set db.
		db.execSQL("DROP TABLE herbsgal");
	}

	// constructor
	public DbForHrebs(Context ctx) {
		this.context = ctx;
		DBHelper = new DatabaseHelperHerbs(context);
	}

	// method to open the connection with database to
	// perform basic database operations like update, insert , delete, retrieve
	// one at a time.
	public DbForHrebs open() throws SQLException {
		db = DBHelper.getWritableDatabase();
		db = DBHelper.getReadableDatabase();
		return this;
	}

	public void close() {
		DBHelper.close();
	}

	// method to insert a record in to the database
	public boolean insertRow(String title, String desc, String img,
							 String thumb, String cat) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(TITLE, title);
		initialValues.put(DESC, desc);
		initialValues.put(IMG, img);
		initialValues.put(THUMB, thumb);
		initialValues.put(CAT, cat);

		// insert returns the new row id, or -1 when the row is rejected (for example a null
		// title), so true means a row was written.
		return db.insert(DATABASE_TABLE, null, initialValues) != -1;

	}


	// method to retrieve all the records from the database
	public List<ItemModel> retriveAll() {

		Cursor cur = db.query(true, DATABASE_TABLE, new String[] { _ID, TITLE,
				DESC, IMG }, null, null, null, null, null, null);
		// moveToFirst puts the cursor on row 0, and the loop then runs getCount times, stepping
		// with moveToNext; an empty table gives an empty list.
		cur.moveToFirst();
		List<ItemModel> itemModelList = new ArrayList<ItemModel>();
		for (int i = 0; i < cur.getCount(); i++) {
			ItemModel itemModel = new ItemModel();
			itemModel.setTitle(cur.getString(1));
			itemModel.setPublishDate(cur.getString(2));
			itemModel.setBody(cur.getString(2));
			// Column indexes follow the projection order above: 0 _id, 1 title, 2 desc, 3 img.
			itemModel.setBodyImage(cur.getString(3));
			itemModelList.add(itemModel);
			cur.moveToNext();
		}
		cur.close();
		return itemModelList;

	}

	// method to count all the records in the database
	public int getCount() {
		int count = 0;
		// Any failure is swallowed and the count stays 0, including db still being null because
		// open() was never called.
		try {
			Cursor cur = db.query(true, DATABASE_TABLE, new String[] { _ID,
							TITLE, DESC }, null, null, null, null, null,
					null);
			count = cur.getCount();
			cur.close();
		} catch (Exception e) {
		}

		return count;

	}

	// method to count the records with the given title
	public int getCountTitle(String tit) {
		int count = 0;
		try {
			// Single quotes in tit are doubled so the title stays one SQL literal, e.g. O'Neil
			// becomes 'O''Neil'. A null tit throws inside the try, so the method returns 0.
			Cursor cur = db.query(true, DATABASE_TABLE, new String[] { _ID,
							TITLE, DESC }, TITLE + " = '" + tit.replace("'", "''") + "'",
					null, null, null, null, null);
			count = cur.getCount();
			cur.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return count;

	}

	// method to retrieve the records with the given title
	public List<ItemModel> retriveAllWithTitle(String tit) {

		// Quotes tit the same way as getCountTitle, but with no try here a null tit throws
		// NullPointerException to the caller.
		Cursor cur = db.query(true, DATABASE_TABLE,
				new String[] { _ID, TITLE, DESC, IMG },
				TITLE + "='" + tit.replace("'", "''") + "'", null, null, null, null,
				null);
		cur.moveToFirst();
		List<ItemModel> itemModelList = new ArrayList<ItemModel>();
		for (int i = 0; i < cur.getCount(); i++) {
			ItemModel itemModel = new ItemModel();
			itemModel.setTitle(cur.getString(1));
			itemModel.setDesc(cur.getString(2));
			itemModel.setBodyImage(cur.getString(3));
			itemModelList.add(itemModel);
			cur.moveToNext();
		}
		cur.close();
		return itemModelList;

	}

	// method to delete all records of the given category
	public void deleteRow(String cat) {
		try {
			// String.valueOf turns a null cat into the text "null", which is bound as the
			// argument; any exception from delete is swallowed.
			db.delete(DATABASE_TABLE, CAT + "=?", new String[] { String.valueOf(cat) });
		} catch (Exception ex) {
		}
	}

}
