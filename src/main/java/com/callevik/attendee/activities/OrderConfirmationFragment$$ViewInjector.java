/*
 * Binds the confirmation fragment's view fields to views found by id in the given source, and
 * routes the add-to-calendar and view-tickets buttons to the matching fragment methods. inject
 * must run before the fragment reads those fields. reset clears the field references afterwards.
 */
package com.callevik.attendee.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callevik.attendee.R;
import com.callevik.attendee.components.RelatedEventsView;
import com.callevik.attendee.components.ShareEventView;

public class OrderConfirmationFragment$$ViewInjector<T extends OrderConfirmationFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source, and the description string
    // names the field in that error; castView then checks the view's type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.<Toolbar>castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.loading_overlay, "field 'mLoadingOverlay'");
    // The loading overlay is kept as a plain View, so no cast is needed.
    target.mLoadingOverlay = view;
    view = finder.findRequiredView(source, R.id.event_name, "field 'mEventNameTextView'");
    target.mEventNameTextView = finder.<TextView>castView(view, R.id.event_name, "field 'mEventNameTextView'");
    view = finder.findRequiredView(source, R.id.event_date_text_view, "field 'mEventDateTextView'");
    target.mEventDateTextView = finder.<TextView>castView(view, R.id.event_date_text_view, "field 'mEventDateTextView'");
    view = finder.findRequiredView(source, R.id.tickets_text_view, "field 'mTicketsTextView'");
    target.mTicketsTextView = finder.<TextView>castView(view, R.id.tickets_text_view, "field 'mTicketsTextView'");
    view = finder.findRequiredView(source, R.id.share_event_view, "field 'mShareEventView'");
    target.mShareEventView = finder.<ShareEventView>castView(view, R.id.share_event_view, "field 'mShareEventView'");
    view = finder.findRequiredView(source, R.id.related_events, "field 'mRelatedEventsView'");
    target.mRelatedEventsView = finder.<RelatedEventsView>castView(view, R.id.related_events, "field 'mRelatedEventsView'");
    view = finder.findRequiredView(source, R.id.add_to_calendar_button, "method 'addToCalendarButtonOnClick'");
    // The debouncing listener collapses rapid repeat clicks into one call, so a double tap does
    // not add the order to the calendar twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.addToCalendarButtonOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.view_tickets_button, "method 'viewTicketsButtonOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.viewTicketsButtonOnClick();
        }
      });
  }

  /**
   * Only the field references are nulled; the click listeners set in inject stay attached to their
   * views.
   */
  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mLoadingOverlay = null;
    target.mEventNameTextView = null;
    target.mEventDateTextView = null;
    target.mTicketsTextView = null;
    target.mShareEventView = null;
    target.mRelatedEventsView = null;
  }
}
