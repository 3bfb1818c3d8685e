/*
 * Describes one good-to-know card, where the refund policy variant turns optional validity days
 * and an optional policy type into localized text. Day-based wording wins whenever validityDays is
 * non-null and non-zero.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.eventdetail.R
import com.callevik.android.features.eventdetail.domain.model.RefundPolicyType

sealed class GoodToKnowCardState {
    class RefundPolicyContent(
        val validityDays: Int?,
        val refundPolicyType: RefundPolicyType?,
    ) : GoodToKnowCardState() {

        // A validity of zero days falls back to the text for the policy type
        val text: @Composable () -> String
            get() = {
                val validityDays = validityDays.takeUnless { it == 0 }
                validityDays?.let { stringResource(R.string.refunds_up_to, it) } ?: stringResource(
                    when (refundPolicyType) {
                        // Example: 14 days gives refunds_up_to formatted with 14, whatever the
                        // type. Zero or null days with MODERATE gives refunds_up_to_seven_days,
                        // and both null gives the case-by-case text.
                        RefundPolicyType.NOT_DEFINED, null -> R.string.refunds_reviwed_case_by_case
                        RefundPolicyType.FLEXIBLE -> R.string.refunds_up_to_one_day
                        RefundPolicyType.MODERATE -> R.string.refunds_up_to_seven_days
                        RefundPolicyType.STRICT -> R.string.refunds_up_to_thirty_days
                        // This when is an expression, so it must be exhaustive, and adding a
                        // RefundPolicyType constant stops it compiling until the new constant is
                        // mapped here.
                        RefundPolicyType.NO_REFUNDS -> R.string.refund_policy_no_refunds
                    },
                )
            }
    }
}
