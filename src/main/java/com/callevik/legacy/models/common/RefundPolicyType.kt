/*
 * Defines the refund policy options, each tied to a string resource for its label and to a
 * lowercase JSON name used by Gson.
 */
package com.callevik.legacy.models.common

import com.callevik.legacy.models.R
import com.google.gson.annotations.SerializedName

enum class RefundPolicyType(val stringRes: Int) {

    @SerializedName("flexible")
    FLEXIBLE(R.string.create_refund_policy_flexible),

    @SerializedName("moderate")
    MODERATE(R.string.create_refund_policy_moderate),

    @SerializedName("strict")
    STRICT(R.string.create_refund_policy_strict),

    @SerializedName("no_refunds")
    NO_REFUNDS(R.string.create_refund_policy_no_refunds),

    @SerializedName("not_defined")
    NOT_DEFINED(R.string.create_refund_policy_not_defined),

    @SerializedName("unknown")
    UNKNOWN(R.string.create_refund_policy_unknown);

    companion object {

        /**
         * Builds a new list on each read, in declaration order, dropping only UNKNOWN, so
         * NOT_DEFINED remains selectable.
         */
        @JvmStatic
        val selectableRefundPolicies: List<RefundPolicyType>
            get() = RefundPolicyType.values()
                .filter {
                    it != UNKNOWN
                }
    }

}
