/*
 * Button whose compound drawables are tinted with a color state list read from the
 * drawableTintColor attribute of the CustomTypeFaceTextView styleable, through that class's static
 * filterDrawables helper. The tint is stored and re-applied after each drawable state change and
 * whenever setDrawablesTint replaces it; a null tint leaves drawables as they are.
 */
package com.callevik.attendee.components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;

import com.callevik.ngapi.R;

public class CustomTypeFaceButton extends Button {
    private ColorStateList mDrawableTint;

    public CustomTypeFaceButton(Context context) {
        super(context);
        init(context, null);
    }

    public CustomTypeFaceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomTypeFaceButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Without attributes the tint stays null, so nothing is tinted until setDrawablesTint is
        // called.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTypeFaceTextView);
            mDrawableTint = a.getColorStateList(R.styleable.CustomTypeFaceTextView_drawableTintColor);
            a.recycle();
            CustomTypeFaceTextView.filterDrawables(this, mDrawableTint);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        CustomTypeFaceTextView.filterDrawables(this, mDrawableTint);
    }

    public void setDrawablesTint(ColorStateList tint) {
        this.mDrawableTint = tint;

        CustomTypeFaceTextView.filterDrawables(this, mDrawableTint);
    }
}
