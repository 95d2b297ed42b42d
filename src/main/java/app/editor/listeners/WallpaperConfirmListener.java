/*
 * When the confirm button is pressed, decodes the image file at path and installs it as the system
 * wallpaper.
 */
package app.editor.listeners;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.Activities.Activity_ShowSaveImage;

import java.io.IOException;

/**
 * Sets the image as the wallpaper.
 */
public class WallpaperConfirmListener implements DialogInterface.OnClickListener {
    public final Activity_ShowSaveImage activity;
    public final String path;

    public WallpaperConfirmListener(Activity_ShowSaveImage activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // The whole file is decoded at full size. An IOException from the wallpaper manager is
            // logged, and the dialog is dismissed after both success and failure.
            WallpaperManager.getInstance(activity).setBitmap(BitmapFactory.decodeFile(path));
        } catch (IOException e) {
            Log.e("wallpaper", e.getMessage());
        }
        dialog.dismiss();
    }
}
