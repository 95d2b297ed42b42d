/*
 * Shows colour swatches in a RecyclerView, each item filled from one colour string in the array,
 * with a mark visible only on the item whose position equals selectedPosition. Each bound item
 * gets a SelectColorListener that moves the selection and redraws the old and new items.
 * setSelectedPosition redraws the whole list.
 */
package app.editor.touch;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.R;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {
    // position of the item that shows the selection mark
    public int selectedPosition = 500;

    public String[] colors;

    public ColorAdapter( Context context, String[] colors) {
        this.colors = colors;
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.recycler_adapter, parent, false);

        parent.setId(viewType);
        parent.setFocusable(false);
        parent.setFocusableInTouchMode(false);

        return new ColorViewHolder(view);
    }


    public void onBindViewHolder(final ColorViewHolder holder, int position) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so each
        // entry must be a colour string such as #FF0000.
        holder.itemImage.setBackgroundColor(Color.parseColor(colors[position]));
        // Because selectedPosition starts at 500, no item shows the mark until a click or
        // setSelectedPosition picks one, unless the list is longer than 500.
        holder.selectedMark.setVisibility(this.selectedPosition == position ? View.VISIBLE : View.INVISIBLE);

        holder.container.setOnClickListener(new SelectColorListener(this, position));
    }


    public int getItemCount() {
        return colors.length;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;

        notifyDataSetChanged();
    }

    /**
     * Returning the position gives every item its own view type, so a holder is reused only for
     * its own position, and onCreateViewHolder receives the position as viewType.
     */
    public int getItemViewType(int position) {
        return position;
    }
    public long getItemId(int position) {
        return position;
    }

    public static class ColorViewHolder extends RecyclerView.ViewHolder {
        public ImageView itemImage;
        public ImageView selectedMark;
        public LinearLayout container;

        public ColorViewHolder(View itemView) {
            super(itemView);

            itemImage = itemView.findViewById(R.id.item_image);
            selectedMark = itemView.findViewById(R.id.view_image);
            container =  itemView.findViewById(R.id.lay);
        }
    }
}
