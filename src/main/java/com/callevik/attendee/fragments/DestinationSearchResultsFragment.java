/*
 * Shows the events matching one SearchParameters object in a refreshable list, with a top-match
 * section, a results banner and a load-more row. The list comes from saved state, from the
 * fragment arguments, or from a SearchEventsTask that runs the query off the main thread and hands
 * its result to searchComplete, which stores it in mEventsList and calls render to rebuild the
 * adapter feed. mSearchGeneration is shared between the fragment and its tasks: each new search
 * raises it, each task records the value at construction, and a result whose recorded value no
 * longer matches is dropped. The filter button opens SearchFilterFragment, and parameters it
 * returns replace the current ones and restart the search.
 */
package com.callevik.attendee.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.callevik.attendee.R;
import com.callevik.attendee.adapters.DestinationAdapter;
import com.callevik.attendee.api.DestinationApi;
import com.callevik.attendee.databinding.StatefulRefreshableRecyclerviewBindingFragmentBinding;
import com.callevik.attendee.objects.DestinationEvent;
import com.callevik.attendee.objects.SearchParameters;
import com.callevik.attendee.utilities.AttendeeComponent;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.database.EventCategoryDao;
import com.callevik.shared.fragments.CommonDataBindingFragment;
import com.callevik.shared.objects.EventCategory;
import com.callevik.shared.objects.Pagination;
import com.callevik.shared.utilities.ActivityUtils;
import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.ApiTask;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.CallevikConstants;
import com.callevik.shared.utilities.ScreenBuilder;

/**
 * Fragment with a <code>RecyclerView</code> that displays a list of events from a <code>SearchParameters</code>
 * object.
 */
public class DestinationSearchResultsFragment
        extends CommonDataBindingFragment<StatefulRefreshableRecyclerviewBindingFragmentBinding, SearchParameters> {
    /**
     * Used as the key both for saved instance state and for the fragment arguments, and as the
     * extra handed to the map screen, so the same list travels between these places.
     */
    public static final String EVENTS_LIST_BUNDLE_NAME = "events_list";

    /**
     * Created in onCreate, before createBinding attaches it to the RecyclerView, so that order
     * must hold.
     */
    protected DestinationAdapter mAdapter;
    /**
     * Stays null until results arrive; onResume uses null to decide that a fresh search is needed.
     * An initial search replaces it and a load-more appends to it.
     */
    protected DestinationApi.DestinationEventsList mEventsList;

    // Incremented on every new search so results from earlier searches can be discarded.
    int mSearchGeneration;

    @NonNull
    /*package*/ SearchParameters getSearchParameter() {
        return getApiObject();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAdapter = new DestinationAdapter(getGACategory());
        // getSearchParameter is declared non-null, so the fragment refuses to start without
        // parameters instead of failing later.
        if (getApiObject() == null) {
            throw new AssertionError("Search parameters are required");
        }

        // Saved state is preferred over the arguments so that pages loaded before a configuration
        // change are kept.
        if (savedInstanceState != null) {
            mEventsList = savedInstanceState.getParcelable(EVENTS_LIST_BUNDLE_NAME);
        } else {
            // create
            mEventsList = getArguments().getParcelable(EVENTS_LIST_BUNDLE_NAME);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable(EVENTS_LIST_BUNDLE_NAME, mEventsList);
    }

    @Override
    @NonNull
    protected StatefulRefreshableRecyclerviewBindingFragmentBinding createBinding(LayoutInflater inflater,
                                                                                  ViewGroup container) {
        StatefulRefreshableRecyclerviewBindingFragmentBinding binding =
                StatefulRefreshableRecyclerviewBindingFragmentBinding.inflate(inflater, container, false);

        setToolbar(binding.toolbar);
        binding.recyclerview.setAdapter(mAdapter);
        // A pull to refresh skips the full-screen loading state because the swipe spinner already
        // shows progress; render turns that spinner off.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> newSearch(false));
        binding.fab.setVisibility(View.VISIBLE);
        binding.fab.setImageResource(R.drawable.ic_filter_20dp);
        binding.fab.setOnClickListener(v -> launchSearchFilterActivity());

        // Raw parameters get a plain text title; otherwise the toolbar shows a search box built
        // from the parameters.
        if (getSearchParameter().hasRawParameters()) {
            setActionBarTitle(getSearchParameter().getRawTitle());
        } else {
            // Fake box with search params
            SearchOverlayFragment.putFakeSearchInActionBar(getActivity(), binding.toolbar, getSearchParameter(),
                    getGACategory());
        }

        return binding;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search_event_menu, menu);

        // With raw parameters the menu is emptied, so the map item is not offered.
        if (getSearchParameter().hasRawParameters()) {
            menu.clear();
        }

        ActivityUtils.setMenuIconOpacity(getToolbarContext(), menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // if we didn't load from bundle there isn't data.
        if (mBinding != null) {
            if (mEventsList != null) {
                render();
            } else {
                newSearch(true);
            }
        }
    }

    /**
     * The generation is raised before the task is built, so the task records the new value and any
     * task still running from an earlier search has its result ignored. A null pagination marks
     * this as an initial search. Without a binding nothing happens, including no log and no
     * increment.
     */
    void newSearch(boolean showFullScreenLoading) {
        if (mBinding != null) {
            if (showFullScreenLoading) {
                mBinding.stateLayout.showLoadingState();
            }
            Analytics.logGAEvent(getActivity(), getGACategory(), Analytics.GAAction.RUN_SEARCH,
                    getSearchParameter().getQuery());
            mSearchGeneration++;
            new SearchEventsTask(this, getSearchParameter(), null).start();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case R.id.map_menu: {
                // Hands the current parameters and loaded list to the map screen as its object and
                // extra.
                ScreenBuilder.build(DiscoveryMapFragment.class)
                             .setGaCategory(Analytics.GACategory.SEARCH)
                             .setObject(getSearchParameter())
                             .putExtra(EVENTS_LIST_BUNDLE_NAME, mEventsList)
                             .replace(getActivity());
                handled = true;
                break;
            }
            default:
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    public void onCommonResultSuccess(
            @NonNull CallevikConstants.RequestCode requestCode, @Nullable Object result) {
        // Only a SearchParameters result is acted on; any other result is ignored.
        if (result instanceof SearchParameters) {
            // Came back from SearchFilterActivity
            setApiObject((SearchParameters) result);
            newSearch(true);
        }
    }

    /**
     * Starts the activity for result search param filter apage
     */
    private void launchSearchFilterActivity() {
        Analytics.logGAEvent(getActivity(), Analytics.GACategory.SEARCH, Analytics.GAAction.SEARCH_FILTER);
        ScreenBuilder.build(SearchFilterFragment.class)
                     .setObject(getSearchParameter())
                     .setGaCategory(Analytics.GACategory.SEARCH)
                     .openForResult(getActivity(), null);
    }

    /**
     * n is the total object count from the pagination. For n of 1 the singular text is used, for n
     * above 1 the plural text with the count, and for 0 or less the no-event text is returned at
     * once without any filter text. For n of 5 the plural text is followed by ", " and the filter
     * summary; if that summary is empty, the trailing ", " becomes "," after trim and is then cut
     * off.
     */
    private String buildBannerString(int n) {
        String ret;
        String placeNameOrDistance;

        // search distance
        placeNameOrDistance = getResources().getString(R.string.search_on_bounding_box);

        if (n == 1) {
            ret = getString(R.string.search_result_list_banner_1_event_near_location, placeNameOrDistance);
        } else if (n > 1) {
            ret = getString(R.string.search_result_list_banner_many_events_near_location, n, placeNameOrDistance);
        } else {
            return getString(R.string.search_result_list_banner_no_event_found);
        }

        ret += ", " + buildStringFromPreference();

        ret = ret.trim();
        if (ret.length() != 0 && ret.lastIndexOf(",") == ret.length() - 1) {
            ret = ret.substring(0, ret.length() - 1);
        }

        return ret;
    }

    /**
     * Each active filter adds its text followed by ", ", except the sort order, which comes last
     * without one. Only the first category is shown. For example, no category, a 10 imperial
     * distance and the TODAY keyword give "10 mi, " plus the today text and ", ", which trim and
     * the final strip turn into "10 mi, " plus the today text.
     */
    private String buildStringFromPreference() {
        StringBuilder ret = new StringBuilder(100);
        String tmp;

        // category
        String categoryID;
        if (getSearchParameter().getCategories().isEmpty()) {
            categoryID = null;
        } else {
            categoryID = getSearchParameter().getCategories().get(0);
        }
        if (categoryID != null) {
            EventCategoryDao dao = EventCategoryDao.getDao(getActivity());
            EventCategory cat = dao.categoryWithId(categoryID);
            ret.append(cat == null ? null : cat.getShortNameLocalized());
            ret.append(", ");
        }

        // distance
        if (getSearchParameter().getLocationWithin() > 0) {
            ret.append(getSearchParameter().getLocationWithin());
            ret.append(getSearchParameter().isImperial() ? " mi" : " km");
            ret.append(", ");
        }

        // date
        tmp = null;
        if (getSearchParameter().getDateKeyword() != null) {
            // Keywords other than these three leave tmp null and add no text.
            switch (getSearchParameter().getDateKeyword()) {
                case TODAY:
                    tmp = getString(R.string.search_filter_today);
                    break;
                case TOMORROW:
                    tmp = getString(R.string.search_filter_tomorrow);
                    break;
                case THIS_WEEKEND:
                    tmp = getString(R.string.search_filter_weekend);
                    break;
            }
        }
        if (tmp != null) {
            ret.append(tmp);
            ret.append(", ");
        }

        // price
        tmp = null;
        if (getSearchParameter().getPrice() != null) {
            switch (getSearchParameter().getPrice()) {
                case FREE:
                    tmp = getString(R.string.search_filter_free);
                    break;
                case PAID:
                    tmp = getString(R.string.search_filter_paid);
                    break;
                default:
                    ELog.e("unknown priceString " + tmp, new Exception());
                    break;
            }
        }
        if (tmp != null) {
            ret.append(tmp);
            ret.append(", ");
        }

        tmp = null;
        if (getSearchParameter().getSortBy() != null) {
            // Only DATE and DISTANCE produce a sort label; any other value adds nothing.
            switch (getSearchParameter().getSortBy()) {
                case DATE:
                    tmp = getString(R.string.search_filter_sort_by, getString(R.string.search_filter_date));
                    break;
                case DISTANCE:
                    tmp = getString(R.string.search_filter_sort_by, getString(R.string.search_filter_distance));
                    break;
                default:
                    break;
            }
        }
        if (tmp != null) {
            ret.append(tmp);
        }

        String ret2 = ret.toString().trim();
        // Removes the comma left behind when the last appended filter carried a separator.
        if (ret2.length() != 0 && ret2.lastIndexOf(",") == ret2.length() - 1) {
            ret2 = ret2.substring(0, ret2.length() - 1);
        }

        return ret2;
    }

    /**
     * Called when the search is finished or more events are loaded
     */
    public void searchComplete(DestinationApi.DestinationEventsList result, Pagination requested) {
        // requested is the pagination the task was started with: null for an initial search,
        // otherwise the current page of a load-more, which appends to the list already shown.
        if (requested == null) {
            // this was an initial search, so replace the events.
            mEventsList = result;
        } else {
            mEventsList.addEvents(result);
        }
        // Without a view the result is still stored, and onResume renders it later.
        if (mBinding != null) {
            render();
        }
    }

    protected void searchFailed(ConnectionException exception, Pagination requested) {
        // Only failures of an initial search change the screen; a failed load-more leaves the
        // current content in place. The retry button runs a full new search.
        if (mBinding != null && requested == null) {
            mBinding.stateLayout.showNetworkError(exception, v -> {
                // Retry button clicked; start a new search.
                newSearch(true);
            });
        }
    }

    protected void render() {
        if (mBinding != null) {
            mBinding.swipeRefreshLayout.setRefreshing(false);
            // The empty state is shown only when both the regular events and the top matches are
            // empty or absent.
            if (mEventsList.getEvents().isEmpty() && (mEventsList.getTopMatchEvents() == null ||
                                                      mEventsList.getTopMatchEvents().isEmpty())) {
                mBinding.stateLayout.showEmptyState(R.drawable.ic_pin_48dp,
                                                    getString(R.string.search_result_container_no_events_found));
            } else {
                DestinationAdapter.Builder builder = new DestinationAdapter.Builder();

                // Top matches, when present, go first under their own header, ahead of the banner
                // and the regular events.
                if (mEventsList.getTopMatchEvents() != null && !mEventsList.getTopMatchEvents().isEmpty()) {
                    builder.addSectionHeader(getString(R.string.search_result_list_section_header_top_match));
                    for (DestinationEvent event : mEventsList.getTopMatchEvents()) {
                        builder.addSmallEvent(event);
                    }
                }

                mBinding.stateLayout.showContentState();

                String banner = buildBannerString(mEventsList.getPagination().getObjectCount());
                builder.addSectionHeader(banner);
                for (DestinationEvent event : mEventsList.getEvents()) {
                    builder.addSmallEvent(event);
                }
                // The load-more row appears while pages remain, for example on page 1 of 3, and
                // not on the last page.
                if (mEventsList.getPagination().getPageCount() > mEventsList.getPagination().getPageNumber()) {
                    builder.addLoadMoreRow(v -> {
                        // Start the load more task
                        if (getApiTasks().isEmpty() && mEventsList != null) {
                            new SearchEventsTask(this, getSearchParameter(), mEventsList.getPagination()).start();
                        }
                    });
                }
                mAdapter.setFeed(builder);
            }
        }
    }

    /**
     * Runs a search off the main thread and reports back to the fragment on the main thread;
     * mPagination distinguishes an initial search (null) from a load-more.
     */
    static class SearchEventsTask
            extends ApiTask<DestinationSearchResultsFragment, DestinationApi.DestinationEventsList> {
        SearchParameters mSearchParameters;
        Pagination mPagination;
        int mGeneration;

        public SearchEventsTask(@NonNull DestinationSearchResultsFragment fragment,
                                SearchParameters searchParameters, Pagination pagination) {
            super(fragment);
            // Records the fragment's generation at construction; load-more tasks record it too, so
            // a new search also discards their results.
            mGeneration = fragment.mSearchGeneration;
            mSearchParameters = searchParameters;
            mPagination = pagination;
        }

        @Override
        protected DestinationApi.DestinationEventsList onBackgroundThread() throws ConnectionException {
            return AttendeeComponent.getComponent().destinationApi().search(mSearchParameters.toParams(), mPagination);
        }

        @Override
        protected void onMainThread(@NonNull DestinationSearchResultsFragment fragment,
                                    DestinationApi.DestinationEventsList result) {
            // A mismatch means a newer search started after this task, so its result is discarded.
            if (fragment.mSearchGeneration == mGeneration) {
                fragment.searchComplete(result, mPagination);
            }
        }

        @Override
        protected void onMainThreadError(@NonNull DestinationSearchResultsFragment fragment,
                                         @NonNull ConnectionException exception) {
            // Passes its own pagination along so searchFailed can tell an initial search from a
            // load-more.
            fragment.searchFailed(exception, mPagination);
        }
    }
}
