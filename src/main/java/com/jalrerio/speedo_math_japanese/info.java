/*
 * Shows version, support and info texts from string resources and offers three actions. The web
 * TextView opens a fixed site in a viewer, and the support TextView starts an email chooser
 * addressed to its own displayed text. Close, like Back, finishes and starts MathgameActivity.
 * Both network actions first check the active connection and show a check-internet alert instead
 * when there is none. This screen uses no preferences and does not touch common.mp2.
 */
package com.jalrerio.speedo_math_japanese;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class info extends Activity {
	RelativeLayout root;
	Button close;
	TextView link,support,version,infotxt,sup;
	Resources res;
		
	
	/**
	 * Menu is consumed. Back finishes and starts MathgameActivity with plain startActivity. Other
	 * keys go to the default handler.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
    {
		boolean ret= true;
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			// menu key is consumed without action
		} 
		else if (keyCode == KeyEvent.KEYCODE_BACK) {
		   finish();			 

		   Intent intent = new Intent(info.this, MathgameActivity.class);
		  startActivity(intent);  
		} 
		else {
		   ret= super.onKeyDown(keyCode, event);
		}

	    return ret;
	 }
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info);
		res = getResources();
 		root = (RelativeLayout) findViewById(R.id.info);
		link= (TextView) findViewById(R.id.web);
		support= (TextView) findViewById(R.id.su);		
		infotxt=(TextView) findViewById(R.id.infotxt);		
		sup=(TextView) findViewById(R.id.suport);  
		version=(TextView) findViewById(R.id.ver); 
		close=(Button) findViewById(R.id.close);
		version.setText(res.getString(R.string.version)); 
		sup.setText(res.getString(R.string.suport)); 
		infotxt.setText(res.getString(R.string.info));
		link.setOnClickListener(new OnClickListener()
		{			
			@Override
			public void onClick(View v) {
				ConnectivityManager  conMgr = (ConnectivityManager)getSystemService
					      (Context.CONNECTIVITY_SERVICE);
				// All three checks must pass. A null active network means no connection at all,
				// and a present one must be both available and connected.
				if (conMgr.getActiveNetworkInfo() != null
				&& conMgr.getActiveNetworkInfo().isAvailable()
				&& conMgr.getActiveNetworkInfo().isConnected()) {
				Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW);
				myWebLink.setData(Uri.parse("http://www.mathgames.example")); 
				startActivity(myWebLink);
				}
				else
				{
				new AlertDialog.Builder(info.this).setMessage(R.string.checkinternet).setNeutralButton(R.string.ok, null).show();	
				return;
				}
			}
		});
		support.setOnClickListener(new OnClickListener()
		{			
			@Override
			public void onClick(View v) {
				ConnectivityManager  conMgr = (ConnectivityManager)getSystemService
					      (Context.CONNECTIVITY_SERVICE);
				if (conMgr.getActiveNetworkInfo() != null
				&& conMgr.getActiveNetworkInfo().isAvailable()
				&& conMgr.getActiveNetworkInfo().isConnected()) {
				// The address shown in the support view is used as the recipient, so changing that
				// text changes where mail goes.
				String recipient_email = support.getText().toString();
				sendEmail(recipient_email);
				}
				else
				{
				new AlertDialog.Builder(info.this).setMessage(R.string.checkinternet).setNeutralButton(R.string.ok, null).show();
				return;
				}
			}
		});
		close.setOnClickListener(new OnClickListener()
		{			
			@Override
			public void onClick(View v) {
				finish();
				Intent intent = new Intent(info.this, MathgameActivity.class);
				startActivity(intent); 
			
			}
		});
	}
	
	public void sendEmail(String recipients) {
		try{
		// An empty recipient returns without opening anything. Any exception here, including a
		// NullPointerException from a null argument, is caught and ignored.
		if( recipients.equalsIgnoreCase("")){  return ;}
 		Intent sendIntent = new Intent(Intent.ACTION_SEND) ;
 		// text/plain with EXTRA_EMAIL as a one-element array fills only the To field; no subject
 		// or body is set.
 		sendIntent.setType("text/plain") ;
 		sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{recipients}) ;
		startActivity(Intent.createChooser(sendIntent, res.getString(R.string.suport))); 
		}
		catch (Exception E) {
		}
 		}
	
}
