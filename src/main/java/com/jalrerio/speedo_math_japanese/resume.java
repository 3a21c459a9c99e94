/*
 * Serves as the pause menu, with four image buttons that resume play, go home, open settings or
 * quit the app. All handlers share one editor on the "Speedomath" preference file, opened in
 * onCreate. Home and the back key ask for confirmation, then return to MathgameActivity and zero
 * "Score". Quit clears every preference first. onPause and onResume pause and restart the shared
 * music player common.mp2 unless the "st" preference is true.
 */
package com.jalrerio.speedo_math_japanese;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;

public class resume extends Activity {
	/**
	 * Both are set in onCreate. onResume and every click handler use them, which works because the
	 * lifecycle runs onCreate before any of those.
	 */
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	 /**
	  * The menu key is consumed and does nothing. The back key opens a yes/no dialog and returns
	  * true, so the default back action, which would just finish this screen, never runs. Every
	  * other key goes to the superclass.
	  */
	 public boolean onKeyDown(int keyCode, KeyEvent event)
	{
	    boolean ret;
	    if(keyCode == KeyEvent.KEYCODE_MENU)
	    {
	        ret = true;
	    }
	    else if ( keyCode == KeyEvent.KEYCODE_BACK) { 
			AlertDialog.Builder alert  = new AlertDialog. Builder (resume. this); 
			alert.setIcon(R.drawable.gameicon);
			alert.setTitle( R.string.app_name);
			alert.setMessage(R.string.exitalerttext); 
			alert.setPositiveButton(R.string.yes,  new DialogInterface.OnClickListener() { 
							public void onClick(DialogInterface dialog, int which) { 
								
								// On Yes, this screen closes and the main menu opens. "Score" is
								// then set to 0 and committed, so the paused round's score is
								// gone.
								finish(); 

								Intent i = new Intent(resume.this, MathgameActivity. class);
								startActivity(i); 
								editor.putInt("Score", 0);
								editor.commit();
							} 
			}); 
			alert.setNegativeButton(R.string.No, new DialogInterface.OnClickListener() { 
							// On No the dialog just dismisses, and the player stays on the pause
							// menu.
							public void onClick(DialogInterface dialog, int which) { 
								
							} 
			}); 
			alert.show(); 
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
		setContentView(R.layout.resume);

		// This preference file name is the same one the score, scoreboard and selectgame screens
		// open, so all four read and write the same keys.
		prefs = getSharedPreferences("Speedomath",MODE_PRIVATE);
		editor=prefs.edit();
		final Button settings=(Button)findViewById(R.id.settings);
		final Button home=(Button)findViewById(R.id.home);
		final Button resume=(Button)findViewById(R.id.resume);
		final Button exit=(Button)findViewById(R.id.quit);

		// While the button is held, its background swaps to the "g" drawable, and it swaps back on
		// release. Returning false leaves the event unconsumed, so the click listener below still
		// fires.
		resume.setOnTouchListener(new OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					resume.setBackgroundResource(R.drawable.resumeg);

					break;
				case MotionEvent.ACTION_UP:
					resume.setBackgroundResource(R.drawable.resume);

					break;
				default:
					break;
				}
				return false;
			}

		});
		resume.setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View v) {

				finish();	
				// "str2" is committed as "resume" before playgame is started, so the value is
				// already stored by the time that activity is created.
				editor.putString("str2", "resume");
				editor.commit();
				Intent i=new Intent(resume.this,playgame.class);
				startActivity(i);
			}
		});
		home.setOnTouchListener(new OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					home.setBackgroundResource(R.drawable.homeg);

					break;
				case MotionEvent.ACTION_UP:
					home.setBackgroundResource(R.drawable.home);

					break;
				default:
					break;
				}
				return false;
			}

		});
		home.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {

				AlertDialog.Builder alert  = new AlertDialog. Builder (resume. this); 
				alert.setIcon(R.drawable.gameicon);
				alert.setTitle(R.string.app_name);
				alert.setMessage(R.string.exitalerttext); 
				alert.setPositiveButton(R.string.yes,  new DialogInterface.OnClickListener() { 
								public void onClick(DialogInterface dialog, int which) { 

									finish(); 

									Intent i = new Intent(resume.this, MathgameActivity. class);
									startActivity(i); 
									editor.putInt("Score", 0);
									editor.commit();
								} 
				}); 
				alert.setNegativeButton(R.string.No, new DialogInterface.OnClickListener() { 
								public void onClick(DialogInterface dialog, int which) { 
									// On No, the normal home image is put back on the button.
									home.setBackgroundResource(R.drawable.home);
								} 
				}); 
				alert.show(); 

			}
		});

		settings.setOnTouchListener(new OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					settings.setBackgroundResource(R.drawable.psettingsg);

					break;
				case MotionEvent.ACTION_UP:
					settings.setBackgroundResource(R.drawable.psettings);

					break;
				default:
					break;
				}
				return false;
			}

		});
		settings.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {

				// Writes "set" as 0 and "sound" as 1, committing each one, and only then closes
				// this screen and opens settings.
				editor.putInt("set",0);
				editor.commit();
				editor.putInt("sound",1);
				editor.commit();
				finish();	
				Intent i=new Intent(resume.this,settings.class);
				startActivity(i);	
			}
		});
		
		exit.setOnTouchListener(new OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					exit.setBackgroundResource(R.drawable.quitg);

					break;
				case MotionEvent.ACTION_UP:
					exit.setBackgroundResource(R.drawable.quit);

					break;
				default:
					break;
				}
				return false;
			}

		});
		exit.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				AlertDialog.Builder alert  = new AlertDialog. Builder (resume. this); 
				alert.setIcon(R.drawable.gameicon);
				alert.setTitle(R.string.app_name);
				alert.setMessage(R.string.quitalerttext); 
				alert.setPositiveButton(R.string.yes,  new DialogInterface.OnClickListener() { 
								public void onClick(DialogInterface dialog, int which) { 
									try {
										// On Yes, every key in "Speedomath" is wiped, including
										// "Score" and "st", and then System.exit(0) ends the
										// process. The catch silently discards any exception
										// thrown in this block.
										editor.clear();
										editor.commit();
										finish();
										System.exit(0);
										if(common.mp2.isPlaying())
										{
											common.mp2.stop();
										}
									} 
									catch (Exception e) {
									}

								} 
				}); 
				alert.setNegativeButton(R.string.No, new DialogInterface.OnClickListener() { 
								public void onClick(DialogInterface dialog, int which) { 
								} 
				}); 

				alert.show(); 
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
