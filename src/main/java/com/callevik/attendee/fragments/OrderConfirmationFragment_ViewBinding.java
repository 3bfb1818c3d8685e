/*
 * Butter Knife binding for OrderConfirmationFragment that fills its toolbar, event texts, share
 * and related-events views, and wires the calendar and tickets buttons to fragment methods. The
 * two clicks go through debouncing listeners. unbind nulls every field, detaches both listeners
 * and clears target, so a second call throws.
 */
package com.callevik.attendee.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callevik.attendee.R;
import com.callevik.attendee.components.RelatedEventsView;
import com.callevik.attendee.components.ShareEventView;

public class OrderConfirmationFragment_ViewBinding<T extends OrderConfirmationFragment> implements Unbinder {
  protected T target;

  private View addToCalendarButtonView;
  private View viewTicketsButtonView;

  @UiThread
  public OrderConfirmationFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Required lookups throw when the layout lacks the id or the view has a different type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Plain findViewById has no check, so mLoadingOverlay is null when the layout has no overlay.
    target.mLoadingOverlay = source.findViewById(R.id.loading_overlay);
    target.mEventNameTextView = Utils.findRequiredViewAsType(source, R.id.event_name, "field 'mEventNameTextView'", TextView.class);
    target.mEventDateTextView = Utils.findRequiredViewAsType(source, R.id.event_date_text_view, "field 'mEventDateTextView'", TextView.class);
    target.mTicketsTextView = Utils.findRequiredViewAsType(source, R.id.tickets_text_view, "field 'mTicketsTextView'", TextView.class);
    target.mShareEventView = Utils.findRequiredViewAsType(source, R.id.share_event_view, "field 'mShareEventView'", ShareEventView.class);
    target.mRelatedEventsView = Utils.findRequiredViewAsType(source, R.id.related_events, "field 'mRelatedEventsView'", RelatedEventsView.class);
    View view;
    // Stored in a field so unbind can remove this listener later.
    view = Utils.findRequiredView(source, R.id.add_to_calendar_button, "method 'addToCalendarButtonOnClick'");
    addToCalendarButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addToCalendarButtonOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_tickets_button, "method 'viewTicketsButtonOnClick'");
    viewTicketsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewTicketsButtonOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice is rejected, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mLoadingOverlay = null;
    target.mEventNameTextView = null;
    target.mEventDateTextView = null;
    target.mTicketsTextView = null;
    target.mShareEventView = null;
    target.mRelatedEventsView = null;

    // Listeners are detached before the references are dropped, so the button views no longer
    // point at the fragment.
    addToCalendarButtonView.setOnClickListener(null);
    addToCalendarButtonView = null;
    viewTicketsButtonView.setOnClickListener(null);
    viewTicketsButtonView = null;

    this.target = null;
  }
}
