package com.callevik.android.features.eventdetail.domain.model

sealed class GoodToKnow {
    data object NoGoodToKnow : GoodToKnow()

    data class HasGoodToKnow(
        val highlights: Highlights,
        val refundPolicy: BffRefundPolicy,
        val faqs: List<Faq>,
    ) : GoodToKnow()

    /** The location type the highlights give; without good-to-know there is no location. */
    val locationType: LocationType
        get() = when (this) {
            is HasGoodToKnow -> highlights.locationType
            NoGoodToKnow -> LocationType.NO_LOCATION
        }
}
