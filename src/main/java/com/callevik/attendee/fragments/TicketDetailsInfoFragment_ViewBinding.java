/*
 * Connects the ticket fragment's view fields to views in an inflated layout and later clears them
 * again. The constructor looks up each id under the source view and writes the result straight
 * into the target's package-visible fields. unbind nulls those fields and then its own target
 * reference, so it can run once per binding.
 */
package com.callevik.attendee.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callevik.attendee.R;
import com.callevik.attendee.components.EventDateTimeView;
import com.callevik.attendee.components.EventMapCustomView;
import com.callevik.attendee.components.EventOrganizerCustomView;
import com.callevik.attendee.components.FacebookFriendsBar;

public class TicketDetailsInfoFragment_ViewBinding<T extends TicketDetailsInfoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TicketDetailsInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Optional lookup: an id absent from the layout leaves the field null instead of failing,
    // which is why the fragment null-checks these views before use.
    target.mDateTimeView = Utils.findOptionalViewAsType(source, R.id.event_details_dates, "field 'mDateTimeView'", EventDateTimeView.class);
    target.mMapView = Utils.findOptionalViewAsType(source, R.id.event_detail_map_view, "field 'mMapView'", EventMapCustomView.class);
    target.mOrganizerView = Utils.findOptionalViewAsType(source, R.id.event_organizer_details, "field 'mOrganizerView'", EventOrganizerCustomView.class);
    target.mFacebookFriendsBar = Utils.findOptionalViewAsType(source, R.id.facebookfriendsbar_ticket_info, "field 'mFacebookFriendsBar'", FacebookFriendsBar.class);
    target.mEventThumbImageView = Utils.findOptionalViewAsType(source, R.id.imageview_event_image_thumb, "field 'mEventThumbImageView'", ImageView.class);
    target.mDescriptionView = Utils.findOptionalViewAsType(source, R.id.textview_ticket_details_description, "field 'mDescriptionView'", TextView.class);
    target.mTitleView = Utils.findOptionalViewAsType(source, R.id.textview_ticket_details_title, "field 'mTitleView'", TextView.class);
    // Plain findViewById with no type check, since this field is declared as a View; it is null if
    // the id is absent.
    target.mDescriptionWrapper = source.findViewById(R.id.layout_ticket_details_description_wrapper);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDateTimeView = null;
    target.mMapView = null;
    target.mOrganizerView = null;
    target.mFacebookFriendsBar = null;
    target.mEventThumbImageView = null;
    target.mDescriptionView = null;
    target.mTitleView = null;
    target.mDescriptionWrapper = null;

    // Marks the bindings as cleared for the check above and stops this object holding on to the
    // fragment.
    this.target = null;
  }
}
