/*
 * Shows one discovery channel's events as a list of cards, with pull-to-refresh, paging through a
 * load-more row, and loading, empty and error states. The fragment does not keep the event list
 * itself: it reads and writes it, together with a last-updated time, on the hosting MainActivity,
 * keyed by channel. Any other host triggers an AssertionError. onResume decides whether to fetch,
 * and display rebuilds the adapter feed from the stored list. ChannelFetchTask calls the API off
 * the main thread and reports back to onFetchComplete or onFetchFailed.
 */
package com.callevik.attendee.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callevik.attendee.R;
import com.callevik.attendee.activities.MainActivity;
import com.callevik.attendee.adapters.DestinationAdapter;
import com.callevik.attendee.api.DestinationApi;
import com.callevik.attendee.channels.DiscoveryChannel;
import com.callevik.attendee.channels.DiscoveryFriendsChannel;
import com.callevik.attendee.channels.DiscoveryRecommendedChannel;
import com.callevik.attendee.databinding.DiscoveryListFragmentBinding;
import com.callevik.attendee.networktasks.SavedEventsSyncNetworkTask;
import com.callevik.attendee.networktasks.TicketsNetworkTask;
import com.callevik.attendee.objects.DestinationEvent;
import com.callevik.attendee.utilities.AttendeeComponent;
import com.callevik.attendee.utilities.FacebookUtils;
import com.callevik.shared.api.transport.ArgumentsException;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.components.StateLayout;
import com.callevik.shared.fragments.CommonDataBindingFragment;
import com.callevik.shared.objects.Pagination;
import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.ApiTask;
import com.callevik.shared.utilities.AuthUtils;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.CallevikConstants;
import com.callevik.shared.utilities.GsonParcelable;
import com.callevik.shared.utilities.ScreenBuilder;

public class DiscoveryListFragment extends CommonDataBindingFragment<DiscoveryListFragmentBinding, GsonParcelable> {
    /**
     * Argument key under which createInstance stores the channel and onCreate reads it back.
     */
    private static final String CHANNEL = "channel";
    /**
     * 1000 * 60 * 60 * 2 = 7,200,000 ms. onResume compares this with the age of the activity's
     * stored update time.
     */
    private static final int REFRESH_TIMEOUT = 1000 * 60 * 60 * 2; //2 hours


    /**
     * onCreate requires the channel placed here and throws an AssertionError if it is missing.
     */
    public static Fragment createInstance(@NonNull DiscoveryChannel channel, Analytics.GACategory category) {
        Fragment fragment = createInstance(DiscoveryListFragment.class, category);
        fragment.getArguments().putSerializable(CHANNEL, channel);
        return fragment;
    }

    private DestinationAdapter mAdapter;

    /**
     * Set once in onCreate and used as the key for the per-channel data held by MainActivity.
     */
    DiscoveryChannel mChannel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created here, not in createBinding, so the same instance is reattached
        // each time the view is rebuilt.
        mAdapter = new DestinationAdapter(getGACategory());
        mChannel = (DiscoveryChannel) getArguments().getSerializable(CHANNEL);
        if (mChannel == null) {
            throw new AssertionError("channel is null");
        }
    }


    @NonNull
    @Override
    protected DiscoveryListFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        DiscoveryListFragmentBinding binding = DiscoveryListFragmentBinding.inflate(inflater, container, false);
        //The last card of every screen needs bottom padding. This will accomplish it without special handling logic
        //all subsequent pages will have this padding as well
        binding.recyclerview.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.card_separation));
        binding.recyclerview.setAdapter(mAdapter);

        binding.swipeRefreshLayout.setTarget(binding.recyclerview);
        // Pull-to-refresh already shows its own spinner, so the loading state is not shown, and
        // the cached cards stay visible.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> fetchData(false));
         return binding;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null list means nothing was fetched yet or invalidate cleared it. A list updated 3
        // hours ago is 10,800,000 ms old, which exceeds the timeout and triggers a silent refetch.
        if (getEvents() == null) {
            ELog.i("List is null");
            fetchData(true);
        } else if (System.currentTimeMillis() - getUpdated() > REFRESH_TIMEOUT) {
            ELog.i("Feed has timed out");
            fetchData(false);
        } else {
            ELog.i("Feed is current");
        }
        // Runs right away, so cached cards or the loading state appear while any fetch is still
        // running.
        display();
    }

    private void setActivityEvents(DestinationApi.DestinationEventsList events) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setDiscoveryEvents(mChannel, events);
        } else {
            throw new AssertionError("Not a mainActivity: " + getActivity());
        }
    }

    protected DestinationApi.DestinationEventsList getEvents() {
        if (getActivity() instanceof MainActivity) {
            return ((MainActivity) getActivity()).getDiscoveryEvents(mChannel);
        } else {
            throw new AssertionError("Not a mainActivity: " + getActivity());
        }
    }

    private long getUpdated() {
        if (getActivity() instanceof MainActivity) {
            return ((MainActivity) getActivity()).getDiscoveryUpdated(mChannel);
        } else {
            throw new AssertionError("Not a mainActivity: " + getActivity());
        }
    }

    /**
     * mBinding can be null when a fetch finishes or a status update arrives while the view is
     * gone, so nothing is drawn then.
     */
    protected void display() {
        if (mBinding == null) {
            return;
        }
        DestinationApi.DestinationEventsList events = getEvents();
        DestinationAdapter.Builder builder = new DestinationAdapter.Builder();

        // Uses an exact class comparison, so subclasses of DiscoveryRecommendedChannel get no
        // ticket link.
        if (isPrimaryChannel()) {
            builder.addAppropriateTicketLink(getActivity());
        }

        int columns = getResources().getInteger(R.integer.discovery_column_count);

        if (events != null) {
            for (DestinationEvent destinationEvent : events.getEvents()) {
                // Only the first rows, up to the column count, are flagged. builder.size()
                // includes any ticket-link row, so with 2 columns and one link row, only the first
                // event is flagged.
                builder.addLargeEvent(destinationEvent, builder.size() < columns);
            }

            // A non-null continuation token means the server has more pages.
            if (events.getPagination().getContinuationToken() != null) {
                builder.addLoadMoreRow(this::loadMore);
            }
        } else {
            // With nothing stored, a load-more row is still added if the ticket link made the
            // builder non-empty. loadMore does nothing until events exist.
            if (!builder.isEmpty()) {
                builder.addLoadMoreRow(this::loadMore);
            }
        }
        mAdapter.setFeed(builder);
        mBinding.swipeRefreshLayout.setRefreshing(false);
        // An empty builder with no list means data is still loading. An empty builder with a list
        // means the channel returned nothing.
        if (builder.isEmpty() && events == null) {
            mBinding.stateLayout.showLoadingState();
        } else if (builder.isEmpty()) {
            // For the friends channel without a Facebook login, the empty view becomes a connect
            // prompt whose button logs an analytics event and starts the Facebook connection.
            if ((mChannel instanceof DiscoveryFriendsChannel) && !FacebookUtils.isLoggedInToFacebook()) {
                mBinding.stateLayout.setViews(
                        StateLayout.State.EMPTY,
                        R.drawable.img_facebook_faces,
                        getString(R.string.discovery_facebook_connect_title),
                        getString(R.string.discovery_facebook_connect_subtitle),
                        getString(R.string.event_detail_fb_login_button),
                        view -> {
                            Analytics.logGAEvent(getActivity(),
                                    Analytics.GACategory.HOME,
                                    Analytics.GAAction.CONNECT_FB,
                                    "Friends");
                            FacebookUtils.connectToFacebook(getActivity());
                        });
                mBinding.stateLayout.getImageView().setImageResource(R.drawable.img_facebook_faces);
            } else {
                // An empty-title value of 0 is treated as "no string resource", so the empty state
                // gets a blank title.
                String s = (mChannel.getEmptyTitle() != 0) ? getString(mChannel.getEmptyTitle()) : "";
                mBinding.stateLayout.showEmptyState(R.drawable.ic_calendar_48dp, s, null, null);
            }
        } else {
            mBinding.stateLayout.showContentState();
        }
    }

    final void loadMore(View view) {
        // Only pages when no API task is running and a list exists, which prevents duplicate page
        // requests. The current pagination is passed so the result is appended.
        if (getApiTasks().isEmpty() && getEvents() != null) {
            new ChannelFetchTask(this, mChannel, getEvents().getPagination()).start();
        }
    }

    /**
     * Callers pass true for first loads and retries, and false for pull-to-refresh and timeout
     * refreshes. A null pagination requests the first page, which replaces the stored list.
     */
    public void fetchData(boolean showloading) {
        if (showloading && mBinding != null) {
            mBinding.stateLayout.showLoadingState();
            mBinding.swipeRefreshLayout.setRefreshing(false);
        }
        new ChannelFetchTask(this, mChannel, null).start();
    }

    void onFetchComplete(DestinationApi.DestinationEventsList result, Pagination pagination) {
         // A fresh fetch (null pagination), no stored list, or a null result replaces the stored
         // list instead of appending to it.
         if (pagination == null || getEvents() == null || result == null) {
            setActivityEvents(result);
            if (result == null) {
                // A null result is stored as an empty list, so display shows the empty state
                // instead of loading forever.
                setActivityEvents(new DestinationApi.DestinationEventsList());
            }
        } else {
            DestinationApi.DestinationEventsList events = getEvents();
             // Pages are merged into the existing list object, which is then written back to the
             // activity.
             events.addEvents(result);
            setActivityEvents(events);
         }
         display();
     }

    void onFetchFailed(ConnectionException error, Pagination pagination) {
        if (mBinding == null) {
            return;
        }
        mBinding.swipeRefreshLayout.setRefreshing(false);

        // When the server rejects location.address, the error view offers to pick a location in
        // DiscoveryLocationFragment for a result. Any other error shows a retry that reloads with
        // the loading state.
        if ((error instanceof ArgumentsException) && ((ArgumentsException)error).isInvalid("location.address")) {
            mBinding.stateLayout.showErrorState(R.drawable.ic_pin_48dp, R.string.search_location_unknown, view ->
                    ScreenBuilder.untyped(DiscoveryLocationFragment.class)
                            .setGaCategory(Analytics.GACategory.HOME)
                            .openForResult(getActivity(), CallevikConstants.RequestCode.DISCOVERY_LOCATION));
        } else {
            mBinding.stateLayout.showNetworkError(error, view -> fetchData(true));
        }
    }

    public void onEventMainThread(SavedEventsSyncNetworkTask.SavedEventsSyncStatus status) {
        display();
    }

    @Override
    public void onEventMainThread(AuthUtils.UserStateChange stateChange) {
        super.onEventMainThread(stateChange);
        ELog.i("Seen profile");
        // Only significant user-state changes drop the cached feed.
        if (stateChange.isSignificant()) {
            invalidate();
        }
    }

    public void onEventMainThread(TicketsNetworkTask.TicketsFetchStatus status) {
        display();
    }

    void invalidate() {
        ELog.i("Invalidate view");
        // Clears the stored list, so the next onResume fetches with the loading state. The fetch
        // only starts now if the fragment is resumed.
        setActivityEvents(null);
        if (isResumed()) {
            fetchData(true);
        }
    }

    private boolean isPrimaryChannel() {
        return mChannel.getClass() == DiscoveryRecommendedChannel.class;
    }

    /**
     * Carries the pagination it was started with, so the callbacks can tell a first-page fetch
     * (null) from a page append.
     */
    private static class ChannelFetchTask extends ApiTask<DiscoveryListFragment, DestinationApi.DestinationEventsList> {
        public ChannelFetchTask(@NonNull DiscoveryListFragment fragment, @NonNull DiscoveryChannel channel, @Nullable Pagination pagination) {
            super(fragment);
            mChannel = channel;
            mPagination = pagination;
        }

        @Override
        protected DestinationApi.DestinationEventsList onBackgroundThread() throws ConnectionException {
            // Runs on the background thread. A ConnectionException thrown here is delivered to
            // onMainThreadError.
            return AttendeeComponent.getComponent().destinationApi().channelEvents(mChannel, mPagination);
        }

        @NonNull
        DiscoveryChannel mChannel;
        @Nullable
        Pagination mPagination;

        @Override
        protected void onMainThread(@NonNull DiscoveryListFragment screen, DestinationApi.DestinationEventsList result) {
            screen.onFetchComplete(result, mPagination);
        }

        @Override
        protected void onMainThreadError(@NonNull DiscoveryListFragment screen, @NonNull ConnectionException error) {
            screen.onFetchFailed(error, mPagination);
        }

    }
}
