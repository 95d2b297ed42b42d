/*
 * Robolectric tests of the saved-image screens, run on real PNG files written to the gallery
 * folder that MediaStorage gives. setUp writes two files whose sizes and modified times differ, so
 * a test can tell by width or by order which one a screen is showing. The creations grid is
 * launched with 300 ms of clock for its images to load, its cells are clicked to open the viewer,
 * and every confirmation dialog is accepted through confirm. One test swaps in WallpaperShadow to
 * capture the bitmap set as wallpaper.
 */
package com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.Activities.Activity_Creations;
import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.Activities.Activity_ShowSaveImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import app.storage.MediaStorage;
import app.storage.StorageType;

/**
 * Saved images: the creations grid, the viewer and the storage folders.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    public Context app;
    /**
     * Modified at 1,000,000 ms and 6 px wide, so it is expected to be listed second.
     */
    public File older;
    /**
     * Modified at 2,000,000 ms and 8 px wide; the wallpaper test identifies it by that width.
     */
    public File newer;

    @Before
    public void setUp() throws Exception {
        Host.setUp();
        app = RuntimeEnvironment.getApplication();
        older = saved("IMG_1.png", 6, 1000000);
        newer = saved("IMG_2.png", 8, 2000000);
    }

    /**
     * Writes a blank size × size PNG (PNG is lossless, so the quality of 100 has no effect) and
     * then sets its modified time, which the grid's order is expected to follow.
     */
    public File saved(String name, int size, long modified) throws Exception {
        File file = new File(MediaStorage.getInstance(app).getDirPath(StorageType.GALLERY), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        file.setLastModified(modified);
        return file;
    }

    public Activity_Creations creations() throws Exception {
        Activity_Creations creations = Host.launch(new Intent(app, Activity_Creations.class));
        // Gives the grid 300 ms of clock, in 100 ms steps, to list and load the files.
        Host.run(300);
        return creations;
    }

    public void confirm() {
        // Accepts the latest framework AlertDialog; idle runs the work the click posts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
    }

    public View image(Activity_Creations creations, int position) {
        // With the grid unscrolled, the layout child index equals the adapter position.
        RecyclerView grid = creations.findViewById(R.id.rvGallery);
        return grid.getChildAt(position);
    }

    @Test
    public void creationsListNewestFirstAndOpenTheMainMenuWhenThereAreNone() throws Exception {
        Activity_Creations creations = creations();
        // Newest first: the file modified at 2,000,000 ms comes before the one at 1,000,000 ms.
        assertEquals(Arrays.asList(newer, older), creations.adapter.files);
        assertEquals(View.GONE, creations.createLayout.getVisibility());
        // The spacing puts half its 8 dp round the grid and each image.
        assertEquals(4, ((View) creations.findViewById(R.id.rvGallery)).getPaddingLeft());

        // With no files left, a fresh grid shows the create layout, whose click opens the main
        // menu and finishes the grid.
        older.delete();
        newer.delete();
        creations = creations();
        assertEquals(View.VISIBLE, creations.createLayout.getVisibility());
        creations.createLayout.performClick();
        assertTrue(Host.next(creations) instanceof MainActivity);
        assertTrue(creations.isFinishing());
    }

    @Test
    public void selectModeDeletesTheCheckedFilesAfterTheConfirmation() throws Exception {
        Activity_Creations creations = creations();
        // Done while not in select mode leaves select mode off.
        shadowOf(creations).clickMenuItem(R.id.action_done);
        assertFalse(creations.adapter.selectMode);
        shadowOf(creations).clickMenuItem(R.id.action_delete);
        // Entering select mode needs the cells to be bound again, which 100 ms of clock allows
        // before their check boxes are read.
        Host.run(100);
        assertTrue(creations.adapter.selectMode);
        // Position 0 is the newer file, so checking its box and confirming deletes only that file.
        View checkBox = image(creations, 0).findViewById(R.id.acCheckBoxDelete);
        assertEquals(View.VISIBLE, checkBox.getVisibility());
        checkBox.performClick();
        shadowOf(creations).clickMenuItem(R.id.action_done);
        confirm();
        assertFalse(newer.exists());
        assertTrue(older.exists());
        assertEquals(Arrays.asList(older), creations.adapter.files);
        assertFalse(creations.adapter.selectMode);

        // With nothing checked, Done only leaves select mode; no box shows a tick.
        shadowOf(creations).clickMenuItem(R.id.action_delete);
        Host.run(100);
        // After the deletion, select mode starts again with the box unticked, so the earlier tick
        // does not carry over.
        assertFalse(((CompoundButton) image(creations, 0).findViewById(R.id.acCheckBoxDelete)).isChecked());
        // With nothing ticked, Done leaves select mode and shows no confirmation, so the remaining
        // file stays.
        shadowOf(creations).clickMenuItem(R.id.action_done);
        assertFalse(creations.adapter.selectMode);
        assertTrue(older.exists());
    }

    @Test
    public void theViewerOpensOnTheTappedImageAndShareFollowsTheSwipe() throws Exception {
        Activity_Creations creations = creations();
        // Position 1 is the older file, so the viewer opens on page 1 with its path.
        image(creations, 1).findViewById(R.id.ivGallery).performClick();
        Activity_ShowSaveImage viewer = Host.next(creations);
        assertEquals(1, viewer.viewPager.getCurrentItem());
        assertEquals(older.getAbsolutePath(), viewer.currentPath);

        // Moving to page 0 changes the current path, and Share sends the newer file through the
        // app's FileProvider authority.
        viewer.viewPager.setCurrentItem(0);
        Host.click(viewer, "Share");
        Intent share = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getPackageName() + ".fileprovider", uri.getAuthority());
        assertEquals(newer.getName(), uri.getLastPathSegment());
    }

    @Test
    @Config(shadows = WallpaperShadow.class)
    public void wallpaperAndDeleteActOnTheShownImageAndTheGridReloadsAfter() throws Exception {
        Activity_Creations creations = creations();
        image(creations, 0).findViewById(R.id.ivGallery).performClick();
        // The opening intent is kept so the viewer's result can be sent back to the grid
        // afterwards.
        Intent opened = Host.started(creations);
        Activity_ShowSaveImage viewer = Host.launch(opened);
        Host.click(viewer, "Wallpaper");
        confirm();
        // The captured wallpaper is 8 px wide, so it came from the newer file at position 0.
        assertEquals(8, WallpaperShadow.wallpaper.getWidth());

        // Deleting the shown image leaves the older one as the only page and the current path.
        Host.click(viewer, "Delete");
        confirm();
        assertFalse(newer.exists());
        assertEquals(Arrays.asList(older), viewer.imageFiles);
        assertEquals(1, viewer.pagerAdapter.getCount());
        assertEquals(older.getAbsolutePath(), viewer.currentPath);
        // Deleting the last image finishes the viewer.
        Host.click(viewer, "Delete");
        confirm();
        assertFalse(older.exists());
        assertTrue(viewer.isFinishing());

        // Sending RESULT_OK with no data back to the grid makes it reload; it shows no items and
        // still one spacing decoration, so the reload does not add spacing again.
        shadowOf(creations).receiveResult(opened, Activity.RESULT_OK, null);
        Host.run(100);
        assertEquals(0, creations.adapter.getItemCount());
        assertEquals(1, ((RecyclerView) creations.findViewById(R.id.rvGallery)).getItemDecorationCount());
    }

    @Test
    public void mediaStorageGivesEachFolderAndHidesTheTextOneFromTheScanner() throws Exception {
        MediaStorage storage = MediaStorage.getInstance(app);
        assertTrue(storage.getDirPath(StorageType.GALLERY).endsWith("/Ramadan Dp Maker/Gallery Dir"));
        String camera = storage.getDirPath(StorageType.CAMERA);
        assertTrue(camera.endsWith("/Ramadan Dp Maker/Camera Dir"));
        assertFalse(new File(camera, ".nomedia").exists());
        String text = storage.getDirPath(StorageType.TEXT);
        // The text folder sits one level deeper than the others and is the only one here expected
        // to hold a .nomedia file.
        assertTrue(text.endsWith("/Ramadan Dp Maker/Ramadan Dp Maker/.TEMP"));
        assertTrue(new File(text, ".nomedia").exists());

        // createFile makes the file on disk in the camera folder, named by the prefix, digits and
        // the suffix.
        File file = storage.createFile(StorageType.CAMERA, "IMG_", ".jpg");
        assertTrue(file.exists());
        assertEquals(camera, file.getParent());
        assertTrue(file.getName().matches("IMG_\\d+\\.jpg"));
    }
}
