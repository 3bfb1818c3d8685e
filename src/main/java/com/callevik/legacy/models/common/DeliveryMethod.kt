package com.callevik.legacy.models.common

import androidx.annotation.StringRes
import com.callevik.legacy.models.R
import com.google.gson.annotations.SerializedName

/**
 * Represents the different delivery methods available for tickets (or their corresponding templates) when placed in
 * orders.
 */
enum class DeliveryMethod(@StringRes private val title: Int) {
    /**
     * Delivered via an eTicket or PDF.
     */
    @SerializedName("electronic")
    ELECTRONIC(R.string.delivery_method_electronic),
    /**
     * Available for pick-up at the venue.
     */
    @SerializedName("will_call")
    WILL_CALL(R.string.delivery_method_will_call),
    /**
     * Shipped using the default shipping worker to the address provided in the checkout.
     */
    @SerializedName("standard_shipping")
    STANDARD_SHIPPING(R.string.delivery_method_standard_shipping),
    /**
     * Used only for shipping templates. Will be shipped by a third party to an address provided in the checkout.
     */
    @SerializedName("third_party_shipping")
    THIRD_PARTY_SHIPPING(R.string.delivery_method_third_party_shipping),
    /**
     * Used only in display contexts, this indicates places where no delivery method is selected but paper will be
     * printed, e.g. for "print now" or "print at home" digital templates.
     */
    @SerializedName("other_print_now")
    OTHER_PRINT_NOW(R.string.delivery_method_print_now),
    /**
     * Used only in display contexts, this indicates cases where no ticket needs to be delivered at all, e.g. parking
     * or marketing questions.
     */
    @SerializedName("other_skip_delivery")
    OTHER_SKIP_DELIVERY(R.string.delivery_method_skip_delivery),
    /**
     * General fallback for any methods not supported on the Android platform.
     */
    @SerializedName("other")
    OTHER(0);

    /**
     * The empty companion gives other code a place to attach extension functions on
     * DeliveryMethod.
     */
    companion object
}
