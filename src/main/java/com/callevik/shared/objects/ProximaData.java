/*
 * Maps access level ids to access data blobs read from JSON by Gson. checkProperlyExpanded walks
 * from the list to each level and then to its data, throwing on the first missing field. Once it
 * passes, accessDataForTicketClass can look up a level by id without meeting null fields.
 */
package com.callevik.shared.objects;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.callevik.shared.api.transport.HasExpansions;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProximaData implements HasExpansions {

    /**
     * Must be non-null once checked; an empty list is allowed and makes every lookup return null.
     */
    @SerializedName("access_levels")
    @NonNull
    List<AccessLevel> mAccessLevels;

    protected ProximaData() {}

    @VisibleForTesting
    public ProximaData(@NonNull List<AccessLevel> accessLevels) {
        mAccessLevels = accessLevels;
    }

    @Override
    public void checkProperlyExpanded(boolean inList) throws ExpansionException {
        if (mAccessLevels == null) {
            throw new ExpansionException("access_levels");
        }
        for (AccessLevel accessLevel : mAccessLevels) {
            // Nested entries are always checked as list items, whatever inList the caller passed.
            accessLevel.checkProperlyExpanded(true);
        }
    }

    @Nullable
    public AccessData accessDataForTicketClass(String ticketClassId) {
        for (AccessLevel accessLevel : mAccessLevels) {
            // Returns the data of the first level whose id equals the argument; a null argument
            // never equals a String, so it yields null.
            if (accessLevel.getAccessLevelId().equals(ticketClassId)) {
                return accessLevel.getAccessData();
            }
        }
        return null;
    }

    @Deprecated
    public static class AccessLevel implements HasExpansions {
        @SerializedName("id")
        @NonNull
        String mAccessLevelId;
        @SerializedName("access_data")
        @NonNull
        AccessData mAccessData;

        protected AccessLevel() {}

        @VisibleForTesting
        public AccessLevel(String ticketClassId, AccessData accessData) {
            mAccessLevelId = ticketClassId;
            mAccessData = accessData;
        }

        @Override
        public void checkProperlyExpanded(boolean inList) throws ExpansionException {
            if (mAccessLevelId == null) {
                throw new ExpansionException("id");
            }
            if (mAccessData == null) {
                throw new ExpansionException("access_data");
            }

            // The data is validated only after both fields are known to be present.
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

    @Deprecated
    public static class AccessData implements HasExpansions {
        @SerializedName("blob")
        @NonNull
        String mBlob;

        protected AccessData() {}

        @VisibleForTesting
        public AccessData(@NonNull String blob) {
            mBlob = blob;
        }

        @NonNull
        public String getBlob() {
            return mBlob;
        }

        @Override
        public void checkProperlyExpanded(boolean inList) throws ExpansionException {
            if (mBlob == null) {
                throw new ExpansionException("blob");
            }
        }
    }
}
