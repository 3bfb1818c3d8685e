package com.callevik.attendee.legacy.common.bindings;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Binding adapters for TextView
 */

public class TextViewBindingAdapter {

    /**
     * The drawable is mutated before wrapping so the tint does not spread to other users of the
     * same drawable constant state. The top, end and bottom drawables are kept.
     */
    public static void setTintedDrawableStart(TextView view, Drawable drawable, ColorStateList colorStateList) {
        // Wrap Drawable to be able to tint.
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(wrappedDrawable, colorStateList);
        Drawable[] relativeDrawables = view.getCompoundDrawablesRelative();
        // Relative slots are start, top, end, bottom, so slot 0 is the start drawable being
        // replaced.
        relativeDrawables[0] = wrappedDrawable;
        // Use relative method for RTL support.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(wrappedDrawable, relativeDrawables[1], relativeDrawables[2], relativeDrawables[3]);
    }

}
