/*
 * Feeds an event's HTML template and description to HtmlDescriptionFragment. When they are needed
 * it fetches event details, and it applies an EventFetched result only when the event id matches.
 * Both getters return null until an event with a non-empty description is set, because
 * parentAvailable gates them. Opening the screen for the first time logs a LEARN_MORE analytics
 * event.
 */
package com.callevik.attendee.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.callevik.attendee.R;
import com.callevik.attendee.networktasks.EventFetchingNetworkTask;
import com.callevik.attendee.utils.Analytics;
import com.callevik.ngapi.objects.EventDetail;

/**
 * Provides a subclass of HtmlDescriptionFragment that will handle getting event descriptions.
 *
 */
public class EventDescriptionFragment extends HtmlDescriptionFragment<EventDetail> {
    private static final String TAG =  EventDescriptionFragment.class.getSimpleName();

    @Override
    protected int getTitleResourceId() {
        return R.string.event_description_activity_title;
    }

    public EventDetail getEvent() {
        return getApiObject();
    }

    public String getEventId() {
        return getApiObjectId();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(EventFetchingNetworkTask.EventFetched eventFetched) {
        // Results for other events are ignored; TextUtils.equals also treats two null ids as
        // equal.
        if (TextUtils.equals(eventFetched.getEventId(), getEventId())) {
            if(eventFetched.getEvent() != null) {
                setApiObject(eventFetched.getEvent());
                parentUpdateSucceeded();
            } else {
                Toast.makeText(getActivity(), R.string.event_detail_failure_to_load_event, Toast.LENGTH_LONG).show();
                // A null event counts as a failed load: the user sees a toast and the base class
                // is told the update failed.
                parentUpdateFailed();
            }
        }
    }

    @Override
    public void onFirstOpen() {
        super.onFirstOpen();
        //Title and Event ID as label, Event ID as value
        if (getEvent() != null) {
            Analytics.logGAEvent(getActivity(), Analytics.GACategory.LISTING, Analytics.GAAction.LEARN_MORE, getEvent().getEventTitle() + " - " + getEventId(), getEventId());
        } else {
            Analytics.logGAEvent(getActivity(), Analytics.GACategory.LISTING, Analytics.GAAction.LEARN_MORE, getEventId(), getEventId());
        }
    }

    @Override
    protected String getHtmlTemplate() {
        return parentAvailable() ? getEvent().getHtmlTemplate() : null;
    }

    @Override
    protected String getHtmlDescription() {
        return parentAvailable() ? getEvent().getHtmlDescription() : null;
    }

    @Override
    protected boolean parentAvailable() {
        // An event whose description is empty counts as unavailable, so both getters return null
        // for it.
        return getEvent() != null && !TextUtils.isEmpty(getEvent().getHtmlDescription());
    }

    @Override
    protected void updateParentFromServer() {
        // Fetches with the stored referrer and an empty string as the last argument, where the map
        // fragment passes getDiscountCode().
        EventFetchingNetworkTask.fetchEventDetails(getActivity(), getEventId(), getReferrer(), "");
    }
}
