/*
 * Text view that adds a default line spacing, optional widow control and compound drawable
 * tinting. Widow control replaces the last space with a non-breaking space just before drawing, so
 * the final two words wrap together. The tint is a color state list kept in a field and re-applied
 * through the static filterDrawables after state changes and icon changes; filterDrawables and
 * filterDrawable are also called directly by the button and edit text in this package.
 * setTextAppearance is blocked so the typeface set through setTypeFaceWeight is not reset.
 */
package com.callevik.attendee.components;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.StyleRes;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.callevik.attendee.utils.TypeFaceFactory;
import com.callevik.ngapi.R;

public class CustomTypeFaceTextView extends AppCompatTextView {
    public static final String TAG = CustomTypeFaceTextView.class.getSimpleName();

    /**
     * Applied when no XML is given, or when XML leaves spacing at the defaults of 0 extra and 1
     * multiplier: 2 pixels extra, multiplier unchanged.
     */
    private static final float EB_LINE_SPACING_EXTRA = 2f;
    private static final float EB_LINE_SPACING_MULT = 1f;

    private ColorStateList mDrawableTint;
    /**
     * From the widont attribute; when true, onDraw applies removeWidows.
     */
    private boolean mWidont;

    private static final char NBSP = (char) 160;

    public CustomTypeFaceTextView(Context context) {
        super(context);

        init(context, null);
    }

    public CustomTypeFaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomTypeFaceTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs == null) {
            this.setLineSpacing(EB_LINE_SPACING_EXTRA, EB_LINE_SPACING_MULT);
        } else {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTypeFaceTextView);
            mDrawableTint = a.getColorStateList(R.styleable.CustomTypeFaceTextView_drawableTintColor);
            mWidont = a.getBoolean(R.styleable.CustomTypeFaceTextView_widont, false);
            a.recycle();
            // Only replaces spacing the XML left at defaults, so an explicit lineSpacingExtra or
            // lineSpacingMultiplier wins.
            if (getLineSpacingExtra() == 0 && getLineSpacingMultiplier() == 1) {
                this.setLineSpacing(EB_LINE_SPACING_EXTRA, EB_LINE_SPACING_MULT);
            }
            filterDrawables(this, mDrawableTint);
        }
    }

    private void removeWidows() {
        Editable e = Editable.Factory.getInstance()
                                     .newEditable(getText());
        // search backwards; stop if a nbsp is already in place
        for (int i = e.length() - 1; i >= 0; i--) {
            if (e.charAt(i) == NBSP) {
                break;
            } else if (e.charAt(i) == ' ') {
                // turn final space to nbsp
                e.replace(i, i + 1, String.valueOf(NBSP));
                setText(e);
                return;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mWidont) {
            // Runs before every draw, building an Editable copy of the text each time; text with
            // no space, or whose last space-like character is already a nbsp, is left untouched.
            removeWidows();
        }
        super.onDraw(canvas);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        filterDrawables(this, mDrawableTint);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        // Drawables set by resource id are re-tinted at once; filterDrawables itself calls the
        // Drawable overload, so there is no recursion back into this method.
        filterDrawables(this, mDrawableTint);
    }

    @Override
    public void setTextAppearance(Context context, @StyleRes int id) {
        throw new RuntimeException("Calling setTextAppearance on CustomTypeFaceTextView is not safe since it " + "resets the Typeface.");
    }

    public void setTypeFaceWeight(TypeFaceFactory.FontWeight weight) {
        setTypeface(TypeFaceFactory.getTypefaceFromWeight(getContext(), weight));
    }

    /*
      set tint as a color state list by resource id
     */
    public void setDrawablesTint(@ColorRes int res)  {
        // Unlike setDrawableTint, these setters store the list, so the tint survives later state
        // and drawable changes.
        mDrawableTint = getResources().getColorStateList(res);
        filterDrawables(this, mDrawableTint);
    }

    /*
     set tint as a color int
     */
    public void setDrawablesTintColor(int color) {
        mDrawableTint = ColorStateList.valueOf(color);
        filterDrawables(this, mDrawableTint);
    }

    /**
     * set tint as a color state list
     */
    public void setDrawablesTintColor(ColorStateList colorStateList) {
        mDrawableTint = colorStateList;
        filterDrawables(this, mDrawableTint);
    }

    @TargetApi(21)
    public static void filterDrawables(TextView view, ColorStateList colorStateList) {
        if (colorStateList != null) {
            // getCompoundDrawables returns left, top, right, bottom, matching DrawableLocation
            // indexes 0 to 3.
            Drawable[] drawables = view.getCompoundDrawables();
            for (int i = 0; i < 4; i ++) {
                if (drawables[i] != null) {
                    // Each drawable is wrapped for tint support and mutated so the tint does not
                    // change other users of the same drawable.
                    drawables[i] = DrawableCompat.wrap(drawables[i]);
                    DrawableCompat.setTintList(drawables[i].mutate(), colorStateList);
                }
            }
            // Re-setting installs the wrapped drawables; a null list returns before this, leaving
            // drawables and any earlier tint in place.
            view.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
    }

    /**
     * set tint as a color state list by resource id
     */
    public void setDrawableTint(@ColorRes int res, DrawableLocation location) {
        // This tint is not stored, so the next drawableStateChanged re-applies mDrawableTint
        // instead, and if that is null leaves this one in place.
        filterDrawable(this, getResources().getColorStateList(res), location);
    }

    @TargetApi(21)
    public static void filterDrawable(TextView view, ColorStateList colorStateList, DrawableLocation location) {
        if (colorStateList != null) {
            Drawable[] drawables = view.getCompoundDrawables();
            int index = location.getIndex();
            // Only the drawable at location is tinted; all four are set back so the wrapped one
            // replaces the original.
            if (drawables[index] != null) {
                drawables[index] = DrawableCompat.wrap(drawables[index]);
                DrawableCompat.setTintList(drawables[index].mutate(), colorStateList);
            }
            view.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
    }

    public static enum DrawableLocation {
        LEFT(0), TOP(1), RIGHT(2), BOTTOM(3);

        private int mIndex;
        private DrawableLocation(int index) {
            mIndex = index;
        }

        public int getIndex() {
            return mIndex;
        }
    }
}
