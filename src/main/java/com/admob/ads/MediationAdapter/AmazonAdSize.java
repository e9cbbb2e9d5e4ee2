package com.admob.ads.MediationAdapter;

import com.google.android.gms.ads.AdSize;

/**
 * Turns the size names that the custom events pick into Google ad sizes.
 */
public class AmazonAdSize {

	/**
	 * "banner" 320x50, "medium" 300x250, "full" 468x60, "leaderboard" 728x90 and "smart"; any
	 * other name gives the banner size.
	 */
	public static AdSize getGoogleAdSize(String name) {
		if (name.equals("medium")) {
			return AdSize.MEDIUM_RECTANGLE;
		} else if (name.equals("full")) {
			return AdSize.FULL_BANNER;
		} else if (name.equals("leaderboard")) {
			return AdSize.LEADERBOARD;
		} else if (name.equals("smart")) {
			return AdSize.SMART_BANNER;
		}
		return AdSize.BANNER;
	}
}
