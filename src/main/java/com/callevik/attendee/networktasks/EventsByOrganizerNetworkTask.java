/*
 * Loads the next page of an organizer's events into a shared EventsByOrganizer holder and posts
 * that holder to the event bus. The holder's pagination decides which page to ask for, and new
 * events are appended. Repeated calls therefore page through the list one page at a time. The same
 * object is posted whether a page was added, no pages were left, or the request failed.
 */
package com.callevik.attendee.networktasks;

import android.content.Context;

import com.callevik.attendee.api.ConnectionException;
import com.callevik.attendee.api.EventsApi;
import com.callevik.attendee.api.OrganizerApi;
import com.callevik.attendee.database.EventsByOrganizer;
import com.callevik.ngapi.ResultStatus;
import com.callevik.utilities.ELog;

public class EventsByOrganizerNetworkTask extends CallevikNetworkTask {

    private static final String TAG = EventsByOrganizerNetworkTask.class.getName();
    private static final int PAGE_SIZE = 20;
    private final EventsByOrganizer mEventsByOrganizer;

    public EventsByOrganizerNetworkTask(Context context, EventsByOrganizer eventsByOrganizer) {
        super(context);
        mEventsByOrganizer = eventsByOrganizer;
    }

    public static void fetchEvents(Context context, EventsByOrganizer eventsByOrganizer) {
        new EventsByOrganizerNetworkTask(context, eventsByOrganizer).enqueue();
    }

    @Override
    public void runInBackground() {
        try {
            int pageNumber = 1;
            // With no pagination yet, page 1 is fetched. Once the page number reaches the page
            // count, the holder is posted unchanged and no request is made. For example, page 2 of
            // 5 fetches page 3, while page 5 of 5 stops.
            if (mEventsByOrganizer.getPagination() != null) {
                if (mEventsByOrganizer.getPagination().getPageNumber() >= mEventsByOrganizer.getPagination().getPageCount()) {
                    post(mEventsByOrganizer);
                    return;
                }
                pageNumber = 1 + mEventsByOrganizer.getPagination().getPageNumber();
            }

            OrganizerApi api = new OrganizerApi(getContext());
            EventsApi.EventsListResult result = api.getEventsByOrganizer(mEventsByOrganizer.getOrganizerId(), mEventsByOrganizer.isPastEvents(), pageNumber, PAGE_SIZE);
            // A null result leaves pagination, events and status as they were, but the holder is
            // still posted below.
            if(result != null) {
                mEventsByOrganizer.setPagination(result.getPagination());
                mEventsByOrganizer.addEvents(result.getEvents());
                mEventsByOrganizer.setStatus(ResultStatus.SUCCESS);
            }

        } catch (ConnectionException e) {
            ELog.w(TAG, "fetching events by Organizer has failed: " + e.getHttpStatusCode());
            // The status from the exception replaces the previous one, and events already loaded
            // are kept.
            mEventsByOrganizer.setStatus(e.getStatus());
        }

        post(mEventsByOrganizer);
    }
}
