/*
 * Sets the text colour from the fixed palette when an item in the colour list is tapped.
 */
package app.editor.listeners;

import android.graphics.Color;
import android.view.View;

import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.Activities.TextActivity;

import app.editor.touch.RecyclerItemTouchListener;

public class TextColorListener implements RecyclerItemTouchListener.ItemClickListener {
    public final TextActivity activity;

    public TextColorListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        // Each palette entry must be a string that Color.parseColor accepts, such as "#RRGGBB";
        // any other string makes it throw IllegalArgumentException.
        activity.applyColor(Color.parseColor(activity.colorCodes[position]), 1);
    }
}
