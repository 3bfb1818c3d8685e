/*
 * Models an organizer discount code for an event. It is read from JSON through Gson field names
 * and parcelled through the Gson-based CREATOR. A discount is given either as a percentage string
 * or as an AmountOff, which stores money as an integer count of the currency's minor units.
 * DiscountCodeJsonSerializer builds the request body, writing only the fields that are set and
 * flattening the amount and the ticket list into strings.
 */
package com.callevik.attendee.database;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.callevik.legacy.models.network.GsonParcelable;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.List;

public class DiscountCode extends GsonParcelable implements OrganizerCode {
    public static final Parcelable.Creator CREATOR = new GsonParcelable.Creator<>(DiscountCode.class);

    private static final String CODE_JSON_KEY = "code";
    private static final String PERCENT_OFF_JSON_KEY = "percent_off";
    private static final String AMOUNT_OFF_JSON_KEY = "amount_off";
    private static final String TICKET_IDS_JSON_KEY = "ticket_ids";

    @NonNull
    @SerializedName("code")
    String mCode;

    @SerializedName("event_id")
    @NonNull
    String mEventId;

    @SerializedName("resource_uri")
    String mResourceUri;

    @SerializedName("amount_off")
    AmountOff mAmountOff;

    @SerializedName("percent_off")
    String mPercentOff;

    @SerializedName("ticket_ids")
    List<String> mTicketIds;

    protected DiscountCode() { }

    /**
     * Sets only the event id; the code and the discount are filled in through the setters before
     * serializing.
     */
    public DiscountCode(final String eventId) {
        this.mEventId = eventId;
    }

    @Override
    @NonNull
    public Type getType() {
        return Type.DISCOUNT;
    }

    @Override
    @NonNull
    public String getCode() {
        return mCode;
    }

    @Override
    public String getResourceUri() {
        return mResourceUri;
    }

    @Override
    @Nullable
    public List<String> getTicketIds() {
        return mTicketIds;
    }

    @Override
    public String getEventId() {
        return mEventId;
    }

    @Nullable
    public AmountOff getAmountOff() {
        return mAmountOff;
    }

    @Nullable
    public String getPercentOff() {
        return mPercentOff;
    }

    public void setCode(@NonNull final String code) {
        mCode = code;
    }

    public void setAmountOff(@Nullable final AmountOff amountOff) {
        mAmountOff = amountOff;
    }

    public void setPercentOff(@Nullable final String percentOff) {
        mPercentOff = percentOff;
    }

    public void setTicketIds(@Nullable final List<String> ticketIds) {
        mTicketIds = ticketIds;
    }

    /**
     * JSON Serializer for the {@link DiscountCode} to give the right JSON keys for API submission.
     */
    public static class DiscountCodeJsonSerializer implements JsonSerializer<DiscountCode> {
        @Override
        public JsonElement serialize(final DiscountCode discountCode, final java.lang.reflect.Type typeOfSrc, final JsonSerializationContext context) {
            final JsonObject jsonObject = new JsonObject();
            // The code key is written on every call, even when the code is null.
            jsonObject.addProperty(CODE_JSON_KEY, discountCode.getCode());
            // A null or empty percentage is left out of the body.
            if (!TextUtils.isEmpty(discountCode.getPercentOff())) {
                jsonObject.addProperty(PERCENT_OFF_JSON_KEY, discountCode.getPercentOff());
            }
            if (discountCode.getAmountOff() != null) {
                // Written as the currency code, a comma, then minor units: 10.50 USD becomes
                // "USD,1050".
                jsonObject.addProperty(AMOUNT_OFF_JSON_KEY, String.format("%s,%d", discountCode.getAmountOff().getCurrency(), discountCode.getAmountOff().getApiValue()));
            }
            if (discountCode.getTicketIds() != null && !discountCode.getTicketIds().isEmpty()) {
                // Ids are joined into one comma-separated string, so [a, b] becomes "a,b"; a null
                // or empty list is left out.
                jsonObject.addProperty(TICKET_IDS_JSON_KEY, TextUtils.join(",", discountCode.getTicketIds()));
            }
            return jsonObject;
        }
    }

    /**
     * Amount off class for a discount code
     */
    public static class AmountOff {
        /**
         * Amount in the currency's minor units, such as cents for USD.
         */
        @SerializedName("value")
        int mValue;

        /**
         * Set only from JSON; no method here writes it.
         */
        @SerializedName("display")
        String mDisplay;

        @SerializedName("currency")
        String mCurrency;

        protected AmountOff() { }

        public AmountOff(@NonNull final String currency, BigDecimal value) {
            setValue(currency, value);
        }

        public void setValue(@NonNull final String currency, BigDecimal value) {
            mCurrency = currency;
            Currency currencyObj = Currency.getInstance(currency);
            // Shifts the decimal point right by the currency's default fraction digits and drops
            // any remainder: 10.505 USD becomes 1050, and 500 JPY, with zero digits, stays 500.
            // Currency.getInstance throws for an unknown currency code.
            mValue = value.movePointRight(currencyObj.getDefaultFractionDigits()).intValue();
        }

        public String getCurrency() {
            return mCurrency;
        }

        public String getDisplay() {
            return mDisplay;
        }

        public BigDecimal getValue() {
            Currency currencyObj = Currency.getInstance(mCurrency);

            // mValue is in the currency's minor units
            BigDecimal bigDecimal = new BigDecimal(mValue);
            // Reverses setValue: 1050 with the two fraction digits of USD gives 10.50.
            return bigDecimal.movePointLeft(currencyObj.getDefaultFractionDigits());
        }

        public int getApiValue() {
            // The raw minor-unit count, which the serializer writes into the amount_off string.
            return mValue;
        }
    }
}
