/*
 * Lists the current user's curatable collections that do not yet contain the shown event, and
 * starts an update when a row is tapped. onResume either fetches or re-renders cached lists.
 * CollectionsApiTask loads, on a background thread, one page of all collections, and on a first
 * load every page of the collections already holding the event. It passes the result to
 * loadComplete, which stores or appends it and calls render to rebuild the adapter rows and an
 * optional load-more row. Both lists are saved in instance state, so recreation renders without a
 * refetch. UpdateCollectionTask shows a saving state, calls the API and then goes back with the
 * event as result.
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
import com.callevik.attendee.adapters.CommonAdapter;
import com.callevik.attendee.adapters.DestinationAdapter;
import com.callevik.attendee.api.CollectionApi;
import com.callevik.attendee.databinding.AddToCollectionFragmentBinding;
import com.callevik.attendee.databinding.AddToCollectionRowBinding;
import com.callevik.attendee.objects.Collection;
import com.callevik.attendee.objects.DestinationEvent;
import com.callevik.attendee.utilities.AttendeeComponent;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.fragments.CommonDataBindingFragment;
import com.callevik.shared.fragments.ModalFragment;
import com.callevik.shared.networktasks.UserProfileNetworkTask;
import com.callevik.shared.objects.Pagination;
import com.callevik.shared.objects.UserProfile;
import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.ApiTask;
import com.callevik.shared.utilities.ScreenBuilder;

/**
 * This class displays the user's collections that the event hasn't been added to yet, and lets
 * a user add this event to one of them.
 */
@ModalFragment
public class AddToCollectionFragment extends CommonDataBindingFragment<AddToCollectionFragmentBinding, DestinationEvent> {

	private static final String BUNDLE_COLLECTIONS = "bundle_collections_list";
	private static final String BUNDLE_EVENT_COLLECTIONS = "bundle_event_collections_list";

	DestinationAdapter mAdapter;

	/**
	 * Accumulated pages of the user's collections; null means nothing has been loaded, which
	 * onResume uses to decide whether to fetch.
	 */
	CollectionApi.CollectionsList mCollectionsList;
	/**
	 * Every collection that already holds the event, gathered across all pages; render uses it to
	 * filter rows.
	 */
	CollectionApi.CollectionsList mEventCollections;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mAdapter = new DestinationAdapter(getGACategory());

		// Both lists may come back null if state was saved before the first load finished.
		if(savedInstanceState != null) {
			mCollectionsList = savedInstanceState.getParcelable(BUNDLE_COLLECTIONS);
			mEventCollections = savedInstanceState.getParcelable(BUNDLE_EVENT_COLLECTIONS);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable(BUNDLE_COLLECTIONS, mCollectionsList);
		outState.putParcelable(BUNDLE_EVENT_COLLECTIONS, mEventCollections);
	}

	@NonNull
	@Override
	protected AddToCollectionFragmentBinding createBinding(LayoutInflater inflater, ViewGroup convertView) {
		AddToCollectionFragmentBinding binding = AddToCollectionFragmentBinding.inflate(inflater, convertView, false);
		binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
		binding.recyclerview.setAdapter(mAdapter);
		// The create button opens EditCollectionFragment with this event's id, replacing the
		// current screen.
		binding.create.setOnClickListener(view ->
			ScreenBuilder.build(EditCollectionFragment.class)
				.putExtra("event_id",
						getApiObjectId())
					.setGaCategory(getGACategory())
					.replace(getActivity()));
		return binding;
	}

	@Override
	public void onResume() {
		super.onResume();
		// No cached list means a full fetch with the loading state; otherwise the restored or
		// earlier data is simply redrawn.
		if (mCollectionsList == null) {
			fetch(true);
		} else {
			render();
		}
	}

	void loadFailed(ConnectionException exception) {
		if (mBinding != null) {
			// Retry restarts from the first page and shows the loading state again.
			mBinding.stateLayout.showNetworkError(exception, view -> fetch(true));
		}
	}

	void render() {
		if(mBinding != null) {

			DestinationAdapter.Builder builder = new DestinationAdapter.Builder();

			// Keeps only collections not holding the event, by the Collection's contains equality:
			// with A, B and C where the event is in B, rows are A and C. Because of this filter,
			// each row gets alreadyAdded false.
			for (Collection collection : mCollectionsList.getCollections()) {
				final boolean alreadyAdded = mEventCollections.getCollections().contains(collection);
				if(!alreadyAdded) {
					builder.addRow(new AddToCollectionRow(false, collection, alreadyAdded));
				}
			}

			// If there is a next page, add a "Load More" feed row to trigger task to load more
			if (mCollectionsList.getPagination().getContinuationToken() != null) {
				// Starts the next page only while getApiTasks() is empty, so repeated taps do not
				// fetch the same page twice. The current pagination makes loadComplete append the
				// result.
				builder.addLoadMoreRow(view -> {
						if (getApiTasks().isEmpty()) {
							if(getApiObject() != null) {
								new CollectionsApiTask(this, getApiObject(), mCollectionsList.getPagination()).start();
							}
						}
				});
			}

			mAdapter.setFeed(builder);

			// If there are no collections to show, show empty state. Otherwise, show data!
			if(mAdapter.getItemCount() == 0) {
				mBinding.stateLayout.showEmptyState(R.drawable.ic_bug_24dp, getString(R.string.collection_no_events));
			} else {
				mBinding.stateLayout.showContentState();
			}
		}
	}

	protected void rowClicked(Collection collection, boolean alreadyAdded) {
		if(mBinding != null) {
			new UpdateCollectionTask(this, getApiObject(), collection, alreadyAdded).start();
		}
	}

	/**
	 * Retrieve all of a user's collections
	 * @param displayLoadingState show loading state
	 */
	protected void fetch(boolean displayLoadingState) {
		if (displayLoadingState && mBinding != null) {
			mBinding.stateLayout.showLoadingState();
		}
		// A null pagination marks a first load: the task also gathers the event's collections, and
		// loadComplete replaces the lists instead of appending.
		new CollectionsApiTask(this, getApiObject(), null).start();
	}

	void loadComplete(CollectionData collectionData, Pagination pagination) {
		// This is the pagination the task was started with, not one from the response.
		if(pagination == null) {
			// This is this first load so there is no paging information
			mCollectionsList = collectionData.allCollections;
			mEventCollections = collectionData.eventCollections;
		} else {
			// This is a load more and so should be appended to the bottom of the list
			mCollectionsList.addCollections(collectionData.allCollections);
		}
		render();
	}

	static class CollectionsApiTask extends ApiTask<AddToCollectionFragment, CollectionData> {

		@Nullable
		Pagination mPagination;
        @NonNull
        DestinationEvent mEvent;

		public CollectionsApiTask(@NonNull AddToCollectionFragment addToCollectionFragment, @NonNull DestinationEvent attendee, @Nullable Pagination pagination) {
			super(addToCollectionFragment);
			mPagination = pagination;
            mEvent  = attendee;
		}

		@Override
		protected CollectionData onBackgroundThread() throws ConnectionException {
			UserProfile profile = UserProfileNetworkTask.currentProfile(getContext());
			// One page of the collections this profile can curate, with no event passed,
			// continuing from mPagination when given.
			CollectionApi.CollectionsList allCollections = AttendeeComponent.getComponent().collectionApi().getCollections(null, profile, CollectionApi.Filter.CAN_CURATE, mPagination);

			// If it is the first call (ie no pagination) call for retrieval of event collections
			if(mPagination == null) {

				// Retrieve all the collections this event is currently in
				CollectionApi.CollectionsList eventCollections = null;
				// Keeps requesting while the accumulated list reports a continuation token, using
				// its pagination as the cursor, so the event's collections are complete before
				// render filters.
				while(eventCollections == null || eventCollections.getPagination().getContinuationToken() != null) {
					CollectionApi.CollectionsList currentCollectionList = AttendeeComponent.getComponent().collectionApi().getCollections(mEvent, profile, CollectionApi.Filter.CAN_CURATE, eventCollections == null ? null : eventCollections.getPagination());
					if(eventCollections == null) {
						eventCollections = currentCollectionList;
					} else {
						eventCollections.addCollections(currentCollectionList);
					}
				}

				return new CollectionData(allCollections, eventCollections);
			}
			// A load-more returns no event collections; loadComplete ignores that field in this
			// case.
			return new CollectionData(allCollections, null);
		}

		@Override
		protected void onMainThread(@NonNull AddToCollectionFragment addToCollectionFragment, CollectionData collections) {
			// Passes the task's own pagination so loadComplete can tell a first load from a
			// load-more.
			addToCollectionFragment.loadComplete(collections, mPagination);
		}

		@Override
		protected void onMainThreadError(@NonNull AddToCollectionFragment addToCollectionFragment, @NonNull ConnectionException e) {
			addToCollectionFragment.loadFailed(e);
		}
	}

    /**
     * Simple class to wrap all of a user's collections, and those collections that an event has been added to, into one object.
     */
	protected static class CollectionData {
		/**
		 * eventCollections is null for load-more results.
		 */
		CollectionApi.CollectionsList allCollections;
		CollectionApi.CollectionsList eventCollections;

		public CollectionData(CollectionApi.CollectionsList allCollections, CollectionApi.CollectionsList eventCollections) {
			this.allCollections = allCollections;
			this.eventCollections = eventCollections;
		}
	}

	/**
	 * Row showing one of the user's collections.
	 */
	class AddToCollectionRow extends CommonAdapter.FeedRow<AddToCollectionRowBinding> {

		Collection mCollection;
		boolean mIsAdded;
		public AddToCollectionRow(boolean spaceAbove, Collection collection, boolean isAdded) {
			super(spaceAbove, AddToCollectionRowBinding.class);
			this.mCollection = collection;
			this.mIsAdded = isAdded;
		}

		@Override
		public void bindHolder(CommonAdapter.FeedViewHolder<AddToCollectionRowBinding> holder, Analytics.GACategory category) {
			holder.getBinding().setCollection(mCollection);
			// INVISIBLE rather than GONE keeps the icon's space, so rows stay aligned whether
			// added or not.
			holder.getBinding().image.setVisibility(mIsAdded ? View.VISIBLE : View.INVISIBLE);
			// Passes the row's added flag so UpdateCollectionTask chooses between removing and
			// adding.
			holder.itemView.setOnClickListener(view -> rowClicked(mCollection, mIsAdded));
		}
	}

    /**
     * This ApiTask adds the event to, or removes it from, one of the user's collections
     */
	public static class UpdateCollectionTask extends ApiTask<AddToCollectionFragment, Void> {

		DestinationEvent mEvent;
		Collection mCollection;
        boolean mAlreadyAdded;

        public UpdateCollectionTask(@NonNull AddToCollectionFragment addToCollectionFragment, DestinationEvent event, Collection collection, Boolean alreadyAdded) {
			super(addToCollectionFragment);
			mEvent = event;
			mCollection = collection;
			mAlreadyAdded = alreadyAdded;
			// Shows the saving state as soon as the task is built, before its background work
			// runs.
			if(addToCollectionFragment.mBinding != null) {
				addToCollectionFragment.mBinding.stateLayout.showSavingState();
			}
		}

		@Override
		protected Void onBackgroundThread() throws ConnectionException {
			// Removes the event when the collection already holds it, otherwise adds it.
			if (mAlreadyAdded) {
				AttendeeComponent.getComponent().collectionApi().removeEventFromCollection(mCollection, mEvent);
			} else {
				AttendeeComponent.getComponent().collectionApi().addEventToCollection(mCollection, mEvent);
			}
			return null;
		}

		@Override
		protected void onMainThread(@NonNull AddToCollectionFragment addToCollectionFragment, Void takeActionCollection) {
			// On success leaves this screen and hands the event back as the result.
			addToCollectionFragment.goBackWithResult(addToCollectionFragment.getApiObject());
		}

		@Override
		protected void onMainThreadError(@NonNull AddToCollectionFragment addToCollectionFragment, @NonNull ConnectionException e) {
			if (addToCollectionFragment.mBinding != null) {
				// Retry builds a fresh task with the same arguments, which shows the saving state
				// again.
				addToCollectionFragment.mBinding.stateLayout.showNetworkError(e, view ->
						new UpdateCollectionTask(addToCollectionFragment, mEvent, mCollection, mAlreadyAdded).start());
			}
		}
	}
}
