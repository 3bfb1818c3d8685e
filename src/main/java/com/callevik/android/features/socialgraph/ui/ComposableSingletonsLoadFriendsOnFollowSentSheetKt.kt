/*
 * Holds a close icon lambda and a lambda that renders LoadFriendsOnFollowSentSheet with the
 * DisplayLoadFriendsOnFollowSent state. All three click handlers in that state and
 * onStateChangeRequested are empty, so the sheet draws but reacts to nothing.
 */
package com.callevik.android.features.socialgraph.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.socialgraph.R
import com.callevik.android.features.socialgraph.state.InviteToConnectState
import com.callevik.android.marmalade.MarmaladeTheme

@Suppress("UnusedReceiverParameter")
object ComposableSingletonsLoadFriendsOnFollowSentSheetKt {


    @JvmField
    val lambda_1: @Composable () -> Unit = { ->
        Icon(
            painter = painterResource(R.drawable.action_close),
            contentDescription = stringResource(R.string.close),
            tint = MarmaladeTheme.semanticColors.core.foreground.base
        )
    }


    /**
     * The click handlers belong to the state object, and the sheet gets them through
     * inviteToConnectState rather than as separate parameters.
     */
    @JvmField
    val lambda_2: @Composable () -> Unit = { ->
        LoadFriendsOnFollowSentSheet(
            onStateChangeRequested = { },
            inviteToConnectState = InviteToConnectState.DisplayLoadFriendsOnFollowSent(
                onLoadYourFriendsClick = { },
                onImportFromContactsClick = { },
                onNoNeedClick = { },
            ),
        )
    }
}
