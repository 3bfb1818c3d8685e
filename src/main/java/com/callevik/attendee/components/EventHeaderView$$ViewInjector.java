/*
 * Binds the child views of an EventHeaderView to its package-private fields. Each view is looked
 * up by resource id in the given source and cast to the field's type. ButterKnife.inject runs
 * inject after the layout is inflated, and reset clears the same fields so the target no longer
 * holds those views. Every lookup uses findRequiredView, so a missing id makes the binding fail,
 * and the quoted field name in each call is the text used in that failure message.
 */
package com.callevik.attendee.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callevik.attendee.R;

public class EventHeaderView$$ViewInjector<T extends EventHeaderView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.event_image, "field 'mEventImageView'");
    target.mEventImageView = finder.castView(view, R.id.event_image, "field 'mEventImageView'");
    view = finder.findRequiredView(source, R.id.event_date, "field 'mEventDateTextView'");
    target.mEventDateTextView = finder.castView(view, R.id.event_date, "field 'mEventDateTextView'");
    view = finder.findRequiredView(source, R.id.event_date_repeating, "field 'mEventDateRepeatingTextView'");
    target.mEventDateRepeatingTextView = finder.castView(view, R.id.event_date_repeating, "field 'mEventDateRepeatingTextView'");
    view = finder.findRequiredView(source, R.id.event_title, "field 'mEventTitleTextView'");
    target.mEventTitleTextView = finder.castView(view, R.id.event_title, "field 'mEventTitleTextView'");
    // The friends area, the image separator and the power organizer badge are stored as plain
    // View, so they are assigned directly without a cast.
    view = finder.findRequiredView(source, R.id.friends_component, "field 'mFriendsComponent'");
    target.mFriendsComponent = view;
    view = finder.findRequiredView(source, R.id.facebook_friends_count, "field 'mFriendsAttendingTextView'");
    target.mFriendsAttendingTextView = finder.castView(view, R.id.facebook_friends_count, "field 'mFriendsAttendingTextView'");
    view = finder.findRequiredView(source, R.id.event_card_image_separator, "field 'mImageSeparator'");
    target.mImageSeparator = view;
    view = finder.findRequiredView(source, R.id.power_organizer_badge, "field 'mPowerOrganizerBadge'");
    target.mPowerOrganizerBadge = view;
    // Both friend image ids are looked up in this order and packed into one array, so index 0
    // holds facebook_friend_1 and index 1 holds facebook_friend_2.
    target.mFriendImageViews = ButterKnife.Finder.arrayOf(new ImageView[] {
        finder.<ImageView>findRequiredView(source, R.id.facebook_friend_1, "field 'mFriendImageViews'"),
        finder.<ImageView>findRequiredView(source, R.id.facebook_friend_2, "field 'mFriendImageViews'")
    });
  }

  /**
   * Nulls every field that inject assigned, including the friend image array, so they must be
   * bound again before use.
   */
  @Override public void reset(T target) {
    target.mEventImageView = null;
    target.mEventDateTextView = null;
    target.mEventDateRepeatingTextView = null;
    target.mEventTitleTextView = null;
    target.mFriendsComponent = null;
    target.mFriendsAttendingTextView = null;
    target.mImageSeparator = null;
    target.mPowerOrganizerBadge = null;
    target.mFriendImageViews = null;
  }
}
