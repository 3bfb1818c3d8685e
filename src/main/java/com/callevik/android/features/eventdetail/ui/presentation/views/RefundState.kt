/*
 * Holds the two UI states of the refund policy section: Loading, or Content carrying a domain
 * RefundPolicy.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import com.callevik.android.features.eventdetail.domain.model.RefundPolicy
import com.callevik.android.features.eventdetail.domain.model.RefundPolicyType

sealed class RefundState {
    object Loading : RefundState()
    /**
     * A Content built with no arguments still holds a policy of type NO_REFUNDS.
     */
    class Content(val policy: RefundPolicy = RefundPolicy(null, "", RefundPolicyType.NO_REFUNDS)) :
        RefundState()
}
