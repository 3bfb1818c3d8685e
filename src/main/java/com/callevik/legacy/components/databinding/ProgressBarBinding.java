/*
 * Exposes the ProgressBar and CustomTypeFaceTextView of the progress_bar layout as final fields,
 * and offers static inflate methods that inflate that layout and return its binding. The
 * three-argument inflate supplies the default DataBindingComponent and delegates to the
 * four-argument one. That one hands the layout id to ViewDataBinding.inflateInternal.
 */
package com.callevik.legacy.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.R;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class ProgressBarBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar strengthBar;
    @NonNull
    public final CustomTypeFaceTextView strengthText;

    protected ProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar strengthBar, CustomTypeFaceTextView strengthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.strengthBar = strengthBar;
        this.strengthText = strengthText;
    }
    /**
     * Preferred entry point; the component comes from DataBindingUtil.getDefaultComponent(), so
     * callers need not supply one.
     */
    @NonNull
    public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.progress_bar, attaches it to root only when
        // attachToRoot is true, and returns the binding for the inflated view.
        return ViewDataBinding.<ProgressBarBinding>inflateInternal(inflater, R.layout.progress_bar, root, attachToRoot, component);
    }
}
