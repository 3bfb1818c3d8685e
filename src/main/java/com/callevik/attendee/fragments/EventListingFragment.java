/*
 * Renders an event's detail page and routes the user from it to tickets, maps, organizer screens,
 * sharing and bookmarking. onResume draws any event already held, then refreshes it from the
 * server when it is missing or only partly loaded, and enqueues a related-events fetch. Results
 * arrive through eventDetailsUpdatedFromServer, eventDetailsFailedFromServer and the
 * onEventMainThread overloads, and each of them re-runs displayEventDetails. That method fills the
 * header, image, friends, map, description, organizer and related sections, then decides on the
 * ended banner, the one-time dialogs and the bottom purchase panel. Flags saved in the instance
 * bundle stop the panel animation, the tickets alert and the related-events request from repeating
 * when the fragment is recreated.
 */
package com.callevik.attendee.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.AppBarLayout;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.OnApplyWindowInsetsListener;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.WindowInsetsCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.callevik.attendee.R;
import com.callevik.attendee.components.DescriptionView;
import com.callevik.attendee.components.EventMapCustomView;
import com.callevik.attendee.components.EventOrganizerView;
import com.callevik.attendee.components.RelatedEventsView;
import com.callevik.attendee.database.DbAccessor;
import com.callevik.attendee.database.SavedEventDao;
import com.callevik.attendee.networktasks.DirectionsFetcherNetworkTask;
import com.callevik.attendee.networktasks.EventFetchingNetworkTask;
import com.callevik.attendee.networktasks.RelatedEventsNetworkTask;
import com.callevik.attendee.networktasks.TicketsNetworkTask;
import com.callevik.attendee.objects.EventDetail;
import com.callevik.attendee.utilities.DeferredBookmarkHelper;
import com.callevik.attendee.utilities.FacebookUtils;
import com.callevik.attendee.utilities.FusedLocationProvider;
import com.callevik.attendee.utilities.ImageUtils;
import com.callevik.attendee.utilities.NgapiEventUtils;
import com.callevik.attendee.utilities.ShareUtils;
import com.callevik.shared.api.EventsApi;
import com.callevik.shared.api.ProfileApi;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.api.transport.ResultStatus;
import com.callevik.shared.components.CustomTypeFaceTextView;
import com.callevik.shared.components.TintedImageView;
import com.callevik.shared.fragments.CommonFragment;
import com.callevik.shared.objects.Friend;
import com.callevik.shared.objects.NewEventDetails;
import com.callevik.shared.objects.Profile;
import com.callevik.shared.objects.Referrer;
import com.callevik.shared.utilities.ActivityUtils;
import com.callevik.shared.utilities.AddressUtils;
import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.ApiTask;
import com.callevik.shared.utilities.CurrencyUtils;
import com.callevik.shared.utilities.DialogUtils;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.GoogleClientHelper;
import com.callevik.shared.utilities.JanusHelper;
import com.callevik.shared.utilities.NumberUtils;
import com.callevik.shared.utilities.ResUtils;
import com.callevik.shared.utilities.ScreenBuilder;
import com.callevik.shared.utilities.StringUtils;
import com.callevik.shared.utilities.Tweak;
import com.callevik.shared.utilities.ViewUtils;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Event details page
 */
public class EventListingFragment extends CommonEventFragment
        implements DescriptionView.DescriptionViewListener,
        EventOrganizerView.EventOrganizerViewListener,
        SeriesDatesListFragment.SeriesDatePickedListener {

    /**
     * Keys pairing onSaveInstanceState with the restore step in onCreate, so the one-time flags
     * and cached related events survive recreation.
     */
    protected static final String FAILED_TO_LOAD_BUNDLE_KEY = "FAILED_TO_LOAD_BUNDLE_KEY";
    protected static final String SHOWN_BOTTOM_PANEL_BUNDLE_KEY = "SHOWN_BOTTOM_PANEL_BUNDLE_KEY";
    protected static final String SHOULD_SKIP_HAS_TICKETS_ALERT_BUNDLE_KEY =
            "SHOULD_SKIP_HAS_TICKETS_ALERT_BUNDLE_KEY";
    protected static final String RELATED_EVENTS_BUNDLE_KEY = "RELATED_EVENTS_BUNDLE_KEY";

    /**
     * Duration in milliseconds for both slide-up animations: the bottom purchase panel and the
     * event-ended banner.
     */
    private static final int BOTTOM_PANEL_ANIMATION_DURATION = 500;

    /**
     * Colour int used to tint toolbar icons while the app bar is expanded; it is turned into a
     * colour filter by TintedImageView.filterForColor.
     */
    private static final int LIGHT_ICON_COLOR = -1;
    /**
     * Alpha values on the 0–255 scale that Drawable.setAlpha takes, so enabled icons are fully
     * opaque and disabled ones are about 30% opaque.
     */
    private static final int LIGHT_ICON_DISABLED_OPACITY = 77;
    private static final int LIGHT_ICON_ENABLED_OPACITY = 255;

    /**
     * Once true, drawBottomPanel shows the panel directly without replaying its slide-in
     * animation; it is persisted so a rotation does not animate it again.
     */
    protected boolean mHasShownBottomPanel;
    /**
     * Set when a partly loaded event could not be refreshed; it limits the failure toast to one
     * showing and still lets the bottom panel's button be enabled.
     */
    protected boolean mEventDetailsFailedToLoad;
    /**
     * Set after the "already have tickets" dialog appears or a purchase flow starts, so later
     * calls to displayEventDetails do not show that dialog again.
     */
    protected boolean mShouldSkipHasTicketsAlert;
    /**
     * Raised by the profile event after a new Facebook login and cleared by
     * showYouAreFirstOneHereAlert, so the "first of your friends" dialog is offered at most once
     * per login.
     */
    protected boolean mJustConnectedToFacebook;
    /**
     * Login state recorded in onCreate, used to tell a fresh Facebook login apart from one that
     * already existed.
     */
    protected boolean mUserWasConnectedToFacebook;
    /**
     * Keeps the app-indexing view report to one per start; reportAppIndexingPageViewEnd clears it
     * in onStop.
     */
    protected boolean mAppIndexingPageViewReported;

    /**
     * Last dialog built by showDialog; the dialogs' action listeners dismiss it through this
     * field.
     */
    protected Dialog mDialog;

    @BindView(R.id.description_view)
    DescriptionView mDescriptionView;

    @BindView(R.id.event_content_scroll_view)
    NestedScrollView mEventContentScrollView;

    @BindView(R.id.organizer_view)
    EventOrganizerView mOrganizerView;

    @BindView(R.id.related_events)
    RelatedEventsView mRelatedEventsView;

    @BindView(R.id.event_title)
    TextView mEventTitleTextView;
    @BindView(R.id.event_date)
    TextView mEventDateTextView;
    @BindView(R.id.event_date_repeating)
    TextView mEventDateRepeatingTextView;

    @BindView(R.id.who_is_going_button)
    Button mWhoIsGoingButton;

    /**
     * The map view may be absent from the layout, which is why the lifecycle forwarding checks it
     * for null and displayEventDetails returns early without it.
     */
    @Nullable
    @BindView(R.id.map_view)
    EventMapCustomView mMapView;

    @BindView(R.id.loading_overlay)
    View mLoadingOverlay;

    @BindView(R.id.button_bottom_bar)
    TextView mBottomPanelActionButton;

    @BindView(R.id.textview_bottom_bar_large)
    CustomTypeFaceTextView mBottomPanelBigLabelTextView;

    @BindView(R.id.layout_ticket_bottom_bar)
    View mBottomPanel;

    @BindView(R.id.min_price_bottom_bar)
    ViewGroup mBottomPanelLabelViewGroup;

    @BindView(R.id.textview_bottom_bar_small)
    CustomTypeFaceTextView mBottomPanelSmallLabelTextView;

    @BindView(R.id.event_image)
    ImageView mEventImageView;

    @BindView(R.id.event_card_image_separator)
    View mImageSeparator;

    @BindView(R.id.friends_component)
    View mFriendsComponent;

    @BindViews({R.id.facebook_friend_1, R.id.facebook_friend_2})
    ImageView[] mFriendImageViews;

    @BindView(R.id.facebook_friends_count)
    TextView mFriendsAttendingTextView;

    @BindView(R.id.fragment_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.event_listing_error_layout)
    View mCannotGetEventInfoLayout;

    @BindView(R.id.overlay_error_button_action)
    Button mRetryButton;

    @BindView(R.id.overlay_error_textview_message)
    TextView mCannotGetEventInfoTextMessage;

    @BindView(R.id.event_has_ended_banner)
    View mEventEndedBanner;

    /**
     * Where the screen was opened from, read from the "launched_from" argument; getGACategory maps
     * it to the analytics category used in onStart and onBackPressed.
     */
    CommonFragment.LaunchedFrom mLaunchedFrom;

    /**
     * Cached related-events response, also restored from the bundle; while it is non-null,
     * fetchRelatedEvents does not hit the network again.
     */
    protected EventsApi.RelatedEventsResponse mRelatedEvents;
    /**
     * Set when the related-events task is enqueued, so the repeated onResume calls do not enqueue
     * a second request.
     */
    protected boolean mIsFetchingRelatedEvents;

    DeferredBookmarkHelper mDeferredBookmarkHelper;

    /**
     * Tracks whether the app bar is fully collapsed; the offset listener flips it and invalidates
     * the menu so the icons are re-tinted.
     */
    boolean mAppbarCollapsed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bookmark requests that could not finish at once are kept by this helper across
        // recreation, and onResume checks them.
        mDeferredBookmarkHelper = DeferredBookmarkHelper.fromSavedState(savedInstanceState);
        if (getArguments() != null) {
            // launchEventDetailActivity puts this extra; when it is absent the field stays null
            // and getGACategory receives null.
            mLaunchedFrom = (CommonFragment.LaunchedFrom) getArguments().getSerializable("launched_from");
        }

        if (savedInstanceState != null) {
            mHasShownBottomPanel = savedInstanceState.getBoolean(SHOWN_BOTTOM_PANEL_BUNDLE_KEY);
            mEventDetailsFailedToLoad = savedInstanceState.getBoolean(FAILED_TO_LOAD_BUNDLE_KEY);
            mShouldSkipHasTicketsAlert =
                    savedInstanceState.getBoolean(SHOULD_SKIP_HAS_TICKETS_ALERT_BUNDLE_KEY);
            // A restored response means onResume will not request related events again.
            mRelatedEvents = savedInstanceState.getParcelable(RELATED_EVENTS_BUNDLE_KEY);
        }

        // Baseline for onEventMainThread(Profile), which compares the current login state against
        // it.
        mUserWasConnectedToFacebook = FacebookUtils.isLoggedInToFacebook();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Without an activity there is no DAO context or resources, so the menu is left untouched.
        if (getActivity() == null) {
            return;
        }

        inflater.inflate(R.menu.event_detail_menu, menu);

        // We haven't set up the event details yet
        if (getEvent() == null) {
            // Until the event exists the inflated items are removed, so no share or bookmark
            // action can run on missing data; the up arrow is still tinted.
            menu.clear();
            tintMenuIconsAndUpArrow(menu, mAppbarCollapsed);
            return;
        }

        MenuItem item = menu.findItem(R.id.menu_item_bookmark_event);
        // Bookmark state comes from the local saved-events store, not from the event object.
        boolean bookmarked = SavedEventDao.getDao(getActivity()).isBookmarked(getEventId());

        // The bookmark item stays when the event can be saved, or when it is already bookmarked so
        // the user can still remove it; otherwise it is dropped from the menu.
        if (item != null && (isEventSavable() || bookmarked)) {
            if (!bookmarked) {
                // mutate() gives this item its own drawable state, so the later tint and alpha
                // changes do not leak into other users of the same resource.
                Drawable bookmark = getResources().getDrawable(R.drawable.ic_bookmark).mutate();
                item.setIcon(bookmark);
            }
        } else {
            // remove bookmark button
            menu.removeItem(R.id.menu_item_bookmark_event);
        }

        // Runs before the bookmarked branch below because it would otherwise overwrite that
        // branch's accent tint with the base colour.
        tintMenuIconsAndUpArrow(menu, mAppbarCollapsed);

        // if the event is saved, color the bookmark icon
        if (item != null && bookmarked) {
            // A bookmarked event gets a wrapped, mutated copy tinted with the accent colour at
            // full opacity, so it stands out from the other icons.
            Drawable bookmarkDrawable = DrawableCompat.wrap(
                    getDrawable(R.drawable.ic_bookmark).mutate());
            DrawableCompat.setTint(bookmarkDrawable, getColorAccent());
            bookmarkDrawable.setAlpha(LIGHT_ICON_ENABLED_OPACITY);
            item.setIcon(bookmarkDrawable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The map widget needs the fragment's lifecycle calls forwarded to it; each forwarder
        // checks for null because the map view is optional.
        if (mMapView != null) {
            mMapView.onFragmentResume();
        }

        // Returns true when a deferred bookmark has just completed, so the menu is rebuilt to show
        // the filled bookmark.
        if (mDeferredBookmarkHelper.checkForBookmark(getActivity())) {
            // we just bookmarked the event so we need to update our menu
            invalidateOptionsMenu();
        }

        // Called on every resume; the method itself skips the request while one is pending or a
        // result is cached.
        fetchRelatedEvents();

        if (getEvent() != null) {
            // An event passed in as an argument is drawn at once, before any server refresh
            // finishes.
            displayEventDetails();
        }

        // A refresh runs when the event is missing or not fully inflated; the loading overlay
        // covers the screen only when there is nothing at all to show.
        if (getEvent() == null || !getEvent().isFullyInflated()) {
            if (getEvent() == null) {
                mLoadingOverlay.setVisibility(View.VISIBLE);
            }
            updateEventDetailsFromServer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onFragmentPause();
        }
    }

    @Override
    public void onDestroyView() {
        // The map is torn down before super.onDestroyView releases the view hierarchy.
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // we haven't finished loading the event details yet, so don't do anything
        if (getEvent() == null) {
            // Before the event loads, the menu was cleared in onCreateOptionsMenu, so only
            // inherited items such as home reach here.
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
                        new Referrer("prex", "shre"), Analytics.GACategory.LISTING);
                return true;
            case R.id.menu_item_bookmark_event:
                // The helper either saves the converted event now or defers the action, for
                // example until onResume finds it finished.
                mDeferredBookmarkHelper.bookmarkButtonTapped(this,
                        NgapiEventUtils.fromLegacyEvent(getEvent()), getReferrer(),
                        "Saved Events Modal", Analytics.GACategory.LISTING);
                // Rebuilds the menu so the bookmark icon picks up its new tint.
                invalidateOptionsMenu();

                if (SavedEventDao.getDao(getActivity()).isBookmarked(getEventId())) {
                    // The bounce is posted with a 1 ms delay so it runs on a later pass of the
                    // main message queue, after the menu invalidation just requested; the activity
                    // check covers the fragment detaching in between.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() == null) {
                                return;
                            }

                            View bookmarkView = getActivity().findViewById(R.id.menu_item_bookmark_event);
                            if (bookmarkView != null) {
                                // Scales the toolbar's bookmark view up by a factor of 1.4 and
                                // back as feedback.
                                ViewUtils.bounceOnTapAnimation(bookmarkView, 1.4f);
                            }
                        }
                    }, 1);
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes the app-indexing view opened by reportAppIndexingPageView and resets its flag, so
        // the next start reports a new view.
        reportAppIndexingPageViewEnd();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (mMapView != null) {
            // The map writes its own state into the bundle before the fragment's keys are added.
            mMapView.onFragmentSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
        outState.putBoolean(SHOWN_BOTTOM_PANEL_BUNDLE_KEY, mHasShownBottomPanel);
        outState.putBoolean(FAILED_TO_LOAD_BUNDLE_KEY, mEventDetailsFailedToLoad);
        outState.putBoolean(SHOULD_SKIP_HAS_TICKETS_ALERT_BUNDLE_KEY, mShouldSkipHasTicketsAlert);
        outState.putParcelable(RELATED_EVENTS_BUNDLE_KEY, mRelatedEvents);
        // Saves any pending bookmark so fromSavedState in onCreate can restore it.
        mDeferredBookmarkHelper.saveInstanceState(outState);
    }

    @Override
    public View onCreateCommonView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.event_listing_fragment, container, false);
        bindViews(view);
        // The bound toolbar becomes the fragment's action bar, which onCreateOptionsMenu and
        // tintMenuIconsAndUpArrow then work on.
        setToolbar(mToolbar);

        // Both listeners only hand the insets to the view's default handling, so the collapsing
        // toolbar and the app bar each process window insets themselves.
        ViewCompat.setOnApplyWindowInsetsListener(view.findViewById(R.id.collapsing_toolbar_layout),
                new OnApplyWindowInsetsListener() {
                    @Override
                    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                        return ViewCompat.onApplyWindowInsets(v, insets);
                    }
                });
        ViewCompat.setOnApplyWindowInsetsListener(mAppBarLayout,
                new OnApplyWindowInsetsListener() {
                    @Override
                    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                        return ViewCompat.onApplyWindowInsets(v, insets);
                    }
                });

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Collapsed means the offset has used the whole scroll range: with a range of 300,
                // an offset of -300 gives 0 (collapsed), while -120 gives 180 (expanded). The menu
                // is invalidated only when this state flips.
                boolean collapsed = appBarLayout.getTotalScrollRange() + verticalOffset == 0;
                if (mAppbarCollapsed != collapsed) {
                    mAppbarCollapsed = collapsed;
                    invalidateOptionsMenu();
                }
            }
        });

        mEventDateRepeatingTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHeaderDateClicked();
            }
        });

        // Starts the map with no saved state, even when the fragment itself is being restored.
        mMapView.onFragmentCreate(null);

        mDescriptionView.setListener(this);
        mOrganizerView.setListener(this);

        // The panel stays hidden until drawBottomPanel decides, after the event data is known.
        mBottomPanel.setVisibility(View.GONE);

        // The view is given the event, the referrer, the analytics category and two section
        // titles; populateRelatedEventsView fills it later with the sections.
        mRelatedEventsView.initialize(
                getEventId(),
                getReferrer(),
                Analytics.GACategory.LISTING,
                new String[]{
                        getString(R.string.related_events_clicks_title),
                        getString(R.string.related_events_generic_title)
                });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The screen name embeds the event id, so each event is logged as its own screen.
        logGAScreen("EBevent-" + getEventId());

        final Analytics.GACategory gaClickType = getGACategory(mLaunchedFrom);
        if (gaClickType != null && getEventId() != null) {
            // With the event loaded the label joins title and id, for example "Jazz Night - 123";
            // before loading it is just "123".
            String gaLabel = getEvent() != null
                    ? getEvent().getEventTitle() + " - " + getEventId()
                    : getEventId();
            Analytics.logGAEvent(getActivity(), gaClickType, Analytics.GAAction.VIEW_EVENT, gaLabel,
                    getEventId());
        }

        // Records that a listing was viewed, with the flag passed as true.
        JanusHelper.recordCheckpoint(getActivity(), "android_listing_viewed", true);
    }

    @Override
    public void onBackPressed() {
        final Analytics.GACategory gaClickType = getGACategory(mLaunchedFrom);
        // Only screens opened from a known source log the back action, with that source as the
        // label.
        if (gaClickType != null && getEvent() != null) {
            Analytics.logGAEvent(getActivity(), Analytics.GACategory.LISTING,
                    Analytics.GAAction.BACK, gaClickType.getValue(), getEventId());
        }

        super.onBackPressed();
    }

    @Override
    public void eventDetailsUpdatedFromServer() {
        // Guard against displaying things if the view isn't created.
        if (getView() != null) {
            // Hides any earlier error screen, for example after a successful retry.
            mCannotGetEventInfoLayout.setVisibility(View.GONE);
            displayEventDetails();
            // Fetch directions to the event.
            getDirections();
        }
    }

    @Override
    public void eventDetailsFailedFromServer(@NonNull ResultStatus status,
            @NonNull EventFetchingNetworkTask.EventFailureState failureState) {
        // Arguments are read without a null check, so this callback expects the fragment to have
        // been built with arguments.
        Bundle args = getArguments().getBundle("fragment_uriparams");
        ELog.i("event url was " + args);

        // Four outcomes: with no event and an invite parameter, the screen closes and the original
        // URL opens externally without SSO data; with no event, the error view appears; with a
        // partial event, a toast appears once and the partial data is drawn; with a fully inflated
        // event, nothing changes.
        if (getEvent() == null && args != null && !TextUtils.isEmpty(args.getString("invite"))) {
            goBack();
            openEventUrlExternally(getArguments().<Uri>getParcelable("ORIGINAL_URL").toString(), null);
        }
        else if (getEvent() == null) {
            showErrorView(status, failureState);
        }
        else if (!getEvent().isFullyInflated()) {
            if (!mEventDetailsFailedToLoad) {
                Toast.makeText(getActivity(), R.string.event_detail_failure_to_load_event,
                        Toast.LENGTH_LONG).show();
            }
            // Setting this before displayEventDetails lets drawBottomPanel enable the purchase
            // button on partial data.
            mEventDetailsFailedToLoad = true;
            displayEventDetails();
        }
    }

    /**
     * Displays an error view according to the reason of the failed update
     * from the server. For generic load failures a retry button is shown
     * that repeats the request for the event details.
     */
    private void showErrorView(@NonNull ResultStatus status,
            @NonNull EventFetchingNetworkTask.EventFailureState failureState) {
        // The failure state picks the message; only generic failures other than an empty dataset
        // get the retry button, since retrying an invalid id or discount code would fail again.
        int message;
        boolean shouldHaveRetry = false;
        switch (failureState) {
            case INVALID_DISCOUNT_CODE:
                message = R.string.purchase_invalid_promo;
                break;
            case INVALID_EVENT_ID:
                message =  R.string.cannot_get_event_info_dialog_text;
                break;
            default:
                if (status == ResultStatus.EMPTY_DATASET) {
                    message =  R.string.cannot_get_event_info_dialog_text;
                } else {
                    message = R.string.event_detail_failure_to_load_event;
                    shouldHaveRetry = true;
                }
                break;
        }

        // The overlay is hidden so the error layout, not the spinner, is what the user sees.
        mLoadingOverlay.setVisibility(View.GONE);
        mCannotGetEventInfoLayout.setVisibility(View.VISIBLE);

        // An empty click listener makes the error layout absorb taps, so the content underneath
        // cannot be touched.
        mCannotGetEventInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Intentionally does nothing; consumes taps on the error layout.
            }
        });

        // Set error message
        mCannotGetEventInfoTextMessage.setText(getResources().getString(message));

        if (shouldHaveRetry) {
            mRetryButton.setVisibility(View.VISIBLE);
            mRetryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A retry re-runs the same server update, whose result comes back through the
                    // two server callbacks above.
                    updateEventDetailsFromServer();
                }
            });
        } else {
            mRetryButton.setVisibility(View.GONE);
        }
    }

    public void onFacebookFriendsClicked() {
        launchFacebookFriendsListActivity();
    }

    /**
     * Opens the correct fragment when clicking the repeating event date
     */
    public void onHeaderDateClicked() {
        if (getEvent() == null) {
            return;
        }

        // A series parent lists its own dates; a child uses its parent's id. With neither, for
        // example a one-off event, the tap does nothing.
        String parentEventId = null;
        if (getEvent().isSeriesParent()) {
            parentEventId = getEventId();
        } else {
            parentEventId = getEvent().getEventParent();
        }

        if (TextUtils.isEmpty(parentEventId)) {
            return;
        }

        Analytics.logGAEvent(getActivity(), Analytics.GACategory.LISTING,
                Analytics.GAAction.REPEATING_DROP_SELECT, "attempt",
                getEventId());

        // Opens the series dates screen for the parent id.
        ScreenBuilder.untyped(SeriesDatesFragment.class, getReferrer())
                .setObjectId(parentEventId)
                .open(getActivity());
    }

    @Override
    public void onLearnMoreClicked() {
        openEventFragment(EventDescriptionFragment.class);
    }

    @Override
    public void onOrganizerClicked() {
        if (getEvent() != null) {
            Analytics.logGAEvent(getActivity(), Analytics.GACategory.LISTING,
                    Analytics.GAAction.VIEW_ORG_PROFILE, getEvent().getOrganizerName(), getEventId());
            // Logs the organizer name, then opens the organizer profile screen built from the
            // event.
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

    @Override
    public void onOrganizerRelatedEventClicked(NewEventDetails event) {
        if (getEvent() != null) {
            Analytics.logGAEvent(getActivity(), Analytics.GACategory.LISTING,
                    Analytics.GAAction.RELATED_EVENT_ORGANIZER, getEvent());
            // A related event opens a new listing marked as launched from OTHER, keeping this
            // screen's referrer.
            launchEventDetailActivity(getActivity(), event, CommonFragment.LaunchedFrom.OTHER, getReferrer());
        }
    }

    @OnClick(R.id.who_is_going_button)
    public void whoIsGoingButtonClicked() {
        // Starts the Facebook login; a resulting profile change comes back through
        // onEventMainThread(Profile).
        FacebookUtils.connectToFacebook(getActivity());
    }

    @OnClick(R.id.map_view)
    public void mapViewOnClick() {
        // With Google Play services the in-app map screen opens, even before the event loads (it
        // gets the id). Without them the external map app opens, but only once the event exists.
        if (GoogleClientHelper.hasGooglePlayServices(getActivity())) {
            ScreenBuilder
                    .build(EventDetailsMapFragment.class, getReferrer())
                    .setObjectId(getEventId())
                    .setObject(getEvent())
                    .putExtra("GA_CATEGORY_KEY", Analytics.GACategory.LISTING)
                    .open(getActivity());
        } else if (getEvent() != null) {
            EventDetailsMapFragment.launchGoogleMap(getActivity(), getEvent());
        }
    }

    @OnClick(R.id.button_bottom_bar)
    public void bottomPanelActionButtonOnClick() {
        // The purchase route is decided in launchGetTicketsActivity; the analytics label then
        // follows the event's wording, "Register" or "Get Tickets".
        launchGetTicketsActivity();

        if (getEvent() != null) {
            Analytics.logGAEvent(getActivity(),
                    Analytics.GACategory.LISTING,
                    Analytics.GAAction.CHECKOUT,
                    getEvent().useRegisterTerminology() ?
                            "Register" :
                            "Get Tickets",
                    getEventId());
        }
    }

    /**
     * Both empty handlers absorb taps so they do not fall through to the scroll content behind the
     * panel and banner.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.layout_ticket_bottom_bar)
    public void bottomPanelOnClick() {
        // Empty on purpose: consumes taps on the bottom panel.
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.event_has_ended_banner)
    public void eventEndedBannerOnClick() {
        // Empty on purpose: consumes taps on the event ended banner.
    }

    public final void onEventMainThread(TicketsNetworkTask.TicketsFetchStatus ticketStatus) {
        // A ticket fetch may change the local order lookup or the price data, so the whole page is
        // redrawn.
        displayEventDetails();
    }

    @Override
    public void onEventMainThread(Profile profile) {
        ELog.i("user has changed - updating event");
        // Closes any single dialog still showing, such as the spinner, before redrawing for the
        // new user.
        DialogUtils.dismissSingleDialog();
        displayEventDetails();

        // Only a newly made Facebook login reloads the event, so that its friends list refreshes;
        // displayEventDetails then uses mJustConnectedToFacebook to decide on the "first one here"
        // dialog.
        if (FacebookUtils.isLoggedInToFacebook() && !mUserWasConnectedToFacebook) {
            mUserWasConnectedToFacebook = true;
            mJustConnectedToFacebook = true;
            updateEventDetailsFromServer();
        }
    }

    public void onEventMainThread(DirectionsFetcherNetworkTask.Directions directions) {
        // Directions results reach every listening screen, so only the one for this event id
        // refreshes its map.
        if (TextUtils.equals(directions.eventId, getEventId()) && mMapView != null) {
            // We updated directions for this event, update our mapview.
            mMapView.setEvent(getEvent());
        }
    }

    void onSsoDataFetched(@Nullable final ProfileApi.SsoDataResponse ssoResponse) {
        // A null response, which follows a failed SSO request, opens the URL without SSO data; the
        // spinner shown before the request is dismissed either way.
        openEventUrlExternally(
                getEventUrl().toString(),
                ssoResponse == null ? null : ssoResponse.ssoData);
        DialogUtils.dismissSingleDialog();
    }

    @NonNull
    private Uri getEventUrl() {
        // The deep-link URL from the arguments wins; otherwise the affiliate URL is built from the
        // event with the referrer and discount code, which needs a loaded event.
        Uri url = getArguments().getParcelable("ORIGINAL_URL");
        if (url == null) {
            url = Uri.parse(getEvent().getEventUrlForAffiliate(
                    getActivity(), getReferrer(), getDiscountCode()));
        }

        return url;
    }

    public void onEventMainThread(EventsApi.RelatedEventsResponse relatedEvents) {
        // The response carries its event id, so a result meant for another event is ignored.
        if (TextUtils.equals(relatedEvents.getEventId(), getEventId())) {
            mRelatedEvents = relatedEvents;
            displayEventDetails();
        }
    }

    /**
     * Tints the menu icons and the up arrow depending on whether the app bar is collapsed.
     *
     * @param menu      the menu to tint the icons
     * @param collapsed is the app bar collapsed?
     */
    private void tintMenuIconsAndUpArrow(Menu menu, boolean collapsed) {
        int baseIconColor;
        int enabledIconAlpha;
        int disabledIconAlpha;

        // Disabled icons are drawn with reduced opacity.
        if (!collapsed) {
            baseIconColor = LIGHT_ICON_COLOR;
            enabledIconAlpha = LIGHT_ICON_ENABLED_OPACITY;
            disabledIconAlpha = LIGHT_ICON_DISABLED_OPACITY;
        } else {
            baseIconColor = ResUtils.getColor(mToolbar.getContext(), R.attr.colorControlNormal);
            enabledIconAlpha = LIGHT_ICON_ENABLED_OPACITY;
            disabledIconAlpha = LIGHT_ICON_DISABLED_OPACITY;
        }

        for (int i = 0; i < menu.size(); i++) {
            final MenuItem menuItem = menu.getItem(i);
            if (menuItem == null || menuItem.getIcon() == null) {
                continue;
            }

            // Each icon is mutated before it gets its colour filter, so the filter and alpha apply
            // to this menu only; disabled items are drawn at the lower alpha.
            Drawable menuItemIcon = menuItem.getIcon().mutate();
            menuItemIcon.setColorFilter(TintedImageView.filterForColor(baseIconColor));
            menuItemIcon.setAlpha(menuItem.isEnabled() ? enabledIconAlpha : disabledIconAlpha);
            menuItem.setIcon(menuItemIcon);
        }

        // The up arrow gets the same colour filter and always uses the enabled alpha.
        if (mToolbar.getNavigationIcon() != null) {
            Drawable upArrowIcon = mToolbar.getNavigationIcon().mutate();
            upArrowIcon.setColorFilter(TintedImageView.filterForColor(baseIconColor));
            upArrowIcon.setAlpha(enabledIconAlpha);

            mToolbar.setNavigationIcon(upArrowIcon);
        }
    }

    private void reportAppIndexingPageView() {
        // Builds the app deep link and the web URL (without a discount code) and reports them with
        // the title, then marks the view as reported so later redraws skip it.
        if (getEvent() != null && !mAppIndexingPageViewReported) {
            final String title = getEvent().getEventTitle();
            final String appIndexingUrl = ActivityUtils.getAppIndexingUrl(getActivity(), getEvent());
            final Uri eventAppIndexingUri = Uri.parse(appIndexingUrl);
            final String eventWebUrl = getEvent().getEventUrlForAffiliate(
                    getActivity(), getReferrer(), null);
            final Uri eventWebUri = Uri.parse(eventWebUrl);

            // The call receives a connected client through makeGoogleApiCall, with null passed as
            // its second argument.
            makeGoogleApiCall(new GoogleClientHelper.GoogleApiCall() {
                @Override
                public void run(GoogleApiClient googleApiClient) {
                    AppIndex.AppIndexApi.view(googleApiClient,
                            getActivity(), eventAppIndexingUri, title, eventWebUri, null);
                }
            }, null);

            mAppIndexingPageViewReported = true;
        }
    }

    private void reportAppIndexingPageViewEnd() {
        // The end report needs the event's app-indexing URI; the flag below is cleared even when
        // there is no event.
        if (getEvent() != null) {
            final String appIndexingUrl =
                    ActivityUtils.getAppIndexingUrl(getActivity(), getEvent());
            final Uri eventAppIndexingUri = Uri.parse(appIndexingUrl);

            makeGoogleApiCall(new GoogleClientHelper.GoogleApiCall() {
                @Override
                public void run(GoogleApiClient googleApiClient) {
                    AppIndex.AppIndexApi.viewEnd(googleApiClient,
                            getActivity(), eventAppIndexingUri);
                }
            }, null);
        }

        mAppIndexingPageViewReported = false;
    }

    private void openOrganizerProfile() {
        // Opens the organizer profile screen for the organizer derived from the event, passing the
        // event id.
        ScreenBuilder.build(OrganizerDetailsFragment.class, getReferrer())
                .setObject(NgapiEventUtils.getOrganizerProfile(getEvent()))
                .putExtra("event_id", getEventId())
                .open(getActivity());
    }

    private void openOrganizerContactForm() {
        // Same organizer data as the profile screen, plus the analytics category for the contact
        // form.
        ScreenBuilder
                .build(ContactOrganizerFragment.class, getReferrer())
                .setObject(NgapiEventUtils.getOrganizerProfile(getEvent()))
                .putExtra("event_id", getEventId())
                .putExtra("GA_CATEGORY_KEY", Analytics.GACategory.LISTING)
                .open(getActivity());
    }

    private void fetchRelatedEvents() {
        // Don't fetch the related events if we already started the task or we've already fetched.
        if (mIsFetchingRelatedEvents || mRelatedEvents != null) {
            return;
        }

        // The result comes back as a RelatedEventsResponse through onEventMainThread, which caches
        // it.
        new RelatedEventsNetworkTask(getActivity(), getEventId()).enqueue();
        mIsFetchingRelatedEvents = true;
    }

    private Dialog showDialog(@StringRes int titleStringId, @StringRes int messageStringId,
                              @StringRes int actionStringId, View.OnClickListener actionClickListener) {
        // Inflates the custom alert layout, fills its three texts, wires the action, and shows the
        // dialog so a tap outside cancels it. The dialog is returned so the caller can keep it in
        // mDialog and dismiss it from the action.
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dialogView = inflater.inflate(R.layout.event_listing_alert, null);

        TextView titleTextView = ((TextView) dialogView.findViewById(R.id.alert_title));
        TextView messageTextView = ((TextView) dialogView.findViewById(R.id.alert_message));
        TextView actionTextView = ((TextView) dialogView.findViewById(R.id.alert_call_to_action));

        titleTextView.setText(titleStringId);
        messageTextView.setText(messageStringId);
        actionTextView.setText(actionStringId);

        actionTextView.setOnClickListener(actionClickListener);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialogView);
        Dialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
        return alertDialog;
    }

    /**
     * Shows a dialog over the event listing page telling the user that they
     * already have tickets for this event, with an action to view the tickets.
     */
    private void showUserHasTicketsAlert(final String orderId) {
        // Flag that in the lifecycle of this event listing that the alert has been shown.
        // Avoid having onResume or other methods re-trigger the dialog.
        mShouldSkipHasTicketsAlert = true;

        mDialog = showDialog(R.string.awesome, R.string.you_already_have_tickets_for_this_event,
                R.string.view_tickets, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ScreenBuilder
                                .build(TicketDetailsFragment.class, getReferrer())
                                .setObjectId(orderId)
                                .open(getActivity());
                        // Opens the ticket details for the order, then closes the dialog through
                        // the stored reference.
                        mDialog.dismiss();
                    }
                });
    }

    /**
     * Shows a dialog over the event listing page telling the user that they are
     * the first of their friends at this event, with an action to share the event.
     */
    private void showYouAreFirstOneHereAlert() {
        // Flag that in the lifecycle of this event listing that the alert has been shown.
        // Avoid having onResume or other methods re-trigger the dialog.
        mJustConnectedToFacebook = false;

        mDialog = showDialog(R.string.share_the_love, R.string.first_one_of_your_friends_share,
                R.string.share_event, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the share chooser opens on top of the
                        // activity.
                        mDialog.dismiss();
                        ShareUtils.startShareEventIntent(getActivity(), getEvent(),
                                R.string.event_detail_sharing_subject_line,
                                R.string.event_detail_sharing_body,
                                new Referrer("prex", "shre"), Analytics.GACategory.LISTING);
                    }
                });
    }

    /**
     * Slides a banner in at the bottom of the event listing screen to alert
     * users that this event has ended.
     */
    private void showEventInThePastBanner() {
        // Y moves from 1.0 of the banner's own height down to 0, so a 80 px banner starts 80 px
        // below its place and slides up; X stays fixed.
        Animation animation = new TranslateAnimation(
                Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f
        );

        animation.setDuration(BOTTOM_PANEL_ANIMATION_DURATION);
        animation.setRepeatCount(0);
        mEventEndedBanner.startAnimation(animation);
        // Visibility is set to VISIBLE, which is also what displayEventDetails checks so the slide
        // plays only once.
        mEventEndedBanner.setVisibility(View.VISIBLE);
    }

    private void getDirections() {
        // Fetch the directions to the event in advance of needing them
        EventDetail event = getEvent();

        // The null check comes first, so getLat and getLng are only read when there is an event. A
        // far-away user location or directions already cached also skip the request.
        if (getEvent() == null || AddressUtils.isFarAway(FusedLocationProvider.getLastKnownLocation(),
                                                         event.getLat(), event.getLng()) ||
            DirectionsFetcherNetworkTask.getDirectionsForEvent(getEvent()) != null) {
            return;
        }

        // The result comes back through onEventMainThread(Directions).
        DirectionsFetcherNetworkTask.fetchDirections(getActivity(), getEvent());
    }

    /**
     * @return true if the current event can be saved/bookmarked.
     */
    private boolean isEventSavable() {
        // A partly loaded event counts as savable because its saving flag is not known yet; a
        // fully loaded one must have saving enabled. A null event is never savable.
        return getEvent() != null && (!getEvent().isFullyInflated()
                                      || getEvent().isSavingEnabled());
    }

    private void populateRelatedEventsView(EventsApi.RelatedEventsResponse relatedEventsResponse) {
        // Up to two sections, "customers also viewed" first and then "same category"; sections the
        // producers return as null are left out, so the list may be empty.
        List<RelatedEventsView.RelatedEventsSection> sections = new ArrayList<>();

        // Construct section for events customers also view.
        RelatedEventsView.RelatedEventsSection eventsCustomersAlsoViewed =
                RelatedEventsView.produceEventsCustomersAlsoViewedSection(getActivity(), relatedEventsResponse);
        if (eventsCustomersAlsoViewed != null) {
            sections.add(eventsCustomersAlsoViewed);
        }

        // Construct section for events in the same category.
        RelatedEventsView.RelatedEventsSection eventsInSameCategory =
                RelatedEventsView.produceEventsInSameCategorySection(getActivity(), relatedEventsResponse);
        if (eventsInSameCategory != null) {
            sections.add(eventsInSameCategory);
        }

        // Now set the related events view.
        mRelatedEventsView.setRelatedEvents(sections);
    }

    private void displayEventDetails() {
        // Needs the event and the bound views; the null view check covers calls that arrive before
        // the view is created or after it is gone.
        if (getEvent() == null || mLoadingOverlay == null || mMapView == null) {
            return;
        }

        mLoadingOverlay.setVisibility(View.GONE);

        // Rebuilds the menu, since bookmark availability depends on the event data.
        invalidateOptionsMenu();

        setUpEventData(getEvent());
        setUpEventImage(NgapiEventUtils.fromLegacyEvent(getEvent()));
        setUpFacebookFriends(getEvent().getFriends());

        mMapView.setEvent(getEvent());
        mDescriptionView.setEvent(getEvent());
        mOrganizerView.setEvent(getEvent());

        // Populate organizer event section.
        if (mRelatedEvents != null) {
            // Related events are drawn only once the response is cached; until then these sections
            // stay as initialized.
            mOrganizerView.setRelatedEvents(mRelatedEvents, false);
            populateRelatedEventsView(mRelatedEvents);
        }

        // The Facebook connect button is shown only while the user is logged out.
        if (FacebookUtils.isLoggedInToFacebook()) {
            mWhoIsGoingButton.setVisibility(View.GONE);
        }
        else {
            mWhoIsGoingButton.setVisibility(View.VISIBLE);
        }

        // Sends at most one app-indexing view per start, thanks to mAppIndexingPageViewReported.
        reportAppIndexingPageView();

        // If the event has ended, show the event has ended banner.
        if (getEvent() != null
                && getEvent().isEnded() && mEventEndedBanner.getVisibility() != View.VISIBLE) {
            showEventInThePastBanner();
        }
        // User already has tickets so show a relevant popup notifying the user.
        else {
            // Returns the user's order id for this event from the local database, or null when
            // there is none.
            String orderId = DbAccessor.userGoingToEvent(getActivity(), getEventId());
            if (orderId != null && !mShouldSkipHasTicketsAlert) {
                showUserHasTicketsAlert(orderId);
            }
        }

        // An empty or null friends list right after connecting means no friend is going, so the
        // share prompt appears; the method it calls clears the flag.
        if (mJustConnectedToFacebook) {
            // -- the user just connected to FB, so the event friends list has been refreshed
            if (getEvent().getFriends() == null || getEvent().getFriends().size() == 0) {
                // -- none of the user's friends are going to this event
                showYouAreFirstOneHereAlert();
            }
        }

        // The panel is drawn last, after the dialogs, so its one-time animation is the final step.
        drawBottomPanel();
    }

    private void setUpEventImage(NewEventDetails event) {
        ImageUtils.showEventImage(getContext(), event, mEventImageView, mImageSeparator, null);
    }

    private void setUpFacebookFriends(List<Friend> friends) {
        // The friends row opens the friend list, which only happens when at least one friend is
        // attending.
        mFriendsComponent.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onFacebookFriendsClicked();
            }
        });
        FacebookUtils.showFacebookFriends(getContext(), friends, mFriendsComponent, null,
                mFriendImageViews, mFriendsAttendingTextView);
    }

    public void setUpEventData(EventDetail event) {
        // Runs of whitespace in the title are collapsed before display.
        mEventTitleTextView.setText(StringUtils.collapseWhitespace(event.getEventTitle()));
        showDate(event);
    }

    /**
     * Correctly show the event date or repeating event date in the event listing screen
     */
    protected void showDate(EventDetail event) {
        // Both date views are hidden first, so at most one is visible afterwards, and none when
        // the display date is empty.
        mEventDateTextView.setVisibility(View.GONE);
        mEventDateRepeatingTextView.setVisibility(View.GONE);

        // Use the repeating event date icon if it's a series/repeating event
        if (event.isSeries()) {
            // Series events use the repeating date view, which is clickable through
            // onHeaderDateClicked; the two calls differ only in their third argument.
            String displayDate = NgapiEventUtils.getEventDisplayDate(event, true, true);
            if (!TextUtils.isEmpty(displayDate)) {
                mEventDateRepeatingTextView.setVisibility(View.VISIBLE);
                mEventDateRepeatingTextView.setText(displayDate);
            }
        }
        else {
            // Individual events use the regular date text view
            String displayDate = NgapiEventUtils.getEventDisplayDate(event, true, false);
            if (!TextUtils.isEmpty(displayDate)) {
                mEventDateTextView.setVisibility(View.VISIBLE);
                mEventDateTextView.setText(displayDate);
            }
        }
    }

    private void drawBottomPanel() {
        // An ended event leaves the panel as it was; the ended banner takes its place.
        if (getEvent() != null && getEvent().isEnded()) {
            return;
        }

        boolean isFullyInflated = getEvent() != null && getEvent().isFullyInflated();
        // The button is enabled for fully loaded events, or after a failed refresh so the user can
        // still try to buy with partial data.
        boolean canDrawBottomPanel = isFullyInflated || mEventDetailsFailedToLoad;

        mBottomPanelActionButton.setEnabled(canDrawBottomPanel);

        // Button text: a series parent asks the user to choose a date, register-terminology events
        // read "register", all others read "get tickets".
        if (getEvent() != null && getEvent().isSeriesParent()) {
            mBottomPanelActionButton.setText(R.string.searched_event_detail_choose_date);
        }
        else if (getEvent().useRegisterTerminology()) {
            mBottomPanelActionButton.setText(R.string.searched_event_detail_register);
        }
        else {
            mBottomPanelActionButton.setText(R.string.searched_event_detail_get_tickets);
        }

        String strCurrency = getEvent().getTicketsCurrency();
        String minPrice = NgapiEventUtils.formatTicketPriceRange(getContext(), getEvent());

        // With a price label the button shrinks to weight 0.68 and uses the left margin beside the
        // label; with no price the label is hidden and the button takes weight 1 with the plain
        // margin.
        if (!TextUtils.isEmpty(minPrice)) {
            mBottomPanelLabelViewGroup.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams newLayout =
                    (LinearLayout.LayoutParams)
                            mBottomPanelActionButton.getLayoutParams();

            newLayout.weight = 0.68f;
            newLayout.leftMargin = getActivity().getResources()
                    .getDimensionPixelSize(R.dimen.event_details_purchase_button_left_margin);

            mBottomPanelActionButton.setLayoutParams(newLayout);

            // The min price is either a number or a word (e.g. "donations")
            if (!NumberUtils.isNumber(minPrice)) {
                // Amend the label string for certain string min prices
                switch (minPrice) {
                    case "free":
                        minPrice = getResources().getString(R.string.event_price_free);
                        break;
                    case "donations":
                        minPrice = getResources().getString(R.string.event_price_donations);
                        break;
                    default:
                        minPrice = StringUtils.capitalize(minPrice);
                        break;
                }

                // We don't care about currency since this won't be a number
                mBottomPanelSmallLabelTextView.setVisibility(View.GONE);
                mBottomPanelBigLabelTextView.setText(minPrice);
            } else {
                // The price is a number so format it to currency
                minPrice = CurrencyUtils.formatCurrency(strCurrency, minPrice, false, true);

                mBottomPanelSmallLabelTextView.setVisibility(View.VISIBLE);
                mBottomPanelSmallLabelTextView.setText(R.string.event_price_from);
                mBottomPanelBigLabelTextView.setText(minPrice);
            }
        } else {
            mBottomPanelLabelViewGroup.setVisibility(View.GONE);

            LinearLayout.LayoutParams newLayout =
                    (LinearLayout.LayoutParams)
                            mBottomPanelActionButton.getLayoutParams();

            newLayout.weight = 1f;
            newLayout.leftMargin = getActivity().getResources()
                    .getDimensionPixelSize(R.dimen.event_details_purchase_button_margin);

            mBottomPanelActionButton.setLayoutParams(newLayout);
        }

        // Visibility follows the shown flag first; the first time the button can be enabled, the
        // panel slides up from one panel height below and the flag is set, so it animates only
        // once.
        mBottomPanel.setVisibility(mHasShownBottomPanel ? View.VISIBLE : View.GONE);
        if (canDrawBottomPanel && !mHasShownBottomPanel) {
            Animation animation = new TranslateAnimation(
                    Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f
            );
            animation.setDuration(BOTTOM_PANEL_ANIMATION_DURATION);
            animation.setRepeatCount(0);
            mBottomPanel.startAnimation(animation);

            mBottomPanel.setVisibility(View.VISIBLE);
            mHasShownBottomPanel = true;
        }
    }

    private void launchGetTicketsActivity() {
        if (getEvent() == null) {
            return;
        }

        // A series parent has no tickets of its own, so the user is sent to pick a date instead.
        if (getEvent().isSeriesParent()) {
            ScreenBuilder.untyped(SeriesDatesFragment.class, getReferrer())
                    .setObjectId(getEventId())
                    .open(getActivity());
            return;
        }

        // A non-null reason means a native purchase cannot be used; it is later logged as the
        // reason the native flow was not used.
        String nativeCapabilitiesError =
                NgapiEventUtils.reasonEventCantNative(getActivity(), getEvent(), true);

        // is native disabled because there's an invite code?
        Uri url = getArguments().getParcelable("ORIGINAL_URL");
        Uri parseableUrl = (url == null) ? null : Uri.parse("temp://?" + url.getEncodedQuery());
        boolean hasInviteCode = parseableUrl != null && !TextUtils.isEmpty(parseableUrl.getQueryParameter("invite"));
        // An invite code blocks the native flow only when no other reason exists, so the first
        // reason found is the one kept.
        if (hasInviteCode && nativeCapabilitiesError == null) {
            nativeCapabilitiesError = "Invite code";
        }

        // native?
        String mofloType;
        // Route choice: native when nothing blocks it and the tweak is on; the in-app web flow
        // when the event enables it and there is no invite; otherwise a spinner and an SSO request
        // that lead to onSsoDataFetched and an external browser.
        if (nativeCapabilitiesError == null && Tweak.ENABLE_NATIVE.enabled(getActivity())) {
            ScreenBuilder.build(PurchaseTicketsFragment.class, getReferrer())
                    .setObject(getEvent())
                    .putExtra("discount", getDiscountCode())
                    .openForResult(getActivity(), null);
            mofloType = "native";
        }
        else if (getEvent().isMofloEnabled() && !hasInviteCode) {
            // MoFlo
            String mofloUrl = getEvent().getEventUrlForAffiliate(
                    getActivity(), getReferrer(), getDiscountCode());
            ScreenBuilder.untyped(MofloFragment.class, getReferrer())
                    .putExtra("url", mofloUrl)
                    .open(getActivity());
            mofloType = "MoFlo";
        }
        else {
            DialogUtils.showUniqueSpinnerDialog(
                    getActivity(), R.string.loading_please_wait);
            new SsoDataNetworkTask(this).start();
            mofloType = "Safari";
        }

        // Missing native capabilities are joined with commas, for example "a,b", for the analytics
        // event below.
        String capsString = TextUtils.join(",",
                NgapiEventUtils.missingNativePurchaseCapabilities(getActivity(), getEvent()));

        // GA - track what kind of ticket selector we used, native, moflo, or safari
        mShouldSkipHasTicketsAlert = true;

        // Both events carry the event id and the analytics name of the route; the second also
        // records whether the event is paid.
        Analytics.buildGAEvent(getActivity(),
                Analytics.GACategory.TICKET_PURCHASE_INITIATED,
                Analytics.GAAction.TICKET_SELECTOR_APPEARS,
                gaMofloType(mofloType))
                .addDimension(Analytics.GADimension.EVENT_ID, getEventId())
                .addDimension(Analytics.GADimension.ORDER_FLOW_TYPE, gaMofloType(mofloType))
                .send();

        Analytics.buildGAEvent(getActivity(),
                Analytics.GACategory.TICKET_PURCHASE_INITIATED,
                Analytics.GAAction.PAID_IN_TICKET_SELECTOR,
                getEvent().isPaid() ? "Yes" : "No")
                .addDimension(Analytics.GADimension.EVENT_ID, getEventId())
                .addDimension(Analytics.GADimension.ORDER_FLOW_TYPE, gaMofloType(mofloType))
                .send();

        // if native not enabled, track why.
        if (nativeCapabilitiesError != null) {
            Analytics.logGAEvent(getActivity(),
                    Analytics.GACategory.TICKET_PURCHASE_INITIATED,
                    Analytics.GAAction.MOFLO_REASON,
                    nativeCapabilitiesError,
                    getEventId());

            // Only the capabilities-mismatch reason adds the list of missing capabilities.
            if (TextUtils.equals(nativeCapabilitiesError, "Capabilities Mismatch")) {
                // we were prohibited by our local capabilities, what all did we lack?
                Analytics.logGAEvent(getActivity(),
                        Analytics.GACategory.TICKET_PURCHASE_INITIATED,
                        Analytics.GAAction.CAPABILITIES_MISSING,
                        capsString,
                        getEventId());
            }
        }
    }

    private String gaMofloType(String mofloType) {
        // Maps the route label to its analytics name; null input or any other label gives null.
        String gaMofloName = null;
        if (mofloType != null) {
            switch (mofloType) {
                case "native":
                    gaMofloName = "Native";
                    break;
                case "MoFlo":
                    gaMofloName = "Moflo";
                    break;
                case "Safari":
                    gaMofloName = "Safari";
                    break;
            }
        }
        return gaMofloName;
    }

    private void openEventUrlExternally(String url, String ssoData) {
        Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
        // With SSO data, the query gains ssodata and the path gains a final "eand" segment: path
        // /e/1 becomes /e/1/eand. Without it, the URL is opened unchanged.
        if (!TextUtils.isEmpty(ssoData)) {
            uriBuilder.appendQueryParameter("ssodata", ssoData);
            uriBuilder.appendPath("eand");
        }
        Uri uri = uriBuilder.build();
        ELog.i("opening <" + url + "> in external chooser");

        // Apps that handle a generic web link are found with this probe intent; any package
        // containing the app's own prefix is skipped so the link does not reopen in this app.
        Intent genericIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://www.ticketing.example"));
        List<ResolveInfo> list = getActivity().getPackageManager()
                .queryIntentActivities(genericIntent, 0);
        List<Intent> intents = new ArrayList<>();
        for (ResolveInfo currentInfo : list) {
            String packageName = currentInfo.activityInfo.packageName;
            if (!packageName.contains("com.callevik")) {
                // Each remaining app gets an explicit intent carrying the real event URI rather
                // than the probe address.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setPackage(packageName);
                intent.setData(uri);
                intents.add(intent);
            }
        }

        // offer the external apps in a chooser, or fall back to Chrome
        if (intents.size() == 0) {
            // With no other handler, the URI goes straight to a single fixed browser package.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage("com.android.chrome");
            intent.setData(uri);
            startActivity(intent);
        }
        else {
            // The first intent becomes the chooser's main target and the rest are added as
            // EXTRA_INITIAL_INTENTS, so every found app is offered; the chooser title is empty.
            Intent chooserIntent = Intent.createChooser(intents.remove(0), "");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                    intents.toArray(new Parcelable[intents.size()]));
            startActivity(chooserIntent);
        }
    }

    private void launchFacebookFriendsListActivity() {
        // Nothing opens unless the event is loaded and at least one friend is attending.
        if (getEvent() == null || getEvent().getFriends() == null || getEvent().getFriends().size()
                <= 0) {
            return;
        }

        ScreenBuilder
                .build(FacebookFriendListFragment.class, getReferrer())
                .setObject(getEvent())
                .open(getActivity());
    }

    @Override
    public void onSeriesDatePicked(NewEventDetails event) {
        // The picked date replaces this screen with a new listing for it, built from the converted
        // event.
        ScreenBuilder
                .build(EventListingFragment.class, getReferrer())
                .setObject(NgapiEventUtils.toLegacyEvent(getContext(), event))
                .replace(getActivity());
    }

    /**
     * Launches a new instance of this fragment activity from another activity
     */
    public static void launchEventDetailActivity(
            Context context,
            NewEventDetails event,
            CommonFragment.LaunchedFrom launchedFrom,
            Referrer referrer) {
        // The event is converted to the legacy type this fragment reads, and the source is passed
        // as "launched_from" for onCreate to pick up.
        ScreenBuilder
                .build(EventListingFragment.class, referrer)
                .setObject(NgapiEventUtils.toLegacyEvent(context, event))
                .putExtra("launched_from", launchedFrom)
                .open(context);
    }

    /**
     * Fetches SSO data off the main thread for the external purchase route; success and failure
     * both end in onSsoDataFetched, so the spinner is always dismissed and the URL still opens.
     */
    public static class SsoDataNetworkTask extends ApiTask<EventListingFragment, ProfileApi.SsoDataResponse> {

        public SsoDataNetworkTask(@NonNull EventListingFragment fragment) {
            super(fragment);
        }

        @Override
        protected ProfileApi.SsoDataResponse onBackgroundThread() throws ConnectionException {
            // Runs on the background thread; a ConnectionException thrown here is delivered to
            // onMainThreadError.
            return new ProfileApi(getContext()).getSsoData();
        }

        @Override
        protected void onMainThread(@NonNull EventListingFragment fragment, ProfileApi.SsoDataResponse result) {
            fragment.onSsoDataFetched(result);
        }

        @Override
        protected void onMainThreadError(
                @NonNull EventListingFragment fragment, @NonNull ConnectionException exception) {
            // we just fail to get the data if we get an error
            // we can just continue to open the url without the ssodata
            fragment.onSsoDataFetched(null);
        }
    }
}
