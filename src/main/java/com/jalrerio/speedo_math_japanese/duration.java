/*
 * Lets the player pick a 30- or 60-second round. Either choice writes "duration" into the
 * "Speedomath" preferences and opens playgame, while close sets "sound" to 1 and returns to
 * MathgameActivity. onCreate builds every listener and also writes "str2" as "trial" each time the
 * screen is created. While pressed, each round button shows a highlighted drawable and then
 * returns to its normal one. onPause and onResume pause or restart the shared common.mp2 player,
 * which restarts only when the "st" preference is false.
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

public class duration extends Activity {
	SharedPreferences prefs;
	SharedPreferences.Editor editor;

	/**
	 * Menu is swallowed by returning true. Back opens levels without finishing this screen. Every
	 * other key goes to the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
    {
    	boolean ret= true;
        if (keyCode == KeyEvent.KEYCODE_MENU) {
        	// menu key is consumed without action
        } 
        else if (keyCode == KeyEvent.KEYCODE_BACK) {
        	Intent intent1 = new Intent(duration.this, levels.class);
			startActivityForResult(intent1, 0); 
        } 
        else {
            ret= super.onKeyDown(keyCode, event);
        }

        return ret;
    }
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.duration); 
		prefs=getSharedPreferences("Speedomath",MODE_PRIVATE);
		editor=prefs.edit();
		final Button sec30= (Button) findViewById(R.id.sec30); 
		final Button sec60= (Button) findViewById(R.id.sec60); 
		Button close= (Button) findViewById(R.id.close);
		editor.putString("str2", "trial");
		editor.commit();
		// Returning false leaves the touch unconsumed, so the click listener below still fires.
		// Only DOWN and UP are matched, so any other action, such as a cancel, leaves the
		// background as it is.
		sec30.setOnTouchListener(new OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
			        switch(event.getAction()) {
			        case MotionEvent.ACTION_DOWN: {
			        	sec30.setBackgroundResource(R.drawable.sec30g);    
			        break;
			        }
			        case MotionEvent.ACTION_UP: {
			        	sec30.setBackgroundResource(R.drawable.sec30);    
			        break;
			        }
			        }
		        return false;
		}});
		
		sec30.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v) {
				// The value is stored as the string "30", not as an int, and commit writes it
				// before playgame is started. Any exception in this block is caught and ignored.
				try {
				 
				editor.putString("duration","30");
				editor.commit();
				finish();
				Intent intent = new Intent(duration.this, playgame.class);
				startActivityForResult(intent, 0); 
			
				}
				catch (Exception E) {
				}
			}
		});
		sec60.setOnTouchListener(new OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
			        switch(event.getAction()) {
			        case MotionEvent.ACTION_DOWN: {
			        	sec60.setBackgroundResource(R.drawable.sec60g);    
			        break;
			        }
			        case MotionEvent.ACTION_UP: {
			        	sec60.setBackgroundResource(R.drawable.sec60);    
			        break;
			        }
			        }
		        return false;
		}});
		
		sec60.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v) {
				try {
				  
				editor.putString("duration","60");
				editor.commit();
				finish();
				Intent intent = new Intent(duration.this, playgame.class);
				startActivityForResult(intent, 0); 
			
				}
				catch (Exception E) {
				}
			}
		});
		
		close.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				editor.putInt("sound", 1);
				editor.commit();
  				finish();
  				Intent intent1 = new Intent(duration.this, MathgameActivity.class);
				startActivityForResult(intent1, 0);  
	 			}
		});
	}
	@Override
	protected void onPause() {
	 	super.onPause();
 		if(common.mp2!=null)
			common.mp2.pause();
 		}
 	/**
 	 * Music restarts only when "st" is false or absent. If mp2 is null, a common is built with
 	 * this activity before start is called.
 	 */
 	protected void onResume() {
	boolean sstatus = prefs.getBoolean("st", false);
	 	if(sstatus==false)
	 	{
	 	if(common.mp2!=null)
			common.mp2.start();
		else
		{
		new common(this);
		common.mp2.start();
		}
 
	 	}
 
	 	super.onResume();
 		}
}
