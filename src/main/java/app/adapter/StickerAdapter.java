/*
 * A RecyclerView adapter that lists sticker drawables and, on a tap, places the chosen sticker on
 * the editing canvas. The click decodes the drawable, shrinks it to at most 320dp on its longer
 * side, wraps it in an EditableItem, and adds that item to the activity's container and to its
 * static views list. The new item becomes the only one in edit mode. The sticker ids and selected
 * index are static, so all instances share them.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.Activities.Activity_EditRamadanDp;
import com.torrator.ramadan_dp_maker.RamadanMubarak.NameDPMaker.ramzan_photo.R;

import app.editor.listeners.StickerOperationListener;
import app.storage.EditableItem;
import app.storage.StickerData;
import com.squareup.picasso.Picasso;

public class StickerAdapter extends RecyclerView.Adapter {
    /**
     * Index of the last tapped sticker. It is static, so the value is shared by all instances.
     */
    public static int selectedIndex;
    public static int[] stickerIds;
    public Context context;

    public class StickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public StickerViewHolder(View v) {
            super(v);
            image = (ImageView) v.findViewById(R.id.img_item);
            v.setOnClickListener(new View.OnClickListener() {
                @SuppressLint({"ResourceAsColor", "NewApi"})
                @Override
                public void onClick(View v) {
                    selectedIndex = getAdapterPosition();
                    // The resource is decoded at the device density, so its pixel size already
                    // includes the density scale.
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), stickerIds[selectedIndex]);

                    // The adapter's context must be the edit activity, because any other context
                    // makes this cast throw ClassCastException.
                    Activity_EditRamadanDp activity = (Activity_EditRamadanDp) context;
                    float scale = activity.getResources().getDisplayMetrics().density;
                    // Dividing by density turns pixels back into dp. For example, an 800x400 px
                    // bitmap at density 2 gives 400x200 dp.
                    float width = bitmap.getWidth() / scale;
                    float height = bitmap.getHeight() / scale;

                    // Limit the sticker's longer side to 320dp, keeping its aspect ratio
                    if (width > 320.0F || height > 320.0F) {
                        int size = (int) (scale * 320.0F);

                        if (width > height) {
                            // For the 400x200 dp case, size is 640 px, so the bitmap is scaled to
                            // 640 by (200/400)*640 = 320 px.
                            bitmap = Bitmap.createScaledBitmap(bitmap, size, (int) ((height / width) * size), true);
                        } else {
                            bitmap = Bitmap.createScaledBitmap(bitmap, (int) ((width / height) * size), size, true);
                        }
                    }

                    EditableItem item = new EditableItem(activity);
                    StickerData sticker = new StickerData(bitmap, false, "", null);
                    // The same scaled bitmap goes to the view and to the tag object.
                    item.setBitmap(bitmap);
                    item.setTag(sticker);
                    item.setOperationListener(new StickerOperationListener(activity, item));
                    // The item fills the container so it can be moved anywhere within it.
                    activity.imageContainer.addView(item, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    Activity_EditRamadanDp.views.add(item);

                    // The previously active item leaves edit mode first, so only one item is ever
                    // in edit mode.
                    if (activity.activeItem != null) {
                        activity.activeItem.setInEdit(false);
                    }
                    activity.activeItem = item;
                    item.setInEdit(true);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StickerViewHolder viewHolder = (StickerViewHolder) holder;
        Picasso imageLoader = Picasso.get();
        int resId = stickerIds[position];
        if (resId == 0) {
            throw new IllegalArgumentException("Resource ID must not be zero.");
        }
        imageLoader.load(resId).into(viewHolder.image, null);
    }

    @Override
    public int getItemCount() {
        return stickerIds.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_item, parent, false));
    }

    public StickerAdapter(Context context, int[] resIds) {
        this.context = context;
        this.stickerIds = resIds;
    }
}
