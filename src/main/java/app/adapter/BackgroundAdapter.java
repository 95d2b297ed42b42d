/*
 * A RecyclerView adapter that shows a fixed set of drawable resources as background thumbnails,
 * loading each through Picasso. Tapping an item stores its position in a static field and opens
 * the editing activity. The resource array and the selected position are static, so every instance
 * of the adapter shares them.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.Activities.Activity_EditRamadanDp;
import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.R;

import com.squareup.picasso.Picasso;

public class BackgroundAdapter extends RecyclerView.Adapter {
    /**
     * Position of the last tapped item. It is static, so it holds one value across all instances
     * and keeps it after the adapter is gone.
     */
    public static int selectedPosition;
    public static int[] resourceIds;
    public Context context;

    public class BackgroundViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public BackgroundViewHolder(View v) {
            super(v);
            image = (ImageView) v.findViewById(R.id.img_AdapterItem);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the holder is
                    // tapped while its position is not settled, and that value is stored
                    // unchanged.
                    selectedPosition = getAdapterPosition();
                    context.startActivity(new Intent(context, Activity_EditRamadanDp.class));
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BackgroundViewHolder viewHolder = (BackgroundViewHolder) holder;
        Picasso imageLoader = Picasso.get();
        int resId = resourceIds[position];
        // Android never gives out zero as a resource id, so a zero entry means the array was not
        // filled for this position.
        if (resId == 0) {
            throw new IllegalArgumentException("Resource ID must not be zero.");
        }
        imageLoader.load(resId).into(viewHolder.image, null);
    }

    @Override
    public int getItemCount() {
        return resourceIds.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BackgroundViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item, parent, false));
    }

    public BackgroundAdapter(Context context, int[] resIds) {
        this.context = context;
        // This assigns the static array, so building a new adapter replaces the list for every
        // existing instance.
        this.resourceIds = resIds;
    }
}
