/*
 * Organizer screen states: a loaded organizer, no organizer, or loading, which also counts as a
 * Placeholder.
 */
package com.callevik.android.ui.organizer.model

import com.callevik.android.ui.Placeholder

sealed class OrganizerState {
    sealed class Content : OrganizerState() {
        class HasOrganizer(val organizer: OrganizerUI) : Content()
        object Missing : Content()
    }

    object Loading : OrganizerState(), Placeholder
}
