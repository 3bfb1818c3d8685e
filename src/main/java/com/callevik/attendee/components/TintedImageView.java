/*
 * Tints an ImageView's drawable with a color chosen from a ColorStateList according to the view's
 * current drawable state. The list comes from the tintColor XML attribute or one of the two
 * setters, and each setter reapplies the tint through drawableStateChanged. The framework also
 * calls that method on state changes such as press or focus, so the tint follows the state.
 * filterDrawable uses the platform tint list in the layout editor and a SRC_ATOP color filter
 * otherwise.
 */
package com.callevik.attendee.components;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.callevik.ngapi.R;

public class TintedImageView extends ImageView {
    public static final transient String TAG = TintedImageView.class.getName();

    /**
     * Null means no tint, and filterDrawable then clears the color filter.
     */
    @Nullable
    protected ColorStateList mTintColor;

    public TintedImageView(Context context) {
        super(context);
        init(context, null);
    }

    public TintedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TintedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Without attributes no tint is read and init applies no filter; one is applied once a
        // setter is called.
        if (attrs != null) {
            TypedArray typedArray =
                    context.obtainStyledAttributes(attrs, R.styleable.TintedImageView);
            mTintColor = typedArray.getColorStateList(R.styleable.TintedImageView_tintColor);
            typedArray.recycle();
            filterDrawable();
        }
    }

    public void setImageTintListCompat(ColorStateList tintColor) {
        mTintColor = tintColor;
        drawableStateChanged();
    }

    public void setImageTintColor(int color) {
        mTintColor = ColorStateList.valueOf(color);
        drawableStateChanged();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void filterDrawable() {
        // In the layout editor on Lollipop or later, the platform image tint list is used instead
        // of a color filter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isInEditMode()) {
            setImageTintList(mTintColor);
        } else if (mTintColor == null) {
            setColorFilter(null);
        } else {
            // Black is used when the list has no color for the current drawable state.
            int color = mTintColor.getColorForState(getDrawableState(), Color.BLACK);
            setColorFilter(filterForColor(color));
        }
    }

    @Override
    protected void drawableStateChanged() {
        filterDrawable();
        super.drawableStateChanged();
    }

    public static ColorFilter filterForColor(int color) {
        // SRC_ATOP paints the color only where the drawable is opaque, so the drawable keeps its
        // shape and alpha.
        return new PorterDuffColorFilter((color), PorterDuff.Mode.SRC_ATOP);
    }

}
