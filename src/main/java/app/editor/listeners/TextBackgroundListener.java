/*
 * Applies a drawable as the text background when an item in the background list is tapped. The
 * tapped position picks the drawable by name, and the image is decoded at the size of the text
 * preview. A solid background colour is replaced by transparent.
 */
package app.editor.listeners;

import android.graphics.Color;
import android.view.View;

import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.Activities.TextActivity;

import app.editor.touch.RecyclerItemTouchListener;

public class TextBackgroundListener implements RecyclerItemTouchListener.ItemClickListener {
    public final TextActivity activity;

    public TextBackgroundListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        activity.textBackgroundImage.setVisibility(View.VISIBLE);
        // For example, position 3 maps to the drawable named "btxt3".
        String drName = "btxt" + String.valueOf(position);
        // getIdentifier returns 0 when no drawable has that name.
        int drId = activity.getResources().getIdentifier(drName, "drawable", activity.getPackageName());

        activity.backgroundName = drName;
        // The background colour is set to transparent so only the image shows behind the text.
        activity.backgroundColor = Color.TRANSPARENT;
        activity.textBackgroundImage.setImageBitmap(activity.decodeScaledBitmap(activity, drId, activity.previewText.getWidth(), activity.previewText.getHeight()));

        // Below 5 the image would be nearly invisible, so the bar is reset to 150 and the alpha to
        // 0.5882353 (150/255).
        if (activity.opacitySeekBar.getProgress() < 5) {
            activity.opacitySeekBar.setProgress(150);
            activity.textBackgroundImage.setAlpha(0.5882353F);
        }
        activity.backgroundPanel.setVisibility(View.GONE);
    }
}
