/*
 * Keeps one shared composable lambda that takes a seat string and renders it as small body text,
 * built once so the share view reuses the same instance.
 */
package com.callevik.android.features.tickets.detail.ui.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.EBBodySmallText

internal object `ComposableSingletons$TicketShareViewKt` {
    internal val lambda_1: Function3<String, Composer, Int, Unit> =
        composableLambdaInstance(
            1182706424,
            false,
        ) @Composable { seat: String ->
            EBBodySmallText(seat)
        } as Function3<String, Composer, Int, Unit>
}
