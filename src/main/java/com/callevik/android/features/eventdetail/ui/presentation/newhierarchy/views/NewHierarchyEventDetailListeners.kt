/*
 * Bundles the event detail screen's callbacks for session selection, location, organizer and read
 * more or less.
 */
package com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.views

import com.callevik.android.features.eventdetail.ui.presentation.views.SummaryListeners

/**
 * Click handlers used by the new event detail hierarchy.
 */
class NewHierarchyEventDetailListeners(
    val onSessionSelected: (Int) -> Unit,
    val onLocationClick: () -> Unit,
    val onOrganizerNameClick: () -> Unit,
    val onReadModeClicked: () -> Unit,
    val onReadLessClicked: () -> Unit
) {
    /**
     * Each call builds a new SummaryListeners that carries only the two read callbacks.
     */
    fun toSummaryListeners() = SummaryListeners(
        onReadModeClick = onReadModeClicked,
        onReadLessClick = onReadLessClicked
    )
}
