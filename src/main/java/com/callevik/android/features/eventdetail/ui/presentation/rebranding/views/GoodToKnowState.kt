/*
 * Holds the whole good-to-know section: Loading and NoContent carry no cards and default
 * listeners, while Content carries the cards and listeners its caller supplies.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

sealed class GoodToKnowState(
    val cards: List<GoodToKnowCardState> = emptyList(),
    val listeners: GoodToKnowListeners = GoodToKnowListeners(),
) {
    data object Loading : GoodToKnowState(emptyList())
    data object NoContent : GoodToKnowState(emptyList())
    class Content(
        cards: List<GoodToKnowCardState>,
        listeners: GoodToKnowListeners = GoodToKnowListeners(),
    ) : GoodToKnowState(cards, listeners)

    /**
     * Returns the first refund policy card or null, and it is always null for Loading and
     * NoContent.
     */
    val refundPolicyType: GoodToKnowCardState.RefundPolicyContent?
        get() = cards.filterIsInstance<GoodToKnowCardState.RefundPolicyContent>().firstOrNull()
}
