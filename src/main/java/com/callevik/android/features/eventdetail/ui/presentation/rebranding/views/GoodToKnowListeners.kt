package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

/**
 * What the good-to-know cards report: the carousel swiped (cards seen), "view all" tapped, a
 * card's "read more" tapped (with the card's id) and the refund policy opened.
 */
class GoodToKnowListeners(
    val onSwiped: () -> Unit = {},
    val onViewAllClicked: () -> Unit = {},
    val onReadMoreClicked: (id: String) -> Unit = {},
    val onRefundPolicyClicked: () -> Unit = {},
)
