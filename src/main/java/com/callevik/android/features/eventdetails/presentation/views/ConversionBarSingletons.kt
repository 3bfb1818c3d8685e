/*
 * Holds eight composable lambdas, each rendering ConversionBar with a fixed
 * ConversionBarState.ConversionBar built around one TicketingInfoUi variant. Priced variants carry
 * set money text, a willInclude flag and an empty onClick. NotPriced and NotAvailable variants
 * pass only ticketingInfo. Each lambda is built when the object initializes, through
 * composableLambdaInstance with its own distinct integer key and tracked set to false, then cast
 * to a plain composable function type. The lambdas share no state and can be invoked in any order.
 */
package com.callevik.android.features.eventdetails.presentation.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.callevik.android.features.eventdetails.presentation.ConversionBarState
import com.callevik.android.features.eventdetails.presentation.TicketingInfoUi

// Conversion bar content for each ticketing state
object `ComposableSingletons$ConversionBarKt` {
    /**
     * Ranged price with willInclude false. It pairs with lambda-2, which differs only in setting
     * willInclude to true, so the two show that flag's effect on the same "$15 - $25" text.
     */
    internal var `lambda-1`: @Composable () -> Unit = composableLambdaInstance(
        key = 135217879,
        tracked = false,
        block = @Composable {
            // The empty onClick means tapping this bar triggers nothing.
            ConversionBar(
                ConversionBarState.ConversionBar(
                    ticketingInfo = TicketingInfoUi.Priced.Ranged(
                        moneyText = "\$15 - \$25",
                        willInclude = false
                    ),
                    onClick = {}
                )
            )
        }
    ) as @Composable () -> Unit

    internal var `lambda-2`: @Composable () -> Unit = composableLambdaInstance(
        key = -1041129594,
        tracked = false,
        block = @Composable {
            ConversionBar(
                ConversionBarState.ConversionBar(
                    ticketingInfo = TicketingInfoUi.Priced.Ranged(
                        moneyText = "\$15 - \$25",
                        willInclude = true
                    ),
                    onClick = {}
                )
            )
        }
    ) as @Composable () -> Unit

    /**
     * Starting takes a single amount, "$15", rather than a range, with willInclude true.
     */
    internal var `lambda-3`: @Composable () -> Unit = composableLambdaInstance(
        key = 200798929,
        tracked = false,
        block = @Composable {
            ConversionBar(
                ConversionBarState.ConversionBar(
                    ticketingInfo = TicketingInfoUi.Priced.Starting(
                        moneyText = "\$15",
                        willInclude = true
                    ),
                    onClick = {}
                )
            )
        }
    ) as @Composable () -> Unit

    /**
     * No onClick is passed for the NotPriced and NotAvailable cases, so the state is built from
     * ticketingInfo alone.
     */
    internal var `lambda-4`: @Composable () -> Unit = composableLambdaInstance(
        key = -1801076288,
        tracked = false,
        block = @Composable {
            ConversionBar(
                ConversionBarState.ConversionBar(
                    ticketingInfo = TicketingInfoUi.NotPriced.Free
                )
            )
        }
    ) as @Composable () -> Unit

    internal var `lambda-5`: @Composable () -> Unit = composableLambdaInstance(
        key = -836723750,
        tracked = false,
        block = @Composable {
            ConversionBar(
                ConversionBarState.ConversionBar(
                    ticketingInfo = TicketingInfoUi.NotPriced.Donation
                )
            )
        }
    ) as @Composable () -> Unit

    /**
     * SoldOut is the first of three NotAvailable variants, alongside Unavailable and SalesEnded in
     * lambda-7 and lambda-8. Each is shown under the same bar with no price text.
     */
    internal var `lambda-6`: @Composable () -> Unit = composableLambdaInstance(
        key = 2056515327,
        tracked = false,
        block = @Composable {
            ConversionBar(
                ConversionBarState.ConversionBar(
                    ticketingInfo = TicketingInfoUi.NotAvailable.SoldOut
                )
            )
        }
    ) as @Composable () -> Unit

    internal var `lambda-7`: @Composable () -> Unit = composableLambdaInstance(
        key = 513377909,
        tracked = false,
        block = @Composable {
            ConversionBar(
                ConversionBarState.ConversionBar(
                    ticketingInfo = TicketingInfoUi.NotAvailable.Unavailable
                )
            )
        }
    ) as @Composable () -> Unit

    internal var `lambda-8`: @Composable () -> Unit = composableLambdaInstance(
        key = 1047752735,
        tracked = false,
        block = @Composable {
            ConversionBar(
                ConversionBarState.ConversionBar(
                    ticketingInfo = TicketingInfoUi.NotAvailable.SalesEnded
                )
            )
        }
    ) as @Composable () -> Unit
}
