/*
 * Holds references to the eleven views of the large ticket holder layout, from the date texts and
 * event name to the countdown signal, refund status selector and ticket stub frame. The protected
 * constructor assigns each one once, so they stay fixed for the life of the binding. Callers get
 * an instance through inflate: the three-argument form adds DataBindingUtil's default component,
 * and the four-argument form has ViewDataBinding.inflateInternal inflate
 * R.layout.ticket_large_ticket_holder and return it typed as this class.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.attendee.legacy.common.components.EventSignal;
import com.callevik.attendee.legacy.common.components.LinearStateSelector;
import com.callevik.attendee.legacy.ticket.ui.TicketStubFrameLayout;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class TicketLargeTicketHolderBinding extends ViewDataBinding {
  @NonNull
  public final EventSignal countDown;

  @NonNull
  public final CustomTypeFaceTextView dateDay;

  @NonNull
  public final CustomTypeFaceTextView dateMonth;

  @NonNull
  public final ImageButton dismiss;

  @NonNull
  public final CustomTypeFaceTextView eventDate;

  @NonNull
  public final CustomTypeFaceTextView eventName;

  @NonNull
  public final CustomTypeFaceTextView eventTicketsCount;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearStateSelector refundStatus;

  @NonNull
  public final FrameLayout ticketEventCard;

  @NonNull
  public final TicketStubFrameLayout ticketFrameLayout;

  protected TicketLargeTicketHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EventSignal countDown, CustomTypeFaceTextView dateDay,
      CustomTypeFaceTextView dateMonth, ImageButton dismiss, CustomTypeFaceTextView eventDate,
      CustomTypeFaceTextView eventName, CustomTypeFaceTextView eventTicketsCount, ImageView image,
      LinearStateSelector refundStatus, FrameLayout ticketEventCard,
      TicketStubFrameLayout ticketFrameLayout) {
    // Each final field is assigned exactly once, here, after the base class records the root and
    // the observed-field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.countDown = countDown;
    this.dateDay = dateDay;
    this.dateMonth = dateMonth;
    this.dismiss = dismiss;
    this.eventDate = eventDate;
    this.eventName = eventName;
    this.eventTicketsCount = eventTicketsCount;
    this.image = image;
    this.refundStatus = refundStatus;
    this.ticketEventCard = ticketEventCard;
    this.ticketFrameLayout = ticketFrameLayout;
  }

  @NonNull
  public static TicketLargeTicketHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload delegates to the four-argument form, so both entry points share one inflation
    // path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TicketLargeTicketHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<TicketLargeTicketHolderBinding>inflateInternal(inflater, R.layout.ticket_large_ticket_holder, root, attachToRoot, component);
  }
}
