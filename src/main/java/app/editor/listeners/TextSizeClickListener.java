package app.editor.listeners;

import android.view.View;

import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.Activities.TextActivity;

import g.a.g_2;

public class TextSizeClickListener implements View.OnClickListener {
    public final TextActivity activity;

    public TextSizeClickListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the colour dialog seeded with the current colour. The picked colour value arrives
        // as the second argument and is applied to the text.
        new g_2(activity, activity.currentColor, new g_2.a() {
            @Override
            public void a(g_2 dialog, int position) {
                // Hides the colour panel before the picked colour is applied.
                activity.colorPanel.g(500);
                activity.applyColor(position, 1);
            }

            @Override
            public void b(g_2 dialog) { }
        }).a.show();
    }
}
