/*
 * Groups the organizer callbacks, and every default does nothing.
 */
package com.callevik.android.ui.organizer.model

class OrganizerListeners(
    val onOrganizerClicked: () -> Unit = {},
    val onFollowUnfollow: (organizerUiFormat: OrganizerUIFormat) -> Unit = { _ -> }
)
