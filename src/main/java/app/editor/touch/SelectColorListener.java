/*
 * Moves a ColorAdapter's selection to the clicked item's position.
 */
package app.editor.touch;

import android.view.View;

public class SelectColorListener implements View.OnClickListener {
    public final ColorAdapter adapter;
    public final int position;

    public SelectColorListener(ColorAdapter adapter, int position) {
        super();

        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        // Notifying before the assignment redraws the previously selected item so its mark
        // disappears; clicking 5 while 2 is selected rebinds 2, then 5.
        this.adapter.notifyItemChanged(this.adapter.selectedPosition);
        this.adapter.notifyItemChanged(this.adapter.selectedPosition = this.position);
    }
}
