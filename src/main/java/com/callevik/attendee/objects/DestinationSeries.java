/*
 * Holds a Gson-mapped series whose only data is a nested counts object with the current_future
 * count. The expansion check fails and names "counts" when that object is missing.
 */
package com.callevik.attendee.objects;

import android.support.annotation.NonNull;

import com.callevik.legacy.models.network.HasExpansions;
import com.google.gson.annotations.SerializedName;

public class DestinationSeries implements HasExpansions {

    public static class Counts {
        @SerializedName("current_future")
        int mCurrentFuture;

        public int getCurrentFuture() {
            return mCurrentFuture;
        }
    }

    @SerializedName("counts")
    Counts mCounts;

    @NonNull
    public Counts getCounts() {
        return mCounts;
    }

    @Override
    public void checkProperlyExpanded(boolean inList) throws ExpansionException {
        // The inList flag is ignored, so a missing counts object fails the check in both list and
        // single contexts.
        if(mCounts == null)
            throw new ExpansionException(null, "counts");
    }

}
