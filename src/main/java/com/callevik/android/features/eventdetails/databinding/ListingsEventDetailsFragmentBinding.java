/*
 * Declares the typed binding for the listings_event_details_fragment layout, exposing its
 * ComposeView as layout_2. It also holds the static entry points that either inflate that layout
 * or attach to a view that is already inflated. Every overload ends in ViewDataBinding's
 * inflateInternal or bind with the same layout id. The overloads without a component argument fill
 * in DataBindingUtil's default component and defer to the deprecated ones.
 */
package com.callevik.android.features.eventdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.android.features.eventdetails.R;

public abstract class ListingsEventDetailsFragmentBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the mapped views and never reassigned.
   */
  public final ComposeView layout_2;

  protected ListingsEventDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView layout_2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout_2 = layout_2;
  }

  public static ListingsEventDetailsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent; with false, parent only
    // supplies layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListingsEventDetailsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<ListingsEventDetailsFragmentBinding>inflateInternal(inflater, R.layout.listings_event_details_fragment, parent, attachToParent, component);
  }

  public static ListingsEventDetailsFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListingsEventDetailsFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, the root gets no parent layout params and is attached to nothing.
    return ViewDataBinding.<ListingsEventDetailsFragmentBinding>inflateInternal(inflater, R.layout.listings_event_details_fragment, null, false, component);
  }

  public static ListingsEventDetailsFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListingsEventDetailsFragmentBinding bind(View view, Object component) {
    // The layout id tells the base class which binding to produce for the view, and the result is
    // cast to this type.
    return (ListingsEventDetailsFragmentBinding)bind(component, view, R.layout.listings_event_details_fragment);
  }
}
