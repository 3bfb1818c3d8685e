/*
 * Declares the binding type for the search_location_current_row layout and the static factories
 * that inflate that layout or attach to an existing view. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Those call inflateInternal or
 * the base bind with this layout id. No view fields are declared, so callers reach the row only
 * through the root.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

public abstract class SearchLocationCurrentRowBinding extends ViewDataBinding {
  /**
   * The local field count is passed straight to the base class, so a subclass decides how many
   * observables it tracks.
   */
  protected SearchLocationCurrentRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SearchLocationCurrentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchLocationCurrentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated under root and added to it only when attachToRoot is true. The result
    // is the binding the library creates for this layout id.
    return ViewDataBinding.<SearchLocationCurrentRowBinding>inflateInternal(inflater, R.layout.search_location_current_row, root, attachToRoot, component);
  }

  @NonNull
  public static SearchLocationCurrentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchLocationCurrentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the row is inflated detached, and no parent
    // layout params are applied to it.
    return ViewDataBinding.<SearchLocationCurrentRowBinding>inflateInternal(inflater, R.layout.search_location_current_row, null, false, component);
  }

  public static SearchLocationCurrentRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchLocationCurrentRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view came from search_location_current_row, because bind resolves
    // the binding by that layout id.
    return (SearchLocationCurrentRowBinding)bind(component, view, R.layout.search_location_current_row);
  }
}
