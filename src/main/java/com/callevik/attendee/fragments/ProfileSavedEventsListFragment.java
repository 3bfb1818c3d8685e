/*
 * Shows the user's bookmarked events from the local saved-event database and keeps them in sync
 * with the network. Each resume first renders whatever the database holds, then starts a sync. The
 * sync result comes back through onEventMainThread, which re-renders on success and otherwise
 * shows a toast or an error state. Whether a saved-events fetch has ever completed (per
 * RefreshUtils) decides whether an empty list means "still loading" or the zero-case screen.
 */
package com.callevik.attendee.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.callevik.attendee.R;
import com.callevik.attendee.adapters.DestinationAdapter;
import com.callevik.attendee.database.SavedEventDao;
import com.callevik.attendee.databinding.StatefulSublistFragmentBinding;
import com.callevik.attendee.networktasks.SavedEventsSyncNetworkTask;
import com.callevik.attendee.objects.DestinationEvent;
import com.callevik.shared.activities.SimpleWrapperActivity;
import com.callevik.shared.components.DividerItemDecoration;
import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.RefreshUtils;
import com.callevik.shared.utilities.ScreenBuilder;

public class ProfileSavedEventsListFragment extends StatefulSublistFragment {
    private DestinationAdapter mAdapter;

    //region ------ lifecycle ------

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Analytics from this screen, including the empty-state button's DISCOVER_EVENTS event,
        // are filed under the PROFILE category.
        setGACategory(Analytics.GACategory.PROFILE);
    }

    @Override
    @NonNull
    protected StatefulSublistFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        final StatefulSublistFragmentBinding binding = super.createBinding(inflater, container);

        binding.recyclerview.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.card_separation));
        // The adapter is created together with the binding, and display() returns early while
        // mBinding is null, so it never touches a missing adapter.
        mAdapter = new DestinationAdapter(getGACategory());
        binding.recyclerview.setAdapter(mAdapter);
        binding.recyclerview.addItemDecoration(new DividerItemDecoration(getActivity(), 1, R.drawable.list_divider_horizontal_full, true));
        binding.stateLayout.setBottomSpacerWeight(4f);

        return binding;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rendering before fetching makes cached bookmarks appear at once, and the sync started by
        // fetchData triggers a second display() when it succeeds.
        display();
        fetchData();
    }

    //endregion

    //region ------ logic ------

    @Override
    public void onRefresh() {
        // Pull-to-refresh marks the saved-events timeout dirty and then starts the same sync as a
        // resume does.
        RefreshUtils.markDirty(getActivity(), RefreshUtils.Timeout.SAVED_EVENTS);
        fetchData();
    }

    public void fetchData() {
        if (mBinding == null) return;

        // The full loading state is shown only before the first completed fetch, so later syncs
        // keep the current list on screen.
        if (!RefreshUtils.hasEverFetched(getActivity(), RefreshUtils.Timeout.SAVED_EVENTS)) {
            mBinding.stateLayout.showLoadingState();
        }

        SavedEventsSyncNetworkTask.syncSavedEvents(getActivity());
    }

    //endregion

    //region ------ display ------

    void display() {
        if (mBinding == null) return;

        // Every render stops the swipe-refresh spinner, whether it was started by a pull or not.
        mBinding.swipeRefreshLayout.setRefreshing(false);

        // The feed is rebuilt from the database on every call, so it reflects un-bookmarking done
        // elsewhere as soon as this runs again.
        DestinationAdapter.Builder builder = new DestinationAdapter.Builder();
        for (DestinationEvent event : SavedEventDao.getDao(getActivity()).bookmarked()) {
            builder.addSavedEvent(event);
        }
        mAdapter.setFeed(builder);

        // Before any fetch has completed, even an empty adapter shows the loading state rather
        // than the zero-case screen.
        if (RefreshUtils.hasEverFetched(getActivity(), RefreshUtils.Timeout.SAVED_EVENTS)) {
            if (mAdapter.getItemCount() == 0) {
                mBinding.stateLayout.showEmptyState(R.drawable.ic_star_48dp,
                        getString(R.string.saved_events_zero_case_subtitle),
                        getString(R.string.saved_events_zero_case_button),
                        v -> {
                            logGAEvent(Analytics.GAAction.DISCOVER_EVENTS, "ProfileSaved");
                            // Assumes the hosting activity is a SimpleWrapperActivity, and opens
                            // its default screen as the main view.
                            ScreenBuilder.untyped(((SimpleWrapperActivity) getActivity()).getDefaultScreen()).openAsMainView(getActivity());
                        });
            } else {
                mBinding.stateLayout.showContentState();
            }
        } else {
            mBinding.stateLayout.showLoadingState();
        }
    }

    //endregion

    //region ------ events ------

    @SuppressWarnings("unused")
    public void onEventMainThread(SavedEventsSyncNetworkTask.SavedEventsSyncStatus savedStatus) {
        if (savedStatus.isSuccess()) {
            display();
        } else {
            // Once a fetch has succeeded before, a failed sync only toasts and keeps the list;
            // before that, the full error state is shown, with a retry that calls fetchData again.
            if (RefreshUtils.hasEverFetched(getActivity(), RefreshUtils.Timeout.SAVED_EVENTS)) {
                Toast.makeText(getActivity(), R.string.networking_issue_dialog_text, Toast.LENGTH_LONG).show();
                if (mBinding != null) mBinding.swipeRefreshLayout.setRefreshing(false);
            } else if (mBinding != null) {
                mBinding.stateLayout.showErrorState(v -> fetchData());
            }
        }
    }

    //endregion
}
