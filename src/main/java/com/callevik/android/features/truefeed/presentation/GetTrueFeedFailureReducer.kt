/*
 * Reducer for a failed feed fetch that swaps the feed for Feed.Error and copies every other state
 * field unchanged.
 */
package com.callevik.android.features.truefeed.presentation

import com.callevik.android.features.truefeed.presentation.contract.Feed
import com.callevik.android.features.truefeed.presentation.contract.TrueFeedState

internal object GetTrueFeedFailureReducer: (TrueFeedState) -> TrueFeedState {
    override fun invoke(state: TrueFeedState): TrueFeedState {
        return state.copy(feed = Feed.Error)
    }
}
