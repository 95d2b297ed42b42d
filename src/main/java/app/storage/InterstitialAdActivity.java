package app.storage;

import android.os.Bundle;

import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.R;

import d.b.b.a.a.k;

/**
 * Activity that preloads one interstitial ad and shows it when asked.
 */
public class InterstitialAdActivity extends c.b.c.h {
    public d.b.b.a.a.y.a interstitialAd;
    public d.b.b.a.a.c_2 adCallback;
    public boolean showAfterLoad;

    public void loadInterstitialAd() {
        d.b.b.a.a.e_2.a requestBuilder = new d.b.b.a.a.e_2.a();
        d.b.b.a.a.e_2 request = new d.b.b.a.a.e_2(requestBuilder);
        d.b.b.a.a.y.a.a(this, getString(R.string.interstitial_ad_id), request, new d.b.b.a.a.y.b_2() {
            @Override
            public void b(Object ad) {
                d.b.b.a.a.y.a loadedAd = (d.b.b.a.a.y.a) ad;
                interstitialAd = loadedAd;
                // Attaches the dismiss callback so state resets after the ad closes.
                loadedAd.b(new AdDismissCallback(InterstitialAdActivity.this));
            }

            @Override
            public void a(k error) {
                // A failed load leaves no ad, so showAd returns false until a reload.
                interstitialAd = null;
            }
        });
    }

    /**
     * Returns false when no ad is ready. The callback is then not run by this call.
     */
    public boolean showAd(boolean showAfterLoad, d.b.b.a.a.c_2 adCallback) {
        this.adCallback = adCallback;
        this.showAfterLoad = showAfterLoad;
        if (interstitialAd != null) {
            interstitialAd.d(this);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the ads SDK, then begins loading the first ad.
        c.i.b.f_2.O(this, new d.b.b.a.a.w.c_2() {
            @Override
            public void a(d.b.b.a.a.w.b_2 initializationStatus) { }
        });
        loadInterstitialAd();
    }
}
