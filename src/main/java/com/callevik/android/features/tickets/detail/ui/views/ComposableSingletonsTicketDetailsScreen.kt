/*
 * Provides three reusable composable lambdas for the ticket details screen: a left-aligned title,
 * a close icon, and the screen itself in a loading state. Each instance is built once in this
 * object and handed out unchanged, so composition reuses the same function objects. The title and
 * icon read localized strings through stringResource, which needs an active composition, so those
 * strings resolve only when the lambda is invoked.
 */
package com.callevik.android.features.tickets.detail.ui.views

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsViewState
import com.callevik.attendee.ticket.R
import unnamed.EBHeadingXSmallText

internal object `ComposableSingletons$TicketDetailsScreenKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -1264380015,
            false,
        ) @Composable {
            // Ellipsis overflow makes a title longer than its space end in an ellipsis rather than
            // being cut off.
            EBHeadingXSmallText(
                stringResource(R.string.ticket_details_title),
                textAlign = TextAlign.Left,
                overflow =
                    TextOverflow.Ellipsis,
            )
        } as Function2<Composer, Int, Unit>

    internal val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -1180254669,
            false,
        ) @Composable {
            // The content description comes from the close string so accessibility services can
            // announce the icon; without it the icon would be treated as decorative.
            Icon(
                imageVector =
                    Icons.Default.Close,
                contentDescription = stringResource(R.string.close),
            )
        } as Function2<Composer, Int, Unit>

    internal val lambda_3: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            430525897,
            false,
        ) @Composable {
            // Loading is given an empty lambda, so the callback that state carries does nothing
            // when invoked here.
            TicketDetailsScreen(
                state = TicketDetailsViewState.Loading({}),
            )
        } as Function2<Composer, Int, Unit>
}
