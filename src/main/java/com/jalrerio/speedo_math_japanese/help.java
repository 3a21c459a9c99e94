/*
 * Shows the help layout and returns to MathgameActivity through either the close button or Back.
 * Each path first writes "sound" as 1 into the "Speedomath" preferences. The shared common.mp2
 * player is paused in onPause and restarted in onResume unless the "st" preference is true.
 */
package com.jalrerio.speedo_math_japanese;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

public class help extends Activity {
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	
	public boolean onKeyDown(int keyCode, KeyEvent event)
    {
    	boolean ret= true;
        if (keyCode == KeyEvent.KEYCODE_MENU) {
        	// menu key is consumed without action
        } 
        else if (keyCode == KeyEvent.KEYCODE_BACK) {
           // finish only schedules closing, so the preference write and the new activity start
           // below still run in this call.
           finish();
           editor.putInt("sound", 1);
           editor.commit();				
    		Intent intent = new Intent(help.this, MathgameActivity.class);
    		startActivityForResult(intent, 0);  
    		 
        } 
        else {
            ret= super.onKeyDown(keyCode, event);
        }

        return ret;
    }
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help); 
		prefs=getSharedPreferences("Speedomath",MODE_PRIVATE);
		editor=prefs.edit();
		Button close= (Button) findViewById(R.id.close);
 	 	
		close.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				editor.putInt("sound", 1);
				editor.commit();
  				finish();
  				Intent intent1 = new Intent(help.this, MathgameActivity.class);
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
 	 * prefs is assigned in onCreate, which always runs before onResume, so it is not null here.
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
