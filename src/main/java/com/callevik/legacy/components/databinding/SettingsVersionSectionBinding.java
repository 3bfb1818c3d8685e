/*
 * Gives typed access to the title and version text views of the settings version section and
 * inflates R.layout.settings_version_section into this type. The three-argument inflate fills in
 * DataBindingUtil.getDefaultComponent() and calls the four-argument one. That overload does the
 * inflation through ViewDataBinding.inflateInternal.
 */
package com.callevik.legacy.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.R;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

/**
 * Holds the title and the version text of the settings version section.
 */
public abstract class SettingsVersionSectionBinding extends ViewDataBinding {
    @NonNull
    public final CustomTypeFaceTextView settingsTitle;
    @NonNull
    public final CustomTypeFaceTextView settingsVersion;

    /**
     * Only stores the two views it is given; the subclass constructor finds them in the layout.
     */
    protected SettingsVersionSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTypeFaceTextView settingsTitle, CustomTypeFaceTextView settingsVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingsTitle = settingsTitle;
        this.settingsVersion = settingsVersion;
    }

    @NonNull
    public static SettingsVersionSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingsVersionSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast depends on the binding created for this layout being a
        // SettingsVersionSectionBinding.
        return (SettingsVersionSectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.settings_version_section, root, attachToRoot, component);
    }
}
