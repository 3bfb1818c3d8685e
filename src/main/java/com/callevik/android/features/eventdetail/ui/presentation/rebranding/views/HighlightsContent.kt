/*
 * Turns six optional event facts into an ordered list of icon-and-text highlights for a
 * good-to-know card. The secondary constructor checks the facts in a fixed order: next session,
 * duration, age restriction, doors open, parking, then location. It adds a Highlight only when
 * that fact has something to show, so the list holds from zero to six entries. Each Highlight
 * stores lambdas, so painters and strings are made only when the card invokes them.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AccessTime
import androidx.compose.material.icons.outlined.CalendarToday
import androidx.compose.material.icons.outlined.DoorFront
import androidx.compose.material.icons.outlined.LocalParking
import androidx.compose.material.icons.outlined.PermIdentity
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * The primary constructor takes a list that is already built, so callers can skip the filtering
 * done below.
 */
internal class HighlightsContent(val highlights: ImmutableList<Highlight>) : GoodToKnowCardState() {
    internal constructor(
        duration: HighlightDuration,
        ageRestriction: HighlightAgeRestriction,
        doorOpen: HighlightDoorsOpen,
        nextSession: HighlightNextSession,
        parking: HighlightParking,
        location: HighlightLocation
    ) : this(
        highlights = buildList {
            // Only the Date variant adds a row; any other next-session value is left out.
            if (nextSession is HighlightNextSession.Date) {
                add(
                    Highlight(
                        icon = { rememberVectorPainter(Icons.Outlined.CalendarToday) },
                        text = { nextSession.text() }
                    )
                )
            }
            if (duration is HighlightDuration.Known) {
                add(
                    Highlight(
                        icon = { rememberVectorPainter(Icons.Outlined.AccessTime) },
                        text = { duration.text() }
                    )
                )
            }
            // Unlike the other checks, this one excludes a single variant, so every restricted
            // variant gets a row.
            if (ageRestriction !is HighlightAgeRestriction.Unrestricted) {
                add(
                    Highlight(
                        icon = { rememberVectorPainter(Icons.Outlined.PermIdentity) },
                        text = { ageRestriction.text() }
                    )
                )
            }
            if (doorOpen is HighlightDoorsOpen.At) {
                add(
                    Highlight(
                        icon = { rememberVectorPainter(Icons.Outlined.DoorFront) },
                        text = { doorOpen.text() }
                    )
                )
            }
            // Parking and location are compared by equality against a sentinel value rather than
            // checked by type.
            if (parking != HighlightParking.MISSING) {
                add(
                    Highlight(
                        icon = { rememberVectorPainter(Icons.Outlined.LocalParking) },
                        text = { parking.text() }
                    )
                )
            }
            // The location row takes its icon from the location value itself instead of a fixed
            // icon.
            if (location != HighlightLocation.NO_LOCATION) {
                add(
                    Highlight(
                        icon = { rememberVectorPainter(location.icon()) },
                        text = { location.text() }
                    )
                )
            }
        }.toImmutableList()
    )
}
