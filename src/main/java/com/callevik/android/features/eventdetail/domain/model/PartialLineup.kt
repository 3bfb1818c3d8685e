/*
 * Either no lineup, or a Kind with performers given only by id and tag line.
 */
package com.callevik.android.features.eventdetail.domain.model

sealed class PartialLineup {
    data object NoPartialLineup : PartialLineup()
    data class HasPartialLineup(val kind: Kind, val performers: List<PartialPerformer>) : PartialLineup()
}
