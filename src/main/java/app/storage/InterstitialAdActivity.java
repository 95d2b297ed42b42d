/*
 * A base activity that loads Google Mobile Ads interstitials and shows them on request. onCreate
 * starts SDK initialisation and the first load. A loaded ad is kept in interstitialAd until it is
 * shown, fails to show, or a load fails. showAd records the caller's listener and reload flag,
 * then shows the ad only if one is ready; AdDismissCallback later uses those fields.
 */
package app.storage;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.R;

public class InterstitialAdActivity extends AppCompatActivity {
    public InterstitialAd interstitialAd;
    public AdListener adCallback;
    /**
     * Read by AdDismissCallback after a dismiss to decide whether to load the next ad.
     */
    public boolean showAfterLoad;

    public void loadInterstitialAd() {
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest request = requestBuilder.build();
        InterstitialAd.load(this, getString(R.string.interstitial_ad_id), request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                // The dismiss callback is attached per ad, because each load returns a new
                // InterstitialAd.
                ad.setFullScreenContentCallback(new AdDismissCallback(InterstitialAdActivity.this));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A failed load does not retry by itself.
                interstitialAd = null;
            }
        });
    }

    /**
     * Returns false when no ad is loaded. In that case adCallback is never called, so the caller
     * must continue on its own.
     */
    public boolean showAd(boolean showAfterLoad, AdListener adCallback) {
        this.adCallback = adCallback;
        this.showAfterLoad = showAfterLoad;
        if (interstitialAd != null) {
            interstitialAd.show(this);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });
        // The load is started without waiting for initialisation to finish.
        loadInterstitialAd();
    }
}
