/*
 * Holds typed references to the two views of the listings_event_detail_fragment layout, a
 * FrameLayout for the checkout preloader and a ComposeView, and inflates that layout. Both inflate
 * overloads funnel into ViewDataBinding.inflateInternal. The shorter overload supplies the default
 * binding component from DataBindingUtil.
 */
package com.callevik.android.features.eventdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.android.features.eventdetail.R;

public abstract class ListingsEventDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout checkoutPreloaderContainer;

  @NonNull
  public final ComposeView layout;

  /**
   * Subclasses pass in views already found in the inflated layout. _localFieldCount is the number
   * of observable fields the binding tracks.
   */
  protected ListingsEventDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout checkoutPreloaderContainer, ComposeView layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkoutPreloaderContainer = checkoutPreloaderContainer;
    this.layout = layout;
  }

  @NonNull
  public static ListingsEventDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when it is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingsEventDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListingsEventDetailFragmentBinding>inflateInternal(inflater, R.layout.listings_event_detail_fragment, root, attachToRoot, component);
  }
}
