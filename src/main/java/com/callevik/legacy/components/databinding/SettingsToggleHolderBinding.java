/*
 * Exposes the views of the settings toggle layout as public fields and inflates that layout into
 * this type. Both inflate overloads go through ViewDataBinding.inflateInternal with
 * R.layout.settings_toggle_holder, and the shorter one supplies the default DataBindingComponent.
 * The fields are set once by the subclass constructor and never reassigned.
 */
package com.callevik.legacy.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.R;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

/**
 * Holds the two text views and the switch of the settings toggle row.
 */
public abstract class SettingsToggleHolderBinding extends ViewDataBinding {
    @NonNull
    public final CustomTypeFaceTextView text1;
    @NonNull
    public final CustomTypeFaceTextView text2;
    @NonNull
    public final SwitchCompat toggle;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
     * already found, in the order text1, text2, toggle.
     */
    protected SettingsToggleHolderBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTypeFaceTextView text1, CustomTypeFaceTextView text2, SwitchCompat toggle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text1 = text1;
        this.text2 = text2;
        this.toggle = toggle;
    }

    @NonNull
    public static SettingsToggleHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingsToggleHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the binding created for this layout extends this class. With
        // attachToRoot true, the inflated row is also added to root.
        return (SettingsToggleHolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.settings_toggle_holder, root, attachToRoot, component);
    }
}
