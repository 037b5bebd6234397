// Stand-in for the Chartboost SDK: no network; a video caches when online and plays 30 seconds.
package com.chartboost.sdk;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.chartboost.sdk.Model.CBError;

public class Chartboost {
	private static final String TAG = "Chartboost";
	private static Activity activity;
	private static ChartboostDelegate delegate;
	private static Runnable video;

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		Chartboost.activity = activity;
	}

	public static void setDelegate(ChartboostDelegate delegate) {
		Chartboost.delegate = delegate;
	}

	/**
	 * Empty here, so the flag is ignored, whereas the Chartboost SDK uses it to switch automatic
	 * caching on or off.
	 */
	public static void setAutoCacheAds(boolean autoCacheAds) {
	}

	public static void cacheRewardedVideo(String location) {
		post(() -> {
			NetworkInfo network = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
			if (network != null && network.isConnected()) {
				delegate.didCacheRewardedVideo(location);
			} else {
				delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.INTERNET_UNAVAILABLE);
			}
		}, 0);
	}

	public static void showRewardedVideo(String location) {
		video = new Runnable() {
			@Override
			public void run() {
				if (video != this) return;
				video = null;
				// Always reports reward 1 after a fixed delay, with no video shown, unlike the
				// SDK.
				delegate.didCompleteRewardedVideo(location, 1);
			}
		};
		post(video, 30000);
	}

	public static boolean onBackPressed() {
		boolean playing = video != null;
		video = null;
		return playing;
	}

	private static void post(Runnable runnable, long delayMillis) {
		new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
	}

	public static void onCreate(Activity activity) {
		Log.i(TAG, "onCreate");
	}

	public static void onStart(Activity activity) {
		Log.i(TAG, "onStart");
	}

	public static void onResume(Activity activity) {
		Log.i(TAG, "onResume");
	}

	public static void onPause(Activity activity) {
		Log.i(TAG, "onPause");
	}

	public static void onStop(Activity activity) {
		Log.i(TAG, "onStop");
	}

	public static void onDestroy(Activity activity) {
		Log.i(TAG, "onDestroy");
	}
}
