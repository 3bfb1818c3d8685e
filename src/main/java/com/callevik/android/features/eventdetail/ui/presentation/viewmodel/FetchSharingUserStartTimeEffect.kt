/*
 * Starts the loadConnectableUser timing trace; invoke's inferred return type, StartTimeToMetric,
 * still fits the declared () -> EventDetailEffects supertype.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.socialgraph.core.domain.performance.SocialGraphTraces

internal object FetchSharingUserStartTimeEffect : () -> EventDetailEffects {
    override fun invoke() = EventDetailEffects.StartTimeToMetric(
        SocialGraphTraces.loadConnectableUser,
    )
}
