// Stand-in for Google Mobile Ads: told when an ad is loaded.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
