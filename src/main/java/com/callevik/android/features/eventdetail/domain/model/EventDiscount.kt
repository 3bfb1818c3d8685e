package com.callevik.android.features.eventdetail.domain.model

sealed class EventDiscount {
    data object NoDiscount : EventDiscount()
    data class HasDiscount(val discounts: List<Discount>) : EventDiscount()

    /** Whether an open (percent or amount off) discount applies to the event. */
    val hasOpenDiscountApplied: Boolean
        get() = this is HasDiscount && discounts.any { it is Discount.OpenDiscount }

    /** Whether a buy-one-get-one discount applies to the event. */
    val hasBogoDiscountApplied: Boolean
        get() = this is HasDiscount && discounts.any { it is Discount.BogoDiscount }
}
