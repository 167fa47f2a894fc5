/*
 * Draws a vertical index strip of 28 labels, two symbols followed by A to Z, each in an equal
 * horizontal slice of the view height. While the user touches or drags along the strip, it reports
 * the label under the finger to a StringCallback. dispatchTouchEvent records the selected slice
 * and a touching flag, and onDraw reads both to shade the background and highlight that label.
 * toSectionLetter maps any string onto one of these labels.
 */
package com.quarivia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 显示A-Z字母列表的View
 * 
 */
public class LetterView extends View {

    /**
     * This order fixes both the drawing order and which slice yields which value.
     */
    public static String[] letters     = { "⊕", "¤", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"   };
    private Paint          paint       = new Paint();
    private float          textSize;
    private int            selectedIndex    = -1;
    private boolean        touching    = false;
    private StringCallback listener;

    /**
     * Returns the trimmed first character upper-cased when it is an ASCII letter or one of the two
     * symbols, otherwise "¤"; e.g. " bob" gives "B", while "9x", "" and null give "¤".
     */
    public static String toSectionLetter(String name) {
        if (name == null || name.trim().length() == 0) {
            return "¤";
        }

        name = name.trim();

        String firstLetter = name.substring(0, 1);

        boolean isLetter = Pattern.compile("^[⊕¤A-Za-z]+$").matcher(firstLetter).matches();

        return isLetter ? firstLetter.toUpperCase(Locale.CHINESE) : "¤";
    }

    public LetterView(Context context) {
        super(context);
        initTextSize();
    }

    public LetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTextSize();
    }

    public LetterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTextSize();
    }

    private void initTextSize() {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // Converts 10 density-independent pixels to pixels plus 0.5; e.g. density 2 gives 20.5.
        textSize = 10 * dm.density + 0.5f;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Maps touch y to a slice; e.g. height 560 gives 20 px slices, so y = 45 selects index 2,
        // "A". Indices outside 0 to 27 are ignored below.
        int index = (int) (event.getY() / getHeight() * letters.length);

        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            touching = true;
            // The callback fires only when the slice changes, and selectedIndex is updated only
            // when a listener is set.
            if (selectedIndex != index) {
                if (listener != null && index >= 0 && index < letters.length) {
                    listener.onValueSelected(letters[index]);
                    selectedIndex = index;
                    invalidate();
                }
            }
            break;
        case MotionEvent.ACTION_MOVE:
            if (selectedIndex != index) {
                if (listener != null && index >= 0 && index < letters.length) {
                    listener.onValueSelected(letters[index]);
                    selectedIndex = index;
                    invalidate();
                }
            }
            break;
        // Lifting the finger removes the shading and the highlight.
        case MotionEvent.ACTION_UP:
            touching = false;
            selectedIndex = -1;
            invalidate();
            break;
        }
        // Always consumes the event without calling super, so View's own touch handling and
        // onTouchEvent are bypassed.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (touching) {
            canvas.drawColor(0x40000000);
        }

        float height = getHeight();
        float width = getWidth();
        // The text height is not taken into account, so a short view can squeeze the labels
        // together.
        float sliceHeight = height / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(0xFFFFFFFF);
            paint.setTextSize(textSize);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);

            if (i == selectedIndex) {
                paint.setColor(0xFF3399FF);
                paint.setFakeBoldText(true);
            }

            float xPos = (width - paint.measureText(letters[i])) / 2;
            // Puts the baseline at the bottom of slice i, raised by half the spare height, which
            // roughly centers text of height textSize; e.g. slice 20 and text 20.5 gives a
            // baseline 0.25 px below the slice bottom.
            float yPos = sliceHeight * (i + 1) - (sliceHeight - textSize) / 2;

            canvas.drawText(letters[i], xPos, yPos, paint);

            // Reset clears the highlight color and fake bold, which is why every setting is
            // reapplied at the top of each iteration.
            paint.reset();// 重置画笔
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setOnLetterChangeListener(StringCallback cb) {
        this.listener = cb;
    }
}
