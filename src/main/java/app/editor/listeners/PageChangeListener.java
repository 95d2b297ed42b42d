package app.editor.listeners;

import androidx.viewpager.widget.ViewPager;

import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.Activities.Activity_ShowSaveImage;

/**
 * Keeps the viewer's current position and path on the page shown, so Share and Set as wallpaper
 * act on it.
 */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final Activity_ShowSaveImage activity;

    public PageChangeListener(Activity_ShowSaveImage activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPosition = position;
        activity.currentPath = activity.imageFiles.get(position).getAbsolutePath();
    }
}
