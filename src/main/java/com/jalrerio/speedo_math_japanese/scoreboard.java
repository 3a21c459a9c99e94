/*
 * Shows the results of a finished round, all read from "Speedomath": the score, the count of
 * correct answers, the count of incorrect answers and their sum. The continue button opens pname
 * when the stored score is positive and otherwise returns to the main menu. Music pauses and
 * resumes with the lifecycle as on the other screens.
 */
package com.jalrerio.speedo_math_japanese;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.TextView;

public class scoreboard extends Activity {
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	Resources	res;
	TextView totalq,correct,incorrect,score;
	TextView totalqtxt,correcttxt,incorrecttxt,scoretxt;

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean ret;
		if(keyCode == KeyEvent.KEYCODE_MENU)
		{
			ret = true;
		}
		else if ( keyCode == KeyEvent.KEYCODE_BACK) { 
			// The back key skips the score check and always returns to the main menu, committing
			// "sound" as 1 first.
			editor.putInt("sound", 1);
			editor.commit();
			finish();
			Intent i = new Intent(scoreboard.this, MathgameActivity. class);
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
	public void onCreate(Bundle savedInstanceState)  {
		super.onCreate(savedInstanceState);

		res = getResources();
		setContentView(R.layout.scoreboard);
		prefs = getSharedPreferences("Speedomath",MODE_PRIVATE);
		editor=prefs.edit();

		final Button cont=(Button)findViewById(R.id.cont1);

		totalq=(TextView)findViewById(R.id.tq1);
		correct=(TextView)findViewById(R.id.cor1);
		incorrect=(TextView)findViewById(R.id.incor1);
		score=(TextView)findViewById(R.id.score1);


		totalqtxt=(TextView)findViewById(R.id.tq);
		correcttxt=(TextView)findViewById(R.id.corect);
		incorrecttxt=(TextView)findViewById(R.id.incor);
		scoretxt=(TextView)findViewById(R.id.score);

		// Each label is a string resource followed by a colon; the spaces before the colons are
		// fixed padding.
		totalqtxt.setText(res.getString(R.string.questions) + "     :");
		correcttxt.setText(res.getString(R.string.correct) + " :");
		incorrecttxt.setText(res.getString(R.string.wrong) + " :");
		scoretxt.setText(res.getString(R.string.Score) + " :");

		// Missing keys read as 0, and each value is shown with a leading space.
		score.setText(" " + prefs.getInt("Score", 0));
		// The total is the sum of the two stored counts and is never saved itself. For example,
		// "incorect" 3 and "corect" 7 display a total of 10.
		int total = prefs.getInt("incorect", 0) + prefs.getInt("corect", 0);
		incorrect.setText(" " + prefs.getInt("incorect", 0));
		correct.setText(" " + prefs.getInt("corect", 0));
		totalq.setText(" " + total);
		cont.setOnTouchListener(new OnTouchListener(){
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					cont.setBackgroundResource(R.drawable.continug);

					break;
				case MotionEvent.ACTION_UP:
					cont.setBackgroundResource(R.drawable.continu);

					break;
				default:
					break;
				}
				return false;
			}

		});
		cont.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {

				// A score of 1 or more goes on to pname. A score of 0, or any negative value,
				// returns to the main menu instead.
				if(prefs.getInt("Score", 0)>0){

					finish();	
					Intent i = new Intent(scoreboard.this, pname.class);					
					startActivity(i);		
				}		
				else{
					editor.putInt("sound", 1);
					editor.commit();
					Intent i=new Intent(scoreboard.this,MathgameActivity.class);
					startActivity(i);
					finish();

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
