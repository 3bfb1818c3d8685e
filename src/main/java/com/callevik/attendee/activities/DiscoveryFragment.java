/*
 * Shows the discovery home screen: a toolbar with a location label and profile image above a tab
 * strip and a ViewPager, where each page is a list fragment for one channel in mPageTypes.
 * onCreate builds the channel list and restores the Facebook state. onCreateCommonView inflates
 * and injects the views, wires the pager and selects the channel named in the arguments. onResume
 * refreshes the location, routes first-run users and updates the new-orders badge. Events for
 * locations, profiles, ticket status and event lists feed updateLocation, the badge and a Facebook
 * friends check, while list scroll deltas slide the header chrome out of view and back.
 */
package com.callevik.attendee.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.callevik.attendee.R;
import com.callevik.attendee.channels.DiscoveryChannel;
import com.callevik.attendee.channels.DiscoveryFriendsChannel;
import com.callevik.attendee.channels.DiscoveryPopularChannel;
import com.callevik.attendee.channels.DiscoveryRecommendedChannel;
import com.callevik.attendee.components.PagerSlidingTabStrip;
import com.callevik.attendee.database.DiscoveryLocation;
import com.callevik.attendee.database.EventOrderDao;
import com.callevik.attendee.database.PaginatedEventsList;
import com.callevik.attendee.database.Profile;
import com.callevik.attendee.networktasks.ChannelEventsNetworkTask;
import com.callevik.attendee.networktasks.GeocoderNetworkTask;
import com.callevik.attendee.networktasks.ProfileNetworkTask;
import com.callevik.attendee.networktasks.TicketsNetworkTask;
import com.callevik.attendee.utils.ActivityUtils;
import com.callevik.attendee.utils.Analytics;
import com.callevik.attendee.utils.CallevikConstants;
import com.callevik.attendee.utils.FacebookUtils;
import com.callevik.attendee.utils.FusedLocationProvider;
import com.callevik.attendee.utils.GoogleClientHelper;
import com.callevik.attendee.utils.ImageUtils;
import com.callevik.attendee.utils.ParseManager;
import com.callevik.attendee.utils.Referrer;
import com.callevik.attendee.utils.ScreenBuilder;
import com.callevik.attendee.utils.SearchParameters;
import com.callevik.utilities.AuthUtils;
import com.callevik.utilities.ELog;
import com.callevik.utilities.EventBusHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DiscoveryFragment extends CommonFragment implements ViewPagerListFragment.ViewPagerListFragmentListener {

    /**
     * Argument key holding a channel's analytics code. selectChannel compares it to each channel's
     * code, ignoring case, to choose the page shown first.
     */
    public static final String CHANNEL = "channel";
    @SuppressWarnings("UnusedDeclaration")
    public static final transient String TAG = DiscoveryFragment.class.getName();

    // A list of the various categories that can appear in the pager.
    List<DiscoveryChannel> mPageTypes;

    /**
     * These view fields are filled by ButterKnife.inject in onCreateCommonView and stay null
     * before that, which is why updateLocation, applyNewTicketsBadge and the scroll handler check
     * them before use.
     */
    @Nullable
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;

    @Nullable
    @InjectView(R.id.textview_discovery_place)
    TextView mPlaceTextView;

    @Nullable
    @InjectView(R.id.pager_tab_strip)
    PagerSlidingTabStrip mTabStrip;

    @Nullable
    @InjectView(R.id.viewpager_discovery_pager)
    ViewPager mViewPager;

    @Nullable
    @InjectView(R.id.layout_no_location)
    View mNoLocationView;

    @Nullable
    @InjectView(R.id.layout_discovery_chrome)
    View mDiscoveryChrome;

    @Nullable
    @InjectView(R.id.profile_image)
    ImageView mProfileImage;

    @Nullable
    @InjectView(R.id.new_orders_badge)
    TextView mNewOrdersBadge;

    /**
     * Signed running total of list scroll in the current direction: positive while scrolling down,
     * negative while scrolling up, and reset to zero when the direction flips.
     */
    int mAccumulatedScroll;
    /**
     * Tracks whether the header chrome sits at its resting position, so each show or hide
     * animation starts once rather than on every scroll step.
     */
    boolean mDiscoveryHeaderVisible = true;
    /**
     * Facebook login state as last seen. A Profile event that finds the user logged in while this
     * is false counts as a new connection.
     */
    boolean mWasConnectedToFacebook = false;
    /**
     * Token list for the pending friends fetch. An arriving PaginatedEventsList is compared with
     * it by equals, and null means no check is pending.
     */
    PaginatedEventsList mCheckingForFacebookFriends = null;
    /**
     * Spinner shown while the friends check runs; the reference is kept so a later check can
     * dismiss the earlier dialog first.
     */
    Dialog mFacebookConnectDialog = null;

    // Lifecycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Populate the various categories that can appear in the pager.
        mPageTypes = new ArrayList<>(5);
        // The order of additions here is the tab order, since pager positions index straight into
        // this list.
        mPageTypes.add(new DiscoveryRecommendedChannel());
        mPageTypes.add(new DiscoveryPopularChannel());
        mPageTypes.add(new DiscoveryFriendsChannel());
        // Set up the facebook connecter
        mWasConnectedToFacebook = FacebookUtils.isLoggedInToFacebook();
        mCheckingForFacebookFriends = null;
        // Saved values override the fresh login check, so a connection already noticed before
        // recreation is not treated as new again, and the pending friends token is carried over.
        if (savedInstanceState != null) {
            mWasConnectedToFacebook = savedInstanceState.getBoolean("mWasConnectedToFacebook");
            mCheckingForFacebookFriends = savedInstanceState.getParcelable("mCheckingForFacebookFriends");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("mWasConnectedToFacebook", mWasConnectedToFacebook);
        outState.putParcelable("mCheckingForFacebookFriends", mCheckingForFacebookFriends);
    }

    @Override
    public View onCreateCommonView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Construct the view for the fragment. The pages themselves are built by list fragments.
        View fragView = inflater.inflate(R.layout.discovery_fragment, container, false);
        // Injection must come before every use of the view fields below, which are all null until
        // it runs.
        ButterKnife.inject(this, fragView);
        // Set up the toolbar
        setToolbar(mToolbar, false);
        // Clears the navigation icon after setToolbar, so the toolbar shows none.
        mToolbar.setNavigationIcon(null);

        // Set up the ViewPager
        DiscoveryPagerManager discoveryPagerManager = new DiscoveryPagerManager(getChildFragmentManager());
        mViewPager.setAdapter(discoveryPagerManager);
        mTabStrip.setShouldExpand(true);
        mTabStrip.setViewPager(mViewPager);
        mTabStrip.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // When changing pages, show the header again and log the selected channel.
            @Override
            public void onPageSelected(int position) {
                // Selecting a page slides the chrome back to translation 0 and marks it visible,
                // so a header hidden while scrolling one list reappears on the next page.
                if (mDiscoveryChrome != null) {
                    mDiscoveryChrome.animate().translationY(0);
                    mDiscoveryHeaderVisible = true;

                    DiscoveryChannel channel = mPageTypes.get(position);
                    if (channel != null) {
                        Analytics.logGAEvent(getActivity(), Analytics.GACategory.HOME, Analytics.GAAction.SELECT_CHANNEL, channel.getAnalyticsCode(), null);
                    }
                    logGAScreen("Discovery" + channel.getAnalyticsCode());
                }
            }

            @Override
            public void onPageScrollStateChanged(int scrollState) {
                super.onPageScrollStateChanged(scrollState);

                if (getActivity() != null) {
                    // List images load while the pager is idle or being dragged, and pause only in
                    // the remaining state, while a released page settles.
                    if (scrollState == ViewPager.SCROLL_STATE_IDLE || scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
                        ImageUtils.resumeListImages(getActivity());
                    }
                    else {
                        ImageUtils.pauseListImages(getActivity());
                    }
                }
            }
        });
        styleTabStrip(mTabStrip);

        // getArguments() must return a bundle here. An absent or empty CHANNEL value leaves the
        // pager where it is.
        selectChannel(getArguments().getString(CHANNEL));

        return fragView;
    }

    private void styleTabStrip(PagerSlidingTabStrip mTabStrip) {
        // Both indicator colors come from the accent color, and active and inactive tab text use
        // the same opaque black, so the tab text does not change with selection.
        mTabStrip.setIndicatorColor(getColorAccent(), getColorAccent());

        mTabStrip.setTabTextColor(Color.parseColor("#FF000000"));

        mTabStrip.setTabTextColorInactive(Color.parseColor("#FF000000"));
    }

    private void selectChannel(String channelString) {
        // Returns without effect before the views exist or when no channel is given. Otherwise the
        // first channel whose analytics code matches, lowercased with Locale.US, becomes the
        // current item, and no match leaves the pager unchanged. For example, "friends" and
        // "Friends" both pick a channel whose code is "Friends", if there is one.
        if (TextUtils.isEmpty(channelString) || mViewPager == null) return;

        for (int i = 0; i < mPageTypes.size(); i++) {
            if (TextUtils.equals(mPageTypes.get(i).getAnalyticsCode().toLowerCase(Locale.US), channelString.toLowerCase(Locale.US))) {
                mViewPager.setCurrentItem(i);
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The size check keeps the list lookup inside the channel list if the current item lies
        // beyond it.
        if (mViewPager != null && mPageTypes.size() > mViewPager.getCurrentItem()) {
            logGAScreen("Discovery" + mPageTypes.get(mViewPager.getCurrentItem()).getAnalyticsCode());
        }

        updateLocation();

        // At most one of these screens opens per resume. Users who are neither logged in nor
        // onboarded go to onboarding. Otherwise, when categories were never seen and none are
        // chosen, personalization opens for a result with first_run set.
        if (!AuthUtils.isLoggedIn(getActivity()) && !ActivityUtils.hasSeenOnboarding(getActivity())) {
            // Send never logged in users to the onboarding flow
            new ScreenBuilder(Screen.ONBOARDING, getReferrer()).open(getActivity());
        }
        else if (!ActivityUtils.hasSeenDiscoveryCategories(getActivity()) && ActivityUtils.discoveryCategories(getActivity()).isEmpty()) {
            new ScreenBuilder(Screen.DISCOVERY_PERSONALIZE, getReferrer())
                    .putExtra("first_run", true)
                    .openForResult(getActivity(), CallevikConstants.RequestCode.DISCOVERY_FORMATS);
        }

        applyNewTicketsBadge();
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityUtils.unregisterHockey(getActivity());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.discovery_menu, menu);
        ActivityUtils.setMenuIconOpacity(getToolbarContext(), menu);

        // The map item is visible only when Google Play services are present and the location
        // service is available. findItem relies on discovery_menu defining map_menu.
        boolean showMapMenu = GoogleClientHelper.hasGooglePlayServices(getActivity()) && FusedLocationProvider.isLocationServiceAvailable();
        //noinspection ConstantConditions
        MenuItem item = menu.findItem(R.id.map_menu);
        item.setVisible(showMapMenu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Map and search are handled here and return true, and any other item falls through to the
        // superclass. Search opens for a result, which comes back through onActivityResult as
        // SEARCH_TEXT.
        switch (item.getItemId()) {
            case R.id.map_menu:
                Analytics.logGAEvent(getActivity(), Analytics.GACategory.HOME, Analytics.GAAction.BROWSE_MAP);
                new ScreenBuilder(Screen.DISCOVERY_MAP, getReferrer()).open(getActivity());
                return true;
            case R.id.search_menu:
                Analytics.logGAEvent(getActivity(), Analytics.GACategory.NAV, Analytics.GAAction.SEARCH, null, null);
                new ScreenBuilder(Screen.SEARCH_OVERLAY, getReferrer())
                        .putExtra("fromLanding", true)
                        .openForResult(getActivity(), CallevikConstants.RequestCode.SEARCH_TEXT);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @OnClick(R.id.profile_image)
    void onProfileImageClick() {
        Analytics.logGAEvent(getActivity(), Analytics.GACategory.NAV, Analytics.GAAction.PROFILE, null, null);
        new ScreenBuilder(Screen.PROFILE, getReferrer()).open(getActivity());
    }

    @Override
    public void onEventMainThread(Profile profile) {
        updateLocation();
        
        // The connect flow runs only on the switch from not connected to connected. Later Profile
        // events see mWasConnectedToFacebook as true and skip it, while updateLocation above runs
        // for every Profile and so also refreshes the profile image.
        if (FacebookUtils.isLoggedInToFacebook() && !mWasConnectedToFacebook) {
            // newly logged in
            if (mFacebookConnectDialog != null) {
                // Any earlier spinner is dismissed before its reference is replaced, so no dialog
                // is left showing without a reference.
                mFacebookConnectDialog.dismiss();
            }
            mFacebookConnectDialog = ActivityUtils.makeSpinnerDialog(getActivity(), R.string.facebook_connect_checking_friends);
            mFacebookConnectDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    ELog.i(TAG, "cancelling facebook friends checking");
                    // Clearing the token makes a later friends result fail to match, so it neither
                    // switches tabs nor shows the snackbar.
                    mCheckingForFacebookFriends = null;
                }
            });
            mFacebookConnectDialog.show();
            mWasConnectedToFacebook = true;
            // A fresh list serves both as the token for this check and as the list the network
            // task is given. Only the first channel whose code equals "Friends", ignoring case, is
            // fetched.
            mCheckingForFacebookFriends = new PaginatedEventsList();
            // Fetch events for the Friends channel
            for (DiscoveryChannel channel : mPageTypes) {
                if (channel.getAnalyticsCode().equalsIgnoreCase("Friends")) {
                    new ChannelEventsNetworkTask(getActivity(), channel, mCheckingForFacebookFriends).enqueue();
                    break;
                }
            }
        }
    }

    public void onEventMainThread(PaginatedEventsList eventsList) {
        // Only the result of the pending friends check is acted on; any other event list is
        // ignored here.
        if (eventsList.equals(mCheckingForFacebookFriends)) {
            if (mFacebookConnectDialog != null) {
                mFacebookConnectDialog.dismiss();
            }
            // With events, the pager jumps to the Friends tab and the check ends. With none, a
            // snackbar reports the finished connection and the token stays set.
            if (eventsList.getEvents() != null && !eventsList.getEvents().isEmpty()) {
                // they have friend content, jump to the friend tab
                selectChannel("Friends");
                mCheckingForFacebookFriends = null;
            }
            else {
                if (mViewPager != null) {
                    // user doesn't have friend content
                    Snackbar.make(mViewPager, R.string.facebook_connect_complete_toast, Snackbar.LENGTH_LONG).show();
                }
            }
        }
    }

    public void onEventMainThread(TicketsNetworkTask.TicketsFetchStatus status) {
        applyNewTicketsBadge();
    }

    public void onEventMainThread(Location location) {
        // A new device location is applied to the shared DiscoveryLocation before the screen is
        // refreshed from it.
        DiscoveryLocation.getInstance().update(getActivity(), true);
        updateLocation();
    }

    public void onEventMainThread(GeocoderNetworkTask.GeocodedLocation location) {
        DiscoveryLocation.getInstance().updateGeocoding(getActivity(), location);
        updateLocation();
    }

    protected void updateLocation() {
        Context context = getActivity();
        // Does nothing until the fragment is attached and every view used here is injected, so
        // calls from onResume or events that arrive before the view exists have no effect.
        if (context == null || mNoLocationView == null || mViewPager == null || mPlaceTextView == null || mProfileImage == null || mTabStrip == null) {
            return;
        }

        DiscoveryLocation discoveryLocation = DiscoveryLocation.getInstance();
        discoveryLocation.update(context, true);

        // The no-location view shows only when there is no stored location and the location
        // service is unavailable. If either is present, the pager, tabs and place label show
        // instead.
        if (!discoveryLocation.hasLocation() && !FusedLocationProvider.isLocationServiceAvailable()) {
            // No location available - show the empty location view so the user can pick one
            mNoLocationView.setVisibility(View.VISIBLE);
            mPlaceTextView.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
            mTabStrip.setVisibility(View.GONE);

            ActivityUtils.saveGADiscoveryLocation(context, null);
        }
        else {
            mNoLocationView.setVisibility(View.GONE);
            mPlaceTextView.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
            mTabStrip.setVisibility(View.VISIBLE);

            String text = discoveryLocation.displayValue(context);
            mPlaceTextView.setText(text);

            // The displayed text goes to ParseManager lowercased with the default locale, and to
            // analytics unchanged. With no location, analytics receives null.
            ParseManager.getInstance().setLastLocation(text.toLowerCase(Locale.getDefault()));
            ActivityUtils.saveGADiscoveryLocation(context, text);
        }

        // Post the location so listeners pick up the change
        EventBusHelper.getEventBus().post(discoveryLocation);

        // The profile image is refreshed on every call, including the no-location case, from the
        // current profile with the identity_light_orange color resource passed along.
        ImageUtils.setProfileImage(mProfileImage, ProfileNetworkTask.currentProfile(context), R.color.identity_light_orange);
    }

    private void applyNewTicketsBadge() {
        if (getActivity() == null || mNewOrdersBadge == null) {
            return;
        }
        // Without a profile, the badge stays hidden whatever orders are stored.
        if (ProfileNetworkTask.currentProfile(getActivity()) == null) {
            // no profile
            mNewOrdersBadge.setVisibility(View.GONE);
            return;
        }

        List newUnreadOrders = EventOrderDao.getDao(getActivity()).newOrders();
        int countInt = newUnreadOrders.size();
        if (countInt > 0) {
            // Counts from 1 to 99 show as they are, and 100 or more show as "99", so 150 new
            // orders display "99". A count of zero clears the text and hides the badge.
            mNewOrdersBadge.setText(countInt < 100 ? String.valueOf(countInt) : "99");
            mNewOrdersBadge.setVisibility(View.VISIBLE);
        }
        else {
            mNewOrdersBadge.setText(null);
            mNewOrdersBadge.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful search with result data is handled here, by reading SearchParameters
        // from common_result. Every other request code, result code or missing data goes to the
        // superclass.
        if (CallevikConstants.RequestCode.SEARCH_TEXT.isSameIntCode(requestCode) && resultCode == Activity.RESULT_OK && data != null) {
            SearchParameters filter = data.getParcelableExtra("common_result");
            performSearch(filter);
        }
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick({R.id.textview_discovery_place, R.id.button_storefront_no_location_choose_location})
    void onLocationClick() {
        // Both the place label and the no-location button open the location picker for a result
        // tagged DISCOVERY_LOCATION.
        new ScreenBuilder(Screen.DISCOVERY_LOCATION, getReferrer())
                .putExtra("launched_from", LaunchedFrom.DISCOVERY_VIEW)
                .openForResult(getActivity(), CallevikConstants.RequestCode.DISCOVERY_LOCATION);
    }

    protected void performSearch(SearchParameters filter) {
        // filter and its categories list must be non-null, and only the first category is used. A
        // category with an empty query is tracked as a category: categories ["a","b"] with query
        // "" give Referrer("disc", "ctgy", "a"). Any query text, or no category, gives
        // Referrer("disc", "sear").
        String category = filter.getCategories().isEmpty() ? null : (String) filter.getCategories().get(0);
        Referrer referrer;
        if (category != null && TextUtils.isEmpty(filter.getQuery())) {
            // is subcategory, track as so with category ID
            referrer = new Referrer("disc", "ctgy", category);
        }
        else {
            referrer = new Referrer("disc", "sear");
        }

        new ScreenBuilder(Screen.SEARCH, referrer)
                .putExtra("search_filter", (Parcelable) filter)
                .putExtra("launched_from", LaunchedFrom.DISCOVERY_VIEW)
                .setTransitions(R.anim.nothing, R.anim.nothing)
                .open(getActivity());
    }

    @Override
    public void onViewPagerListScrolled(ViewPagerListFragment fragment, int delta) {
        if (mViewPager == null || mDiscoveryChrome == null) {
            return;
        }

        // A positive delta means scrolling down, and a zero delta is treated as upward. Hiding
        // needs more than one header height of downward scroll, while showing needs only a third
        // of it upward. With a 48px header, downward deltas 20, 20, 20 reach 60 > 48 and move the
        // chrome to -48. Upward deltas -10, -10 then reach -20 < -16 and bring it back to 0.
        boolean goingDown = delta > 0;
        if (goingDown) {
            // If we're still recording values from an upward swipe, clear them to zero
            if (mAccumulatedScroll < 0) {
                mAccumulatedScroll = 0;
            }
            mAccumulatedScroll += delta;

            if (mAccumulatedScroll > headerHeight() && mDiscoveryHeaderVisible) {
                mDiscoveryChrome.animate().translationY(-headerHeight());
                mDiscoveryHeaderVisible = false;
            }
        }
        else {
            // If we're still recording values from a downward swipe, clear them to zero
            if (mAccumulatedScroll > 0) {
                mAccumulatedScroll = 0;
            }
            mAccumulatedScroll += delta;

            if (mAccumulatedScroll < -(headerHeight() / 3) && !mDiscoveryHeaderVisible) {
                mDiscoveryChrome.animate().translationY(0);
                mDiscoveryHeaderVisible = true;
            }
        }
    }

    protected int headerHeight() {
        // Header height in pixels from discovery_location_height, used both as the hide threshold
        // and as the hide distance.
        return getResources().getDimensionPixelSize(R.dimen.discovery_location_height);
    }

    // A pager manager that returns the right types of objects for the various categories
    // that we'd like to set up.
    class DiscoveryPagerManager extends FragmentStatePagerAdapter {
        public DiscoveryPagerManager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count follows mPageTypes, so each channel added in onCreate adds a tab.
            return mPageTypes.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            // A null channel or a title id of 0 or less gives an empty title; otherwise the title
            // resource is resolved to a string.
            return mPageTypes.get(i) == null ? "" : (mPageTypes.get(i).getTitle() > 0 ? getString(mPageTypes.get(i).getTitle()) : "");
        }

        @Override
        public Fragment getItem(int i) {
            DiscoveryChannel type = mPageTypes.get(i);
            // The header and tab strip heights in pixels are summed and passed to createInstance
            // as the list's inset; for example, 48 and 40 give 88.
            int insetHeight = getResources().getDimensionPixelSize(R.dimen.discovery_location_height);
            int insetTab = getResources().getDimensionPixelSize(R.dimen.discovery_tabstrip_height);
            return DiscoveryListFragment.createInstance(type, insetHeight + insetTab);
        }
    }

}
