/*
 * Searches for events and shows the results both as pins on a Google map and as a horizontally
 * snapping card list that stays in step with the pins. A search runs in SearchEventsTask off the
 * main thread, is capped at 25 results and lands in mEventsList through searchComplete. render
 * then fills the card adapter and asks the child SupportMapFragment for its map, and onMapReady
 * rebuilds every pin from the same list. mEventsList, mMarkers and mExplicitCamera are shared by
 * the lifecycle callbacks, the scroll and map listeners and the task callbacks. The order is:
 * onCreate builds the adapter and restores the list, createBinding wires the views,
 * onActivityCreated adds the map fragment, and onResume either searches or renders.
 */
package com.callevik.attendee.fragments;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.callevik.attendee.R;
import com.callevik.attendee.adapters.DestinationAdapter;
import com.callevik.attendee.api.DestinationApi;
import com.callevik.attendee.databinding.DiscoveryMapFragmentBinding;
import com.callevik.attendee.objects.DestinationEvent;
import com.callevik.attendee.objects.SearchParameters;
import com.callevik.attendee.utilities.AttendeeComponent;
import com.callevik.attendee.utilities.TaxonomyUtils;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.components.DividerItemDecoration;
import com.callevik.shared.database.EventCategoryDao;
import com.callevik.shared.fragments.CommonDataBindingFragment;
import com.callevik.shared.objects.EventCategory;
import com.callevik.shared.utilities.ActivityUtils;
import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.ApiTask;
import com.callevik.shared.utilities.DateUtils;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.CallevikConstants;
import com.callevik.shared.utilities.ScreenBuilder;
import com.callevik.shared.utilities.ViewUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The API object is the SearchParameters that drive every search, the filter text and the screens
 * opened from the menu.
 */
public class DiscoveryMapFragment extends CommonDataBindingFragment<DiscoveryMapFragmentBinding, SearchParameters> {

    /**
     * One key serves three uses: the saved instance state, the incoming arguments, and the extra
     * handed to the list screen.
     */
    public static final String EVENTS_LIST_BUNDLE_NAME = "events_list";
    /**
     * Applied in SearchEventsTask, e.g. 40 results become subList(0, 25) while 10 results are kept
     * whole.
     */
    private static final int MAX_NUMBER_OF_RESULTS_TO_SHOW = 25;

    // is set in onCreate, non-null everywhere else
    DestinationAdapter mAdapter;

    /**
     * When false, onMapReady fits the camera around all pins; the camera move listener sets it to
     * true so later renders keep the user's view.
     */
    boolean mExplicitCamera; // Whether we should use moveCamera to auto-focus the map

    /**
     * Holds the pins in list order, each tagged with its DestinationEvent, so the scroll listener
     * can re-highlight them without touching the map again.
     */
    @NonNull
    final List<Marker> mMarkers = new ArrayList<>();

    /**
     * Null means no result yet; onResume then starts a search, and newSearch sets it back to null
     * while a search is running.
     */
    @Nullable
    DestinationApi.DestinationEventsList mEventsList = null;

    /**
     * Caches one pin per category id, so events sharing a category reuse a single descriptor and
     * its bitmap is drawn only once.
     */
    private final ArrayMap<String, BitmapDescriptor> mCategoryIdToPinBitmapDescriptor = new ArrayMap<>(20);

    @NonNull
    SearchParameters getSearchParameter() {
        // Callers rely on the screen being opened with search parameters; without them every use
        // fails here.
        if (getApiObject() == null) {
            throw new AssertionError("Search parameters are required");
        }
        return getApiObject();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate rather than with the view so the same adapter is reattached whenever
        // the view is recreated.
        mAdapter = new DestinationAdapter(getGACategory());
        // Saved state takes precedence over the arguments; either can hold no list, which leaves
        // mEventsList null and makes onResume search.
        if (savedInstanceState != null) {
            mEventsList = savedInstanceState.getParcelable(EVENTS_LIST_BUNDLE_NAME);
            mExplicitCamera = true; // restore map position
        } else {
            mEventsList = getArguments().getParcelable(EVENTS_LIST_BUNDLE_NAME);
            mExplicitCamera = false; // fresh start; focus the map
        }
    }

    @NonNull
    @Override
    protected DiscoveryMapFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        final DiscoveryMapFragmentBinding binding = DiscoveryMapFragmentBinding.inflate(inflater, container, false);

        setToolbar(binding.toolbar);

        // Adds a horizontal gap between cards.
        binding.recyclerview.addItemDecoration(new DividerItemDecoration(
                getActivity(),
                LinearLayout.HORIZONTAL,
                R.drawable.list_divider_vertical_8dp_gap,
                false
        ));
        binding.recyclerview.setAdapter(mAdapter);

        // Center cards in the middle of the screen, instead of left-aligned
        SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(binding.recyclerview);

        binding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Last position already handled, so repeated onScrolled calls while the same card
            // leads do no work.
            int mOldPosition = RecyclerView.NO_POSITION;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The first visible item is treated as the current card.
                int position = layoutManager.findFirstVisibleItemPosition();

                // mEventsList is null while a search is running; positions index straight into it
                // because render adds one card per event in list order.
                if (position != RecyclerView.NO_POSITION && position != mOldPosition && mEventsList != null) {

                    mOldPosition = position;
                    DestinationEvent destinationEvent = mEventsList.getEvents().get(position);
                    // Logs a one-based label, e.g. the card at index 2 is reported as "3".
                    logGAEvent(
                            Analytics.GAAction.CARD_SCROLL,
                            String.valueOf(position + 1), // NOT index
                            destinationEvent
                    );

                    // Update the pins to reflect the newly scrolled-to card
                    for (Marker marker : mMarkers) {
                        // Every pin whose destination id matches the current card gets the plain
                        // pin and zIndex 1 so it draws above the others; the rest go back to their
                        // category pin.
                        DestinationEvent event = (DestinationEvent) marker.getTag();
                        if (TextUtils.equals(event.getDestinationId(), destinationEvent.getDestinationId())) {
                            marker.setIcon(getDefaultIcon());
                            marker.setZIndex(1);
                        } else {
                            marker.setIcon(getBitmapDescriptorForEvent(event));
                            marker.setZIndex(0);
                        }
                    }
                }
            }
        });

        // Stays in the loading state until render shows the empty state or onMapReady shows the
        // content.
        binding.stateLayout.showLoadingState();

        // Re-searches without the full-screen loader, so old pins stay visible; the bounds come
        // from the camera move listener.
        binding.searchAgain.setOnClickListener(view -> {
            logGAEvent(Analytics.GAAction.REDO_SEARCH);
            binding.searchAgain.setVisibility(View.GONE);
            newSearch(false);
        });

        return binding;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Cleared so onMapReady fits the camera to the pins until the user moves the map.
        mExplicitCamera = false;

        // Only create the SupportMapFragment if there isn't one.
        if (savedInstanceState == null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.map_fragment, SupportMapFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        logGAScreen("MapBrowse");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a list a full search starts; otherwise the cached list is drawn again, e.g. when
        // returning to this screen.
        if (mEventsList == null) {
            newSearch(true);
        } else {
            render();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The list is stored even when null, so a recreated fragment either renders it directly or
        // searches again.
        outState.putParcelable(EVENTS_LIST_BUNDLE_NAME, mEventsList);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.discovery_map_menu, menu);
        ActivityUtils.setMenuIconOpacity(getToolbarContext(), menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            // Passes the current results along so the list screen can show them.
            case R.id.list_menu:
                // Go to the list view.
                ScreenBuilder.build(DestinationSearchResultsFragment.class)
                        .setObject(getSearchParameter())
                        .setGaCategory(getGACategory())
                        .putExtra(EVENTS_LIST_BUNDLE_NAME, mEventsList)
                        .replace(getActivity());
                handled = true;
                break;
            case R.id.filter_menu:
                logGAEvent(Analytics.GAAction.SEARCH_FILTER);

                // The chosen parameters return through onCommonResultSuccess.
                ScreenBuilder.build(SearchFilterFragment.class)
                        .setObject(getSearchParameter())
                        .setGaCategory(getGACategory())
                        .openForResult(getActivity(), null);
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onCommonResultSuccess(@NonNull CallevikConstants.RequestCode requestCode, @Nullable Object result) {
        ELog.i("here with " + result);
        // Only new SearchParameters act: they replace the API object, the camera is allowed to
        // refit, and a full search runs.
        if (result instanceof SearchParameters) {
            mExplicitCamera = false;
            setApiObject((SearchParameters) result);
            newSearch(true);
        }
    }

    /**
     * Explicitly starts an event search
     */
    public void newSearch(boolean showFullScreenLoading) {
        // Does nothing when no view exists. Clearing the list first stops render and the card
        // listener from using stale results while the task runs.
        if (mBinding != null) {
            mEventsList = null;
            if (showFullScreenLoading) {
                mBinding.stateLayout.showLoadingState();
                mBinding.searchAgain.setVisibility(View.GONE);
            }
            // The task keeps the parameters it was started with, so later edits to them do not
            // change this search.
            new SearchEventsTask(this, getSearchParameter()).start();
        }
    }

    // ******** render ********

    void searchComplete(DestinationApi.DestinationEventsList result) {
        // Called on the main thread by SearchEventsTask; render exits if the view is already gone.
        mEventsList = result;
        render();
    }

    void render() {
        // Returns until both a view and a result exist; onResume or searchComplete calls it again
        // later.
        if (mBinding == null || mEventsList == null) {
            return;
        }

        //set fake search in action bar
        SearchOverlayFragment.putFakeSearchInActionBar(getActivity(), mBinding.toolbar, getSearchParameter(), getGACategory());

        // Null or empty text hides the filter line entirely.
        final String filterText = generateFilterText();
        if (TextUtils.isEmpty(filterText)) {
            mBinding.filtersTextView.setVisibility(View.GONE);
        } else {
            mBinding.filtersTextView.setVisibility(View.VISIBLE);
            mBinding.filtersTextView.setText(filterText);
        }

        // An empty result never reaches onMapReady, so the map and mMarkers are left unchanged.
        if (mEventsList.getEvents().isEmpty()) {
            mBinding.stateLayout.showEmptyState(
                    R.drawable.ic_pin_48dp,
                    getString(R.string.search_result_container_no_events_found)
            );
        } else {
            // Create feed of events
            final DestinationAdapter.Builder feedBuilder = new DestinationAdapter.Builder();
            // One map card per event, in list order, which the scroll listener depends on.
            for (DestinationEvent destinationEvent : mEventsList.getEvents()) {
                feedBuilder.addMapEvent(destinationEvent);
            }

            mAdapter.setFeed(feedBuilder);

            // Initialize the SupportMapFragment; calls this.onMapReady() when it's actually ready
            SupportMapFragment supportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_fragment);
            // Each render registers another callback, and each callback rebuilds all pins from
            // mEventsList. The cast relies on the fragment added in onActivityCreated or restored
            // by the fragment manager.
            supportMapFragment.getMapAsync(googleMap -> onMapReady(googleMap));
        }
    }

    final void onMapReady(GoogleMap googleMap) {
        // The map can become ready after the view is destroyed, and everything below needs the
        // binding.
        if (mBinding == null) {
            return;
        }

        // Bottom padding equals the card list height, so pins and the auto-fit are not hidden
        // behind the cards.
        googleMap.setPadding(0, 0, 0, mBinding.recyclerview.getHeight());

        // The night_mode boolean resource chooses between the night and day map styles.
        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getActivity(), getResources().getBoolean(R.bool.night_mode) ? R.raw.maps_night : R.raw.maps_day));

        // Each move marks the camera as set by the user and stores the visible region as the
        // search bounds, which the "search again" button then queries.
        googleMap.setOnCameraMoveListener(() -> {
            logGAEvent(Analytics.GAAction.MAP_INTERACT);
            mExplicitCamera = true;

            getSearchParameter().setBounds(googleMap.getProjection().getVisibleRegion().latLngBounds);
            if (mBinding != null) {
                mBinding.searchAgain.setVisibility(View.VISIBLE);
            }
        });

        googleMap.setOnMarkerClickListener(marker -> {
            // Returning false leaves untagged markers to the map's default click handling.
            if (marker == null || !(marker.getTag() instanceof DestinationEvent)) {
                return false;
            }

            DestinationEvent event = (DestinationEvent) marker.getTag();

            // Logs the category's short name, or the raw id when the local category table has no
            // entry for it.
            if (event.getCategoryId() != null) {
                EventCategory eventCategory = EventCategoryDao.getDao(getContext()).categoryWithId(event.getCategoryId());
                logGAEvent(
                        Analytics.GAAction.PIN_TAPPED,
                        eventCategory == null ? event.getCategoryId() : eventCategory.getShortName(),
                        event
                );
            }

            // Gives -1, and no scroll, while a search has cleared the list or when the event is
            // not in it; a scroll then lets the scroll listener move the highlight.
            final int index = mEventsList == null ? -1 : mEventsList.getEvents().indexOf(event);
            if (index >= 0) {
                mBinding.recyclerview.scrollToPosition(index);
            }

            // Returning true consumes the click, so the map does not run its default handling.
            return true;
        });

        // Clears the map and the list together so repeated onMapReady calls do not stack duplicate
        // pins.
        googleMap.clear();
        mMarkers.clear();

        final LatLngBounds.Builder latLngBuilder = LatLngBounds.builder();

        if (mEventsList != null) {
            for (int i = 0; i < mEventsList.getEvents().size(); i++) {
                final DestinationEvent event = mEventsList.getEvents().get(i);
                // Events without a venue still get a card but no pin and add nothing to the
                // bounds; index i still counts them, so no pin is highlighted if the first event
                // has no venue.
                if (event.getVenue() != null) {
                    final LatLng latLng = new LatLng(event.getVenue().getLatitude(), event.getVenue().getLongitude());

                    // Anchor the pin image horizontally centered and near its bottom
                    // instead of on the top-left 0,0 corner:
                    // .5,1 is bottom center
                    // .5,0 is top center
                    // .5,.5 is center
                    final Marker marker = googleMap.addMarker(new MarkerOptions()
                            .position(latLng)
                            .anchor(.5f, .873f)
                            .zIndex(i == 0 ? 1 : 0) // Foreground the first pin so it's visible on top of other pins
                            .icon(i == 0 ? getDefaultIcon() : getBitmapDescriptorForEvent(event)) // Set the default icon for the first pin so it's highlighted appropriately
                    );
                    // The tag lets the click and scroll listeners find the event behind a pin.
                    marker.setTag(event);
                    mMarkers.add(marker);

                    latLngBuilder.include(latLng);
                }
            }

            // Fits only when the user has not moved the camera, and only with at least one pin,
            // because LatLngBounds.Builder.build throws when no point was included.
            if (!mExplicitCamera && !mMarkers.isEmpty()) {
                // By default, focus the map on the rectangle with all the points, padded by 1/20th of the screen width on each side
                final int width = getResources().getDisplayMetrics().widthPixels;
                // Uses the screen width as both the width and the height of the fit area, with
                // width/20 padding, e.g. 54 px on a 1080 px screen.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBuilder.build(), width, width, width / 20));
            }

            if (mBinding != null) {
                // Content is shown only once the pins are in place.
                mBinding.stateLayout.showContentState();
            }
        }
    }

    // ******** filter ********


    @VisibleForTesting
    @Nullable
    public String generateFilterText() {
        // Stays null without an activity or when no filter applies.
        String filterString = null;
        Activity activity = getActivity();
        if (activity != null) {
            Resources res = activity.getResources();
            List<String> filterSegments = new ArrayList<>(4);

            if (getSearchParameter().getPrice() == SearchParameters.Price.FREE) {
                filterSegments.add(res.getString(R.string.discovery_map_filter_free));
            }

            // A date keyword takes precedence, and a date range is shown only when there is no
            // keyword.
            SearchParameters.DateKeyword dateKeyword = getSearchParameter().getDateKeyword();
            if (dateKeyword != null) {
                switch (dateKeyword) {
                    case TODAY:
                        filterSegments.add(res.getString(R.string.discovery_map_filter_today));
                        break;
                    case TOMORROW:
                        filterSegments.add(res.getString(R.string.discovery_map_filter_tomorrow));
                        break;
                    case THIS_WEEKEND:
                        filterSegments.add(res.getString(R.string.discovery_map_filter_weekend));
                        break;
                    default:
                        // A keyword with no case here is logged and adds no segment.
                        ELog.e("We have a new SearchParams DateKeyword in SearchFilterFragment but don't have support for it in DiscoveryMapFragment", new Exception());
                }
            } else {
                SearchParameters.DateRange dateRange = getSearchParameter().getDateRange();
                if (dateRange != null) {
                    filterSegments.add(
                            DateUtils.formatDateRange(activity, dateRange.getStartDate(), dateRange.getEndDate(), true)
                    );
                }
            }

            // calculate, append category
            String displayCategories = TaxonomyUtils.getDisplayCategories(activity, getSearchParameter().getCategories());
            if (!TextUtils.isEmpty(displayCategories)) {
                filterSegments.add(displayCategories);
            }

            // calculate, append format text
            String displayFormats = TaxonomyUtils.getDisplayFormats(activity, getSearchParameter().getFormats());
            if (!TextUtils.isEmpty(displayFormats)) {
                filterSegments.add(displayFormats);
            }

            // Segments are joined in the order free, date, categories, formats, e.g. segments A
            // and B become "A, B" before going into the filter text format.
            String joinedSegments = TextUtils.join(", ", filterSegments);
            if (!TextUtils.isEmpty(joinedSegments)) {
                filterString = String.format(res.getString(R.string.discovery_map_filter_text), joinedSegments);
            }
        }
        return filterString;
    }

    // ******** map icons ********

    BitmapDescriptor getDefaultIcon() {
        // Builds a new descriptor on each call; it is not kept in the category cache.
        return BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_map);
    }

    /**
     * Returns a BitmapDescriptor representing a pin that is appropriate
     * for the passed-in event. Uses a cache of previously-requested pins
     */
    BitmapDescriptor getBitmapDescriptorForEvent(@NonNull final DestinationEvent event) {
        final String categoryId = event.getCategoryId();
        // A cache miss, e.g. the first event of a category, draws and stores a new pin.
        BitmapDescriptor bitmapDescriptor = mCategoryIdToPinBitmapDescriptor.get(categoryId);

        if (bitmapDescriptor == null) {
            // Draw the category icon inside a circle
            int categoryIconResourceId = TaxonomyUtils.categoryImageResource24(categoryId, R.drawable.ic_category_other_24dp);

            final Bitmap withCustomIconOnTop = ViewUtils.drawIconInCircle(
                    getActivity(),
                    categoryIconResourceId,
                    getColor(R.color.modal_card),
                    getColor(R.color.styleguide_primary_color)
            );

            // Shrink it a bit before using it
            final Bitmap scaledBitmap = Bitmap.createScaledBitmap(
                    withCustomIconOnTop,
                    (int) (withCustomIconOnTop.getWidth() * 0.7),
                    (int) (withCustomIconOnTop.getHeight() * 0.7),
                    true
            );

            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(scaledBitmap);

            mCategoryIdToPinBitmapDescriptor.put(categoryId, bitmapDescriptor);
        }

        return bitmapDescriptor;
    }

    /**
     * Runs the search off the main thread and hands the result or error back to the fragment
     * passed into the main thread callbacks.
     */
    static class SearchEventsTask extends ApiTask<DiscoveryMapFragment, DestinationApi.DestinationEventsList> {

        SearchParameters mSearchParameters;

        public SearchEventsTask(@NonNull DiscoveryMapFragment fragment, SearchParameters searchParameters) {
            super(fragment);
            mSearchParameters = searchParameters;
        }

        @Override
        protected DestinationApi.DestinationEventsList onBackgroundThread() throws ConnectionException {

            // Fetch event list
            DestinationApi.DestinationEventsList eventsList = AttendeeComponent.getComponent().destinationApi().search(mSearchParameters.toParams(), null);

            // Limit the size of the events list
            DestinationApi.DestinationEventsList limitedResultsEventsList = new DestinationApi.DestinationEventsList(
                    eventsList.getPagination(),
                    eventsList.getEvents().subList(0,
                            Math.min(MAX_NUMBER_OF_RESULTS_TO_SHOW, eventsList.getEvents().size())),
                    null
            );

            return limitedResultsEventsList;
        }

        @Override
        protected void onMainThread(@NonNull DiscoveryMapFragment fragment, DestinationApi.DestinationEventsList result) {
            // Hands the result to searchComplete, which stores it in mEventsList and renders.
            fragment.searchComplete(result);
        }

        @Override
        protected void onMainThreadError(@NonNull DiscoveryMapFragment fragment, @NonNull ConnectionException exception) {
            // Shows the network error only while the view exists; its retry runs a full search
            // with the loader.
            if (fragment.mBinding != null) {
                fragment.mBinding.stateLayout.showNetworkError(exception, v -> {
                    fragment.newSearch(true);
                });
            }
        }
    }
}
