/*
 * Adds equal spacing around every RecyclerView item and pads the list itself so that edge gaps
 * match the gaps between items.
 */
package app.storage;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    public SpacingItemDecoration(int spacing) {
        // The value is halved and applied to both neighbours. For example, 16 gives 8 on each
        // side, so items sit 16 apart and the list padding of 8 brings edge gaps to 16.
        this.spacing = spacing / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getPaddingLeft() != spacing) {
            parent.setPadding(spacing, spacing, spacing, spacing);
            // Turning off clipping lets items scroll into the padding.
            parent.setClipToPadding(false);
        }

        outRect.top = spacing;
        outRect.bottom = spacing;
        outRect.left = spacing;
        outRect.right = spacing;
    }
}
