package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import com.callevik.android.ui.organizer.model.OrganizerUIFormat

/**
 * Used to define the listeners that get passed to the organizer view
 */
class OrganizerListeners(
    val onOrganizerClicked: () -> Unit = {},
    val onFollowUnfollow: (OrganizerUIFormat) -> Unit = {},
)
