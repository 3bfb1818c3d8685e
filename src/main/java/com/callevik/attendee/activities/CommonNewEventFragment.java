/*
 * Narrows the common fragment to new-event details, exposing its held object and id through
 * event-named accessors for subclasses.
 */
package com.callevik.attendee.activities;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.callevik.attendee.database.NewEventDetails;

public abstract class CommonNewEventFragment extends CommonFragment<NewEventDetails> {
    @Nullable
    protected NewEventDetails getEvent() {
        return getApiObject();
    }

    @NonNull
    protected String getEventId() {
        return getApiObjectId();
    }
}
