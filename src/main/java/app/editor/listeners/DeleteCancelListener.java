/*
 * Cancel button of the delete dialog: it only dismisses the dialog, so the image file and the
 * viewer's pages stay as they are.
 */
package app.editor.listeners;

import android.content.DialogInterface;

import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.Activities.Activity_ShowSaveImage;

public class DeleteCancelListener implements DialogInterface.OnClickListener {
    public final Activity_ShowSaveImage activity;

    public DeleteCancelListener(Activity_ShowSaveImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
