/*
 * Follows two pointers of a multi-touch stream and reports a two-finger gesture to a Callback:
 * updateFrom when a second pointer lands or a tracked pointer is replaced, transform on each move,
 * and endTransform when the pair breaks up or the stream is cancelled. onTouchEvent picks the
 * primary and secondary pointer ids, and updateState derives the span vector, focus point and
 * pressure sums from the current event and prevEvent. Every stream must be fed from ACTION_DOWN
 * on, since that resets the state; reset recycles both event copies.
 */
package app.editor.touch;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class TwoFingerDetector {
    public final Callback listener;
    /**
     * True from a second pointer landing until the pair breaks up; TouchTransformListener reads it
     * to stop dragging while two fingers act.
     */
    public boolean inProgress;
    public float focusX;
    public float focusY;
    public int primaryPointerId;
    public int secondaryPointerId;
    public float currPressure;
    public float prevPressure;
    /**
     * Copy of the event at which the gesture last started or restarted, not of the last move, so
     * the pressure ratio compares each move with that start.
     */
    public MotionEvent prevEvent;
    public MotionEvent currEvent;
    /**
     * Set by updateState when a tracked pointer is missing; onTouchEvent then ignores everything
     * until the next ACTION_DOWN.
     */
    public boolean invalidGesture;
    /**
     * Chooses which id survives when a further pointer lands during a gesture: true keeps
     * primaryPointerId, false makes secondaryPointerId the new primary.
     */
    public boolean primaryActive;


    /**
     * Receives the stages of a two-finger gesture tracked by a TwoFingerDetector.
     */
    public interface Callback {
        /**
         * Called when a two-finger gesture starts, so the current state of the
         * detector can be recorded.
         *
         * @param view     The view on which the gesture is performed
         * @param detector The detector accessed for reading data
         * @return Whether the state was recorded
         */
        boolean updateFrom(View view, TwoFingerDetector detector);

        /**
         * Called when the pointers of the gesture in progress move.
         */
        void transform(View view, TwoFingerDetector detector);

        /**
         * Called when the gesture in progress ends.
         */
        void endTransform(View view, TwoFingerDetector detector);
    }


    public static class EmptyCallback implements Callback {

        @Override
        public boolean updateFrom(View view, TwoFingerDetector detector) {
            return false;
        }

        @Override
        public void transform(View view, TwoFingerDetector detector) {
        }

        @Override
        public void endTransform(View view, TwoFingerDetector detector) {
        }
    }



    public TwoFingerDetector(Callback listener) {
        this.listener = listener;
    }






    /**
     * Vector from the primary to the secondary pointer in the current event, zeroed and then set
     * by each updateState; it is one shared object, so a callback that changes it in place sees it
     * overwritten on the next event.
     */
    public PointVector spanVector = new PointVector();



    /**
     * Tracks the two-finger gesture with the given touch event of the view.
     *
     * @param view The view on which the event is performed.
     * @param event the touch event
     *
     * @return Always {@code true}.
     */
    public boolean onTouchEvent(final View view, final MotionEvent event) {

        // A new gesture starts with a clean state
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            reset();
        }

        // Ignore the rest of a gesture that has been classified as invalid
        if (invalidGesture) {
            return true;
        }

        if (inProgress) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_POINTER_UP: {
                    final int pCount = event.getPointerCount();
                    final int index = event.getActionIndex();
                    final int id = event.getPointerId(index);

                    // With three or more pointers the gesture can survive the lift by swapping in
                    // another pointer; with two it ends below.
                    if (pCount > 2) {
                        // Replace the lifted pointer with one that is still down
                        boolean gestureEnded = false;
                        boolean primaryLost = false;

                        if (id == primaryPointerId) {
                            // Primary pointer is getting replaced
                            final int newId = findNewPointerIndex(event, secondaryPointerId, index);
                            if (newId >= 0) {
                                listener.endTransform(view, this);
                                primaryPointerId = event.getPointerId(newId);
                                primaryActive = true;

                                gestureEnded = true;
                            } else {
                                primaryLost = true;
                            }
                        } else if (id == secondaryPointerId) {
                            // Secondary pointer is getting replaced
                            final int newId = findNewPointerIndex(event, primaryPointerId, index);
                            if (newId >= 0) {
                                listener.endTransform(view, this);
                                secondaryPointerId = event.getPointerId(newId);
                                primaryActive = false;

                                gestureEnded = true;
                            }
                        }

                        // A swapped pointer restarts the gesture: the baseline event is retaken so
                        // the callback records the new pair's span through updateFrom.
                        if (gestureEnded) {
                            // start new gesture
                            prevEvent.recycle();
                            prevEvent = MotionEvent.obtain(event);
                            updateState(view, event);
                            listener.updateFrom(view, this);
                            inProgress = true;
                        }

                        if (!primaryLost) {
                            prevEvent.recycle();
                            prevEvent = MotionEvent.obtain(event);
                            updateState(view, event);
                        }

                        prevEvent.recycle();
                        prevEvent = MotionEvent.obtain(event);
                        updateState(view,event);
                        // The gesture goes on with the pointers still tracked.
                        if (!primaryLost) {
                            break;
                        }
                    }

                    // Reached when two pointers were down before the lift, or when no replacement
                    // for the primary was found; the focus moves to the remaining tracked pointer
                    // before endTransform, and that pointer becomes the primary so a later finger
                    // can pair with it.
                    updateState(view, event);
                    final int focusId = id == primaryPointerId ?
                            secondaryPointerId : primaryPointerId;
                    int currFocusIndex = event.findPointerIndex(focusId);
                    focusX = event.getX(currFocusIndex);
                    focusY = event.getY(currFocusIndex);

                    listener.endTransform(view, this);
                    reset();
                    primaryPointerId = focusId;
                    primaryActive = true;
                    break;
                }

                case MotionEvent.ACTION_POINTER_DOWN: {
                    // Finish the old gesture
                    listener.endTransform(view, this);
                    // Ids are saved first because reset sets both to -1; the kept pointer becomes
                    // the primary and the landing pointer the secondary.
                    int id = primaryPointerId;
                    int otherId = secondaryPointerId;
                    int index = primaryActive ? 0 : 1;
                    reset();

                    // Start new gesture with pointer
                    prevEvent = MotionEvent.obtain(event);
                    primaryPointerId = index == 0 ? id : otherId;
                    secondaryPointerId = event.getPointerId(event.getActionIndex());
                    primaryActive = false;

                    int primaryPointerIndex = event.findPointerIndex(primaryPointerId);
                    // If the kept pointer is gone or is the same as the new one, the first other
                    // pointer in the event is used instead.
                    if (primaryPointerIndex < 0 ||
                            primaryPointerId == secondaryPointerId) {
                        primaryPointerId = event.getPointerId(findNewPointerIndex(event, secondaryPointerId, -1));
                    }

                    updateState(view, event);
                    listener.updateFrom(view, this);
                    inProgress = true;
                    break;
                }

                case MotionEvent.ACTION_MOVE:
                    updateState(view, event);

                    // transform only while the pressure has not dropped too far
                    float pc = currPressure / prevPressure;
                    if (pc > 0.67f) {
                        listener.transform(view, this);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    // A final up while in progress resets without calling endTransform, unlike
                    // cancel.
                    reset();
                    break;

                case MotionEvent.ACTION_CANCEL:
                    listener.endTransform(view, this);
                    reset();
                    break;

            }
        } else {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    primaryPointerId = event.getPointerId(0);
                    primaryActive = true;
                    break;

                case MotionEvent.ACTION_UP:
                    reset();
                    break;

                case MotionEvent.ACTION_POINTER_DOWN: {
                    if (prevEvent != null) {
                        prevEvent.recycle();
                    }
                    prevEvent = MotionEvent.obtain(event);
                    int index = event.getActionIndex();
                    int target = event.findPointerIndex(primaryPointerId);
                    secondaryPointerId = event.getPointerId(index);
                    if (target < 0 || target == index) {
                        // It is invalid to use the target pointer we were planning to pick.
                        // Pick a new one.
                        target = findNewPointerIndex(event, secondaryPointerId, -1);
                        primaryPointerId = event.getPointerId(target);
                    }
                    primaryActive = false;
                    updateState(view, event);

                    // The callback records the starting span and focus that updateState just
                    // computed.
                    listener.updateFrom(view, this);

                    inProgress = true;
                    break;
                }

            }

        }

        return true;
    }

    /**
     * Returns the lowest pointer index that is neither skipIndex nor the index of oldId, or -1
     * when none remains; with three pointers, oldId at index 1 and skipIndex 0, it returns 2.
     * Passing -1 as skipIndex skips nothing.
     */
    public final int findNewPointerIndex(final MotionEvent event, final int oldId , final int skipIndex) {
        final int pCount = event.getPointerCount();
        final int targetIndex = event.findPointerIndex(oldId);

        for (int i = 0; i < pCount; i++) {
            if (i == skipIndex || i == targetIndex) {
                continue;
            }
            return i;
        }
        return -1;
    }

    /**
     * Copies the event into currEvent and reads both tracked pointers from it and from prevEvent,
     * which must not be null. Example: primary at (100,200) and secondary at (300,260) give span
     * (200,60) and focus (200,230), the midpoint.
     */
    public final void updateState(final View view, MotionEvent event) {
        if (currEvent != null) {
            currEvent.recycle();
        }
        currEvent = MotionEvent.obtain(event);
        spanVector.set(0, 0);

        float px0 = 0, py0 = 0, px1 = 0, py1 = 0;
        float cx0 = 0, cy0 = 0, cx1 = 0, cy1 = 0;

        final MotionEvent pe = prevEvent;


        final int pv0 = pe.findPointerIndex(primaryPointerId);
        final int pv1 = pe.findPointerIndex(secondaryPointerId);
        final int cv0 = event.findPointerIndex(primaryPointerId);
        final int cv1 = event.findPointerIndex(secondaryPointerId);

        // If either pointer is missing from either event, the gesture is marked invalid and ended
        // if it had begun, and the span stays zero.
        if (pv0 < 0 || pv1 < 0 ||
             cv0 < 0 || cv1 < 0) {
            invalidGesture = true;
            Log.e("ScaleGestureDetector", "Invalid MotionEvent stream detected.", new Throwable());
            if (inProgress) {
                listener.endTransform(view, this);
            }
            return;
        }

        px0 = pe.getX(pv0);
        py0 = pe.getY(pv0);
        px1 = pe.getX(pv1);
        py1 = pe.getY(pv1);

        cx0 = event.getX(cv0);
        cy0 = event.getY(cv0);
        cx1 = event.getX(cv1);
        cy1 = event.getY(cv1);

        float spanX = cx1 - cx0;
        float spanY = cy1 - cy0;

        spanVector.set(spanX,spanY);
        focusX = cx0 + spanX * 0.5f;
        focusY = cy0 + spanY * 0.5f;

        float cp0 = event.getPressure(cv0);
        float cp1 = event.getPressure(cv1);
        currPressure = cp0 + cp1;
        float pp0 = prevEvent.getPressure(pv0);
        float pp1 = prevEvent.getPressure(pv1);
        prevPressure = pp0 + pp1;


    }




    /**
     * "Resets" the TwoFingerDetector once a gesture has been completed.
     * The active and inactive pointers are invalidated, and any resources
     * used to track info is cleared.
     */
    public final void reset() {
        if (prevEvent != null) {
            prevEvent.recycle();
            prevEvent = null;
        }
        if (currEvent != null) {
            currEvent.recycle();
            currEvent = null;
        }
        // primaryActive and the focus are left unchanged, so callers that need them set them after
        // reset.
        inProgress = false;
        primaryPointerId = -1;
        secondaryPointerId = -1;
        invalidGesture = false;
    }
}
