package com.callevik.android.features.eventdetail.presentation.newhierarchy.views

import com.callevik.android.features.eventdetail.presentation.views.SummaryListeners

/**
 * Collection of listeners used for the event details.
 *
 * @param onSessionSelected Invoked when the session is selected so that we can get session specific details.
 * @param onLocationClick Invoked when user taps on location text or button.
 * @param onOrganizerNameClick Invoked when user taps on organizer's name.
 * @param onReadModeClicked Invoked when user taps on "Read more" button.
 * @param onReadLessClicked Invoked when user taps on "Read less" button.
 */
class NewHierarchyEventDetailListeners(
    val onSessionSelected: (Int) -> Unit,
    val onLocationClick: () -> Unit,
    val onOrganizerNameClick: () -> Unit,
    val onReadModeClicked: () -> Unit,
    val onReadLessClicked: () -> Unit,
) {
    /**
     * Passes on only the read more and read less callbacks; session, location and organizer clicks
     * are not part of the summary listeners.
     */
    fun toSummaryListeners(): SummaryListeners {
        return SummaryListeners(
            onReadModeClicked = onReadModeClicked,
            onReadLessClicked = onReadLessClicked,
        )
    }
}
