/*
 * Resizes the preview text live while its seek bar moves. The bar's progress is used directly as
 * the text size.
 */
package app.editor.listeners;

import android.widget.SeekBar;

import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.Activities.TextActivity;

public class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final TextActivity activity;

    public TextSizeSeekListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // setTextSize(float) takes scaled-pixel units, so a progress of 24 gives 24sp text.
        activity.previewText.setTextSize(progress);
        activity.previewText.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }
}
