/*
 * Holds two shared composable lambdas for the ticket card: one renders a seat string as small body
 * text, the other shows TicketCard in its Loading state.
 */
package com.callevik.android.features.tickets.detail.ui.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.EBBodySmallText

internal object `ComposableSingletons$TicketCardKt` {
    /**
     * The Function3 shape puts the String ahead of the Composer and Int, so the caller supplies
     * each seat value when invoking it.
     */
    internal val lambda_1: Function3<String, Composer, Int, Unit> =
        composableLambdaInstance(
            890403632,
            false,
        ) @Composable { seat: String ->
            EBBodySmallText(seat)
        } as Function3<String, Composer, Int, Unit>

    internal val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            222779057,
            false,
        ) @Composable {
            // Loading carries no data, so this instance renders the card without any ticket
            // details.
            TicketCard(
                state = TicketCardState.Loading,
            )
        } as Function2<Composer, Int, Unit>
}
