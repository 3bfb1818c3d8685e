/*
 * Lists the user's collections as a paged feed, with pull-to-refresh and a floating button that
 * creates a new collection. fetch starts a CollectionsApiTask. Its result returns to loadComplete,
 * which replaces or appends to mCollectionsList and calls render, while failures go to loadFailed.
 * mCollectionsList is saved to and restored from the instance-state bundle, so onResume can render
 * a restored list without a network call. A successful result from the editor reloads the list
 * from the first page.
 */
package com.callevik.attendee.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callevik.attendee.R;
import com.callevik.attendee.adapters.DestinationAdapter;
import com.callevik.attendee.api.CollectionApi;
import com.callevik.attendee.databinding.StatefulRefreshableRecyclerviewBindingFragmentBinding;
import com.callevik.attendee.objects.Collection;
import com.callevik.attendee.utilities.AttendeeComponent;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.fragments.CommonDataBindingFragment;
import com.callevik.shared.objects.Pagination;
import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.ApiTask;
import com.callevik.shared.utilities.CallevikConstants;
import com.callevik.shared.utilities.GsonParcelable;
import com.callevik.shared.utilities.ScreenBuilder;

public class CollectionsFragment extends CommonDataBindingFragment<StatefulRefreshableRecyclerviewBindingFragmentBinding,
        GsonParcelable> {
    /**
     * Bundle key under which mCollectionsList survives recreation of the fragment.
     */
    private static final String BUNDLE_COLLECTIONS = "bundle_collections_list";

    DestinationAdapter mAdapter;
    /**
     * Null until the first load or a restore; onResume uses this to choose between fetch and
     * render, and render requires it to be non-null.
     */
    CollectionApi.CollectionsList mCollectionsList;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setGACategory(Analytics.GACategory.HOME);
        mAdapter = new DestinationAdapter(getGACategory());

        if (savedInstanceState != null) {
            // A restored list lets onResume render at once instead of refetching.
            mCollectionsList = savedInstanceState.getParcelable(BUNDLE_COLLECTIONS);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(BUNDLE_COLLECTIONS, mCollectionsList);
    }

    @NonNull
    @Override
    protected StatefulRefreshableRecyclerviewBindingFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {

        StatefulRefreshableRecyclerviewBindingFragmentBinding binding =
                StatefulRefreshableRecyclerviewBindingFragmentBinding.inflate(inflater, container, false);

        setToolbar(binding.toolbar);
        setActionBarTitle(R.string.collections_title);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerview.setLayoutManager(linearLayoutManager);
        binding.recyclerview.setAdapter(mAdapter);
        // Pull-to-refresh reloads without the loading state, since the spinner already shows
        // progress.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> CollectionsFragment.this.fetch(false));

        binding.fab.setVisibility(View.VISIBLE);
        binding.fab.setImageResource(R.drawable.ic_plus_nav_24dp);
        // The editor opens with no object set, which starts a new collection; its result arrives
        // in onCommonResultSuccess.
        binding.fab.setOnClickListener(v ->
                ScreenBuilder.build(EditCollectionFragment.class)
                        .setGaCategory(getGACategory())
                        .openForResult(getActivity(), null));

        return binding;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mCollectionsList == null) {
            fetch(true);
        } else {
            render();
        }
    }

    @Override
    public void onCommonResultSuccess(@NonNull CallevikConstants.RequestCode requestCode, @Nullable Object result) {
        // Whatever the request code or result, the list reloads from the first page so a created
        // or edited collection appears.
        fetch(true);
    }

    void loadFailed(ConnectionException exception) {
        // The task result can arrive after the view is gone, so the view is updated only while a
        // binding exists.
        if (mBinding != null) {
            mBinding.swipeRefreshLayout.setRefreshing(false);
            mBinding.stateLayout.showNetworkError(exception,
                    (v) -> {
                        // Retry restarts from the first page with the loading state shown.
                        fetch(true);
                    });
        }
    }

    void render() {
        if (mBinding != null) {
            DestinationAdapter.Builder builder = new DestinationAdapter.Builder();
            for (Collection collection : mCollectionsList.getCollections()) {
                builder.addCollection(collection);
            }

            // A non-null continuation token adds a load-more row that asks for the next page with
            // the current Pagination.
            if (mCollectionsList.getPagination().getContinuationToken() != null) {
                builder.addLoadMoreRow(row -> {
                    // A new page task starts only when getApiTasks() is empty, so repeated taps
                    // during a listed task start nothing.
                    if (getApiTasks().isEmpty()) {
                        new CollectionsApiTask(this,
                                mCollectionsList.getPagination()).start();
                    }
                });
            }

            mAdapter.setFeed(builder);

            // Now update the state of the UI
            if (mAdapter.getItemCount() == 0) {
                mBinding.stateLayout.showEmptyState(R.drawable.ic_bug_24dp, getString(R.string.collection_no_events));
            } else {
                mBinding.stateLayout.showContentState();
            }

            // this is safe to call always
            mBinding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    protected void fetch(boolean showLoadingState) {
        if (showLoadingState && mBinding != null) {
            mBinding.stateLayout.showLoadingState();
        }

        // Null pagination requests the first page, so loadComplete replaces the list.
        new CollectionsFragment.CollectionsApiTask(this, null).start();
    }

    void loadComplete(CollectionApi.CollectionsList result, Pagination pagination) {
        // First-page results replace the list. Later pages are appended, and the list is already
        // set then because the load-more row is built from it.
        if (pagination == null) {
            mCollectionsList = result;
        } else {
            mCollectionsList.addCollections(result);
        }

        render();

    }

    static class CollectionsApiTask extends ApiTask<CollectionsFragment, CollectionApi.CollectionsList> {

        Pagination mPagination;
        public CollectionsApiTask(@NonNull CollectionsFragment fragment, Pagination pagination) {
            super(fragment);
            mPagination = pagination;
        }

        @Override
        protected CollectionApi.CollectionsList onBackgroundThread() throws ConnectionException {
            // Only the pagination is passed; the other three arguments to getCollections are null.
            return AttendeeComponent.getComponent().collectionApi().getCollections(null, null,
                    null, mPagination);
        }

        @Override
        protected void onMainThread(@NonNull CollectionsFragment fragment, CollectionApi.CollectionsList result) {
            fragment.loadComplete(result, mPagination);
        }

        @Override
        protected void onMainThreadError(@NonNull CollectionsFragment fragment, @NonNull ConnectionException exception) {
            // Failures are handed to loadFailed, which checks that the view still exists before
            // updating it.
            fragment.loadFailed(exception);
        }
    }
}
