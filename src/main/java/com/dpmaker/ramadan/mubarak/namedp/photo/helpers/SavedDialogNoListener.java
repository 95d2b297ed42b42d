/*
 * No button of the saved dialog: it dismisses the dialog and keeps the editor open with its
 * stickers as they are.
 */
package com.dpmaker.ramadan.mubarak.namedp.photo.helpers;

import android.content.DialogInterface;

import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.Activities.Activity_EditRamadanDp;

/**
 * Leaves the editor as it is after a save.
 */
public class SavedDialogNoListener implements DialogInterface.OnClickListener {
    public final Activity_EditRamadanDp activity;

    public SavedDialogNoListener(Activity_EditRamadanDp activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
