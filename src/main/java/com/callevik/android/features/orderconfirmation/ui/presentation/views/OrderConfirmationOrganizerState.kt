package com.callevik.android.features.orderconfirmation.ui.presentation.views

import com.callevik.android.features.organizer.OrganizerAvatarState

/**
 * State for the organizer section of the order confirmation page.
 */
sealed class OrderConfirmationOrganizerState {
    /**
     * Missing is used to indicate the absence of a [Content].
     */
    internal data object Missing : OrderConfirmationOrganizerState()

    /**
     * The information needed to display the organizer to the users.
     */
    @Suppress("LongParameterList")
    data class Content(
        val id: String,
        val avatar: OrganizerAvatarState,
        val name: String,
        val following: Boolean,
        val verified: Boolean,
        val onFollowUnfollowClicked: () -> Unit,
    ) : OrderConfirmationOrganizerState()
}
