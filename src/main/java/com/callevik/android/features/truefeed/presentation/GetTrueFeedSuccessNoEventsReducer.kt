/*
 * Reducer for a successful fetch that returned no events, where the feed becomes Feed.NoEvents
 * while all other state fields are kept.
 */
package com.callevik.android.features.truefeed.presentation

import com.callevik.android.features.truefeed.presentation.contract.Feed
import com.callevik.android.features.truefeed.presentation.contract.TrueFeedState

internal object GetTrueFeedSuccessNoEventsReducer : (TrueFeedState) -> TrueFeedState {
    override fun invoke(state: TrueFeedState): TrueFeedState {
        return state.copy(feed = Feed.NoEvents)
    }
}
