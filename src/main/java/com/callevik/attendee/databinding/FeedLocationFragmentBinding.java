/*
 * Holds typed references to the views of the feed location layout, so callers reach them as fields
 * instead of looking them up by id. A subclass passes each view in once, and the final fields
 * never change after that.
 */
package com.callevik.attendee.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class FeedLocationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button chooseCity;

  @NonNull
  public final LinearLayout currentLocation;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final LinearLayout noLocationSelectedContainer;

  @NonNull
  public final CustomTypeFaceTextView subtitle;

  @NonNull
  public final CustomTypeFaceTextView userName;

  protected FeedLocationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button chooseCity, LinearLayout currentLocation, LinearLayout footer,
      LinearLayout noLocationSelectedContainer, CustomTypeFaceTextView subtitle,
      CustomTypeFaceTextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseCity = chooseCity;
    this.currentLocation = currentLocation;
    this.footer = footer;
    this.noLocationSelectedContainer = noLocationSelectedContainer;
    this.subtitle = subtitle;
    this.userName = userName;
  }
}
