/*
 * Stand-in for the Facebook Audience Network ad SDK, an ad service that can't be had here: told
 * when an ad has loaded.
 */
package com.facebook.ads;

public interface AdListener {
	void onAdLoaded(Ad ad);
}
