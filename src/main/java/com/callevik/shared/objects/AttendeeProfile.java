/*
 * Holds an attendee's name and email as parsed by Gson and turns them into a display name. It
 * prefers first and last name, then the email, then a localized placeholder string.
 */
package com.callevik.shared.objects;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.callevik.shared.R;
import com.google.gson.annotations.SerializedName;

public class AttendeeProfile {
    @SerializedName("first_name")
    @Nullable
    String mFirstName;
    @SerializedName("last_name")
    @Nullable
    String mLastName;
    @SerializedName("email")
    @Nullable
    String mEmail;

    public AttendeeProfile() {}

    @VisibleForTesting
    public AttendeeProfile(@NonNull String attendeeId, @Nullable String firstName, @Nullable String lastName, @NonNull String email) {
        mFirstName = firstName;
        mLastName = lastName;
        mEmail = email;
    }

    @Nullable
    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(@Nullable String firstName) {
        mFirstName = firstName;
    }

    @Nullable
    public String getLastName() {
        return mLastName;
    }

    public void setLastName(@Nullable String lastName) {
        mLastName = lastName;
    }

    @Nullable
    public String getEmail() {
        return mEmail;
    }

    /**
     * Appends whichever name parts are non-empty, so first "Ann" with no last name gives "Ann ".
     * Only when both are empty does it use the email, and only when that is also empty the
     * unnamed-attendee string; with a null context that fallback is the empty string.
     */
    @NonNull
    public String getDisplayName(Context context) {
        StringBuilder name = new StringBuilder();
        if (!TextUtils.isEmpty(getFirstName())) {
            name.append(getFirstName()).append(" ");
        }
        if (!TextUtils.isEmpty(getLastName())) {
            name.append(getLastName());
        }
        if (name.length() == 0) {
            if (TextUtils.isEmpty(getEmail())) { // No one gave us an attendee name.
                name.append(context == null ? "" : context.getString(R.string.my_events_order_unnamed_attendee));
            } else {
                name.append(getEmail());
            }
        }
        // Trimming removes the trailing space left when only the first name was appended.
        return name.toString().trim();
    }
}
