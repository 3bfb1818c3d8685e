/*
 * Models the session list of the event detail screen as a closed set of states: loading, error,
 * preload, one session or many. Every state keeps an ordered list of sessions. Id and index
 * lookups are built once from that list. get, first and indexOf pick their answer by state, so
 * placeholder states never expose real ids.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import com.callevik.android.language.core.orElse
import com.callevik.android.ui.urgencySignals.model.UrgencySignalsUI

public sealed class RebrandingSessions private constructor(
    protected val byPos: List<RebrandingSession>,
    public val subState: SessionsSubState,
    public val onLoadMore: () -> Unit
) {
    /**
     * If ids repeat, the last session with that id wins.
     */
    private val byId: Map<String, RebrandingSession> = byPos.associateBy { it.id }
    /**
     * Maps each id to its position; a repeated id keeps its last index, so the Loading
     * placeholders, all with id "", would map "" to 4.
     */
    private val lookup: Map<String, Int> = byPos.mapIndexed { index, session -> session.id to index }.toMap()
    public val count: Int = byPos.size

    public operator fun get(index: Int): RebrandingSession = byPos[index]
    /**
     * Single ignores the id and returns its only session, while Multi uses orElse to give a
     * loading placeholder for an unknown id.
     */
    public fun get(id: String): RebrandingSession = when (this) {
        is Loading, is Error -> RebrandingSession("", SessionComponentState.Loading, SessionState.Loading)
        is PreloadContent -> RebrandingSession(
            id = "",
            SessionComponentState.PreloadContent(byPos.first().states.urgencySignalsState),
            SessionState.Loading
        )

        is Single -> byPos.first()
        is Multi -> byId[id].orElse { RebrandingSession("", SessionComponentState.Loading, SessionState.Loading) }
    }

    /**
     * For Multi, an empty sessions list makes byPos.first() throw NoSuchElementException.
     */
    public fun first(): RebrandingSession = when (this) {
        is Loading, is Error -> RebrandingSession("", SessionComponentState.Loading, SessionState.Loading)
        is PreloadContent -> RebrandingSession(
            id = "",
            SessionComponentState.PreloadContent(byPos.first().states.urgencySignalsState),
            SessionState.Loading
        )

        is Multi, is Single -> byPos.first()
    }

    /**
     * Placeholder states always answer 0, and Multi or Single use orElse to give 0 for an unknown
     * id, so index 0 also stands for "not found".
     */
    public fun indexOf(id: String): Int = when (this) {
        is Loading, is Error, is PreloadContent -> 0
        is Multi, is Single -> lookup[id].orElse { 0 }
    }

    /**
     * Five loading placeholders, so count is 5, with a no-op onLoadMore.
     */
    public data object Loading : RebrandingSessions(
        List(5) { RebrandingSession("", SessionComponentState.Loading, SessionState.Loading) },
        SessionsSubState.Idle,
        {}
    )

    /**
     * Shows a single loading placeholder (count 1) but keeps the caller's onLoadMore, unlike
     * Loading and PreloadContent.
     */
    public class Error(
        onLoadMore: () -> Unit,
    ) : RebrandingSessions(
        listOf(RebrandingSession("", SessionComponentState.Loading, SessionState.Loading)),
        SessionsSubState.Idle,
        onLoadMore
    )

    /**
     * Five placeholders that already carry the urgency-signal state; get and first read that state
     * from the first entry.
     */
    public class PreloadContent(
        urgencySignalsState: UrgencySignalsUI
    ) : RebrandingSessions(
        List(5) { RebrandingSession("", SessionComponentState.PreloadContent(urgencySignalsState), SessionState.Loading) },
        SessionsSubState.Idle,
        {}
    )

    /**
     * Wraps exactly one session with an Idle sub-state and a no-op onLoadMore.
     */
    public class Single(
        id: String,
        state: SessionComponentState,
        session: SessionState,
    ) : RebrandingSessions(
        byPos = listOf(RebrandingSession(id, state, session)),
        SessionsSubState.Idle,
        {}
    ) {
        override fun toString(): String {
            return "RebrandingSessions.Single()"
        }
    }

    public class Multi(
        sessions: List<RebrandingSession>,
        subState: SessionsSubState,
        onLoadMore: () -> Unit
    ) : RebrandingSessions(
        byPos = sessions,
        subState = subState,
        onLoadMore = onLoadMore
    ) {
        /**
         * Prints only the session count and sub-state, not the sessions.
         */
        override fun toString(): String {
            return "RebrandingSessions.Multi(" +
                "sessions=${byPos.count()} " +
                "subState=$subState" +
                ")"
        }
    }
}
