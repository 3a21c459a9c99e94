/*
 * Lets the player choose Easy, Medium or Difficult. Each choice finishes this screen, opens
 * duration, and stores the choice under "level" in the "Speedomath" preferences. Close and Back
 * leave the flow instead: close goes to MathgameActivity after writing "sound" as 1, and Back goes
 * to selectgame. Each level button swaps to a highlighted drawable while pressed. onPause and
 * onResume pause or restart common.mp2, and it restarts only while "st" is false.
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

public class levels extends Activity {
			SharedPreferences prefs;
			SharedPreferences.Editor editor;
	/**
	 * Back finishes and opens selectgame. Menu is eaten, and other keys fall through to the
	 * default handler.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
    {
    	boolean ret= true;
        if (keyCode == KeyEvent.KEYCODE_MENU) {
        	// menu key is consumed without action
        } 
        else if (keyCode == KeyEvent.KEYCODE_BACK) {
        	finish();
			Intent intent1 = new Intent(levels.this, selectgame.class);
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
		setContentView(R.layout.levels); 
		prefs=getSharedPreferences("Speedomath",MODE_PRIVATE);
		editor=prefs.edit();
		final Button easy= (Button) findViewById(R.id.easy); 
		final Button medium= (Button) findViewById(R.id.medium); 
		final Button hard= (Button) findViewById(R.id.hard); 
		final Button close= (Button) findViewById(R.id.close);
		// Returning false keeps the event flowing, so the click listener still receives the tap.
		easy.setOnTouchListener(new OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
			        switch(event.getAction()) {
			        case MotionEvent.ACTION_DOWN: {
			        	easy.setBackgroundResource(R.drawable.easyg);    
			        break;
			        }
			        case MotionEvent.ACTION_UP: {
			        	easy.setBackgroundResource(R.drawable.easy);    
			        break;
			        }
			        }
		        return false;
		}});
		
		easy.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v) {
				finish();
 				// The level is written after startActivity, but the new activity is created only
 				// after this handler returns, so the committed value is in place by then.
 				Intent intent = new Intent(levels.this,duration.class);
 				startActivity(intent);  
   				editor.putString("level","Easy");
				editor.commit();
 			}
		});
		medium.setOnTouchListener(new OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
			        switch(event.getAction()) {
			        case MotionEvent.ACTION_DOWN: {
			        	medium.setBackgroundResource(R.drawable.mediumg);    
			        break;
			        }
			        case MotionEvent.ACTION_UP: {
			        	medium.setBackgroundResource(R.drawable.medium);    
			        break;
			        }
			        }
		        return false;
		}});
		
		medium.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v) {
				finish();
 				Intent intent = new Intent(levels.this,duration.class);
 				startActivity(intent);   			
 	 			editor.putString("level","Medium");
 				editor.commit();
 			}
		});
		// Unlike the level buttons, close writes only "sound" and leaves "level" untouched.
		close.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v) {
  				finish();
  				Intent intent = new Intent(levels.this,MathgameActivity.class);
  				startActivityForResult(intent, 0); 
 				editor.putInt("sound", 1);
				editor.commit();
			}
		});
		hard.setOnTouchListener(new OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
			        switch(event.getAction()) {
			        case MotionEvent.ACTION_DOWN: {
			        	hard.setBackgroundResource(R.drawable.difficultg);    
			        break;
			        }
			        case MotionEvent.ACTION_UP: {
			        	hard.setBackgroundResource(R.drawable.difficult);    
			        break;
			        }
			        }
		        return false;
		}});
		
		// The stored value is "Difficult", not "Hard". This button uses startActivityForResult
		// while easy and medium use startActivity, but either way duration opens and this screen
		// finishes.
		hard.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v) {
 				finish();
  				Intent intent = new Intent(levels.this,duration.class);
  				startActivityForResult(intent, 0);				
 				editor.putString("level","Difficult");
				editor.commit();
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
 	 * With "st" false or missing, playback resumes, and a common is created first if mp2 is still
 	 * null. With "st" true the player stays paused.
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
