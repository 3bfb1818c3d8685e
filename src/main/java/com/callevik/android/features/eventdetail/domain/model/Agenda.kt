/*
 * Either holds the agenda tracks or marks that there is none, and an empty track list sets neither
 * day flag.
 */
package com.callevik.android.features.eventdetail.domain.model

sealed class Agenda {
    class HasAgenda(val tracks: List<Track>) : Agenda() {
        val hasASingleDay = tracks.size == 1
        val hasMultipleDays = tracks.size > 1
    }

    data object NoAgenda : Agenda()
}
