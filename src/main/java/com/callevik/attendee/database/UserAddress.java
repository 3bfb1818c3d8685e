/*
 * Holds a user's postal address and phone as Gson-mapped string fields, and converts between it
 * and the legacy VenueAddress model. Equality compares the six address fields but not the phone.
 * Both conversion methods also drop the phone, so a round trip through VenueAddress keeps
 * everything except it. State maps to the venue's region, and the zip code maps to its postal
 * code.
 */
package com.callevik.attendee.database;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.callevik.legacy.models.venue.VenueAddress;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserAddress implements Serializable {

    /**
     * Serialized under the key shown. Unlike the other fields, it has no getter or setter here and
     * is ignored by equals.
     */
    @SerializedName("phone")
    String mPhone;

    @SerializedName("address_1")
    String mAddress1;

    @SerializedName("address_2")
    String mAddress2;

    @SerializedName("city")
    String mCity;

    @SerializedName("country")
    String mCountry;

    @SerializedName("state_us")
    String mState;

    @SerializedName("zip")
    String mZipCode;

    @Override
    public boolean equals(Object o) {
        // Any object that is not a UserAddress, null included, is unequal. Each TextUtils.equals
        // treats two nulls as equal, so two blank addresses compare equal. The single & evaluates
        // every comparison instead of stopping at the first mismatch, which gives the same result.
        if (o instanceof  UserAddress) {
            UserAddress other = (UserAddress) o;
            return TextUtils.equals(mAddress1, other.getAddress1()) &
                    TextUtils.equals(mAddress2, other.getAddress2()) &
                    TextUtils.equals(mCity, other.getCity()) &
                    TextUtils.equals(mState, other.getState()) &
                    TextUtils.equals(mZipCode, other.getZip()) &
                    TextUtils.equals(mCountry, other.getCountry());
        }
        return false;
    }

    @Override
    public String toString() {
        // Seven placeholders are filled in the argument order below, so the phone appears between
        // country and state. Null fields print as the text null.
        String s = "<UserAddress %s %s %s %s %s %s %s>";
        return String.format(s, mAddress1, mAddress2, mCity, mCountry, mPhone, mState, mZipCode);
    }

    public String getAddress1() {
        return mAddress1;
    }

    public void setAddress1(String address1) {
        mAddress1 = address1;
    }

    public String getAddress2() {
        return mAddress2;
    }

    public void setAddress2(String address2) {
        mAddress2 = address2;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public String getCountry() {
        return mCountry;
    }

    public void setCountry(String country) {
        mCountry = country;
    }

    public String getState() {
        return mState;
    }

    public void setState(String state) {
        mState = state;
    }

    public String getZip() {
        return mZipCode;
    }

    public void setZip(String zip) {
        mZipCode = zip;
    }

    @Nullable
    public static VenueAddress toVenueAddress(@Nullable UserAddress userAddress) {
        if (userAddress == null) {
            return null;
        }

        return new VenueAddress(userAddress.getAddress1(), userAddress.getAddress2(),
                userAddress.getCity(), userAddress.getState(), userAddress.getZip(),
                userAddress.getCountry());
    }

    @NonNull
    public static UserAddress fromVenueAddress(@NonNull VenueAddress venueAddress) {
        UserAddress userAddress = new UserAddress();

        userAddress.setAddress1(venueAddress.getAddress1());
        userAddress.setAddress2(venueAddress.getAddress2());
        userAddress.setCity(venueAddress.getCity());
        userAddress.setState(venueAddress.getRegion());
        userAddress.setZip(venueAddress.getPostalCode());
        userAddress.setCountry(venueAddress.getCountry());

        return userAddress;
    }
}
