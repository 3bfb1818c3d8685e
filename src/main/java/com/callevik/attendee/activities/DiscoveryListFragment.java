/*
 * Shows one discovery channel's events as a card list, in one column or in a grid on large
 * screens, and keeps that list fresh. The channel, the current PaginatedEventsList and the last
 * fetch time are saved across recreation. fetchData replaces mList, and the list's network task
 * reports back through onEventMainThread. Profile, location, category and resume events all go
 * through refreshIfStatusChanged, which decides whether to refetch and then redraws with
 * updateList. The filter button opens the search filter screen, whose result updates the channel's
 * search parameters and starts a new fetch.
 */
package com.callevik.attendee.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LineHeightSpan;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;

import com.callevik.attendee.R;
import com.callevik.attendee.adapters.DiscoveryListAdapter;
import com.callevik.attendee.channels.DiscoveryChannel;
import com.callevik.attendee.channels.DiscoveryFriendsChannel;
import com.callevik.attendee.channels.DiscoveryRecommendedChannel;
import com.callevik.attendee.components.DiscoveryEventCard;
import com.callevik.attendee.database.DiscoveryLocation;
import com.callevik.attendee.database.NewEventDetails;
import com.callevik.attendee.database.PaginatedEventsList;
import com.callevik.attendee.database.Profile;
import com.callevik.attendee.networktasks.ChannelEventsNetworkTask;
import com.callevik.attendee.networktasks.PromoTask;
import com.callevik.attendee.networktasks.SavedEventsSyncNetworkTask;
import com.callevik.attendee.networktasks.TicketsNetworkTask;
import com.callevik.attendee.utils.Analytics;
import com.callevik.attendee.utils.DeferredBookmarkHelper;
import com.callevik.attendee.utils.CallevikConstants;
import com.callevik.attendee.utils.FacebookUtils;
import com.callevik.attendee.utils.Referrer;
import com.callevik.attendee.utils.ScreenBuilder;
import com.callevik.attendee.utils.SearchParameters;
import com.callevik.shared.utils.Tweak;
import com.callevik.utilities.ELog;

import java.util.ArrayList;
import java.util.Locale;

public class DiscoveryListFragment extends ViewPagerListFragment implements DiscoveryEventCard.BookmarkTappedListener {
    public static final transient String TAG = DiscoveryListFragment.class.getName();
    /**
     * Two hours in milliseconds (1000 * 60 * 60 * 2 = 7,200,000); once this much time has passed
     * since the last fetch, refreshIfStatusChanged fetches again.
     */
    private static final int REFRESH_TIMEOUT = 1000 * 60 * 60 * 2;
    /**
     * One minute in milliseconds; a list stuck in the error or loading state for longer than this
     * is refetched.
     */
    private static final int ERROR_TIMEOUT = 1000 * 60;

    private static final String CHANNEL = "channel";
    private static final String LAST_REFRESH = "last_refresh";
    private static final String EVENTS = "events";

    @NonNull
    DiscoveryChannel mChannel;

    @NonNull
    DeferredBookmarkHelper mDeferredBookmarkHelper;

    /**
     * Time of the last fetchData call, in milliseconds. The starting value 0 makes the two-hour
     * check in refreshIfStatusChanged pass on the first resume.
     */
    long mLastRefresh = 0;

    public static Fragment createInstance(DiscoveryChannel channel, int topMargin) {
        // The base factory builds the fragment and its argument bundle; the channel is added to
        // that bundle so onCreate can read it back.
        Fragment fragment = createInstance(DiscoveryListFragment.class, topMargin, channel.getReferrer());
        fragment.getArguments().putSerializable(CHANNEL, channel);
        return fragment;
    }

    @Nullable
    PaginatedEventsList mList = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mDeferredBookmarkHelper = DeferredBookmarkHelper.fromSavedState(savedInstanceState);
        mChannel = (DiscoveryChannel) getArguments().getSerializable(CHANNEL);

        if (mChannel == null) {
            // No channel in the arguments, fall back to the recommended one
            mChannel = new DiscoveryRecommendedChannel();
        }

        // Saved state is read after the arguments, so a restored channel (with any filters the
        // user applied) replaces the one from the arguments.
        if (savedInstanceState != null) {
            mChannel = (DiscoveryChannel) savedInstanceState.getSerializable(CHANNEL);
            mLastRefresh = savedInstanceState.getLong(LAST_REFRESH);
            mList = savedInstanceState.getParcelable(EVENTS);
        }

        // Discard a saved list without events
        if (mList != null && mList.getEvents() == null) {
            // Dropping the list leaves mList null, which makes refreshIfStatusChanged treat the
            // fragment as not loaded and fetch on resume.
            mList = null;
        }

        setShowFilter(mChannel.showFilter());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        mDeferredBookmarkHelper.saveInstanceState(outState);
        outState.putSerializable(CHANNEL, mChannel);
        outState.putLong(LAST_REFRESH, mLastRefresh);
        outState.putParcelable(EVENTS, mList);
    }

    @Override
    void connectAdapter() {
        if (mRecyclerView == null) {
            return;
        }

        int columns = 1;

        // Columns are only computed on large screens. Otherwise the layout manager set elsewhere
        // stays and the adapter is told there is one column.
        if (Tweak.DISCOVERY_TABLET.enabled(getActivity())) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Takes the shorter screen side in dp. A 1600x2560 px screen at density 2 gives
            // min(800, 1280) = 800 dp.
            int dpSize = Math.round(Math.min(metrics.widthPixels / metrics.density,
                    metrics.heightPixels / metrics.density));

            // Above 500 dp the integer division gives at least one column: 800 dp gives 2 columns,
            // 600 dp gives 2, 501 dp gives 1.
            if (dpSize > 500) {
                // One column per 300dp of the shorter screen side
                columns = (int) Math.floor(dpSize / 300);

                mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), columns));
            }
        }

        int side = getResources().getDimensionPixelSize(R.dimen.card_list_padding);
        mRecyclerView.setPadding(side, mRecyclerView.getPaddingTop(), side, mRecyclerView.getPaddingBottom());
        mRecyclerView.setBackgroundColor(getColor(R.color.rare));

        DiscoveryListAdapter adapter = new DiscoveryListAdapter(getActivity(), getReferrer(), columns,
                DiscoveryListAdapter.SortOrder.DATE);
        adapter.setBookmarkTappedListener(this);
        adapter.setPrimaryChannel(isPrimaryChannel());
        mRecyclerView.setAdapter(adapter);
        // Called after the adapter is attached so the filter button reflects the channel's current
        // parameters.
        setFilterCount();
    }

    @Override
    public void onResume() {
        super.onResume();

        mDeferredBookmarkHelper.checkForBookmark(getActivity());
        // updateList runs before refreshIfStatusChanged so cached results show at once;
        // refreshIfStatusChanged then may start a fetch and calls updateList again.
        updateList();
        refreshIfStatusChanged();

        // This is recommended events only
        if (isPrimaryChannel() && getContext() != null) {
            PromoTask.fetchPromo(getContext());
        }
    }

    @Override
    protected void onFilterClick() {
        Analytics.logGAEvent(getActivity(), Analytics.GACategory.HOME, Analytics.GAAction.SEARCH_FILTER,
                mChannel.getAnalyticsCode(), null);

        // The channel itself goes to the filter screen and comes back in the result, so
        // onActivityResult can tell which channel the result belongs to.
        new ScreenBuilder(Screen.SEARCH_FILTER, getReferrer())
                .setObject(mChannel.getSearchParameters())
                .putExtra("bundle_identifier", mChannel)
                .putExtra("bundle_display_filters", mChannel.getSearchFilters())
                .putExtra("launched_from", CommonFragment.LaunchedFrom.DISCOVERY_VIEW)
                .openForResult(getActivity(), CallevikConstants.RequestCode.SEARCH_FILTER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        CallevikConstants.RequestCode request = CallevikConstants.RequestCode.fromInt(requestCode);

        switch (request) {
            case SEARCH_FILTER:
                ELog.i(TAG, "here");
                if (data == null) {
                    return;
                }

                Parcelable searchParameters = data.getParcelableExtra("common_result");
                DiscoveryChannel channel = (DiscoveryChannel)
                        data.getSerializableExtra("bundle_identifier");

                // The class check ignores a result whose returned channel is not of this
                // fragment's channel type, so other channel pages do not take its parameters.
                if (resultCode == Activity.RESULT_OK && searchParameters != null
                        && mChannel.getClass().isInstance(channel)) {
                    mChannel.setSearchParameters((SearchParameters) searchParameters);
                    setFilterCount();
                    // New parameters invalidate the current results, so the list is refetched at
                    // once.
                    fetchData();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    private void setFilterCount() {
        // Counts only filters beyond the channel's defaults. Eight filters set against five
        // defaults show a badge of 3, and a channel at its defaults shows the plain label.
        int filters = mChannel.getSearchParameters().countFilters()
                - mChannel.getDefaultSearchParameters().countFilters();

        if (mFilterButton == null) {
            return;
        }

        if (filters == 0) {
            mFilterButton.setText(getString(R.string.discovery_list_filter).toUpperCase(Locale.getDefault()));
            mFilterButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_filter_20dp, 0, 0, 0);
            mFilterButton.setDrawablesTint(ColorStateList.valueOf(getColorAccent()));
        } else {
            // The number is padded with spaces so the accent background around it looks like a
            // badge. For 2 filters the string is "  2   ", 6 characters long.
            String count = String.format("  %d   ", filters);
            SpannableString spannable = SpannableString.valueOf(getString(filters == 1 ?
                    R.string.discovery_list_filter_singular : R.string.discovery_list_filter_plural,
                    count).toUpperCase(Locale.getDefault()));

            final float density = getResources().getDisplayMetrics().density;

            // Widens the line for the whole label, moving the ascent up 3 dp and the descent down
            // 2 dp so the badge background has room. At density 2 that is 6 px above and 4 px
            // below.
            spannable.setSpan(new LineHeightSpan() {

                @Override
                public void chooseHeight(CharSequence text, int start, int end, int spanstartv,
                                         int v, Paint.FontMetricsInt fm) {
                    fm.ascent -= Math.round(3 * density);
                    fm.descent += Math.round(2 * density);
                }
            }, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The badge spans cover the first count.length() - 1 characters of the label. For "  2
            // " that is 5 characters, so the last padding space stays unstyled.
            int length = count.length() - 1;

            spannable.setSpan(new BackgroundColorSpan(getColorAccent()), 0, length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new TextAppearanceSpan(getActivity(), R.style.text_caption_bold),
                    0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(0xffffffff), 0, length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mFilterButton.setText(spannable);
            // Removes the filter icon while the badge is shown; the zero-filter branch puts it
            // back.
            mFilterButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    protected void updateList() {
        if (mRecyclerView == null)
            return;

        // Sets the channel's empty message first; a title or subtitle id of 0 or less becomes an
        // empty string.
        setEmptyState(R.drawable.error_no_upcoming_events_icon,
                mChannel.getEmptyTitle() > 0 ?
                        getString(mChannel.getEmptyTitle()) : "",
                mChannel.getEmptySubtitle() > 0 ?
                        getString(mChannel.getEmptySubtitle()) : "",
                false, /* showLocationButton */
                false /*showClickableSubtitle*/);

        // For the friends channel without a Facebook login, the empty state is replaced with a
        // connect prompt; its fourth argument is true, unlike the default empty state.
        if (mChannel instanceof DiscoveryFriendsChannel && !FacebookUtils.isLoggedInToFacebook()) {
            setEmptyState(R.drawable.connnect_facebook_icon,
                    getString(R.string.discovery_facebook_connect_title),
                    getString(R.string.discovery_facebook_connect_subtitle),
                    true, false /*showClickableSubtitle*/);
        }

        // The cast relies on connectAdapter having set a DiscoveryListAdapter on the same
        // RecyclerView.
        DiscoveryListAdapter adapter = (DiscoveryListAdapter) mRecyclerView.getAdapter();

        // A null or failed list shows the error state. A successful list with null events shows as
        // loading with an empty adapter, and otherwise the events decide between the empty and
        // results states.
        if (mList != null && mList.isSuccess()) {
            if (mList.getEvents() == null) {
                setListState(ListState.LOADING);
                adapter.setEvents(new ArrayList<NewEventDetails>(), DiscoveryListAdapter.RowType.DISCOVERY_CARD,
                        false, mList.getLocation());
            } else {
                adapter.setEvents(mList.getEvents(), DiscoveryListAdapter.RowType.DISCOVERY_CARD,
                    false, mList.getLocation());
                if (mList.getEvents().isEmpty()) {
                    setListState(ListState.EMPTY);
                } else {
                    setListState(ListState.RESULTS);
                }
            }
        } else {
            setListState(ListState.ERROR);
        }

        setFilterCount();
    }

    @Override
    public void fetchData() {
        // A new list object is created for each fetch, and the task fills that same instance.
        // Responses are matched against it later, so a newer fetch makes older responses stale.
        mList = new PaginatedEventsList();
        mLastRefresh = System.currentTimeMillis();
        new ChannelEventsNetworkTask(getActivity(), mChannel, mList).enqueue();

        // This is recommended events only
        if (isPrimaryChannel() && getContext() != null) {
            PromoTask.fetchPromo(getContext());
        }
    }

    @Override
    public void bookmarkButtonTapped(NewEventDetails event, Referrer referrer) {
        mDeferredBookmarkHelper.bookmarkButtonTapped(this, event, referrer, "Discovery Card", Analytics.GACategory.HOME);
    }

    public void onEventMainThread(PaginatedEventsList response) {
        // Responses that do not equal the current mList are ignored, so replies for another
        // channel or for a list replaced by a newer fetch leave the display alone.
        if (response.equals(mList)) {
            mList = response;
            updateList();
        }
    }

    /**
     * Bookmark sync changes how cards look, so the existing list is only redrawn, not refetched.
     */
    public void onEventMainThread(SavedEventsSyncNetworkTask.SavedEventsSyncStatus status) {
        updateList();
    }

    @Override
    public void onEventMainThread(Profile profile) {
        // Friends channel, FB status
        refreshIfStatusChanged();
    }

    public void onEventMainThread(DiscoveryLocation location) {
        // Anything, new location
        refreshIfStatusChanged();
    }

    public void onEventMainThread(DiscoveryPersonalizeListFragment.CategoriesUpdated updated) {
        // Anything, channel is now dirty
        if (isResumedCompat()) {
            refreshIfStatusChanged();
        }
    }

    public void onEventMainThread(TicketsNetworkTask.TicketsFetchStatus status) {
        if (isResumedCompat()) {
            updateList();
        }
    }

    public void onEventMainThread(PromoTask.PromoResponse promoResponse) {
        // This is for the primary channel only
        if (isResumedCompat() && mRecyclerView != null) {
            RecyclerView.Adapter adapter = mRecyclerView.getAdapter();

            if (adapter instanceof DiscoveryListAdapter) {
                if (promoResponse.isSuccess()) {
                    ((DiscoveryListAdapter) adapter).setPromo(promoResponse.getPromo());
                } else {
                    ELog.w(TAG, "Failed to get promo");
                }
            }
        }
    }

    /**
     * Every check that holds sets changed, and the dirty, error-timeout and unloaded checks also
     * swap in an empty list. Example: in the ERROR state with the last fetch 90 seconds ago, the
     * third check passes (90,000 > 60,000 ms) and a fetch starts.
     */
    private void refreshIfStatusChanged() {
        boolean changed = false;

        // Has this channel been invalidated?
        if (mChannel.isDirty(getActivity())) {
            changed = true;
            mList = new PaginatedEventsList();

            ELog.i(TAG, "List " + toString() + " needs fetching because it's dirty");
        }

        // Has reasonable time passed at all?
        if (System.currentTimeMillis() - mLastRefresh > REFRESH_TIMEOUT) {
            changed = true;

            ELog.i(TAG, "List " + toString() + " needs fetching because considerable time has passed");
        }

        // We're probably in an error / loading state with an old request that timed out
        if ((getListState() == ListState.ERROR || getListState() == ListState.LOADING)
                && (System.currentTimeMillis() - mLastRefresh) > ERROR_TIMEOUT) {
            mList = new PaginatedEventsList();
            changed = true;

            ELog.i(TAG, "List " + toString() + " needs fetching because it's in state " + getListState()
                 + " and time has passed");
        }

        // Probably connected to the activity in an ambiguous state
        if (mList == null) {
            mList = new PaginatedEventsList();
            changed = true;

            ELog.i(TAG, "List " + toString() + " needs fetching because it's in a non-loaded state");
        }

        // Without a known location nothing is fetched. A list replaced above then shows as loading
        // in updateList until a DiscoveryLocation event calls this method again.
        if (changed && DiscoveryLocation.getInstance().hasLocation()) {
            fetchData();
        }

        updateList();
    }

    @Override
    public String toString() {
        // Used in the refresh log lines to identify the fragment by its channel class and current
        // list state.
        return String.format("%s{%s %s}", getClass().getSimpleName(), mChannel.getClass().getSimpleName(),
                getListState().toString());
    }

    private boolean isPrimaryChannel() {
        // Compares the exact class, so only DiscoveryRecommendedChannel itself counts as primary
        // and gets promos, not any subclass.
        return mChannel.getClass() == DiscoveryRecommendedChannel.class;
    }
}
