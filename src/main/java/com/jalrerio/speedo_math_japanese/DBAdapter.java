/*
 * Keeps a name-and-score table in the app's SQLite database. open() sets helper and db, so it must
 * run before insertScore, getColumnData or close(). The helper creates the table the first time
 * the file is opened. Rows have no key, so the same name and score can be stored any number of
 * times.
 */
package com.jalrerio.speedo_math_japanese;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Stores player names with their scores in the SQLite table "score". The constructor only keeps
 * the Context: score creates this adapter before the activity has one, and open() comes later.
 */
public class DBAdapter {
	Context context;
	DatabaseHelper helper;
	SQLiteDatabase db;

	public DBAdapter(Context context) {
		this.context=context;
	}

	public DBAdapter open() {
		helper=new DatabaseHelper(context);
		db=helper.getWritableDatabase();
		return this;
	}

	public void close() {
		helper.close();
	}

	public long insertScore(String name, int score) {
		ContentValues values=new ContentValues();
		values.put("name", name);
		values.put("score", score);
		// Returns the new row id, or -1 when SQLite rejects the row, as SQLiteDatabase.insert
		// does.
		return db.insert("score", null, values);
	}

	/**
	 * Index 0 holds the names and index 1 their scores, in matching order, highest score first.
	 */
	public ArrayList<Object> getColumnData() {
		ArrayList<String> names=new ArrayList<String>();
		ArrayList<Integer> scores=new ArrayList<Integer>();
		// Rows with equal scores come back in no fixed order. An empty table leaves both lists
		// empty.
		Cursor c=db.query("score", new String[]{"name","score"}, null, null, null, null, "score DESC");
		while(c.moveToNext())
		{
			names.add(c.getString(0));
			scores.add(c.getInt(1));
		}
		c.close();
		ArrayList<Object> columns=new ArrayList<Object>();
		columns.add(names);
		columns.add(scores);
		return columns;
	}

	static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			// Version 1 with a null cursor factory; onCreate runs only when the database file does
			// not exist yet.
			super(context, "speedomath.db", null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("create table score (name text, score integer)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
