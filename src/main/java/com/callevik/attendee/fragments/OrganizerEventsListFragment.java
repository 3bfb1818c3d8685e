/*
 * Shows one organizer's events, either the past or the upcoming ones depending on a flag stored in
 * the fragment arguments. Each fetch runs an OrganizerEventsFetchTask, which calls the destination
 * API off the main thread and hands the result or error back to eventsFetched or eventsFailed.
 * eventsFetched merges pages into mEventsList and rebuilds the whole adapter feed each time. It
 * also reports the total count to an enclosing OrganizerDetailsFragment. A "load more" row carries
 * a pre-built task holding the page's pagination, so later pages append instead of replacing.
 */
package com.callevik.attendee.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.callevik.attendee.R;
import com.callevik.attendee.adapters.DestinationAdapter;
import com.callevik.attendee.api.DestinationApi;
import com.callevik.attendee.databinding.StatefulSublistFragmentBinding;
import com.callevik.attendee.objects.DestinationEvent;
import com.callevik.attendee.utilities.AttendeeComponent;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.objects.Pagination;
import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.ApiTask;

public class OrganizerEventsListFragment extends StatefulSublistFragment {

    private static final String ORGANIZER_ID = "organizer_id";
    private static final String PAST = "past";
    DestinationAdapter mAdapter;

    DestinationApi.DestinationEventsList mEventsList;

    String mOrganizerId;
    boolean mPast;

    /**
     * Puts the organizer id and past flag into the arguments bundle that onCreate reads back, so
     * they are restored when the system recreates the fragment.
     */
    public static OrganizerEventsListFragment createInstance(String organizerId, boolean past) {
        OrganizerEventsListFragment fragment = StatefulSublistFragment.createInstance(OrganizerEventsListFragment.class, Analytics.GACategory.ORGANIZER);
        fragment.getArguments().putString(ORGANIZER_ID, organizerId);
        fragment.getArguments().putBoolean(PAST, past);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created here rather than in createBinding so it outlives view recreation
        // and createBinding can attach it.
        mAdapter = new DestinationAdapter(Analytics.GACategory.ORGANIZER);
        mOrganizerId = getArguments().getString(ORGANIZER_ID);
        mPast = getArguments().getBoolean(PAST);
    }

    @Override
    @NonNull
    protected StatefulSublistFragmentBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        StatefulSublistFragmentBinding mBinding = super.createBinding(inflater, parent);
        mBinding.recyclerview.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.fab_dimen));
        mBinding.recyclerview.setAdapter(mAdapter);
        mBinding.stateLayout.setBottomSpacerWeight(3);
        return mBinding;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page on every resume, so an earlier paged list is replaced rather
        // than extended.
        fetchData();
    }

    @Override
    public void onRefresh() {
        fetchData();
    }

    /**
     * Only starts loading while a binding exists; a null pagination asks for the first page.
     */
    public void fetchData() {
        if (mBinding != null) {
            ((StatefulSublistFragmentBinding) mBinding).stateLayout.showLoadingState();
            new OrganizerEventsFetchTask(this, mOrganizerId, mPast, null).start();
        }
    }

    /**
     * Stops the swipe spinner and shows a network error whose retry reloads from the first page.
     */
    public void eventsFailed(ConnectionException exception, Pagination pagination) {
        if (mBinding != null) {
            ((StatefulSublistFragmentBinding) mBinding).swipeRefreshLayout.setRefreshing(false);
            ((StatefulSublistFragmentBinding) mBinding).stateLayout.showNetworkError(exception, view -> fetchData());
        }
    }

    public void eventsFetched(@NonNull DestinationApi.DestinationEventsList events,
                              Pagination pagination) {
        if (mBinding != null) {
            // Only an OrganizerDetailsFragment parent is told the count, using the server's object
            // count rather than the number of events received so far.
            if (getParentFragment() instanceof OrganizerDetailsFragment) {
                OrganizerDetailsFragment frag = (OrganizerDetailsFragment) getParentFragment();
                if (mPast) {
                    frag.setPastEvents(events.getPagination().getObjectCount());
                } else {
                    frag.setFutureEvents(events.getPagination().getObjectCount());
                }
            }

            // A null pagination marks a first-page load, so the list is replaced; a non-null one
            // came from a load-more task and is appended.
            if (mEventsList == null || pagination == null) {
                mEventsList = events;
            } else {
                mEventsList.addEvents(events);
            }
            ((StatefulSublistFragmentBinding) mBinding).swipeRefreshLayout.setRefreshing(false);

            DestinationAdapter.Builder destinationBuilder = new DestinationAdapter.Builder();

            // The feed is rebuilt from the full accumulated list, not only the new page.
            for (DestinationEvent event : mEventsList.getEvents()) {
                destinationBuilder.addSmallEvent(event);
            }
            // A continuation token means more pages exist; the load-more task is given this page's
            // pagination so the next request continues from it.
            if (events.getPagination().getContinuationToken() != null) {
                destinationBuilder.addLoadMoreRow(this, new OrganizerEventsFetchTask(this, mOrganizerId, mPast, events.getPagination()));
            }

            mAdapter.setFeed(destinationBuilder);

            if (events.getEvents().isEmpty()) {
                ((StatefulSublistFragmentBinding) mBinding).stateLayout.showEmptyState(R.drawable.ic_calendar_48dp,
                        getString(mPast ? R.string.organizer_no_past_events : R.string.organizer_no_upcoming_events), null, null);
            } else {
                ((StatefulSublistFragmentBinding) mBinding).stateLayout.showContentState();
            }
        }
    }

    /**
     * Static nested class, so it holds the fragment only through ApiTask's handler rather than as
     * an implicit outer reference.
     */
    private static class OrganizerEventsFetchTask extends ApiTask<OrganizerEventsListFragment, DestinationApi.DestinationEventsList> {
        String mOrganizerId;
        boolean mPast;
        Pagination mPagination;

        public OrganizerEventsFetchTask(@NonNull OrganizerEventsListFragment handler,
                                        String organizerId,
                                        boolean past,
                                        Pagination pagination) {
            super(handler);
            mOrganizerId = organizerId;
            mPast = past;
            mPagination = pagination;
        }

        @Override
        protected DestinationApi.DestinationEventsList onBackgroundThread() throws ConnectionException {
            // Runs off the main thread; a ConnectionException thrown here is routed to
            // onMainThreadError.
            return AttendeeComponent.getComponent().destinationApi().getEventsByOrganizer(mOrganizerId, mPast, mPagination);
        }

        @Override
        protected void onMainThread(@NonNull OrganizerEventsListFragment fragment, DestinationApi.DestinationEventsList result) {
            // Passes back the pagination the request was made with (null for a first page), which
            // eventsFetched uses to choose between replacing and appending.
            fragment.eventsFetched(result, mPagination);
        }

        @Override
        protected void onMainThreadError(@NonNull OrganizerEventsListFragment fragment, @NonNull ConnectionException e) {
            fragment.eventsFailed(e, mPagination);
        }
    }
}
