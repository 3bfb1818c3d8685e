/*
 * Reducer that switches the feed to Loading while copying every other field of the incoming state
 * unchanged.
 */
package com.callevik.android.features.truefeed.presentation

import com.callevik.android.features.truefeed.presentation.contract.Feed
import com.callevik.android.features.truefeed.presentation.contract.TrueFeedState

internal object SetFeedLoading : (TrueFeedState) -> TrueFeedState {

    override fun invoke(state: TrueFeedState): TrueFeedState {
        return state.copy(feed = Feed.Loading)
    }
}
