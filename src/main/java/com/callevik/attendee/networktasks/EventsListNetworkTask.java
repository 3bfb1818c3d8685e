/*
 * Base for tasks that load the next page of an event list and post the updated list state. The
 * constructor stores the result of GsonParcelable.parcelClone applied to the given state, and
 * runInBackground works only on that stored object. It asks the subclass for page number plus one,
 * appends the returned events, and updates page, hasMore, location and totals. Every run posts
 * that object, with success set to false when a ConnectionException occurs.
 */
package com.callevik.attendee.networktasks;

import android.content.Context;
import android.support.annotation.NonNull;

import com.callevik.attendee.objects.PaginatedEventsList;
import com.callevik.shared.api.EventsApi;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.api.transport.ResultStatus;
import com.callevik.shared.networktasks.CallevikNetworkTask;
import com.callevik.shared.utilities.GsonParcelable;

import java.util.ArrayList;

/**
 * Parent class of tasks for retrieving a list of events from the server.
 */
abstract class EventsListNetworkTask extends CallevikNetworkTask {
	@NonNull private PaginatedEventsList mStatus;

	public EventsListNetworkTask(Context context, @NonNull PaginatedEventsList status) {
		super(context);
		mStatus = GsonParcelable.parcelClone(status);
	}

	@Override
	public void runInBackground() {
		try {
			// Requests the page after the stored one. For example, a state on page 2 asks for page
			// 3.
			EventsApi.EventsListResult result = getEventsList(mStatus, mStatus.getPage() + 1);

			// The list is created before any branch, so the posted state always has a non-null
			// event list, even when nothing is fetched.
			if (mStatus.getEvents() == null) {
				mStatus.setEvents(new ArrayList<>());
			}

			if (result == null) {
				// nothing more to fetch
				mStatus.setHasMore(false);
			} else {
				if (result.getEvents() == null || result.getPagination() == null) {
					// Thrown inside the same try, so a reply missing events or pagination is
					// posted as a failure and nothing from it is appended.
					throw new ConnectionException("malformed server response", ResultStatus.UNSUCCESS, 0);
				}
				mStatus.getEvents().addAll(result.getEvents());
				mStatus.setPage(result.getPagination().getPageNumber());
				// More pages remain while the returned page is below the page count. Page 3 of 5
				// gives true, and page 5 of 5 gives false.
				mStatus.setHasMore(result.getPagination().getPageNumber() < result.getPagination().getPageCount());
				mStatus.setLocation(result.getLocation());
				mStatus.setTotalResults(result.getPagination().getObjectCount());
			}

			// Top matches are replaced only when the reply carries them. Otherwise the earlier
			// ones stay.
			if (result != null && result.getTopMatchEvents() != null) {
				mStatus.setTopMatchEvents(new ArrayList<>(result.getTopMatchEvents()));
			}

			mStatus.setSuccess(true);
			post(mStatus);

		} catch (ConnectionException e) {
			mStatus.setSuccess(false);
			post(mStatus);
		}
	}

	protected abstract EventsApi.EventsListResult getEventsList(PaginatedEventsList currentTaskState, int nextPageNumber) throws ConnectionException;
}
