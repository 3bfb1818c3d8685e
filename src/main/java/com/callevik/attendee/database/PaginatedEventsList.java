package com.callevik.attendee.database;

import android.os.Parcelable;

import com.callevik.attendee.api.EventsApi;
import com.callevik.utilities.GsonParcelable;

import java.util.List;
import java.util.UUID;

/**
 * A wrapper around a page of results from the event search api.
 */
public class PaginatedEventsList extends GsonParcelable {
    public static final Parcelable.Creator CREATOR = new GsonParcelable.Creator(PaginatedEventsList.class);
    /**
     * Page of the results that this instance represents
     */
    protected int mPage;
    /**
     * List of results for this page.
     */
    protected List<NewEventDetails> mEvents;
    /**
     * Whether the last request for a page of results succeeded
     */
    protected boolean mSuccess;
    /**
     * Whether or not one can call request next page to load more results
     */
    protected boolean mHasMore;
    /**
     * The location which was searched against
     */
    protected EventsApi.SearchLocation mLocation;

    /**
     * Uniquely identifies this instance
     */
    protected String mUniqueId;

    /**
     * Set to -1 by clear, which means the total is not yet known.
     */
    protected int mTotal;

    /**
     * List of events that matched the search more relevantly than the results listed in mEvents
     * due to them possibly not matching the search location.
     */
    protected List<NewEventDetails> mTopMatchEvents;

    public PaginatedEventsList() {
        // Each instance gets a random id, which is the only thing equals compares.
        mUniqueId = UUID.randomUUID().toString();
        clear();
    }

    /**
     * Page of results this list represents,
     * or 0 if no results have been loaded for this list
     *
     * @return results page
     */
    public int getPage() {
        return this.mPage;
    }

    public List<NewEventDetails> getEvents() {
        return this.mEvents;
    }

    public boolean isSuccess() {
        return this.mSuccess;
    }

    public boolean hasMore() {
        return this.mHasMore;
    }

    public EventsApi.SearchLocation getLocation() {
        return this.mLocation;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null || !(other instanceof PaginatedEventsList)) {
            return false;
        } else {
            // Lists are equal only when their unique ids match, whatever their contents; hashCode
            // is not overridden to match.
            return ((PaginatedEventsList) other).mUniqueId.equals(this.mUniqueId);
        }
    }

    /**
     * Resets the page to 0, the result lists to null, success to true and the total to -1
     */
    public void clear() {
        this.mPage = 0;
        this.mEvents = null;
        this.mTopMatchEvents = null;
        // Success is reset to true, so a cleared list does not report an earlier failure.
        this.mSuccess = true;
        this.mTotal = -1;
    }

    public void setEvents(List<NewEventDetails> newEvents) {
        this.mEvents = newEvents;
    }

    public void setPage(int page) {
        this.mPage = page;
    }

    public void setLocation(EventsApi.SearchLocation location) {
        this.mLocation = location;
    }

    public void setSuccess(boolean success) {
        mSuccess = success;
    }

    public void setHasMore(boolean hasMore) {
        mHasMore = hasMore;
    }

    /**
     * Replacing the id changes which lists this instance equals.
     */
    public void setUniqueId(String id) {
        mUniqueId = id;
    }

    public String getUniqueId() {
        return mUniqueId;
    }

    public int getTotalResults() {
        return mTotal;
    }

    public void setTotalResults(int total) {
        mTotal = total;
    }

    /**
     * @return List of events that matched the search more relevantly than the results listed in mEvents
     * due to them possibly not matching the search location.
     */
    public List<NewEventDetails> getTopMatchEvents() {
        return mTopMatchEvents;
    }

    public void setTopMatchEvents(List<NewEventDetails> topMatchEvents) {
        mTopMatchEvents = topMatchEvents;
    }
}
