/*
 * A sealed hierarchy with a stateless Hidden object and three data variants that carry their own
 * callbacks, so an exhaustive when must cover all four cases.
 */
package com.callevik.android.features.socialgraph.state

import com.callevik.android.features.socialgraph.core.domain.model.ConnectResult
import com.callevik.android.features.socialgraph.core.domain.model.ConnectionOptionComponent

sealed class InviteToConnectState {

    data object Hidden : InviteToConnectState()

    /**
     * The three callbacks are grouped in InviteToConnectListeners rather than held as separate
     * fields; profilePicture may be null.
     */
    data class DisplayInvite(
        val name: String,
        val profilePicture: String?,
        val connectionOption: ConnectionOptionComponent,
        val listeners: InviteToConnectListeners
    ) : InviteToConnectState()

    data class DisplayLoadFriendsOnFollowSent(
        val onDisplayed: () -> Unit,
        val onLoadFriendsClicked: () -> Unit,
        val onDismissInvite: () -> Unit
    ) : InviteToConnectState()

    /**
     * Repeats name and the nullable picture beside the ConnectResult, so this variant holds all of
     * its own display data.
     */
    data class DisplayResult(
        val name: String,
        val profilePicture: String?,
        val connectResult: ConnectResult,
        val onHideResult: () -> Unit
    ) : InviteToConnectState()
}
