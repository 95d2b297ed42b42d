package app.storage;

import d.b.b.a.a.j;

public class AdDismissCallback extends j {
    public final InterstitialAdActivity parent;

    public AdDismissCallback(InterstitialAdActivity parent) {
        this.parent = parent;
    }

    @Override
    public void a() {
        // Each ad shows only once, so the reference is cleared after dismissal.
        parent.interstitialAd = null;

        // Loads a replacement only if the last show asked for it.
        if (parent.showAfterLoad) {
            parent.loadInterstitialAd();
        }

        if (parent.adCallback != null) {
            parent.adCallback.b();
        }
    }

    @Override
    public void b(d.b.b.a.a.a adError) {
        // A failed show also drops the ad. No reload is started.
        parent.interstitialAd = null;
    }

    @Override
    public void c() { }
}
