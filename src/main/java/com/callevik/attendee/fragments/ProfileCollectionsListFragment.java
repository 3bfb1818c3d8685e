/*
 * Lists the current user's collections with paged loading, and has a floating button that opens
 * EditCollectionFragment for a result. A successful result triggers a fresh fetch.
 * CollectionsApiTask loads one page off the main thread and passes it to fetchComplete, which
 * replaces or extends mCollectionsList and then calls render. render rebuilds the adapter feed
 * from the whole stored list. When resumed with a list already loaded, the fragment re-renders it
 * instead of refetching.
 */
package com.callevik.attendee.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callevik.attendee.R;
import com.callevik.attendee.adapters.DestinationAdapter;
import com.callevik.attendee.api.CollectionApi;
import com.callevik.attendee.databinding.StatefulSublistFragmentBinding;
import com.callevik.attendee.objects.Collection;
import com.callevik.attendee.utilities.AttendeeComponent;
import com.callevik.shared.activities.SimpleWrapperActivity;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.networktasks.UserProfileNetworkTask;
import com.callevik.shared.objects.Pagination;
import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.ApiTask;
import com.callevik.shared.utilities.CallevikConstants;
import com.callevik.shared.utilities.ScreenBuilder;

public class ProfileCollectionsListFragment extends StatefulSublistFragment {
    private DestinationAdapter mAdapter;
    CollectionApi.CollectionsList mCollectionsList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The category is set before the view exists because createBinding passes getGACategory()
        // to the adapter and to the edit screen.
        setGACategory(Analytics.GACategory.PROFILE);
    }

    @Override
    @NonNull
    protected StatefulSublistFragmentBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        StatefulSublistFragmentBinding mBinding = super.createBinding(inflater, parent);
        mBinding.recyclerview.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.card_separation));
        mAdapter = new DestinationAdapter(getGACategory());
        mBinding.recyclerview.setAdapter(mAdapter);
        mBinding.stateLayout.setBottomSpacerWeight(3);

        mBinding.fab.setVisibility(View.VISIBLE);
        mBinding.fab.setImageResource(R.drawable.ic_plus_nav_24dp);
        // Opened for a result so that a successful edit comes back through onCommonResultSuccess
        // and reloads the list.
        mBinding.fab.setOnClickListener(v -> ScreenBuilder
                .build(EditCollectionFragment.class)
                .setGaCategory(getGACategory())
                .openForResult(getActivity(), null));
        return mBinding;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null list means nothing has loaded yet; otherwise the cached list is shown without a
        // network call.
        if (mCollectionsList == null) {
            fetch(true);
        } else {
            render();
        }
    }

    @Override
    public void onCommonResultSuccess(@NonNull CallevikConstants.RequestCode requestCode, @Nullable Object data) {
        // Any successful common result reloads from the first page with the loading state, which
        // discards appended pages.
        fetch(true);
    }

    @Override
    public void onRefresh() {
        // Passes false so the existing content stays visible while the swipe spinner indicates
        // progress.
        fetch(false);
    }

    /**
     * blankState chooses whether to replace the content with the loading state; the request always
     * starts from the first page (null pagination).
     */
    public void fetch(boolean blankState) {
        if (mBinding != null) {
            if (blankState) {
                ((StatefulSublistFragmentBinding) mBinding).stateLayout.showLoadingState();
            }
            new CollectionsApiTask(this, null).start();
        }
    }

    private void fetchComplete(CollectionApi.CollectionsList result, Pagination pagination) {
        // A null pagination marks a first-page load, so the list is replaced; it is also replaced
        // if no list exists yet, to avoid appending to null.
        if (pagination == null || mCollectionsList == null) {
            mCollectionsList = result;
        } else {
            mCollectionsList.addCollections(result);
        }

        render();
    }

    private void fetchFailed(ConnectionException exception) {
        if (mBinding != null) {
            ((StatefulSublistFragmentBinding) mBinding).stateLayout.showNetworkError(exception, view -> fetch(true));
        }
    }

    /**
     * Must only run after mCollectionsList is set, since it is dereferenced without a null check;
     * callers are onResume's non-null branch and fetchComplete.
     */
    void render() {
        if (mBinding != null) {
            ((StatefulSublistFragmentBinding) mBinding).swipeRefreshLayout.setRefreshing(false);
            ((StatefulSublistFragmentBinding) mBinding).stateLayout.showContentState();
            DestinationAdapter.Builder destinationBuilder = new DestinationAdapter.Builder();
            for (Collection collection : mCollectionsList.getCollections()) {
                destinationBuilder.addCollection(collection);
            }
            if (mCollectionsList.getPagination().getContinuationToken() != null) {
                destinationBuilder.addLoadMoreRow(view -> {
                    // Ignores taps while any API task of this fragment is running, so repeated
                    // taps cannot fire duplicate page requests.
                    if (getApiTasks().isEmpty()) {
                        // Uses the stored list's pagination, which after an append is presumably
                        // the latest page's, so the next page follows the last loaded one.
                        new CollectionsApiTask(this, mCollectionsList.getPagination()).start();
                    }
                });
            }
            mAdapter.setFeed(destinationBuilder);
            // Checked after setFeed so the count reflects the rebuilt feed; zero collections and
            // no load-more row gives the empty state.
            if (mAdapter.getItemCount() == 0) {
                ((StatefulSublistFragmentBinding) mBinding).stateLayout.showEmptyState(R.drawable.ic_star_48dp, getString(R.string.saved_events_zero_case_subtitle),
                        getString(R.string.saved_events_zero_case_button),
                        v -> {
                            logGAEvent(Analytics.GAAction.DISCOVER_EVENTS, "ProfileSaved");
                            // Assumes the host activity is a SimpleWrapperActivity; the cast would
                            // fail otherwise.
                            ScreenBuilder.untyped(((SimpleWrapperActivity) getActivity()).getDefaultScreen()).openAsMainView(getActivity());
                        });
            } else {
                ((StatefulSublistFragmentBinding) mBinding).stateLayout.showContentState();
            }
        }
    }

    static class CollectionsApiTask extends ApiTask<ProfileCollectionsListFragment, CollectionApi.CollectionsList> {
        Pagination mPagination;

        public CollectionsApiTask(@NonNull ProfileCollectionsListFragment handler, Pagination pagination) {
            super(handler);
            mPagination = pagination;
        }

        @Override
        protected CollectionApi.CollectionsList onBackgroundThread() throws ConnectionException {
            // Fetches collections for the profile returned by currentProfile on the task's
            // context, continuing from mPagination when it is set.
            return AttendeeComponent.getComponent().collectionApi().getCollections(null, UserProfileNetworkTask.currentProfile(getContext()), null, mPagination);
        }

        @Override
        protected void onMainThread(@NonNull ProfileCollectionsListFragment fragment, CollectionApi.CollectionsList result) {
            fragment.fetchComplete(result, mPagination);
        }

        @Override
        protected void onMainThreadError(@NonNull ProfileCollectionsListFragment fragment, @NonNull ConnectionException e) {
            fragment.fetchFailed(e);
        }
    }
}
