package app.editor.listeners;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Banner listener of every screen: the banner shows once its ad has loaded.
 */
public class AdLoadListener extends AdListener {
    public final Activity activity;
    public final AdView adView;

    public AdLoadListener(Activity activity, AdView adView) {
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        adView.setVisibility(View.VISIBLE);
    }
}
