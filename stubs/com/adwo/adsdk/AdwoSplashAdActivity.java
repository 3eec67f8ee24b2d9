// Stand-in for the ad SDK's splash ad screen: it shows nothing.
package com.adwo.adsdk;

import android.app.Activity;

public class AdwoSplashAdActivity extends Activity {
}
