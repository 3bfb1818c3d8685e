/*
 * Wires EventListingFragment's view fields to views found under a root view, and routes clicks on
 * five of them to the fragment's handler methods. The constructor looks up each view by id and
 * stores it in the target's field. A missing view or one of the wrong type makes the lookup throw,
 * so the layout must contain every id used. Each clickable view gets a DebouncingOnClickListener
 * and is also kept in a field of this object. unbind nulls every target field, removes the five
 * listeners through those kept views, and then forgets the target, so it may run only once per
 * binding.
 */
package com.callevik.attendee.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callevik.attendee.R;
import com.callevik.attendee.components.DescriptionView;
import com.callevik.attendee.components.EventMapCustomView;
import com.callevik.attendee.components.EventOrganizerView;
import com.callevik.attendee.components.RelatedEventsView;
import com.callevik.shared.components.CustomTypeFaceTextView;

public class EventListingFragment_ViewBinding<T extends EventListingFragment> implements Unbinder {
  /**
   * Fragment being bound. It becomes null after unbind, and unbind uses that to reject a second
   * call.
   */
  protected T target;

  /**
   * The click-bound views are kept here as well as in the target, because unbind clears the
   * target's fields before it removes these listeners.
   */
  private View whoIsGoingButtonView;

  private View mapViewView;

  private View bottomPanelView;

  private View bottomPanelActionButtonView;

  private View eventEndedBannerView;

  /**
   * Must run on the UI thread. source is the root view of the fragment's layout, and every id
   * below must be present there.
   */
  @UiThread
  public EventListingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mEventContentScrollView = Utils.findRequiredViewAsType(source, R.id.event_content_scroll_view, "field 'mEventContentScrollView'", NestedScrollView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.fragment_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEventImageView = Utils.findRequiredViewAsType(source, R.id.event_image, "field 'mEventImageView'", ImageView.class);
    target.mEventDateTextView = Utils.findRequiredViewAsType(source, R.id.event_date, "field 'mEventDateTextView'", TextView.class);
    target.mEventDateRepeatingTextView = Utils.findRequiredViewAsType(source, R.id.event_date_repeating, "field 'mEventDateRepeatingTextView'", TextView.class);
    target.mEventTitleTextView = Utils.findRequiredViewAsType(source, R.id.event_title, "field 'mEventTitleTextView'", TextView.class);
    // Found without a type check, so the field receives a plain View.
    target.mFriendsComponent = Utils.findRequiredView(source, R.id.friends_component, "field 'mFriendsComponent'");
    target.mFriendsAttendingTextView = Utils.findRequiredViewAsType(source, R.id.facebook_friends_count, "field 'mFriendsAttendingTextView'", TextView.class);
    target.mImageSeparator = Utils.findRequiredView(source, R.id.event_card_image_separator, "field 'mImageSeparator'");
    // The description names both the field and the handler, so a lookup failure message points at
    // both.
    View view = Utils.findRequiredView(source, R.id.who_is_going_button, "field 'mWhoIsGoingButton' and method 'whoIsGoingButtonClicked'");
    target.mWhoIsGoingButton = Utils.castView(view, R.id.who_is_going_button, "field 'mWhoIsGoingButton'", Button.class);
    whoIsGoingButtonView = view;
    // The debouncing listener ignores a click that arrives right after another, so a fast double
    // tap does not run whoIsGoingButtonClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.whoIsGoingButtonClicked();
      }
    });
    target.mDescriptionView = Utils.findRequiredViewAsType(source, R.id.description_view, "field 'mDescriptionView'", DescriptionView.class);
    // The view gets the mapViewOnClick listener and is also cast to EventMapCustomView and stored
    // in mMapView.
    view = Utils.findRequiredView(source, R.id.map_view, "method 'mapViewOnClick'");
    target.mMapView = Utils.castView(view, R.id.map_view, "field 'mMapView'", EventMapCustomView.class);
    mapViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mapViewOnClick();
      }
    });
    target.mOrganizerView = Utils.findRequiredViewAsType(source, R.id.organizer_view, "field 'mOrganizerView'", EventOrganizerView.class);
    target.mRelatedEventsView = Utils.findRequiredViewAsType(source, R.id.related_events, "field 'mRelatedEventsView'", RelatedEventsView.class);
    // mBottomPanel is stored as a plain View. Clicks on it go to bottomPanelOnClick, while the
    // action button below gets its own handler.
    view = Utils.findRequiredView(source, R.id.layout_ticket_bottom_bar, "field 'mBottomPanel' and method 'bottomPanelOnClick'");
    target.mBottomPanel = view;
    bottomPanelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomPanelOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_bottom_bar, "field 'mBottomPanelActionButton' and method 'bottomPanelActionButtonOnClick'");
    target.mBottomPanelActionButton = Utils.castView(view, R.id.button_bottom_bar, "field 'mBottomPanelActionButton'", TextView.class);
    bottomPanelActionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomPanelActionButtonOnClick();
      }
    });
    target.mBottomPanelBigLabelTextView = Utils.findRequiredViewAsType(source, R.id.textview_bottom_bar_large, "field 'mBottomPanelBigLabelTextView'", CustomTypeFaceTextView.class);
    target.mBottomPanelSmallLabelTextView = Utils.findRequiredViewAsType(source, R.id.textview_bottom_bar_small, "field 'mBottomPanelSmallLabelTextView'", CustomTypeFaceTextView.class);
    target.mBottomPanelLabelViewGroup = Utils.findRequiredViewAsType(source, R.id.min_price_bottom_bar, "field 'mBottomPanelLabelViewGroup'", ViewGroup.class);
    // The ended-event banner is both a plain View field and a click target for
    // eventEndedBannerOnClick.
    view = Utils.findRequiredView(source, R.id.event_has_ended_banner, "field 'mEventEndedBanner' and method 'eventEndedBannerOnClick'");
    target.mEventEndedBanner = view;
    eventEndedBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.eventEndedBannerOnClick();
      }
    });
    // The error layout, its message and the retry button get no click binding here, so any retry
    // handling is attached elsewhere.
    target.mCannotGetEventInfoLayout = Utils.findRequiredView(source, R.id.event_listing_error_layout, "field 'mCannotGetEventInfoLayout'");
    target.mCannotGetEventInfoTextMessage = Utils.findRequiredViewAsType(source, R.id.overlay_error_textview_message, "field 'mCannotGetEventInfoTextMessage'", TextView.class);
    target.mRetryButton = Utils.findRequiredViewAsType(source, R.id.overlay_error_button_action, "field 'mRetryButton'", Button.class);
    target.mLoadingOverlay = Utils.findRequiredView(source, R.id.loading_overlay, "field 'mLoadingOverlay'");
    // The two avatar views are gathered into one array, friend_1 first, then friend_2.
    target.mFriendImageViews = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.facebook_friend_1, "field 'mFriendImageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.facebook_friend_2, "field 'mFriendImageViews'", ImageView.class));
  }

  /**
   * Drops every view reference held for the fragment. A second call throws IllegalStateException
   * because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every target field set in the constructor is nulled, including the avatar array.
    target.mAppBarLayout = null;
    target.mEventContentScrollView = null;
    target.mToolbar = null;
    target.mEventImageView = null;
    target.mEventDateTextView = null;
    target.mEventDateRepeatingTextView = null;
    target.mEventTitleTextView = null;
    target.mFriendsComponent = null;
    target.mFriendsAttendingTextView = null;
    target.mImageSeparator = null;
    target.mWhoIsGoingButton = null;
    target.mDescriptionView = null;
    target.mMapView = null;
    target.mOrganizerView = null;
    target.mRelatedEventsView = null;
    target.mBottomPanel = null;
    target.mBottomPanelActionButton = null;
    target.mBottomPanelBigLabelTextView = null;
    target.mBottomPanelSmallLabelTextView = null;
    target.mBottomPanelLabelViewGroup = null;
    target.mEventEndedBanner = null;
    target.mCannotGetEventInfoLayout = null;
    target.mCannotGetEventInfoTextMessage = null;
    target.mRetryButton = null;
    target.mLoadingOverlay = null;
    target.mFriendImageViews = null;

    // Listeners are removed through the saved views, since the target's fields were already
    // cleared above. Each anonymous listener holds the target, so leaving one in place would keep
    // the fragment reachable from its view.
    whoIsGoingButtonView.setOnClickListener(null);
    whoIsGoingButtonView = null;
    mapViewView.setOnClickListener(null);
    mapViewView = null;
    bottomPanelView.setOnClickListener(null);
    bottomPanelView = null;
    bottomPanelActionButtonView.setOnClickListener(null);
    bottomPanelActionButtonView = null;
    eventEndedBannerView.setOnClickListener(null);
    eventEndedBannerView = null;

    // Nulling target last marks the binding as cleared for the check at the top.
    this.target = null;
  }
}
