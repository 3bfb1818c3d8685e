/*
 * Reducer for starting a load that shows Feed.Loading and resets error to false in one copy,
 * unlike ObserveFeedLoadingReducer.
 */
package com.callevik.android.features.truefeed.presentation

import com.callevik.android.features.truefeed.presentation.contract.Feed
import com.callevik.android.features.truefeed.presentation.contract.TrueFeedState

internal object InitLoadingReducer : (TrueFeedState) -> TrueFeedState {
    override fun invoke(state: TrueFeedState): TrueFeedState {
        return state.copy(feed = Feed.Loading, error = false)
    }
}
