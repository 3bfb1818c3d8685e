/*
 * Holds EventSessionsParams and, on each invoke, wraps that same params object in a new
 * FetchSessions effect.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

import com.callevik.android.features.eventdetail.domain.model.EventSessionsParams

internal class FetchSessionsEffect(
    private val params: EventSessionsParams
) : () -> EventDetailEffects {
    override operator fun invoke(): EventDetailEffects = EventDetailEffects.FetchSessions(params)
}
