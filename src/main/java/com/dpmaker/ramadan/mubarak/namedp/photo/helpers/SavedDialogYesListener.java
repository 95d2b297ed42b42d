/*
 * Yes button of the saved dialog: it starts the creations screen on top of the editor.
 */
package com.dpmaker.ramadan.mubarak.namedp.photo.helpers;

import android.content.DialogInterface;
import android.content.Intent;

import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.Activities.Activity_Creations;
import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.Activities.Activity_EditRamadanDp;

/**
 * Opens the creations after a save.
 */
public class SavedDialogYesListener implements DialogInterface.OnClickListener {
    public final Activity_EditRamadanDp activity;

    public SavedDialogYesListener(Activity_EditRamadanDp activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The editor is not finished here, so Back from the creations screen returns to it with
        // its work intact.
        activity.startActivity(new Intent(activity, Activity_Creations.class));
    }
}
