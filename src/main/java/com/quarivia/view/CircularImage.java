/*
 * Supplies MaskedImage with an oval mask the size of the view, so the image shows only inside the
 * ellipse inscribed in its bounds, a circle when width equals height.
 */
package com.quarivia.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

public class CircularImage extends MaskedImage {

    public CircularImage(Context context) {
        super(context);
    }

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public Bitmap createMask() {
        // Pixels outside the oval stay fully transparent; under DST_IN only the mask's alpha
        // counts, so the black fill color has no visible effect.
        Bitmap mask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xff000000);

        // These are the oval's right and bottom edges, not its center.
        float cx = getWidth();
        float cy = getHeight();
        canvas.drawOval(new RectF(0, 0, cx, cy), paint);

        return mask;
    }
}
