/*
 * Holds three fixed composable lambdas as JvmField singletons. The first draws a close icon tinted
 * with the theme's base foreground color. The other two call FindFriendsSheet and differ only in
 * isSharingContactsAllowed. Every callback handed to the sheet is an empty lambda, so interactions
 * in these renders change no state.
 */
package com.callevik.android.features.socialgraph.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.socialgraph.R
import com.callevik.android.marmalade.MarmaladeTheme

@Suppress("UnusedReceiverParameter")
object ComposableSingletonsFindFriendsSheetKt {


    @JvmField
    val lambda_1: @Composable () -> Unit = { ->
        Icon(
            painter = painterResource(R.drawable.action_close),
            contentDescription = stringResource(R.string.close),
            tint = MarmaladeTheme.semanticColors.core.foreground.base
        )
    }


    /**
     * Renders the sheet with contact sharing allowed, while all three callbacks do nothing.
     */
    @JvmField
    val lambda_2: @Composable () -> Unit = { ->
        FindFriendsSheet(
            isSharingContactsAllowed = true,
            onListenerInvoked = { },
            onAllowAccess = { },
            onDeny = { },
        )
    }


    /**
     * Same call as lambda_2 with isSharingContactsAllowed set to false, so the two fields cover
     * both values of that flag.
     */
    @JvmField
    val lambda_3: @Composable () -> Unit = { ->
        FindFriendsSheet(
            isSharingContactsAllowed = false,
            onListenerInvoked = { },
            onAllowAccess = { },
            onDeny = { },
        )
    }
}
