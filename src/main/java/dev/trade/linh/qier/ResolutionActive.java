/*
 * Lets the user set the width and height of the composite bitmap the engine builds on each frame,
 * stored as "resolutionWidth" and "resolutionHeight" in the shared preferences. The fields start
 * at the stored values or, when none is stored, at the display size. OK accepts only two
 * non-empty, all-digit values, saves them in one commit and closes; cancel reopens the menu.
 */
package dev.trade.linh.qier;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.adview.AdViewLayout;

public class ResolutionActive extends Activity {
	private SharedPreferences sharedPreferences;
	private SharedPreferences.Editor editor;
	private String resolutionWidth="";
	private String resolutionHeight="";
	String Adwo_PID = "YOUR_ADWO_PUBLISHER_ID";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		sharedPreferences = this.getSharedPreferences(
		"LivePaperMainApp", Context.MODE_PRIVATE);
		editor = sharedPreferences.edit();
		// The display size in pixels is used only as the fields' initial text; it is not saved
		// unless the user presses OK.
		int w=getWindowManager().getDefaultDisplay().getWidth();
		int h=getWindowManager().getDefaultDisplay().getHeight();
		// The engine falls back to 420 and 800 for these keys, so until OK is pressed this screen
		// may show numbers the engine is not using.
		resolutionWidth = sharedPreferences.getString("resolutionWidth", String.valueOf(w));
		resolutionHeight = sharedPreferences.getString("resolutionHeight", String.valueOf(h));
		
		
		this.setTitle(R.string.background_picture_title); 
		
		
		LinearLayout verLine=new LinearLayout(this);
		verLine.setOrientation(LinearLayout.VERTICAL);
	    
		LinearLayout hl = new LinearLayout(this);
  	    hl.setOrientation(LinearLayout.HORIZONTAL);
  	    verLine.addView(hl);
	    TextView v1=new TextView(this);
	    v1.setText(R.string.background_picture_width);
	    hl.addView(v1);
	    
	   
	    final EditText widthText=new EditText(this);
	    widthText.setText(resolutionWidth);
	    hl.addView(widthText);
	    
	    LinearLayout hl1 = new LinearLayout(this);
  	    hl1.setOrientation(LinearLayout.HORIZONTAL);
  	    verLine.addView(hl1);
	    TextView v2=new TextView(this);
	    v2.setText(R.string.background_picture_height);
	    hl1.addView(v2);
	    
	   
	    final EditText heightText=new EditText(this);
	    heightText.setText(resolutionHeight);
	    hl1.addView(heightText);
	    
	    
	    LinearLayout hl2 = new LinearLayout(this);
  	    hl2.setOrientation(LinearLayout.HORIZONTAL);
  	    hl2.setHorizontalGravity(Gravity.CENTER);
  	    verLine.addView(hl2);
	    
	    Button ok =new Button(this);
		ok.setText(R.string.ok);
		ok.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						String resolutionWidth = widthText.getText().toString().trim(); 
						String resolutionHeight = heightText.getText().toString().trim(); 
						// The empty check comes first because isNum returns true on "".
						if (!("").equals(resolutionWidth) && !("").equals(resolutionHeight))
						{
						   // Only digits pass. For example, "720" is accepted, while "720px" or
						   // "-1" shows a toast and leaves the stored values unchanged.
						   if(isNum(resolutionWidth) && isNum(resolutionHeight)){
						      editor.putString("resolutionWidth", resolutionWidth);
						      editor.putString("resolutionHeight", resolutionHeight);
							  // commit writes synchronously and fires the engine's listener, which
							  // uses these strings as the bitmap dimensions on the next frame.
							  editor.commit();
							  finish();
						    }else{
						    	Toast.makeText(getApplicationContext(), "分辨率填写的必须是数字", Toast.LENGTH_SHORT).show();
						       }
						}else{
							Toast.makeText(getApplicationContext(), "分辨率必须填写", Toast.LENGTH_SHORT).show();
			             }
					}
				});
		hl2.addView(ok);
		
		Button cancle =new Button(this);
		cancle.setText(R.string.cancle);
		cancle.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						 // Relaunches the menu, which finished itself when it opened this screen.
						 Intent intent=new Intent(ResolutionActive.this,MyActive.class);
						 ResolutionActive.this.startActivity(intent);
						 ResolutionActive.this.finish();
					}
				});
		hl2.addView(cancle);
		
		AdViewLayout adViewLayout = new AdViewLayout(this, Adwo_PID);
		verLine.addView(adViewLayout);
		AdViewLayout adViewLayout1 = new AdViewLayout(this, Adwo_PID);
		verLine.addView(adViewLayout1);
		AdViewLayout adViewLayout2 = new AdViewLayout(this, Adwo_PID);
		verLine.addView(adViewLayout2);
		AdViewLayout adViewLayout3 = new AdViewLayout(this, Adwo_PID);
		verLine.addView(adViewLayout3);
	    verLine.invalidate();
	    setContentView(verLine);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	/**
	 * Same digit check as in the position screen: it scans from the end, returns false at the
	 * first char outside codes 48 to 57 ('0' to '9'), and returns true for an empty string.
	 */
	private boolean isNum(String str) { 
		for(int i = str.length();--i>=0;) { 
		int chr = str.charAt(i); 
		if(chr < 48 || chr > 57) 
		return false; 
		} 
		return true; 
		}
}
