/*
 * Sends a message from the user to an event organizer. Callers use sendMessage, which builds the
 * task through the private constructor and enqueues it. runInBackground then makes one
 * OrganizerApi call and posts a SendOrganizerMessageResponse. Its success flag is the API's own
 * result, or false when a ConnectionException is thrown.
 */
package com.callevik.attendee.networktasks;

import android.content.Context;

import com.callevik.attendee.api.ConnectionException;
import com.callevik.attendee.api.OrganizerApi;

/**
 * Handles the networking for sending a message to an event organizer
 */
public class OrganizerMessageNetworkTask extends CallevikNetworkTask {

    private static final String TAG = OrganizerMessageNetworkTask.class.getSimpleName();

    private String mEventId;
    private String mOrganizerId;
    private String mName;
    private String mEmail;
    private String mBody;

    /**
     * Private, so tasks are only created and enqueued together through sendMessage.
     */
    private OrganizerMessageNetworkTask(
            Context context,
            String eventId,
            String organizerId,
            String name,
            String email,
            String body) {
        super(context);
        mEventId = eventId;
        mOrganizerId = organizerId;
        mName = name;
        mEmail = email;
        mBody = body;
    }

    public static void sendMessage(
            Context context,
            String eventId,
            String organizerId,
            String name,
            String email,
            String body) {
        // Values are passed through unchanged; nothing here checks for empty or null fields.
        new OrganizerMessageNetworkTask(
                context,
                eventId,
                organizerId,
                name,
                email,
                body
        ).enqueue();
    }

    @Override
    public void runInBackground() {
        OrganizerApi connection = new OrganizerApi(getContext());
        try {
            boolean success = connection.sendMessageToOrganizer(
                    mEventId,
                    mOrganizerId,
                    mName,
                    mEmail,
                    mBody);
            post(new SendOrganizerMessageResponse(success));
        } catch (ConnectionException e) {
            // Listeners see the same false for a network failure as for the server refusing the
            // message.
            post(new SendOrganizerMessageResponse(false));
        }
    }

    /**
     * Posted result of a send attempt.
     */
    public static class SendOrganizerMessageResponse {

        boolean success;

        public SendOrganizerMessageResponse(boolean success) {
            this.success = success;
        }

        public boolean isSuccess() {
            return success;
        }
    }
}
