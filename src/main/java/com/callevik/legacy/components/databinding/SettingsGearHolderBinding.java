/*
 * Exposes the image and two text views of the settings_gear_holder layout and inflates that layout
 * into a binding. The three-argument inflate passes the default component on to the four-argument
 * one. That form asks ViewDataBinding.inflateInternal to build the concrete subclass, which feeds
 * the three views into the protected constructor here.
 */
package com.callevik.legacy.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.R;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class SettingsGearHolderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final CustomTypeFaceTextView text1;
    @NonNull
    public final CustomTypeFaceTextView text2;

    /**
     * Only stores the given views; _localFieldCount goes to the base class unchanged.
     */
    protected SettingsGearHolderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, CustomTypeFaceTextView text1, CustomTypeFaceTextView text2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.text1 = text1;
        this.text2 = text2;
    }

    @NonNull
    public static SettingsGearHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component so callers need not choose one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingsGearHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the inflated tree joins root; the returned
        // binding is cast to this type.
        return (SettingsGearHolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.settings_gear_holder, root, attachToRoot, component);
    }
}
