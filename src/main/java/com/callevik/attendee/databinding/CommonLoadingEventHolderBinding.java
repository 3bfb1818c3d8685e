/*
 * Keeps final references to the views of the common_loading_event_holder layout: a ShimmerLayout,
 * an ImageView and four plain Views (eventDateView, eventNameView, eventSomethingView and
 * eventVenueView). The three-argument inflate supplies DataBindingUtil's default component and
 * forwards to the deprecated four-argument form, which casts the result of
 * ViewDataBinding.inflateInternal. CommonLoadingEventHolderBindingImpl maps the inflated views
 * into the protected constructor.
 */
package com.callevik.attendee.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.callevik.attendee.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;

import com.callevik.attendee.legacy.common.components.ShimmerLayout;

public abstract class CommonLoadingEventHolderBinding extends ViewDataBinding {

  @NonNull
  public final View eventDateView;

  @NonNull
  public final ImageView eventImageView;

  @NonNull
  public final View eventNameView;

  @NonNull
  public final View eventSomethingView;

  @NonNull
  public final View eventVenueView;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  /**
   * Four parameters share the type View, so the compiler cannot catch a reordered argument.
   * CommonLoadingEventHolderBindingImpl must pass them in exactly this order.
   */
  protected CommonLoadingEventHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View eventDateView, ImageView eventImageView, View eventNameView,
      View eventSomethingView, View eventVenueView, ShimmerLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventDateView = eventDateView;
    this.eventImageView = eventImageView;
    this.eventNameView = eventNameView;
    this.eventSomethingView = eventSomethingView;
    this.eventVenueView = eventVenueView;
    this.shimmerLayout = shimmerLayout;
  }

  @NonNull
  public static CommonLoadingEventHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonLoadingEventHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CommonLoadingEventHolderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_loading_event_holder, root, attachToRoot, component);
  }
}
