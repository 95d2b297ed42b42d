package app.editor.listeners;

import android.content.DialogInterface;

import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.Activities.Activity_ShowSaveImage;

import java.io.File;

/**
 * Deletes the shown image and drops its page; the viewer ends when no image is left.
 */
public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final Activity_ShowSaveImage activity;
    public final String path;

    public DeleteConfirmListener(Activity_ShowSaveImage activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        File file = new File(path);
        // A file that could not be deleted keeps its page.
        if (file.delete()) {
            activity.imageFiles.remove(file);
        }
        dialog.dismiss();
        if (activity.imageFiles.isEmpty()) {
            activity.finish();
            return;
        }
        // Setting the adapter again rebuilds every page from imageFiles and opens the first one.
        int position = Math.min(activity.viewPager.getCurrentItem(), activity.imageFiles.size() - 1);
        activity.viewPager.setAdapter(activity.pagerAdapter);
        activity.viewPager.setCurrentItem(position);
        activity.currentPosition = position;
        activity.currentPath = activity.imageFiles.get(position).getAbsolutePath();
    }
}
