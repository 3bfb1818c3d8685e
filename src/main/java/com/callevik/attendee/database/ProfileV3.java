/*
 * A slimmer user profile parsed from JSON: id, names, email, an image and a nested mobile_display
 * object with push and partner ids. It shares the BaseProfile contract with Profile and derives a
 * display name and image URL the same way, but it has no dirty tracking and its setters only
 * assign.
 */
package com.callevik.attendee.database;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.callevik.legacy.models.common.ImageResource;
import com.callevik.shared.utilities.DoNotSerialize;
import com.google.gson.annotations.SerializedName;

public class ProfileV3 implements BaseProfile {

    /**
     * Comma-separated JSON names of the two nested objects, image and mobile_display, that this
     * model reads.
     */
    public static final String EXPAND = "mobile_display,image";

    private static final transient String TAG = ProfileV3.class.getName();

    @DoNotSerialize
    @SerializedName("id")
    String mPublicId;

    @SerializedName("first_name")
    String mFirstName;
    @SerializedName("last_name")
    String mLastName;
    /**
     * Typed with the legacy ImageResource imported above, not the ImageResource class in this
     * package that Profile uses.
     */
    @SerializedName("image")
    ImageResource mProfileImage;
    @SerializedName("mobile_display")
    ProfileMobileDisplay mMobileDisplay;

    @SerializedName("email")
    String mEmail;

    public ProfileV3() {

    }

    public ProfileV3(String mPublicId, String mFirstName, String mLastName, String mEmail) {
        this.mPublicId = mPublicId;
        this.mFirstName = mFirstName;
        this.mLastName = mLastName;
        this.mEmail = mEmail;
    }

    //*******************************************
    // Public Members
    //*******************************************

    public String getPublicId() {
        return mPublicId;
    }

    @Override
    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(String mFirstName) {
        this.mFirstName = mFirstName;
    }

    @Override
    public String getLastName() {
        return mLastName;
    }

    public void setLastName(String mLastName) {
        this.mLastName = mLastName;
    }

    @Override
    public ImageResource getProfileImage() {
        return mProfileImage;
    }

    public void setProfileImage(ImageResource profileImageUrl) {
        this.mProfileImage = profileImageUrl;
    }

    public ProfileMobileDisplay getMobileDisplay() {
        return mMobileDisplay;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    /**
     * Same rule as Profile: first and last name joined by a space and trimmed, otherwise the
     * email.
     */
    @NonNull
    public String getDisplayName() {
        StringBuilder displaybuilder = new StringBuilder();
        if (!TextUtils.isEmpty(getFirstName())) {
            displaybuilder.append(getFirstName());
            displaybuilder.append(" ");
        }
        if (!TextUtils.isEmpty(getLastName())) {
            displaybuilder.append(getLastName());
        }
        if (displaybuilder.length() == 0) {
            displaybuilder.append(getEmail());
        }
        return displaybuilder.toString().trim();
    }

    /**
     * Null when there is no image or its URL is null.
     */
    @Override
    public String getProfileImageUrl() {
        return getProfileImage() != null && getProfileImage().getUrl() != null ?
                getProfileImage().getUrl() : null;
    }
}
