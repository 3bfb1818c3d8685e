/*
 * Holds final references to an ImageButton and a TextView from one layout, so callers reach both
 * views directly instead of finding them by id.
 */
package com.callevik.legacy.components.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconButtonBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton iconView;
    @NonNull
    public final TextView textView;

    /**
     * Subclasses pass in views they have already found, and ViewDataBinding keeps the root view
     * and the local field count.
     */
    protected IconButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton iconView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.textView = textView;
    }
}
