/*
 * NoDiscount hides the badge, and Content carries what it displays.
 */
package com.callevik.android.features.eventdetails.presentation.views

sealed class OpenDiscountState {
    object NoDiscount : OpenDiscountState()
    class Content(val content: OpenDiscountContent) : OpenDiscountState()
}
