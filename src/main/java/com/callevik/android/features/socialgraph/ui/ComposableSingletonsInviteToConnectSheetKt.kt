/*
 * Holds a close icon lambda and a lambda that renders InviteToConnectSheet in its DisplayInvite
 * state. That state carries an owner name, no profile image and the RequiringRegistration
 * connection option. Its three listeners, like onStateChangeRequested, are empty lambdas, so taps
 * on the sheet have no effect.
 */
package com.callevik.android.features.socialgraph.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.socialgraph.R
import com.callevik.android.features.socialgraph.core.domain.model.ConnectionOptionComponent
import com.callevik.android.features.socialgraph.state.InviteToConnectListeners
import com.callevik.android.features.socialgraph.state.InviteToConnectState
import com.callevik.android.marmalade.MarmaladeTheme

@Suppress("UnusedReceiverParameter")
object ComposableSingletonsInviteToConnectSheetKt {


    /**
     * Uses the action_close drawable and the localized close string as its content description, so
     * screen readers announce it.
     */
    @JvmField
    val lambda_1: @Composable () -> Unit = { ->
        Icon(
            painter = painterResource(R.drawable.action_close),
            contentDescription = stringResource(R.string.close),
            tint = MarmaladeTheme.semanticColors.core.foreground.base
        )
    }


    /**
     * A null inviteOwnerProfileImage means the sheet receives no owner picture.
     * RequiringRegistration is the connection case shown. The listeners travel inside the state
     * object rather than as sheet parameters.
     */
    @JvmField
    val lambda_2: @Composable () -> Unit = { ->
        InviteToConnectSheet(
            onStateChangeRequested = { },
            inviteToConnectState = InviteToConnectState.DisplayInvite(
                inviteOwnerName = "John Cena",
                inviteOwnerProfileImage = null,
                inviteOwnerConnection = ConnectionOptionComponent.RequiringRegistration,
                listeners = InviteToConnectListeners(
                    onLoginOrRegister = { },
                    onConnectInstantly = { },
                    onSendRequestToConnect = { }
                )
            ),
        )
    }
}
