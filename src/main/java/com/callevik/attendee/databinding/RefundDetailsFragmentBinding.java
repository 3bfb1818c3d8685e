/*
 * Typed holder for the views of the refund_details_fragment layout. Callers read its public final
 * fields instead of looking views up by id. It mixes plain views with detailsHeader, which is a
 * whole nested binding for an included header layout, not a view. A subclass locates everything
 * and hands it to the protected constructor, which stores each value once. The static inflate
 * methods create an instance: the three-argument form adds the default binding component and
 * delegates to the four-argument form, which calls ViewDataBinding.inflateInternal for
 * R.layout.refund_details_fragment.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.attendee.legacy.common.components.StateLayout;
import com.callevik.attendee.legacy.common.components.StateSelector;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class RefundDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout amountsWrapper;

  @NonNull
  public final CustomTypeFaceTextView attendeeEmail;

  @NonNull
  public final CustomTypeFaceTextView attendeeName;

  /**
   * Nested binding for the included header. Its own fields expose the header's views, and its
   * pending work is driven by the parent binding.
   */
  @NonNull
  public final RefundDetailsHeaderBinding detailsHeader;

  @NonNull
  public final CustomTypeFaceTextView eventDate;

  @NonNull
  public final CustomTypeFaceTextView eventTitle;

  @NonNull
  public final LinearLayout eventWrapper;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final CustomTypeFaceTextView moreEventLabel;

  @NonNull
  public final CustomTypeFaceTextView orderDetail;

  @NonNull
  public final CustomTypeFaceTextView orderNumber;

  @NonNull
  public final CustomTypeFaceTextView refundProcessedDetail;

  @NonNull
  public final LinearLayout refundProcessedWrapper;

  @NonNull
  public final CustomTypeFaceTextView refundReason;

  @NonNull
  public final StateSelector refundStatusBar;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters come in a fixed, mostly alphabetical order that subclasses must match exactly.
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected RefundDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout amountsWrapper, CustomTypeFaceTextView attendeeEmail,
      CustomTypeFaceTextView attendeeName, RefundDetailsHeaderBinding detailsHeader,
      CustomTypeFaceTextView eventDate, CustomTypeFaceTextView eventTitle, LinearLayout eventWrapper,
      LinearLayout linearLayout, CustomTypeFaceTextView moreEventLabel,
      CustomTypeFaceTextView orderDetail, CustomTypeFaceTextView orderNumber,
      CustomTypeFaceTextView refundProcessedDetail, LinearLayout refundProcessedWrapper,
      CustomTypeFaceTextView refundReason, StateSelector refundStatusBar, StateLayout stateLayout,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountsWrapper = amountsWrapper;
    this.attendeeEmail = attendeeEmail;
    this.attendeeName = attendeeName;
    this.detailsHeader = detailsHeader;
    this.eventDate = eventDate;
    this.eventTitle = eventTitle;
    this.eventWrapper = eventWrapper;
    this.linearLayout = linearLayout;
    this.moreEventLabel = moreEventLabel;
    this.orderDetail = orderDetail;
    this.orderNumber = orderNumber;
    this.refundProcessedDetail = refundProcessedDetail;
    this.refundProcessedWrapper = refundProcessedWrapper;
    this.refundReason = refundReason;
    this.refundStatusBar = refundStatusBar;
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static RefundDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which may be null when none was set. The
    // four-argument form accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefundDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root.
    // Otherwise the caller is responsible for attaching binding.getRoot().
    return ViewDataBinding.<RefundDetailsFragmentBinding>inflateInternal(inflater, R.layout.refund_details_fragment, root, attachToRoot, component);
  }
}
