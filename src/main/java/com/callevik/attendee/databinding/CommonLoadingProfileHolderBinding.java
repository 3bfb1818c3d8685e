package com.callevik.attendee.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.legacy.common.components.ShimmerLayout;

public abstract class CommonLoadingProfileHolderBinding extends ViewDataBinding {

  @NonNull
  public final View eventDateView;

  @NonNull
  public final ImageView eventImageView;

  @NonNull
  public final View eventNameView;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  /**
   * All four views are kept in final fields; root and field count go to ViewDataBinding.
   */
  protected CommonLoadingProfileHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View eventDateView, ImageView eventImageView, View eventNameView,
      ShimmerLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventDateView = eventDateView;
    this.eventImageView = eventImageView;
    this.eventNameView = eventNameView;
    this.shimmerLayout = shimmerLayout;
  }
}
