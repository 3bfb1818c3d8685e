/*
 * Fetches one event's details through the EventsApi from CallevikComponent and posts a Response to
 * the event bus. On success, the Response carries the event and SUCCESS. On a ConnectionException,
 * it carries the exception's status and a null event.
 */
package com.callevik.attendee.networktasks;

import android.content.Context;
import android.text.TextUtils;

import com.callevik.attendee.api.ConnectionException;
import com.callevik.attendee.api.EventsApi;
import com.callevik.attendee.database.NewEventDetails;
import com.callevik.ngapi.ResultStatus;
import com.callevik.shared.utils.CallevikComponent;

/**
 * Asynchronously gets event details from api.
 */
public class EventGetNetworkTask extends CallevikNetworkTask {
    public static class Response {
        public ResultStatus status;
        public String eventId;
        public NewEventDetails event;

        public Response(String eventId, ResultStatus status, NewEventDetails event) {
            this.eventId = eventId;
            this.event = event;
            this.status = status;
        }

        /**
         * Every fetch posts to the same bus, so a subscriber uses this to skip responses meant for
         * other events. TextUtils.equals treats two nulls as equal.
         */
        public boolean isForEvent(String eventId) {
            return TextUtils.equals(this.eventId, eventId);
        }

        /**
         * Only SUCCESS counts. Any other status, including null, is a failure.
         */
        public boolean isSuccess() {
            return status == ResultStatus.SUCCESS;
        }
    }
    private static final String TAG = EventGetNetworkTask.class.getSimpleName();

    private String mEventId;

    public static void get(Context context, String eventId) {
        new EventGetNetworkTask(context, eventId).enqueue();
    }

    public EventGetNetworkTask(Context context, String eventId) {
        super(context);
        mEventId = eventId;
    }

    @Override
    public void runInBackground() {
        try {
            // Only ConnectionException is caught. Any other exception ends the task without a
            // Response being posted.
            EventsApi eventsApi = CallevikComponent.getComponent().getEventsApi();
            NewEventDetails event = eventsApi.getV3Event(mEventId);
            post(new Response(mEventId, ResultStatus.SUCCESS, event));
        } catch (ConnectionException e) {
            post(new Response(mEventId, e.getStatus(), null));
        }
    }
}
