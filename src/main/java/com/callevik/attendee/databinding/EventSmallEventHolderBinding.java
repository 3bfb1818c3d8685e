/*
 * Binds the views of the event_small_event_holder layout to typed fields. bind checks eleven child
 * ids in a fixed order and binds the included signal layout through SignalStateLayoutBinding. It
 * reuses the root itself as smallEventCard. The first absent id stops the work with a
 * NullPointerException that names it. inflate attaches the new view to its parent only on request,
 * then defers to bind.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.callevik.attendee.R;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class EventSmallEventHolderBinding {
  private final ConstraintLayout rootView;

  public final CustomTypeFaceTextView date;

  public final CustomTypeFaceTextView description;

  public final CustomTypeFaceTextView eventAddress;

  public final ShapeableImageView eventImageView;

  public final CustomTypeFaceTextView eventNameView;

  public final View imageOverlay;

  public final CustomTypeFaceTextView moreEventLabel;

  public final AppCompatImageView saveButton;

  public final AppCompatImageView shareButton;

  /**
   * Nested binding for the included signal layout, not a plain view; the views inside that layout
   * are reached through it.
   */
  public final SignalStateLayoutBinding signalLayout;

  /**
   * Same object as the root view; bind fills it from the root rather than from a child lookup.
   */
  public final ConstraintLayout smallEventCard;

  public final CustomTypeFaceTextView ticketer;

  private EventSmallEventHolderBinding(ConstraintLayout rootView,
      CustomTypeFaceTextView date, CustomTypeFaceTextView description,
      CustomTypeFaceTextView eventAddress,
      ShapeableImageView eventImageView, CustomTypeFaceTextView eventNameView,
      View imageOverlay, CustomTypeFaceTextView moreEventLabel,
      AppCompatImageView saveButton, AppCompatImageView shareButton,
      SignalStateLayoutBinding signalLayout, ConstraintLayout smallEventCard,
      CustomTypeFaceTextView ticketer) {
    this.rootView = rootView;
    this.date = date;
    this.description = description;
    this.eventAddress = eventAddress;
    this.eventImageView = eventImageView;
    this.eventNameView = eventNameView;
    this.imageOverlay = imageOverlay;
    this.moreEventLabel = moreEventLabel;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
    this.signalLayout = signalLayout;
    this.smallEventCard = smallEventCard;
    this.ticketer = ticketer;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static EventSmallEventHolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives this row as its root; parent is then used only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.event_small_event_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EventSmallEventHolderBinding bind(View rootView) {
    int id;
    // Each lookup sets id first, so a break reports exactly the view that was absent.
    missingId: {
      id = R.id.date;
      CustomTypeFaceTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      CustomTypeFaceTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.event_address;
      CustomTypeFaceTextView eventAddress = ViewBindings.findChildViewById(rootView, id);
      if (eventAddress == null) {
        break missingId;
      }

      id = R.id.event_image_view;
      ShapeableImageView eventImageView = ViewBindings.findChildViewById(rootView, id);
      if (eventImageView == null) {
        break missingId;
      }

      id = R.id.event_name_view;
      CustomTypeFaceTextView eventNameView = ViewBindings.findChildViewById(rootView, id);
      if (eventNameView == null) {
        break missingId;
      }

      // imageOverlay is kept as a plain View, so a view of any type with this id satisfies the
      // check.
      id = R.id.image_overlay;
      View imageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlay == null) {
        break missingId;
      }

      id = R.id.more_event_label;
      CustomTypeFaceTextView moreEventLabel = ViewBindings.findChildViewById(rootView, id);
      if (moreEventLabel == null) {
        break missingId;
      }

      id = R.id.save_button;
      AppCompatImageView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      AppCompatImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.signal_layout;
      // Found as a plain View, then wrapped by SignalStateLayoutBinding.bind, which binds the
      // views inside the included layout.
      View signalLayout = ViewBindings.findChildViewById(rootView, id);
      if (signalLayout == null) {
        break missingId;
      }
      SignalStateLayoutBinding binding_signalLayout = SignalStateLayoutBinding.bind(signalLayout);

      // There is no lookup for smallEventCard: the root itself is cast and used, so this field and
      // getRoot() return the same object. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout smallEventCard = (ConstraintLayout) rootView;

      // ticketer is checked after the included layout is bound, so a layout lacking both
      // signal_layout and ticketer reports signal_layout.
      id = R.id.ticketer;
      CustomTypeFaceTextView ticketer = ViewBindings.findChildViewById(rootView, id);
      if (ticketer == null) {
        break missingId;
      }

      return new EventSmallEventHolderBinding((ConstraintLayout) rootView, date, description,
          eventAddress, eventImageView, eventNameView, imageOverlay, moreEventLabel, saveButton,
          shareButton, binding_signalLayout, smallEventCard, ticketer);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; the
    // exception type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
