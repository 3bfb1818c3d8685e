/*
 * A card is either loading or shows one MoreLikeThisCardInfo.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

sealed class MoreLikeThisCardState {
    data object Loading : MoreLikeThisCardState()
    class Content(val info: MoreLikeThisCardInfo) : MoreLikeThisCardState()
}
