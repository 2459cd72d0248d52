package com.helper;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;

/**
 * The app's ads: a banner on each screen, the interstitials at start and at exit, and the native
 * ads of the menu's pager. One instance serves the whole app; each getInstance call makes the
 * given activity the one the ads belong to.
 */
public class AdHelper {

	/** onReload's kind for the exit interstitial alone. */
	public static final int EXIT_AD_ONLY = 1;

	private static final String BANNER_ID = "banner";
	private static final String START_ID = "start_interstitial";
	private static final String EXIT_ID = "exit_interstitial";
	private static final String NATIVE_ID = "native";

	/**
	 * Told each time another native ad has come in.
	 */
	public interface AdsListener {
		void nativeListen();
	}

	private static AdHelper instance;
	private Context context;
	private InterstitialAd startInterstitial, exitInterstitial;
	private final ArrayList<NativeAd> nativeAds = new ArrayList<NativeAd>();

	public static AdHelper getInstance(Context context) {
		if (instance == null)
			instance = new AdHelper();
		instance.context = context;
		return instance;
	}

	public void addBanner(RelativeLayout holder) {
		AdView adView = new AdView(context, BANNER_ID);
		holder.addView(adView);
		adView.loadAd();
	}

	public void loadStartInterstitial() {
		startInterstitial = new InterstitialAd(context, START_ID);
		startInterstitial.loadAd();
	}

	public void showStartInterstitial() {
		if (startInterstitial != null && startInterstitial.isAdLoaded())
			startInterstitial.show();
	}

	/**
	 * Loads count native ads, telling the listener as each one comes in. The ads of an earlier
	 * call are dropped.
	 */
	public void initializeNativeAds(int count, final AdsListener listener) {
		nativeAds.clear();
		for (int i = 0; i < count; i++) {
			final NativeAd nativeAd = new NativeAd(context, NATIVE_ID);
			nativeAd.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded(Ad ad) {
					nativeAds.add(nativeAd);
					listener.nativeListen();
				}
			});
			nativeAd.loadAd();
		}
	}

	public ArrayList<NativeAd> getNativeAds() {
		return nativeAds;
	}

	/**
	 * Loads a fresh ad of the given kind in place of the one that onStop dropped or that was shown.
	 */
	public void onReload(int kind) {
		if (kind == EXIT_AD_ONLY) {
			onStop();
			exitInterstitial = new InterstitialAd(context, EXIT_ID);
			exitInterstitial.loadAd();
		}
	}

	/**
	 * Shows the exit interstitial; closing it finishes the activity. Without a loaded one the
	 * activity finishes at once.
	 */
	public void showAppExitInterstitial() {
		final Activity activity = (Activity) context;
		final InterstitialAd ad = exitInterstitial;
		// Taken out, so that onStop, which comes while it shows, leaves it alone.
		exitInterstitial = null;
		if (ad == null || !ad.isAdLoaded()) {
			activity.finish();
			return;
		}
		ad.setAdListener(new InterstitialAdListener() {
			@Override
			public void onAdLoaded(Ad loaded) {
			}

			@Override
			public void onInterstitialDismissed(Ad dismissed) {
				ad.destroy();
				activity.finish();
			}
		});
		ad.show();
	}

	/**
	 * Drops the exit interstitial of the stopping activity; onReload loads another on its return.
	 */
	public void onStop() {
		if (exitInterstitial != null) {
			exitInterstitial.destroy();
			exitInterstitial = null;
		}
	}
}
