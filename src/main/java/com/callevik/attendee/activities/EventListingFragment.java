/*
 * Shows one event's detail screen. It renders a cached or partial event at once, requests full
 * details through updateEventDetailsFromServer, and redraws via displayEventDetails whenever
 * server callbacks, event-bus messages or a login change bring new data. displayEventDetails fills
 * the header, map, description, organizer and related-events views, raises one-off dialogs and the
 * ended banner, and calls drawBottomPanel for the checkout button and price.
 * launchGetTicketsActivity chooses a native, in-app web or external-browser checkout. The inner
 * ToolbarManager turns scroll offsets into toolbar fade and slide animations. Several flags and
 * the related-events response survive recreation through the saved-instance bundle.
 */
package com.callevik.attendee.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.callevik.attendee.R;
import com.callevik.attendee.api.EventsApi;
import com.callevik.attendee.components.CustomTypeFaceTextView;
import com.callevik.attendee.components.DescriptionView;
import com.callevik.attendee.components.EventHeaderView;
import com.callevik.attendee.components.EventMapCustomView;
import com.callevik.attendee.components.EventOrganizerView;
import com.callevik.attendee.components.RelatedEventsView;
import com.callevik.attendee.components.TintedImageView;
import com.callevik.attendee.database.DbAccessor;
import com.callevik.attendee.database.JanusHelper;
import com.callevik.attendee.database.NewEventDetails;
import com.callevik.attendee.database.Profile;
import com.callevik.attendee.database.SavedEventDao;
import com.callevik.attendee.networktasks.DirectionsFetcherNetworkTask;
import com.callevik.attendee.networktasks.EventFetchingNetworkTask;
import com.callevik.attendee.networktasks.RelatedEventsNetworkTask;
import com.callevik.attendee.networktasks.SsoDataNetworkTask;
import com.callevik.attendee.networktasks.TicketsNetworkTask;
import com.callevik.attendee.utils.ActivityUtils;
import com.callevik.attendee.utils.AddressUtils;
import com.callevik.attendee.utils.Analytics;
import com.callevik.attendee.utils.CurrencyUtils;
import com.callevik.attendee.utils.DeferredBookmarkHelper;
import com.callevik.attendee.utils.FacebookUtils;
import com.callevik.attendee.utils.FusedLocationProvider;
import com.callevik.attendee.utils.GoogleClientHelper;
import com.callevik.attendee.utils.NgapiEventUtils;
import com.callevik.attendee.utils.Referrer;
import com.callevik.attendee.utils.ScreenBuilder;
import com.callevik.attendee.utils.ShareUtils;
import com.callevik.ngapi.ResultStatus;
import com.callevik.ngapi.objects.EventDetail;
import com.callevik.shared.utils.Tweak;
import com.callevik.shared.utils.ViewUtils;
import com.callevik.utilities.ELog;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as listener for the header, description, organizer and series-date views. The event itself
 * comes from the inherited getEvent(), which may be null until the server responds.
 */
public class EventListingFragment extends CommonEventFragment
        implements EventHeaderView.EventHeaderViewListener,
        DescriptionView.DescriptionViewListener,
        EventOrganizerView.EventOrganizerViewListener,
        SeriesDatesListFragment.SeriesDatePickedListener{

    private static final String TAG = EventListingFragment.class.getSimpleName();

    /**
     * onCreate reads back under these keys what onSaveInstanceState writes, so each key must stay
     * identical on both sides.
     */
    private static final String SHOWN_BOTTOM_PANEL_BUNDLE_KEY = "SHOWN_BOTTOM_PANEL_BUNDLE_KEY";
    private static final String FAILED_TO_LOAD_BUNDLE_KEY = "FAILED_TO_LOAD_BUNDLE_KEY";
    private static final String SHOULD_SKIP_HAS_TICKETS_ALERT_BUNDLE_KEY =
            "SHOULD_SKIP_HAS_TICKETS_ALERT_BUNDLE_KEY";
    private static final String RELATED_EVENTS_BUNDLE_KEY = "RELATED_EVENTS_BUNDLE_KEY";
    /**
     * Durations in milliseconds: 500 for the slide-up of the bottom panel and the ended banner,
     * 300 for toolbar fades and slides and for the delayed return to the top.
     */
    private static final int BOTTOM_PANEL_ANIMATION_DURATION = 500;
    private static final int TOOLBAR_ANIMATION_DURATION = 300;
    /**
     * Icons on the transparent toolbar are white. Alpha 255 is fully opaque; 77 is about 30%
     * (77/255 ≈ 0.30), used for disabled menu items.
     */
    private static final int LIGHT_ICON_COLOR = Color.WHITE;
    private static final int LIGHT_ICON_ENABLED_OPACITY = 255;
    private static final int LIGHT_ICON_DISABLED_OPACITY = 77;

    @InjectView(R.id.event_content_scroll_view) NestedScrollView mEventContentScrollView;
    @InjectView(R.id.fragment_toolbar_view_group) View mToolbarViewGroup;
    @InjectView(R.id.fragment_toolbar) Toolbar mToolbar;
    @InjectView(R.id.fragment_toolbar_background) View mToolbarBackground;
    @InjectView(R.id.fragment_toolbar_drop_shadow) View mToolbarShadow;
    @InjectView(R.id.event_header_view) EventHeaderView mHeaderView;
    @InjectView(R.id.who_is_going_button) Button mWhoIsGoingButton;
    @InjectView(R.id.description_view) DescriptionView mDescriptionView;
    @Nullable @InjectView(R.id.map_view) EventMapCustomView mMapView;
    @InjectView(R.id.organizer_view) EventOrganizerView mOrganizerView;
    @InjectView(R.id.related_events) RelatedEventsView mRelatedEventsView;
    @InjectView(R.id.layout_ticket_bottom_bar) View mBottomPanel;
    @InjectView(R.id.button_bottom_bar) TextView mBottomPanelActionButton;
    @InjectView(R.id.textview_bottom_bar_large) CustomTypeFaceTextView mBottomPanelBigLabelTextView;
    @InjectView(R.id.textview_bottom_bar_small) CustomTypeFaceTextView
            mBottomPanelSmallLabelTextView;
    @InjectView(R.id.min_price_bottom_bar) ViewGroup mBottomPanelLabelViewGroup;
    @InjectView(R.id.event_has_ended_banner) View mEventEndedBanner;
    @InjectView(R.id.event_listing_error_layout) View mCannotGetEventInfoLayout;
    @InjectView(R.id.overlay_error_textview_message) TextView mCannotGetEventInfoTextMessage;
    @InjectView(R.id.overlay_error_button_action) Button mRetryButton;
    @InjectView(R.id.loading_overlay) View mLoadingOverlay;

    /**
     * Rebuilt from the saved bundle in onCreate and written back in onSaveInstanceState. onResume
     * asks it whether a bookmark was completed, to know if the menu needs redrawing.
     */
    DeferredBookmarkHelper mDeferredBookmarkHelper;
    /**
     * Created in onCreate before any view exists, so onCreateCommonView and onCreateOptionsMenu
     * can already read its restored transparency.
     */
    ToolbarManager mToolbarManager;

    /**
     * Set once the panel's slide-in has run. Later redraws then show the panel without animating
     * again, including after recreation.
     */
    private boolean mHasShownBottomPanel;
    /**
     * Set when a refresh fails while a partial event is shown. It stops a second failure toast and
     * lets drawBottomPanel enable the checkout button anyway.
     */
    private boolean mEventDetailsFailedToLoad;
    /**
     * Set once the already-have-tickets dialog was shown or checkout was started, so
     * displayEventDetails does not offer that dialog again, even after recreation.
     */
    private boolean mShouldSkipHasTicketsAlert;
    /**
     * Keeps reportAppIndexingPageView to one report between starts and stops;
     * reportAppIndexingPageViewEnd clears it in onStop.
     */
    private boolean mAppIndexingPageViewReported;
    /**
     * Set when the related-events request is enqueued and not cleared in this class. Together with
     * a non-null mRelatedEvents, it keeps fetchRelatedEvents from sending a second request.
     */
    private boolean mIsFetchingRelatedEvents;

    /**
     * Both stay 0 until the global layout listener measures them. They set the transparency stop
     * point, and mToolbarHeight is also the distance the toolbar slides out.
     */
    private int mToolbarHeight;
    private int mEventImageViewHeight;
    /**
     * Starts as white, which getDefaultIconColor treats as "not yet resolved" and replaces with
     * the theme color.
     */
    private int mDefaultIconColor = LIGHT_ICON_COLOR;

    /**
     * mUserWasConnectedToFacebook records the login state seen so far. When a profile change
     * reveals a new login, mJustConnectedToFacebook is set so the next display can show the
     * first-friend alert once.
     */
    private boolean mJustConnectedToFacebook;
    private boolean mUserWasConnectedToFacebook;
    /**
     * Holds the most recent alert from showDialog, so its button handlers can dismiss it.
     */
    private Dialog mDialog;

    /**
     * Parcelable response for this event id, kept in the saved bundle so a recreated fragment
     * skips the fetch.
     */
    private EventsApi.RelatedEventsResponse mRelatedEvents;

    /**
     * Read from the "launched_from" argument, which launchEventDetailActivity supplies. It stays
     * null when that argument is absent, and then no launch category is logged.
     */
    CommonFragment.LaunchedFrom mLaunchedFrom;

    public EventListingFragment() {}

    /**
     * Restores state before the view is built. The bookmark helper and toolbar manager take the
     * bundle themselves, which is null on first creation. The boolean flags stay false when there
     * is no bundle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mDeferredBookmarkHelper = DeferredBookmarkHelper.fromSavedState(savedInstanceState);
        mToolbarManager = new ToolbarManager(savedInstanceState);

        // Retrieve arguments
        if (getArguments() != null) {
            mLaunchedFrom = (CommonFragment.LaunchedFrom) getArguments()
                    .getSerializable("launched_from");
        }

        // Retrieve the saved state
        if (savedInstanceState != null) {
            mHasShownBottomPanel = savedInstanceState.getBoolean(SHOWN_BOTTOM_PANEL_BUNDLE_KEY);
            mEventDetailsFailedToLoad = savedInstanceState.getBoolean(FAILED_TO_LOAD_BUNDLE_KEY);
            mShouldSkipHasTicketsAlert =
                    savedInstanceState.getBoolean(SHOULD_SKIP_HAS_TICKETS_ALERT_BUNDLE_KEY);
            mRelatedEvents = savedInstanceState.getParcelable(RELATED_EVENTS_BUNDLE_KEY);
        }

        // A snapshot of the login state that onEventMainThread(Profile) compares against to detect
        // a fresh login.
        mUserWasConnectedToFacebook = FacebookUtils.isLoggedInToFacebook();
    }

    /**
     * Called again each time invalidateOptionsMenu runs, for example after a transparency change
     * or a redraw. With no event the menu is emptied. The bookmark item is removed only when the
     * event can't be saved and isn't already bookmarked, so an event that is already saved keeps
     * its icon even if saving is disabled.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (getActivity() == null) {
            return;
        }

        inflater.inflate(R.menu.event_detail_menu, menu);
        if (getEvent() == null) {
            menu.clear();
            // The up arrow sits on the toolbar rather than in the menu, so it still needs tinting
            // when the menu is empty.
            tintMenuIconsAndUpArrow(menu, mToolbarManager.isToolbarTransparent());
        } else {
            MenuItem bookmarkItem = menu.findItem(R.id.menu_item_bookmark_event);
            boolean bookmarked = SavedEventDao.getDao(getActivity()).isBookmarked(getEventId());

            if (bookmarkItem == null || (!isEventSavable() && !bookmarked)) {
                menu.removeItem(R.id.menu_item_bookmark_event);
            } else if (!bookmarked) {
                // mutate gives this item its own drawable state, so tinting it does not change
                // other users of the same resource.
                Drawable d = getResources().getDrawable(R.drawable.ic_bookmark)
                        .mutate();

                bookmarkItem.setIcon(d);
            }

            // Every icon is tinted first and the bookmarked icon is replaced afterwards, so the
            // accent color overrides the white or secondary tint.
            tintMenuIconsAndUpArrow(menu, mToolbarManager.isToolbarTransparent());

            if (bookmarkItem != null && bookmarked) {
                // Tint the bookmarked icon with the accent color
                Drawable d = DrawableCompat.wrap(getDrawable(R.drawable.ic_bookmark).mutate());

                DrawableCompat.setTint(d, getColorAccent());
                d.setAlpha(LIGHT_ICON_ENABLED_OPACITY);

                bookmarkItem.setIcon(d);
            }
        }
    }

    /**
     * The order matters: the map is resumed, the bookmark state refreshed, related events
     * requested (this does nothing if they are present or already requested), any cached event
     * drawn, and then full details requested when the event is missing or partial.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (mMapView != null) {
            mMapView.onFragmentResume();
        }

        if (mDeferredBookmarkHelper.checkForBookmark(getActivity())) {
            // Show updated bookmark icon
            invalidateOptionsMenu();
        }

        fetchRelatedEvents();

        if (getEvent() != null) {
            displayEventDetails();
        }

        // A partial event, one that is not fully inflated, is shown right away and refreshed in
        // the background. The overlay is reserved for having nothing at all to show.
        if (getEvent() == null || !getEvent().isFullyInflated()) {
            if (getEvent() == null) {
                // We definitely don't have an event so display a loading overlay
                mLoadingOverlay.setVisibility(View.VISIBLE);
            }
            updateEventDetailsFromServer();
        }

        // Puts the toolbar back at translation 0 and clears scroll tracking, since scrolling may
        // have left it hidden before the pause.
        mToolbarManager.reset();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mMapView != null) {
            mMapView.onFragmentPause();
        }
    }

    /**
     * The map is destroyed before super.onDestroyView, while its view still exists.
     */
    @Override
    public void onDestroyView() {
        if (mMapView != null) {
            mMapView.onFragmentDestroy();
        }

        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        if (mMapView != null) {
            mMapView.onFragmentLowMemory();
        }
    }

    /**
     * With no event, every item goes to the superclass, including up.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (getEvent() == null) {
            return super.onOptionsItemSelected(item);
        }

        switch (item.getItemId()) {
            case android.R.id.home:
                goUp();
                return true;

            case R.id.menu_item_share_event:
                ShareUtils.startShareEventIntent(getActivity(), getEvent(),
                        R.string.event_detail_sharing_subject_line,
                        R.string.event_detail_sharing_body,
                        new Referrer("prex", "shre"),
                        Analytics.GACategory.LISTING);
                return true;

            case R.id.menu_item_bookmark_event:
                // The helper may not save the bookmark right away, so the bookmarked state is read
                // back from the database after the call rather than assumed from the tap.
                mDeferredBookmarkHelper.bookmarkButtonTapped(this,
                        NgapiEventUtils.fromLegacyEvent(getActivity(), getEvent()), getReferrer(),
                        "Saved Events Modal", Analytics.GACategory.LISTING);

                boolean bookmarked = SavedEventDao.getDao(getActivity()).isBookmarked(getEventId());

                // Set the drawable icon
                Drawable d = DrawableCompat.wrap(getDrawable(R.drawable.ic_bookmark).mutate());

                // Accent tint when bookmarked, white otherwise, with alpha reset to full in both
                // cases.
                DrawableCompat.setTint(d, bookmarked ? getColorAccent() : LIGHT_ICON_COLOR);
                d.setAlpha(LIGHT_ICON_ENABLED_OPACITY);

                mToolbar.getMenu().findItem(R.id.menu_item_bookmark_event).setIcon(d);

                // If user just bookmarked an event, do a bounce animation
                if (bookmarked) {
                    // The item's on-screen view is found through the activity. When it is null the
                    // bounce is skipped. 1.4f is the scale passed to the bounce.
                    View view = getActivity().findViewById(R.id.menu_item_bookmark_event);
                    if (view != null) {
                        ViewUtils.bounceOnTapAnimation(view, 1.4f);
                    }
                }

                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Ends the app-indexing view and clears the reported flag, so the next display after a restart
     * reports again.
     */
    @Override
    public void onStop() {
        super.onStop();
        reportAppIndexingPageViewEnd();
    }

    /**
     * The map writes its state into the same bundle before the fragment's own keys are added.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (mMapView != null) {
            mMapView.onFragmentSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
        outState.putBoolean(SHOWN_BOTTOM_PANEL_BUNDLE_KEY, mHasShownBottomPanel);
        outState.putBoolean(FAILED_TO_LOAD_BUNDLE_KEY, mEventDetailsFailedToLoad);
        outState.putBoolean(SHOULD_SKIP_HAS_TICKETS_ALERT_BUNDLE_KEY,
                mShouldSkipHasTicketsAlert);
        outState.putParcelable(RELATED_EVENTS_BUNDLE_KEY, mRelatedEvents);
        mDeferredBookmarkHelper.saveInstanceState(outState);
        mToolbarManager.saveState(outState);
    }

    /**
     * Inflates and binds the layout, then applies the restored toolbar transparency without
     * animation. The bottom panel starts GONE; drawBottomPanel decides when it appears.
     */
    @Override
    public View onCreateCommonView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.event_listing_fragment, container, false);
        ButterKnife.inject(this, view);

        setToolbar(mToolbar, true);

        setFragmentToolbarTransparency(mToolbarManager.isToolbarTransparent(), false);

        // must be called to set up map properly
        mMapView.onFragmentCreate(null);

        // We use listeners for listening to user actions on the views
        mHeaderView.setListener(this);
        mDescriptionView.setListener(this);
        mOrganizerView.setListener(this);

        setUpNonButterKnifeListeners();

        mBottomPanel.setVisibility(View.GONE);

        // The two strings are handed to the related-events view as its section titles.
        mRelatedEventsView.initialize(getEventId(), getReferrer(), Analytics.GACategory.LISTING,
                new String[]{getString(R.string.related_events_clicks_title),
                getString(R.string.related_events_generic_title)});

        return view;
    }

    /**
     * Logs a screen hit and a VIEW_EVENT event. The label is "title - id" when the event is known,
     * so title "Jazz Night" and id "123" give "Jazz Night - 123"; otherwise the label is just the
     * id. The event is skipped when there is no launch category or no id.
     */
    @Override
    public void onStart() {
        super.onStart();

        logGAScreen("EBevent-" + getEventId());

        Analytics.GACategory category = getGACategory(mLaunchedFrom);

        if (category != null && getEventId() != null) {
            String label = (getEvent() != null) ?
                    (getEvent().getEventTitle() + " - " + getEventId()) :
                    getEventId();

            Analytics.logGAEvent(
                    getActivity(),
                    category,
                    Analytics.GAAction.VIEW_EVENT,
                    label,
                    getEventId()
            );
        }
        JanusHelper.recordCheckpoint(getActivity(), "android_listing_viewed", true);
    }

    /**
     * Logs BACK under LISTING, with the launch category's value as the label, only when both a
     * category and an event exist.
     */
    @Override
    public void onBackPressed() {
        Analytics.GACategory category = getGACategory(mLaunchedFrom);

        if (category != null && getEvent() != null) {
            Analytics.logGAEvent(
                    getActivity(),
                    Analytics.GACategory.LISTING,
                    Analytics.GAAction.BACK,
                    category.getValue(),
                    getEventId()
            );
        }

        super.onBackPressed();
    }

    /**
     * Ignored when the view is gone, because the fields touched here belong to that view.
     * Directions are requested only after the details are drawn.
     */
    @Override
    public void eventDetailsUpdatedFromServer() {
        // Hide the error layout if it's being shown
        if (getView() != null) {
            mCannotGetEventInfoLayout.setVisibility(View.GONE);
            displayEventDetails();
            getDirections();
        }
    }

    /**
     * Handles three cases. With no event and an original URL carrying a non-empty invite
     * parameter, this screen is left and the URL is opened externally. With no event otherwise,
     * the full error layout appears. With a partial event, a toast shows once and the partial data
     * is drawn. A fully inflated event matches no branch and nothing changes. The arguments bundle
     * must be present here.
     */
    @Override
    public void eventDetailsFailedFromServer(@NonNull ResultStatus status,
                                             @NonNull EventFetchingNetworkTask.EventFailureState
                                                failureState) {
        final Uri original = getArguments().getParcelable("ORIGINAL_URL");

        ELog.i(TAG, "event url was " + original);

        if (getEvent() == null && original != null &&
                !TextUtils.isEmpty(original.getQueryParameter("invite"))) {
            goBack();
            openEventUrlExternally(original.toString(), null);
        } else if (getEvent() == null) {
            showErrorView(status, failureState);
        } else if (!getEvent().isFullyInflated()) {
            if (!mEventDetailsFailedToLoad) {
                // We already have a partial event object. Show toast
                Toast.makeText(getActivity(), R.string.event_detail_failure_to_load_event,
                        Toast.LENGTH_LONG).show();
            }
            mEventDetailsFailedToLoad = true;
            displayEventDetails();
        }
    }

    /**
     * Maps the failure to a message. For example, UNKNOWN with EMPTY_DATASET gives the
     * cannot-get-info text with no retry, while UNKNOWN with any other status gives the
     * load-failure text plus a retry button.
     */
    private void showErrorView(@NonNull ResultStatus status, @NonNull
    EventFetchingNetworkTask.EventFailureState failureState) {
        int errorMessage;
        boolean shouldDisplayRetryButton = false;

        switch (failureState) {
            case INVALID_DISCOUNT_CODE:
                errorMessage = R.string.purchase_invalid_promo;
                break;

            case INVALID_EVENT_ID:
                errorMessage = R.string.cannot_get_event_info_dialog_text;
                break;

            default: // UNKNOWN
                if (status == ResultStatus.EMPTY_DATASET) {
                    // We requested an event but received an empty dataset from the server
                    errorMessage = R.string.cannot_get_event_info_dialog_text;
                } else {
                    shouldDisplayRetryButton = true;
                    errorMessage = R.string.event_detail_failure_to_load_event;
                }
                break;
        }

        // We have no event information to work with. Display error layout.
        setFragmentToolbarTransparency(false, false);
        mLoadingOverlay.setVisibility(View.GONE);
        mCannotGetEventInfoLayout.setVisibility(View.VISIBLE);
        mCannotGetEventInfoLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Consume clicks on this view so that it is not dismissed when tapped
                return;
            }
        });
        mCannotGetEventInfoTextMessage.setText(getResources().getString(errorMessage));
        if (shouldDisplayRetryButton) {
            mRetryButton.setVisibility(View.VISIBLE);
            // Retry does not hide the error layout; eventDetailsUpdatedFromServer hides it after a
            // successful fetch.
            mRetryButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Retry downloading event from server
                    updateEventDetailsFromServer();
                }
            });
        } else {
            mRetryButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFacebookFriendsClicked() {
        launchFacebookFriendsListActivity();
    }

    /**
     * The series id is the event's own id when it is a series parent, otherwise its parent's id.
     * When that id is empty, nothing is logged or opened.
     */
    @Override
    public void onHeaderDateClicked() {
        if (getEvent() != null) {
            String seriesId;
            if (getEvent().isSeriesParent()) {
                seriesId = getEventId();
            } else {
                seriesId = getEvent().getEventParent();
            }
            if (!TextUtils.isEmpty(seriesId)) {
                Analytics.logGAEvent(getActivity(), Analytics.GACategory.LISTING,
                        Analytics.GAAction.REPEATING_DROP_SELECT, "attempt", getEventId());
                new ScreenBuilder(Screen.EVENT_SERIES_LIST, getReferrer())
                        .setObjectId(seriesId)
                        .open(getActivity());
            }
        }
    }

    @Override
    public void onLearnMoreClicked() {
        openEventFragment(Screen.EVENT_DESCRIPTION);
    }

    @Override
    public void onOrganizerClicked() {
        if (getEvent() != null) {
            Analytics.logGAEvent(getActivity(), Analytics.GACategory.LISTING,
                    Analytics.GAAction.VIEW_ORG_PROFILE, getEvent().getOrganizerName(), getEventId());
            openOrganizerProfile();
        }
    }

    @Override
    public void onContactOrganizerClicked() {
        openOrganizerContactForm();
    }

    @Override
    public void onOrganizerShowMoreRelatedEventsClicked() {
        if (getEvent() != null) {
            Analytics.logGAEvent(getActivity(), Analytics.GACategory.LISTING,
                    Analytics.GAAction.RELATED_EVENT_SHOW_MORE, getEvent().getOrganizerName(),
                    getEventId());
            openOrganizerProfile();
        }
    }

    /**
     * Opens the picked event as a new detail screen, tagged with LaunchedFrom.OTHER.
     */
    @Override
    public void onOrganizerRelatedEventClicked(NewEventDetails event) {
        if (getEvent() != null) {
            Analytics.logGAEvent(getActivity(), Analytics.GACategory.LISTING,
                    Analytics.GAAction.RELATED_EVENT_ORGANIZER, getEvent());
            launchEventDetailActivity(getActivity(), event, CommonFragment.LaunchedFrom.OTHER,
                    getReferrer());
        }
    }

    /**
     * The button is visible only while the user isn't logged in to Facebook; see
     * displayEventDetails.
     */
    @OnClick(R.id.who_is_going_button)
    public void whoIsGoingButtonClicked() {
        FacebookUtils.connectToFacebook(getActivity());
    }

    /**
     * With Play services the in-app map screen opens even when the event is still null. Without
     * them, the external map needs an event.
     */
    @OnClick(R.id.map_view)
    public void mapViewOnClick() {
        // Transition to a fullscreen Google Maps activity

        if (GoogleClientHelper.hasGooglePlayServices(getActivity())) {
            // We have google play services so use internal google map for map overlay
            new ScreenBuilder(Screen.EVENT_MAP, getReferrer())
                    .setObjectId(getEventId())
                    .setObject(getEvent())
                    .putExtra("GA_CATEGORY_KEY", Analytics.GACategory.LISTING)
                    .open(getActivity());

        } else if (getEvent() != null) {
            // No Google Play services - let the default map app handle this
            EventDetailsMapFragment.launchGoogleMap(getActivity(), getEvent());
        }
    }

    /**
     * The screen is launched before logging. The label is "Register" or "Get Tickets", depending
     * on the event's terminology.
     */
    @OnClick(R.id.button_bottom_bar)
    public void bottomPanelActionButtonOnClick() {
        launchGetTicketsActivity();

        if (getEvent() != null) {
            Analytics.logGAEvent(getActivity(), Analytics.GACategory.LISTING,
                    Analytics.GAAction.CHECKOUT,
                    (getEvent().useRegisterTerminology() ? "Register" : "Get Tickets"),
                    getEventId());
        }
    }

    /**
     * Binding a click listener makes the panel clickable, so taps on it are consumed instead of
     * reaching the views underneath.
     */
    @OnClick(R.id.layout_ticket_bottom_bar)
    public void bottomPanelOnClick() {
        // Intentionally do nothing
    }

    /**
     * Same reason as the bottom panel: the listener only makes the banner consume taps.
     */
    @OnClick(R.id.event_has_ended_banner)
    public void eventEndedBannerOnClick() {
        // Intentionally do nothing
    }

    //
    // EventBus callbacks
    //

    @SuppressWarnings("UnusedDeclaration")
    public final void onEventMainThread(TicketsNetworkTask.TicketsFetchStatus status) {
        // Any ticket-fetch status triggers a full redraw, which also redraws the bottom panel.
        displayEventDetails();
    }

    /**
     * On a new login the event is fetched again and mJustConnectedToFacebook is set, so the
     * first-friend alert can follow. Later profile changes with the same login only redraw.
     */
    @Override
    public void onEventMainThread(Profile profile) {
        ELog.i(TAG, "user has changed - updating event");

        // Dismiss spinners and dialogs
        ActivityUtils.dismisSingleDialog();

        displayEventDetails();

        if (FacebookUtils.isLoggedInToFacebook(getActivity()) && !mUserWasConnectedToFacebook) {
            mUserWasConnectedToFacebook = true;
            mJustConnectedToFacebook = true;
            updateEventDetailsFromServer();
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    public void onEventMainThread(DirectionsFetcherNetworkTask.Directions directions) {
        // Responses for other events are ignored. For this event the map is given the event again
        // after directions arrive.
        if (TextUtils.equals(directions.eventId, getEventId())) {
            if (mMapView != null) {
                mMapView.setEvent(getEvent());
            }
        }
    }

    /**
     * Opens the event URL with the SSO payload when the response carries one, and without it
     * otherwise. It then dismisses the spinner that launchGetTicketsActivity showed.
     */
    @SuppressWarnings("UnusedDeclaration")
    public void onEventMainThread(SsoDataNetworkTask.SsoDataStatus status) {
        openEventUrlExternally(getEventUrl().toString(), status.response == null ?
                null : status.response.ssoData);
        ActivityUtils.dismisSingleDialog();
    }

    /**
     * @return The URL that should be opened for this event. Usually it will be the event's
     * affiliate URL but if there's an original URL in the arguments bundle that one is
     * going to be used instead.
     */
    @NonNull
    private Uri getEventUrl() {
        // When there is no original URL, getEvent() must be non-null to build the affiliate URL.
        Uri uri = getArguments().getParcelable("ORIGINAL_URL");
        if (uri == null) {
            uri = Uri.parse(getEvent().getEventUrlForAffiliate(getActivity(),
                    getReferrer(), getDiscountCode()));
        }
        return uri;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void onEventMainThread(EventsApi.RelatedEventsResponse relatedEventsResponse) {
        // Drops responses for other event ids, then stores the response and redraws.
        if (TextUtils.equals(relatedEventsResponse.getEventId(), getEventId())) {
            mRelatedEvents = relatedEventsResponse;
            displayEventDetails();
        }
    }

    //
    // Private methods
    //

    private void tintMenuIconsAndUpArrow(Menu menu, boolean isToolbarTransparent) {
        // A transparent toolbar gets white icons; an opaque one gets the theme's secondary text
        // color. Both branches use alpha 255 for enabled items and 77 for disabled ones.
        int color;
        int alphaEnabled;
        int alphaDisabled;
        if (isToolbarTransparent) {
            color = LIGHT_ICON_COLOR;
            alphaEnabled = LIGHT_ICON_ENABLED_OPACITY;
            alphaDisabled = LIGHT_ICON_DISABLED_OPACITY;
        } else {
            color = getDefaultIconColor();
            alphaEnabled = LIGHT_ICON_ENABLED_OPACITY;
            alphaDisabled = LIGHT_ICON_DISABLED_OPACITY;
        }

        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item != null && item.getIcon() != null) {
                Drawable originalDrawable = item.getIcon();
                // mutate keeps the color filter and alpha from leaking into other uses of the same
                // drawable.
                Drawable dr =  originalDrawable.mutate();

                dr.setColorFilter(TintedImageView.filterForColor(color));
                dr.setAlpha(item.isEnabled() ? alphaEnabled : alphaDisabled);
                item.setIcon(dr);
            }
        }

        // Tint the up arrow icon to match other icons
        if (mToolbar.getNavigationIcon() != null) {
            Drawable upDrawable = mToolbar.getNavigationIcon().mutate();
            upDrawable.setColorFilter(TintedImageView.filterForColor(color));
            upDrawable.setAlpha(alphaEnabled);
            mToolbar.setNavigationIcon(upDrawable);
        }

    }

    /**
     * Lazily resolves the theme's secondary text color, with LIGHT_ICON_COLOR as the unresolved
     * marker. If the theme color is itself white, the lookup repeats on every call.
     */
    private int getDefaultIconColor() {
        if (mDefaultIconColor == LIGHT_ICON_COLOR) {
            mDefaultIconColor = ActivityUtils.getTextColorSecondary(getActivity());
        }
        return mDefaultIconColor;
    }

    /**
     * Reports at most once between reportAppIndexingPageViewEnd calls. Both URIs are built now,
     * and the API call runs later through makeGoogleApiCall, but the flag is set right away.
     */
    private void reportAppIndexingPageView() {
        if (getEvent() == null || mAppIndexingPageViewReported) {
            return;
        }

        final String eventTitle = getEvent().getEventTitle();
        final Uri eventAppIndexingUri = Uri.parse(
                ActivityUtils.getAppIndexingUrl(getActivity(), getEvent())
        );
        final Uri eventWebUri = Uri.parse(
                getEvent().getEventUrlForAffiliate(getActivity(), getReferrer(), null)
        );

        makeGoogleApiCall(
                new GoogleClientHelper.GoogleApiCall() {

                    @Override
                    public void run(GoogleApiClient client) {
                        AppIndex.AppIndexApi.view(client, getActivity(), eventAppIndexingUri,
                                eventTitle, eventWebUri, null);
                    }
                }, null);

        mAppIndexingPageViewReported = true;
    }

    /**
     * Clears the flag even with no event, so a report can happen after the next start.
     */
    private void reportAppIndexingPageViewEnd() {
        if (getEvent() != null) {
            final Uri eventAppIndexingUri = Uri.parse(
                    ActivityUtils.getAppIndexingUrl(getActivity(), getEvent())
            );

            makeGoogleApiCall(new GoogleClientHelper.GoogleApiCall() {

                @Override
                public void run(GoogleApiClient client) {
                    AppIndex.AppIndexApi.viewEnd(client, getActivity(), eventAppIndexingUri);
                }
            }, null);
        }
        mAppIndexingPageViewReported = false;
    }

    /**
     * Opens the organizer screen for this event's organizer, passing the event id as an extra.
     */
    private void openOrganizerProfile() {
        new ScreenBuilder(Screen.ORGANIZER, getReferrer())
                .setObject(NgapiEventUtils.getOrganizerProfile(getEvent()))
                .putExtra("event_id", getEventId())
                .open(getActivity());
    }

    private void openOrganizerContactForm() {
        new ScreenBuilder(Screen.ORGANIZER_CONTACT, getReferrer())
                .setObject(NgapiEventUtils.getOrganizerProfile(getEvent()))
                .putExtra("event_id", getEventId())
                .putExtra("GA_CATEGORY_KEY", Analytics.GACategory.LISTING)
                .open(getActivity());
    }

    /**
     * The scroll callback passes the new offset to the header image and the toolbar manager. The
     * null check skips the callback when either one is missing.
     */
    private void setUpNonButterKnifeListeners() {
        mEventContentScrollView
                .setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY,
                                       int oldScrollX, int oldScrollY) {
                if (mHeaderView != null && mToolbarManager != null) {
                    mHeaderView.scrollHeaderImage(scrollY);
                    mToolbarManager.onScrollChanged(scrollY, oldScrollY);
                }
            }
        });

        // Measures the toolbar and header image heights on each layout pass until the image has a
        // non-zero height, since the first passes can report 0. removeOnGlobalLayoutListener
        // exists only from API 16, so older versions use the deprecated name.
        mToolbarViewGroup.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                if (mToolbarViewGroup == null) {
                    return;
                }
                mToolbarHeight = mToolbarViewGroup.getHeight();
                mEventImageViewHeight = mHeaderView.getEventImageView().getHeight();
                if (mEventImageViewHeight > 0) {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                        mToolbarViewGroup.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        mToolbarViewGroup.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            }
        });
    }

    /**
     * The animating flag is set before the slide starts so scroll handling won't start another
     * slide, and it is cleared when the animation ends.
     */
    private void animateToolbar(int yValue) {
        mToolbarManager.setToolbarAnimating(true);

        mToolbarViewGroup.animate()
                .translationY(yValue)
                .setDuration(TOOLBAR_ANIMATION_DURATION)
                .setListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mToolbarManager.setToolbarAnimating(false);
                    }
                }).start();
    }

    private void animateToolbarOut() {
        // Sliding up by the full measured height moves the toolbar off-screen; before measurement
        // this is 0 and nothing moves.
        animateToolbar(-mToolbarHeight);
    }

    private void animateToolbarIn() {
        animateToolbar(0);
    }

    /**
     * Stores the state and invalidates the menu, so onCreateOptionsMenu re-tints the icons for it.
     * The background fades to alpha 0 or 1 over 300 ms, or at once when not animated. The title is
     * cleared, and the shadow shows only when the toolbar is opaque.
     */
    private void setFragmentToolbarTransparency(boolean transparent, boolean animated) {
        mToolbarManager.setToolbarTransparent(transparent);
        invalidateOptionsMenu();

        float alpha = transparent ? 0.f : 1.f;
        int duration = animated ? TOOLBAR_ANIMATION_DURATION : 0;
        mToolbarBackground.animate()
                .alpha(alpha)
                .setDuration(duration)
                .start();

        setActionBarTitle("");

        mToolbarShadow.setVisibility(transparent ? View.GONE : View.VISIBLE);
    }

    /**
     * The result arrives as a RelatedEventsResponse bus event, filtered by event id.
     */
    private void fetchRelatedEvents() {
        if (!mIsFetchingRelatedEvents && mRelatedEvents == null) {
            new RelatedEventsNetworkTask(getActivity(), getEventId()).enqueue();
            mIsFetchingRelatedEvents = true;
        }
    }

    /**
     * Builds a dialog from a custom layout that closes on an outside touch. It is returned so
     * callers can keep it in mDialog and dismiss it from the button handler.
     */
    private Dialog showDialog(@StringRes int alertTitle, @StringRes int alertMessage,
                                 @StringRes int callToAction, View.OnClickListener onClickListener) {
        View alertView = LayoutInflater.from(getActivity())
                .inflate(R.layout.event_listing_alert, null);

        TextView alertTitleTextView = (TextView) alertView.findViewById(R.id.alert_title);
        TextView alertMessageTextView = (TextView) alertView.findViewById(R.id.alert_message);
        TextView alertCallToActionTextView = (TextView) alertView
                .findViewById(R.id.alert_call_to_action);

        alertTitleTextView.setText(alertTitle);
        alertMessageTextView.setText(alertMessage);
        alertCallToActionTextView.setText(callToAction);
        alertCallToActionTextView.setOnClickListener(onClickListener);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(alertView);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    /**
     * The button opens the order screen for orderId and then dismisses the dialog.
     */
    private void showUserHasTicketsAlert(final String orderId) {
        // Prevent dialog from coming up for the same order once user is here.
        mShouldSkipHasTicketsAlert = true;
        mDialog = showDialog(R.string.awesome, R.string.you_already_have_tickets_for_this_event,
                R.string.view_tickets, new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        new ScreenBuilder(Screen.ORDER, getReferrer())
                                .setObjectId(orderId)
                                .open(getActivity());
                        mDialog.dismiss();
                    }
                });
    }

    private void showYouAreFirstOneHereAlert() {
        // Cleared first, so the alert appears once per login.
        mJustConnectedToFacebook = false;
        mDialog = showDialog(R.string.share_the_love, R.string.first_one_of_your_friends_share,
                R.string.share_event, new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        mDialog.dismiss();
                        ShareUtils.startShareEventIntent(getActivity(), getEvent(),
                                R.string.event_detail_sharing_subject_line,
                                R.string.event_detail_sharing_body,
                                new Referrer("prex", "shre"),
                                Analytics.GACategory.LISTING);
                    }
                });
    }

    /**
     * Slides the banner up from one full height below its place to its final position over 500 ms.
     */
    private void showEventInThePastBanner() {
        TranslateAnimation anim = new TranslateAnimation(
                Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);

        anim.setDuration(BOTTOM_PANEL_ANIMATION_DURATION);
        anim.setRepeatCount(0);
        mEventEndedBanner.startAnimation(anim);
        mEventEndedBanner.setVisibility(View.VISIBLE);
    }

    /**
     * Fetches directions only when the event is not far from the last known location and none are
     * cached yet. The map update follows in onEventMainThread(Directions).
     */
    private void getDirections() {
        EventDetail eventDetail = getEvent();
        if (getEvent() != null) {
            if (!AddressUtils.isFarAway(FusedLocationProvider.getLastKnownLocation(),
                    eventDetail.getLat(), eventDetail.getLng())) {
                if (DirectionsFetcherNetworkTask.getDirectionsForEvent(getEvent()) == null) {
                    DirectionsFetcherNetworkTask.fetchDirections(getActivity(), getEvent());
                }
            }
        }
    }


    /**
     * A partial event counts as savable until its full data says whether saving is enabled.
     */
    private boolean isEventSavable() {
        if (getEvent() == null) {
            return false;
        } else if (!getEvent().isFullyInflated()) {
            return true;
        } else {
            return getEvent().isSavingEnabled();
        }
    }

    /**
     * Sections are added in a fixed order, and null sections are skipped, so the view may receive
     * an empty list.
     */
    private void populateRelatedEventsView(EventsApi.RelatedEventsResponse relatedEventsResponse) {
        List<RelatedEventsView.RelatedEventsSection> sections = new ArrayList<>();

        RelatedEventsView.RelatedEventsSection customersAlsoViewedSection =
                RelatedEventsView.produceEventsCustomersAlsoViewedSection(
                        getActivity(),
                        relatedEventsResponse
                );
        if (customersAlsoViewedSection != null) {
            sections.add(customersAlsoViewedSection);
        }

        RelatedEventsView.RelatedEventsSection inSameCategorySection =
                RelatedEventsView.produceEventsInSameCategorySection(
                        getActivity(),
                        relatedEventsResponse
                );
        if (inSameCategorySection != null) {
            sections.add(inSameCategorySection);
        }

        mRelatedEventsView.setRelatedEvents(sections);
    }

    /**
     * The single redraw path, called from resume, server callbacks and bus events. It returns
     * early when there is no event or no bound overlay.
     */
    private void displayEventDetails() {
        if (getEvent() == null || mLoadingOverlay == null) {
            return;
        }

        mLoadingOverlay.setVisibility(View.GONE);

        // if event saving has been enabled or disabled then the menu options should update
        invalidateOptionsMenu();

        mHeaderView.setEvent(getEvent());

        mMapView.setEvent(getEvent());

        mDescriptionView.setEvent(getEvent());

        mOrganizerView.setEvent(getEvent());

        if (mRelatedEvents != null) {
            mOrganizerView.setRelatedEvents(
                    mRelatedEvents, false);

            populateRelatedEventsView(mRelatedEvents);
        }

        if (FacebookUtils.isLoggedInToFacebook()) {
            mWhoIsGoingButton.setVisibility(View.GONE);
        } else {
            mWhoIsGoingButton.setVisibility(View.VISIBLE);
        }

        reportAppIndexingPageView();

        // An ended event shows its banner, which is animated only while not yet visible, and never
        // reaches the already-have-tickets check. Other events look up an order id for this user
        // and offer the tickets dialog once.
        if (getEvent() != null && getEvent().isEnded() &&
                mEventEndedBanner.getVisibility() != View.VISIBLE) {
            showEventInThePastBanner();
        } else {
            String orderId = DbAccessor.userGoingToEvent(getActivity(), getEventId());
            if (orderId != null && !mShouldSkipHasTicketsAlert) {
                showUserHasTicketsAlert(orderId);
            }
        }

        // Shown right after a fresh login when the event has no friends listed, or an empty list.
        if (mJustConnectedToFacebook && (getEvent().getFriends() == null ||
                getEvent().getFriends().size() == 0)) {
            showYouAreFirstOneHereAlert();
        }

        drawBottomPanel();
    }

    /**
     * Ended events return at once, leaving the panel as it was. The button is enabled only for a
     * fully inflated event, or after a failed refresh. For example, a partial event with no
     * failure keeps the button disabled and the panel hidden; once full details arrive, the button
     * is enabled and the panel slides in once.
     */
    private void drawBottomPanel() {
        boolean shouldShowBottomPanel;

        if (getEvent() != null && getEvent().isEnded()) {
            return;
        }
        if (getEvent() != null && getEvent().isFullyInflated() || mEventDetailsFailedToLoad) {
            // If we couldn't fetch extra details from the server (mEventDetailsFailedToLoad) we
            // still show the panel with the button enabled
            shouldShowBottomPanel = true;
        } else {
            shouldShowBottomPanel = false;
        }
        mBottomPanelActionButton.setEnabled(shouldShowBottomPanel);

        // Button text: a choose-date prompt for a series parent, register wording when the event
        // uses it, and get-tickets otherwise.
        if (getEvent() != null && getEvent().isSeriesParent()) {
            mBottomPanelActionButton.setText(R.string.searched_event_detail_choose_date);
        } else if (getEvent().useRegisterTerminology()) {
            mBottomPanelActionButton.setText(R.string.searched_event_detail_register);
        } else {
            mBottomPanelActionButton.setText(R.string.searched_event_detail_get_tickets);
        }

        String ticketsCurrency = getEvent().getTicketsCurrency();
        String priceRange = NgapiEventUtils.formatTicketPriceRange(getContext(), getEvent());

        // With a price, the label group shows and the button takes weight 0.68 with a left margin.
        // Without one, the labels hide and the button takes weight 1.0.
        if (!TextUtils.isEmpty(priceRange)) {
            mBottomPanelLabelViewGroup.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
                    mBottomPanelActionButton.getLayoutParams();
            params.weight = 0.68f;
            params.leftMargin = getActivity().getResources().getDimensionPixelSize(
                    R.dimen.event_details_purchase_button_left_margin);
            mBottomPanelActionButton.setLayoutParams(params);

            // Non-numeric values are words: "free" and "donations" map to localized strings, and
            // anything else is capitalized, with no "from" label. Numeric values are formatted in
            // the event's ticket currency, with a small "from" label above them.
            if (!ActivityUtils.isNumber(priceRange)) {
                switch (priceRange) {
                    case "free": {
                        priceRange = getResources().getString(R.string.event_price_free);
                        break;
                    }
                    case "donations": {
                        priceRange = getResources().getString(R.string.event_price_donations);
                        break;
                    }
                    default: {
                        priceRange = ActivityUtils.capitalize(priceRange);
                        break;
                    }
                }

                mBottomPanelSmallLabelTextView.setVisibility(View.GONE);
                mBottomPanelBigLabelTextView.setText(priceRange);
            } else {
                priceRange = CurrencyUtils.formatCurrency(ticketsCurrency, priceRange, false, true);
                mBottomPanelSmallLabelTextView.setVisibility(View.VISIBLE);
                mBottomPanelSmallLabelTextView.setText(R.string.event_price_from);
                mBottomPanelBigLabelTextView.setText(priceRange);
            }
        } else {
            // Set layout to default values without price information
            mBottomPanelLabelViewGroup.setVisibility(View.GONE);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
                    mBottomPanelActionButton.getLayoutParams();
            params.weight = 1.0f;
            params.leftMargin = getActivity().getResources().getDimensionPixelSize(
                    R.dimen.event_details_purchase_button_margin);
            mBottomPanelActionButton.setLayoutParams(params);
        }

        // Visibility first follows whether the panel was already shown. The slide-in then runs
        // only the first time the button becomes enabled, and that is recorded so it never
        // repeats.
        mBottomPanel.setVisibility(mHasShownBottomPanel ? View.VISIBLE : View.GONE);
        if (shouldShowBottomPanel && !mHasShownBottomPanel) {
            TranslateAnimation anim = new TranslateAnimation(
                    Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);

            anim.setDuration(BOTTOM_PANEL_ANIMATION_DURATION);
            anim.setRepeatCount(0);
            mBottomPanel.startAnimation(anim);
            mBottomPanel.setVisibility(View.VISIBLE);

            mHasShownBottomPanel = true;
        }
    }

    /**
     * A series parent goes to its date list. Otherwise one flow is chosen in order: native
     * checkout when nothing blocks it and the tweak is on; the in-app web flow when it is enabled
     * and no invite code is used; else an external browser, after SSO data arrives in
     * onEventMainThread(SsoDataStatus). The flow type and any blocking reason are then logged.
     */
    private void launchGetTicketsActivity() {
        String noInstallReason = null;

        if (getEvent() == null) {
            return;
        }

        if (getEvent().isSeriesParent()) {
            new ScreenBuilder(Screen.EVENT_SERIES_LIST, getReferrer())
                    .setObjectId(getEventId())
                    .open(getActivity());
            return;
        }

        noInstallReason = NgapiEventUtils.reasonEventCantNative(getActivity(), getEvent(), true);
        Uri originalUrl = getArguments().getParcelable("ORIGINAL_URL");
        // The original query is reparsed under a placeholder hierarchical scheme, because
        // getQueryParameter does not work on non-hierarchical URIs.
        Uri uri = originalUrl == null ? null : Uri.parse("temp://?" + originalUrl.getEncodedQuery());
        boolean usesInviteCode = uri != null && !TextUtils.isEmpty(uri.getQueryParameter("invite"));

        // An invite code rules out native checkout and is logged as the reason.
        if (usesInviteCode &&
                noInstallReason == null) {
            noInstallReason = "Invite code";
        }

        String orderFlowType;
        if (noInstallReason == null && Tweak.ENABLE_NATIVE.enabled(getActivity())) {
            new ScreenBuilder(Screen.PURCHASE, getReferrer())
                    .setObject(getEvent())
                    .putExtra("discount", getDiscountCode())
                    .openForResult(getActivity(), null);
            orderFlowType = "native";
        } else if (getEvent().isMofloEnabled() && !usesInviteCode) {
            String url = getEvent().getEventUrlForAffiliate(getActivity(),
                    getReferrer(), getDiscountCode());
            new ScreenBuilder(Screen.MOFLO, getReferrer())
                    .putExtra("url", url)
                    .open(getActivity());

            orderFlowType = "MoFlo";
        } else {
            ActivityUtils.showUniqueSpinnerDialog(getActivity(), R.string.loading_please_wait);

            SsoDataNetworkTask task = new SsoDataNetworkTask(getActivity());
            task.enqueue();
            orderFlowType = "Safari";
        }

        String capabilitiesFailures = TextUtils.join(",", NgapiEventUtils
                .missingNativePurchaseCapabilities(getActivity(), getEvent()));
        boolean isPaidEvent = getEvent().isPaid();
        // Starting checkout also suppresses the already-have-tickets dialog on later redraws.
        mShouldSkipHasTicketsAlert = true;

        Analytics.buildGAEvent(getActivity(),
                Analytics.GACategory.TICKET_PURCHASE_INITIATED,
                Analytics.GAAction.TICKET_SELECTOR_APPEARS,
                gaMofloType(orderFlowType))
                .addDimension(Analytics.GADimension.EVENT_ID, getEventId())
                .addDimension(Analytics.GADimension.ORDER_FLOW_TYPE, gaMofloType(orderFlowType))
                .send();

        Analytics.buildGAEvent(getActivity(),
                Analytics.GACategory.TICKET_PURCHASE_INITIATED,
                Analytics.GAAction.PAID_IN_TICKET_SELECTOR,
                isPaidEvent ? "Yes": "No")
                .addDimension(Analytics.GADimension.EVENT_ID, getEventId())
                .addDimension(Analytics.GADimension.ORDER_FLOW_TYPE, gaMofloType(orderFlowType))
                .send();

        if (noInstallReason != null) {
            Analytics.logGAEvent(getActivity(), Analytics.GACategory.TICKET_PURCHASE_INITIATED,
                    Analytics.GAAction.MOFLO_REASON, noInstallReason, getEventId());

            // Only a capabilities mismatch logs the comma-joined list of missing capabilities.
            if (TextUtils.equals(noInstallReason, "Capabilities Mismatch")) {
                Analytics.logGAEvent(getActivity(), Analytics.GACategory.TICKET_PURCHASE_INITIATED,
                        Analytics.GAAction.CAPABILITIES_MISSING,
                        capabilitiesFailures, getEventId());
            }
        }
    }

    /**
     * Maps the internal flow name to its analytics label; null or any other name gives null.
     */
    private String gaMofloType(String orderFlowType) {
        String gaName = null;

        if (orderFlowType != null) {
            switch (orderFlowType) {
                case "native":
                    gaName = "Native";
                    break;

                case "MoFlo":
                    gaName = "Moflo";
                    break;

                case "Safari":
                    gaName = "Safari";
                    break;
            }
        }

        return gaName;
    }

    /**
     * Opens the event URL in an external app, adding the SSO data when present.
     */
    private void openEventUrlExternally(String eventUrl, String ssoData) {
        // With non-empty SSO data, the query parameter and an extra path segment are added;
        // otherwise the URL passes through unchanged.
        Uri.Builder uriBuilder = Uri.parse(eventUrl).buildUpon();

        if (!TextUtils.isEmpty(ssoData)) {
            uriBuilder.appendQueryParameter("ssodata", ssoData);
            uriBuilder.appendPath("eand");
        }
        Uri uri = uriBuilder.build();

        ELog.i(TAG, "opening <" + eventUrl + "> in external chooser");

        // This fixed web URL only discovers which apps handle web links; each targeted intent
        // below carries the real uri.
        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse("http://www.events.example"));

        List<ResolveInfo> list = getActivity().getPackageManager()
                .queryIntentActivities(intent, 0);
        List<Intent> targetShareIntents = new ArrayList<>();

        Intent t;
        for (ResolveInfo resolveInfo : list) {
            String pkgName = resolveInfo.activityInfo.packageName;

            // Leave out the Callevik apps themselves
            if (pkgName.contains("com.callevik")) {
                continue;
            }

            t = new Intent("android.intent.action.VIEW", uri);
            t.setPackage(pkgName);
            t.setData(uri);
            targetShareIntents.add(t);
        }

        // With no other handler, the intent goes straight to a hard-coded browser package.
        if (targetShareIntents.size() == 0) {
            // If no other app handles the intent, try Chrome
            t = new Intent("android.intent.action.VIEW");
            t.setPackage("com.android.chrome");
            t.setData(uri);
            startActivity(t);
        } else {
            // Otherwise copy the intents to the chooser
            Intent chooser = Intent.createChooser(targetShareIntents.remove(0), "");
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                    targetShareIntents.toArray(new Parcelable[targetShareIntents.size()]));
            startActivity(chooser);
        }
    }

    /**
     * Opens the friends list only when the event has at least one friend.
     */
    private void launchFacebookFriendsListActivity() {
        if (getEvent() != null && getEvent().getFriends() != null &&
                getEvent().getFriends().size() > 0) {
            new ScreenBuilder(Screen.EVENT_FRIENDS, getReferrer())
                    .setObject(getEvent())
                    .open(getActivity());
        }
    }

    /**
     * Replaces this screen with the chosen date's event, instead of stacking another one.
     */
    @Override
    public void onSeriesDatePicked(NewEventDetails event) {
        new ScreenBuilder(Screen.EVENT, getReferrer())
                .setObject(NgapiEventUtils.toLegacyEvent(getContext(), event))
                .replace(getActivity());
    }

    /**
     * The launched_from extra passed here is what onCreate reads into mLaunchedFrom.
     */
    public static void launchEventDetailActivity(Context context, NewEventDetails event,
                                                 CommonFragment.LaunchedFrom launchedFrom,
                                                 Referrer referrer) {
        new ScreenBuilder(Screen.EVENT, referrer)
                .setObject(NgapiEventUtils.toLegacyEvent(context, event))
                .putExtra("launched_from", launchedFrom)
                .open(context);
    }


    /**
     * An inner class, so it can reach the fragment's views, measured heights and animation
     * methods. Only the transparency survives recreation; the animating flag, scroll direction and
     * accumulated delta start fresh.
     */
    public class ToolbarManager {
        static final String TOOLBAR_TRANSPARENT_BUNDLE_KEY = "TOOLBAR_TRANSPARENT_BUNDLE_KEY";
        /**
         * In pixels: an accumulated scroll of 20 slides the toolbar, and an upward jump of 100 or
         * more in one callback switches it to transparent without fading.
         */
        static final int TRIGGER_ANIMATION_THRESHOLD = 20;
        static final int FAST_SCROLL_THRESHOLD = 100;

        /**
         * Starts transparent over the header image unless a saved state says otherwise.
         */
        boolean mToolbarTransparent = true;
        boolean mToolbarAnimating;
        boolean mScrollingDirectionDown;
        int mDelta;

        public ToolbarManager(@Nullable Bundle savedInstanceState) {
            if (savedInstanceState != null) {
                mToolbarTransparent = savedInstanceState.getBoolean(TOOLBAR_TRANSPARENT_BUNDLE_KEY);
            }
        }

        public void saveState(Bundle savedInstanceState) {
            savedInstanceState.putBoolean(TOOLBAR_TRANSPARENT_BUNDLE_KEY, mToolbarTransparent);
        }

        /**
         * Each scroll first updates transparency, then the slide, then the check for having
         * reached the top.
         */
        public void onScrollChanged(int scrollY, int oldY) {
            transparency(scrollY, oldY);
            animation(scrollY, oldY);
            edgeCase(scrollY);
        }

        /**
         * After 300 ms, the toolbar slides back in if the fragment is attached, the views are
         * bound, the scroll view's top edge is at 0, the toolbar sits at exactly -mToolbarHeight
         * and no slide is running. Direction and delta are reset so the next scroll starts clean.
         */
        private void edgeCase(int scrollY) {
            if (scrollY == 0) {
                // If the user scrolled back to the top while the toolbar is hidden, bring it
                // back in after 300 ms
                mToolbar.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (getActivity() != null && mEventContentScrollView != null
                                && mToolbarViewGroup != null &&
                                mEventContentScrollView.getTop() == 0 &&
                                mToolbarViewGroup.getTranslationY() == -mToolbarHeight &&
                                !isToolbarAnimating()) {
                            mScrollingDirectionDown = false;
                            mDelta = 0;
                            animateToolbarIn();
                        }
                    }
                }, TOOLBAR_ANIMATION_DURATION);
            }
        }

        /**
         * Example: with an image 600 px high and a toolbar 112 px high, the stop point is 544.
         * Scrolling to 550 while transparent fades to opaque. Going from 700 to 500 (a 200 px
         * jump) turns transparent instantly, while 560 to 530 fades. Exactly 544 changes nothing.
         */
        private void transparency(int scrollY, int oldY) {
            // If screen is scrolled to the point where the toolbar should be opaque, change the
            // color with animation
            int stopPoint = mEventImageViewHeight - (mToolbarHeight / 2);
            if (scrollY > stopPoint && mToolbarTransparent) {
                setFragmentToolbarTransparency(false, true);
            } else if (scrollY < stopPoint && !mToolbarTransparent) {
                // If the user is scrolling up quickly, switch to transparent immediately.
                // Otherwise, animate the change.
                boolean animate = oldY - scrollY < FAST_SCROLL_THRESHOLD;
                setFragmentToolbarTransparency(true, animate);
            }
        }

        /**
         * Deltas accumulate only while no slide runs and are clamped to ±20. Example: steps of 8
         * down give 8, 16, then 24, which is clamped to 20 and hides the toolbar. Steps of 8 up
         * then give 12, 4, -4, -12, -20 and show it again, so reversing takes about 40 px.
         */
        private void animation(int scrollY, int oldY) {
            // Animate the toolbar up/down based on the direction it's being scrolled
            if (!mToolbarAnimating) {
                int delta = scrollY - oldY;
                mDelta += delta;

                if (Math.abs(mDelta) >= TRIGGER_ANIMATION_THRESHOLD) {
                    // Clamp the accumulated delta to the trigger threshold
                    mDelta = (int) Math.signum(mDelta) * TRIGGER_ANIMATION_THRESHOLD;

                    if (scrollY > oldY && !mScrollingDirectionDown) {
                        // User is scrolling down, hide the toolbars
                        mScrollingDirectionDown = true;
                        animateToolbarOut();
                    } else if (scrollY < oldY && mScrollingDirectionDown) {
                        // User is scrolling up, restore the toolbars

                        mScrollingDirectionDown = false;
                        animateToolbarIn();
                    }
                }
            }
        }

        public boolean isToolbarTransparent() {
            return mToolbarTransparent;
        }

        public void setToolbarTransparent(boolean toolbarTransparent) {
            mToolbarTransparent = toolbarTransparent;
        }

        public void setToolbarAnimating(boolean toolbarAnimating) {
            mToolbarAnimating = toolbarAnimating;
        }

        public boolean isToolbarAnimating() {
            return mToolbarAnimating;
        }

        /**
         * Puts the toolbar back with no animation and clears the tracking state; transparency is
         * left as it was.
         */
        public void reset() {
            mToolbarViewGroup.setTranslationY(0);

            mScrollingDirectionDown = false;
            mDelta = 0;
            mToolbarAnimating = false;
        }
    }
}
