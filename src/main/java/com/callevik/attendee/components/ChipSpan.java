/*
 * Draws a text label as a chip inside a span of text. getSize measures the label plus padding and
 * caches the result in mWidth. draw then paints the background drawable over that width, the
 * label, and, when focused, a white cross on the right. Because draw reads mWidth, the text layout
 * must call getSize before draw, which is the usual order for a ReplacementSpan. Padding, colours
 * and drawables are all read from resources when the span is built.
 */
package com.callevik.attendee.components;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import com.callevik.attendee.R;
import com.callevik.shared.objects.EventCategory;

/**
 * Chip representation of Event Category.
 */
public class ChipSpan extends ReplacementSpan {

    private int mBottomPadding;
    private int mSidePadding;
    boolean mFocussed;
    /**
     * Chip width in pixels, set by getSize and reused by draw for the background bounds and the
     * cross position.
     */
    int mWidth;
    Drawable mBackground;
    int mCrossPadding;
    int mTextColor;
    Bitmap mCross;
    private String mTitle;

    public ChipSpan(Context context, EventCategory category, boolean focussed) {
        init(context, category.getShortNameLocalized(), focussed);
    }

    public ChipSpan(Context context, String title, boolean focussed) {
        init(context, title, focussed);
    }

    private void init(Context context, String title, boolean focussed) {
        mTitle = title;
        mFocussed = focussed;

        Resources resources = context.getResources();
        mBottomPadding = resources.getDimensionPixelSize(R.dimen.chip_bottom_padding);
        mSidePadding = resources.getDimensionPixelSize(R.dimen.chip_side_padding);
        mCrossPadding = resources.getDimensionPixelSize(R.dimen.chip_label_padding);
        mTextColor = resources.getColor(R.color.chip_foreground);
        mBackground = resources.getDrawable(R.drawable.chip_background);
        Drawable crossDrawable = resources.getDrawable(R.drawable.ic_cross_16dp);
        // The cross drawable must be a BitmapDrawable; any other drawable type makes this cast
        // throw.
        mCross = ((BitmapDrawable) crossDrawable).getBitmap();

        if (focussed) {
            mBackground.setState(new int[]{android.R.attr.state_focused});
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // Unfocused, the width is the text plus side padding at both ends. Focused, the right side
        // padding is replaced by the cross with one cross padding on each side. With text 40, side
        // 8, cross 16 and cross padding 4, that gives 56 unfocused and 72 focused. The font
        // metrics are left alone, so the line height does not change.
        mWidth = (int) paint.measureText(mTitle) + mSidePadding;
        if (mFocussed) {
            mWidth += mCross.getWidth() + (mCrossPadding * 2);
        } else {
            mWidth += mSidePadding;
        }
        return mWidth;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The chip reaches mBottomPadding below the line bottom.
        int height = bottom - top + mBottomPadding;
        int left = (int) x;
        mBackground.setBounds(left, top, left + mWidth, top + height);
        mBackground.draw(canvas);
        if (mFocussed) {
            ColorFilter previousFilter = paint.getColorFilter();
            // The cross is tinted white, and the filter is put back afterwards because the same
            // Paint draws the rest of the text.
            paint.setColorFilter(new PorterDuffColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_ATOP));
            // The cross is right-aligned, 1.5 cross paddings in from the chip's right edge. It is
            // centred vertically within the chip height measured from top.
            canvas.drawBitmap(mCross, left + mWidth - mCross.getWidth() - (int) (mCrossPadding * 1.5), top + (height - mCross.getHeight()) / 2, paint);
            paint.setColorFilter(previousFilter);
        }
        // Only a copy is recoloured, so the caller's Paint keeps its colour for the other
        // characters.
        Paint copy = new Paint(paint);
        copy.setColor(mTextColor);
        canvas.drawText(mTitle, mSidePadding + x, y, copy);
    }
}
