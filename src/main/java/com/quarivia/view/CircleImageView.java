/*
 * Holds an image child for CircleLayout with three extra values: a name, an index position and an
 * angle in degrees. When the view is inflated from XML, the name is read from the first attribute
 * of the CircleImageView styleable. CircleLayout writes the position and angle as it places its
 * children, and it passes the name to its listeners.
 */
package com.quarivia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.circle.layout.R;

public class CircleImageView extends ImageView {

    private String       name;
    /**
     * Index of this view among the layout's children, assigned by CircleLayout.onLayout.
     */
    private int          position = 0;
    /**
     * Current angle in degrees on the circle, updated on every layout and rotation step.
     */
    private float        angle    = 0;
    
    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if(attrs!=null){
            TypedArray typeArray = getContext().obtainStyledAttributes(attrs, R.styleable.CircleImageView);
            // Index 0 of the styleable; name stays null when that attribute is absent or when the
            // view is built without attrs.
            name = typeArray.getString(0);
            typeArray.recycle();
        }
    }

    public float getAngle() {
        return angle;
    }

    public String getName() {
        return name;
    }

    public int getPosition(){
        return position;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(int position){
        this.position = position;
    }
}
