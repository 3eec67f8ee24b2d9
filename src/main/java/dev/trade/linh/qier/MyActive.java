/*
 * Acts as the settings menu. Three buttons open the delay, position and size screens, each
 * finishing this menu, and those screens' cancel buttons start it again. OK commits the
 * shared-preferences editor and closes, cancel just closes, and four ad views sit below.
 * onReceiveAd starts a full-screen splash activity when handed an ad object.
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
import android.widget.LinearLayout;

import com.adview.AdViewLayout;
import com.adwo.adsdk.AdwoSplashAdActivity;
import com.adwo.adsdk.FSAd;

public class MyActive extends Activity {
	private SharedPreferences sharedPreferences;
	private SharedPreferences.Editor editor;
	String Adwo_PID = "YOUR_ADWO_PUBLISHER_ID";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
 
		
				LinearLayout verLine=new LinearLayout(this);
				// The layout is set before its children are added; views added later still appear
				// because they join the live view tree.
				setContentView(verLine);
				verLine.setOrientation(LinearLayout.VERTICAL);
				
				LinearLayout hl = new LinearLayout(this);
				hl.setOrientation(LinearLayout.HORIZONTAL);
				verLine.addView(hl);
				
		      
				Button bf=new Button(this);
				bf.setText(R.string.frequency);
				bf.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								Intent intent=new Intent(MyActive.this,FrequencySelectActive.class);
								MyActive.this.startActivity(intent);
								// Finishing here leaves only the chosen settings screen on the
								// stack, so that screen's cancel has to create a new menu
								// instance.
								finish();
							}
						});
				hl.addView(bf);
				
				Button bp=new Button(this);
				bp.setText(R.string.position);
				bp.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								Intent intent=new Intent(MyActive.this,PositionSelectActive.class);
								MyActive.this.startActivity(intent);
								finish();
							}
						});
				hl.addView(bp);
		       
				Button br =new Button(this);
				br.setText(R.string.background_picture);
				br.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								Intent intent=new Intent(MyActive.this,ResolutionActive.class);
								MyActive.this.startActivity(intent);
								finish();
							}
						});
				verLine.addView(br);
				
				LinearLayout hl2 = new LinearLayout(this);
				hl2.setOrientation(LinearLayout.HORIZONTAL);
				hl2.setHorizontalGravity(Gravity.CENTER);
				verLine.addView(hl2);
				
				Button ok =new Button(this);
				ok.setText(R.string.ok);
				ok.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								// The editor is assigned at the end of onCreate, which returns
								// before any click can arrive, so it is set by the time this runs.
								// No values are put on it in this class.
								editor.commit();
							    finish();
							}
						});
				hl2.addView(ok);
				
				Button cancle =new Button(this);
				cancle.setText(R.string.cancle);
				cancle.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
							    // Closes without touching the preferences.
							    finish();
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
		        sharedPreferences = this.getSharedPreferences(
	    		"LivePaperMainApp", Context.MODE_PRIVATE);
		        editor = sharedPreferences.edit();
				
				
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
  	/**
  	 * Request code passed with the splash activity so that a result can be matched to it.
  	 */
  	private static final int SPLASH_AD_REQUEST = 10;

  	public void onReceiveAd(FSAd adsdkFSAd) {
  		// A null ad starts nothing.
  		if (adsdkFSAd != null) {
  			Intent splashAdsIntent = new Intent(MyActive.this,
  					AdwoSplashAdActivity.class);
  			splashAdsIntent.putExtra("FSAd", adsdkFSAd);
  			startActivityForResult(splashAdsIntent, SPLASH_AD_REQUEST);
  		}
  	}

  	public void onFailedToReceiveAd() {
  	}
}
