package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.legacy.common.components.ShimmerLayout;

/**
 * Binding for the title placeholder, exposing only its shimmer layout.
 */
public abstract class CommonLoadingTitleHolderBinding extends ViewDataBinding {

  @NonNull
  public final ShimmerLayout shimmerLayout;

  /**
   * Stores the shimmer layout once; it cannot be replaced later.
   */
  protected CommonLoadingTitleHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShimmerLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerLayout = shimmerLayout;
  }
}
