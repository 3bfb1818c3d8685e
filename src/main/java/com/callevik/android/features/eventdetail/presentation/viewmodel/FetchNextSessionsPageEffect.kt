/*
 * Builds a fetch-sessions effect for the next page of sessions, reusing the series id and
 * next-page value held by the current sessions.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

import com.callevik.android.features.eventdetail.domain.model.EventSessions
import com.callevik.android.features.eventdetail.domain.model.EventSessionsParams

internal class FetchNextSessionsPageEffect(
    private val sessions: EventSessions,
) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.FetchSessions(
            params = EventSessionsParams(
                seriesId = sessions.seriesId,
                nextPage = sessions.nextPage,
                pageSize = 100,
            ),
        )
}
