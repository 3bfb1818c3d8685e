/*
 * Models whether discount badges show: NoDiscount renders nothing, while Content holds ordered
 * entries.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import kotlinx.collections.immutable.ImmutableList

sealed class DiscountState {
    object NoDiscount : DiscountState()

    class Content(val content: ImmutableList<DiscountContent>) : DiscountState()
}
