/*
 * Declares the typed view references for the compact event card layout. The constructor stores
 * each view after a subclass has located it, and hands the binding component, root and local field
 * count to ViewDataBinding. Unlike the large card, it exposes a ComposeView for the promoted tag
 * and a plain TextView for the address, and it has no ticketer field. signalLayout again holds a
 * nested binding, and that layout's views are reached through it.
 */
package com.callevik.attendee.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class EventMiniCardHolderBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceTextView date;

  @NonNull
  public final TextView eventAddress;

  @NonNull
  public final ImageView eventImageView;

  @NonNull
  public final CustomTypeFaceTextView eventNameView;

  @NonNull
  public final FrameLayout image;

  @NonNull
  public final View imageOverlay;

  @NonNull
  public final CardView miniEventCard;

  @NonNull
  public final CustomTypeFaceTextView moreEventLabel;

  /**
   * Hosts Compose content inside this view-based card. The binding only holds the reference and
   * sets no content on it.
   */
  @NonNull
  public final ComposeView promotedTag;

  @NonNull
  public final AppCompatImageView saveButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final SignalStateLayoutBinding signalLayout;

  /**
   * Arguments arrive in the order the subclass casts them. The two ImageView parameters, and the
   * CustomTypeFaceTextView ones, can be swapped without a compile error, so this order must be
   * kept.
   */
  protected EventMiniCardHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTypeFaceTextView date, TextView eventAddress, ImageView eventImageView,
      CustomTypeFaceTextView eventNameView, FrameLayout image, View imageOverlay,
      CardView miniEventCard, CustomTypeFaceTextView moreEventLabel, ComposeView promotedTag,
      AppCompatImageView saveButton, ImageView shareButton, SignalStateLayoutBinding signalLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.eventAddress = eventAddress;
    this.eventImageView = eventImageView;
    this.eventNameView = eventNameView;
    this.image = image;
    this.imageOverlay = imageOverlay;
    this.miniEventCard = miniEventCard;
    this.moreEventLabel = moreEventLabel;
    this.promotedTag = promotedTag;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
    this.signalLayout = signalLayout;
  }
}
