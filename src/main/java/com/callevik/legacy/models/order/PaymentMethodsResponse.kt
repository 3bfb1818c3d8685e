/*
 * Reads two optional values through Flatten annotations whose arguments are '::'-separated paths.
 * It compares and hashes them with null treated as a value of its own.
 */
package com.callevik.legacy.models.order

import android.os.Parcelable
import com.callevik.legacy.models.network.Flatten
import com.callevik.legacy.models.network.GsonParcelable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and
 * both fields start as null.
 */
class PaymentMethodsResponse(
    @Flatten("facilitated_instructions::arguments::external_reference") private val redirectExternalReference: String? = null,
    @Flatten("facilitated_instructions::arguments::merchant_account") private val merchantAccount: Long? = null
) : GsonParcelable() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentMethodsResponse) return false

        if (redirectExternalReference != other.redirectExternalReference) return false
        if (merchantAccount != other.merchantAccount) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0. For example, a null reference with merchantAccount 5 gives
        // 31 * 0 + 5 = 5.
        var result = redirectExternalReference?.hashCode() ?: 0
        result = 31 * result + (merchantAccount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaymentMethodsResponse(redirectExternalReference=$redirectExternalReference, merchantAccount=$merchantAccount)"
    }

    companion object {
        @JvmField val CREATOR = Creator(PaymentMethodsResponse::class.java)
    }
}
