/*
 * Turns taps on RecyclerView items into ItemClickListener calls by watching touch events before
 * the RecyclerView handles them. Each event is hit-tested against the visible children, and the
 * GestureDetector sees the event only when a child is hit and a listener is set. A completed
 * single tap then reports that child and its adapter position. The listener never intercepts, so
 * scrolling and the children's own handling go on unchanged.
 */
package app.editor.touch;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {

  public GestureDetector gestureDetector;
  public ItemClickListener itemClickListener;

  public RecyclerItemTouchListener(final Context context,
                                   final ItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
    this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onSingleTapUp(MotionEvent e) {
        return true;
      }
    });
  }

  @Override
  public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
    final float x = e.getX();
    final float y = e.getY();
    View childView = null;

    // Children are scanned from last to first, and the bounds include each child's translation, so
    // a moved child is hit where it is drawn.
    for (int i = rv.getChildCount() - 1; i >= 0; i--) {
      final View child = rv.getChildAt(i);

      final float translationX = child.getTranslationX();
      final float translationY = child.getTranslationY();

      if (x >= (child.getLeft() + translationX) &&
              x <= (child.getRight() + translationX) &&
              y >= (child.getTop() + translationY) &&
              y <= (child.getBottom() + translationY)) {

        childView = child;
        // the first match from the end is the topmost child
        break;
      }
    }

    if (childView != null && itemClickListener != null && gestureDetector.onTouchEvent(e)) {
      itemClickListener.onItemClick(childView, rv.getChildAdapterPosition(childView));
    }

    return false;
  }

  @Override
  public void onTouchEvent(RecyclerView rv, MotionEvent e) {
  }

  @Override
  public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
  }

  public interface ItemClickListener {
    void onItemClick(View view, int position);
  }
}
