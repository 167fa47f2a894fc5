/*
 * Turns gestures detected on a CircleLayout into rotation and clicks, reading and writing the
 * layout's package-visible fields directly. A fling posts a FlingRunnable whose signed velocity
 * sets the spin direction; the sign is chosen from the quadrants where the fling started and
 * ended. A single tap on a child marks it pressed, centers it through centerOnView and reports it
 * to the listeners. A tap that hits no child but falls in a child-sized square at the view center
 * is reported as a center click.
 */
package com.quarivia.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {

    final CircleLayout layout;

    FlingGestureListener(CircleLayout layout) {
        super();
        this.layout = layout;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        int q1, q2;

        if (!layout.flingEnabled)
            return false;

        // Shifts the coordinates so the view center is the origin with y pointing up; e.g. in a
        // 400 by 400 view a touch at (300, 100) becomes (100, 100), quadrant 1.
        q1 = CircleLayout.quadrant(e1.getX() - layout.viewWidth / 2, layout.viewHeight - e1.getY()
                - layout.viewHeight / 2);

        q2 = CircleLayout.quadrant(e2.getX() - layout.viewWidth / 2, layout.viewHeight - e2.getY()
                - layout.viewHeight / 2);

        // For these start/end quadrant pairs the summed velocity is negated, reversing the spin;
        // index 3 of disabledQuadrants decides the 2-to-4 and 4-to-2 diagonal flings.
        if ((q1 == 2 && q2 == 2 && Math.abs(velocityX) < Math.abs(velocityY)) || (q1 == 3 && q2 == 3)
                || (q1 == 1 && q2 == 3) || (q1 == 4 && q2 == 4 && Math.abs(velocityX) > Math.abs(velocityY))
                || ((q1 == 2 && q2 == 3) || (q1 == 3 && q2 == 2)) || ((q1 == 3 && q2 == 4) || (q1 == 4 && q2 == 3))
                || (q1 == 2 && q2 == 4 && layout.disabledQuadrants[3])
                || (q1 == 4 && q2 == 2 && layout.disabledQuadrants[3])) {

            layout.post(new FlingRunnable(layout, -1 * (velocityX + velocityY)));
        } else {

            layout.post(new FlingRunnable(layout, velocityX + velocityY));
        }

        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {

        CircleImageView view;
        boolean retValue;

        // findChildIndexAt returns -1 when no child contains the point.
        layout.pressedIndex = layout.findChildIndexAt(event.getX(), event.getY());

        if (layout.pressedIndex >= 0) {
            layout.pressedView = layout.getChildAt(layout.pressedIndex);

            layout.pressedView.setPressed(true);
        } else {
            // On a miss, only a tap inside a child-sized square around the view center counts, and
            // it is consumed only when a center listener is set.
            float left = layout.viewWidth / 2, top = layout.viewHeight / 2;

            if (event.getX() < left + layout.childWidth / 2 && event.getX() > left - layout.childWidth / 2
                    && event.getY() < top + layout.childHeight / 2 && event.getY() > top - layout.childHeight / 2
                    && layout.centerClickListener != null) {
                layout.centerClickListener.onCenterClick();
                return true;
            }
        }

        if (layout.pressedView != null) {
            view = (CircleImageView) layout.pressedView;

            if (layout.selectedIndex != layout.pressedIndex) {
                layout.centerOnView(view, false);

                // With snapToItem on, the fling posted by centerOnView lets rotateBy report the
                // new selection; with it off, centerOnView does nothing, so both listeners are
                // called here directly.
                if (!layout.snapToItem) {
                    // Notify of the item selection change
                    if (layout.itemSelectedListener != null) {
                        layout.itemSelectedListener.onItemSelect(layout.pressedView, layout.pressedIndex,
                                layout.pressedView.getId(), view.getName());
                    }
                    if (layout.itemClickListener != null) {
                        layout.itemClickListener.onItemClick(layout.pressedView, layout.pressedIndex,
                                layout.pressedView.getId(), view.getName());
                    }
                }
            } else {
                // Tapping the already selected item re-centers it and reports a click whether or
                // not snapping is on.
                layout.centerOnView(view, false);
                if (layout.itemClickListener != null) {
                    layout.itemClickListener.onItemClick(layout.pressedView, layout.pressedIndex,
                            layout.pressedView.getId(), view.getName());
                }
            }

            retValue = true;
        } else {
            retValue = super.onSingleTapUp(event);
        }

        return retValue;
    }

}
