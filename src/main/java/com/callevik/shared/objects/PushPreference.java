/*
 * Holds a list of push notification toggles read from JSON by Gson and parcelable through its
 * parent. checkProperlyExpanded confirms that the list is present and that each flag has its text
 * fields. setFlag then changes a flag's enabled state in place by id, so lists already returned by
 * getPreferences see the change.
 */
package com.callevik.shared.objects;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.callevik.legacy.models.network.HasExpansions;
import com.callevik.legacy.models.network.GsonParcelable;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PushPreference extends GsonParcelable implements HasExpansions {

    public static final Parcelable.Creator CREATOR = new Creator<>(PushPreference.class);

    @SerializedName("preferences")
    @NonNull
    List<PushPreferenceFlag> mPreferences;

    @NonNull
    public List<PushPreferenceFlag> getPreferences() {
        return mPreferences;
    }

    /**
     * Updates only the first flag with a matching id and does nothing when none matches;
     * TextUtils.equals treats two nulls as equal.
     */
    public void setFlag(String flagId, boolean enabled) {
        for (PushPreferenceFlag flag : mPreferences) {
            if (TextUtils.equals(flag.getId(), flagId)) {
                flag.setEnabled(enabled);
                break;
            }
        }
    }

    @Override
    public void checkProperlyExpanded(boolean inList) throws HasExpansions.ExpansionException {
        if (mPreferences == null) {
            throw new HasExpansions.ExpansionException(null, "preferences");
        } else {
            // Each flag is checked with the same inList value the caller passed.
            for (PushPreferenceFlag flag : mPreferences) {
                flag.checkProperlyExpanded(inList);
            }
        }
    }

    public static class PushPreferenceFlag implements HasExpansions {

        @SerializedName("id")
        @NonNull
        String mId;

        @SerializedName("title")
        @NonNull
        String mTitle;

        @SerializedName("subtitle")
        @NonNull
        String mSubtitle;

        /**
         * A primitive, so it cannot be null, is not checked below, and starts as false.
         */
        @SerializedName("enabled")
        @NonNull
        boolean mEnabled;

        @NonNull
        public String getId() {
            return mId;
        }

        @NonNull
        public String getTitle() {
            return mTitle;
        }

        @NonNull
        public String getSubtitle() {
            return mSubtitle;
        }

        public boolean isEnabled() {
            return mEnabled;
        }

        public void setEnabled(boolean enabled) {
            this.mEnabled = enabled;
        }

        @Override
        public void checkProperlyExpanded(boolean inList) throws HasExpansions.ExpansionException {
            // Checks id, then title, then subtitle, reporting only the first missing one.
            if (mId == null) {
                throw new HasExpansions.ExpansionException(null, "id");
            } else if (mTitle == null) {
                throw new HasExpansions.ExpansionException(null, "title");
            } else if (mSubtitle == null) {
                throw new HasExpansions.ExpansionException(null, "subtitle");
            }
        }
    }
}
