// Stand-in for the ad library: no network; load() caches an ad at once, show() logs it.
package com.boontaran.android.ads;

import android.app.Activity;
import android.util.Log;

public abstract class FullAds {
	public interface Listener {
		void onCached();
		void onClosed();
		void onFailed();
	}

	private String adId;
	private Listener listener;
	private boolean autoLoad, cached;

	protected FullAds(Activity activity, String adId) {
		this.adId = adId;
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public void setAutoLoad(boolean autoLoad) {
		this.autoLoad = autoLoad;
		if (autoLoad) load();
	}

	public void load() {
		cached = true;
		if (listener != null) listener.onCached();
	}

	public void show() {
		if (!cached) return;
		cached = false;
		Log.i("FullAds", getClass().getSimpleName() + " shows " + adId);
		if (listener != null) listener.onClosed();
		if (autoLoad) load();
	}
}
