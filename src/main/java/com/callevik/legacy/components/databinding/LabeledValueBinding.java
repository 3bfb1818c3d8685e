/*
 * Holds the label and text views of a two-text layout and stores whatever a subclass passes to its
 * protected constructor. There is no inflate method here, so a subclass always supplies the
 * instance.
 */
package com.callevik.legacy.components.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class LabeledValueBinding extends ViewDataBinding {
    @NonNull
    public final CustomTypeFaceTextView label;
    @NonNull
    public final CustomTypeFaceTextView text;

    protected LabeledValueBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTypeFaceTextView label, CustomTypeFaceTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.text = text;
    }
}
