/*
 * Holds nine composable lambdas as fields that are created once with the object. The first six
 * draw nothing. The last three each draw ConversionBar in the ConversionBarState.ConversionBar
 * case, each with a different TicketingInfoUi value.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import androidx.compose.runtime.Composable
import com.callevik.android.features.eventdetail.ui.presentation.ConversionBarState
import com.callevik.android.features.eventdetail.ui.presentation.TicketingInfoUi

internal object ComposableSingletonsConversionBarKt {
    /**
     * This field and the next five have empty bodies, so invoking any of them emits no UI.
     */
    @JvmField
    val lambda_1: @Composable () -> Unit = { }

    @JvmField
    val lambda_2: @Composable () -> Unit = { }

    @JvmField
    val lambda_3: @Composable () -> Unit = { }

    @JvmField
    val lambda_4: @Composable () -> Unit = { }

    @JvmField
    val lambda_5: @Composable () -> Unit = { }

    @JvmField
    val lambda_6: @Composable () -> Unit = { }

    /**
     * The ticketing value comes from the NotAvailable group, in its Unavailable case.
     */
    @JvmField
    val lambda_7: @Composable () -> Unit = {
        ConversionBar(
            ConversionBarState.ConversionBar(
                TicketingInfoUi.NotAvailable.Unavailable
            )
        )
    }

    /**
     * Same group, in the SalesEnded case.
     */
    @JvmField
    val lambda_8: @Composable () -> Unit = {
        ConversionBar(
            ConversionBarState.ConversionBar(
                TicketingInfoUi.NotAvailable.SalesEnded
            )
        )
    }

    /**
     * Switches to the NotPriced group, in its Hidden case.
     */
    @JvmField
    val lambda_9: @Composable () -> Unit = {
        ConversionBar(
            ConversionBarState.ConversionBar(
                TicketingInfoUi.NotPriced.Hidden
            )
        )
    }
}
