/*
 * Lists one organizer's events for a single tab, either upcoming or past, chosen by a flag.
 * createInstance stores the organizer id and that flag in the arguments, and connectAdapter reads
 * them back, shows the loading state and starts a fetch. Results arrive as bus events that each
 * instance filters by id and flag. Each matching result updates the list state and the total
 * count, then posts Updated so the parent can refresh its tab titles.
 */
package com.callevik.attendee.activities;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.callevik.attendee.R;
import com.callevik.attendee.adapters.EventsByOrganizerListAdapter;
import com.callevik.attendee.database.EventsByOrganizer;
import com.callevik.attendee.database.NewEventDetails;
import com.callevik.attendee.networktasks.EventsByOrganizerNetworkTask;
import com.callevik.attendee.utils.Referrer;
import com.callevik.ngapi.ResultStatus;
import com.callevik.utilities.EventBusHelper;

import java.util.List;

public class OrganizerEventsListFragment extends ViewPagerListFragment {
    private static final String TAG = OrganizerEventsListFragment.class.getSimpleName();

    /**
     * Adds the organizer id and past flag to the arguments made by the base factory, under the
     * keys connectAdapter reads.
     */
    public static ViewPagerListFragment createInstance(int pagingHeaderHeight, String organizerId, boolean past) {
        ViewPagerListFragment instance = createInstance(OrganizerEventsListFragment.class, pagingHeaderHeight, new Referrer());
        instance.getArguments().putString("organizer_id", organizerId);
        instance.getArguments().putBoolean("past", past);
        return instance;
    }

    String mOrganizerId;
    boolean mPast;
    @NonNull EventsByOrganizerListAdapter mAdapter = new EventsByOrganizerListAdapter();
    /**
     * Total number of events, or -1 until the first successful result. The parent shows an
     * ellipsis for -1.
     */
    int mCount = -1;

    /**
     * Widens the list's side padding, keeping top and bottom as they are. It picks empty-state
     * text for past or upcoming events and starts the first fetch in the loading state.
     */
    @Override void connectAdapter() {
        final int side = getResources().getDimensionPixelSize(R.dimen.card_list_padding);
        mRecyclerView.setPadding(side, mRecyclerView.getPaddingTop(), side, mRecyclerView.getPaddingBottom());
        mOrganizerId = getArguments().getString("organizer_id");
        mPast = getArguments().getBoolean("past");
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.setBackgroundColor(getColor(R.color.rare));
        setEmptyState(0,
                null,
                getString(mPast ? R.string.organizer_no_past_events : R.string.organizer_no_upcoming_events), false, false);
        setListState(ListState.LOADING);

        fetchData();
    }

    @Override public void fetchData() {
        EventsByOrganizerNetworkTask.fetchEvents(getActivity(), new EventsByOrganizer(mOrganizerId, mPast));
    }

    public void setEvents(List<NewEventDetails> events) {
        mAdapter.setEvents(events);
        // null means no data yet and keeps the loading state. An empty list shows the empty state.
        if (events == null) {
            setListState(ListState.LOADING);
        } else if (events.isEmpty()) {
            setListState(ListState.EMPTY);
        } else {
            setListState(ListState.RESULTS);
        }
    }

    public void onEventMainThread(EventsByOrganizer ebo) {
        // Both tabs receive every result, so each keeps only the one whose organizer id and past
        // flag match its own. TextUtils.equals also handles a null id.
        if (TextUtils.equals(mOrganizerId, ebo.getOrganizerId()) && ebo.isPastEvents() == mPast) {
            if (ebo.getStatus() == ResultStatus.SUCCESS) {
                setEvents(ebo.getEvents());
                // The count is the pagination total rather than the size of the returned list.
                mCount = ebo.getPagination().getObjectCount();
            } else {
                setListState(ListState.ERROR);
            }
            // Posted after both success and error, so the parent redraws the titles either way. On
            // error mCount keeps its previous value.
            EventBusHelper.getEventBus().post(new Updated());
        }
    }

    public int getCount() {
        return mCount;
    }

    /**
     * Carries no data. Listeners react to its arrival alone.
     */
    public class Updated {
    }
}
