/*
 * Binds the small event item layout with view binding rather than data binding. bind looks up
 * every required child by id and builds an immutable holder of the views, and inflate inflates
 * event_small_event_holder_legacy and then calls bind. The root itself must be a ConstraintLayout
 * and also serves as smallEventCard. The nested signal layout is wrapped in its own
 * SignalStateLayoutBinding. A missing child makes bind throw a NullPointerException that names the
 * first id it could not find.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.callevik.attendee.R;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

/**
 * This is an EventSmallEventHolderLegacyBinding, which uses ViewBinding to setup the basics of the Small Event item.
 */
@SuppressWarnings("unchecked")
public final class EventSmallEventHolderLegacyBinding {
  /**
   * Private and returned by getRoot; it is the same object as smallEventCard.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTypeFaceTextView date;

  @NonNull
  public final CustomTypeFaceTextView description;

  @NonNull
  public final CustomTypeFaceTextView eventAddress;

  @NonNull
  public final ImageView eventImageView;

  @NonNull
  public final CustomTypeFaceTextView eventNameView;

  @NonNull
  public final View imageOverlay;

  @NonNull
  public final CustomTypeFaceTextView moreEventLabel;

  @NonNull
  public final AppCompatImageView saveButton;

  @NonNull
  public final AppCompatImageView shareButton;

  /**
   * Holds a binding rather than a view, so the signal layout's own children are reached through
   * this object.
   */
  @NonNull
  public final SignalStateLayoutBinding signalLayout;

  @NonNull
  public final ConstraintLayout smallEventCard;

  @NonNull
  public final CustomTypeFaceTextView ticketer;

  /**
   * Private, so bind is the only way to create an instance, and bind reaches this constructor only
   * after every lookup has succeeded.
   */
  private EventSmallEventHolderLegacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTypeFaceTextView date, @NonNull CustomTypeFaceTextView description,
      @NonNull CustomTypeFaceTextView eventAddress, @NonNull ImageView eventImageView,
      @NonNull CustomTypeFaceTextView eventNameView, @NonNull View imageOverlay,
      @NonNull CustomTypeFaceTextView moreEventLabel, @NonNull AppCompatImageView saveButton,
      @NonNull AppCompatImageView shareButton, @NonNull SignalStateLayoutBinding signalLayout,
      @NonNull ConstraintLayout smallEventCard, @NonNull CustomTypeFaceTextView ticketer) {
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

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventSmallEventHolderLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent still supplies layout params, then adds the
    // view by hand below.
    View root = inflater.inflate(R.layout.event_small_event_holder_legacy, parent, false);
    if (attachToParent) {
      // If attachToParent is true then parent must not be null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs on the fresh root whether or not it was attached.
    return bind(root);
  }

  /**
   * Binds the views of the small event item, throwing if a required view is missing.
   *
   * @param rootView
   * @return EventSmallEventHolderLegacyBinding
   */
  @NonNull
  public static EventSmallEventHolderLegacyBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Each break jumps past the return statement straight to the throw after this block.
    missingId: {
      id = R.id.date;
      // findChildViewById returns null when no view with this id is present, and that null sends
      // control to the error path.
      CustomTypeFaceTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        // Lookups run in a fixed order from date through ticketer, so only the first missing id is
        // reported; if both description and ticketer are absent, the message names description.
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
      ImageView eventImageView = ViewBindings.findChildViewById(rootView, id);
      if (eventImageView == null) {
        break missingId;
      }

      id = R.id.event_name_view;
      CustomTypeFaceTextView eventNameView = ViewBindings.findChildViewById(rootView, id);
      if (eventNameView == null) {
        break missingId;
      }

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
      View signalLayout = ViewBindings.findChildViewById(rootView, id);
      if (signalLayout == null) {
        break missingId;
      }
      // Turns the found signal view into its own binding, so callers never touch its children by
      // id.
      SignalStateLayoutBinding binding_signalLayout = SignalStateLayoutBinding.bind(signalLayout);

      // The root is reused as the card instead of being looked up, so it has no null check; a root
      // that is not a ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout smallEventCard = (ConstraintLayout) rootView;

      id = R.id.ticketer;
      CustomTypeFaceTextView ticketer = ViewBindings.findChildViewById(rootView, id);
      if (ticketer == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so no field of the new binding is null.
      return new EventSmallEventHolderLegacyBinding((ConstraintLayout) rootView, date, description,
          eventAddress, eventImageView, eventNameView, imageOverlay, moreEventLabel, saveButton,
          shareButton, binding_signalLayout, smallEventCard, ticketer);
    }
    // Converts the numeric id into its full resource name, such as package:id/ticketer, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, matching the @NonNull contract of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
