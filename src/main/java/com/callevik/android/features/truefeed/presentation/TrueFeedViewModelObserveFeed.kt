/*
 * Pipes the view model's true feed flow for one location and user state into a collector.
 */
package com.callevik.android.features.truefeed.presentation

import com.callevik.android.features.truefeed.domain.model.citybrowse.FeedLocation
import com.callevik.android.features.truefeed.domain.model.common.UserState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun TrueFeedViewModel.observeFeedFlow(
    flow: FlowCollector<Any?>,
    feedLocationPair: Pair<FeedLocation, UserState>,
) {

    // The weekend bucket flag is read once at this call, so later state changes don't reach the
    // running flow.
    flow.emitAll(
        observeTrueFeed(
            feedLocationPair.first,
            feedLocationPair.second,
            isUserInWeekendBucketVariant = state.value.isUserInWeekendBucketVariant,
        ),
    )
}
