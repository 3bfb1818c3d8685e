/*
 * Declares the binding for the search_location_row layout, exposing the row's title, subtitle and
 * selection image as public final fields. A subclass locates these views and hands them to the
 * protected constructor. The static overloads fill in the default component when none is given and
 * delegate to inflateInternal or the base bind with this layout id.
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

public abstract class SearchLocationRowBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never null, so callers can toggle it without checks.
   */
  @NonNull
  public final ImageView imageSelected;

  @NonNull
  public final CustomTypeFaceTextView subtitleView;

  @NonNull
  public final CustomTypeFaceTextView titleView;

  protected SearchLocationRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageSelected, CustomTypeFaceTextView subtitleView,
      CustomTypeFaceTextView titleView) {
    // The base constructor runs first, as Java requires, and the three views are stored after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageSelected = imageSelected;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @NonNull
  public static SearchLocationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is supplied so callers don't need one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchLocationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The row is added to root only when attachToRoot is true.
    return ViewDataBinding.<SearchLocationRowBinding>inflateInternal(inflater, R.layout.search_location_row, root, attachToRoot, component);
  }

  @NonNull
  public static SearchLocationRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchLocationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached row without parent layout params.
    return ViewDataBinding.<SearchLocationRowBinding>inflateInternal(inflater, R.layout.search_location_row, null, false, component);
  }

  public static SearchLocationRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchLocationRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from search_location_row.
    return (SearchLocationRowBinding)bind(component, view, R.layout.search_location_row);
  }
}
