/*
 * Either NoLineup or HasLineup, which carries the event's performers.
 */
package com.callevik.android.features.eventdetail.domain.model

sealed class Lineup {
    data object NoLineup : Lineup()
    data class HasLineup(val performers: List<Performer>) : Lineup()
}
