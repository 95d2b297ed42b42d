/*
 * Forwards double taps from a GestureDetector to the callback of the given TextStickerView, and
 * claims the down and double-tap events so the detector keeps tracking the gesture.
 */
package app.editor.touch;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class EditorGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final TextStickerView editor;

    public EditorGestureListener(
            final TextStickerView editor) {
        this.editor = editor;
    }

    @Override
    public boolean onDown(final MotionEvent e) {
        return true;
    }

    @Override
    public boolean onDoubleTap(final MotionEvent e) {
        final TextStickerView.StickerTouchCallback callback = editor.callback;
        if (callback == null) {
            return true;
        }
        callback.onDoubleTap(editor);
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(final MotionEvent e) {
        return true;
    }

    @Override
    public void onLongPress(final MotionEvent e) {
        super.onLongPress(e);
    }

}
