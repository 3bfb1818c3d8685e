package com.callevik.attendee.database;

import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.callevik.legacy.models.network.GsonParcelable;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Access codes can unlock tickets that are not generally available.
 * An Access Code may be locked to one or more ticket_classes,
 * or it may be locked to an entire event.
 */
public class AccessCode extends GsonParcelable implements OrganizerCode {
    /**
     * The creator builds instances reflectively from this class, so the protected no-arg
     * constructor must stay.
     */
    @SuppressWarnings({"unused", "WeakerAccess" })
    public static final Parcelable.Creator CREATOR = new GsonParcelable.Creator<>(AccessCode.class);

    /**
     * The code is non-null only by contract; nothing here checks that the JSON held it.
     */
    @SerializedName("code")
    @NonNull
    String mCode;
    @SerializedName("event_id")
    String mEventId;
    @SerializedName("resource_uri")
    String mResourceUri;
    @SerializedName("ticket_ids")
    List<String> mTicketIds;

    /**
     * Instances come only from Gson or the parcel creator.
     */
    protected AccessCode() {}

    @Override
    @NonNull
    public Type getType() {
        return Type.ACCESS;
    }

    @Override
    @NonNull
    public String getCode() {
        return mCode;
    }

    @Override
    public String getResourceUri() {
        return mResourceUri;
    }

    @Override
    public List<String> getTicketIds() {
        return mTicketIds;
    }

    @Override
    public String getEventId() {
        return mEventId;
    }
}
