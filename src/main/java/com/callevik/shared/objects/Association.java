/*
 * Gson-mapped link between a barcode and a typed value within an event. checkProperlyExpanded
 * rejects a parsed record that is missing its id, event id, barcode or change date.
 */
package com.callevik.shared.objects;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.callevik.legacy.models.network.HasExpansions;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Association implements HasExpansions {

    private static final String RACE_BIB = "RACE_BIB";
    private static final String WRISTBAND = "WRISTBAND";

    public enum Type {
        @SerializedName("RACE_BIB") RACE_BIB("RACE_BIB"),
        @SerializedName("WRISTBAND") WRISTBAND("WRISTBAND"),
        OTHER("OTHER");

        private final String mValue;
        Type(String value) {
            mValue = value;
        }

        @NonNull
        public String getValue() {
            return mValue;
        }
    }

    @SerializedName("id")
    @NonNull
    protected String mId;

    @SerializedName("event_id")
    @NonNull
    protected String mEventId;

    @SerializedName("barcode")
    @NonNull
    protected String mBarcodeNumber;

    @SerializedName("value")
    @Nullable
    protected String mValue;

    @SerializedName("type")
    @Nullable
    protected Type mType;

    @SerializedName("active")
    protected boolean mActive;

    @SerializedName("changed")
    @NonNull
    protected Date mChanged;

    /**
     * Empty constructor used when Gson builds the object from JSON.
     */
    public Association() {
    }

    /**
     * Builds a client-side record that is active and stamped with the current time. mId stays
     * unset, so this object fails checkProperlyExpanded until an id is filled in.
     */
    public Association(@NonNull String eventId, @NonNull String barcodeNumber,
                       @NonNull String value, @NonNull Type type) {
        mEventId = eventId;
        mBarcodeNumber = barcodeNumber;
        mValue = value;
        mType = type;
        mActive = true;
        mChanged = new Date();
    }

    @NonNull
    public String getId() {
        return mId;
    }

    @Nullable
    public String getValue() {
        return mValue;
    }

    @NonNull
    public String getBarcodeNumber() {
        return mBarcodeNumber;
    }

    @NonNull
    public String getEventId() {
        return mEventId;
    }

    /**
     * Maps a null type to OTHER so callers never get null here.
     */
    @NonNull
    public Type getType() {
        return mType != null ? mType : Type.OTHER;
    }

    public boolean isActive() {
        return mActive;
    }

    @NonNull
    public Date getChanged() {
        return mChanged;
    }

    @Override
    public void checkProperlyExpanded(boolean optional) throws ExpansionException {
        // Checks run in order, so the exception names the first missing field among id, event_id,
        // barcode and changed. Value, type and active are not required.
        if (TextUtils.isEmpty(mId)) {
            throw new ExpansionException(null, "id");
        }
        if (TextUtils.isEmpty(mEventId)) {
            throw new ExpansionException(null, "event_id");
        }
        if (TextUtils.isEmpty(mBarcodeNumber)) {
            throw new ExpansionException(null, "barcode");
        }
        if (mChanged == null) {
            throw new ExpansionException(null, "changed");
        }
    }
}
