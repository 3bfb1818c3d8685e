/*
 * Builds a FetchSessions effect that asks for the next page of sessions. It uses the series id of
 * the captured sessions and passes the captured next-page map through unchanged.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.domain.model.EventSessions
import com.callevik.android.features.eventdetail.domain.model.EventSessionsParams

class OnFetchSessionsSuccessFetchEffect(
    private val sessions: EventSessions,
    private val next: Map<String, String>,
) : () -> EventDetailEffects {

    override fun invoke(): EventDetailEffects =
        EventDetailEffects.FetchSessions(
            params = EventSessionsParams(
                seriesId = sessions.seriesId,
                nextPage = next,
                pageSize = 10,
            ),
        )
}
