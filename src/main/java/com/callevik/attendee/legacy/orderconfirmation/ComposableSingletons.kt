/*
 * Holds a composable lambda in a singleton object, so one instance is kept and not rebuilt.
 */
package com.callevik.attendee.legacy.orderconfirmation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.callevik.android.theme.button.EBButtonLink
import com.callevik.attendee.R

/**
 * Holder class to store composable lambdas.
 */
internal object ComposableSingletons {
    internal object OrderConfirmationFragmentKt {
        /**
         * Draws a link-style button labelled with the discover_more_events_button string.
         */
        internal val lambda_1 = @Composable {
            EBButtonLink(
                text = stringResource(id = R.string.discover_more_events_button),
                onClick = {}
            )
        }
    }
}
