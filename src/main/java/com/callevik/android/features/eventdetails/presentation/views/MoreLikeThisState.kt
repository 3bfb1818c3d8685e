/*
 * Three states for the section: a singleton loading state, loaded event cards, or a network
 * failure.
 */
package com.callevik.android.features.eventdetails.presentation.views

import com.callevik.android.language.core.errors.NetworkFailure

sealed class MoreLikeThisState {
    object Loading : MoreLikeThisState()

    class Content(
        val events: List<MoreLikeThisCardState.Content>
    ) : MoreLikeThisState()

    class Error(
        val error: NetworkFailure
    ) : MoreLikeThisState()
}
