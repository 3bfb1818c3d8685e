/*
 * Exposes the views of the location picker screen. Two of them are header ViewStubs wrapped in
 * ViewStubProxy, so their layouts can be inflated later. Both static inflate methods end in
 * ViewDataBinding.inflateInternal with the location_picker_fragment layout, and the three-argument
 * one uses whatever default component DataBindingUtil currently holds.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.callevik.attendee.R;
import com.callevik.attendee.legacy.common.components.StateLayout;
import com.callevik.legacy.components.ui.CustomCircularView;

public abstract class LocationPickerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomCircularView customCircularView;

  /**
   * This field is a proxy, not a view: the stub's content exists only after inflation, so its
   * binding stays null until then.
   */
  @NonNull
  public final ViewStubProxy defaultLocationHeader;

  @NonNull
  public final CoordinatorLayout fragmentContent;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ViewStubProxy variantLocationHeader;

  protected LocationPickerFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomCircularView customCircularView,
      ViewStubProxy defaultLocationHeader, CoordinatorLayout fragmentContent,
      RecyclerView recyclerview, StateLayout stateLayout, ViewStubProxy variantLocationHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customCircularView = customCircularView;
    this.defaultLocationHeader = defaultLocationHeader;
    this.fragmentContent = fragmentContent;
    this.recyclerview = recyclerview;
    this.stateLayout = stateLayout;
    this.variantLocationHeader = variantLocationHeader;
  }

  @NonNull
  public static LocationPickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form, so callers need not pass a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocationPickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for it, typed as this
    // class.
    return ViewDataBinding.<LocationPickerFragmentBinding>inflateInternal(inflater, R.layout.location_picker_fragment, root, attachToRoot, component);
  }
}
