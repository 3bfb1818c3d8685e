/*
 * Shows an event's description through the HtmlDescriptionFragment base and loads the text from
 * the events API when none is held. The description string survives recreation in the saved-state
 * bundle under "description". parentAvailable reports whether it is present, and
 * updateParentFromServer starts a GetEvent task. That task fetches the text off the main thread,
 * then on the main thread stores it and reports success or failure back to the base.
 */
package com.callevik.attendee.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.callevik.attendee.R;
import com.callevik.attendee.objects.DestinationEvent;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.utilities.ApiTask;
import com.callevik.shared.utilities.CallevikComponent;

public class CallevikEventDescriptionFragment extends HtmlDescriptionFragment<DestinationEvent> {
    /**
     * Null until restored from saved state or filled in by GetEvent; its nullness is all that
     * parentAvailable checks.
     */
    String mDescription;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(savedInstanceState != null) {
            mDescription = savedInstanceState.getString("description");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("description", mDescription);
    }

    @Override
    protected int getTitleResourceId() {
        return R.string.event_description_activity_title;
    }

    @Override
    protected String getHtmlTemplate() {
        // No template is supplied; the base receives only the raw description string.
        return null;
    }

    @Override
    protected String getHtmlDescription() {
        return mDescription;
    }

    @Override
    protected boolean parentAvailable() {
        return mDescription != null;
    }

    @Override
    protected void updateParentFromServer() {
        // The fragment's API object id is used as the event id for the description request.
        new GetEvent(this, getApiObjectId()).start();
    }

    /**
     * Static nested class, so it holds no implicit outer reference; the fragment goes to ApiTask's
     * constructor and comes back as a parameter to each main-thread callback.
     */
    private static class GetEvent extends ApiTask<CallevikEventDescriptionFragment, String> {
        String mEventId;

        public GetEvent(@NonNull CallevikEventDescriptionFragment fragment, String eventId) {
            super(fragment);
            mEventId = eventId;
        }

        @Override
        protected String onBackgroundThread() throws ConnectionException {
            return CallevikComponent.getComponent().getEventsApi().getEventDescription(mEventId);
        }

        @Override
        protected void onMainThread(@NonNull CallevikEventDescriptionFragment fragment, String result) {
            // Stored before parentUpdateSucceeded so that a read through getHtmlDescription during
            // that call already returns the fetched text.
            fragment.mDescription = result;
            fragment.parentUpdateSucceeded();
        }

        @Override
        protected void onMainThreadError(@NonNull CallevikEventDescriptionFragment fragment, @NonNull ConnectionException e) {
            fragment.parentUpdateFailed();
        }
    }
}
