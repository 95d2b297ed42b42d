/*
 * Opens a colour-picker dialog for the text editor, starting from the activity's current colour.
 * On OK it hides the colour panel and passes the picked colour to the activity. Cancel leaves
 * everything unchanged.
 */
package app.editor.listeners;

import android.view.View;

import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.Activities.TextActivity;

import yuku.ambilwarna.AmbilWarnaDialog;

public class MoreColorsClickListener implements View.OnClickListener {
    public final TextActivity activity;

    public MoreColorsClickListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog reads the starting colour once, when it is built, so later changes to
        // currentColor do not affect an open dialog.
        new AmbilWarnaDialog(activity, activity.currentColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                activity.colorPanel.setVisibility(View.GONE);
                activity.applyColor(color, 1);
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) { }
        }).show();
    }
}
