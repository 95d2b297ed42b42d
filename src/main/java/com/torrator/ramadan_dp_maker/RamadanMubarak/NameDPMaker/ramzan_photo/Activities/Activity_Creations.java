/*
 * Shows the images in the gallery storage directory as a two-column grid, newest first, and lets
 * the user open one or delete a selection. loadGallery reads the directory through
 * listSortedFiles, builds a new GalleryAdapter over the result and records the file count. The
 * options menu swaps between a delete action, which turns on the adapter's select mode, and a done
 * action, which deletes the selected files after a confirmation. Tapping an item opens
 * Activity_ShowSaveImage with request code 1, and on return the grid is rebuilt only if files
 * disappeared. The create prompt and a confirmed deletion both go through showAd first.
 */
package com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.Activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.GalleryAdapter;
import app.editor.listeners.AdLoadListener;
import app.storage.InterstitialAdActivity;
import app.storage.MediaStorage;
import app.storage.SpacingItemDecoration;
import app.storage.StorageType;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.MainActivity;
import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Activity_Creations extends InterstitialAdActivity implements View.OnClickListener {

    public LinearLayout createLayout;
    public Intent imageIntent;
    public GalleryAdapter adapter;
    /**
     * File count from the last loadGallery; onActivityResult compares a fresh listing against it
     * to decide whether to rebuild the grid.
     */
    public int count = 0;
    /**
     * Each loadGallery replaces this with a new sorted list, and onActivityResult refills it in
     * place.
     */
    public List<File> files = new ArrayList<>();


    @Override
    public void onClick(View v) {

        // In select mode a tap opens nothing here. Otherwise the tag is unboxed to int, so it must
        // hold the item's Integer position, which is sent as image_position.
        if (adapter.selectMode==false){
            int position = (int) v.getTag();
            imageIntent = new Intent(this, Activity_ShowSaveImage.class);
            imageIntent.putExtra("image_position",position);
            startActivityForResult(imageIntent,1);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creations);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        if (mAdView != null) {
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            mAdView.loadAd(adRequestBuilder.build());

            mAdView.setAdListener(new AdLoadListener(this, mAdView));
        }

        createLayout = (LinearLayout)findViewById(R.id.ll_create);
        createLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When showAd returns false, MainActivity opens at once; otherwise the same steps
                // wait for onAdClosed. On either path this activity finishes after starting
                // MainActivity.
                if (!showAd(true, new AdListener() {
                    @Override
                    public void onAdClosed() {
                        Activity_Creations.this.startActivity(new Intent(Activity_Creations.this, MainActivity.class));
                        finish();
                    }
                })) {
                    startActivity(new Intent(Activity_Creations.this, MainActivity.class));
                    finish();

                }



            }
        });

        loadGallery();

    }

    @SuppressLint("ResourceType")
    public void loadGallery (){

        files = listSortedFiles(new File(MediaStorage.getInstance(this).getDirPath(StorageType.GALLERY)));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);

        RecyclerView rv = (RecyclerView)findViewById(R.id.rvGallery);
        rv.setLayoutManager(gridLayoutManager);
        // A reload keeps the one spacing already added.
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.item_ofset_bg)));
        }

        adapter = new GalleryAdapter(this, files);
        // The activity itself is the item click listener, so taps on grid items reach onClick
        // above.
        adapter.itemClickListener = this;
        rv.setAdapter(adapter);

        count = files.size();
        // The create prompt appears only when the gallery is empty and is never hidden again here.
        if (count==0){
            createLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lists the direct entries of a directory, newest first by last-modified time, and expects an
     * existing, readable directory.
     */
    public final List<File> listSortedFiles(File file){
        List<File> files = new ArrayList<>();
        File[] fileArray = file.listFiles();
        for (File f : fileArray){
            files.add(f);
        }

        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File file, File file1) {
                // Returning only the sign, rather than casting the long difference to int, avoids
                // overflow. For example, times 2000 and 1000 give k = 1000, so -1 places the file
                // with time 2000 first.
                long k = file.lastModified()-file1.lastModified();
                if (k>0){
                    return -1;
                }
                if (k==0){
                    return 0;
                }
                return 1;
            }
        });
        return files;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_delete, menu);
        // Select mode shows only the done action; otherwise only delete shows. Both items must
        // exist in menu_delete, because findItem results are used without a null check.
        if (adapter!= null && adapter.selectMode){
            MenuItem deleteItem = menu.findItem(R.id.action_delete);
            MenuItem doneItem = menu.findItem(R.id.action_done);
            deleteItem.setVisible(false);
            doneItem.setVisible(true);
        }
        else {
            MenuItem deleteItem = menu.findItem(R.id.action_delete);
            MenuItem doneItem = menu.findItem(R.id.action_done);
            deleteItem.setVisible(true);
            doneItem.setVisible(false);
        }

        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        if (id==android.R.id.home){
            onBackPressed();
        }
        else if (id==R.id.action_delete){
            // invalidateOptionsMenu makes the system run onCreateOptionsMenu again, which swaps
            // delete for done now that select mode is on.
            adapter.setSelectMode(true);
            invalidateOptionsMenu();
        }
        else if (id == R.id.action_done){
            // With files selected, deletion waits for confirmation; with none selected, done only
            // leaves select mode.
            if (adapter.selectedFiles.size()>0){
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setMessage("Are you sure you want to delete these files?");
                alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {

                        // Dismissal, deletion and the menu refresh run after the ad closes, or at
                        // once when showAd returns false.
                        if (!showAd(false, new AdListener() {
                            @Override
                            public void onAdClosed() {
                                dialog.dismiss();
                                adapter.deleteSelected();
                                invalidateOptionsMenu();
                            }
                        })) {
                            dialog.dismiss();
                            adapter.deleteSelected();
                            invalidateOptionsMenu();

                        }



                    }
                });
                alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                    }
                });
                alertDialog.create().show();
            }
            else {
                adapter.setSelectMode(false);
                invalidateOptionsMenu();
            }
        }

        // Every item, whether handled or not, still reaches the superclass, and its result is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the viewer started from onClick. The list is refilled in place, and
        // the grid is rebuilt only if it shrank. With count 5 and 4 files now, loadGallery runs
        // and resets count to 4; an unchanged or larger listing keeps the current grid.
        if (requestCode == 1){
            files.clear();
            files.addAll(listSortedFiles(new File(MediaStorage.getInstance(this).getDirPath(StorageType.GALLERY))));
            if (files.size()<count){
                loadGallery();
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 1 here belongs to a storage permission request. A grant reloads the
        // gallery; a denial or an empty result only shows a toast.
        if (requestCode == 1){
            if (grantResults.length>0 && grantResults[0]== PackageManager.PERMISSION_GRANTED)
                loadGallery();
            else
                Toast.makeText(this,"Permission denied to read your External storage", Toast.LENGTH_SHORT).show();
        }
    }

}
