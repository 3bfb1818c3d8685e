/*
 * A card is either Loading with no data, or Content wrapping one MoreLikeThisCardInfo.
 */
package com.callevik.android.features.eventdetails.presentation.views

sealed class MoreLikeThisCardState {
    object Loading : MoreLikeThisCardState()
    class Content(val info: MoreLikeThisCardInfo) : MoreLikeThisCardState()
}
