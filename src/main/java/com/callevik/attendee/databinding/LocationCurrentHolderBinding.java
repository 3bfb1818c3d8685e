/*
 * Exposes the row layout R.layout.location_current_holder as a typed binding whose only public
 * view is its root LinearLayout. Callers get an instance through the static inflate or bind
 * factories, which route to ViewDataBinding with the default binding component unless one is
 * passed. The concrete subclass fills currentLocation and applies the row's icon.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public abstract class LocationCurrentHolderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout currentLocation;

  /**
   * Takes the already located root view so that currentLocation is final and set once; the local
   * field count passes to ViewDataBinding unchanged.
   */
  protected LocationCurrentHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout currentLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentLocation = currentLocation;
  }

  /**
   * Delegates to the four-argument overload with the default component, leaving attaching to root
   * up to attachToRoot.
   */
  @NonNull
  public static LocationCurrentHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocationCurrentHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.location_current_holder, root, attachToRoot, component);
  }

  @NonNull
  public static LocationCurrentHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocationCurrentHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<LocationCurrentHolderBinding>inflateInternal(inflater, R.layout.location_current_holder, null, false, component);
  }

  /**
   * Wraps an existing view; the cast in the overload below assumes that view was inflated from
   * location_current_holder.
   */
  public static LocationCurrentHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocationCurrentHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LocationCurrentHolderBinding)bind(component, view, R.layout.location_current_holder);
  }
}
