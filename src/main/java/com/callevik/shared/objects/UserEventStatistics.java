/*
 * Holds three JSON flags telling whether the user has any events, a published event and a
 * published paid event; each stays false when its key is absent.
 */
package com.callevik.shared.objects;

import android.support.annotation.VisibleForTesting;

import com.google.gson.annotations.SerializedName;

public class UserEventStatistics {

    @SerializedName("has_any_events")
    boolean mHasAnyEvents;

    @SerializedName("has_published_event")
    boolean mHasPublishedEvent;

    @SerializedName("has_published_paid_event")
    boolean mHasPublishedPaidEvent;

    public boolean getHasAnyEvents() {
        return mHasAnyEvents;
    }

    public boolean getHasPublishedEvent() {
        return mHasPublishedEvent;
    }

    public boolean getHasPublishedPaidEvent() {
        return mHasPublishedPaidEvent;
    }

    /**
     * Only this flag can be set, and only for tests.
     */
    @VisibleForTesting
    public void setHasAnyEvents(boolean hasAnyEvents) {
        this.mHasAnyEvents = hasAnyEvents;
    }
}
