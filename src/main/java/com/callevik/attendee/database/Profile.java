/*
 * Holds a user account parsed from JSON: names, email, saved payment cards, billing and shipping
 * addresses, subuser permissions and profile image, passed between Android components as a
 * Parcelable. Setters for names, email, cards, roles and addresses raise a dirty flag that callers
 * read with isDirty and clear with setClean. EMPTY_PROFILE stands for the signed-out state and is
 * detected by identity in isLoggedIn. Display helpers derive a name, falling back to the email,
 * and a location from the first address that has a city or state.
 */
package com.callevik.attendee.database;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.callevik.attendee.utils.CallevikPermission;
import com.callevik.ngapi.objects.NgapiObject;
import com.callevik.utilities.GsonParcelable;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Profile extends GsonParcelable implements BaseProfile, NgapiObject {

    /**
     * Android looks up this static CREATOR field to rebuild Profile objects from a Parcel.
     */
    public static final Parcelable.Creator CREATOR =
            new GsonParcelable.Creator<>(Profile.class);

    @SerializedName("id")
    String mPublicId;
    @SerializedName("first_name")
    String mFirstName;
    @SerializedName("last_name")
    String mLastName;
    @SerializedName("email")
    String mEmail;
    /**
     * Starts as an empty list, so a profile built without cards, or from JSON lacking
     * purchase_payments, returns an empty list rather than null.
     */
    @SerializedName("purchase_payments")
    List<PaymentCard> mPaymentCards = new ArrayList<>();
    @SerializedName("is_organizer")
    boolean isOrganizer;
    @SerializedName("is_subuser")
    boolean isSubuser;
    @SerializedName("bill_address")
    UserAddress mBillingAddress;
    @SerializedName("ship_address")
    UserAddress mShippingAddress;
    /**
     * Keyed by lowercased permission names and consulted only for subusers.
     */
    @SerializedName("permissions")
    Map<String, Boolean> mPermissions;
    @SerializedName("ga_partner_id")
    String mGAPartnerId;
    @SerializedName("profile_image")
    @Nullable
    ImageResource mProfileImage;
    @SerializedName("push_identifier")
    String mPushIdentifier;
    @SerializedName("home_address")
    UserAddress homeAddress;
    @SerializedName("work_address")
    UserAddress workAddress;

    /**
     * Shared signed-out placeholder; isLoggedIn compares against this exact instance, so a
     * separately created empty Profile still counts as logged in.
     */
    public static final transient Profile EMPTY_PROFILE = new Profile();

    /**
     * Raised by the name, email, card, role and address setters; setGAPartnerId and
     * setProfileImage leave it unchanged.
     */
    protected boolean dirty = false;

    public Profile() {

    }

    /**
     * A null card list keeps the empty default, and an image is made only when the URL is
     * non-empty, so an image id without a URL is dropped.
     */
    public Profile(String publicId, String firstName, String lastName, String email,
            boolean organizer, boolean subuser, UserAddress billingAddress,
            UserAddress shippingAddress, List<PaymentCard> paymentCards,
            Map<String, Boolean> permissions, String profileImageId, String profileImageUrl,
            String gaPartnerId, String pushIdentifier) {
        mPublicId = publicId;
        mFirstName = firstName;
        mLastName = lastName;
        mEmail = email;
        isOrganizer = organizer;
        isSubuser = subuser;
        mBillingAddress = billingAddress;
        mShippingAddress = shippingAddress;
        if (paymentCards != null) {
            mPaymentCards = paymentCards;
        }
        mPermissions = permissions;
        mGAPartnerId = gaPartnerId;
        if (!TextUtils.isEmpty(profileImageUrl)) {
            mProfileImage = new ImageResource(profileImageId, profileImageUrl);
        }
        mPushIdentifier = pushIdentifier;
    }

    public boolean isLoggedIn() {
        return this != EMPTY_PROFILE;
    }

    public void setDirty() {
        dirty = true;
    }

    public void setClean() {
        dirty = false;
    }

    public boolean isDirty() {
        return dirty;
    }

    /**
     * Joins first and last name with a space and trims, so first "Ana" with no last name gives
     * "Ana"; with neither name it falls back to the email.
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

    public String getPublicId() {
        return mPublicId;
    }

    @Override
    public String getPublicObjectId() {
        return mPublicId;
    }

    @Override
    public String getFirstName() {
        return mFirstName;
    }

    @Override
    public String getLastName() {
        return mLastName;
    }

    public String getEmail() {
        return mEmail;
    }

    public List<PaymentCard> getPaymentCards() {
        return mPaymentCards;
    }

    public boolean isOrganizer() {
        return isOrganizer;
    }

    public boolean isSubuser() {
        return isSubuser;
    }

    @Nullable
    public UserAddress getBillingAddress() {
        return mBillingAddress;
    }

    @Nullable
    public UserAddress getShippingAddress() {
        return mShippingAddress;
    }

    public void setFirstName(String firstName) {
        mFirstName = firstName;
        setDirty();
    }

    public void setLastName(String lastName) {
        mLastName = lastName;
        setDirty();
    }

    public void setEmail(String email) {
        mEmail = email;
        setDirty();
    }

    public void setPaymentCards(List<PaymentCard> paymentCards) {
        mPaymentCards = paymentCards;
        setDirty();
    }

    public void setOrganizer(boolean organizer) {
        isOrganizer = organizer;
        setDirty();
    }

    public void setSubuser(boolean subuser) {
        isSubuser = subuser;
        setDirty();
    }

    public void setBillingAddress(@NonNull UserAddress billingAddress) {
        mBillingAddress = billingAddress;
        setDirty();
    }

    public void setShippingAddress(@NonNull UserAddress shippingAddress) {
        mShippingAddress = shippingAddress;
        setDirty();
    }

    /**
     * Non-subusers pass every check. For a subuser the permission's enum name is lowercased in the
     * US locale, so a constant A_B is read from key a_b; a missing map, missing key or null value
     * denies.
     */
    public boolean hasPermission(CallevikPermission permission) {
        if (!isSubuser()) {
            return true;
        }

        if (mPermissions == null) {
            return false;
        }

        Boolean hasPermission = mPermissions.get(permission.name().toLowerCase(Locale.US));
        hasPermission = (hasPermission != null) && hasPermission;

        return hasPermission;
    }

    public String getGAPartnerId() {
        return mGAPartnerId;
    }

    public void setGAPartnerId(String id) {
        mGAPartnerId = id;
    }

    @Override
    @Nullable
    public ImageResource getProfileImage() {
        return mProfileImage;
    }

    public String getPushIdentifier() {
        return mPushIdentifier;
    }

    /**
     * Tries the billing address first, then shipping, and returns the first non-empty location, or
     * an empty string when neither yields one.
     */
    public String getDisplayLocation() {
        UserAddress[] addresses = new UserAddress[] { mBillingAddress, mShippingAddress };
        String chosenAddress = "";

        for (UserAddress address : addresses) {
            chosenAddress = getDisplayLocationFromAddress(address);
            if (!TextUtils.isEmpty(chosenAddress)) {
                break;
            }
        }

        return chosenAddress;
    }

    /**
     * Trims whichever of city and state exist: city "Lyon " with state "ARA" gives "Lyon, ARA",
     * state only gives the state, and neither gives an empty string.
     */
    private String getDisplayLocationFromAddress(UserAddress address) {
        if (address == null) {
            return "";
        }
        String state = address.getState();
        String city = address.getCity();
        String chosenAddress;

        if (!TextUtils.isEmpty(state) && !TextUtils.isEmpty(city)) {
            // City and Region/State
            chosenAddress = String.format("%s, %s", city.trim(), state.trim());
        } else if (!TextUtils.isEmpty(state)) {
            // Region/State only
            chosenAddress = state.trim();
        } else if (!TextUtils.isEmpty(city)) {
            // City only
            chosenAddress = city.trim();
        } else {
            chosenAddress = "";
        }

        return chosenAddress;
    }

    public void setProfileImage(@Nullable ImageResource profileImage) {
        mProfileImage = profileImage;
    }

    /**
     * Null when there is no image or the image has no URL.
     */
    @Override
    public String getProfileImageUrl() {
        return getProfileImage() != null && getProfileImage().getUrl() != null ?
                getProfileImage().getUrl() : null;
    }
}
