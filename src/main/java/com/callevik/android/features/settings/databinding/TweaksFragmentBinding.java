/*
 * Abstract binding for the tweaks_fragment layout, exposing its ComposeView as the public layout
 * field. Both inflate overloads pass that layout id to ViewDataBinding.inflateInternal, which
 * builds the concrete binding.
 */
package com.callevik.android.features.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.android.features.settings.R;

public abstract class TweaksFragmentBinding extends ViewDataBinding {
    public final ComposeView layout;

    @Deprecated
    public static TweaksFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (TweaksFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tweaks_fragment, root, attachToRoot, component);
    }

    public static TweaksFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, so callers need no component of their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The ComposeView arrives already located by the subclass, so this class only stores it.
     */
    protected TweaksFragmentBinding(Object component, View root, int localFieldCount, ComposeView layout) {
        super(component, root, localFieldCount);
        this.layout = layout;
    }
}
