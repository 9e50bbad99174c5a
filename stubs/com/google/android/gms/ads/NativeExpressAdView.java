// Stand-in for the ad service's NativeExpressAdView: an empty view that layouts can hold; it never loads an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NativeExpressAdView extends View {
	/** The last request asked for; no ad ever comes back for it. */
	public AdRequest lastRequest;

	public NativeExpressAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		lastRequest = request;
	}
}
