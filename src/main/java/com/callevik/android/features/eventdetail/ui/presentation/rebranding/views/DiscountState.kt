/*
 * Either no discount, or an immutable list of DiscountContent items to display.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import kotlinx.collections.immutable.ImmutableList

sealed class DiscountState {
    object NoDiscount : DiscountState()
    class Content(val content: ImmutableList<DiscountContent>) : DiscountState()
}
