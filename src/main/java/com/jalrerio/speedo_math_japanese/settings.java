/*
 * Reads the stored preferences into two checkboxes and writes each tap back at once. The music box
 * is the inverse of "st", so a click stores the opposite of its new checked state, then starts or
 * pauses the shared player to match. Close and back both go through close(), which finishes this
 * screen before starting the one it returns to. onResume and onPause keep the music in step with
 * the screen, as on the other screens.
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
import android.widget.CheckBox;

/**
 * Music ("st", true = off) and answer sounds ("sound1", 1 = on). Close and back return to the
 * pause menu when "set" is 0, else to MathgameActivity.
 */
public class settings extends Activity {
	SharedPreferences prefs;
	SharedPreferences.Editor editor;

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Menu and back report the key as handled; every other key goes to Activity.
		boolean ret= true;
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			// menu key is consumed without action
		}
		else if (keyCode == KeyEvent.KEYCODE_BACK) {
			close();
		}
		else {
			ret= super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		prefs=getSharedPreferences("Speedomath",MODE_PRIVATE);
		editor=prefs.edit();
		final CheckBox music=(CheckBox) findViewById(R.id.music);
		final CheckBox sound=(CheckBox) findViewById(R.id.sound);
		Button close=(Button) findViewById(R.id.close);
		// With no "st" stored the box shows checked, matching music on by default.
		music.setChecked(!prefs.getBoolean("st", false));
		sound.setChecked(prefs.getInt("sound1", 0)==1);
		music.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				editor.putBoolean("st", !music.isChecked());
				editor.commit();
				if(music.isChecked())
				{
					// The player can still be null here: when the app runs with "st" true,
					// onResume never builds one.
					if(common.mp2==null)
						new common(settings.this);
					common.mp2.start();
				}
				else if(common.mp2!=null)
					common.mp2.pause();
			}
		});
		sound.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				editor.putInt("sound1", sound.isChecked() ? 1 : 0);
				editor.commit();
			}
		});
		close.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				close();
			}
		});
	}

	void close() {
		finish();
		// A missing "set" is treated like 1 and returns to MathgameActivity.
		if(prefs.getInt("set", 1)==0)
		{
			Intent intent=new Intent(settings.this, resume.class);
			startActivity(intent);
		}
		else
		{
			editor.putInt("sound", 1);
			editor.commit();
			Intent intent=new Intent(settings.this, MathgameActivity.class);
			startActivity(intent);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(common.mp2!=null)
			common.mp2.pause();
	}

	@Override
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
