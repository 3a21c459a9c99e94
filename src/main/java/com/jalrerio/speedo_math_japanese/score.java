/*
 * Lists saved high scores. onCreate reads a name column and a score column through DBAdapter and
 * turns each pair into a row map in a static list, which a SimpleAdapter binds to R.layout.row.
 * The back button and the back key both set "sound" to 1 and return to MathgameActivity. Music
 * pauses and resumes with the lifecycle as on the other menu screens.
 */
package com.jalrerio.speedo_math_japanese;

import android.app.ListActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class score extends ListActivity {
	Button back;
	TextView name,score;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	String[] hname;
	String str;
	int[] highscore;
	Button close;
	String tablename="score";
	SQLiteDatabase d;
	DBAdapter db=new DBAdapter(this);
	/**
	 * Because the list is static, all instances share it. onCreate clears it before refilling, so
	 * reopening the screen does not append a second copy of every row.
	 */
	static final ArrayList<HashMap<String, String>> list=new ArrayList<HashMap<String, String>>();
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean ret;
		if(keyCode == KeyEvent.KEYCODE_MENU)
		{
			ret = true;
		}
		else if ( keyCode == KeyEvent.KEYCODE_BACK) { 
			// Before going back to the main menu, "sound" is committed as 1, the same as the back
			// button does.
			editor.putInt("sound", 1);
			editor.commit();
			finish();
			Intent i = new Intent(score.this, MathgameActivity. class);
			startActivity(i); 
			ret = true;
		}

		else
		{
			ret = super.onKeyDown(keyCode, event);
		}

		return ret;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.score);
		prefs = getSharedPreferences("Speedomath",MODE_PRIVATE);
		editor=prefs.edit();
		name=(TextView)findViewById(R.id.score); 
		score=(TextView)findViewById(R.id.name); 
		score.setText(getResources().getString(R.string.Score));
		name.setText(getResources().getString(R.string.name));

		back=(Button)findViewById(R.id.back);
		final SimpleAdapter adapter =new SimpleAdapter(this, list, R.layout.row, new String[]{"Name","Score"},new int[]{R.id.t1,R.id.t3});
		db.open();
		// The returned list holds names at index 0 and scores at index 1. The loop pairs them by
		// position, so the score list needs at least as many entries as the name list.
		final ArrayList<Object> columns=db.getColumnData();
		db.close();

		list.clear();

		final ArrayList<String> hname=(ArrayList<String>) columns.get(0);
		final ArrayList<Integer> scores=(ArrayList<Integer>) columns.get(1);


		// With no saved names the adapter is never set, and the list shows no rows.
		if(hname.size()>0)
		{
			for (int i = 0; i < hname.size(); i++) {
				HashMap<String, String> map=new HashMap<String, String>();
				// The keys "Name" and "Score" must match the from-array passed to the adapter,
				// which maps them to t1 and t3. For example, the name "A" with score 12 becomes
				// the row {"Name":"A","Score":"12"}.
				map.put("Name", ""+hname.get(i) );
				map.put("Score", String.valueOf(scores.get(i)));
				list.add(map);
				setListAdapter(adapter);

			}
		}
		back.setOnTouchListener(new OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					back.setBackgroundResource(R.drawable.backg);

					break;
				case MotionEvent.ACTION_UP:
					back.setBackgroundResource(R.drawable.back);

					break;
				default:
					break;
				}
				return false;
			}

		});
		back.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				editor.putInt("sound", 1);
				editor.commit();
				finish();
				Intent i=new Intent(score.this,MathgameActivity.class);
				startActivity(i);	
			}
		});




	}

	/**
	 * Only calls the superclass, so tapping a row has no effect of its own.
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
	}
	@Override
	protected void onPause() {
		super.onPause();
		if(common.mp2!=null)
		{
			common.mp2.pause();

		}
	}

	@Override
	protected void onResume() {
		boolean sstatus=prefs.getBoolean("st", false);
		if(sstatus==false){
			if(common.mp2!=null)
			{
				common.mp2.start();
			}
			else{
				// creating common sets up common.mp2
				new common(this);
				common.mp2.start();
			}
		}

		super.onResume();
	}
}
