/*
 * Read-only model of a promo code from JSON: the code text and its promotion_type, whose lowercase
 * values promotion and discount Gson maps onto the Type enum.
 */
package com.callevik.attendee.database;

import com.google.gson.annotations.SerializedName;

public class PromoCode {
    @SerializedName("promotion_type")
    Type mPromotionType;

    @SerializedName("code")
    String mCode;

    protected PromoCode() {
    }

    public Type getPromotionType() {
        return mPromotionType;
    }


    public String getCode() {
        return mCode;
    }

    public enum Type {
        @SerializedName("promotion")
        PROMOTION,
        @SerializedName("discount")
        DISCOUNT
    }

}
