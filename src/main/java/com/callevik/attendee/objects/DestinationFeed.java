/*
 * Wraps the list of feed items returned by the API and is parcelled through GsonParcelable. The
 * expansion check requires the list to exist and then checks each item with inList set to true, so
 * nested events are validated as list entries whatever flag the feed itself was given.
 */
package com.callevik.attendee.objects;

import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.callevik.shared.api.transport.HasExpansions;
import com.callevik.shared.utilities.GsonParcelable;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DestinationFeed extends GsonParcelable implements HasExpansions {

    public static final Parcelable.Creator CREATOR = new GsonParcelable.Creator<>(DestinationFeed.class);

    @SerializedName("feed")
    List<DestinationFeedItem> mFeedItems;

    protected DestinationFeed() {}

    public DestinationFeed(List<DestinationFeedItem> feedItems) {
        mFeedItems = feedItems;
    }

    @NonNull
    public List<DestinationFeedItem> getFeedItems() {
        // Non-null holds once checkProperlyExpanded has passed. The public constructor stores the
        // given list as is.
        return mFeedItems;
    }

    @Override
    public void checkProperlyExpanded(boolean inList) throws ExpansionException {
        if (mFeedItems == null) {
            throw new ExpansionException("feed_items");
        }

        for (DestinationFeedItem feedItem : mFeedItems) {
            feedItem.checkProperlyExpanded(true);
        }
    }
}
