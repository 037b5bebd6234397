// Stand-in for the ad library's AdmobAds: a FullAds with no network.
package com.boontaran.android.ads;

import android.app.Activity;

public class AdmobAds extends FullAds {
	public AdmobAds(Activity activity, String adId) {
		super(activity, adId);
	}
}
