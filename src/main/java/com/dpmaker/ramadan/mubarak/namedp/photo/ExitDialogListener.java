package com.dpmaker.ramadan.mubarak.namedp.photo;

import android.content.DialogInterface;

import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.MainActivity;

/**
 * Both buttons of the exit dialog: Yes closes the app, No dismisses the dialog.
 */
public class ExitDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ExitDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.finishAffinity();
        } else {
            dialog.dismiss();
        }
    }
}
