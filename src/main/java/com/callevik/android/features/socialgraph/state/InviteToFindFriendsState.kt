/*
 * A sealed hierarchy of three cases; the displayed cases carry their callbacks as lambda fields.
 */
package com.callevik.android.features.socialgraph.state

sealed class InviteToFindFriendsState {
    data object Hidden : InviteToFindFriendsState()

    data class DisplayInvite(
        val isUserAuthenticated: Boolean,
        val onFindFriendsClicked: () -> Unit,
        val onHowItWorksClicked: () -> Unit,
        val onDismissInvite: () -> Unit
    ) : InviteToFindFriendsState()

    /**
     * onHideConfirmation defaults to a no-op, so this case can be built without a handler.
     */
    data class DisplayFriendsLoadedConfirmation(
        val onHideConfirmation: () -> Unit = {}
    ) : InviteToFindFriendsState()
}
