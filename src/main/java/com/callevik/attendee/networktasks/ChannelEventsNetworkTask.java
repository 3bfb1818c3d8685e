/*
 * Fetches one page of a discovery channel's events as an events-list task: getEventsList, given a
 * page number, answers it with ChannelApi.channelEvents for the channel stored at construction.
 */
package com.callevik.attendee.networktasks;

import android.content.Context;
import android.support.annotation.NonNull;

import com.callevik.attendee.api.ChannelApi;
import com.callevik.attendee.channels.DiscoveryChannel;
import com.callevik.attendee.objects.PaginatedEventsList;
import com.callevik.shared.api.EventsApi;
import com.callevik.shared.api.transport.ConnectionException;

/**
 * Get events that associated with channel
 * Data returned will be injected into provided PaginatedEventsList
 */
public class ChannelEventsNetworkTask extends EventsListNetworkTask {
	public static final String EVENTS_SEARCH_ENDPOINT = "/events/search/";

	/**
	 * Held for the task's lifetime so each page request targets the same channel.
	 */
	private DiscoveryChannel mChannel;

	public ChannelEventsNetworkTask(Context context, @NonNull DiscoveryChannel channel, @NonNull PaginatedEventsList status) {
		super(context, status);
		mChannel = channel;
	}

	@Override
	protected EventsApi.EventsListResult getEventsList(PaginatedEventsList status, int page) throws ConnectionException {
		EventsApi.EventsListResult eventsListResult;
		// The status argument is not used; only the channel and page shape the request.
		eventsListResult = new ChannelApi(getContext()).channelEvents(mChannel, page);
		return eventsListResult;
	}


}
