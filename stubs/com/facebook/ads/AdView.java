/*
 * Stand-in for the Facebook Audience Network ad SDK, an ad service that can't be had here: a
 * banner that loads at once and shows an empty strip.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, String placementId) {
		super(context);
	}

	public void loadAd() {
		setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
	}
}
