/*
 * Gives typed access to the image view of the component_custom_circular_background_view layout and
 * turns that layout into a binding. Both inflate overloads end in ViewDataBinding.inflateInternal,
 * which builds the concrete subclass; that subclass hands the image view to the protected
 * constructor here, which only stores it.
 */
package com.callevik.legacy.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.R;

public abstract class ComponentCustomCircularBackgroundViewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backgroundImage;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; it is forwarded to
     * the base class unchanged.
     */
    protected ComponentCustomCircularBackgroundViewBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backgroundImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
    }

    @NonNull
    public static ComponentCustomCircularBackgroundViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's process-wide default component, so callers of this overload
        // never pass one themselves.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ComponentCustomCircularBackgroundViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the inflated tree is added to root; the
        // result is cast to this abstract type.
        return (ComponentCustomCircularBackgroundViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.component_custom_circular_background_view, root, attachToRoot, component);
    }
}
