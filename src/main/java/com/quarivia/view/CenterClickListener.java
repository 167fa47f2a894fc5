package com.quarivia.view;

/**
 * Set through CircleLayout.setOnCenterClickListener. Fired by a tap inside the child-sized square
 * at the layout centre.
 */
public interface CenterClickListener {
    /**
     * Called when the center of the circle is clicked.
     */
    void onCenterClick();
}
