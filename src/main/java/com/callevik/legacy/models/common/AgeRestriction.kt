/*
 * Maps the API's age-restriction strings onto constants through Gson's SerializedName, and each
 * constant carries a string resource id for its display text.
 */
package com.callevik.legacy.models.common

import com.callevik.legacy.models.R
import com.google.gson.annotations.SerializedName

/** Callevik age restriction values  */
enum class AgeRestriction(val stringRes: Int) {
    @SerializedName("all_ages") ALL_AGES(R.string.age_range_all_ages),
    @SerializedName("12+") AT_LEAST_12(R.string.age_range_12_plus),
    @SerializedName("13+") AT_LEAST_13(R.string.age_range_13_plus),
    @SerializedName("14+") AT_LEAST_14(R.string.age_range_14_plus),
    @SerializedName("15+") AT_LEAST_15(R.string.age_range_15_plus),
    @SerializedName("16+") AT_LEAST_16(R.string.age_range_16_plus),
    @SerializedName("17+") AT_LEAST_17(R.string.age_range_17_plus),
    @SerializedName("18+") AT_LEAST_18(R.string.age_range_18_plus),
    @SerializedName("19+") AT_LEAST_19(R.string.age_range_19_plus),
    /**
     * The values skip from 19+ to 21+, so a JSON value of 20+ matches no constant and Gson's enum
     * adapter reads it as null.
     */
    @SerializedName("21+") AT_LEAST_21(R.string.age_range_21_plus),
    /**
     * Guardian cases are separate constants, not flags on the AT_LEAST_ values, so each
     * under_N_with_guardian string maps to exactly one constant.
     */
    @SerializedName("under_14_with_guardian") UNDER_14_WITH_GUARDIAN(R.string.age_range_under_14_with_guardian),
    @SerializedName("under_16_with_guardian") UNDER_16_WITH_GUARDIAN(R.string.age_range_under_16_with_guardian),
    @SerializedName("under_18_with_guardian") UNDER_18_WITH_GUARDIAN(R.string.age_range_under_18_with_guardian),
    @SerializedName("under_21_with_guardian") UNDER_21_WITH_GUARDIAN(R.string.age_range_under_21_with_guardian)
}
