/*
 * Runs one timed arithmetic round: setvalue draws two operands and an operator from the stored
 * level and mode, computes the answer and fills six buttons with it and five distinct distractors.
 * A tap disables the buttons, marks the answer right or wrong, moves the score by 5 and saves the
 * counts to the Speedomath preferences. handler then brings up the next question after any sound
 * and a 250 ms delay. A CountDownTimer keeps the remaining milliseconds in clock; the pause
 * button, onPause and onResume snapshot it into pausclock and restart from there, and when it runs
 * out the scoreboard screen opens. onCreate reads the str2 flag left by the pause button to decide
 * whether to continue a round or start a fresh one.
 */
package com.jalrerio.speedo_math_japanese;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Arrays;
import java.util.Random;

public class playgame extends Activity implements AnimationListener{
	 TextView tv1,tv2,tv3,tv4,tv5,tv6,score,pname,t2;
	/**
	 * score1 is the visible score and is kept at 0 or above after each tap; corect and incorect
	 * count answers in this round and are written to preferences on every tap. total is only read
	 * here.
	 */
	public  int score1,r1,r2,r3,r4,r5,r6,corect=0,incorect=0,total=0;
	 String sctxt,time1;
	 private boolean resumeHasRun = false;
	 /**
	  * ans holds the current answer as an Integer; every tap compares against it by unboxing, and
	  * setvalue reassigns it, together with num and num1, for each new question.
	  */
	 public  Integer ans, num,num1,click11 ;
	 public int[] numbers ; 
	 Button b1,b2,b3,b4,b5,b6,save;
	 SharedPreferences s;
	 Editor e;
	 String s1,s2;
	 AlertDialog.Builder  alertbox;
	 public boolean paused=false;
	 /**
	  * clock is the remaining time in milliseconds, refreshed on each timer tick; pausclock is the
	  * snapshot taken on pause, so a restarted timer continues from where the old one stopped.
	  */
	 long clock,pausclock;
	 String operator;
	 private  CountDownTimer cdTimer ;
	 AlertDialog.Builder showDialog1;
	 Button pause,play,yes,no,wrong,right;
	 RelativeLayout qu;
	 AlertDialog.Builder showDialog,showDialog2;
	 MediaPlayer mp;
	 MediaPlayer mpw;
	 Resources  res;
     /**
      * Back asks for confirmation before leaving; the countdown is not cancelled here, so it keeps
      * ticking while the dialog is open. Menu is consumed and does nothing, and all other keys get
      * the default handling.
      */
     @Override
     public boolean onKeyDown(int keyCode, KeyEvent event)  {
    	   
    	 if (keyCode == KeyEvent.KEYCODE_BACK) {
    		AlertDialog.Builder alert= new AlertDialog.Builder(this);
    		alert.setIcon(R.drawable.gameicon);
    		alert.setTitle(R.string.app_name);  	
    		alert.setMessage(R.string.exitalerttext);
    		alert.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int which) {
    				// Yes closes the game and opens MathgameActivity; score1 is zeroed only in
    				// memory, and no preference is written here.
    				finish();
    				Intent i=new Intent(playgame.this,MathgameActivity.class);  
                    startActivity(i); 
                    score1=0;
				}
			});
    		alert.setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {		
				public void onClick(DialogInterface dialog, int which) {
				}
			});
           alert.show();	    		 
           return true;
         } 
    	 else if (keyCode == KeyEvent.KEYCODE_MENU) {
    		 return true;
    	 }    	    	
    	  
    	 return super.onKeyDown(keyCode, event); 
     } 
	 /**
	  * The three AnimationListener callbacks are empty; they exist because startanimation
	  * registers this activity as the listener.
	  */
	 @Override
	public void onAnimationEnd(Animation animation) {
	}
	@Override
	public void onAnimationRepeat(Animation animation) {
	}
	@Override
	public void onAnimationStart(Animation animation) {
	}
 /**
  * Loads the saved counters and time, binds the views, then either resumes or starts a fresh
  * round, builds the first question and installs one listener per answer button.
  */
 public void onCreate(Bundle savedInstanceState) { 
     super.onCreate(savedInstanceState);
     setContentView(R.layout.game);
   res=getResources();
   sctxt=res.getString(R.string.score);
   // Every read and write in this screen goes through this one file.
   s=getSharedPreferences("Speedomath",MODE_PRIVATE);
   // e is the single editor reused by every write in this screen; each group of puts is followed
   // by a commit.
   e=s.edit();
   // These values are read before the branch below; on a fresh start the counters are overwritten
   // with 0 at once, so only the resume path keeps them.
   corect=(s.getInt("corect", 0));
   incorect=(s.getInt("incorect", 0));
   total=(s.getInt("total", 0));
score1=(s.getInt("score1", 0));
pausclock=(s.getLong("pausclock",0));
 qu=(RelativeLayout)findViewById(R.id.empty3);  
 b1 =  (Button)findViewById(R.id.b1);
 b2 =  (Button)findViewById(R.id.b2);
 b3 =  (Button)findViewById(R.id.b3);
 b4 =  (Button)findViewById(R.id.b4);
 b5 =  (Button)findViewById(R.id.b5);
 b6 =  (Button)findViewById(R.id.b6);
pause=(Button)findViewById(R.id.pause);
 score=(TextView)findViewById(R.id.sc);  
 tv1=(TextView)findViewById(R.id.tv1);  
 tv2=(TextView)findViewById(R.id.tv2);  	
 tv3=(TextView)findViewById(R.id.tv3); 
 tv4=(TextView)findViewById(R.id.tv4); 
 tv5=(TextView)findViewById(R.id.tv5); 
 tv6=(TextView)findViewById(R.id.tv6); 
 right=(Button)findViewById(R.id.right);
 wrong=(Button)findViewById(R.id.wrong);
 score.setText(" "+sctxt+" " + score1);
   t2=(TextView)findViewById(R.id.t2); 
   // Only the exact value resume continues from pausclock with the saved score1; any other value,
   // including a missing key, starts a new round.
   if((s.getString("str2","")).equals("resume"))
  	{
	      clock=pausclock;
	      startCountDownTimer();
	      buttonenable();
          score.setText(" "+sctxt +" "+ score1);

  	}
	else
	{
	    corect=0;
	    incorect=0;
	    score1=0;
	    // The reset and the taps write the score under the key Score; score1, the key read back
	    // above, is written only by the pause button.
	    e.putInt("Score", score1);
	    e.putInt("incorect", incorect);
	    e.putInt("corect", corect);
	    e.commit();
	    score.setText(" "+sctxt+" "+ score1);
	   // A duration of 60 gives 60000 ms and 30 gives 30000 ms; any other value leaves clock at
	   // its default of 0 before the timer is started.
	   if((s.getString("duration","")).equals("60"))
		{
		   clock=60000;
		}	
	   else if((s.getString("duration","")).equals("30"))
		{
		   clock=30000;
		}
	   startCountDownTimer();
	}
      // Pausing stores str2 as paused, the score and the remaining time, commits them before
      // cancelling the timer and disabling the answers, then finishes and opens the resume screen.
      // Exceptions from that hand-over are swallowed.
      pause.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View view) {
			e.putString("str2","paused");
			e.putInt("score1",score1);
			pausclock=clock;
			e.putLong("pausclock",pausclock);
			e.commit();
			cdTimer.cancel();
			buttondesable();
			try
			{
		        finish();
		        
		        Intent i=new Intent(playgame.this,resume.class);  
		        startActivity(i); 
	}
			catch (Exception ex)
			{
			}

		}
	});
     // setvalue has to run before any tap can be handled, because the listeners compare against
     // ans, which it sets.
     try
      {	  
	   setvalue();
      }
      catch (Exception ex)
      {
      }
      try
      {
       // Each of the six listeners does the same for its own button: disable all answers, show the
       // tapped value in tv5, compare it with ans, show right or wrong, play a sound when sound1
       // is 1, add or subtract 5, clamp at 0, and commit Score, incorect and corect.
       b1.setOnClickListener(new OnClickListener() { 
		public void onClick(View v) { 
			buttondesable();
			
			// All six listeners test b1's text rather than their own; setvalue fills all six
			// together. If b1 is empty, the tap returns with the buttons still disabled.
			if((b1.getText().toString()).length()>0 )
			{
			     tv5.setText(b1.getText().toString());
			     int tapped= Integer.parseInt(b1.getText().toString());
			     // setvalue moves any distractor equal to ans out of the way, so only the answer's
			     // button matches here.
			     if(tapped==(ans))
			  {

				wrong.setVisibility(Button.INVISIBLE);
				right.setVisibility(Button.VISIBLE);
				// With sound on, handler is called only from the completion callback after
				// release, so the next question waits for the clip to end; with sound off it is
				// called at once.
				if(s.getInt("sound1", 0)==1){
					mp= MediaPlayer.create(playgame.this, R.raw.newcorrect);	              
					mp.start();
					if(mp !=null){
						mp.setOnCompletionListener(new OnCompletionListener() {				
							@Override
							public void onCompletion(MediaPlayer mp) {
								mp.release();
								handler(right);
							
							}
						});
					}
				}
				else{
					handler(right);
				}
				// A right answer adds 5 and a wrong one subtracts 5; the clamp below resets
				// negatives, e.g. a score of 0 followed by a wrong tap gives -5, which becomes 0.
				score1+=5;
				corect++;	
			  }    
			   else
			  {
				   	
				   right.setVisibility(Button.INVISIBLE);
				   wrong.setVisibility(Button.VISIBLE);
				if(s.getInt("sound1", 0)==1){
	    			mp = MediaPlayer.create(playgame.this, R.raw.newincorrect);   
	    			if(mp !=null)mp.start();
	    			if(mp !=null)
	    				mp.setOnCompletionListener(new OnCompletionListener() {
	    					
	    					@Override
	    					public void onCompletion(MediaPlayer mp) {
	    						mp.release();
								handler(wrong);
								
							}
						});
	    		}
	    		else{
	    			handler(wrong);
	    		}
	    			   score1-=5;	
	    			   
				incorect++;	
			   }
			    if(score1<0)
			    score1=0;
	        	    score.setText(" "+sctxt+" "+ score1);
			
			    // Committing after every tap keeps the stored counts equal to what the screen
			    // shows, whether the round later ends by the timer, pause or back.
			    e.putInt("Score", score1);
			    e.putInt("incorect", incorect);
			    e.putInt("corect", corect);
			    e.commit();	
			}
			
		}
	});
      }
      catch (Exception ex)
      {
      }
      try
      {
	   // Same steps as b1's listener, applied to b2; b3 to b6 below repeat the pattern.
	   b2.setOnClickListener(new OnClickListener() { 
		public void onClick(View v) { 
			buttondesable();
			if((b1.getText().toString()).length()>0 )
			{
			 tv5.setText(b2.getText().toString());
			 int tapped= Integer.parseInt(b2.getText().toString());
			 if(tapped==(ans))
			  { 
				
					right.setVisibility(Button.VISIBLE);
					wrong.setVisibility(Button.INVISIBLE);
				if(s.getInt("sound1", 0)==1){
					mp= MediaPlayer.create(playgame.this, R.raw.newcorrect);	              
					if(mp !=null)mp.start();
					if(mp !=null)
						mp.setOnCompletionListener(new OnCompletionListener() {				
							@Override
							public void onCompletion(MediaPlayer mp) {
								mp.release();
								handler(right);
								
							}
						});
				}
				else{
					handler(right);
				}
				
				score1+=5;
				corect++;	
				   
			  }    
			   else
			   {
				   
					right.setVisibility(Button.INVISIBLE);
					wrong.setVisibility(Button.VISIBLE);
				   
					if(s.getInt("sound1", 0)==1){
		    			mp= MediaPlayer.create(playgame.this, R.raw.newincorrect); 
		    			if(mp !=null)mp.start();
		    			if(mp !=null)
		    				mp.setOnCompletionListener(new OnCompletionListener() {
		    					
		    					@Override
		    					public void onCompletion(MediaPlayer mp) {
		    						mp.release();
									handler(wrong);
									
								}
							});
		    		}
					else{
					   handler(wrong);
					}
				   score1-=5;	
				   incorect++;	
			    }
			  if(score1<0)
				    score1=0;
		        	    score.setText(" "+sctxt+" "+ score1);
		    	    e.putInt("Score", score1);
				    e.putInt("incorect", incorect);
				    e.putInt("corect", corect);
				    e.commit();	
			}
			   
		}
	});
	}
	catch (Exception ex)
	{
   }
   try
   {
	   b3.setOnClickListener(new OnClickListener() { 
		public void onClick(View v) { 
			buttondesable();
			if((b1.getText().toString()).length()>0 )
			{
		      tv5.setText(b3.getText().toString());
		      int tapped= Integer.parseInt(b3.getText().toString());
			  if(tapped==(ans))
			  {   
				  
					right.setVisibility(Button.VISIBLE);
					wrong.setVisibility(Button.INVISIBLE);
					if(s.getInt("sound1", 0)==1){
						mp= MediaPlayer.create(playgame.this, R.raw.newcorrect);	              
						if(mp !=null)mp.start();
						if(mp !=null)
							mp.setOnCompletionListener(new OnCompletionListener() {				
								@Override
								public void onCompletion(MediaPlayer mp) {
									mp.release();
									handler(right);
									
								}
							});
					}
					else{
						handler(right);
					}
				
				  score1+=5; 
				  corect++;   
			  }    
			   else
			  {
				   wrong.setVisibility(Button.VISIBLE);
				   right.setVisibility(Button.INVISIBLE);
				   if(s.getInt("sound1", 0)==1){
		    			mp = MediaPlayer.create(playgame.this, R.raw.newincorrect);
		    			if(mp !=null)mp.start();
		    			if(mp !=null)
		    				mp.setOnCompletionListener(new OnCompletionListener() {
		    					
		    					@Override
		    					public void onCompletion(MediaPlayer mp) {
		    						mp.release();
									handler(wrong);
									
								}
							});
		    		}
					else{
					   handler(wrong);
					}
				   
				   score1-=5;
				   	
				incorect++;	
				   	
			  }
			 
		      if(score1<0)
			    score1=0;
	        	    score.setText(" "+sctxt+" "+ score1);
			
			    e.putInt("Score", score1);
			    e.putInt("incorect", incorect);
			    e.putInt("corect", corect);
			    e.commit();	
			}
			    		 		    
	}
	});
   }
   catch (Exception ex)
   {
   }
   try
   {

   b4.setOnClickListener(new OnClickListener() { 
		public void onClick(View v) { 
			buttondesable();
			if((b1.getText().toString()).length()>0 )
			{
			 tv5.setText(b4.getText().toString());
			 int tapped= Integer.parseInt(b4.getText().toString());
			 if(tapped==(ans))
			  { 
				   
					right.setVisibility(Button.VISIBLE);
					wrong.setVisibility(Button.INVISIBLE);
					if(s.getInt("sound1", 0)==1){
						mp = MediaPlayer.create(playgame.this, R.raw.newcorrect);
						 if(mp!=null)mp.start();
						 if(mp!=null)mp.setOnCompletionListener(new OnCompletionListener() {				
							@Override
							public void onCompletion(MediaPlayer mp) {
								 mp.release();
								 handler(right);
							 }	
						});
					} 
					else{
						handler(right);
					}	
					score1+=5;
					corect++;
			  }
			   
			   else
			  {
				   wrong.setVisibility(Button.VISIBLE);
				   right.setVisibility(Button.INVISIBLE);
				if(s.getInt("sound1", 0)==1){
	    			    mp = MediaPlayer.create(playgame.this, R.raw.newincorrect);  
	    			    if(mp!=null)mp.start();
	    			    if(mp!=null){
	    			    	mp.setOnCompletionListener(new OnCompletionListener() {
							@Override
							public void onCompletion(MediaPlayer mp) {
								mp.release();
								handler(wrong);
								
							}
				  	    	});
	    			    }
	    			  
				}
	    		else{
				   handler(wrong);
				}
				score1-=5;
				
				incorect++;	
			  }
			if(score1<0)
			score1=0;
			score.setText(" "+sctxt+" "+ score1); 
			e.putInt("Score", score1);
			e.putInt("incorect", incorect);
			e.putInt("corect", corect);
			e.commit();
			}
		
		}
	});
	}
	catch (Exception ex)
	{
     }
   try
   {
	   b5.setOnClickListener(new OnClickListener() { 
		public void onClick(View v) { 
			buttondesable();
			
			if((b1.getText().toString()).length()>0 )
			{
			 tv5.setText(b5.getText().toString());
			 int tapped= Integer.parseInt(b5.getText().toString());
			 if(tapped==(ans))
			  { 
				 
					right.setVisibility(Button.VISIBLE);
					wrong.setVisibility(Button.INVISIBLE);
					if(s.getInt("sound1", 0)==1){
						mp= MediaPlayer.create(playgame.this, R.raw.newcorrect);	
					    if(mp !=null)mp.start();
					    if(mp !=null)
						mp.setOnCompletionListener(new OnCompletionListener() {					
							@Override
							public void onCompletion(MediaPlayer mp) {
								mp.release();
								handler(right);
								
							}
					        });
			     	}
					else{
					handler(right);
					}
				   score1+=5; 
				   corect++;
			    }    
			   else
			   {
				   wrong.setVisibility(Button.VISIBLE);
				   right.setVisibility(Button.INVISIBLE);
				   if(s.getInt("sound1", 0)==1){
		    			mp = MediaPlayer.create(playgame.this, R.raw.newincorrect);
		    			 if(mp !=null)mp.start();
		    			 if(mp !=null)
		    				 mp.setOnCompletionListener(new OnCompletionListener() {					
							@Override
							public void onCompletion(MediaPlayer mp) {
								mp.release();
								handler(wrong);
							  }
					      });
		    		}
					else{
					   handler(wrong);
					}
				   
				   score1-=5;
				   
				   incorect++;	
				   			 
			   }
			    if(score1<0)
			    score1=0;
                	     score.setText(" "+sctxt+" "+ score1);
			
			    e.putInt("Score", score1);
			    e.putInt("incorect", incorect);
			    e.putInt("corect", corect);
			    e.commit();	
			}
			    		 		    
	}
	});
   }
   catch (Exception ex)
   {
     }
   try
   {
	   b6.setOnClickListener(new OnClickListener() { 
		public void onClick(View v) { 
			buttondesable();
			
			if((b1.getText().toString()).length()>0)
			{
			 tv5.setText(b6.getText().toString());
			 int tapped= Integer.parseInt(b6.getText().toString());
			 
			 if(tapped==(ans))
			  {  
					right.setVisibility(Button.VISIBLE);
					wrong.setVisibility(Button.INVISIBLE);
					if(s.getInt("sound1", 0)==1){
						mp= MediaPlayer.create(playgame.this, R.raw.newcorrect);	
					    if(mp !=null)mp.start();
					    if(mp !=null)
						mp.setOnCompletionListener(new OnCompletionListener() {					
							@Override
							public void onCompletion(MediaPlayer mp) {
								mp.release();
								handler(right);
								
							}
					        });
			     	}
					else{
					handler(right);
					}
				   score1+=5; 
				   corect++;
			    }    
			   else
			   {
				   wrong.setVisibility(Button.VISIBLE);
				   right.setVisibility(Button.INVISIBLE);
				   if(s.getInt("sound1", 0)==1){
		    			mp = MediaPlayer.create(playgame.this, R.raw.newincorrect); 
		    			if(mp !=null)mp.start();
		    			if(mp !=null)
		    				mp.setOnCompletionListener(new OnCompletionListener() {					
							@Override
							public void onCompletion(MediaPlayer mp) {
								mp.release();
								handler(wrong);
							  }
					    });
		    		}
				   	else{
					   handler(wrong);
					}
				   score1-=5;
				   
				   incorect++;	
			   }
			 if(score1<0)
			    score1=0;
            		 score.setText(" "+sctxt+" "+ score1);
			
			    e.putInt("Score", score1);
			    e.putInt("incorect", incorect);
			    e.putInt("corect", corect);
			    e.commit();	
			}
			    		 		    
	}
	});
   }
  catch (Exception ex)
   {
   }
}
     /**
      * Builds one question: operands by level, an operator by click mode, ans from the displayed
      * symbol, then ans and five distractors spread over the buttons. Any exception is swallowed,
      * leaving the screen as far as it got.
      */
     void setvalue()//to set the values dynamic
     {
    	 try{
    	 tv4.setText("=");
    	 tv5.setText(" ? ");
    	 // Ranges: Easy gives 0..9 for both operands, Medium 5..34 and 5..14, Difficult 5..84 and
    	 // 5..24. Any other level leaves num and num1 as they were.
    	 if(s.getString("level","").equals("Easy"))
    	 {
    	  	Random rand = new Random(); 
	   		num= rand.nextInt(10);  
	    	num1= rand.nextInt(10);
    	  } 
    	  	else if(s.getString("level","").equals("Medium"))
    	  	{
    	  		Random rand = new Random(); 
	   			num= rand.nextInt(30) +5;
			    num1= rand.nextInt(10)+5;
			}
    	  	else if(s.getString("level","").equals("Difficult"))
            {
    	  		Random rand = new Random(); 
	   			num= rand.nextInt(80) +5;
			    num1= rand.nextInt(20)+5;
			}
			// Only Easy can draw 0; raising it to 1 keeps the division below from dividing by
			// zero.
			if(num==0)num+=1;
			if(num1==0)num1+=1;
			
 		  	// The larger operand is shown first, and the subtraction and division below also take
 		  	// the larger against the smaller, so the display and ans agree.
 		  	if(num>num1)
 		  	{
 		  		tv1.setText(String.valueOf(num));
 		  		tv3.setText(String.valueOf(num1));
 		  	}
 		  	else
 		  	{
 		  		tv1.setText(String.valueOf(num1));		
 		  		tv3.setText(String.valueOf(num));
 		  	}

 		  if(s.getString("click","").equals("Playall"))
 		  {
 			 // Playall draws one of four operators for every question; the other modes fix it. A
 			 // click value matching none of them leaves tv2 with its previous symbol.
 			 int play=new Random().nextInt(4);
 		   
 			 switch(play)
	    		{
	    		    case 0 : operator="Add1";
	    		       break;	    		  
	    		    case 1 : operator="Sub1";
	    		       break;
	    		    case 2 : operator="Mul1";
	    		       break;
	    		    case 3 : operator="Div1";
	    		       break;
	    		}
	    		if(operator.equals("Add1"))
	    		{
	    			tv6.setText(R.string.Addition);
			        tv2.setText("+");
	    		}
	    		else if(operator.equals("Sub1"))
	    		{
	    			tv6.setText(R.string.subtraction);
				    tv2.setText("-");
	    		}
	    		else if(operator.equals("Mul1"))
	    		{
	    			tv6.setText(R.string.multiplication);
				    tv2.setText("X");
	    		}
	    		else if(operator.equals("Div1"))
	    		{
	    			tv6.setText(R.string.Division);
				    tv2.setText("/");
	    		}
 		  }
 		  else if(s.getString("click","").equals("Add"))
	       {
	    	   tv6.setText(R.string.Addition);
		       tv2.setText("+");
		   }
	       else if(s.getString("click","").equals("Sub"))
	       {
	    	   tv6.setText(R.string.subtraction);
		       tv2.setText("-");
		   }
	       else if(s.getString("click","").equals("Mul"))
	       {
	    	   tv6.setText(R.string.multiplication);
		       tv2.setText("X");
		   }
	       else if(s.getString("click","").equals("Div"))
	       {
	    	   tv6.setText(R.string.Division);
		       tv2.setText("/");
		   }
		   // ans is derived from the symbol now in tv2, not from operator, so Playall and the
		   // fixed modes share one calculation.
		   s1=tv2.getText().toString();
		   
		  
 		  try
 		  {
			    if(s1.equals("+"))
				{
		       	 ans= num1+num;
				
				}
				else if(s1.equals("-"))
				{		
					 // Taking larger minus smaller keeps ans at 0 or above; the division likewise
					 // truncates larger over smaller, e.g. 17 and 5 give 3, and equal operands
					 // give 1.
					 if(num>num1)
					 {
					     ans= num-num1;
					  }
					 else
					 {
					     ans=  num1-num;
					 }
				}
				else if(s1.equals("X"))
				{		
				// The largest product is 84 x 24 = 2016 on Difficult, which lands in the last
				// distractor band below.
				ans=num1*num;
				}
				else if(s1.equals("/"))
				{		
					if(num>num1)
					{
				    ans=num/num1;
					}
					else if(num1>num)
					{
					ans=num1/num;
					}
					else if(num1==num)
					{
				    ans=num1/num;
					}
				}		
		        }
			catch (Exception ex)
			{
			}
						
		    Random rand1 = new Random();
		    // ra is drawn here but used only after the distractors are settled, to choose the
		    // answer's button.
		    int ra=new Random().nextInt(6);
		    // Distractor bands follow the size of ans: below 10 they come from 0..9 (r5 from
		    // 0..4), so duplicates are frequent and handled below; from 10 to 99 they use bands
		    // such as 10..59 for r3 and 70..84 for r5.
		    if(ans<10)
			 {
		   	 r4= rand1.nextInt(10);	
			 r2= rand1.nextInt(10);	 
			 r5= rand1.nextInt(5);	 
		  	 r3= rand1.nextInt(10);//Wrong answer
		  	 r6= rand1.nextInt(10); 
			 }	 
			 else if(ans>=10 && ans<100)
			 {
			 r4= rand1.nextInt(20)+10;	
			 r2= rand1.nextInt(30)+10;	 
			 r5= rand1.nextInt(15)+70;	 
		  	 r3= rand1.nextInt(50)+10;//Wrong answer
		  	 r6= rand1.nextInt(40)+30; 	 
		     }
			 else if(ans>=100 && ans<1000)
			 {
			 r4= rand1.nextInt(100)+100;	
			 r2= rand1.nextInt(80)+200;	 
			 r5= rand1.nextInt(590)+500;	 
		  	 r3= rand1.nextInt(100)+300;//Wrong answer
		  	 r6= rand1.nextInt(90)+800; 
			 }		 
			 else if(ans>=1000)
			 {
			 r4= rand1.nextInt(1000)+100;	
			 r2= rand1.nextInt(1000)+500;	 
			 r5= rand1.nextInt(1000)+50;	 
		  	 r3= rand1.nextInt(1000)+20;//Wrong answer
		  	 r6= rand1.nextInt(1000)+200; 		
		     }		        
		    
		// The distractors are copied, sorted and de-duplicated. When two neighbours are equal, the
		// later one has the current maximum plus one added (so five zeros cannot loop forever), the
		// array is re-sorted, and the scan restarts (k = -1 becomes 0 after k++). For example,
		// {3,3,5,7,9} becomes {3,5,7,9,13}.
		int	arr[]= {r2,r3,r4,r5,r6};
		numbers=new int[5];
		numbers[0]=arr[0];
		numbers[1]=arr[1];
		numbers[2]=arr[2];
		numbers[3]=arr[3];
		numbers[4]=arr[4];
		Arrays.sort(numbers); 
		for(int k=0;k<numbers.length-1;k++)
		{
		if(numbers[k]==numbers[k+1])
		{
		numbers[k+1]=numbers[k+1]+numbers[numbers.length-1]+1;
		Arrays.sort(numbers); 
		k=-1;
		}
		} 
		Arrays.sort(numbers); 
		// A distractor equal to the answer is pushed away by adding the largest value plus one, so an
		// answer of 0 cannot land on the largest. For example, with ans = 7, {2,5,7,8,9} becomes
		// {2,5,17,8,9} at that step.
		for(int k=0;k<numbers.length;k++)
		{
		if(ans==numbers[k])
		{
		numbers[k]=numbers[k]+numbers[numbers.length-1]+1;
		}
		}
		// The results, which the push-away step may have left unsorted, go back into r2..r6 for
		// the button switch.
		r2=numbers[0];
		r3=numbers[1];
		r4=numbers[2];
		r5=numbers[3];
		r6=numbers[4];
	 
		 // ra comes from nextInt(6), so it is 0..5 and picks which of b1..b6 shows the answer. The
		 // distractor that would normally sit on that button moves to b1, so all six buttons get a
		 // value.
		 switch(ra)
    		{
    		case 0 : 	
	   			    b1.setText(String.valueOf(ans));
			        b2.setText(String.valueOf(r2));
				    b3.setText(String.valueOf(r3));
			        b4.setText(String.valueOf(r4));
				    b5.setText(String.valueOf(r5));
				    b6.setText(String.valueOf(r6));	        	         
    		       break;	    		  
    		case 1 : 
    		    b2.setText(String.valueOf(ans));
			    b1.setText(String.valueOf(r2));
			     b3.setText(String.valueOf(r3));
			     b4.setText(String.valueOf(r4));
			     b5.setText(String.valueOf(r5));
			     b6.setText(String.valueOf(r6));
       		       break;
    		case 2 : 
    		    b3.setText(String.valueOf(ans));
			    b2.setText(String.valueOf(r2));
			    b1.setText(String.valueOf(r3));
			    b4.setText(String.valueOf(r4));
			    b5.setText(String.valueOf(r5));
			     b6.setText(String.valueOf(r6));
       		       break;
    		case 3 : 
    		    b4.setText(String.valueOf(ans));
			    b2.setText(String.valueOf(r2));
			    b3.setText(String.valueOf(r3));
			    b1.setText(String.valueOf(r4));
			    b5.setText(String.valueOf(r5));
			    b6.setText(String.valueOf(r6));
       		break;
    	      case 4 : 
    	    	    b5.setText(String.valueOf(ans));
				    b2.setText(String.valueOf(r2));
				    b3.setText(String.valueOf(r3));
				    b4.setText(String.valueOf(r4));
				    b1.setText(String.valueOf(r5));
				    b6.setText(String.valueOf(r6));
       		break;
    		case 5 : 
    			    b6.setText(String.valueOf(ans));
				    b2.setText(String.valueOf(r2));
				    b3.setText(String.valueOf(r3));
				    b4.setText(String.valueOf(r4));
				    b5.setText(String.valueOf(r5));
				    b1.setText(String.valueOf(r6));
   		       break;
            }
 		  }
    	  catch(Exception ex)
 		  {
 		  }
      }
		/**
		 * Re-enables all six answers; handler calls it after the next question is ready, and
		 * onCreate calls it on the resume path.
		 */
		public void buttonenable()
		{
			b1.setEnabled(true);
			b2.setEnabled(true);
			b3.setEnabled(true);
			b4.setEnabled(true);
			b5.setEnabled(true);
			b6.setEnabled(true);
		}
		/**
		 * Called first in every tap, so a second tap cannot score the same question again before
		 * handler draws a new one.
		 */
		public void buttondesable()
		{
			b1.setEnabled(false);
			b2.setEnabled(false);
			b3.setEnabled(false);
			b4.setEnabled(false);
			b5.setEnabled(false);
			b6.setEnabled(false);
		}
		
		
	    /**
	     * Plays the anima animation on the question layout qu after each new question; the
	     * listener callbacks do nothing.
	     */
	    public void startanimation(){
		    Animation anima1 = AnimationUtils.loadAnimation(this, R.anim.anima);
			anima1.setAnimationListener(this);
		    qu.startAnimation(anima1);
	}
	      
		/**
		 * Each call builds a new timer from the current clock and stores it in cdTimer, replacing
		 * the earlier reference, so only the latest timer can be cancelled through it.
		 */
		private void startCountDownTimer()
    	{
    	 cdTimer = new CountDownTimer(clock,1000) 
    	{	  
   	 	public void onTick(long millisUntilFinished) 
    	 {    
 		  // Saving the remaining time on every tick is what lets pause and onPause snapshot it;
 		  // the label shows whole seconds, e.g. 45300 ms shows 45.
 		  clock=millisUntilFinished; 		
 		 t2.setText(res.getString(R.string.Time)+ millisUntilFinished / 1000);
     	 }	
        public void onFinish() 
        {
         // When time runs out a toast is shown, this screen closes and the scoreboard opens.
         Toast.makeText(getApplicationContext(),R.string.gameover,
        		         Toast.LENGTH_LONG).show();
        finish();
        Intent i=new Intent(playgame.this,scoreboard.class);  
        startActivity(i);  
       }	
      }.start();
      }
	     /**
	      * Runs after the feedback sound, or at once without sound: 250 ms later it hides the
	      * feedback button b, re-enables the answers, builds the next question and animates it.
	      */
	     public void handler(final Button b) {
	    		Handler h = new Handler();
	    		h.postDelayed(new Runnable() {
	    			@Override
	    			public void run() {
	    				b.setVisibility(Button.INVISIBLE);
	    				buttonenable();
	    				setvalue();
	    				startanimation();
	    			}
	    		}, 250);
	    	}
	
	    	    @Override
	    	    protected void onPause() {
	    	         super.onPause();
	    	         // The remaining time is saved and the timer cancelled, so it does not keep
	    	         // running while the screen is hidden. paused tells onResume to restart the
	    	         // timer from the saved value.
	    	         pausclock=clock;
	    	         cdTimer.cancel();
	    	         paused=true; 
	    	         // The shared player common.mp2 is paused as well, when one exists.
	    	         if(common.mp2!=null){
		    	    		common.mp2.pause();
			    		}
	    	    }
	    	     @Override
	    	     protected void onResume() {

			    	    	// paused is false on the first resume after onCreate, which has already
			    	    	// started a timer, so only one timer runs.
			    	    	if(paused==true){
					    		// The timer restarts from the snapshot taken in onPause.
					    		clock=pausclock;
		 						startCountDownTimer();
					    	}
			    	    	// Music restarts unless st is true; when common.mp2 is null, a common
			    	    	// is constructed first and common.mp2 is started after it.
			    	    	if((!s.getBoolean("st", false))){
			    	    		if(common.mp2==null){
					    			new common(playgame.this);
					    			common.mp2.start();
					    		}
					    		else if(common.mp2!=null){
						    		common.mp2.start();
					    		}
			    	    	}
			    	        super.onResume();

	    	     }
	     
}
