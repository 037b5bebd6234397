// Stand-in for the ad library's StartappAds: a FullAds with no network.
package com.boontaran.android.ads;

import android.app.Activity;

public class StartappAds extends FullAds {
	public StartappAds(Activity activity, String adId) {
		super(activity, adId);
	}
}
