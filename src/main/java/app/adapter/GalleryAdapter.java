/*
 * A RecyclerView adapter that shows image files as centre-cropped thumbnails and lets the user
 * tick files for deletion. Selection is a separate list of File objects, and entries are matched
 * with File.equals, which compares paths. A shared click listener handles taps on images, and a
 * GallerySelectListener created per bind toggles the selection. deleteSelected removes the ticked
 * files from disk and from the list, then leaves select mode.
 */
package app.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is kept by reference, so deletions made here show up in the caller's list
     * as well.
     */
    public List<File> files;
    public List<File> selectedFiles = new ArrayList<>();
    public boolean selectMode;
    public View.OnClickListener itemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GalleryViewHolder viewHolder = (GalleryViewHolder) holder;
        Picasso imageLoader = Picasso.get();
        Uri uri = Uri.fromFile(files.get(position));
        RequestCreator request = imageLoader.load(uri);
        // Center-crop the thumbnail and fit it to the view
        request.centerCrop(Gravity.CENTER);
        request.fit();
        request.into(viewHolder.image, null);

        // The position is stored as the tag so the one shared itemClickListener can tell which
        // thumbnail was tapped.
        viewHolder.image.setTag(position);
        viewHolder.checkBox.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        // A recycled box shows whether this file is selected, not the tick of the file it showed.
        viewHolder.checkBox.setChecked(selectedFiles.contains(files.get(position)));

        // Without an item listener, neither the image nor the checkbox reacts to taps.
        if (itemClickListener != null) {
            viewHolder.image.setOnClickListener(itemClickListener);
            viewHolder.checkBox.setOnClickListener(new GallerySelectListener(this, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GalleryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, null));
    }

    public void deleteSelected() {
        for (File file : selectedFiles) {
            // A file that could not be deleted stays in the list.
            if (file.delete()) {
                files.remove(file);
            }
        }
        // The selection is cleared, including files that failed to delete, so they are no longer
        // ticked.
        selectedFiles.clear();
        setSelectMode(false);
        notifyDataSetChanged();
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        // Rebinding every row shows or hides all the checkboxes at once.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public GalleryAdapter(Context context, List<File> files) {
        this.files = files;
    }
}
