/*
 * Draws the drawable stretched to the view bounds and then keeps only the pixels where a
 * subclass-supplied mask is opaque. onDraw draws into an offscreen layer, composites the mask over
 * it with DST_IN, and restores the layer. The mask is created on the first draw and reused until
 * it is recycled. Any exception during drawing is swallowed and a message is printed to standard
 * output.
 */
package com.quarivia.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public abstract class MaskedImage extends ImageView {

    /**
     * DST_IN keeps the image already drawn, scaled by the mask's alpha.
     */
    private static final Xfermode maskXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

    private Bitmap                mask;
    private Paint                 paint;

    public MaskedImage(Context context) {
        super(context);
    }

    public MaskedImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskedImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract Bitmap createMask();

    @Override
    protected void onDraw(Canvas canvas) {
        try{

            Drawable drawable = getDrawable();

            if (drawable == null) {
                return;
            }
    
            // The paint is created once and reused on every draw.
            if (paint == null) {
                paint = new Paint();
                paint.setFilterBitmap(false);
                paint.setXfermode(maskXfermode);
            }
    
            // The separate layer confines DST_IN to this image; without it the mask would also
            // erase whatever was drawn beneath the view.
            int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
            drawable.setBounds(0, 0, getWidth(), getHeight());
            drawable.draw(canvas);
            // The cached mask is rebuilt only when it is absent or recycled, not when the view
            // size changes.
            if (mask == null || mask.isRecycled()) {
                mask = createMask();
            }
            canvas.drawBitmap(mask, 0, 0, paint);
            canvas.restoreToCount(saveCount);
        }catch(Exception e){
            System.out.println("localStringBuilder=="+new StringBuilder().append("Attempting to draw with recycled bitmap. View ID = "));            
        }
    }

}
