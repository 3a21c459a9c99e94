/*
 * Home screen that wires five buttons to their screens and keeps the shared background music in
 * step with its own lifecycle. Each click finishes this activity before starting the next one, so
 * back from there does not land here; the other screens start it again when they return. onResume
 * builds the shared player if none exists and starts it unless "st" is true, and onPause pauses
 * it.
 */
package com.jalrerio.speedo_math_japanese;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Home screen and launcher. Each button finishes this screen and opens the next one.
 */
public class MathgameActivity extends Activity {
	SharedPreferences prefs;
	SharedPreferences.Editor editor;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		prefs=getSharedPreferences("Speedomath",MODE_PRIVATE);
		editor=prefs.edit();
		open(R.id.play, selectgame.class);
		open(R.id.score, score.class);
		open(R.id.help, help.class);
		open(R.id.info, info.class);
		open(R.id.settings, settings.class);
	}

	/**
	 * next is final so the anonymous listener can read it.
	 */
	void open(int id, final Class<?> next) {
		findViewById(id).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// "set" 1 makes settings return here rather than to the pause menu.
				if(next==settings.class)
				{
					editor.putInt("set", 1);
					editor.commit();
				}
				finish();
				Intent intent=new Intent(MathgameActivity.this,next);
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(common.mp2!=null)
			common.mp2.pause();
	}

	@Override
	protected void onResume() {
		// A missing "st" counts as music on.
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
