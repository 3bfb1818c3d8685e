/*
 * Represents one feed entry, tagged with a Type that Gson reads from the type key. A null type
 * reads as UNKNOWN, and an UNKNOWN item passes the expansion check without its event being
 * inspected. Only EVENT items require and check an event.
 */
package com.callevik.attendee.objects;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.callevik.shared.api.transport.HasExpansions;
import com.google.gson.annotations.SerializedName;

public class DestinationFeedItem implements HasExpansions {

    @SerializedName("event")
    DestinationEvent mEvent;

    @SerializedName("type")
    Type mType;

    public static final String EXPANSIONS = "event.image";

    protected DestinationFeedItem() {}

    /**
     * Sets the type explicitly so getType reports EVENT and the expansion check validates the
     * wrapped event.
     */
    public static DestinationFeedItem forEvent(DestinationEvent event) {
        DestinationFeedItem item = new DestinationFeedItem();
        item.mType = Type.EVENT;
        item.mEvent = event;
        return item;
    }

    @NonNull
    public Type getType() {
        // Maps a null type to UNKNOWN so the switch in checkProperlyExpanded never receives null.
        return mType == null ? Type.UNKNOWN : mType;
    }

    @Nullable
    public DestinationEvent getEvent() {
        return mEvent;
    }

    @Override
    public void checkProperlyExpanded(boolean inList) throws ExpansionException {
        switch(getType()) {
            case EVENT:
                if (mEvent == null) {
                    throw new ExpansionException("event");
                }
                mEvent.checkProperlyExpanded(inList);
                break;
            case UNKNOWN:
            default:
                // Nothing to check here
        }
    }

    /**
     * Only EVENT has a SerializedName; UNKNOWN is the fallback that getType returns.
     */
    public enum Type {
        @SerializedName("event")
        EVENT, UNKNOWN
    }
}
