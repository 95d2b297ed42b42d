// Stand-in for Google Mobile Ads (not served): serves no ads and reaches no network.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() { }

    public void onAdClosed() { }
}
