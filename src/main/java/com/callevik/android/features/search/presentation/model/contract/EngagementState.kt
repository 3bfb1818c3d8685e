/*
 * Engagement tracking state holding the last page, String-keyed EventMetadata maps for paged cards
 * and sponsored events, and an optional interstitial.
 */
package com.callevik.android.features.search.presentation.model.contract

import com.callevik.android.shared.presentation.State
import com.callevik.platform.engagement.ui.model.EventMetadata

/**
 * Defaults give page 0, empty maps and no interstitial.
 */
data class EngagementState(
    val lastPage: Int = 0,
    val pagedEventCardModelMap: Map<String, EventMetadata> = emptyMap(),
    val sponsoredEventsMap: Map<String, EventMetadata> = emptyMap(),
    val interstitial: EventMetadata? = null
) : State
