/*
 * Groups Compose previews of the ticket event-info pieces, each wrapping its content in EBTheme.
 * The one marked @Preview shows the loading state. The others use TicketSectionsPreviewAnnotation
 * and show either an event-info section holding a single entry or a standalone TicketInfoEntry.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.theme.EBTheme
import kotlinx.collections.immutable.persistentListOf

internal class TicketEventInfoPreview {

    @Preview
    @Composable
    fun TicketEventInfoLoading() {
        EBTheme {
            // Top-level composable of the same name, not this preview
            com.callevik.attendee.legacy.ticket.compose.presentation.ui.TicketEventInfoLoading()
        }
    }

    @TicketSectionsPreviewAnnotation
    @Composable
    private fun TicketEventInfoOnly() {
        EBTheme {
            // The explicit @Composable () -> Unit type argument makes the lambda a composable
            // entry, so it may call TicketEventInfo; without it, the lambda would be inferred as a
            // plain function type.
            EventInfoSection(infoEntries = persistentListOf<@Composable () -> Unit>(
                { TicketEventInfo(event = event) }
            ))
        }
    }

    @TicketSectionsPreviewAnnotation
    @Composable
    private fun OnlineEventInfoOnly() {
        EBTheme {
            // Same single-entry list, here holding the online-info entry with a fixed sample URL.
            EventInfoSection(infoEntries = persistentListOf<@Composable () -> Unit>(
                { TicketOnlineInfo(url = "https://tickets.example/e/12345") }
            ))
        }
    }

    @TicketSectionsPreviewAnnotation
    @Composable
    private fun TicketInfoEntryCalendarSample() {
        EBTheme {
            // Standalone entry with a calendar icon, passed as a composable slot, and fixed sample
            // text.
            TicketInfoEntry(
                icon = {
                    Icon(
                        imageVector = Icons.Default.DateRange,
                        contentDescription = "test calendar"
                    )
                },
                title = "Add to Calendar",
                subtitle = "",
            )
        }
    }

    @TicketSectionsPreviewAnnotation
    @Composable
    private fun TicketInfoEntryViewDetailsSample() {
        EBTheme {
            // Same entry layout, but the title comes from a string resource rather than a literal.
            TicketInfoEntry(
                icon = {
                    Icon(
                        imageVector = Icons.Default.DetailView,
                        contentDescription = "test view details"
                    )
                },
                title = StringResources.cards(R.string.show_details),
                subtitle = ""
            )
        }
    }
}
