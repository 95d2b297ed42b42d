/*
 * Full-screen pager over the image files in the gallery storage directory, opened at the index
 * passed in the "image_position" extra, with share, set-wallpaper and delete buttons. onCreate
 * lists that directory, sorts it with FileDateComparator and keeps the result in imageFiles, which
 * ImagePagerAdapter reads to build one ImageFragment per file. The click listener turns each
 * button into a confirmation dialog or a share intent for a path. The wallpaper and delete work
 * itself is handed to listener objects that receive the activity and that path.
 */
package com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.Activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.R;

import app.editor.listeners.AdLoadListener;
import app.editor.listeners.DeleteCancelListener;
import app.editor.listeners.DeleteConfirmListener;
import app.editor.listeners.FileDateComparator;
import app.editor.listeners.PageChangeListener;
import app.editor.listeners.WallpaperCancelListener;
import app.editor.listeners.WallpaperConfirmListener;
import app.storage.ImageFragment;
import app.storage.MediaStorage;
import app.storage.StorageType;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Activity_ShowSaveImage extends AppCompatActivity {

    public ViewPager viewPager;
    /**
     * Its index order is the pager's page order, and the adapter reads it on every call, so a
     * position always refers to this list as currently sorted.
     */
    public List<File> imageFiles = new ArrayList<>();
    /**
     * Starting index from the launching intent; it is taken against the sorted list, not the raw
     * directory order.
     */
    public int currentPosition;
    public PagerAdapter pagerAdapter;
    /**
     * Path that share and wallpaper act on; this file sets it in onCreate and again just before a
     * delete.
     */
    public String currentPath;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_save_image);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        AdView mAdView = findViewById(R.id.adView);
        if(mAdView != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdLoadListener(this, mAdView));
        }
        findViewById(R.id.iv_share).setOnClickListener(clickListener);
        findViewById(R.id.iv_set_wall_paper).setOnClickListener(clickListener);
        findViewById(R.id.iv_delete).setOnClickListener(clickListener);
        // Falls back to 0, the first file after sorting, when the extra is absent.
        currentPosition = getIntent().getIntExtra("image_position",0);
        File storageDir = new File(MediaStorage.getInstance(Activity_ShowSaveImage.this)
                .getDirPath(StorageType.GALLERY));
        List<File> list = new ArrayList<>();
        // The directory must exist and be readable. File.listFiles returns null otherwise, and
        // iterating over null throws a NullPointerException.
        for (File file : storageDir.listFiles()) {
            list.add(file);
        }
        // The comparator receives the activity as a context, and the order it produces decides
        // which file each page index shows.
        Collections.sort(list, new FileDateComparator(Activity_ShowSaveImage.this));
        imageFiles = list;
        // currentPosition must be below the file count, or get throws IndexOutOfBoundsException.
        // An empty directory fails here even at the default index 0.
        currentPath = imageFiles.get(currentPosition).getAbsolutePath();
        viewPager = findViewById(R.id.vPager);
        pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new PageChangeListener(Activity_ShowSaveImage.this));
        viewPager.setCurrentItem(currentPosition);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
        }
        // The home case has no break and falls through to the superclass call, whose result is
        // returned for every item.
        return super.onOptionsItemSelected(item);
    }

    /**
     * FragmentStatePagerAdapter creates page fragments on demand and may destroy off-screen ones,
     * keeping only their saved state. getItem is therefore called again whenever a page is
     * rebuilt.
     */
    public final class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle args = new Bundle();
            // The fragment gets the absolute path under "image_path" and its own index under
            // "image_position", both read from imageFiles at creation time.
            args.putString("image_path", imageFiles.get(position).getAbsolutePath());
            args.putInt("image_position", position);
            ImageFragment fragment = new ImageFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            // The page count follows imageFiles. A PagerAdapter only sees a changed count after
            // notifyDataSetChanged is called.
            return imageFiles.size();
        }
    }


    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_delete:
                    // Delete re-reads the path from the page showing now. Share and wallpaper use
                    // whatever currentPath already holds.
                    currentPath = imageFiles.get(viewPager.getCurrentItem()).getAbsolutePath();
                    deletePhoto(currentPath);
                    break;

                case R.id.iv_share:
                    sharePhoto(currentPath);
                    break;

                case R.id.iv_set_wall_paper:
                    setWallPaper(currentPath);
                    break;
            }
        }

        private void setWallPaper(String currentImage) {
            AlertDialog.Builder builder = new AlertDialog.Builder(Activity_ShowSaveImage.this);
            builder.setMessage("Are you sure you want set this photo as wall paper?");
            // Yes runs WallpaperConfirmListener with the activity and the chosen path, and No runs
            // the cancel listener. Nothing is changed until the user picks one.
            builder.setPositiveButton("Yes", new WallpaperConfirmListener(Activity_ShowSaveImage.this, currentImage));
            builder.setNegativeButton("No", new WallpaperCancelListener(Activity_ShowSaveImage.this));
            builder.create().show();

        }

        private void deletePhoto(String currentImage) {
            AlertDialog.Builder builder = new AlertDialog.Builder(Activity_ShowSaveImage.this);
            builder.setMessage("Are you sure you want to delete this photo?");
            // The confirm listener receives the path fixed at click time, so paging after the
            // dialog opens does not change the target.
            builder.setPositiveButton("Yes", new DeleteConfirmListener(Activity_ShowSaveImage.this, currentImage));
            builder.setNegativeButton("No", new DeleteCancelListener(Activity_ShowSaveImage.this));
            builder.create().show();


        }

        private void sharePhoto(String currentImage) {
            // An empty builder installs a VM policy with no detections enabled, replacing any
            // policy set earlier in the process.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());

            File file = new File(currentImage);
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            Uri imageUri;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                imageUri = FileProvider.getUriForFile(Activity_ShowSaveImage.this, getApplicationContext().getPackageName() + ".fileprovider", file);

            } else {
                imageUri = Uri.parse("file://" + file.getAbsolutePath());
            }

            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            // The wildcard image type lets any app that accepts images handle the share.
            // startActivity is called without a chooser.
            shareIntent.setType("image/*");
            startActivity(shareIntent);
        }


    };
}
