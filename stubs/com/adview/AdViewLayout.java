// Stand-in for the ad SDK's banner view: an empty view that fetches and shows no ads.
package com.adview;

import android.content.Context;
import android.widget.FrameLayout;

public class AdViewLayout extends FrameLayout {
	public AdViewLayout(Context context, String publisherId) {
		super(context);
	}
}
