/*
 * Does the whole save during creation: it reads the stored name and score, writes one row, closes
 * the database and replaces itself with the score screen. Missing keys fall back to an empty name
 * and a score of 0.
 */
package com.jalrerio.speedo_math_japanese;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * Saves the name entered in pname with the round's "Score", then opens the score list. It has no
 * layout of its own.
 */
public class dbtest extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences prefs=getSharedPreferences("Speedomath",MODE_PRIVATE);
		DBAdapter db=new DBAdapter(this);
		db.open();
		db.insertScore(prefs.getString("playername", ""), prefs.getInt("Score", 0));
		db.close();
		finish();
		Intent intent=new Intent(dbtest.this,score.class);
		startActivity(intent);
	}
}
