/*
 * Keeps typed references to the thirty-four views of the ticket barcode detail layout and provides
 * factory methods that inflate R.layout.ticket_details_barcodes_fragment into a binding. The
 * fields are public and final. Callers read and update the views directly, because this class
 * declares no layout variables to bind through. A concrete subclass fills every field once,
 * through the protected constructor. The two inflate overloads end in
 * ViewDataBinding.inflateInternal, which returns the binding for this layout.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.attendee.legacy.common.components.StateLayout;
import com.callevik.attendee.legacy.common.components.StateSelector;
import com.callevik.attendee.legacy.follow.ui.FollowProfileButton;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class TicketDetailsBarcodesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceTextView addToCalendarText;

  @NonNull
  public final CustomTypeFaceTextView attendeeAssignedUnit;

  @NonNull
  public final CustomTypeFaceTextView attendeeName;

  /**
   * A plain ImageView. Nothing in the binding sets its content, so the caller must supply the
   * image.
   */
  @NonNull
  public final ImageView barcode;

  @NonNull
  public final LinearLayout dateWrapper;

  @NonNull
  public final CustomTypeFaceTextView eventDetailLink;

  @NonNull
  public final CustomTypeFaceTextView eventName;

  @NonNull
  public final CustomTypeFaceTextView eventSummary;

  @NonNull
  public final CustomTypeFaceTextView eventSummaryTitle;

  @NonNull
  public final FollowProfileButton followButton;

  @NonNull
  public final LinearLayout locationWrapper;

  @NonNull
  public final CustomTypeFaceTextView mapLink;

  @NonNull
  public final ImageView multipleTicketIcon;

  @NonNull
  public final FrameLayout multipleTicketWrapper;

  /**
   * Typed as StateSelector rather than a standard widget, so its API comes from that class.
   */
  @NonNull
  public final StateSelector onlineEventSelector;

  @NonNull
  public final LinearLayout onlineEventsWrapper;

  @NonNull
  public final CustomTypeFaceTextView orderNumber;

  @NonNull
  public final CustomTypeFaceTextView organizerName;

  @NonNull
  public final LinearLayout organizerWrapper;

  @NonNull
  public final CustomTypeFaceTextView refundPolicyText;

  @NonNull
  public final LinearLayout refundPolicyWrapper;

  /**
   * A plain TextView here. TicketDetailsFragmentBinding declares a StateSelector under the same
   * name, so code handling both bindings must not mix them up.
   */
  @NonNull
  public final TextView refundStatus;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView stamp;

  /**
   * The layout's root view. The concrete subclass fills it from slot 0 of the mapped views rather
   * than from an id entry.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final LinearLayout summaryWrapper;

  @NonNull
  public final CustomTypeFaceTextView ticketClassName;

  @NonNull
  public final CustomTypeFaceTextView ticketDescriptionText;

  @NonNull
  public final CustomTypeFaceTextView ticketDescriptionTitle;

  @NonNull
  public final CustomTypeFaceTextView ticketDetailsDate;

  /**
   * A plain TextView, unlike the CustomTypeFaceTextView fields around it.
   */
  @NonNull
  public final TextView ticketIndex;

  @NonNull
  public final CustomTypeFaceTextView venueAddress;

  @NonNull
  public final CustomTypeFaceTextView venueName;

  /**
   * A plain Button. No click handler is attached by the binding, so the caller must set one.
   */
  @NonNull
  public final Button viewLinksButton;

  /**
   * Parameters follow alphabetical field order, and the subclass must pass its views in exactly
   * this order. Most parameters share a type (nineteen CustomTypeFaceTextView, seven LinearLayout,
   * three ImageView), so two swapped arguments still compile and silently wire each field to the
   * wrong view.
   */
  protected TicketDetailsBarcodesFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTypeFaceTextView addToCalendarText,
      CustomTypeFaceTextView attendeeAssignedUnit, CustomTypeFaceTextView attendeeName,
      ImageView barcode, LinearLayout dateWrapper, CustomTypeFaceTextView eventDetailLink,
      CustomTypeFaceTextView eventName, CustomTypeFaceTextView eventSummary,
      CustomTypeFaceTextView eventSummaryTitle, FollowProfileButton followButton,
      LinearLayout locationWrapper, CustomTypeFaceTextView mapLink, ImageView multipleTicketIcon,
      FrameLayout multipleTicketWrapper, StateSelector onlineEventSelector,
      LinearLayout onlineEventsWrapper, CustomTypeFaceTextView orderNumber,
      CustomTypeFaceTextView organizerName, LinearLayout organizerWrapper,
      CustomTypeFaceTextView refundPolicyText, LinearLayout refundPolicyWrapper,
      TextView refundStatus, NestedScrollView scrollView, ImageView stamp, StateLayout stateLayout,
      LinearLayout summaryWrapper, CustomTypeFaceTextView ticketClassName,
      CustomTypeFaceTextView ticketDescriptionText, CustomTypeFaceTextView ticketDescriptionTitle,
      CustomTypeFaceTextView ticketDetailsDate, TextView ticketIndex,
      CustomTypeFaceTextView venueAddress, CustomTypeFaceTextView venueName, Button viewLinksButton) {
    // _localFieldCount goes straight to ViewDataBinding. Every view below is then stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.addToCalendarText = addToCalendarText;
    this.attendeeAssignedUnit = attendeeAssignedUnit;
    this.attendeeName = attendeeName;
    this.barcode = barcode;
    this.dateWrapper = dateWrapper;
    this.eventDetailLink = eventDetailLink;
    this.eventName = eventName;
    this.eventSummary = eventSummary;
    this.eventSummaryTitle = eventSummaryTitle;
    this.followButton = followButton;
    this.locationWrapper = locationWrapper;
    this.mapLink = mapLink;
    this.multipleTicketIcon = multipleTicketIcon;
    this.multipleTicketWrapper = multipleTicketWrapper;
    this.onlineEventSelector = onlineEventSelector;
    this.onlineEventsWrapper = onlineEventsWrapper;
    this.orderNumber = orderNumber;
    this.organizerName = organizerName;
    this.organizerWrapper = organizerWrapper;
    this.refundPolicyText = refundPolicyText;
    this.refundPolicyWrapper = refundPolicyWrapper;
    this.refundStatus = refundStatus;
    this.scrollView = scrollView;
    this.stamp = stamp;
    this.stateLayout = stateLayout;
    this.summaryWrapper = summaryWrapper;
    this.ticketClassName = ticketClassName;
    this.ticketDescriptionText = ticketDescriptionText;
    this.ticketDescriptionTitle = ticketDescriptionTitle;
    this.ticketDetailsDate = ticketDetailsDate;
    this.ticketIndex = ticketIndex;
    this.venueAddress = venueAddress;
    this.venueName = venueName;
    this.viewLinksButton = viewLinksButton;
  }

  @NonNull
  public static TicketDetailsBarcodesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not provide one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketDetailsBarcodesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters and the
    // view stays detached.
    return ViewDataBinding.<TicketDetailsBarcodesFragmentBinding>inflateInternal(inflater, R.layout.ticket_details_barcodes_fragment, root, attachToRoot, component);
  }
}
