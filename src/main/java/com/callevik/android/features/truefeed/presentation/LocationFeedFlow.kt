/*
 * Adapts a stream of selected-location and user-state pairs into feed-location pairs: each value
 * is converted through the view model's toFeedParameters, and values whose conversion returns null
 * are dropped.
 */
package com.callevik.android.features.truefeed.presentation

import com.callevik.android.features.truefeed.domain.model.citybrowse.FeedLocation
import com.callevik.android.features.truefeed.domain.model.common.TrueFeedUserSelectedLocation
import com.callevik.android.features.truefeed.domain.model.common.UserState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LocationFeedFlow(
    private val flow: Flow<Pair<TrueFeedUserSelectedLocation, UserState>>,
    private val model: TrueFeedViewModel
) : Flow<Pair<FeedLocation, UserState>> {

    override suspend fun collect(collector: FlowCollector<Pair<FeedLocation, UserState>>) {
        flow.collect { value ->
            val locationParam = model.toFeedParameters(value.first)
            val result = locationParam?.let { Pair(it, value.second) }

            // A null conversion emits nothing; collection simply continues with the next upstream
            // value.
            if (result != null) {
                collector.emit(result)
            }
        }
    }
}
