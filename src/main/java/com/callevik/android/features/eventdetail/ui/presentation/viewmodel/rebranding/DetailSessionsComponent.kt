package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.domain.model.EventSessions
import com.callevik.android.language.core.errors.NetworkFailure

/**
 * States of the sessions section; only the states implementing HasSubstate can report loading
 * through their own SubState.
 */
sealed class DetailSessionsComponent {

    /**
     * True only for a HasSubstate state whose subState is Loading; NotLoaded and Error are never
     * loading.
     */
    val loading: Boolean
        get() = this is HasSubstate && subState == SubState.Loading

    /**
     * Returns a new state rather than mutating, keeping the payload with a Loading subState; Error
     * falls back to NotLoaded, dropping its series id and next page.
     */
    fun loading(): DetailSessionsComponent =
        when (this) {
            is FromDetail -> FromDetail(session, SubState.Loading)
            is FromBff -> FromBff(seriesId, SubState.Loading)
            is Received -> Received(sessions, SubState.Loading)
            is Error -> NotLoaded
            else -> this
        }

    /**
     * Sessions could not be retrieved. Keeps the series id and the next page;
     * calling [loading] on this state goes back to [NotLoaded].
     */
    class Error(
        private val error: NetworkFailure,
        val seriesId: String,
        val nextPage: Map<String, String>,
    ) : DetailSessionsComponent()

    /**
     * Sessions identified by the id of their series.
     */
    class FromBff(val seriesId: String, override val subState: SubState) :
        DetailSessionsComponent(), HasSubstate

    /**
     * Sessions information is not available yet.
     */
    data object NotLoaded : DetailSessionsComponent()

    /**
     * Sessions information that has been received.
     */
    class Received(val sessions: EventSessions, override val subState: SubState) :
        DetailSessionsComponent(), HasSubstate {

        /**
         * Logs only the session count instead of the whole sessions payload.
         */
        override fun toString(): String =
            "DetailSessions.Received(sessions=${sessions.count}, subState=$subState)"
    }

    /**
     * A single session taken from the event detail.
     */
    class FromDetail(val session: EventSessions.Single, override val subState: SubState) :
        DetailSessionsComponent(), HasSubstate {

        /**
         * Leaves the session out of the text, showing only the subState.
         */
        override fun toString(): String =
            "DetailSessions.FromDetail(subState=$subState)"
    }
}
