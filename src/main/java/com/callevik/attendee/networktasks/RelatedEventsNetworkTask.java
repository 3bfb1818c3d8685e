/*
 * Fetches an event's related events through the shared EventsApi and posts the response, or an
 * empty response on a connection failure.
 */
package com.callevik.attendee.networktasks;

import android.content.Context;

import com.callevik.shared.api.EventsApi;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.networktasks.CallevikNetworkTask;
import com.callevik.shared.utilities.CallevikComponent;

/**
 * Loads related events for an event
 */
public class RelatedEventsNetworkTask extends CallevikNetworkTask
{

    private final String mEventId;

    public RelatedEventsNetworkTask(Context context, String eventId) {
        super(context);
        mEventId = eventId;
    }

    @Override
    public void runInBackground()
    {
        try
        {
            EventsApi eventsApi = CallevikComponent.getComponent().getEventsApi();
            EventsApi.RelatedEventsResponse related = eventsApi.relatedEvents(mEventId);

            post(related);
        }
        catch (ConnectionException e)
        {
			// On failure a response carrying only the event id, with every other field null, is
			// posted, so listeners still learn which event the request was for.
			post(new EventsApi.RelatedEventsResponse(mEventId, null, null, null));
		}
    }
}
