/*
 * Exposes the number field, radio button and two text views of the settings_int_field layout and
 * inflates that layout into a binding. The three-argument inflate fills in the default component
 * and defers to the four-argument one. That form calls ViewDataBinding.inflateInternal to build
 * the concrete subclass, which passes the four views to the protected constructor here.
 */
package com.callevik.legacy.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.R;
import com.callevik.legacy.components.ui.CustomTypeFaceEditText;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class SettingsIntFieldBinding extends ViewDataBinding {
    @NonNull
    public final CustomTypeFaceEditText intField;
    @NonNull
    public final RadioButton radio;
    @NonNull
    public final CustomTypeFaceTextView text1;
    @NonNull
    public final CustomTypeFaceTextView text2;

    /**
     * Stores the four views in parameter order; _localFieldCount is forwarded to the base class as
     * the observed-field count.
     */
    protected SettingsIntFieldBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTypeFaceEditText intField, RadioButton radio, CustomTypeFaceTextView text1, CustomTypeFaceTextView text2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.intField = intField;
        this.radio = radio;
        this.text1 = text1;
        this.text2 = text2;
    }

    @NonNull
    public static SettingsIntFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingsIntFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true and root is non-null, the inflated tree is added to root; the
        // result is cast to this abstract type.
        return (SettingsIntFieldBinding) ViewDataBinding.inflateInternal(inflater, R.layout.settings_int_field, root, attachToRoot, component);
    }
}
