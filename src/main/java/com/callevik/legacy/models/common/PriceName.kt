package com.callevik.legacy.models.common

import androidx.annotation.StringRes
import com.callevik.legacy.models.R

/**
 * The price components a breakdown shows, by the name the pricing service gives them (display
 * only, not currency specific).
 */
enum class PriceName(private val pricingServiceName: String?, @StringRes val displayName: Int) {
    SERVICE_FEE("callevik.service_fee", R.string.fee_breakdown_service_fee),
    SERVICE_FEE_TAX("callevik.service_fee.tax", R.string.fee_breakdown_service_fee_tax),
    PAYMENT_FEE("callevik.payment_fee", R.string.fee_breakdown_payment_fee),
    PAYMENT_FEE_TAX("callevik.payment_fee.tax", R.string.fee_breakdown_payment_fee_tax),
    PAYMENT_FEE_V2("callevik.payment_fee_v2", R.string.fee_breakdown_payment_fee),
    PAYMENT_FEE_V2_TAX("callevik.payment_fee_v2.tax", R.string.fee_breakdown_payment_fee_tax),
    ROYALTY("royalty", R.string.fee_breakdown_royalty),
    ITEM_SHIPPING_FEE("callevik.shipping.item", R.string.fee_breakdown_item_shipping_fee),
    TAX_EXCLUSIVE("item.tax_exclusive", R.string.fee_breakdown_tax_exclusive),
    TAX_INCLUSIVE("item.tax_inclusive", R.string.fee_breakdown_tax_inclusive),
    TRANSFER("transfer", R.string.fee_breakdown_transfer),
    ITEM_DISPLAY("item.display", R.string.fee_breakdown_price),
    // Matched by the "orgshare." prefix rather than by an exact name
    ORGANIZER_SHARE(null, R.string.fee_breakdown_organizer_share);

    companion object {
        /**
         * The component for a pricing-service name; throws IllegalArgumentException for a name
         * it does not know.
         */
        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun parse(serverName: String): PriceName =
            values().firstOrNull { it.pricingServiceName == serverName }
                ?: if (serverName.startsWith("orgshare.")) ORGANIZER_SHARE
                else throw IllegalArgumentException("Can't parse price name $serverName")
    }
}
