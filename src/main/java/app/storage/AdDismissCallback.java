/*
 * Handles the end of a full-screen interstitial ad for its owning activity. It drops the used ad,
 * reloads when the activity asked for that, and reports the close to the caller's AdListener.
 */
package app.storage;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AdDismissCallback extends FullScreenContentCallback {
    public final InterstitialAdActivity parent;

    public AdDismissCallback(InterstitialAdActivity parent) {
        this.parent = parent;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // A shown interstitial cannot be shown again, so the reference is cleared and showAd
        // returns false until a new ad loads.
        parent.interstitialAd = null;

        if (parent.showAfterLoad) {
            parent.loadInterstitialAd();
        }

        if (parent.adCallback != null) {
            parent.adCallback.onAdClosed();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        parent.interstitialAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() { }
}
