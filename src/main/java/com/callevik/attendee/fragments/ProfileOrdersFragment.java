/*
 * Shows the user's orders, grouped into ticket lists, from the local TicketDao, and never from a
 * network response directly. Fetching goes through TicketsNetworkTask, which refreshes the stored
 * tickets. Its outcome arrives as a TicketsFetchStatus in onEventMainThread, and display then
 * re-reads the database. RefreshUtils decides both whether a resume triggers a fetch and whether
 * tickets were ever fetched. That second check chooses between loading, empty and error states.
 */
package com.callevik.attendee.fragments;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import com.callevik.attendee.R;
import com.callevik.attendee.adapters.DestinationAdapter;
import com.callevik.attendee.database.TicketDao;
import com.callevik.attendee.databinding.StatefulSublistFragmentBinding;
import com.callevik.attendee.networktasks.TicketsNetworkTask;
import com.callevik.attendee.objects.Ticket;
import com.callevik.shared.activities.SimpleWrapperActivity;
import com.callevik.shared.components.DividerItemDecoration;
import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.RefreshUtils;
import com.callevik.shared.utilities.ScreenBuilder;

import java.util.List;

/**
 * Fragment that shows a list of orders that have been bought.
 */
public class ProfileOrdersFragment extends StatefulSublistFragment {
    private DestinationAdapter mAdapter;

    @Override
    @NonNull
    protected StatefulSublistFragmentBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        StatefulSublistFragmentBinding mBinding = super.createBinding(inflater, parent);

        mAdapter = new DestinationAdapter(Analytics.GACategory.PROFILE);
        mBinding.recyclerview.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.card_separation));
        mBinding.recyclerview.setAdapter(mAdapter);
        // 1 = vertical orientation
        mBinding.recyclerview.addItemDecoration(new DividerItemDecoration(getActivity(), 1, R.drawable.list_divider_horizontal_full, true));
        mBinding.stateLayout.setBottomSpacerWeight(4);
        return mBinding;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cached tickets are displayed immediately on every resume; a network fetch is started
        // only when the tickets timeout says the data is stale.
        if (RefreshUtils.needsRefresh(getActivity(), RefreshUtils.Timeout.TICKETS)) {
            fetchData();
        }
        display();
    }

    @Override
    public void onRefresh() {
        fetchData();
    }

    public void onEventMainThread(TicketsNetworkTask.TicketsFetchStatus ticketStatus) {
        if (mBinding != null) {
            // On success the database has new data, so the list is redrawn from it.
            if (ticketStatus.mSuccess) {
                display();
            } else if (RefreshUtils.hasEverFetched(getActivity(), RefreshUtils.Timeout.TICKETS)) {
                Toast.makeText(getActivity(), R.string.networking_issue_dialog_text, Toast.LENGTH_LONG).show();
                display();
            } else {
                ((StatefulSublistFragmentBinding) mBinding).stateLayout.showErrorState(view -> fetchData());
            }
        }
    }

    public void fetchData() {
        if (mBinding != null) {
            // The loading state is shown only before the first fetch; afterwards the cached list
            // stays visible during a refresh.
            if (!RefreshUtils.hasEverFetched(getActivity(), RefreshUtils.Timeout.TICKETS)) {
                ((StatefulSublistFragmentBinding) mBinding).stateLayout.showLoadingState();
            }
            TicketsNetworkTask.fetchTickets(getActivity());
        }
    }

    void display() {
        if (mBinding != null) {
            ((StatefulSublistFragmentBinding) mBinding).swipeRefreshLayout.setRefreshing(false);
            DestinationAdapter.Builder destinationBuilder = new DestinationAdapter.Builder();

            boolean mHasCurrentEvents = true;
            for (List<Ticket> tickets : TicketDao.getDao(getActivity()).getGroupedTickets()) {
                // Each group must be non-empty since its first ticket decides whether it is past.
                // The header is added once, before the first past group, and the flag then stays
                // false for all later groups.
                if (!tickets.get(0).isCurrentOrFuture() && mHasCurrentEvents) {
                    destinationBuilder.addSectionHeader("Past events");
                    mHasCurrentEvents = false;
                }
                destinationBuilder.addTicket(tickets);
            }

            mAdapter.setFeed(destinationBuilder);
            // An empty feed after a past fetch is a real empty state; with no fetch yet, the fetch
            // is assumed to be pending, so loading is shown instead.
            if (mAdapter.getItemCount() > 0) {
                ((StatefulSublistFragmentBinding) mBinding).stateLayout.showContentState();
                return;
            } else if (RefreshUtils.hasEverFetched(getActivity(), RefreshUtils.Timeout.TICKETS)) {
                ((StatefulSublistFragmentBinding) mBinding).stateLayout.showEmptyState(R.drawable.ic_calendar_48dp, getString(R.string.empty_order_content_short),
                        getString(R.string.saved_events_zero_case_button),
                        v -> {
                            logGAEvent(Analytics.GAAction.DISCOVER_EVENTS, "ProfileTickets");
                            // Assumes the host activity is a SimpleWrapperActivity and opens its
                            // default screen as the main view.
                            ScreenBuilder.untyped(((SimpleWrapperActivity) getActivity()).getDefaultScreen()).openAsMainView(getActivity());
                        });
            } else {
                ((StatefulSublistFragmentBinding) mBinding).stateLayout.showLoadingState();
            }
        }
    }
}
