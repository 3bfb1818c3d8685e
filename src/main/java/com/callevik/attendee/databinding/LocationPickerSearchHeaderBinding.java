/*
 * Holds typed references to the location picker's search header views: a search text field, an
 * icon, two FilterLocationComponent rows for current and online location, and the ConstraintLayout
 * searchHeaderLayout. The protected constructor passes component, root and observed-field count to
 * ViewDataBinding and stores each view once; no inflate method is declared here.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.legacy.location.component.FilterLocationComponent;
import com.callevik.legacy.components.ui.CustomTypeFaceEditText;

public abstract class LocationPickerSearchHeaderBinding extends ViewDataBinding {
  @NonNull
  public final FilterLocationComponent currentLocation;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final FilterLocationComponent onlineLocation;

  @NonNull
  public final ConstraintLayout searchHeaderLayout;

  @NonNull
  public final CustomTypeFaceEditText searchView;

  protected LocationPickerSearchHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FilterLocationComponent currentLocation, AppCompatImageView icon,
      FilterLocationComponent onlineLocation, ConstraintLayout searchHeaderLayout,
      CustomTypeFaceEditText searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentLocation = currentLocation;
    this.icon = icon;
    this.onlineLocation = onlineLocation;
    this.searchHeaderLayout = searchHeaderLayout;
    this.searchView = searchView;
  }
}
