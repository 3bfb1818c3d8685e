/*
 * Models a price breakdown read from JSON: a total price, a display fee, a royalties total and an
 * ordered list of named price components. The breakdown and each component both implement
 * HasExpansions, and the breakdown's check walks the components, so validating the breakdown also
 * validates every component name. equals and hashCode compare all fields, and the component list
 * is compared element by element in order. CREATOR lets the breakdown cross a Parcel through
 * GsonParcelable.Creator.
 */
package com.callevik.legacy.models.common

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PriceBreakdown() : com.callevik.legacy.models.network.GsonParcelable(),
    com.callevik.legacy.models.network.HasExpansions {

    @SerializedName("price")
    private lateinit var price: Price

    @SerializedName("display_fee")
    private lateinit var displayFee: Price

    @SerializedName("components")
    private lateinit var components: List<PriceComponent>

    @SerializedName("royalties_total")
    private lateinit var royaltiesTotal: Price

    @Throws(com.callevik.legacy.models.network.HasExpansions.ExpansionException::class)
    override fun checkProperlyExpanded(loadingList: Boolean) {
        // Stops at the first component that throws. An empty list passes, but a missing components
        // key makes this loop throw UninitializedPropertyAccessException.
        for (component in components) {
            component.checkProperlyExpanded(loadingList)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PriceBreakdown) return false

        if (price != other.price) return false
        if (displayFee != other.displayFee) return false
        // List equality depends on order, so the same components in a different order make two
        // breakdowns unequal.
        if (components != other.components) return false
        if (royaltiesTotal != other.royaltiesTotal) return false

        return true
    }

    override fun hashCode(): Int {
        var result = price.hashCode()
        result = 31 * result + displayFee.hashCode()
        result = 31 * result + components.hashCode()
        result = 31 * result + royaltiesTotal.hashCode()
        return result
    }

    override fun toString(): String {
        return "PriceBreakdown(price=$price, displayFee=$displayFee, components=$components, royaltiesTotal=$royaltiesTotal)"
    }

    class PriceComponent() : com.callevik.legacy.models.network.HasExpansions {

        @SerializedName("internal_name")
        private lateinit var internalName: String

        @SerializedName("name")
        private lateinit var name: String

        @SerializedName("value")
        private lateinit var value: Price

        /**
         * Stays false when the JSON omits "intermediate", which puts the component under the name
         * check below.
         */
        @SerializedName("intermediate")
        private var isIntermediate: Boolean = false

        @SerializedName("payer")
        private lateinit var payer: String

        @SerializedName("bucket")
        private lateinit var bucket: String

        @Throws(com.callevik.legacy.models.network.HasExpansions.ExpansionException::class)
        override fun checkProperlyExpanded(loadingList: Boolean) {
            // Intermediate components skip validation; only the other components need a name that
            // PriceName.parse accepts.
            if (!isIntermediate) {
                // Check if the price component type can be properly represented by PriceName
                try {
                    PriceName.parse(name)
                } catch (e: IllegalArgumentException) {
                    // An IllegalArgumentException from parsing becomes an ExpansionException that
                    // carries the rejected name, for example "name=Foo". Any other exception from
                    // parse passes through unchanged.
                    throw com.callevik.legacy.models.network.HasExpansions.ExpansionException(
                        null,
                        "name=$name"
                    )
                }

            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PriceComponent) return false

            if (name != other.name) return false
            if (internalName != other.internalName) return false
            if (value != other.value) return false
            if (isIntermediate != other.isIntermediate) return false
            if (payer != other.payer) return false
            if (bucket != other.bucket) return false
            if (null != null) return false

            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + internalName.hashCode()
            result = 31 * result + value.hashCode()
            // Boolean.hashCode gives 1231 for true and 1237 for false, so an intermediate
            // component and a final one whose other fields are equal hash differently.
            result = 31 * result + isIntermediate.hashCode()
            result = 31 * result + payer.hashCode()
            result = 31 * result + bucket.hashCode()
            result = 31 * result + 0
            return result
        }

        override fun toString(): String {
            return "PriceComponent(name=$name, internalName=$internalName, value=$value, isIntermediate=$isIntermediate, payer=$payer, bucket=$bucket, rule=${null})"
        }

    }

    companion object {


        @JvmField
        val CREATOR: Parcelable.Creator<*> = com.callevik.legacy.models.network.GsonParcelable.Creator(
            PriceBreakdown::class.java
        )
    }
}
