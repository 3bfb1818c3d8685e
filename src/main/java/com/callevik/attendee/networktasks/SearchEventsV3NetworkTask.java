/*
 * Supplies one page of event search results to the EventsListNetworkTask base class, which drives
 * paging and calls getEventsList with the page number.
 */
package com.callevik.attendee.networktasks;

import android.content.Context;
import android.support.annotation.NonNull;

import com.callevik.attendee.objects.PaginatedEventsList;
import com.callevik.attendee.objects.SearchParameters;
import com.callevik.shared.api.EventsApi;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.utilities.CallevikComponent;

public class SearchEventsV3NetworkTask extends EventsListNetworkTask {
	
	SearchParameters mSearch;

	public SearchEventsV3NetworkTask(Context context, @NonNull SearchParameters search,
			@NonNull PaginatedEventsList status) {
		super(context, status);
		mSearch = search;
	}

	@Override
	@NonNull
	protected EventsApi.EventsListResult getEventsList(PaginatedEventsList status, int page)
            throws ConnectionException {
		EventsApi eventsApi = CallevikComponent.getComponent().getEventsApi();
		// The page number is folded into the search parameters on each call, so one
		// SearchParameters object serves every page.
		return eventsApi.searchForEventsV3(mSearch.toParams(page));
	}
}
