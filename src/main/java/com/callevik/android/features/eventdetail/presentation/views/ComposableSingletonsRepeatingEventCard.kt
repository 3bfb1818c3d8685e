/*
 * Holds six composable lambdas that draw RepeatingEventCard from fixed session data, each built
 * once through composableLambdaInstance with false as the tracked flag and kept in a reassignable
 * field. Every lambda gets the composer and a change mask. It either skips to the end of its group
 * or calls the card, passing the composer and two trailing integers. The sessions vary sale state,
 * availability progress, dates and text fields, so the card can be drawn in several states with no
 * data source or real callbacks behind it.
 */
package com.callevik.android.features.eventdetail.presentation.views

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Silences the naming lint for the lambda_N fields and the unchecked-cast warning raised by each
 * trailing as Function2 cast.
 */
@Suppress("ktlint:standard:property-naming", "UNCHECKED_CAST")
object `ComposableSingletons$RepeatingEventCardKt` {
    // Each body is skipped when nothing changed and the composer allows skipping
    internal var lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1268931359, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                // The mask 0xb keeps bits 0, 1 and 3, and skipping needs exactly 2. For example,
                // changed = 6 gives 6 and 11 = 2, so the group is skipped if the composer is
                // skipping. With changed = 3 the result is 3, because bit 0 stays set, so the body
                // runs.
                composer.skipToGroupEnd()
            } else {
                // A default session and four no-op listener callbacks let the card draw with no
                // handler attached; the two empty lambdas ahead of the listener are passed by
                // position.
                RepeatingEventCard(
                    RepeatingEventSession(),
                    {},
                    {},
                    RepeatingCardListener(
                        onShown = {},
                        onAddToCalendar = {},
                        onDetails = {},
                        onShowMap = {},
                    ),
                    composer, 6, 0,
                )
            }
        } as Function2<Composer, Int, Unit>

    internal var lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-670486796, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Passes a null end date with only a start date and time, covering a session that
                // has no end.
                RepeatingEventCard(
                    RepeatingEventSession(
                        endDate = null,
                        startDate = "Wed, 21 Aug",
                        startTime = "9:00 PM",
                    ),
                    {},
                    {},
                    RepeatingCardListener(
                        onShown = {},
                        onAddToCalendar = {},
                        onDetails = {},
                        onShowMap = {},
                    ),
                    composer, 6, 0,
                )
            }
        } as Function2<Composer, Int, Unit>

    internal var lambda_3: Function2<Composer, Int, Unit> =
        composableLambdaInstance(260955590, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Takes the same arguments as lambda_1 but sits under its own key, so it forms a
                // separate group.
                RepeatingEventCard(
                    RepeatingEventSession(),
                    {},
                    {},
                    RepeatingCardListener(
                        onShown = {},
                        onAddToCalendar = {},
                        onDetails = {},
                        onShowMap = {},
                    ),
                    composer, 6, 0,
                )
            }
        } as Function2<Composer, Int, Unit>

    internal var lambda_4: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1588776701, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // A session on sale with availability progress at 0.5, halfway through the range
                // the next cases also use.
                RepeatingEventCard(
                    RepeatingEventSession(
                        isOnSale = true,
                        availabilityProgress = 0.5f,
                    ),
                    {},
                    {},
                    RepeatingCardListener(
                        onShown = {},
                        onAddToCalendar = {},
                        onDetails = {},
                        onShowMap = {},
                    ),
                    composer, 6, 0,
                )
            }
        } as Function2<Composer, Int, Unit>

    internal var lambda_5: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-174034936, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // A session not on sale and with a null availability progress, covering the case
                // where no progress value exists.
                RepeatingEventCard(
                    RepeatingEventSession(
                        isOnSale = false,
                        availabilityProgress = null,
                    ),
                    {},
                    {},
                    RepeatingCardListener(
                        onShown = {},
                        onAddToCalendar = {},
                        onDetails = {},
                        onShowMap = {},
                    ),
                    composer, 6, 0,
                )
            }
        } as Function2<Composer, Int, Unit>

    internal var lambda_6: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1239999668, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // A session on sale at 0.75 progress that also fills the sales-end and
                // attendee-count texts, so every optional text field is drawn.
                RepeatingEventCard(
                    RepeatingEventSession(
                        isOnSale = true,
                        availabilityProgress = 0.75f,
                        salesEndsDate = "Sales End: September 31",
                        attendeesCount = "48 People Going",
                    ),
                    {},
                    {},
                    RepeatingCardListener(
                        onShown = {},
                        onAddToCalendar = {},
                        onDetails = {},
                        onShowMap = {},
                    ),
                    composer, 6, 0,
                )
            }
        } as Function2<Composer, Int, Unit>
}
