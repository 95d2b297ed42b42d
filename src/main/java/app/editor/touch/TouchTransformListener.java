/*
 * Lets the user drag a view with one finger and, when rotationEnabled is true, turn it with two,
 * snapping the final angle on release. Each touch goes first to a TwoFingerDetector, whose
 * TransformTracker records the finger span when a two-finger gesture starts and applies rotation
 * on each move. It then goes to the optional GestureDetector, and finally to the single-pointer
 * drag logic, which moves the view only while no two-finger gesture is in progress. Down and up
 * events are also reported to the callback of the TextStickerView stored in touchCallback.
 */
package app.editor.touch;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class TouchTransformListener implements View.OnTouchListener {
    public float maxScale = 8f;
    public float minScale = 0.5f;
    public boolean rotationEnabled = false;
    public TouchCallback touchCallback = null;

    public interface TouchCallback {

    }

    /**
     * Event handlers.
     */
    public GestureDetector gestureDetector = null;
    public TwoFingerDetector transformDetector = new TwoFingerDetector(new TransformTracker());


    public class TransformTracker
            extends TwoFingerDetector.EmptyCallback {

        public float focusX;
        public float focusY;
        public PointVector spanVector = new PointVector();

        @Override
        public boolean updateFrom(View view, TwoFingerDetector detector) {
            this.focusX = detector.focusX;
            this.focusY = detector.focusY;
            spanVector.set(detector.spanVector);
            return true;
        }

        @Override
        public void transform(View view, TwoFingerDetector detector) {
            PointVector currentSpan = detector.spanVector;
            // Both vectors are scaled to length 1 in place, which leaves the angle unchanged;
            // currentSpan is the detector's own vector and is overwritten by its next updateState.
            spanVector.normalize();
            currentSpan.normalize();
            // angle between the recorded span and the current span, in degrees
            float angle = (float) Math.toDegrees(Math.atan2(currentSpan.y, currentSpan.x) - Math.atan2(spanVector.y, spanVector.x));
            // Example: a recorded span of (1,0) and a current span of (0,1) give 90 degrees, which
            // is added to the view's rotation; a sum of 200 is wrapped to -160 so the value stays
            // within -180 to 180.
            if (rotationEnabled) {
                float rotation = view.getRotation() + angle;
                if (rotation > 180.0f) {
                    rotation -= 360.0f;
                } else if (rotation < -180.0f) {
                    rotation += 360.0f;
                }
                view.setRotation(rotation);
            }
        }
    }

    /**
     * Event handling
     */

    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    /**
     * Touch point in the view's own coordinates at down; since the view moves with the finger, the
     * finger's offset from this point is the step added on each move.
     */
    public float downX;
    public float downY;

    @Override
    public boolean onTouch(View mView, MotionEvent event) {

        transformDetector.onTouchEvent(mView, event);

        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }

        final int action = event.getAction();
        switch (event.getActionMasked() & action) {

            case MotionEvent.ACTION_DOWN: {

                // Remember where we started
                downX = event.getX();
                downY = event.getY();

                // Save the ID of this pointer
                activePointerId = event.getPointerId(0);

                if (touchCallback != null) {
                    // touchCallback is cast to TextStickerView, so any non-null value set there
                    // must be one.
                    TextStickerView.StickerTouchCallback callback = ((TextStickerView) touchCallback).callback;
                    if (callback != null)
                        callback.onTouchDown(mView);
                }

                // The touched view is raised above its siblings, and a TextStickerView also shows
                // its border.
                mView.bringToFront();

                if (mView instanceof TextStickerView) {
                    ((TextStickerView) mView).setBorderVisibility(true);
                }

                break;

            }

            case MotionEvent.ACTION_MOVE: {

                // Find the index of the active pointer and fetch its position
                final int pointerIndex = event.findPointerIndex(activePointerId);

                float currentX = 0, currentY = 0;

                if (pointerIndex != -1) {
                    currentX = event.getX(pointerIndex);
                    currentY = event.getY(pointerIndex);
                } else {
                    // Can't continue with this gesture
                    break;
                }

                // Only deal with gestures aren't currently transforming
                if (!transformDetector.inProgress) {
                    // User just performed a simple translate gesture
                    // -> set the view's transform like normal
                    float dx = currentX - downX;
                    float dy = currentY - downY;

                    float[] mappedVector = {dx, dy};
                    // mapVectors applies the view's rotation and scale to the finger delta, so the
                    // view moves along the finger's direction on screen even when turned; rotated
                    // 90 degrees, a delta of (10, 0) maps to (0, 10).
                    mView.getMatrix().mapVectors(mappedVector);

                    // Translate the view
                    mView.setTranslationX(mView.getTranslationX() + mappedVector[0]);
                    mView.setTranslationY(mView.getTranslationY() + mappedVector[1]);
                }

                break;

            }

            case MotionEvent.ACTION_UP: {
                activePointerId = MotionEvent.INVALID_POINTER_ID;

                if (touchCallback != null) {
                    TextStickerView.StickerTouchCallback callback = ((TextStickerView) touchCallback).callback;
                    if (callback != null)
                        callback.onTouchUp(mView);
                }

                // On release the angle snaps to 0, ±90 or ±180 when within 5 degrees of it,
                // keeping its sign: 87 becomes 90, -3 becomes -0 and 177 becomes 180, while 45
                // stays.
                float mRotation = mView.getRotation();


                //rotate to 90
                if (Math.abs(90-Math.abs(mRotation))<=5){
                    if (mRotation>0)
                        mRotation = 90;
                    else
                        mRotation = -90;
                }

                //rotate to 0
                if (Math.abs(0-Math.abs(mRotation))<=5){
                    if (mRotation>0)
                        mRotation = 0;
                    else
                        mRotation = -0.0f;
                }

                //rotate to 180
                if (Math.abs(180-Math.abs(mRotation))<=5){
                    if (mRotation>0)
                        mRotation = 180;
                    else
                        mRotation = -180;
                }

                mView.setRotation(mRotation);

                Log.i("testing", "Final Rotation : " + mRotation);

                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {

                final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = event.getPointerId(pointerIndex);

                // When the dragging finger lifts, the other of the first two pointers takes over
                // and the start point moves to where it is, so the view does not jump.
                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    downX = event.getX(newPointerIndex);
                    downY = event.getY(newPointerIndex);

                    // Save the ID of this pointer
                    activePointerId = event.getPointerId(newPointerIndex);
                }

                break;

            }
        }

        return true;
    }

}
