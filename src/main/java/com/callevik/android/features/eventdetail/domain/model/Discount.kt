/*
 * Models the discounts an event can offer, ordered by a fixed priority list. Open discounts carry
 * a code, while the two singleton discounts carry none.
 */
package com.callevik.android.features.eventdetail.domain.model

import kotlin.reflect.KClass

sealed class Discount : Comparable<Discount> {

    sealed class OpenDiscount(val code: String) : Discount() {
        class PercentOff(amount: Int, code: String) : OpenDiscount(code) {
            val value: Int = amount
        }
        class AmountOff(val amount: Int, val currency: String, code: String) : OpenDiscount(code)
    }

    data object BogoDiscount : Discount()
    data object EarlyBirdDiscount : Discount()

    override fun compareTo(other: Discount): Int {
        /**
         * A discount's priority is the index of its class in priorities, so PercentOff (0) sorts
         * before AmountOff (1) and BogoDiscount (2). EarlyBirdDiscount is not listed, so indexOf
         * gives -1 and it sorts before all the others.
         */
        fun getPriority(it: Discount) = priorities.indexOf(it::class)
        return getPriority(this).compareTo(getPriority(other))
    }

    companion object {
        private val priorities: List<KClass<out Discount>> = listOf(
            OpenDiscount.PercentOff::class,
            OpenDiscount.AmountOff::class,
            BogoDiscount::class
        )
    }
}
