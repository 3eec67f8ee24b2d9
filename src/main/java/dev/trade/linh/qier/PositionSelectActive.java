/*
 * Lets the user set where the animated frame sits over the background, as pixel offsets from the
 * left and top. The offsets are stored as "positionLeft" and "positionTop" in the shared
 * preferences the engine reads. The fields start at the stored values, or at 150 each when none is
 * stored. OK checks both inputs, writes both, commits and closes; cancel reopens the menu.
 */
package dev.trade.linh.qier;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.adview.AdViewLayout;

public class PositionSelectActive extends Activity {
	private SharedPreferences sharedPreferences;
	private SharedPreferences.Editor editor;
	/**
	 * These fields hold the stored values only to prefill the inputs; onClick uses its own locals
	 * of the same names.
	 */
	private String positionLeft="";
	private String positionTop="";
	String Adwo_PID = "YOUR_ADWO_PUBLISHER_ID";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sharedPreferences = this.getSharedPreferences(
		"LivePaperMainApp", Context.MODE_PRIVATE);
		editor = sharedPreferences.edit();
		positionLeft = sharedPreferences.getString("positionLeft", "150");
		positionTop = sharedPreferences.getString("positionTop", "150");
		 
		this.setTitle("选择画面位置:"); 
		
		
		LinearLayout verLine=new LinearLayout(this);
		verLine.setOrientation(LinearLayout.VERTICAL);
	  
		LinearLayout hl1 = new LinearLayout(this);
  	    hl1.setOrientation(LinearLayout.HORIZONTAL);
  	    verLine.addView(hl1);
	   
	    TextView v1=new TextView(this);
	    v1.setText(R.string.position_left);
	    hl1.addView(v1);
	    
  	final EditText leftText=new EditText(this);
  	leftText.setText(positionLeft);
  	hl1.addView(leftText);
  	
  	LinearLayout hl2 = new LinearLayout(this);
  	    hl2.setOrientation(LinearLayout.HORIZONTAL);
  	    verLine.addView(hl2);
	   
	    TextView v2=new TextView(this);
	    v2.setText(R.string.position_top);
	    hl2.addView(v2);
	    
  	final EditText topText=new EditText(this);
  	topText.setText(positionTop);
  	hl2.addView(topText);
  	
	    LinearLayout hl = new LinearLayout(this);
	    hl.setOrientation(LinearLayout.HORIZONTAL);
	    hl.setHorizontalGravity(Gravity.CENTER);
	    verLine.addView(hl);
	    
	    Button ok =new Button(this);
		ok.setText(R.string.ok);
		ok.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						String positionLeft = leftText.getText().toString().trim(); 
						String positionTop = topText.getText().toString().trim(); 
						// Emptiness is tested first because isNum returns true on an empty string,
						// since its loop never runs.
						if (!("").equals(positionLeft) && !("").equals(positionTop))
						{
						   // Only digits pass, so offsets are never negative. For example, "-20"
						   // or "20.5" shows the toast and nothing is saved.
						   if(isNum(positionLeft) && isNum(positionTop)){
						       Log.e("positionLeft",leftText.getText().toString());
						       editor.putString("positionLeft", positionLeft);
						       editor.putString("positionTop", positionTop);
							   // Both keys go out in one commit. The engine's listener reloads
							   // every field on each key, so it ends with both new values.
							   editor.commit();
							   finish();
						    }else{
						    	Toast.makeText(getApplicationContext(), "位置填写的必须是数字", Toast.LENGTH_SHORT).show();
						       }
						}else{
							Toast.makeText(getApplicationContext(), "位置必须填写", Toast.LENGTH_SHORT).show();
			             }
					}
				});
		hl.addView(ok);
		
		Button cancle =new Button(this);
		cancle.setText(R.string.cancle);
		cancle.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						 // Relaunches the menu, which finished itself when it opened this screen.
						 Intent intent=new Intent(PositionSelectActive.this,MyActive.class);
						 PositionSelectActive.this.startActivity(intent);
						 PositionSelectActive.this.finish();
					}
				});
		hl.addView(cancle);
		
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
	 * Walks the string from its last char to its first and returns false at the first char outside
	 * codes 48 to 57, which are '0' to '9'. For example, "150" gives true, "15a" gives false on
	 * the first check, and "" gives true.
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
