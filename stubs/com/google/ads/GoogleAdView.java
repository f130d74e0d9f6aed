// Stand-in for the old ad SDK's GoogleAdView, which no package registry serves: a banner that
// requests nothing and shows a plain placeholder once showAds is called.
package com.google.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class GoogleAdView extends TextView {

	public GoogleAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.LTGRAY);
		setTextColor(Color.BLACK);
	}

	public void showAds(AdSenseSpec spec) {
		setText("Ad: " + spec.appName);
	}
}
