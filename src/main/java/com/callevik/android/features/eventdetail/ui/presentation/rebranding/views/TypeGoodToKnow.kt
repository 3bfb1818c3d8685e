/*
 * Tags a good-to-know item with an id defaulting to refundPolicy, faqs or all; Faq also carries an
 * index, which its data-class equality compares too.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

sealed class TypeGoodToKnow(
    open val id: String,
) {
    data class RefundPolicy(
        override val id: String = "refundPolicy",
    ) : TypeGoodToKnow(id)

    data class Faq(
        override val id: String = "faqs",
        val index: Int,
    ) : TypeGoodToKnow(id)

    data class All(
        override val id: String = "all",
    ) : TypeGoodToKnow(id)
}
