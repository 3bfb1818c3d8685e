/*
 * Defers the FetchSessions effect: each invoke builds it from the params given at construction.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.domain.model.EventSessionsParams

internal class FetchMoreSessionsEffect(private val params: EventSessionsParams) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects = EventDetailEffects.FetchSessions(params)
}
