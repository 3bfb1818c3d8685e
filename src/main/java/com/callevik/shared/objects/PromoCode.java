package com.callevik.shared.objects;

import com.google.gson.annotations.SerializedName;

//Internal version of a promo_code
public class PromoCode {
    /**
     * Instances come only from JSON parsing or subclasses.
     */
    protected PromoCode(){}

    public enum Type {
        @SerializedName("promotion") PROMOTION,
        @SerializedName("discount") DISCOUNT
    }

    @SerializedName("promotion_type")
    Type mPromotionType; //If is a promotion or a discount
    @SerializedName("code")
    String mCode; //The code name

    public Type getPromotionType() {
        return mPromotionType;
    }

    public String getCode() {
        return mCode;
    }
}
