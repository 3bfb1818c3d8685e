/*
 * Holds one fee rate with a name, an assortment plan, a percentage, a fixed price and a minimum
 * price. Each of the five is nullable and is never assigned by the class itself. Value equality
 * and hashing cover all five fields, and the companion CREATOR lets the type travel through
 * Android parcels.
 */
package com.callevik.legacy.models.assortment

import android.os.Parcelable
import com.callevik.legacy.models.common.AssortmentPlan
import com.callevik.legacy.models.common.Price
import com.callevik.legacy.models.network.GsonParcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class FeeRate : GsonParcelable() {

    @SerializedName("minimum")
    private val minimum: Price? = null
    @SerializedName("fee_name")
    private val feeName: String? = null
    @SerializedName("plan")
    private val assortmentPlan: AssortmentPlan? = null
    @SerializedName("percent")
    private val percent: BigDecimal? = null
    @SerializedName("fixed")
    private val fixed: Price? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeeRate) return false

        // The is-check above already proves other is non-null, so the !! below cannot throw.
        val feeRate = other as FeeRate?

        if (if (feeName != null) feeName != feeRate!!.feeName else feeRate!!.feeName != null) return false
        if (if (assortmentPlan != null) assortmentPlan != feeRate.assortmentPlan else feeRate.assortmentPlan != null) return false
        // BigDecimal equality counts scale, so a percent of 1.5 and one of 1.50 make two rates
        // unequal. BigDecimal's hash is scale-aware too, which keeps hashCode consistent with this
        // check.
        if (if (percent != null) percent != feeRate.percent else feeRate.percent != null) return false
        if (if (fixed != null) fixed != feeRate.fixed else feeRate.fixed != null) return false
        return if (minimum != null) minimum == feeRate.minimum else feeRate.minimum == null

    }

    override fun hashCode(): Int {
        // Any field may be null and then adds 0.
        var result = feeName?.hashCode() ?: 0
        result = 31 * result + (assortmentPlan?.hashCode() ?: 0)
        result = 31 * result + (percent?.hashCode() ?: 0)
        result = 31 * result + (fixed?.hashCode() ?: 0)
        result = 31 * result + (minimum?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FeeRate(feeName=$feeName, assortmentPlan=$assortmentPlan, percent=$percent, fixed=$fixed, minimum=$minimum)"
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<*> = GsonParcelable.Creator(FeeRate::class.java)
    }

}
