/*
 * Reducer built around one fetched TrueFeed, where each invoke wraps that same feed in
 * Feed.Content and leaves the rest of the state as it was.
 */
package com.callevik.android.features.truefeed.presentation

import com.callevik.android.features.truefeed.domain.model.TrueFeed
import com.callevik.android.features.truefeed.presentation.contract.Feed
import com.callevik.android.features.truefeed.presentation.contract.TrueFeedState

internal class GetTrueFeedSuccessReducer(
    private val trueFeed: TrueFeed,
) : (TrueFeedState) -> TrueFeedState {
    override fun invoke(state: TrueFeedState): TrueFeedState {
        return state.copy(
            feed = Feed.Content(trueFeed = trueFeed)
        )
    }
}
