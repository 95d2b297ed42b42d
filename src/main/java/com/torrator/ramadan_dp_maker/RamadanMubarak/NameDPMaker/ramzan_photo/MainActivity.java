/*
 * Home screen with a banner ad, buttons for starting, viewing creations and more apps, and an exit
 * confirmation on back. Start and creations go through showAd, opening the target screen when the
 * ad closes or at once if showAd returns false. On API 23 and above, onCreate checks both storage
 * permissions and, if either is missing, requests a fixed set with request code 0;
 * onRequestPermissionsResult only prints the outcome. More apps opens a store link, with a web
 * link as fallback, and only when a network is connected.
 */
package com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import app.editor.listeners.AdLoadListener;
import com.dpmaker.ramadan.mubarak.namedp.photo.ExitDialogListener;
import app.storage.InterstitialAdActivity;
import com.google.android.gms.ads.AdView;
import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.Activities.Activity_Creations;
import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.Activities.Activity_RamadanDps;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends InterstitialAdActivity {
    /**
     * With no network, getActiveNetworkInfo returns null or a disconnected network, so connected
     * stays false and the no-internet toast shows.
     */
    public void btMoreApps(View v) {
        Boolean connected = false;//initially
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null) {
            connected = activeNetwork.isConnected();
        }
        if (connected) {
            try {
                // The first link is tried in an app that can handle it; if none exists,
                // ActivityNotFoundException switches to the web link.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(getString(R.string.allappslink)));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(getString(R.string.allappsweblink)));
                startActivity(intent2);
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.nointernet), Toast.LENGTH_LONG).show();
        }
    }

    public void btMyCreation(View v) {

        // When showAd returns false, the creations screen opens at once; otherwise it opens after
        // the ad closes. This activity stays open, so back returns here.
        if (!showAd(true, new AdListener() {
            @Override
            public void onAdClosed() {
                MainActivity.this.startActivity(new Intent(MainActivity.this, Activity_Creations.class));
            }
        })) {
            startActivity(new Intent(this, Activity_Creations.class));

        }



    }
    /**
     * Back never reaches the superclass here: it only shows the exit question, and one listener
     * receives both the Yes and the No clicks.
     */
    public void onBackPressed() {
        final MainActivity activity = this;

        ExitDialogListener exitListener = new ExitDialogListener(activity);

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Want to close app?");
        builder.setPositiveButton("Yes", exitListener);
        builder.setNegativeButton("No", exitListener);
        builder.create().show();

    }
    public void btStart(View v) {

        // Uses the same ad-then-navigate steps as btMyCreation, leading to Activity_RamadanDps.
        if (!showAd(true, new AdListener() {
            @Override
            public void onAdClosed() {
                MainActivity.this.startActivity(new Intent(MainActivity.this, Activity_RamadanDps.class));
            }
        })) {
            startActivity(new Intent(this, Activity_RamadanDps.class));

        }



    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        AdView mAdView = (AdView) findViewById(R.id.adView);

        // The banner loads only if the layout contains it, and AdLoadListener receives its load
        // events.
        if (mAdView != null) {
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            mAdView.loadAd(adRequestBuilder.build());

            mAdView.setAdListener(new AdLoadListener(this, mAdView));
        }



        // Runtime permission checks apply only from API 23.
        if (Build.VERSION.SDK_INT>=23){
            int writepermissionCheck = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int readpermissionCheck = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            List<String> listpermissionsNeeded = new ArrayList<>();
            if (writepermissionCheck != PackageManager.PERMISSION_GRANTED) {
                listpermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (readpermissionCheck != PackageManager.PERMISSION_GRANTED) {
                listpermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            // Once either permission is missing, the fixed array below is requested rather than
            // the collected list: write storage and phone state, with request code 0, which
            // onRequestPermissionsResult matches.
            if (!listpermissionsNeeded.isEmpty()) {
                String[] permissionsArray = new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE};
                // Rejects null or empty entries with IllegalArgumentException; the two constants
                // here pass.
                for (int i = 0; i < permissionsArray.length; i++) {
                    if (TextUtils.isEmpty(permissionsArray[i])) {
                        throw new IllegalArgumentException("Permission request for permissions "
                                + Arrays.toString(permissionsArray) + " must not contain null or empty values");
                    }
                }
                if (Build.VERSION.SDK_INT >= 23) {
                    validateRequestPermissionsRequestCode(0);
                    requestPermissions(permissionsArray, 0);
                } else {
                    ActivityCompat.requestPermissions(this, permissionsArray, 0);
                }
            }


            }
    }
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Other request codes go to the superclass. With code 0, a cancelled request can arrive
        // with empty arrays, and the loop then does nothing.
        if (requestCode!= 0) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else {
            for(int i = 0; i < permissions.length; ++i) {
                // Results are only logged, so nothing is blocked on denial.
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    System.out.println("Permissions --> Permission Granted: " + permissions[i]);
                } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    System.out.println("Permissions --> Permission Denied: " + permissions[i]);
                }
            }

        }



    }
}
