package com.quarivia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;

import com.circle.layout.R;

/**
 * Places children evenly on a circle, starting at angle and stepping by 360 / childCount degrees,
 * and spins them on fling. Every child must be a CircleImageView, because layout and rotation cast
 * each child to that type.
 */
public class CircleLayout extends ViewGroup {
    /**
     * Handler for item clicks.
     */
    ItemClickListener      itemClickListener                = null;
    /**
     * Handler for item selection.
     */
    ItemSelectListener     itemSelectedListener             = null;
    /**
     * Handler for center clicks.
     */
    CenterClickListener    centerClickListener              = null;
    /**
     * -1 means no child was under the last tap.
     */
    int                    pressedIndex                     = -1;
    View                   pressedView                      = null;
    int                    selectedIndex                    = 0;
    /**
     * The angle position of the first item in Degrees.
     */
    float                  angle                            = 90;
    /**
     * An item counts as selected when its angle is within half a slot of this value. It starts
     * equal to the first item's angle, which matches selectedIndex 0.
     */
    float                  targetAngle                      = angle;
    /**
     * While snapping, a fling stops once an item is within this many Degrees of the target angle.
     */
    final static float     snapWithinDegrees                = 2;
    /**
     * Decrease the velocity by this fraction on every frame. This allows for a smooth deceleration effect on
     * fling/spins.
     */
    final static float     decayRatePerFrame                = 1.0666f;
    /**
     * Set at construction time. If true, items will auto-center when spinning stops.
     */
    boolean                snapToItem                       = true;
    /**
     * Set at construction time. If true, layout will respond to fling gestures.
     */
    boolean                flingEnabled                     = true;
    /**
     * If true, layout will respond to spin gestures.
     */
    boolean                spinEnabled                      = true;
    /**
     * The radius of the circle on which the items are placed.
     */
    private int            radius                           = 0;
    /**
     * Detects fling and tap gestures.
     */
    private GestureDetector gestureDetector;
    /**
     * Array representing which quadrants of the circle must not respond to spin gestures.
     */
    boolean[]              disabledQuadrants;
    // Size of each child item, derived from the radius.
    int                    childWidth                       = 0;
    int                    childHeight                      = 0;
    /**
     * The scaled frame bitmap drawn behind the items.
     */
    private Bitmap         scaledBitmap                     = null;
    private Matrix matrix;
    /**
     * The source bitmap used to create the scaled bitmap for faster rendering.
     */
    private Bitmap         sourceBitmap                     = null;
    /**
     * The view's width and height as of the last onDraw() call.
     */
    int                    viewWidth, viewHeight;
    private int            maxChildWidth                    = 0;
    private int            maxChildHeight                   = 0;

    public CircleLayout(Context context) {
        this(context, null);
    }

    public CircleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    /**
     * Uses strict bounds, so a point exactly on an edge hits nothing. Returns the lowest-index
     * child containing the point, or -1 if none does.
     */
    int findChildIndexAt(float x, float y) {
        for (int i = 0; i < this.getChildCount(); i++) {
            View view = this.getChildAt(i);
            if (view.getLeft() < x & view.getRight() > x & view.getTop() < y & view.getBottom() > y) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Rotates the views and all sub-views by moving angle degrees.
     * 
     * @param degrees
     *            The number of degrees of rotation. Use a negative number to rotate clockwise.
     */
    void rotateBy(float degrees) {
        int count = getChildCount();
        double angleRadians;
        // Float division, e.g. 45 for 8 children and about 51.43 for 7.
        float sweep = 360f / count;

        // Wraps only once, so the angle stays in [0, 360] only while a single step is under 360
        // degrees.
        angle += degrees;

        if (angle > 360.0f) {
            angle -= 360.0f;
        } else if (angle < 0.0f) {
            angle += 360.0f;
        }

        // The field angle doubles as the running angle of each child. After the loop it has
        // advanced by count * sweep, a full 360, so it lands back on the first item.
        for (int i = 0; i < count; i++) {
            if (angle > 360.0f) {
                angle -= 360.0f;
            } else if (angle < 0.0f) {
                angle += 360.0f;
            }

            CircleImageView view = (CircleImageView) getChildAt(i);

            // A GONE child is skipped before angle advances, so its slot stays empty.
            if (view.getVisibility() == GONE) {
                continue;
            }

            angleRadians = Math.toRadians(angle);

            // Despite its name, newTop is the x coordinate passed as left. With width 550,
            // childWidth 125 and radius 200, an item at angle 0 gets x = 275 - 62 + 200 = 413.
            int newTop = Math.round((float) (viewWidth / 2 - childWidth / 2 + radius * Math.cos(angleRadians)));

            int newLeft = Math.round((float) (viewHeight / 2 - childHeight / 2 + radius * Math.sin(angleRadians)));

            view.setAngle(angle);

            // Selection is reported only while snapToItem is set. Without snapping, onSingleTapUp
            // notifies the listener instead.
            if (Math.abs(angle - targetAngle) < sweep / 2) {
                if (selectedIndex != view.getPosition()) {
                    selectedIndex = view.getPosition();

                    if (itemSelectedListener != null && snapToItem) {
                        itemSelectedListener.onItemSelect(view, selectedIndex, view.getId(), view.getName());
                    }
                }
            }

            // Arguments are left, top, right, bottom, in that order.
            view.layout(newTop, newLeft, newTop + childWidth, newLeft + childHeight);

            angle += sweep;
        }
    }

    /**
     * Starts a fling whose speed brings the given view to the target angle.
     * 
     * @param view
     *            The view to be centered.
     * 
     * @param animated
     *            True when called at the end of a fling; the started fling then does not center again.
     */
    void centerOnView(CircleImageView view, boolean animated) {
        // Computes a fling speed that brings the view to targetAngle and posts a FlingRunnable
        // with it.
        float speed, accumulatedDegrees;
        int direction;

        // Make sure the angle is positive (and therefore converge on the target angle
        // from above.)
        if (snapToItem) {
            speed = 1.0f;
            accumulatedDegrees = 0.0f;
            // delta is first moved into [0, 360), then the shorter way round is taken. Target 90
            // with the view at 100 gives -10, then 350, then 10 degrees with direction -1.
            float delta = targetAngle - view.getAngle();

            if (delta < 0.0f) {
                delta += 360.0f;
            }

            if (delta > 180) {
                direction = -1;
                delta = 360.0f - delta;
            } else {
                direction = 1;
            }

            // Runs the decay backwards: start at speed 1, grow by the decay ratio each frame and
            // add speed / 75 degrees per frame until delta is covered. The final speed then decays
            // frame by frame over roughly that distance.
            while (accumulatedDegrees < delta) {
                accumulatedDegrees += speed / 75.0f;
                speed *= decayRatePerFrame;
            }

            // The third argument makes the new fling recenter when it ends. Passing !animated
            // means a call made at the end of a fling does not start another centering.
            this.post(new FlingRunnable(CircleLayout.this, direction * speed, !animated));
        }
    }

    /**
     * Determines which quadrant (x,y) is in.
     * 
     * @param x :the x position.
     * @param y :the y position
     * @return The quadrant pointed to by (x,y), where quadrants are determined as follows: Q2 | Q1 over Q3 | Q4
     */
    static int quadrant(double x, double y) {
        // Points on an axis count as the right half (x = 0) and the upper half (y = 0).
        if (x >= 0) {
            return y >= 0 ? 1 : 4;
        } else {
            return y >= 0 ? 2 : 3;
        }
    }

    /**
     * Initializes the layout with the specified attributes.
     * 
     * @param attrs
     *            The attributes as specified by the XML layout file.
     */
    protected void initAttributes(AttributeSet attrs) {
        gestureDetector = new GestureDetector(getContext(), new FlingGestureListener(this));

        // Has size 5 so quadrant numbers 1 to 4 index it directly; index 0 is unused. All entries
        // start false.
        disabledQuadrants = new boolean[5];

        if(attrs!=null){
            TypedArray typeArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.Circle);

            // Attribute 1 is the start angle, defaulting to 90, and targetAngle copies it.
            angle = typeArray.getInt(1, 90);
            targetAngle = angle;
            snapToItem = typeArray.getBoolean(2, true);
            flingEnabled = typeArray.getBoolean(3, true);

            // Snapping is carried out by FlingRunnable, so it is turned off along with fling.
            if (!flingEnabled) {
                snapToItem = false;
            }

            if (sourceBitmap == null) {
                // Attribute 0 is the frame drawable; -1 means it is absent.
                int sourceResourceId = typeArray.getResourceId(0, -1);
                if (sourceResourceId != -1) {
                    sourceBitmap = BitmapFactory.decodeResource(getResources(), sourceResourceId);
                }
            }

            typeArray.recycle();

            if (matrix == null) {
                matrix = new Matrix();
            } else {
                matrix.reset();
            }
        }

        // A ViewGroup skips onDraw by default, so drawing is enabled here.
        setWillNotDraw(false);
    }

    /**
     * Registers the specified listener for item click events.
     * 
     * @param listener
     *            The listener that will be called.
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Registers the specified listener for center click events.
     * 
     * @param listener
     *            The listener that will be called.
     */
    public void setOnCenterClickListener(CenterClickListener listener) {
        this.centerClickListener = listener;
    }

    /**
     * Registers the specified listener for items selection events.
     * 
     * @param listener
     *            The listener that will be called.
     */
    public void setOnItemSelectedListener(ItemSelectListener listener) {
        this.itemSelectedListener = listener;
    }

    /**
     * Gets the currently selected menu item.
     * 
     * @return The view that is currently selected.
     */
    public View getSelectedItem() {
        return selectedIndex >= 0 ? getChildAt(selectedIndex) : null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // viewWidth and viewHeight are read by rotateBy and the gesture listener. They are only
        // set here, so they stay 0 until the first draw.
        viewHeight = getHeight();
        viewWidth = getWidth();

        // Only render a bitmap of the frame if there is something to
        // draw
        if (sourceBitmap != null) {
            // The frame is scaled once and cached. A later change of radius does not rescale it.
            if (scaledBitmap == null) {
                matrix = new Matrix();

                // Calculate the scale required for the frame to span the circle of items.
                float scaleWidth = ((float) ((radius + childWidth / 5) * 2)) / sourceBitmap.getWidth();
                // The frame side is 2 * (radius + childWidth / 5), e.g. 2 * (200 + 25) = 450 px.
                // Both axes use childWidth.
                float scaleHeight = ((float) ((radius + childWidth / 5) * 2)) / sourceBitmap.getHeight();

                // Create a new scaled bitmap
                matrix.postScale(scaleWidth, scaleHeight);

                scaledBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(),
                        matrix, false);
            } // end if (scaledBitmap == null)

            if (scaledBitmap != null) {
                // Centres the frame in the view.
                int left = (viewWidth - scaledBitmap.getWidth()) / 2;
                int top = (viewHeight - scaledBitmap.getHeight()) / 2;

                // The canvas rotation is fixed at zero.
                canvas.rotate(0, viewWidth / 2, viewHeight / 2);

                // Draw the frame bitmap in the correct location
                canvas.drawBitmap(scaledBitmap, left, top, null);
            } // end if (scaledBitmap != null)
        }// end if (sourceBitmap != null)
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;

        int count = getChildCount();

        // Calculate the radius from the width and height of the layout
        radius = width <= height ? (int) (width / 2.75)
                : (int) (height / 2.75);

        // Reduce the size of the child view
        childWidth = (int) (radius / 1.6);
        childHeight = (int) ((radius / 1.6));

        double angleRadians;
        // Counts GONE children too, so they keep a slot on the circle.
        float sweep = 360f / count;

        /*
         * Layout the items
         */

        int newTop, newLeft;

        for (int i = 0; i < count; i++) {
            CircleImageView view = (CircleImageView) getChildAt(i);
            if (view.getVisibility() == GONE) {
                continue;
            }

            if (angle > 360.0f) {
                angle -= 360.0f;
            } else if (angle < 0.0f) {
                angle += 360.0f;
            }

            view.setAngle(angle);

            // rotateBy copies this index into selectedIndex.
            view.setPosition(i);

            // Convert angle to radians
            angleRadians = Math.toRadians(angle);

            newTop = Math.round((float) ((width / 2 - childWidth / 2) + radius * Math.cos(angleRadians)));

            newLeft = Math.round((float) ((height / 2 - childHeight / 2) + radius * Math.sin(angleRadians)));

            view.layout(newTop, newLeft, newTop + childWidth, newLeft + childHeight);

            angle += sweep;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int actualWidth, actualHeight;

        // Figure out how big we need to be.
        maxChildWidth = maxChildHeight = 0;
        // First pass measures each child at most the available size; second pass remeasures every
        // child exactly at the largest size, so all children share one size.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST);
        int count = getChildCount();

        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);

            if (view.getVisibility() == GONE) {
                continue;
            }

            view.measure(childWidthSpec, childHeightSpec);
            maxChildWidth = Math.max(maxChildWidth, view.getMeasuredWidth());
            maxChildHeight = Math.max(maxChildHeight, view.getMeasuredHeight());
        }

        // Measure again with that size.
        int exactWidthSpec = MeasureSpec.makeMeasureSpec(maxChildWidth, MeasureSpec.EXACTLY);
        int exactHeightSpec = MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.EXACTLY);

        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);

            if (view.getVisibility() == GONE) {
                continue;
            }

            view.measure(exactWidthSpec, exactHeightSpec);
        }

        // Figure our own size from the largest child.
        actualWidth = resolveSize(maxChildWidth, widthMeasureSpec);
        // The layout's own size comes from the largest child, limited by the parent's spec.
        actualHeight = resolveSize(maxChildHeight, heightMeasureSpec);

        setMeasuredDimension(actualWidth, actualHeight);
    }

}
