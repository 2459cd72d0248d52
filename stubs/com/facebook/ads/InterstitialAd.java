/*
 * Stand-in for the Facebook Audience Network ad SDK, an ad service that can't be had here. It
 * loads at once, and showing it shows nothing: it is closed as soon as it is shown.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

	private InterstitialAdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context, String placementId) {
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		loaded = true;
		if (listener != null)
			listener.onAdLoaded(this);
	}

	public boolean isAdLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		if (listener != null)
			listener.onInterstitialDismissed(this);
	}

	public void destroy() {
		loaded = false;
		listener = null;
	}
}
