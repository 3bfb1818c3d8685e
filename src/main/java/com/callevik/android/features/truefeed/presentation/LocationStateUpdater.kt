/*
 * State reducer that records the pair's selected location in the feed state; choosing no location
 * also replaces the feed with NoLocation, otherwise the current feed is kept unchanged.
 */
package com.callevik.android.features.truefeed.presentation

import com.callevik.android.features.truefeed.domain.model.common.TrueFeedUserSelectedLocation
import com.callevik.android.features.truefeed.domain.model.common.UserState
import com.callevik.android.features.truefeed.presentation.contract.Feed
import com.callevik.android.features.truefeed.presentation.contract.TrueFeedState

internal class LocationStateUpdater(
    private val pair: Pair<TrueFeedUserSelectedLocation, UserState>
) : (TrueFeedState) -> TrueFeedState {

    override fun invoke(state: TrueFeedState): TrueFeedState {
        // Any other location leaves the existing feed untouched, e.g. Loading stays Loading.
        val feedState = if (pair.first is TrueFeedUserSelectedLocation.None) Feed.NoLocation else state.feed

        return state.copy(
            location = pair.first,
            feed = feedState
        )
    }
}
