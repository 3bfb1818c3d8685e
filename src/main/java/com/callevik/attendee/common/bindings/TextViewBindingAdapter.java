/*
 * Static helpers that put a tinted drawable in the start or end slot of a TextView's relative
 * compound drawables and keep the other three slots as they were. The two-argument forms tint with
 * the view's own text colors, so the icon follows the same state colors as the text, such as a
 * disabled or pressed color.
 */
package com.callevik.attendee.common.bindings;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

public class TextViewBindingAdapter {
    public static void setTintedDrawableStart(TextView view, Drawable drawable) {
        setTintedDrawableStart(view, drawable, view.getTextColors());
    }

    public static void setTintedDrawableStart(TextView view, Drawable drawable, ColorStateList tint) {
        // mutate gives this drawable its own state, so the tint does not spread to other users of
        // the same drawable resource; wrap lets DrawableCompat apply a tint list on older
        // platforms.
        Drawable coloredIcon = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(coloredIcon, tint);
        Drawable[] compoundDrawables = view.getCompoundDrawablesRelative();
        // The relative slots are ordered start, top, end, bottom, so index 0 is the start icon and
        // the other three are passed back unchanged.
        compoundDrawables[0] = coloredIcon;
        // Each drawable is sized to its intrinsic width and height, so icons are not scaled to the
        // text.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(coloredIcon, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
    }

    public static void setTintedDrawableEnd(TextView view, Drawable drawable) {
        setTintedDrawableEnd(view, drawable, view.getTextColors());
    }

    public static void setTintedDrawableEnd(TextView view, Drawable drawable, ColorStateList tint) {
        Drawable coloredIcon = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(coloredIcon, tint);
        Drawable[] compoundDrawables = view.getCompoundDrawablesRelative();
        compoundDrawables[2] = coloredIcon;
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], coloredIcon, compoundDrawables[3]);
    }
}
