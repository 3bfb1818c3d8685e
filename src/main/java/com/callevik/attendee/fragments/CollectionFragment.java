/*
 * Shows the events of one collection as a paged list, with pull-to-refresh and an edit action when
 * the collection allows it. fetch starts a CollectionEventsApiTask with no pagination. Its result
 * comes back on the main thread to loadComplete, which replaces or appends to mEventsList and then
 * calls render to rebuild the adapter feed and choose the empty or content state. The load-more
 * row passes the stored Pagination to a new task, so the next page is appended. mEventsList must
 * be set before render runs, which onResume ensures by fetching first while it is null.
 */
package com.callevik.attendee.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.callevik.attendee.R;
import com.callevik.attendee.adapters.DestinationAdapter;
import com.callevik.attendee.api.DestinationApi;
import com.callevik.attendee.databinding.StatefulRefreshableRecyclerviewBindingFragmentBinding;
import com.callevik.attendee.objects.Collection;
import com.callevik.attendee.objects.DestinationEvent;
import com.callevik.attendee.utilities.AttendeeComponent;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.components.DividerItemDecoration;
import com.callevik.shared.fragments.CommonDataBindingFragment;
import com.callevik.shared.objects.Pagination;
import com.callevik.shared.utilities.ActivityUtils;
import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.ApiTask;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.CallevikConstants;
import com.callevik.shared.utilities.ScreenBuilder;

public class CollectionFragment extends CommonDataBindingFragment<StatefulRefreshableRecyclerviewBindingFragmentBinding, Collection> {
    /**
     * Created in onCreate and attached to the RecyclerView in createBinding, so onCreate must run
     * first; each render replaces its whole feed.
     */
    DestinationAdapter mAdapter;
    /**
     * Accumulated event pages; null until the first load completes, which tells onResume to fetch
     * rather than render.
     */
    DestinationApi.DestinationEventsList mEventsList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setGACategory(Analytics.GACategory.HOME);
        mAdapter = new DestinationAdapter(getGACategory());
    }

    @NonNull
    @Override
    protected StatefulRefreshableRecyclerviewBindingFragmentBinding createBinding(LayoutInflater inflater,
                                                                                  ViewGroup container) {
        StatefulRefreshableRecyclerviewBindingFragmentBinding binding =
                StatefulRefreshableRecyclerviewBindingFragmentBinding.inflate(inflater, container, false);

        setToolbar(binding.toolbar);
        // The title stays blank until render can read the collection name.
        setActionBarTitle("");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerview.setLayoutManager(linearLayoutManager);
        binding.recyclerview.setAdapter(mAdapter);
        binding.recyclerview.addItemDecoration(new DividerItemDecoration(getActivity(),
                1, R.drawable.list_divider_horizontal_full, true));
        // Pull-to-refresh reloads from the first page without switching to the loading state,
        // since the refresh spinner already shows progress; render or the error handler stops the
        // spinner.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> CollectionFragment.this.fetch(false));

        return binding;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // The edit item is added only once the collection is loaded and reports canEdit; before
        // that the menu has no edit action.
        if (getApiObject() != null && getApiObject().canEdit()) {
            inflater.inflate(R.menu.collection_edit_menu, menu);
        }

        ActivityUtils.setMenuIconOpacity(getToolbarContext(), menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;

        switch (item.getItemId()) {
            // Edit.
            case R.id.navigation_edit:
                // Opens the editor on this collection for a result, which comes back through
                // onCommonResultSuccess.
                ScreenBuilder.build(EditCollectionFragment.class)
                        .setGaCategory(getGACategory())
                        .setObject(getApiObject())
                        .openForResult(getActivity(), null);
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    @Override
    public void onCommonResultSuccess(@NonNull CallevikConstants.RequestCode requestCode, @Nullable Object result) {
        super.onCommonResultSuccess(requestCode, result);

        // A returned Collection replaces the shown object directly; any other result, including
        // null, reloads the events with the loading state.
        if (result instanceof Collection) {
            setApiObject((Collection) result);
        } else {
            fetch(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Without a binding there is no view to update, so nothing is fetched either.
        if (mBinding != null) {
            if (mEventsList == null) {
                fetch(true);
            } else {
                render();
            }
        }
    }

    void render() {
        if (mBinding != null) {
            // render is expected only after loadComplete or with a kept list, so a null list is
            // logged and shown as the error state.
            if (mEventsList == null) {
                // We have an issue.
                ELog.e("Should not get here", new Exception());
                mBinding.stateLayout.showErrorState(null);
            } else {
                setActionBarTitle(getApiObject() == null ? "" : getApiObject().getName());

                DestinationAdapter.Builder builder = new DestinationAdapter.Builder();
                for (DestinationEvent destinationEvent : mEventsList.getEvents()) {
                    builder.addSmallEvent(destinationEvent);
                }

                // Show the load more row if there are more to load
                if (mEventsList.getPagination().getContinuationToken() != null) {
                    builder.addLoadMoreRow(row -> {
                        // A page is requested only when getApiTasks() is empty, so taps while
                        // another task is listed do nothing.
                        if (getApiTasks().isEmpty()) {
                            new CollectionEventsApiTask(this, getApiObject(), mEventsList.getPagination()).start();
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
    }

    protected void fetch(boolean showLoadingState) {
        if (showLoadingState && mBinding != null) {
            mBinding.stateLayout.showLoadingState();
        }

        // Null pagination asks for the first page and makes loadComplete replace the list instead
        // of appending.
        new CollectionEventsApiTask(this, getApiObject(), null).start();
    }

    void loadComplete(DestinationApi.DestinationEventsList result, Pagination pagination) {
        // Null pagination marks a first-page load, which replaces the list. Otherwise the page is
        // appended; mEventsList is already set then, because the load-more row that supplies a
        // Pagination is only built from a non-null list.
        if (pagination == null) {
            mEventsList = result;
        } else {
            mEventsList.addEvents(result);
        }

        render();
    }

    /**
     * Loads one page of a collection's events off the main thread and hands it to the fragment.
     * The Pagination it was built with is passed on, so loadComplete knows whether to replace or
     * append.
     */
    static class CollectionEventsApiTask extends ApiTask<CollectionFragment, DestinationApi.DestinationEventsList> {
        Collection mCollection;
        Pagination mPagination;

        public CollectionEventsApiTask(@NonNull CollectionFragment fragment,
                                       Collection collection,
                                       Pagination pagination) {
            super(fragment);
            mCollection = collection;
            mPagination = pagination;
        }

        @Override
        protected DestinationApi.DestinationEventsList onBackgroundThread() throws ConnectionException {
            // A ConnectionException thrown here is the kind of failure onMainThreadError receives.
            return AttendeeComponent.getComponent()
                    .collectionApi()
                    .getCollectionEvents(mCollection, mPagination);
        }

        @Override
        protected void onMainThread(@NonNull CollectionFragment fragment,
                                    DestinationApi.DestinationEventsList result) {
            fragment.loadComplete(result, mPagination);
        }

        @Override
        protected void onMainThreadError(@NonNull CollectionFragment fragment,
                                         @NonNull ConnectionException exception) {
            // Because this is a common call we need to ensure we are not accessing a view that is
            // gone
            if (fragment.mBinding != null) {
                fragment.mBinding.swipeRefreshLayout.setRefreshing(false);
                // Retry shows the loading state and restarts from the first page, even when a
                // later page was the one that failed.
                fragment.mBinding.stateLayout.showNetworkError(exception, (v) -> {
                    fragment.fetch(true);
                });
            }
        }
    }
}
