/*
 * Exposes the checkbox and two text views of the settings_checkbox_holder layout and inflates that
 * layout into a binding. The three-argument inflate adds DataBindingUtil's default component and
 * defers to the four-argument form. That form asks ViewDataBinding.inflateInternal for the
 * concrete subclass, whose constructor hands the three views to the protected constructor here.
 */
package com.callevik.legacy.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.R;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class SettingsCheckboxHolderBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox checkbox;
    @NonNull
    public final CustomTypeFaceTextView text1;
    @NonNull
    public final CustomTypeFaceTextView text2;

    /**
     * Stores the views as given; _localFieldCount is forwarded to the base class, which uses it as
     * the number of observed fields.
     */
    protected SettingsCheckboxHolderBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox checkbox, CustomTypeFaceTextView text1, CustomTypeFaceTextView text2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.text1 = text1;
        this.text2 = text2;
    }

    @NonNull
    public static SettingsCheckboxHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component so callers can ignore it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingsCheckboxHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true and root is non-null, the inflated view is added to root; the
        // result is cast to this abstract type.
        return (SettingsCheckboxHolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.settings_checkbox_holder, root, attachToRoot, component);
    }
}
