/*
 * User profile parsed from server JSON by Gson and passed between screens through GsonParcelable.
 * It provides derived views for the UI: a display name, a location taken from the billing or
 * shipping address, a permission check and the image URL. EMPTY_PROFILE is a shared sentinel for
 * the signed-out state and is recognised by identity.
 */
package com.callevik.shared.objects;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.callevik.shared.utilities.CallevikPermission;
import com.callevik.shared.utilities.GsonParcelable;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Profile extends GsonParcelable implements BaseProfile, NgapiObject {

    /**
     * Parcelable creator that delegates to GsonParcelable's Creator for this class.
     */
    public final static Parcelable.Creator CREATOR = new Creator<>(Profile.class);

    public final static transient Profile EMPTY_PROFILE = new Profile();

    /**
     * Compares identity, so only the shared EMPTY_PROFILE counts as signed out; a separately built
     * empty Profile counts as signed in.
     */
    public boolean isLoggedIn() {
        return this != EMPTY_PROFILE;
    }

    @SerializedName(value = "id")
    String mPublicId;
    @SerializedName("first_name")
    String mFirstName;
    @SerializedName("last_name")
    String mLastName;
    @SerializedName("email")
    String mEmail;
    @SerializedName("purchase_payments")
    List<PaymentCard> mPaymentCards = new ArrayList<>();
    @SerializedName(value = "is_organizer")
    boolean isOrganizer;
    @SerializedName(value = "is_subuser")
    boolean isSubuser;
    @SerializedName("home_address")
    UserAddress homeAddress;
    @SerializedName("work_address")
    UserAddress workAddress;
    @SerializedName("bill_address")
    UserAddress mBillingAddress;
    @SerializedName("ship_address")
    UserAddress mShippingAddress;
    @SerializedName("permissions")
    Map<String, Boolean> mPermissions;
    @SerializedName("ga_partner_id")
    String mGAPartnerId;
    @SerializedName("profile_image")
    @Nullable
    ImageResource mProfileImage;
    @SerializedName("push_identifier")
    String mPushIdentifier;

    public Profile() {
    }

    /**
     * A null card list keeps the empty default. The image resource is created only when the URL is
     * non-empty, and its id may be null.
     */
    public Profile(String publicId, String firstName, String lastName, String email,
                   boolean organizer, boolean subuser,
                   UserAddress billingAddress, UserAddress shippingAddress, List<PaymentCard> paymentCards,
                   Map<String, Boolean> permissions, String profleImageId, String profileImageUrl,
                   String gaPartnerId, String pushIdentifier) {
        mPublicId = publicId;
        mFirstName = firstName;
        mLastName = lastName;
        mEmail = email;
        isOrganizer = organizer;
        isSubuser = subuser;
        mBillingAddress = billingAddress;
        mShippingAddress = shippingAddress;
        
        if(paymentCards != null) {
            mPaymentCards = paymentCards;
        }
        mPermissions = permissions;
        mGAPartnerId = gaPartnerId;

        if (!TextUtils.isEmpty(profileImageUrl)) {
            mProfileImage = new ImageResource(profleImageId, profileImageUrl);
        }

        mPushIdentifier = pushIdentifier;
    }

    @NonNull
    public String getDisplayName() {
        // For example, "Ann" and "Lee" give "Ann Lee". A first name alone gives "Ann " before the
        // trim, so the trailing space is removed, and with neither name the email is used.
        StringBuilder fullName = new StringBuilder();

        if (!TextUtils.isEmpty(getFirstName())) {
            fullName.append(getFirstName());
            fullName.append(" ");
        }

        if (!TextUtils.isEmpty(getLastName())) {
            fullName.append(getLastName());

        }
        
        if (fullName.length() == 0) {
            fullName.append(getEmail());
        }
        return fullName.toString().trim();
    }

    public String getPublicId() {
        return mPublicId;
    }

    @Override
    public String getPublicObjectId() {
        return mPublicId;
    }

    public String getFirstName() {
        return mFirstName;
    }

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

    public void setFirstName(String mFirstName) {
        this.mFirstName = mFirstName;
    }

    public void setLastName(String mLastName) {
        this.mLastName = mLastName;
    }

    public void setEmail(String mEmail) {
        this.mEmail = mEmail;
    }
    
    public void setPaymentCards(List<PaymentCard> mPaymentCards) {
        this.mPaymentCards = mPaymentCards;
    }

    public void setOrganizer(boolean isOrganizer) {
        this.isOrganizer = isOrganizer;
    }

    public void setSubuser(boolean isSubuser) {
        this.isSubuser = isSubuser;
    }

    public void setBillingAddress(@NonNull UserAddress billingAddress) {
        this.mBillingAddress = billingAddress;
    }

    public void setShippingAddress(@NonNull UserAddress shippingAddress) {
        this.mShippingAddress = shippingAddress;
    }
    
    public boolean hasPermission(CallevikPermission permission) {
        // Accounts that are not subusers hold every permission. A subuser with no permission map
        // holds none.
        if (!isSubuser) {
            return true;
        }
        
        if (mPermissions == null) {
            return false;
        }
        
        // The key is the lowercased enum name. An absent key gives a null Boolean, which counts as
        // no permission.
        return Boolean.TRUE.equals(mPermissions.get(permission.name().toLowerCase(Locale.US)));
    }

    public String getGAPartnerId() {
        return mGAPartnerId;
    }

    public void setGAPartnerId(String gaPartnerId) {
        mGAPartnerId = gaPartnerId;
    }

    @Nullable
    public ImageResource getProfileImage() {
        return mProfileImage;
    }

    public String getPushIdentifier() {
        return mPushIdentifier;
    }
    
    public String getDisplayLocation() {
        // Tries the billing address first, then the shipping address, and stops at the first that
        // yields text. If both yield nothing, the result is "".
        String location = "";
        UserAddress[] addresses = new UserAddress[]{mBillingAddress, mShippingAddress};
        
        for(UserAddress address : addresses) {
            location = getDisplayLocationFromAddress(address);

            if(!TextUtils.isEmpty(location)) break;
        }
        
        return location;
    }

    private String getDisplayLocationFromAddress(UserAddress address) {
        String displayLoc = "";

        // A missing address gives "", so getDisplayLocation moves on to the next one.
        if(address == null)  return displayLoc;

        String region = address.getState();
        String city = address.getCity();

        // For example, city "Austin " and state " TX" give "Austin, TX". If only one of the two is
        // present, it is returned trimmed, and if neither is present the result is "".
        if (!TextUtils.isEmpty(region) && !TextUtils.isEmpty(city)) {
            displayLoc = String.format("%s, %s", city.trim(), region.trim());
        } else if (!TextUtils.isEmpty(region)) {
            displayLoc = region.trim();
        } else if (!TextUtils.isEmpty(city)) {
            displayLoc = city.trim();
        }
        
        return displayLoc;
    }

    public void setProfileImage(@Nullable ImageResource profileImage) {
        mProfileImage = profileImage;
    }

    @Override
    public String getProfileImageUrl() {
        // Null when there is no image or its URL is null.
        return (getProfileImage() != null && getProfileImage().getUrl() != null) ? getProfileImage().getUrl() : null;
    }
}
