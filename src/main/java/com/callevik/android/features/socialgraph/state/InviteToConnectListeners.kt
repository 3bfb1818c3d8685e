/*
 * Bundles three callbacks; the ignore callback also receives a Boolean.
 */
package com.callevik.android.features.socialgraph.state

data class InviteToConnectListeners(
    val onConnectClicked: () -> Unit,
    val onInvitationIgnored: (Boolean) -> Unit,
    val onInvitationDisplayed: () -> Unit
)
