/*
 * Holds the four views of location_pill as public fields and offers inflate entry points. The
 * three-argument inflate passes DataBindingUtil's default component to the four-argument one. That
 * overload calls inflateInternal with R.layout.location_pill and returns the binding for the new
 * view tree, attached to root only when attachToRoot is true.
 */
package com.callevik.android.features.truefeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.android.features.truefeed.R;

/**
 * Data binding for location_pill: the location pill's icon, location name, the optional "find" label and chevron.
 */
public abstract class LocationPillBinding extends ViewDataBinding {
  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView findText;

  @NonNull
  public final ImageView chevronIcon;

  /**
   * The views must arrive in this parameter order, which LocationPillBindingImpl matches to
   * bindings slots 1 to 4; _localFieldCount tells ViewDataBinding how many observable fields to
   * track.
   */
  protected LocationPillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView locationIcon,
      TextView locationText,
      TextView findText,
      ImageView chevronIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationIcon = locationIcon;
    this.locationText = locationText;
    this.findText = findText;
    this.chevronIcon = chevronIcon;
  }

  @NonNull
  public static LocationPillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocationPillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LocationPillBinding>inflateInternal(inflater, R.layout.location_pill, root, attachToRoot, component);
  }

}
