/*
 * Builds an AdSense text-and-image ad request from the fixed client, company, app name and keyword
 * constants plus a channel given by the caller. It then hands the request to the GoogleAdView
 * found in the given activity's layout.
 */
package com.galretia.util;

import android.app.Activity;

import com.google.ads.AdSenseSpec;
import com.google.ads.GoogleAdView;
import com.galretia.fdadrugsfree.R;

public class AdSenseUtility {
	// TODO: Update it with your own information
	public static final String CLIENT_ID = "ca-mb-app-pub-XXXXXXXXXXXXXXXX";
	public static final String CHANNEL_ID = "YOUR_CHANNEL_ID";
	public static final String COMPANY_NAME = "Example Company LLC";
	public static final String APP_NAME = "iGeneric";
	public static final String KEYWORDS = "pill+identifier,drug,medication,prescription,fda,drugs," +
										   "medications,prescriptions,pharmacy,medicine,medical";

	/**
	 * The activity's content view must already hold a view with id adview, because the cast result
	 * is used without a null check. The channel comes from the caller, so CHANNEL_ID is not read
	 * here.
	 */
	public static void setGoogleAdSenseView(Activity act, String channelId) {
		// Look up the GoogleAdView as a resource and load a request.
		GoogleAdView adView = (GoogleAdView) act.findViewById(R.id.adview);

		// Test mode is switched off, so the request asks for live ads.
		AdSenseSpec adSenseSpec = new AdSenseSpec(CLIENT_ID).setCompanyName(COMPANY_NAME)
				.setAppName(APP_NAME).setKeywords(KEYWORDS).setChannel(channelId)
				.setAdType(AdSenseSpec.AdType.TEXT_IMAGE).setAdTestEnabled(false);
		adView.showAds(adSenseSpec);
	}
}
