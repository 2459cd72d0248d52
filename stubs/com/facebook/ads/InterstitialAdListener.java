/*
 * Stand-in for the Facebook Audience Network ad SDK, an ad service that can't be had here: told
 * when a shown interstitial has been closed.
 */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
	void onInterstitialDismissed(Ad ad);
}
