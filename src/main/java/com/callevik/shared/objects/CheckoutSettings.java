/*
 * Holds a user's checkout preferences: country, currency, checkout method and an optional payment
 * instrument. They are either parsed from the API with user_instrument expanded or built locally.
 * Instances travel between Android components as a Parcelable through GsonParcelable, and
 * checkProperlyExpanded rejects a response that lacks any of the three required values.
 */
package com.callevik.shared.objects;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.callevik.shared.api.SystemApi;
import com.callevik.shared.api.transport.HasExpansions;
import com.callevik.shared.utilities.GsonParcelable;
import com.google.gson.annotations.SerializedName;

public class CheckoutSettings extends GsonParcelable implements HasExpansions {
    public final static Parcelable.Creator CREATOR = new GsonParcelable.Creator<>(CheckoutSettings.class);
    public static final String EXPAND = "user_instrument";

    @Nullable
    @SerializedName("id")
    String mId;
    @NonNull
    @SerializedName("country_code")
    String mCountryCode;
    @NonNull
    @SerializedName("currency_code")
    String mCurrencyCode;
    @NonNull
    @SerializedName("checkout_method")
    SystemApi.CheckoutMethod mCheckoutMethod;
    @Nullable
    @SerializedName("user_instrument_vault_id")
    String mUserInstrumentId;
    @Nullable
    @SerializedName("user_instrument")
    UserInstrument mUserInstrument;

    protected CheckoutSettings() { }

    /**
     * mId and mUserInstrumentId stay null. A non-null email is wrapped in a new UserInstrument,
     * and a null email leaves the instrument unset.
     */
    public CheckoutSettings(@NonNull String countryCode, @NonNull String currencyCode, @NonNull SystemApi.CheckoutMethod checkoutMethod, @Nullable String email) {
        this.mCountryCode = countryCode;
        this.mCurrencyCode = currencyCode;
        this.mCheckoutMethod = checkoutMethod;

        if (null != email) {
            this.mUserInstrument = new UserInstrument(email);
        }
    }

    /**
     * Null for locally built settings, since no constructor sets it.
     */
    public String getId() {
        return mId;
    }

    @NonNull
    public String getCountryCode() {
        return mCountryCode;
    }

    @NonNull
    public String getCurrencyCode() {
        return mCurrencyCode;
    }

    @NonNull
    public SystemApi.CheckoutMethod getCheckoutMethod() {
        return mCheckoutMethod;
    }

    @Nullable
    public String getUserInstrumentId() {
        return mUserInstrumentId;
    }

    public void setUserInstrumentId(@Nullable String id) {
        mUserInstrumentId = id;
    }

    @Nullable
    public UserInstrument getUserInstrument() {
        return mUserInstrument;
    }

    public void setUserInstrument(@Nullable UserInstrument instrument) {
        mUserInstrument= instrument;
    }

    @Override
    public void checkProperlyExpanded(boolean isList) throws ExpansionException {
        if (null == mCountryCode) {
            throw new ExpansionException("country_code");
        } else if (null == mCurrencyCode) {
            throw new ExpansionException("currency_code");
        } else if (null == mCheckoutMethod) {
            throw new ExpansionException("checkout_method");
        }
    }
}
