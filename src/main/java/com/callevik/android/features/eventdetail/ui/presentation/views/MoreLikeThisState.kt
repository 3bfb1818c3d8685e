/*
 * Models the section as Loading, which is also a Placeholder, Content with card states and a
 * similar-events callback, or Error carrying a network failure.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.ui.Placeholder

internal sealed class MoreLikeThisState {
    object Loading : MoreLikeThisState(), Placeholder
    class Content(
        val events: List<MoreLikeThisCardState.Content>,
        val goToSimilarEvents: () -> Unit
    ) : MoreLikeThisState()

    class Error(
        val error: NetworkFailure
    ) : MoreLikeThisState()
}
