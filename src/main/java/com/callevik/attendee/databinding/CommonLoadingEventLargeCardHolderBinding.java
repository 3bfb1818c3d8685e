/*
 * Holds one final ShimmerLayout field, image, for the large loading event card layout. The class
 * is abstract and has no inflate method, so it is created only through a subclass constructor.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.legacy.common.components.ShimmerLayout;

public abstract class CommonLoadingEventLargeCardHolderBinding extends ViewDataBinding {

  @NonNull
  public final ShimmerLayout image;

  protected CommonLoadingEventLargeCardHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShimmerLayout image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }
}
