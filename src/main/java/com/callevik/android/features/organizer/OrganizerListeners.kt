package com.callevik.android.features.organizer

/**
 * Callbacks of the organizer panel: the name/avatar row, the follow button (told which panel it
 * sits in) and the contact button. Each defaults to a no-op.
 */
class OrganizerListeners(
    val onOrganizerClicked: () -> Unit = {},
    val onFollowUnfollow: (OrganizerPanelType) -> Unit = {},
    val onContactClicked: () -> Unit = {},
)
