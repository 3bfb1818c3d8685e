/*
 * Holds one page of an events search: the page number, the event lists, the search location, a
 * success flag, a total count and a has-more flag. Each new instance gets a random UUID as its
 * unique id, then clear resets the paging fields. equals compares nothing but that id, so two
 * instances match only when they share an id, set at creation or through setUniqueId, whatever
 * their contents.
 */
package com.callevik.attendee.objects;

import android.os.Parcelable;

import com.callevik.shared.api.EventsApi;
import com.callevik.shared.objects.NewEventDetails;
import com.callevik.shared.utilities.GsonParcelable;

import java.util.List;
import java.util.UUID;

/**
 * Contains all of the information from an ngapi events search
 *
 */
public class PaginatedEventsList extends GsonParcelable {
    public static final Parcelable.Creator CREATOR = new GsonParcelable.Creator<>(PaginatedEventsList.class);

    protected int mPage;
    protected List<NewEventDetails> mEvents;
    protected List<NewEventDetails> mTopMatchEvents;
    protected EventsApi.SearchLocation mLocation;
    protected boolean mSuccess;
    /**
     * clear sets this to -1, and it stays -1 until setTotalResults stores a real count.
     */
    protected int mTotal;
    protected boolean mHasMore;
    /**
     * The only field equals compares.
     */
    protected String mUniqueId;

    /**
     * Assigns the id first, because clear does not set it. A new list therefore starts on page 0,
     * with null event lists and success true.
     */
    public PaginatedEventsList() {
        mUniqueId = UUID.randomUUID().toString();
        clear();
    }

    public int getPage() {
        return mPage;
    }

    public List<NewEventDetails> getEvents() {
        return mEvents;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public boolean hasMore() {
        return mHasMore;
    }

    public EventsApi.SearchLocation getLocation() {
        return mLocation;
    }

    /**
     * Compares only mUniqueId, so two lists with different events but the same id are equal, and
     * fresh instances with separate UUIDs are never equal.
     */
    @Override
    public boolean equals(Object object) {
        // Check if we match on our uniqueId and are the correct class
        return (object != null &&
                object instanceof PaginatedEventsList &&
                ((PaginatedEventsList)object).mUniqueId.equals(mUniqueId));
    }

    /**
     * Resets this data object
     */
    public void clear() {
        // mUniqueId, mLocation and mHasMore are not reset, so a cleared list keeps its identity,
        // location and has-more flag.
        mPage = 0;
        mEvents = null;
        mTopMatchEvents = null;
        // Resets to true, not false, so a cleared list reads as successful until setSuccess says
        // otherwise.
        mSuccess = true;
        mTotal = -1;
    }

    // Getters / Setters //

    public void setEvents(List<NewEventDetails> events) {
        mEvents = events;
    }

    public void setPage(int page) {
        mPage = page;
    }

    public void setLocation(EventsApi.SearchLocation location) {
        mLocation = location;
    }

    public void setSuccess(boolean success) {
        mSuccess = success;
    }

    public void setHasMore(boolean hasMore) {
        this.mHasMore = hasMore;
    }

    /**
     * Changes the identity that equals uses, which lets one instance match another built
     * elsewhere.
     */
    public void setUniqueId(String uniqueId) {
        this.mUniqueId = uniqueId;
    }

    public String getUniqueId() {
        return mUniqueId;
    }

    public int getTotalResults() {
        return mTotal;
    }

    public void setTotalResults(int total) {
        this.mTotal = total;
    }

    /**
     * @return the top match events list.
     */
    public List<NewEventDetails> getTopMatchEvents() {
        return mTopMatchEvents;
    }

    public void setTopMatchEvents(List<NewEventDetails> topMatchEvents) {
        this.mTopMatchEvents = topMatchEvents;
    }
}
