/*
 * Animates one spin of a CircleLayout by re-posting itself each frame. Each frame rotates the
 * layout by velocity/75 degrees and then divides the velocity by the decay rate, until the
 * velocity is 5 or below. If animating is set, it then centers the selected item, and that call
 * posts a second, non-animating run.
 */
package com.quarivia.view;

class FlingRunnable implements Runnable {
    final CircleLayout layout;
    boolean            animating;
    private float      velocity;
    float              sliceAngle;

    public FlingRunnable(CircleLayout layout, float velocity) {
        this(layout, velocity, true);
    }

    public FlingRunnable(CircleLayout layout, float velocity, boolean animating) {
        this.layout = layout;
        this.animating = true;
        this.velocity = velocity;
        // Float division, so the slice size is exact for any child count.
        this.sliceAngle = 360f / layout.getChildCount();
        this.animating = animating;
    }

    @Override
    public void run() {

        if (Math.abs(velocity) > 5 && layout.spinEnabled) {
            if (layout.snapToItem) {
                // With snapping on, a slow spin stops early once the offset from the target,
                // modulo one slice, is under snapWithinDegrees; e.g. 8 children give 45-degree
                // slices.
                if (Math.abs(velocity) < 200
                        && Math.abs((layout.angle - layout.targetAngle)) % sliceAngle < CircleLayout.snapWithinDegrees) {
                    return;
                }
            }
            layout.rotateBy(velocity / 75);
            velocity /= CircleLayout.decayRatePerFrame;
            layout.post(this);
        } else {
            // Clearing the flag first makes the centering request happen at most once per
            // runnable.
            if (animating) {
                animating = false;
                layout.centerOnView((CircleImageView) layout.getChildAt(layout.selectedIndex), true);
            }

        }
    }
}
