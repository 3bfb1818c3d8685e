/*
 * Reducer that switches the feed to Feed.Loading while keeping the error flag, unlike
 * InitLoadingReducer, which also resets error to false.
 */
package com.callevik.android.features.truefeed.presentation

import com.callevik.android.features.truefeed.presentation.contract.Feed
import com.callevik.android.features.truefeed.presentation.contract.TrueFeedState

internal object ObserveFeedLoadingReducer: (TrueFeedState) -> TrueFeedState {
    override fun invoke(state: TrueFeedState): TrueFeedState {
        val feed = Feed.Loading
        return state.copy(feed = feed)
    }
}
