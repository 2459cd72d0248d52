/*
 * Binds each native ad of the given list to an inflated native_ad page. The title is shown in full
 * and the body is capped at bodyLines lines. The adapter keeps the list it was given rather than a
 * copy of it.
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.BelveZa.R;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;

/**
 * One page of the menu's ad pager for each native ad: its title, and its body cut to bodyLines
 * lines.
 */
public class NativeAdsAdapter extends RecyclerView.Adapter<NativeAdsAdapter.AdHolder> {

	Context context;
	ArrayList<NativeAd> nativeAds;
	int bodyLines;

	static class AdHolder extends RecyclerView.ViewHolder {
		TextView titleT, bodyT;

		AdHolder(View itemView) {
			super(itemView);
			titleT = (TextView) itemView.findViewById(R.id.adTitleT);
			bodyT = (TextView) itemView.findViewById(R.id.adBodyT);
		}
	}

	public NativeAdsAdapter(Context context, ArrayList<NativeAd> nativeAds, int bodyLines) {
		this.context = context;
		this.nativeAds = nativeAds;
		this.bodyLines = bodyLines;
	}

	@Override
	public AdHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new AdHolder(LayoutInflater.from(context).inflate(R.layout.native_ad, parent, false));
	}

	@Override
	public void onBindViewHolder(AdHolder holder, int position) {
		NativeAd nativeAd = nativeAds.get(position);
		holder.titleT.setText(nativeAd.getAdTitle());
		holder.bodyT.setText(nativeAd.getAdBody());
		// This caps the lines shown, not the characters. A body longer than bodyLines lines is cut
		// off at the view's edge.
		holder.bodyT.setMaxLines(bodyLines);
	}

	@Override
	public int getItemCount() {
		// The size is read on every call, so ads added to the same list later count once the pager
		// is told of the change.
		return nativeAds.size();
	}
}
