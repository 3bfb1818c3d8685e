package com.callevik.shared.components;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.callevik.shared.R;

/**
 * Applies a colour-state tint through a colour filter, so the tint follows the pressed or other
 * drawable states on every API level.
 */
public class TintedImageView extends AppCompatImageView {

    /**
     * The color to use to tint the image
     */
    protected @Nullable ColorStateList mTintColor;

    public TintedImageView(final Context context) {
        super(context);
        init(context, null);

    }

    public TintedImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TintedImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Initialise the view
     *
     * @param context the context
     * @param attrs   the XML attributes
     */
    private void init(final Context context, final AttributeSet attrs) {
        // A view built in code has no attributes and starts untinted until a tint is set.
        if (attrs != null) {
            final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TintedImageView);
            mTintColor = attributes.getColorStateList(R.styleable.TintedImageView_tintColor);
            attributes.recycle();

            // Set up filter
            filterDrawable();
        }
    }

    /**
     * Set the tint color
     *
     * @param color the color
     */
    public void setImageTintListCompat(final ColorStateList color) {
        mTintColor = color;
        // The tint is recomputed from the current drawable state right away.
        drawableStateChanged();
    }

    /**
     * Set the tint color.
     *
     * @param color the color
     */
    public void setImageTintColor(final @ColorInt int color) {
        setImageTintListCompat(ColorStateList.valueOf(color));
    }

    /**
     * Get the color tint
     *
     * @return the color
     */
    public @ColorInt int getTintColor() {
        // With no tint set, this returns 0.
        return mTintColor != null ? mTintColor.getDefaultColor() : 0;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void filterDrawable() {
        // The layout preview uses the platform tint list on Lollipop and above. At runtime the
        // colour filter is always used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isInEditMode()) {
            setImageTintList(mTintColor);
        } else if (mTintColor == null) {
            setColorFilter(null);
        } else {
            // States that match nothing fall back to opaque black.
            final int colorForState = mTintColor.getColorForState(getDrawableState(), 0xff000000);
            final ColorFilter filterForColor = filterForColor(colorForState);
            setColorFilter(filterForColor);
        }
    }

    @Override
    protected void drawableStateChanged() {

        // Filter the drawable
        filterDrawable();
        super.drawableStateChanged();
    }

    public void setTintColor(@ColorInt final int color) {
        setImageTintColor(color);
    }

    /**
     * Return the filter for the color
     *
     * @param color the color
     *
     * @return the filter
     */
    public static ColorFilter filterForColor(@ColorInt final int color) {
        // SRC_ATOP keeps the image's alpha and replaces its colour, so an icon turns a solid tint
        // while its shape stays the same.
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
 }
