/*
 * Builds, in code, a screen where the user sets the wallpaper's frame delay in milliseconds, and
 * stores it as the string "frequency" in the shared "LivePaperMainApp" preferences that the
 * wallpaper engine listens to. OK saves only an all-digit value and closes. Cancel reopens the
 * settings menu, which finished itself when it opened this screen.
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

public class FrequencySelectActive extends Activity {
	private SharedPreferences sharedPreferences;
	private SharedPreferences.Editor editor;
	String Adwo_PID = "YOUR_ADWO_PUBLISHER_ID";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Uses the same file name and mode as the engine and the other settings screens, so a
		// commit here fires the engine's change listener and the new delay applies from the next
		// scheduled frame.
		sharedPreferences = this.getSharedPreferences(
		"LivePaperMainApp", Context.MODE_PRIVATE);
		editor = sharedPreferences.edit();
		
	    LinearLayout verLine = new LinearLayout(this);
	    verLine.setOrientation(LinearLayout.VERTICAL);
	    
	    LinearLayout hl = new LinearLayout(this);
	    hl.setOrientation(LinearLayout.HORIZONTAL);
	    verLine.addView(hl);
	    
	    TextView tv = new TextView(this);
	    tv.setText(R.string.frequency_title);
	    hl.addView(tv);
	    
	    final EditText editText=new EditText(this);
	    // Starts at 500 every time rather than at the stored value; 500 matches the engine's own
	    // default.
	    editText.setText("500");
	    verLine.addView(editText);
	    
	    LinearLayout hl1 = new LinearLayout(this);
	    hl1.setHorizontalGravity(Gravity.CENTER);
	    hl1.setOrientation(LinearLayout.HORIZONTAL);
	    verLine.addView(hl1);
	    
		Button ok =new Button(this);
		ok.setText(R.string.ok);
		ok.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						// Only plain digits are stored, because drawFrame parses the value as the
						// delay in milliseconds between frames.
						String frequency = editText.getText().toString().trim();
						// The pattern needs one or more ASCII digits, so an empty field, a minus
						// sign or a decimal point all take the toast branch and nothing is saved.
						if (frequency.matches("[0-9]+")) {
							editor.putString("frequency", frequency);
							editor.commit();
						    finish();
						} else {
							Toast.makeText(getApplicationContext(), "刷新间隔填写的必须是数字", Toast.LENGTH_SHORT).show();
						}
					}
				});
		hl1.addView(ok);
		
		Button cancle =new Button(this);
		cancle.setText(R.string.cancle);
		cancle.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						 // Relaunches the menu because it was finished when it opened this screen;
						 // without this, cancel would leave no settings screen open.
						 Intent intent=new Intent(FrequencySelectActive.this,MyActive.class);
					     FrequencySelectActive.this.startActivity(intent);
						 FrequencySelectActive.this.finish();
					}
				});
		hl1.addView(cancle);
		
	    // Four ad views are stacked below the buttons, all created with the same publisher ID.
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

}
