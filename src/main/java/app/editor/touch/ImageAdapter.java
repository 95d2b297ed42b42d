/*
 * Shows drawable images in a RecyclerView, one per resource id in the array, with a mark visible
 * only on the item whose position equals selectedPosition. Each bound item gets a
 * SelectImageListener that moves the selection and redraws the old and new items.
 * setSelectedPosition redraws every item.
 */
package app.editor.touch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.R;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    // position of the item that shows the selection mark
    public int selectedPosition = 500;

    public int[] imageResIds;

    public ImageAdapter(Context context, int[] imageResIds) {
        this.imageResIds = imageResIds;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.recycler_adapter, parent, false);

        parent.setId(viewType);
        parent.setFocusable(false);
        parent.setFocusableInTouchMode(false);

        return new ImageViewHolder(view);
    }


    public void onBindViewHolder(final ImageViewHolder holder, int position) {
        // Each entry is passed straight to setImageResource as a drawable resource id.
        holder.itemImage.setImageResource(imageResIds[position]);
        // Because selectedPosition starts at 500, no item is marked until a click or
        // setSelectedPosition picks one, unless the list is longer than 500.
        holder.selectedMark.setVisibility(this.selectedPosition == position ? View.VISIBLE : View.INVISIBLE);

        holder.container.setOnClickListener(new SelectImageListener(this, position));
    }


    public int getItemCount() {
        return imageResIds.length;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;

        // Rebinding every item is what hides the mark on the previously selected item, where
        // SelectImageListener redraws just the two affected items.
        notifyDataSetChanged();
    }

    /**
     * Returning the position gives every item its own view type, so a holder is reused only for
     * its own position.
     */
    public int getItemViewType(int position) {
        return position;
    }
    public long getItemId(int position) {
        return position;
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView itemImage;
        public ImageView selectedMark;
        public LinearLayout container;

        public ImageViewHolder(View itemView) {
            super(itemView);

            itemImage = itemView.findViewById(R.id.item_image);
            selectedMark = itemView.findViewById(R.id.view_image);
            container =  itemView.findViewById(R.id.lay);
        }
    }
}
