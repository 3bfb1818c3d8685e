/*
 * Declares the typed binding for the listing_summary_fragment layout, whose only exposed view is
 * the ComposeView in the layout field. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout resource. The bind path casts the result of the
 * base class lookup to this type. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). A subclass fills in the view field through the protected
 * constructor.
 */
package com.callevik.android.features.eventdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.android.features.eventdetails.R;

public abstract class ListingSummaryFragmentBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor from the view located in the inflated layout, and final
     * from then on.
     */
    public final ComposeView layout;

    protected ListingSummaryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ComposeView layout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
    }

    public static ListingSummaryFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListingSummaryFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.listing_summary_fragment, root, attachToRoot,
                component);
    }

    public static ListingSummaryFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListingSummaryFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attachToRoot false, the inflated view is returned unattached, so
        // the caller must add binding.getRoot() to a container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.listing_summary_fragment, null, false, component);
    }

    public static ListingSummaryFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListingSummaryFragmentBinding bind(View view, Object component) {
        // The cast assumes the base lookup produces a binding for listing_summary_fragment, which
        // is the layout id passed alongside the view.
        return (ListingSummaryFragmentBinding) bind(component, view, R.layout.listing_summary_fragment);
    }
}
