// Stand-in for the ad service's InterstitialAd: it takes the unit id and the request, never loads an ad
// and so never shows one.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	/** The unit id and the last request asked for; no ad ever comes back for them. */
	public String adUnitId;
	public AdRequest lastRequest;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
	}

	public void loadAd(AdRequest request) {
		lastRequest = request;
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
