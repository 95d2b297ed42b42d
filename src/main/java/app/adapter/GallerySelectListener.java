/*
 * Toggles one gallery file in its adapter's selection when a checkbox is tapped. The file is
 * looked up by the position captured at bind time.
 */
package app.adapter;

import android.view.View;

import java.io.File;

public class GallerySelectListener implements View.OnClickListener {
    public final GalleryAdapter adapter;
    public final int position;

    public GallerySelectListener(GalleryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        File file = adapter.files.get(position);

        // No notify call is made; the checkbox already shows its own new tick state.
        if (adapter.selectedFiles.contains(file)) {
            adapter.selectedFiles.remove(file);
        } else {
            adapter.selectedFiles.add(file);
        }
    }
}
