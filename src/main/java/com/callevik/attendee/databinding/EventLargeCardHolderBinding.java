/*
 * Declares the typed view references for the large event card layout. The constructor receives
 * each view after a subclass has located it, stores it as given, and passes the binding component,
 * root view and local field count on to ViewDataBinding. The text views are CustomTypeFaceTextView
 * instances. signalLayout holds the binding of a nested layout rather than a plain view, so its
 * own views are reached through that binding.
 */
package com.callevik.attendee.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentFrameLayout;

import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class EventLargeCardHolderBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceTextView date;

  @NonNull
  public final CustomTypeFaceTextView eventAddress;

  @NonNull
  public final ImageView eventImageView;

  @NonNull
  public final CustomTypeFaceTextView eventNameView;

  @NonNull
  public final PercentFrameLayout image;

  @NonNull
  public final View imageOverlay;

  @NonNull
  public final CardView largeEventCard;

  @NonNull
  public final CustomTypeFaceTextView moreEventLabel;

  @NonNull
  public final AppCompatImageView saveButton;

  @NonNull
  public final ImageView shareButton;

  /**
   * Nested binding for an included layout. EventLargeCardHolderBindingImpl drives its
   * invalidation, pending check, lifecycle owner and execution.
   */
  @NonNull
  public final SignalStateLayoutBinding signalLayout;

  @NonNull
  public final CustomTypeFaceTextView ticketer;

  /**
   * The subclass matches the views to these parameters argument by argument, in this fixed order.
   * Swapping two arguments of the same type would still compile but would bind the wrong view.
   */
  protected EventLargeCardHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTypeFaceTextView date, CustomTypeFaceTextView eventAddress, ImageView eventImageView,
      CustomTypeFaceTextView eventNameView, PercentFrameLayout image, View imageOverlay,
      CardView largeEventCard, CustomTypeFaceTextView moreEventLabel, AppCompatImageView saveButton,
      ImageView shareButton, SignalStateLayoutBinding signalLayout, CustomTypeFaceTextView ticketer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.eventAddress = eventAddress;
    this.eventImageView = eventImageView;
    this.eventNameView = eventNameView;
    this.image = image;
    this.imageOverlay = imageOverlay;
    this.largeEventCard = largeEventCard;
    this.moreEventLabel = moreEventLabel;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
    this.signalLayout = signalLayout;
    this.ticketer = ticketer;
  }
}
