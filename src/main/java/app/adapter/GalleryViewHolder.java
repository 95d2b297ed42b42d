/*
 * Holds the thumbnail image and the delete checkbox of one gallery row. GalleryAdapter fills both
 * views when it binds a row.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.R;

public class GalleryViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public AppCompatCheckBox checkBox;

    public GalleryViewHolder(View v) {
        super(v);
        image = (ImageView) v.findViewById(R.id.ivGallery);
        // The cast requires the layout's checkbox to be an AppCompatCheckBox or a subclass of it.
        checkBox = (AppCompatCheckBox) v.findViewById(R.id.acCheckBoxDelete);
    }
}
