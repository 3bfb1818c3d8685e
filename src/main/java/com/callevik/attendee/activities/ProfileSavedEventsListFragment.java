/*
 * Shows saved events as cards, using data from a SavedEventsLoader that connectAdapter starts and
 * that is held in mEvents. mEvents stays null until the loader's first result, and the adapter
 * reports zero items while it is null. onResume syncs saved events over the network only if they
 * have never been fetched. display() maps mEvents and the fetch history to a list state. A failed
 * load (null data) keeps older events and shows a toast, or shows an error if there are none.
 */
package com.callevik.attendee.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.callevik.attendee.R;
import com.callevik.attendee.adapters.SmallEventCardViewHolder;
import com.callevik.attendee.database.NewEventDetails;
import com.callevik.attendee.loaders.SavedEventsLoader;
import com.callevik.attendee.networktasks.SavedEventsSyncNetworkTask;
import com.callevik.attendee.utils.ActivityUtils;
import com.callevik.attendee.utils.RefreshUtils;
import com.callevik.utilities.ELog;

import java.util.List;

public class ProfileSavedEventsListFragment extends ViewPagerListFragment
        implements LoaderManager.LoaderCallbacks<List<NewEventDetails>> {

    public static final transient String TAG = ProfileSavedEventsListFragment.class.getName();

    /**
     * Null means no load has succeeded yet; an empty list means the load succeeded with no saved
     * events.
     */
    @Nullable
    List<NewEventDetails> mEvents = null;

    @Override
    void connectAdapter() {
        if (mRecyclerView == null) {
            return;
        }

        // Loader ID 0 is this fragment's only loader; initLoader reuses an existing loader with
        // that ID instead of creating a new one.
        getLoaderManager().initLoader(0, null, this);

        int cardListSidePadding = getResources().getDimensionPixelSize(R.dimen.card_list_padding);
        mRecyclerView.setPadding(
                cardListSidePadding,
                mRecyclerView.getPaddingTop(),
                cardListSidePadding,
                mRecyclerView.getPaddingBottom());
        mRecyclerView.setBackgroundColor(getColor(R.color.rare));
        setEmptyState(0,
                getString(R.string.saved_events_zero_case_title),
                getString(R.string.saved_events_zero_case_subtitle),
                false, true);

        RecyclerView.Adapter<SmallEventCardViewHolder> adapter =
                new RecyclerView.Adapter<SmallEventCardViewHolder>()
        {
            @Override
            public int getItemCount() {
                return mEvents == null ? 0 : mEvents.size();
            }

            @Override
            public SmallEventCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                SmallEventCardViewHolder holder = new SmallEventCardViewHolder(parent, R.layout.small_event_card);
                // Cards in this list are set to show who saved the event.
                holder.setShowSavedBy(true);
                return holder;
            }

            @Override
            public void onBindViewHolder(SmallEventCardViewHolder holder, final int position) {
                if (mEvents != null) {
                    final NewEventDetails event = mEvents.get(position);
                    // The second argument tells the card whether it is at the top of the list.
                    holder.showEvent(event, position == 0);
                    holder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the event shown on this card, captured when it was bound.
                            EventListingFragment.launchEventDetailActivity(
                                    getActivity(),
                                    event,
                                    CommonFragment.LaunchedFrom.SAVED_EVENTS,
                                    getReferrer());
                        }
                    });
                }
            }

            @Override
            public long getItemId(int position) {
                // Events are identified by their event ID as a long; together with setHasStableIds
                // this keeps cards matched to events when the list changes.
                return mEvents == null ?
                        RecyclerView.NO_ID :
                        ActivityUtils.convertIdToLong(mEvents.get(position).getEventId());
            }
        };

        adapter.setHasStableIds(true);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // display() runs first, so for a never-fetched list the LOADING state set just after it is
        // the one shown while the sync runs.
        display();
        if (!RefreshUtils.hasEverFetched(getActivity(), RefreshUtils.Timeout.SAVED_EVENTS)) {
            setListState(ListState.LOADING);
            fetchData();
        }
    }

    @Override
    public void fetchData() {
        SavedEventsSyncNetworkTask.syncSavedEvents(getActivity());
    }

    /////    Helper /////
    void display() {
        // Before any load result the list shows LOADING; an empty list when no fetch has ever been
        // done leaves the current state unchanged.
        if (mEvents == null) {
            setListState(ListState.LOADING);
        } else if (!mEvents.isEmpty()) {
            setListState(ListState.RESULTS);
        } else if (RefreshUtils.hasEverFetched(getActivity(), RefreshUtils.Timeout.SAVED_EVENTS)) {
            setListState(ListState.EMPTY);
        }
    }

    /////    ViewPagerListFragment callbacks    /////
    @Override
    protected String launchDiscoveryGaLabel() {
        return "ProfileSaved";
    }

    /////    LoaderCallbacks    /////
    @Override
    public Loader<List<NewEventDetails>> onCreateLoader(int id, Bundle args) {
        ELog.i(TAG, "creating loader");
        return new SavedEventsLoader(getActivity());
    }

    @Override
    public void onLoadFinished(Loader<List<NewEventDetails>> loader, List<NewEventDetails> data) {
        ELog.i(TAG, "loader finished with " + data);
        // Null data means the load failed.
        if (data == null) {
            // if the data loaded with an error and there was no old data
            if (mEvents == null) {
                // display error
                setListState(ListState.ERROR);
                // Returning skips display(), which would otherwise replace ERROR with LOADING
                // because mEvents is still null.
                return;

            // if the data loaded with an error but we display old data
            } else {
                // display networking toast as well as old data below
                Toast.makeText(getActivity(), R.string.networking_issue_dialog_text, Toast.LENGTH_LONG).show();
            }
        } else {
            // if the data loaded successfully
            mEvents = data;
        }

        // and display data via helper above
        display();
    }

    @Override
    public void onLoaderReset(Loader<List<NewEventDetails>> loader) {
        // Only logs; mEvents keeps its last value, so the adapter still has that list to show.
        ELog.i(TAG, "loader reset");
    }
}
