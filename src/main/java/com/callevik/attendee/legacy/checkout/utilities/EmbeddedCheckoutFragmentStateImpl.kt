package com.callevik.attendee.legacy.checkout.utilities

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EmbeddedCheckoutFragmentState

/**
 * Whether the embedded checkout page is still loading, as the checkout screen last set it.
 */
internal class EmbeddedCheckoutFragmentStateImpl : EmbeddedCheckoutFragmentState {
    override var isLoadingState: Boolean = false
}
