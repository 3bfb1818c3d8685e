/*
 * Wraps a list of access levels from JSON, each pairing an id with an access-data blob, and finds
 * the access data for a ticket class id. checkProperlyExpanded walks the tree top-down and throws
 * ExpansionException naming the first missing field. accessDataForTicketClass expects the list to
 * be present, which a passing check guarantees.
 */
package com.callevik.attendee.database;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.callevik.attendee.api.HasExpansions;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProximaData implements HasExpansions {

    public static final transient String TAG = ProximaData.class.getSimpleName();

    @SerializedName("access_levels")
    @NonNull
    List<AccessLevel> mAccessLevels;

    @Override
    public void checkProperlyExpanded(boolean listData) throws ExpansionException {
        if (mAccessLevels == null) {
            throw new ExpansionException("access_levels");
        }

        // Children are always checked with listData true, whatever value was passed in.
        for (AccessLevel accessLevel : mAccessLevels) {
            accessLevel.checkProperlyExpanded(true);
        }
    }

    /**
     * Linear scan returning the access data of the first level whose id equals the ticket class
     * id, or null when none matches; a null argument matches nothing.
     */
    @Nullable
    public AccessData accessDataForTicketClass(String ticketClassId) {
        for (AccessLevel accessLevel : mAccessLevels) {
            if (accessLevel.getAccessLevelId().equals(ticketClassId)) {
                return accessLevel.getAccessData();
            }
        }

        return null;
    }

    public static class AccessLevel implements HasExpansions {

        @SerializedName("id")
        @NonNull
        String mAccessLevelId;
        @SerializedName("access_data")
        @NonNull
        AccessData mAccessData;

        @Override
        public void checkProperlyExpanded(boolean listData) throws ExpansionException {
            // The id is checked before access_data, so when both are missing the exception names
            // id.
            if (mAccessLevelId == null) {
                throw new ExpansionException("id");
            }

            if (mAccessData == null) {
                throw new ExpansionException("access_data");
            }

            mAccessData.checkProperlyExpanded(true);
        }

        @NonNull
        public String getAccessLevelId() {
            return mAccessLevelId;
        }

        @NonNull
        public AccessData getAccessData() {
            return mAccessData;
        }
    }

    /**
     * Innermost node; it counts as expanded once its blob string is present.
     */
    public static class AccessData implements HasExpansions {

        @SerializedName("blob")
        @NonNull
        String mBlob;

        @NonNull
        public String getBlob() {
            return mBlob;
        }

        @Override
        public void checkProperlyExpanded(boolean listData) throws ExpansionException {
            if (mBlob == null) {
                throw new ExpansionException("blob");
            }
        }
    }
}
