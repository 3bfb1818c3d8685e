/*
 * Gives typed access to the views of the location_search_location_holder row: an image view plus
 * title and subtitle text views. All three are final references set once by the constructor.
 * Callers get an instance from the static inflate overloads, which inflate the layout with the
 * default or a given component, or from bind for a view that already exists.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.components.ui.CustomTypeFaceTextView;

public abstract class LocationSearchLocationHolderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageSelected;

  @NonNull
  public final CustomTypeFaceTextView subtitleView;

  @NonNull
  public final CustomTypeFaceTextView titleView;

  /**
   * Assigns the three view references once; the local field count goes unchanged to
   * ViewDataBinding.
   */
  protected LocationSearchLocationHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageSelected, CustomTypeFaceTextView subtitleView,
      CustomTypeFaceTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageSelected = imageSelected;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  /**
   * Delegates to the four-argument form with the default component.
   */
  @NonNull
  public static LocationSearchLocationHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates through DataBindingUtil, so the returned object is the concrete
   * binding for this layout.
   */
  @Deprecated
  @NonNull
  public static LocationSearchLocationHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.location_search_location_holder, root, attachToRoot, component);
  }

  @NonNull
  public static LocationSearchLocationHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching; the caller adds the root view itself.
   */
  @Deprecated
  @NonNull
  public static LocationSearchLocationHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LocationSearchLocationHolderBinding>inflateInternal(inflater, R.layout.location_search_location_holder, null, false, component);
  }

  public static LocationSearchLocationHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for an existing view through ViewDataBinding; the cast assumes that view
   * was inflated from location_search_location_holder.
   */
  @Deprecated
  public static LocationSearchLocationHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LocationSearchLocationHolderBinding)bind(component, view, R.layout.location_search_location_holder);
  }
}
