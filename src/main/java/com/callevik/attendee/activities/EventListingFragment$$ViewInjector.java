/*
 * Binds the fragment's view fields to the views in its inflated layout, wires five click handlers,
 * and later clears those fields again. inject looks up each id through the Finder. Where the field
 * is narrower than View, it casts the result to the field's type, then stores it on the target.
 * For five ids it also attaches a listener that forwards to a method on the target. reset nulls
 * every field that inject assigned. Every lookup goes through findRequiredView, so a layout
 * without one of these ids makes inject throw instead of leaving a null field.
 */
package com.callevik.attendee.activities;

import butterknife.ButterKnife;

import com.callevik.attendee.R;

public class EventListingFragment$$ViewInjector<T extends EventListingFragment> implements ButterKnife.Injector<T> {

  /**
   * source is the object the Finder searches; for this fragment it is the root view passed to
   * ButterKnife.inject. The quoted descriptions only feed the Finder's error text, so they should
   * keep naming the real member when a field or method is renamed.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    android.view.View view;
    // The local view is reused for each id so that one found view can be both cast into a field
    // and given a listener.
    view = finder.findRequiredView(source, R.id.event_content_scroll_view, "field 'mEventContentScrollView'");
    target.mEventContentScrollView = finder.castView(view, R.id.event_content_scroll_view, "field 'mEventContentScrollView'");
    // Fields declared as plain View are assigned directly, because no cast is needed.
    target.mToolbarViewGroup = finder.findRequiredView(source, R.id.fragment_toolbar_view_group, "field 'mToolbarViewGroup'");
    view = finder.findRequiredView(source, R.id.fragment_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.fragment_toolbar, "field 'mToolbar'");
    target.mToolbarBackground = finder.findRequiredView(source, R.id.fragment_toolbar_background, "field 'mToolbarBackground'");
    target.mToolbarShadow = finder.findRequiredView(source, R.id.fragment_toolbar_drop_shadow, "field 'mToolbarShadow'");
    view = finder.findRequiredView(source, R.id.event_header_view, "field 'mHeaderView'");
    target.mHeaderView = finder.castView(view, R.id.event_header_view, "field 'mHeaderView'");
    // The description names both the field and the method because this one view supplies the field
    // and receives the click listener.
    view = finder.findRequiredView(source, R.id.who_is_going_button, "field 'mWhoIsGoingButton' and method 'whoIsGoingButtonClicked'");
    target.mWhoIsGoingButton = finder.castView(view, R.id.who_is_going_button, "field 'mWhoIsGoingButton'");
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so a fast double tap calls whoIsGoingButtonClicked once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.whoIsGoingButtonClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.description_view, "field 'mDescriptionView'");
    target.mDescriptionView = finder.castView(view, R.id.description_view, "field 'mDescriptionView'");
    view = finder.findRequiredView(source, R.id.map_view, "field 'mMapView' and method 'mapViewOnClick'");
    target.mMapView = finder.castView(view, R.id.map_view, "field 'mMapView'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.mapViewOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.organizer_view, "field 'mOrganizerView'");
    target.mOrganizerView = finder.castView(view, R.id.organizer_view, "field 'mOrganizerView'");
    view = finder.findRequiredView(source, R.id.related_events, "field 'mRelatedEventsView'");
    target.mRelatedEventsView = finder.castView(view, R.id.related_events, "field 'mRelatedEventsView'");
    view = finder.findRequiredView(source, R.id.layout_ticket_bottom_bar, "field 'mBottomPanel' and method 'bottomPanelOnClick'");
    // mBottomPanel is a plain View, so no castView is used, but it still gets a click listener
    // below.
    target.mBottomPanel = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.bottomPanelOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.button_bottom_bar, "field 'mBottomPanelActionButton' and method 'bottomPanelActionButtonOnClick'");
    target.mBottomPanelActionButton = finder.castView(view, R.id.button_bottom_bar, "field 'mBottomPanelActionButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.bottomPanelActionButtonOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.textview_bottom_bar_large, "field 'mBottomPanelBigLabelTextView'");
    target.mBottomPanelBigLabelTextView = finder.castView(view, R.id.textview_bottom_bar_large, "field 'mBottomPanelBigLabelTextView'");
    view = finder.findRequiredView(source, R.id.textview_bottom_bar_small, "field 'mBottomPanelSmallLabelTextView'");
    target.mBottomPanelSmallLabelTextView = finder.castView(view, R.id.textview_bottom_bar_small, "field 'mBottomPanelSmallLabelTextView'");
    view = finder.findRequiredView(source, R.id.min_price_bottom_bar, "field 'mBottomPanelLabelViewGroup'");
    target.mBottomPanelLabelViewGroup = finder.castView(view, R.id.min_price_bottom_bar, "field 'mBottomPanelLabelViewGroup'");
    view = finder.findRequiredView(source, R.id.event_has_ended_banner, "field 'mEventEndedBanner' and method 'eventEndedBannerOnClick'");
    target.mEventEndedBanner = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.eventEndedBannerOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.event_listing_error_layout, "field 'mCannotGetEventInfoLayout'");
    target.mCannotGetEventInfoLayout = view;
    view = finder.findRequiredView(source, R.id.overlay_error_textview_message, "field 'mCannotGetEventInfoTextMessage'");
    target.mCannotGetEventInfoTextMessage = finder.castView(view, R.id.overlay_error_textview_message, "field 'mCannotGetEventInfoTextMessage'");
    view = finder.findRequiredView(source, R.id.overlay_error_button_action, "field 'mRetryButton'");
    target.mRetryButton = finder.castView(view, R.id.overlay_error_button_action, "field 'mRetryButton'");
    view = finder.findRequiredView(source, R.id.loading_overlay, "field 'mLoadingOverlay'");
    target.mLoadingOverlay = view;
  }

  /**
   * Clears the same fields inject set, so the target keeps no references to a destroyed view tree.
   * The listeners stay on the views themselves; only the target's references are dropped.
   */
  @Override public void reset(T target) {
    target.mEventContentScrollView = null;
    target.mToolbarViewGroup = null;
    target.mToolbar = null;
    target.mToolbarBackground = null;
    target.mToolbarShadow = null;
    target.mHeaderView = null;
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
  }
}
