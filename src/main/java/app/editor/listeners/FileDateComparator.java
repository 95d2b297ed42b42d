/*
 * Sorts files by last modification time, the most recent first.
 */
package app.editor.listeners;

import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.Activities.Activity_ShowSaveImage;

import java.io.File;
import java.util.Comparator;

/**
 * Newest file first, the order of the creations grid.
 */
public class FileDateComparator implements Comparator<File> {
    public final Activity_ShowSaveImage activity;

    public FileDateComparator(Activity_ShowSaveImage activity) {
        this.activity = activity;
    }

    @Override
    public int compare(File file, File file1) {
        // The arguments are swapped so the later time sorts first: with times 100 and 200 for file
        // and file1, Long.compare(200, 100) is positive, so the older file goes after the newer
        // one.
        return Long.compare(file1.lastModified(), file.lastModified());
    }
}
