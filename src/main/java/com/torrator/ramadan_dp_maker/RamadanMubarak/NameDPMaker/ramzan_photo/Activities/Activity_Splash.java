/*
 * Splash screen that starts Mobile Ads initialization, sizes a logo view relative to the screen
 * and cycles four images in it once a second. After four seconds it opens MainActivity and
 * finishes. Both timed steps are Handler posts on the main thread that check isFinishing, so
 * leaving early stops the cycle and skips navigation. Pressing back finishes the whole task
 * affinity. A permission result for request code 100 finishes the splash at the first denied
 * permission.
 */
package com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.Activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.MainActivity;
import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.R;

public class Activity_Splash extends AppCompatActivity {

    /**
     * Four drawable IDs, p1 to p4, shown in this order by the cycling runnable.
     */
    public int[] splashImages = {R.drawable.p1, R.drawable.p2, R.drawable.p3, R.drawable.p4};
    public ImageView logoImage;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishAffinity also closes the activities below this one in the task that share its
        // affinity, not just the splash.
        finishAffinity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The completion callback is empty, so ad initialization runs without holding up the
        // splash or its timers.
        OnInitializationCompleteListener initListener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {


            }
        };
        MobileAds.initialize(this, initListener);
        logoImage = (ImageView) findViewById(R.id.txtlogo);
        // Width is 220/1080 of the screen width and height is 30/1920 of the screen height.
        // Multiplying before dividing keeps integer precision: a 720x1280 screen gives
        // 220*720/1080 = 146 and 30*1280/1920 = 20 pixels.
        logoImage.setLayoutParams(new RelativeLayout.LayoutParams(220 * getResources().getDisplayMetrics().widthPixels / 1080, 30 * getResources().getDisplayMetrics().heightPixels / 1920));
        final Handler handler = new Handler();

        // Cycles the four splash images once a second, wrapping the index back to 0 after the last
        // one, until the splash finishes.
        handler.postDelayed(new Runnable() {
            // Because the same Runnable instance is reposted, this index survives between runs and
            // carries the cycle forward.
            int i = 0;

            @Override
            public void run() {

                // The first post is delayed a second, so p1 appears at one second, p2 at two, and
                // so on.
                logoImage.setImageResource(splashImages[i]);
                i++;
                if (i > splashImages.length - 1) {
                    i = 0;

                }
                if (!isFinishing()) {
                    handler.postDelayed(this, 1000);
                }
            }
        }, 1000);
        // Opens the main screen after 4 seconds and finishes the splash, which ends the image
        // cycle; a splash closed before then opens nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    startActivity(new Intent(Activity_Splash.this, MainActivity.class));
                    finish();
                }
            }
        }, 4000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            int i = 0;
            // The loop stops at the first denied result and logs each result it checks under tag
            // "Pr". An empty grantResults, as when the request is cancelled, runs no iterations
            // and leaves the splash open.
            while (i < grantResults.length) {
                Log.e("Pr", permissions[i] + "  " + grantResults[i]);
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    finish();
                    break;
                }
                i++;
            }
        }

    }
}
