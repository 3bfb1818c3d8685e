/*
 * Represents a user profile as read from JSON, with its id, names, email list, image, mobile
 * display settings and event statistics. The name getters combine the first and last names and
 * fall back to the first email. Permission checks read the mobile display's permission map.
 * checkProperlyExpanded verifies that the required parts, and their own nested checks, are present
 * before use.
 */
package com.callevik.shared.objects;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.callevik.legacy.models.common.ImageResource;
import com.callevik.legacy.models.network.HasExpansions;
import com.callevik.shared.utilities.CallevikPermission;
import com.callevik.legacy.models.network.GsonParcelable;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class UserProfile extends GsonParcelable implements HasExpansions {

    /**
     * Lists the JSON keys of the image, mobile display and event statistics fields;
     * checkProperlyExpanded requires all of them except the image.
     */
    public static final String EXPAND = "mobile_display,image,event_statistics";
    public static final Parcelable.Creator CREATOR = new Creator<>(UserProfile.class);

    @SerializedName("id")
    @NonNull
    String mPublicId;

    @SerializedName("first_name")
    @Nullable
    String mFirstName;

    @SerializedName("last_name")
    @Nullable
    String mLastName;

    @SerializedName("emails")
    @NonNull
    List<Email> mEmails;

    @SerializedName("image")
    @Nullable
    ImageResource mProfileImage;

    @SerializedName("mobile_display")
    @NonNull
    ProfileMobileDisplay mMobileDisplay;

    @SerializedName("event_statistics")
    @NonNull
    UserEventStatistics mUserEventStatistics;

    public UserProfile() { }

    public UserProfile(@NonNull String userId, @Nullable String first, @Nullable String last, @NonNull String email) {
        mPublicId = userId;
        mFirstName = first;
        mLastName = last;
        // Stores an immutable one-item list, so the email list can't be extended later; the
        // display and statistics parts start as freshly constructed objects.
        mEmails = Collections.singletonList(new Email(email));

        mMobileDisplay = new ProfileMobileDisplay();
        mUserEventStatistics = new UserEventStatistics();
    }

    @NonNull
    public String getPublicId() {
        return mPublicId;
    }

    @Nullable
    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(@Nullable String firstName) {
        this.mFirstName = firstName;
    }

    @Nullable
    public String getLastName() {
        return mLastName;
    }

    public void setLastName(@Nullable String lastName) {
        this.mLastName = lastName;
    }

    @Nullable
    public ImageResource getProfileImage() { return mProfileImage; }

    public void setProfileImage(@Nullable ImageResource profileImage) {
        mProfileImage = profileImage;
    }

    @NonNull
    public ProfileMobileDisplay getMobileDisplay() {
        return mMobileDisplay;
    }

    @Nullable
    public UserEventStatistics getUserEventStatistics() {
        return mUserEventStatistics;
    }

    /**
     * Takes the first email only; this throws if the list is empty, which checkProperlyExpanded
     * rules out.
     */
    @NonNull
    public String getEmail() { return mEmails.get(0).mEmail; }

    @NonNull
    public String getDisplayNameOrEmail() {
        String displayName = getDisplayName();
        // An empty name falls back to the email; for example, a profile with no first or last name
        // shows its first email address.
        if (TextUtils.isEmpty(displayName)) {
            displayName = getEmail();
        }
        return displayName;
    }

    @NonNull
    public String getDisplayName() {
        StringBuilder fullName = new StringBuilder();
        if (!TextUtils.isEmpty(getFirstName())) {
            fullName.append(getFirstName());
            fullName.append(" ");
        }

        if (!TextUtils.isEmpty(getLastName())) {
            fullName.append(getLastName());
        }
        // Trim drops the trailing space left when only the first name is set: "Ann" gives "Ann",
        // "Ann" plus "Lee" gives "Ann Lee", and neither gives "".
        return fullName.toString().trim();
    }

    public boolean hasPermission(CallevikPermission permission) {
        if (getMobileDisplay().getPermissions() != null) {
            // Enum names are lowercased with Locale.US so the key doesn't depend on the device
            // locale; the Turkish locale, for example, would otherwise turn "I" into a dotless i.
            String key = permission.name().toLowerCase(Locale.US);
            if (getMobileDisplay().getPermissions().containsKey(key)) {
                return getMobileDisplay().getPermissions().get(key);
            } else {
                // A permission missing from the map, or a missing map, counts as granted.
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    public void checkProperlyExpanded(boolean thisIsInList) throws ExpansionException {
        if (mPublicId == null) {
            // Checks run in order and stop at the first missing part, so the exception names only
            // that key.
            throw new ExpansionException(null, "id");
        }

        if (mEmails == null || mEmails.isEmpty()) {
            throw new ExpansionException(null, "emails");
        }
        // Each email must carry an address; the first failing one ends the check.
        for (Email email : mEmails) {
            email.checkProperlyExpanded(thisIsInList);
        }

        if (mMobileDisplay == null) {
            throw new ExpansionException(null, "mobile_display");
        }
        mMobileDisplay.checkProperlyExpanded(thisIsInList);

        if (mUserEventStatistics == null) {
            throw new ExpansionException(null, "event_statistics");
        }
    }

    public static class Email implements HasExpansions {

        @SerializedName("email")
        @NonNull
        String mEmail;

        public Email() { }

        public Email(@NonNull String email) {
            mEmail = email;
        }

        @Override
        public void checkProperlyExpanded(boolean thisIsInList) throws ExpansionException {
            // An Email read from JSON without the "email" key fails here.
            if (mEmail == null) {
                throw new ExpansionException(null, "email");
            }
        }
    }
}
