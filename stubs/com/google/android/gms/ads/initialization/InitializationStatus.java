// Stand-in for Google Mobile Ads (not served): serves no ads and reaches no network.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
