package com.callevik.android.features.eventdetail.ui.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow implementation that maps RebrandingDetailComponent to RebrandingDetailScreenState
 */
internal class RebrandingStateFlow(
    private val upstream: Flow<Any?>,
    private val fragment: EventDetailFragment,
) : Flow<RebrandingDetailScreenState> {
    override suspend fun collect(collector: FlowCollector<RebrandingDetailScreenState>) {
        // Cold flow: each collect subscribes to upstream again and maps every element in order.
        upstream.collect(
            RebrandingStateMapCollector(
                collector = collector,
                fragment = fragment,
            ),
        )
    }
}

/**
 * Maps the view model's component states to screen states for the fragment's content.
 */
internal fun Flow<Any?>.rebrandingScreenStates(fragment: EventDetailFragment): Flow<RebrandingDetailScreenState> =
    RebrandingStateFlow(this, fragment)
