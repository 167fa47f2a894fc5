/*
 * Makes a copy of a loaded bitmap with rounded corners and shows it in an ImageView. display
 * passes the stored radius to roundCorners. roundCorners uses the view's scale type and size to
 * choose a source rectangle, a destination rectangle and an output size. getRoundedCornerBitmap
 * then paints a rounded mask and draws the bitmap through it. If the new bitmap cannot be
 * allocated, the source bitmap is shown unchanged.
 */
package com.nostra13.universalimageloader.core.b;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.utils.L;

/**
 * Draws bitmaps with rounded corners, fitted to the scale type of the target image view, and shows them in that view.
 */
public class RoundedBitmapDisplayer implements BitmapDisplayer {

	private final int roundPixels;

	/** @param cornerRadius radius for rounded corners */
	public RoundedBitmapDisplayer(int cornerRadius) {
		this.roundPixels = cornerRadius;
	}

	private static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int cornerRadius, Rect srcRect, Rect dstRect,
			int finalWidth, int finalHeight) {
		Bitmap output = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		Paint paint = new Paint();
		RectF rectF = new RectF(dstRect);
		paint.setAntiAlias(true);
		// The opaque rounded rectangle on a transparent canvas is the mask. SRC_IN then keeps
		// bitmap pixels only inside that shape, so the corners stay transparent. The mask must be
		// drawn before the xfermode is set.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff000000);
		canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, srcRect, rectF, paint);

		return output;
	}

	public static Bitmap roundCorners(Bitmap src, ImageView imageView, int radius) {
		int w = src.getWidth();
		int h = src.getHeight();

		int imageViewWidth = imageView.getWidth();
		int imageViewHeight = imageView.getHeight();

		// A view that has not been laid out reports zero size, so the bitmap's own dimensions
		// stand in for it.
		if (imageViewWidth <= 0) {
			imageViewWidth = w;
		}
		if (imageViewHeight <= 0) {
			imageViewHeight = h;
		}

		// Despite the names, scaleX is the bitmap's aspect ratio and scaleY is the view's. scaleY
		// > scaleX means the view is wider for its height than the bitmap.
		float scaleX = (float) w / h;
		float scaleY = (float) imageViewWidth / imageViewHeight;

		Rect targetRect = new Rect(0, 0, imageViewWidth, imageViewHeight);
		int rectLeft, rectTop, rectRight, rectBottom;
		int rWidth, rHeight;
		Rect viewRect;

		switch (imageView.getScaleType()) {
			// The bitmap is not scaled; a centered piece no larger than the view is cut out. For a
			// 400x300 bitmap in a 200x200 view, the source is (100,50,300,250) and the output is
			// 200x200.
			case CENTER:
			case MATRIX:
				rWidth = Math.min(imageViewWidth, w);
				rHeight = Math.min(imageViewHeight, h);
				rectLeft = (w - rWidth) / 2;
				rectTop = (h - rHeight) / 2;
				rectRight = rectLeft + rWidth;
				rectBottom = rectTop + rHeight;
				viewRect = new Rect(rectLeft, rectTop, rectRight, rectBottom);
				targetRect = new Rect(0, 0, rWidth, rHeight);
				break;
			case CENTER_CROP:
				// The bitmap's full width or height is kept and the other side is cropped to the
				// view's ratio, at bitmap resolution. For a 400x400 bitmap in a 200x100 view,
				// rHeight = 100*2 = 200, the source is (0,100,400,300) and the output is 400x200.
				if (scaleY > scaleX) {
					rHeight = (int) (imageViewHeight * ((float) w / imageViewWidth));
					rectTop = (h - rHeight) / 2;
					rectLeft = 0;
					rectRight = w;
					rectBottom = rectTop + rHeight;
					rWidth = rectRight;
				} else {
					rWidth = (int) ((float) h / imageViewHeight * imageViewWidth);
					rectLeft = (w - rWidth) / 2;
					rectTop = 0;
					rectRight = rectLeft + rWidth;
					rectBottom = h;
					rHeight = rectBottom;
				}
				viewRect = new Rect(rectLeft, rectTop, rectRight, rectBottom);
				targetRect = new Rect(0, 0, rWidth, rHeight);
				break;
			case CENTER_INSIDE:
				// For a 400x300 bitmap in a 200x200 view, the else branch gives 200x150 with gapY
				// 25. That is drawn at (0,25,200,175) on a 200x200 output.
				if (scaleY > scaleX) {
					rHeight = Math.min(imageViewHeight, h);
					rWidth = (int) (w / (h / (float) rHeight));
				} else {
					rWidth = Math.min(imageViewWidth, w);
					rHeight = (int) (h / (w / (float) rWidth));
				}
				int gapX = (imageViewWidth - rWidth) / 2;
				int gapY = (imageViewHeight - rHeight) / 2;
				rectLeft = 0;
				rectTop = 0;
				rectRight = w;
				rectBottom = h;
				viewRect = new Rect(rectLeft, rectTop, rectRight, rectBottom);
				targetRect = new Rect(gapX, gapY, gapX + rWidth, gapY + rHeight);
				// the output keeps the size of the view
				rWidth = imageViewWidth;
				rHeight = imageViewHeight;
				break;
			// The whole bitmap is stretched over the view-sized targetRect set before the switch.
			case FIT_XY:
				rWidth = imageViewWidth;
				rHeight = imageViewHeight;
				rectLeft = 0;
				rectTop = 0;
				rectRight = w;
				rectBottom = h;
				viewRect = new Rect(rectLeft, rectTop, rectRight, rectBottom);
				break;
			// The remaining scale types scale to fit and place the result at the top-left of an
			// output of exactly that size. A 400x300 bitmap in a 200x200 view gives 200x150.
			default:
				if (scaleY > scaleX) {
					int width = (int) (w / (h / (float) imageViewHeight));
					rWidth = width;
					rHeight = imageViewHeight;
				} else {
					int height = (int) (h / (w / (float) imageViewWidth));
					rWidth = imageViewWidth;
					rHeight = height;
				}
				rectLeft = 0;
				rectTop = 0;
				rectRight = w;
				rectBottom = h;
				viewRect = new Rect(rectLeft, rectTop, rectRight, rectBottom);
				targetRect = new Rect(0, 0, rWidth, rHeight);
				break;
		}

		Bitmap output = src;
		try {
			output = getRoundedCornerBitmap(src, radius, viewRect, targetRect, rWidth, rHeight);
		} catch (OutOfMemoryError e) {
			L.e(e, "Can't create bitmap with rounded corners. Not enough memory.");
		}
		return output;
	}

	@Override
	public Bitmap display(Bitmap bitmap, ImageView imageView, LoadedFrom loadedFrom) {
		Bitmap roundedBitmap = roundCorners(bitmap, imageView, roundPixels);
		imageView.setImageBitmap(roundedBitmap);
		return roundedBitmap;
	}
}
