/*
 * Stand-in for the Facebook Audience Network ad SDK, an ad service that can't be had here. It
 * loads at once; its title is its placement id and its body says that it is a stand-in.
 */
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {

	private final String placementId;
	private AdListener listener;

	public NativeAd(Context context, String placementId) {
		this.placementId = placementId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		if (listener != null)
			listener.onAdLoaded(this);
	}

	public String getAdTitle() {
		return placementId;
	}

	public String getAdBody() {
		return "A stand-in ad: no ad service runs here.";
	}
}
