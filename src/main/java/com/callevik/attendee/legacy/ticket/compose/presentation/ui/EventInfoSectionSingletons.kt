/*
 * Holds preview content for the event info section of a ticket screen, with each entry stored as a
 * composable lambda in one object. Lambdas 1 to 3 render the whole section as loading, as an
 * in-person event and as an online event. Lambdas 4 and 6 render single ticket info entries, and
 * lambdas 5 and 7 wrap those entries in a background-coloured Surface. The wrappers read the entry
 * lambdas, so the entries must be declared first.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.ConfirmationNumber
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.callevik.android.theme.EBTheme
import com.callevik.android.ui.organizer.model.OrganizerState
import com.callevik.attendee.legacy.ticket.compose.presentation.model.EventUiModel

/**
 * Shared composable lambdas used by the event info section previews.
 */
object `ComposableSingletons$EventInfoSectionKt` {
    /**
     * Shows only the loading placeholder, with no sample data or callbacks.
     */
    internal var `lambda-1`: @Composable () -> Unit = composableLambdaInstance(
        -1552909089,
        false,
        @Composable { LoadingTicketEventInfo() },
    ) as @Composable () -> Unit
        /**
         * Callers inside the module can read each lambda, but only this object can reassign it.
         */
        private set
    internal var `lambda-2`: @Composable () -> Unit = composableLambdaInstance(
        2049989483,
        false,
        @Composable {
            // Pairs a sample event with a loading organizer state and three empty callbacks, so
            // the preview never shows organizer details or reacts to taps.
            TicketEventInfo(
                EventUiModel.sampleUiModel("Battle of the Decades: 60s 70s 80s 90s Dance Party"),
                OrganizerState.Loading,
                {},
                {},
                {},
            )
        },
    ) as @Composable () -> Unit
        private set
    internal var `lambda-3`: @Composable () -> Unit = composableLambdaInstance(
        1126661572,
        false,
        @Composable {
            // Matches lambda-2 except for isOnlineEvent = true, so any difference between the two
            // previews comes from that flag.
            TicketEventInfo(
                EventUiModel.sampleUiModel(
                    "Battle of the Decades: 60s 70s 80s 90s Dance Party",
                    isOnlineEvent = true,
                ),
                OrganizerState.Loading,
                {},
                {},
                {},
            )
        },
    ) as @Composable () -> Unit
        private set
    internal var `lambda-4`: @Composable () -> Unit = composableLambdaInstance(
        -482172921,
        false,
        @Composable {
            // Passes text, so this entry shows the date line as well as the link text, unlike
            // lambda-6.
            TicketInfoEntry(
                Icons.Default.CalendarToday,
                "Add to Calendar",
                {},
                text = "Thu, Oct 24 \u00b7 10:00 BST",
            )
        },
    ) as @Composable () -> Unit
        private set

    /**
     * The calendar [TicketInfoEntry] inside a [Surface].
     */
    internal var `lambda-5`: @Composable () -> Unit = composableLambdaInstance(
        -1291640893,
        false,
        @Composable {
            // Property initializers run in declaration order, so lambda-4 must stay above this one
            // or it would still be unset when read here.
            Surface(color = EBTheme.colors.background, content = `lambda-4`)
        },
    ) as @Composable () -> Unit
        private set
    internal var `lambda-6`: @Composable () -> Unit = composableLambdaInstance(
        1216069514,
        false,
        @Composable {
            // Omits text, so this entry shows only the link text.
            TicketInfoEntry(
                Icons.Default.ConfirmationNumber,
                "View event details",
                {},
            )
        },
    ) as @Composable () -> Unit
        private set

    /**
     * The event details [TicketInfoEntry] inside a [Surface].
     */
    internal var `lambda-7`: @Composable () -> Unit = composableLambdaInstance(
        -1697884594,
        false,
        @Composable {
            // Depends on lambda-6 being declared above it, for the same ordering reason as
            // lambda-5.
            Surface(color = EBTheme.colors.background, content = `lambda-6`)
        },
    ) as @Composable () -> Unit
        private set
}
