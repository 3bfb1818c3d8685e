/*
 * Keeps final references to the views of the small loading event holder layout: four
 * ShimmerLayouts (dateMonth, eventAddress, eventNameView and ticketer), each paired by name with a
 * plain View (dateImage, addressImage, nameImage and ticketerImage). It declares no inflate
 * method; CommonLoadingEventSmallHolderBindingImpl maps the inflated views and passes them to the
 * protected constructor.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.legacy.common.components.ShimmerLayout;

public abstract class CommonLoadingEventSmallHolderBinding extends ViewDataBinding {

  @NonNull
  public final View addressImage;

  @NonNull
  public final View dateImage;

  @NonNull
  public final ShimmerLayout dateMonth;

  @NonNull
  public final ShimmerLayout eventAddress;

  @NonNull
  public final ShimmerLayout eventNameView;

  @NonNull
  public final View nameImage;

  @NonNull
  public final ShimmerLayout ticketer;

  @NonNull
  public final View ticketerImage;

  /**
   * The eight arguments mix two types, so swapping two arguments of the same type compiles
   * silently and binds the wrong view.
   */
  protected CommonLoadingEventSmallHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View addressImage, View dateImage, ShimmerLayout dateMonth,
      ShimmerLayout eventAddress, ShimmerLayout eventNameView, View nameImage,
      ShimmerLayout ticketer, View ticketerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressImage = addressImage;
    this.dateImage = dateImage;
    this.dateMonth = dateMonth;
    this.eventAddress = eventAddress;
    this.eventNameView = eventNameView;
    this.nameImage = nameImage;
    this.ticketer = ticketer;
    this.ticketerImage = ticketerImage;
  }
}
