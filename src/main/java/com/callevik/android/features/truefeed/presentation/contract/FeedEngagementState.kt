/*
 * Engagement state holding tracked positions and event metadata lists, both starting empty by
 * default.
 */
package com.callevik.android.features.truefeed.presentation.contract

import com.callevik.android.shared.presentation.State
import com.callevik.platform.engagement.ui.model.EventMetadata

data class FeedEngagementState(
    val positions: List<Int> = emptyList(),
    val eventMetadata: List<EventMetadata> = emptyList()
) : State
