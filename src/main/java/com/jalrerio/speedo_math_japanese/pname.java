/*
 * Asks for a player name of one to five characters, saves it under "playername" in the
 * "Speedomath" preferences and moves on to dbtest. On creation it also makes sure "remindercount"
 * in the separate "Speedomathrate" preferences is at least 1. Cancel and Back each ask for
 * confirmation first. Cancel then returns to MathgameActivity with "sound" set to 1, while Back
 * wipes every key in "Speedomath" and ends the process. onPause and onResume pause or restart
 * common.mp2, and it restarts only while "st" is false.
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
import android.widget.EditText;

public class pname extends Activity {
	String playername;
 	SharedPreferences.Editor editor;
 	SharedPreferences.Editor rateEditor;
	SharedPreferences prefs;
	SharedPreferences ratePrefs;
	
	int ratecount=0,remindercount=0;
 	public boolean onKeyDown(int keyCode, KeyEvent event)
    {
    	boolean ret= true;
        if (keyCode == KeyEvent.KEYCODE_MENU) {
        	// menu key is consumed without action
        } 
        else if (keyCode == KeyEvent.KEYCODE_BACK) {
        	
        			// Confirming quit clears the whole "Speedomath" file, including the saved name
        			// and "st", before System.exit(0) ends the process. Choosing No just closes
        			// the dialog.
        			new AlertDialog.Builder(pname.this).setIcon(R.drawable.gameicon).setTitle(R.string.app_name).setMessage(R.string.quitalerttext)
    									.setPositiveButton(R.string.yes,new DialogInterface.OnClickListener() {
    											 public void onClick(DialogInterface dialog, int which) {
    											 editor.clear();
    											 editor.commit();
    											 finish();
												 System.exit(0);   											
    										    } })
    			    						  .setNegativeButton(R.string.No, null)			    						  
                     						  .show();		
        } 
        else {
            ret= super.onKeyDown(keyCode, event);
        }

        return ret;
    }
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pname); 
		prefs=getSharedPreferences("Speedomath",MODE_PRIVATE);
		editor=prefs.edit();
		ratePrefs=getSharedPreferences("Speedomathrate",MODE_PRIVATE);
		rateEditor=ratePrefs.edit();
		// A missing or non-positive count becomes 1 and any positive one is kept, so 0 gives 1 and
		// 3 stays 3. The commit runs either way.
		int reminders=ratePrefs.getInt("remindercount", 0);
		 if( reminders>0 ) {
   			rateEditor.putInt("remindercount",reminders);
		 }else{ 
   			rateEditor.putInt("remindercount",1); 
   			
   		 }	
		rateEditor.commit();
		final Button save= (Button) findViewById(R.id.ok); 
		final Button cancel= (Button) findViewById(R.id.cancel);
		final EditText name= (EditText) findViewById(R.id.name); 
		cancel.setOnTouchListener(new OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
			        switch(event.getAction()) {
			        case MotionEvent.ACTION_DOWN: {
			        	cancel.setBackgroundResource(R.drawable.cancelg);    
			        break;
			        }
			        case MotionEvent.ACTION_UP: {
			        	cancel.setBackgroundResource(R.drawable.cancel);    
			        break;
			        }
			        }
		        return false;
		}});
		
		cancel.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v) {
				new AlertDialog.Builder(pname.this).setIcon(R.drawable.gameicon).setTitle(R.string.app_name).setMessage(R.string.cancelalerttext)
				.setPositiveButton(R.string.yes,new DialogInterface.OnClickListener() {
						 public void onClick(DialogInterface dialog, int which) {
						 // finish runs first, but the remaining statements still execute, so
						 // "sound" is saved and MathgameActivity starts.
						 finish();
						 editor.putInt("sound", 1);
						 editor.commit();
						 Intent intent = new Intent(pname.this,MathgameActivity.class);
						 startActivity(intent);  										
						} })
			    .setNegativeButton(R.string.No, null)			    						  
			    .show();		
 	  	 }
		});
		save.setOnTouchListener(new OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
			        switch(event.getAction()) {
			        case MotionEvent.ACTION_DOWN: {
			        	save.setBackgroundResource(R.drawable.okg);    
			        break;
			        }
			        case MotionEvent.ACTION_UP: {
			        	save.setBackgroundResource(R.drawable.ok);    
			        break;
			        }
			        }
		        return false;
		}});
		
		save.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v) {
				try{
					playername=name.getText().toString(); 
 					// There are three cases. Empty input shows the blank alert, 1 to 5 characters
 					// saves and continues, and longer input shows the length alert and trims the
 					// field. Spaces count as characters, so a name of only spaces is accepted.
 					if(  playername.length()!=0){
 					if(playername.length()<=5)
					{
 					// The name is committed before dbtest is started, so the stored value is
 					// present when the next screen loads.
 					editor.putString("playername", playername);
 		 		 	editor.commit();			
  				save.setBackgroundResource(R.drawable.ok);    
				finish();
				Intent intent = new Intent(pname.this,dbtest.class);
				startActivity(intent); 
					}
					else
					{
						new AlertDialog.Builder(pname.this).setMessage(R.string.namecharacters).setNeutralButton(R.string.ok, null).show();
			   			try{ int getlen=name.length();
			   			if(getlen>5)
			   			{
			   				// Keeps the first five characters so the user can retry, so "ABCDEFG"
			   				// becomes "ABCDE". The getlen>5 check guarantees substring(0,5) is in
			   				// range.
			   				String chr1=name.getText().toString().substring(0,5) ;
			   				name.setText("");
			   				name.setText(chr1);
			   				name.setFocusable(true); 
			   			}
			   			}
			   			catch (Exception E) {
			   			} 
			   			}
 					}
  					else
 				{
						// Empty input stores nothing and keeps the user on this screen.
						new AlertDialog.Builder(pname.this).setMessage(R.string.blank).setNeutralButton(R.string.ok, null).show();
		  				name.setFocusable(true);  
				} 
				}
				catch (Exception E) {
 				}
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
 	 * prefs comes from onCreate. Music starts only when "st" is false or absent, building a common
 	 * first if mp2 is null.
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
