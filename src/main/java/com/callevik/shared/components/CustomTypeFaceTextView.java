/*
 * A TextView that applies a default line spacing, can tint its compound drawables from a color
 * state list, and can keep the last word from sitting alone on a line. Construction reads the tint
 * and the widont flag from XML. Later changes to the drawables, their state or the tint run the
 * static filterDrawables again with the stored tint. The widow handling runs on each draw, before
 * the superclass paints the text.
 */
package com.callevik.shared.components;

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

import com.callevik.shared.R;
import com.callevik.shared.utilities.TypeFaceFactory;

public class CustomTypeFaceTextView extends AppCompatTextView {

    /* The extra line spacing (absolute spacing between lines, in pixels) */
    private static final float EB_LINE_SPACING_EXTRA = 2.0f;

    /* The line spacing multiplier. */
    private static final float EB_LINE_SPACING_MULT  = 1.15f;

    /**
     * Non-breaking space. Putting it in place of the last ordinary space binds the final two
     * words, so they wrap as one unit.
     */
    private static final char NBSP = '\u00A0';

    /**
     * Set from the widont XML attribute. When true, every onDraw rewrites the text through
     * removeWidows.
     */
    private boolean mWidont;
    /**
     * Kept so the tint can be applied again whenever the compound drawables are replaced or change
     * state. Null means drawables are left untouched.
     */
    private ColorStateList mDrawableTint;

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

        // Without attributes only the default spacing is applied
        if (attrs == null) {
            setLineSpacing(EB_LINE_SPACING_EXTRA, EB_LINE_SPACING_MULT);
            return;
        }

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTypeFaceTextView);
        mDrawableTint = a.getColorStateList(R.styleable.CustomTypeFaceTextView_drawableTintColor);
        mWidont = a.getBoolean(R.styleable.CustomTypeFaceTextView_widont, false);
        a.recycle();

        // Only set default spacing if the xml doesn't provide any
        if (getLineSpacingExtra() == 0 && getLineSpacingMultiplier() == 1) {
            setLineSpacing(EB_LINE_SPACING_EXTRA, EB_LINE_SPACING_MULT);
        }

        // Colorize compound drawables if provided
        filterDrawables(this, mDrawableTint);

    }

    /**
     * Scans backward from the end and turns the last plain space into NBSP. Meeting an NBSP first
     * stops the scan, so repeat calls from onDraw change nothing after the first. For example, in
     * "Hello big world" index 9 becomes NBSP, and the next pass stops at index 9. Text with no
     * space is left as is.
     */
    private void removeWidows() {
        final Editable text = Editable.Factory.getInstance().newEditable(getText());
        for (int i = text.length() - 1; i >= 0; i--) {
            if (text.charAt(i) == NBSP) {
                break;
            } else if (text.charAt(i) == ' ') {
                text.replace(i, (i + 1), String.valueOf(NBSP));
                setText(text);
                break;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mWidont) {
            removeWidows();
        }
        super.onDraw(canvas);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        // If this drawable has state changed based on changing its text, recolor its icons
        filterDrawables(this, mDrawableTint);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        filterDrawables(this, mDrawableTint);
    }

    @Override
    public void setTextAppearance(Context context, @StyleRes int resid) {
        // Because setTextAppearance resets the Typeface, it's important not to call this method.
        throw new RuntimeException(
                "Calling setTextAppearance on CustomTypeFaceTextView is not safe since it resets the Typeface.");
    }

    /**
     * Replaces the typeface with the one TypeFaceFactory resolves for the given weight.
     */
    public void setTypeFaceWeight(final TypeFaceFactory.FontWeight weight) {
        setTypeface(TypeFaceFactory.getTypefaceFromWeight(getContext(), weight));
    }

    /**
     * Each tint setter stores the tint first, so later redraws and drawable swaps reuse it. It
     * then tints the current drawables at once.
     */
    public void setDrawablesTint(@ColorRes int resource) {
        mDrawableTint = getResources().getColorStateList(resource);
        filterDrawables(this, mDrawableTint);
    }

    public void setDrawablesTintColor(int color) {
        mDrawableTint = ColorStateList.valueOf(color);
        filterDrawables(this, mDrawableTint);
    }

    public void setDrawablesTintColor(ColorStateList color) {
        mDrawableTint = color;
        filterDrawables(this, mDrawableTint);
    }

    /**
     * Wraps each non-null compound drawable and calls mutate, so the tint does not spread to other
     * users of the same drawable state. It then applies the tint list and sets the drawables back
     * in left, top, right, bottom order. The method is static so other TextViews can use it too.
     */
    public static void filterDrawables(TextView view, ColorStateList tint) {

        // Don't need to recolor this view
        if (tint == null) {
            return;
        }

        final Drawable[] drawables = view.getCompoundDrawables();
        for (int idx = 0; idx < 4; ++idx) {
            if (drawables[idx] != null) {
                drawables[idx] = DrawableCompat.wrap(drawables[idx]);
                DrawableCompat.setTintList(drawables[idx].mutate(), tint);
            }
        }
        // This is the Drawable overload, which this class does not override. So the call does not
        // come back into filterDrawables through the int overload.
        view.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}
