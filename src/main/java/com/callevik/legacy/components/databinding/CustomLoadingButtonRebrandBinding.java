/*
 * Exposes the primary button, secondary button and progress spinner of the
 * custom_loading_button_rebrand layout, and inflates that layout into a binding. The
 * three-argument inflate delegates to the four-argument one with the default component. That
 * overload hands the layout resource to ViewDataBinding.inflateInternal, which creates the
 * concrete subclass, and its constructor passes the three views to the protected constructor here.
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
import com.callevik.legacy.components.ui.CustomTypeFaceButton;
import com.callevik.legacy.components.ui.LoadingView;

public abstract class CustomLoadingButtonRebrandBinding extends ViewDataBinding {
    @NonNull
    public final CustomTypeFaceButton buttonPrimary;
    @NonNull
    public final CustomTypeFaceButton buttonSecondary;
    @NonNull
    public final LoadingView progressSpinner;

    /**
     * Only stores the views it is given; _localFieldCount goes to the base class as the count of
     * observed fields.
     */
    protected CustomLoadingButtonRebrandBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTypeFaceButton buttonPrimary, CustomTypeFaceButton buttonSecondary, LoadingView progressSpinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.progressSpinner = progressSpinner;
    }

    @NonNull
    public static CustomLoadingButtonRebrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomLoadingButtonRebrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the new tree is added to root; otherwise
        // root only supplies layout parameters.
        return (CustomLoadingButtonRebrandBinding) ViewDataBinding.inflateInternal(inflater, R.layout.custom_loading_button_rebrand, root, attachToRoot, component);
    }
}
