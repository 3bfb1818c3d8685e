/*
 * Binds the ticket details fragment's view fields to views found by resource id in the given
 * source, and clears them again on reset. Each lookup goes through the finder's required-view
 * call, which fails when the id is absent from the source. The result is then cast to the field's
 * declared type, except for the description wrapper. Once inject has run, the fragment can use its
 * fields directly until reset is called.
 */
package com.callevik.attendee.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callevik.attendee.R;
import com.callevik.attendee.components.EventDateTimeView;
import com.callevik.attendee.components.EventMapCustomView;
import com.callevik.attendee.components.EventOrganizerCustomView;
import com.callevik.attendee.components.FacebookFriendsBar;

public class TicketDetailsInfoFragment$$ViewInjector<T extends com.callevik.attendee.activities.TicketDetailsInfoFragment> implements ButterKnife.Injector<T> {
  /**
   * Lookups run one field at a time, reusing the single local view. The quoted field name passed
   * with each id is the label the finder gets for that field, so a failed lookup or cast can be
   * tied to it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.event_details_dates, "field 'mDateTimeView'");
    target.mDateTimeView = finder.castView(view, R.id.event_details_dates, "field 'mDateTimeView'");
    view = finder.findRequiredView(source, R.id.event_detail_map_view, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.event_detail_map_view, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.event_organizer_details, "field 'mOrganizerView'");
    target.mOrganizerView = finder.castView(view, R.id.event_organizer_details, "field 'mOrganizerView'");
    view = finder.findRequiredView(source, R.id.facebookfriendsbar_ticket_info, "field 'mFacebookFriendsBar'");
    target.mFacebookFriendsBar = finder.castView(view, R.id.facebookfriendsbar_ticket_info, "field 'mFacebookFriendsBar'");
    view = finder.findRequiredView(source, R.id.imageview_event_image_thumb, "field 'mEventThumbImageView'");
    target.mEventThumbImageView = finder.castView(view, R.id.imageview_event_image_thumb, "field 'mEventThumbImageView'");
    view = finder.findRequiredView(source, R.id.textview_ticket_details_description, "field 'mDescriptionView'");
    target.mDescriptionView = finder.castView(view, R.id.textview_ticket_details_description, "field 'mDescriptionView'");
    view = finder.findRequiredView(source, R.id.textview_ticket_details_title, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.textview_ticket_details_title, "field 'mTitleView'");
    // No cast is needed here because the target field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.layout_ticket_details_description_wrapper, "field 'mDescriptionWrapper'");
    target.mDescriptionWrapper = view;
  }
  /**
   * Nulls every field that inject assigns, so the fragment keeps no references to a discarded view
   * hierarchy. Inject must run again before any of these fields are read.
   */
  @Override public void reset(T target) {
  target.mDateTimeView = null;
  target.mMapView = null;
  target.mOrganizerView = null;
  target.mFacebookFriendsBar = null;
  target.mEventThumbImageView = null;
  target.mDescriptionView = null;
  target.mTitleView = null;
  target.mDescriptionWrapper = null;
  }
}
