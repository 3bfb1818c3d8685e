/*
 * Holds a final reference to the single ImageButton of a toggle layout, set once by the
 * constructor that subclasses call with the view already found.
 */
package com.callevik.legacy.components.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconToggleBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton iconView;

    protected IconToggleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
    }
}
