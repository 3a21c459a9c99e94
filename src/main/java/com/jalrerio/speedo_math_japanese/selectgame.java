/*
 * Lets the player pick an operation. Each of the five game buttons closes this screen, starts
 * levels and commits two keys: a short code under "click" and a full name under "gtype". The close
 * button and the back key return to MathgameActivity. Each button swaps to a "g" drawable while
 * pressed. Music pauses and resumes with the lifecycle unless "st" is true.
 */
package com.jalrerio.speedo_math_japanese;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;

public class selectgame extends Activity {
	/**
	 * The menu key is consumed and does nothing. The back key closes this screen and opens the
	 * main menu; unlike the close button, it does not write "sound". Every other key goes to the
	 * superclass.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret;
		
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			ret = true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			Intent i = new Intent(selectgame.this, MathgameActivity.class);
			startActivityForResult(i, 0);
			ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}
	/**
	 * Set in onCreate and used by every click handler and by onResume.
	 */
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selectgame);
		prefs = getSharedPreferences("Speedomath",MODE_PRIVATE);
		editor=prefs.edit();
		

		final Button add=(Button)findViewById(R.id.add);
		final Button sub=(Button)findViewById(R.id.sub);
		final Button mul=(Button)findViewById(R.id.mul);
		final Button div=(Button)findViewById(R.id.div);
		final Button close = (Button) findViewById(R.id.close);
		final Button playall=(Button)findViewById(R.id.playall);
		
		

		close.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				// Commits "sound" as 1 before returning to the main menu.
				editor.putInt("sound", 1);
				editor.commit();
				finish();
				Intent i=new Intent(selectgame.this,MathgameActivity.class);
				startActivity(i);	
			}
		});
		// Returning false leaves the touch event unconsumed, so the click listener still runs
		// after the image swap.
		add.setOnTouchListener(new OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					add.setBackgroundResource(R.drawable.addg);

					break;
				case MotionEvent.ACTION_UP:
					add.setBackgroundResource(R.drawable.add);

					break;
				default:
					break;
				}
				return false;
			}

		});
		add.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				// The keys are committed after startActivity, but this handler finishes on the
				// main thread before levels can be created. commit writes them synchronously, so
				// they are already stored when levels is created. The catch silently discards any
				// exception.
				try {
					finish();
					Intent i = new Intent(selectgame.this, levels.class);
					startActivityForResult(i, 0);
					// The values pair up as "Add"/"Addition", "Sub"/"Subtraction",
					// "Mul"/"Multiplication", "Div"/"Division" and "Playall"/"Playall".
					editor.putString("click", "Add");
					editor.putString("gtype","Addition");
					editor.commit();

					

				} catch (Exception e) {
				}
			}
		});
		playall.setOnTouchListener(new OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					playall.setBackgroundResource(R.drawable.playallg);

					break;
				case MotionEvent.ACTION_UP:
					playall.setBackgroundResource(R.drawable.playall);

					break;
				default:
					break;
				}
				return false;
			}

		});
		playall.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					finish();
					Intent i = new Intent(selectgame.this, levels.class);					
					startActivityForResult(i, 0);
					// Unlike the four single operations, this button stores the same value,
					// "Playall", under both keys.
					editor.putString("click", "Playall");
					editor.putString("gtype","Playall");
					editor.commit();

				} catch (Exception e) {

				}
			}
		});
		sub.setOnTouchListener(new OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					sub.setBackgroundResource(R.drawable.subtractg);

					break;
				case MotionEvent.ACTION_UP:
					sub.setBackgroundResource(R.drawable.subtract);

					break;
				default:
					break;
				}
				return false;
			}

		});
		sub.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				try {
					finish();
					Intent i = new Intent(selectgame.this, levels.class);					
					startActivityForResult(i, 0);
					editor.putString("click", "Sub");
					editor.putString("gtype","Subtraction");
					editor.commit();

				} catch (Exception e) {

				}
			}
		});
		mul.setOnTouchListener(new OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					mul.setBackgroundResource(R.drawable.multiplyg);

					break;
				case MotionEvent.ACTION_UP:
					mul.setBackgroundResource(R.drawable.multiply);

					break;
				default:
					break;
				}
				return false;
			}

		});
		mul.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {

				try {
					finish();
					Intent i = new Intent(selectgame.this, levels.class);					
					startActivityForResult(i, 0);
					editor.putString("click", "Mul");
					editor.putString("gtype","Multiplication");
					editor.commit();

				} catch (Exception e) {

				}

			}
		});	
		div.setOnTouchListener(new OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					div.setBackgroundResource(R.drawable.divideg);

					break;
				case MotionEvent.ACTION_UP:
					div.setBackgroundResource(R.drawable.divide);

					break;
				default:
					break;
				}
				return false;
			}

		});
		div.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				try {


					finish();
					Intent i = new Intent(selectgame.this, levels.class);

					startActivityForResult(i, 0);
					editor.putString("click", "Div");
					editor.putString("gtype","Division");
					editor.commit();

				} catch (Exception e) {

				}
			}
		});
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
		// A missing "st" key reads as false, so music plays by default. If no player exists yet,
		// constructing common creates common.mp2 before it is started.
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
